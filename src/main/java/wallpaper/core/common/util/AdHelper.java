package wallpaper.core.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import core.app.common.util.DialogCallback;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Dialogs of the ad service (stand-in: a plain dialog; agreeing counts as the watched reward ad) and its
 * VIP page (billing stand-in: VIP can't be bought here).
 */
public class AdHelper {

    /** type 6: storage permission for saving; 7: download (storage permission and reward ad). */
    public static void showDialog(Activity activity, int type, RewardCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(type == 6 ? "保存图片需要存储权限" : "下载需要存储权限，观看一段视频即可免费下载")
                .setNegativeButton("取消", null)
                .setPositiveButton("好的", (dialog, which) -> callback.onRewardSuccessShow())
                .show();
    }

    /** type 8: storage permission for the picture tools. */
    public static void showDialog(Activity activity, int type, DialogCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("拼图需要存储权限，用于读取相册中的图片")
                .setNegativeButton("取消", (dialog, which) -> callback.onCancel())
                .setPositiveButton("好的", (dialog, which) -> callback.onConfirm())
                .show();
    }

    /** The reward ad; type 4: for a ringtone, 0: the home header's reward. */
    public static void showRewardDialog(Activity activity, int type, RewardCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage(type == 4 ? "观看一段视频即可免费设置铃声" : "观看一段视频即可领取奖励")
                .setNegativeButton("取消", null)
                .setPositiveButton("观看", (dialog, which) -> callback.onRewardSuccessShow())
                .show();
    }

    public static void openVip(Activity activity, String code) {
        ToastUtils.showLong("暂不支持开通会员");
    }

    /** Offers the newer version in the app store; a forced update can't be put off. */
    public static void showUpdateDialog(Activity activity, boolean force) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("有新版本可以更新。")
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> activity.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()))));
        if (!force) builder.setNegativeButton("以后再说", null);
        builder.show();
    }
}
