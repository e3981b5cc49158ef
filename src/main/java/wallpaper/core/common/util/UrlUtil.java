package wallpaper.core.common.util;

import android.os.Environment;

/** Files of the made and downloaded pictures, in the app's folder of the shared Pictures directory. */
public class UrlUtil {

    public static String getImagePath(String name) {
        return Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_PICTURES + "/wallpaper/" + name;
    }

    /** A part of a made picture. */
    public static String getItemPath(String name) {
        return getImagePath("item/" + name);
    }
}
