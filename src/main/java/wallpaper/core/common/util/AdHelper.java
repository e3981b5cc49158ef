package wallpaper.core.common.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import e.b.a.a.w;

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

    public static void openVip(Activity activity, String code) {
        w.b("暂不支持开通会员");
    }
}
