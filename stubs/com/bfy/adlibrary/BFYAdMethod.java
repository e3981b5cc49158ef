package com.bfy.adlibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.SplashAdCallBack;

/**
 * Stand-in for the ad SDK (an ad service is not rebuilt): it shows no ad and lets the caller's
 * flow go on as after an ad.
 */
public class BFYAdMethod {

    public static void showSplashAd(Activity activity, ViewGroup container, String adServer, String adJson, boolean appOpenAd, String splashMode, SplashAdCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(callBack::skipNextPager);
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::OnClose);
    }

    public static boolean isNotInitAd() {
        return false;
    }

    public static boolean isTTInit() {
        return true;
    }
}
