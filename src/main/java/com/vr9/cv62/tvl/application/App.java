package com.vr9.cv62.tvl.application;

import android.app.Application;

/**
 * The application: a static handle to itself for the code that needs a Context.
 */
public class App extends Application {

    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
