package com.bfy.adlibrary.impl;

/** Stand-in for the ad SDK's full-screen video callback. */
public interface FullScreenVideoAdCallback {
    void OnClose();

    void error(boolean isLoadError, String errorType, int mExposureSource);

    void onRewardSuccessShow();
}
