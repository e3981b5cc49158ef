package com.raldator.wallpaper.app;

import com.raldator.wallpaper.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** The other version's app state: its open screens and the VIP answer. */
public class app {

    /** Billing stand-in: unpaid. Nothing in the program sets it. */
    public static boolean vip;
    public static final app instance = new app();

    /** The open screens, oldest first. */
    public final List<BaseActivity> activities = new ArrayList<>();

    public static app getInstance() {
        return instance;
    }

    public static boolean isVip() {
        return vip;
    }

    /** Closes the open screens (those that led to the caller). */
    public void finishActivities() {
        for (BaseActivity activity : activities) activity.finish();
    }
}
