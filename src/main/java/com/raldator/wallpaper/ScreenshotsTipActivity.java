/*
 * Shows a fixed tip layout whose only action is closing from the back icon.
 */
package com.raldator.wallpaper;

import android.os.Bundle;

import com.raldator.wallpaper.base.BaseActivity;
import com.wallpaper.gallery.main.R;

public class ScreenshotsTipActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_screenshots_tip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setClickListeners();
    }

    public void setClickListeners() {
        addClickListener(new int[] {R.id.back_icon}, view -> {
            // Clicks for which BaseActivity.isFastClick() returns true are dropped before the
            // switch runs.
            if (BaseActivity.isFastClick()) return;
            switch (view.getId()) {
                case R.id.back_icon:
                    finish();
                    break;
            }
        });
    }
}
