package e.b.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldator.zh.bafenyilib.BFYMethod;

/** Stand-in for the key/value store of the obfuscated utility library (e.b.a.a): a() the default store, b(key) its string ("" when absent). */
public class p {

    public final SharedPreferences preferences;

    public p(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static p a() {
        return new p(BFYMethod.context().getSharedPreferences("spUtils", Context.MODE_PRIVATE));
    }

    public String b(String key) {
        return preferences.getString(key, "");
    }
}
