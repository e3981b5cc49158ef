package app.main.core.common;

import com.vr9.cv62.tvl.SplashAdActivity;

import app.ads.SkipPagerCallback;

/** Leaves the splash ad screen when the ad is done. */
public class SplashSkipListener implements SkipPagerCallback {

    public SplashAdActivity activity;

    public SplashSkipListener(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void skipNextPager() {
        activity.finish();
    }
}
