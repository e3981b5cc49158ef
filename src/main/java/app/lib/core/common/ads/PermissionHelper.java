/*
 * Requests runtime permissions through a rationale dialog and a fragment with no view. If all
 * permissions are already held, the callback gets true at once and no dialog is shown. Otherwise
 * the confirm button adds a RequestFragment under the tag type, and that fragment asks the system.
 * The fragment's result handler removes it and reports whether every permission was granted.
 * Cancel reports false. The activity must be a FragmentActivity because of the cast.
 */
package app.lib.core.common.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.main.core.common.util.CommonUtil;

public class PermissionHelper {

    /**
     * Answers at once when the permissions are held; otherwise explains why (rationale), then asks
     * the system and answers with its result.
     */
    public static void requestPermission(Activity activity, String type, int requestCode, String rationale, String[] permissions, PermissionCallback callback) {
        // An empty permissions array counts as fully held, so this path answers true.
        if (CommonUtil.hasPermissions(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton("确定", (dialog, which) -> {
                    RequestFragment fragment = new RequestFragment();
                    fragment.callback = callback;
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, type).commitNow();
                    fragment.requestPermissions(permissions, requestCode);
                })
                .setNegativeButton("取消", (dialog, which) -> callback.onResult(false))
                .show();
    }

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    /** Receives the system's answer for the activity. */
    public static class RequestFragment extends Fragment {
        public PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array counts as denied. Otherwise every entry must be granted:
            // [GRANTED, DENIED] gives false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // commitAllowingStateLoss lets the removal go through even if the activity's state has
            // already been saved when the answer arrives.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(granted);
        }
    }
}
