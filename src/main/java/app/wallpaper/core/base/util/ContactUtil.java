/*
 * Reads the contact address from the app's string resources through the App instance.
 */
package app.wallpaper.core.base.util;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.application.App;

public class ContactUtil {

    public static String getEmail() {
        return App.getInstance().getString(R.string.contact_email);
    }
}
