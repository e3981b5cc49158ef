package wallpaper.core.common;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.raldator.wallpaper.RankingActivity;

import wallpaper.core.common.util.RewardCallback;

/** Asks for the download's storage permissions (request 196); the download goes on in the activity. */
public class RankingPermissionCallback implements RewardCallback {

    public RankingActivity activity;

    public RankingPermissionCallback(RankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardSuccessShow() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 196);
    }
}
