package lib.app.main.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

public class AdHelper {

    /** Offers the newer version in the app store; a forced update can't be put off. */
    public static void showUpdateDialog(Activity activity, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("有新版本可以更新。")
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))));
        if (!force) builder.setNegativeButton("以后再说", null);
        builder.show();
    }
}
