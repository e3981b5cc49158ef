package e.j.a.e;

import android.app.Activity;

import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

/** Stand-in for the touch-effects library's setup call: views keep the platform's own touch feedback. */
public class a {

    public static void a(Activity activity, TouchEffectsWholeType type) {
    }
}
