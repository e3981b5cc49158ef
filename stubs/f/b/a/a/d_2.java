package f.b.a.a;

import android.content.Context;

import com.raldator.zh.bafenyilib.BFYMethod;

/** Stand-in for the utility library's app info (not on Maven Central): d() is the app's version name. */
public class d_2 {

    public static String d() {
        Context context = BFYMethod.context();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
