/*
 * Groups dialog and permission helpers. showAgreementDialog sends each of its three buttons to the
 * matching AgreementListener method. hasPermissions is the check that PermissionHelper runs before
 * asking.
 */
package app.main.core.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class CommonUtil {

    /** The user agreement dialog: agree, disagree, or only browse. It can't be dismissed otherwise. */
    public static void showAgreementDialog(Activity activity, AgreementListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后使用全部功能；不同意时可以仅浏览。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.onAgree())
                .setNegativeButton("不同意", (dialog, which) -> listener.onDisagree())
                .setNeutralButton("仅浏览", (dialog, which) -> listener.onOnlyWatch())
                .show();
    }

    /**
     * Returns false at the first permission not granted. An empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
