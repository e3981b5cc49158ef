/*
 * Shows the splash ad in the splash layout's container, passing true as the same-city flag, and
 * leaves what follows the ad to SplashSkipListener.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.main.core.common.SplashSkipListener;
import app.ads.SplashAdHelper;

public class SplashAdActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    public FrameLayout container;

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Closes at once while App.giveOaid is false; SplashActivity sets it when its 8 s oaid
        // wait runs out.
        if (!App.getInstance().giveOaid) {
            SplashAdActivity.this.finish();
            return;
        }
        showSplashAd();
    }

    public final void showSplashAd() {
        runOnUiThread(() -> SplashAdHelper.showSplashAd(this, container, true, new SplashSkipListener(this)));
    }
}
