/*
 * Shows a dialog asking the user to turn on notifications, with a button that leads to the system
 * settings.
 */
package app.wallpaper.core.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class NotifyDialogUtil {

    /** Asks the user to turn notifications on; "去开启" opens the app's settings page. */
    public static void showNotifyDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("开启通知，及时收到壁纸更新提醒。")
                .setPositiveButton("去开启", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()))))
                .setNegativeButton("取消", null)
                .show();
    }
}
