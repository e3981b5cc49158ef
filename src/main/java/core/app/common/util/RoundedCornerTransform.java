/*
 * Glide transformation that centre-crops the bitmap to the requested output size and then rounds
 * its corners by a fixed pixel radius. equals, hashCode and updateDiskCacheKey all depend on the
 * class name and the radius. As a result, Glide's memory and disk caches treat two instances with
 * the same radius as the same transformation.
 */
package core.app.common.util;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Crops the image to the view's size (centre) and rounds its corners by radius pixels. */
public class RoundedCornerTransform extends BitmapTransformation {

    public final int radius;

    public RoundedCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first so that the rounded corners land on the final visible edges.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornerTransform && ((RoundedCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, the same radius gives the same hash; radius 8 adds 8 to the
        // class name's hash multiplied by 31.
        return getClass().getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}
