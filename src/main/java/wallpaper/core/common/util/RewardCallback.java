package wallpaper.core.common.util;

/** Called once the user has earned the reward (for a dialog: once the user agrees). */
public interface RewardCallback {
    void onRewardSuccessShow();
}
