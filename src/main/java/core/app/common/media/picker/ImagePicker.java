/*
 * Collects picker options through setters and then opens the system content chooser for images
 * with startActivityForResult. The chosen images come back to the activity under the given request
 * code.
 */
package core.app.common.media.picker;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/** Hands on to the system picker (several images when maxCount > 1); the tool and its limits stay in the fields. */
public class ImagePicker {

    public final FragmentActivity activity;
    public int functionType;
    public int displayMode;
    public int maxCount = 1;
    public int minCount = 1;

    public ImagePicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(FragmentActivity activity) {
        return new ImagePicker(activity);
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void start(int requestCode) {
        // CATEGORY_OPENABLE limits the results to URIs that can be opened as streams.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when more than one image may be chosen; with the
        // default maxCount of 1 the chooser returns a single image.
        if (maxCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
