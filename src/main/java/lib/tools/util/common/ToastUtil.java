/*
 * Shows a short toast with the application context, so no activity is needed.
 */
package lib.tools.util.common;

import android.widget.Toast;

import com.vr9.cv62.tvl.application.App;

public class ToastUtil {

    public static void showShort(String text) {
        Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
