package com.lky.toucheffectsmodule.factory;

import android.app.Activity;

import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

/** Stand-in for the touch-effects library's setup call: views keep the platform's own touch feedback. */
public class TouchEffectsFactory {

    public static void initTouchEffects(Activity activity, TouchEffectsWholeType type) {
    }
}
