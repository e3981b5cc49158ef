/*
 * Reads the app's version name and display label from the package manager through the App context;
 * a failed version lookup returns an empty string instead of throwing.
 */
package lib.tools.util.common;

import android.content.Context;

import com.vr9.cv62.tvl.application.App;

public class AppInfoUtils {

    public static String getVersionName() {
        Context context = App.getInstance();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static CharSequence getAppName() {
        Context context = App.getInstance();
        return context.getApplicationInfo().loadLabel(context.getPackageManager());
    }
}
