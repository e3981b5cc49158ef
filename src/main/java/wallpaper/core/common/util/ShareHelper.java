/*
 * Builds a content Uri for the picture's local file through the app's FileProvider and opens the
 * system share chooser with it.
 */
package wallpaper.core.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.raldator.wallpaper.bean.PhotoRealmBean;

import java.io.File;

public class ShareHelper {

    /** Offers the picture's main image to the apps that take an image. */
    public static void share(Activity activity, PhotoRealmBean photo) {
        // The authority must match the provider declared as the package name plus .fileprovider;
        // getUriForFile throws IllegalArgumentException for a path outside that provider's
        // configured roots.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(UrlUtil.getImagePath(photo.getUrl())));
        // The read grant lets the receiving app open the content Uri.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}
