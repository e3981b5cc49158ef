package app.main.core.common.util;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;

/** The app's view of the remote config. */
public class AppConfigUtil {

    public static void requestConfig(ResultListener listener) {
        listener.onResult(BFYConfig.getTenseCity());
    }

    public static boolean isAdEnabled() {
        return BFYMethod.isShowAdState();
    }

    /** Review builds show no ads and send no notifications. */
    public static boolean isRestricted() {
        return BFYMethod.isReviewState();
    }

    public interface ResultListener {
        void onResult(boolean sameCity);
    }
}
