/*
 * Screenshot tool screen that only sets its layout; initData is left empty on purpose, so nothing
 * else happens at start.
 */
package com.raldator.wallpaper;

import android.os.Bundle;

import com.raldator.wallpaper.base.BaseActivity;
import com.wallpaper.gallery.main.R;

/** The screenshot tool's screen, plainest form: its name. */
public class ContentScreenshotsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_content_screenshots;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
