package wallpaper.core.common;

import androidx.core.app.ActivityCompat;

import com.raldator.wallpaper.PictureSaveCropActivity;

import wallpaper.core.common.util.RewardCallback;

/** Asks for the save's storage permissions; the save goes on in the activity's onRequestPermissionsResult. */
public class PermissionCallback implements RewardCallback {

    public PictureSaveCropActivity activity;

    public PermissionCallback(PictureSaveCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardSuccessShow() {
        ActivityCompat.requestPermissions(activity, activity.permissions, 195);
    }
}
