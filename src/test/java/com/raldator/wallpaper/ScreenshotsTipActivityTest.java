/*
 * Checks that tapping the back icon of ScreenshotsTipActivity finishes it, using
 * RankingActivityTest's tap so the click passes the click-time check and its posted work runs.
 */
package com.raldator.wallpaper;

import static org.junit.Assert.assertTrue;

import com.wallpaper.gallery.main.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotsTipActivityTest {

    @Test
    public void backClosesTheTip() {
        ScreenshotsTipActivity activity = Robolectric.buildActivity(ScreenshotsTipActivity.class).setup().get();
        RankingActivityTest.tap(activity.findViewById(R.id.back_icon));
        assertTrue(activity.isFinishing());
    }
}
