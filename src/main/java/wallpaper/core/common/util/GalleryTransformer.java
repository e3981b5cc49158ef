/*
 * Scales each gallery item evenly by its distance from the centre of the gallery.
 */
package wallpaper.core.common.util;

import android.view.View;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

/** Shrinks the gallery's items as they leave the centre. */
public class GalleryTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        // At fraction 0 the item is full size, at 0.5 it is 0.925 and at ±1 it is 0.85.
        float scale = 1 - 0.15f * Math.abs(fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
