package f.b.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.raldator.zh.bafenyilib.BFYMethod;

/** Stand-in for the utility library's key/value store (not on Maven Central): b puts, a gets. */
public class l_2 {

    public static SharedPreferences prefs() {
        return BFYMethod.context().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static void b(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String a(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
