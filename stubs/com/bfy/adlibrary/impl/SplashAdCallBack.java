package com.bfy.adlibrary.impl;

/** Stand-in for the ad SDK's splash callback. */
public interface SplashAdCallBack {
    void OnShow(boolean isSuccessful);

    void OnClick();

    void OnError(boolean isBDSuccess, String msg, int errorCode);

    void skipNextPager();
}
