/*
 * Shows a splash ad through the ad library, reading the ad server and ad settings from app config,
 * and passes only the library's skip signal on to the caller's SkipPagerCallback. The show, click
 * and error events are ignored.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.SplashAdCallBack;

public class SplashAdHelper {
    public static void showSplashAd(Activity activity, ViewGroup adContainer, boolean appOpenAd, SkipPagerCallback skipPagerCallback) {
        // Returns before requesting an ad when the activity is closing, so in that case the skip
        // callback is never called.
        if (activity.isFinishing()) {
            return;
        }

        // The "adJson" and "splashAd" keys fall back to an empty string and "one" when config has
        // no value.
        BFYAdMethod.showSplashAd(activity, adContainer, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson"
                , ""), appOpenAd, BFYConfig.getOtherParamsForKey("splashAd", "one"), new SplashAdCallBack() {
            @Override
            public void OnShow(boolean isSuccessful) {
            }

            @Override
            public void OnClick() {

            }

            @Override
            public void OnError(boolean isBDSuccess, String msg, int errorCode) {
            }

            @Override
            public void skipNextPager() {
                skipPagerCallback.skipNextPager();
            }
        });
    }

}
