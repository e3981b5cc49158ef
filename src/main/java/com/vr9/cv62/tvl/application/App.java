/*
 * Counts started activities to tell when the app as a whole becomes visible or hidden. Crossing
 * from zero to one posts message 2 and opens SplashAdActivity unless SplashActivity is starting,
 * and dropping back to zero posts message 3. Both happen only after initSdk has set sdkStarted, so
 * before that the counter moves but nothing is sent.
 */
package com.vr9.cv62.tvl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.SplashAdActivity;

import com.blankj.utilcode.util.SPStaticUtils;
import lib.app.main.util.MessageEvent;
import lib.bus.event.core.MessageBus;

/**
 * The application. After the agreement (initSdk) it follows the app going to the background,
 * which starts the local-notification loop (event 3), and coming back, which stops it (event 2)
 * and shows the splash ad.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    public static App instance;
    /** 0 normal launch, 1 opened from a local notification. */
    public static int launchType;
    public static boolean hasNewVersion;

    public boolean giveOaid;
    public boolean onlyWatch;
    public boolean isApplyInitPermission;
    public boolean sdkStarted;
    /**
     * Activities started but not yet stopped; zero means none is visible.
     */
    public int startedActivities;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
    }

    public void initSdk() {
        // Until this runs, visibility changes post no messages and no splash ad opens.
        sdkStarted = true;
    }

    /** The device's advertising id; giveOaid once it is known. */
    public void requestOaid() {
        // Reads Settings.Secure.ANDROID_ID and stores it under "oaid_" only when it is not null.
        String oaid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (oaid != null) {
            SPStaticUtils.put("oaid_", oaid);
            giveOaid = true;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count, so only the move from 0 to 1 posts event 2.
        if (startedActivities++ == 0 && sdkStarted) {
            MessageBus.getInstance().post(new MessageEvent(2));
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context, not an activity.
            if (!(activity instanceof SplashActivity)) {
                startActivity(new Intent(this, SplashAdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement compares the new count, so only the move from 1 to 0 posts event 3.
        if (--startedActivities == 0 && sdkStarted) {
            MessageBus.getInstance().post(new MessageEvent(3));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
