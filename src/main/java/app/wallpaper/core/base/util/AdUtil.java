package app.wallpaper.core.base.util;

import app.main.core.common.util.AppConfigUtil;

public class AdUtil {

    /** Ads are closed when the config turns them off or the build is restricted. */
    public static boolean isAdClosed() {
        return !AppConfigUtil.isAdEnabled() || AppConfigUtil.isRestricted();
    }
}
