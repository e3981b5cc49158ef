/*
 * Reads the installed package's version code, giving 0 whenever the lookup throws.
 */
package app.device.info.util;

import com.vr9.cv62.tvl.application.App;

public class VersionUtil {

    public static int getVersionCode() {
        try {
            return App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
