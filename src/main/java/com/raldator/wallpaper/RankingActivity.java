/*
 * Shows a horizontal gallery of ranking images for the title extra and downloads the selected one.
 * The position field follows the gallery selection and, together with the title, builds the image
 * URL that every check uses. A download first needs storage permission, then goes through
 * checkRewardAd. That method runs the download at once for VIP users or for URLs already recorded
 * in the AD_image preference, and otherwise only after the reward dialog. The download step
 * records the URL so the next attempt skips the dialog. Non-VIP users see an upgrade prompt
 * instead of the position from the fifth image onward.
 */
package com.raldator.wallpaper;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.wallpaper.app.app;
import com.raldator.wallpaper.base.BaseActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.wallpaper.gallery.main.R;

import wallpaper.core.common.adapter.RankingAdapter;
import wallpaper.core.common.util.RewardCallback;
import wallpaper.core.common.util.GalleryTransformer;
import wallpaper.core.common.util.AdHelper;
import wallpaper.core.common.RankingPermissionCallback;
import com.blankj.utilcode.util.ToastUtils;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

public class RankingActivity extends BaseActivity {

    @BindView(R.id.rv_img)
    public RecyclerView rv_img;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_position)
    public TextView tv_position;
    @BindView(R.id.tv_up_vip)
    public TextView tv_up_vip;
    @BindView(R.id.tv_download)
    public TextView tv_download;

    /**
     * Read from the title extra. It names the URL folder and also chooses the tv_up_vip action.
     */
    public String rankingTitle;
    public static String categoryPrefix = "分类/";
    public RankingAdapter adapter;

    /**
     * Zero-based index of the selected gallery item. Both the image file number and the shown
     * position are position + 1, so index 0 maps to 1.jpg and index 2 to 3.jpg.
     */
    public int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rankingTitle = getIntent().getStringExtra("title");

        tv_title.setText(rankingTitle);
        tv_position.setText(getResources().getString(R.string.ranking_position, position+1));

        setupGallery();
        setClickListeners();

        // Sets the initial download icon for item 0. The icon is cleared for VIP users or when the
        // URL is already in AD_image, and shows the ad icon otherwise.
        if (app.isVip() ||
                PreferenceUtil.getString("AD_image", "").contains("https://images.wallpaper.example/" +
                        "壁纸大全精选/" + categoryPrefix+rankingTitle + "/" + (position+1) + ".jpg")) {
            tv_download.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }else {
            tv_download.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_ad_black),
                    null, null, null);
        }

        // On event type 0, the ad icon is removed, the adapter is refreshed and the position label
        // replaces the upgrade prompt.
        addEventListener(event -> {
            if (event.getEventType() == 0) {
                tv_download.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                adapter.notifyDataSetChanged();

                tv_position.setVisibility(View.VISIBLE);
                tv_up_vip.setVisibility(View.GONE);
            }
        });
    }

    public final void setClickListeners() {
        addClickListener(new int[]{R.id.iv_back, R.id.rtl_download, R.id.tv_up_vip}, view -> {
            if (BaseActivity.isFastClick()) return;

            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.rtl_download:

                    // Without write permission, the AdHelper dialog with a
                    // RankingPermissionCallback is shown instead and checkRewardAd is not called
                    // from this branch.
                    if (hasStoragePermission()) {
                        checkRewardAd(()->{

                            // AD_image holds every unlocked URL joined with no separator and is
                            // searched with contains. A URL is appended only when it is absent, so
                            // each one is stored at most once.
                            if (!PreferenceUtil.getString("AD_image", "").contains("https://images.wallpaper.example/" +
                                    "壁纸大全精选/" + categoryPrefix+rankingTitle + "/" + (position+1) + ".jpg")) {
                                String adDownloads = PreferenceUtil.getString("AD_image", "");
                                adDownloads = adDownloads + "https://images.wallpaper.example/" +
                                        "壁纸大全精选/" + categoryPrefix+rankingTitle + "/" + (position+1) + ".jpg";

                                PreferenceUtil.put("AD_image", adDownloads);
                            }
                            // The current image now counts as unlocked, so the ad icon is cleared
                            // before the download starts.
                            tv_download.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

                            BaseActivity.downloadImage(this, "https://images.wallpaper.example/" +
                                    "壁纸大全精选/" + categoryPrefix+rankingTitle + "/" + (position+1) + ".jpg");
                        });
                    } else {
                        AdHelper.showDialog(RankingActivity.this, 7, new RankingPermissionCallback(this));
                    }

                    break;
                case R.id.tv_up_vip:
                    String action = "001";
                    int num = -1;
                    // Maps the four known titles to num 0 to 3 and then to actions "001" to "004".
                    // Any other title keeps num -1, matches no case below and leaves action at
                    // "001".
                    switch (rankingTitle) {
                        case "清纯美女":
                            num = 0;
                            break;
                        case "杂志馆":
                            num = 1;
                            break;
                        case "D音爆款":
                            num = 2;
                            break;
                        case "心情壁纸":
                            num = 3;
                            break;
                    }

                    switch (num) {
                        case 0:
                            action = "001";
                            break;
                        case 1:
                            action = "002";
                            break;
                        case 2:
                            action = "003";
                            break;
                        case 3:
                            action = "004";
                            break;
                    }

                    AdHelper.openVip(RankingActivity.this, action);
                    break;
            }
        });
    }

    public final void setupGallery() {

        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(LinearLayout.HORIZONTAL);
        galleryLayoutManager.setItemTransformer(new GalleryTransformer());
        // Attaching at position starts the gallery on item 0, which matches the label set in
        // initData.
        galleryLayoutManager.attach(rv_img, position);
        rv_img.setLayoutManager(galleryLayoutManager);
        adapter = new RankingAdapter(RankingActivity.this, rankingTitle);
        rv_img.setAdapter(adapter);

        galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, View view1, int i) {
                // position must be updated first, because the unlock check below and every later
                // download build their URL from it.
                position = i;
                tv_position.setText(getResources().getString(R.string.ranking_position, i + 1));
                // From index 4, the fifth image, non-VIP users get the upgrade prompt in place of
                // the position label. For example, i = 3 shows position 4, while i = 4 shows the
                // prompt.
                if (!app.isVip() && i >= 4) {
                    tv_position.setVisibility(View.GONE);
                    tv_up_vip.setVisibility(View.VISIBLE);
                } else {

                    // VIP users keep the icon as it is, because initData and the type-0 event both
                    // clear it.
                    if (!app.isVip()) {
                        if (!PreferenceUtil.getString("AD_image", "").contains("https://images.wallpaper.example/" +
                                "壁纸大全精选/" + categoryPrefix+rankingTitle + "/" + (position+1) + ".jpg")) {
                            tv_download.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    getResources().getDrawable(R.mipmap.icon_ad_black), null, null, null);
                        } else {
                            tv_download.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        }
                    }

                    tv_position.setVisibility(View.VISIBLE);
                    tv_up_vip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Both branches end in callback.onRewardSuccessShow(). It runs immediately for VIP users or
     * when the current URL is in AD_image. Otherwise it runs from the AdHelper dialog's completion
     * lambda, which reports its own event first.
     */
    public final void checkRewardAd(RewardCallback callback){
        //解锁标识
        if (app.isVip() ||
                (PreferenceUtil.getString("AD_image", "").contains("https://images.wallpaper.example/" +
                        "壁纸大全精选/" + categoryPrefix+rankingTitle + "/" + (position+1) + ".jpg"))) {
            callback.onRewardSuccessShow();
            return;
        }

        //显示广告
        reportEvent("020_.2.0.0_ad20");
        AdHelper.showDialog(this, 7, () -> {
            reportEvent("022_.2.0.0_ad22");
            callback.onRewardSuccessShow();
        });
    }

    /**
     * Only write permission is checked here, while PictureSaveCropActivity also requires read
     * permission.
     */
    public final boolean hasStoragePermission(){
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return writePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Acts only on request code 196 with non-empty arrays, and asks for the permission state again
     * instead of reading grantResults. When permission is held it repeats the rtl_download
     * unlock-and-download flow, and otherwise it shows a long toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length > 0 && grantResults.length > 0) {

            if (requestCode == 196) {
                if (hasStoragePermission()) {
                    checkRewardAd(()->{
                        if (!PreferenceUtil.getString("AD_image", "").contains("https://images.wallpaper.example/" +
                                "壁纸大全精选/" + categoryPrefix+rankingTitle + "/" + (position+1) + ".jpg")) {
                            String adDownloads = PreferenceUtil.getString("AD_image", "");
                            adDownloads = adDownloads + "https://images.wallpaper.example/" +
                                    "壁纸大全精选/" + categoryPrefix+rankingTitle + "/" + (position+1) + ".jpg";

                            PreferenceUtil.put("AD_image", adDownloads);
                        }

                        tv_download.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

                        BaseActivity.downloadImage(this, "https://images.wallpaper.example/" +
                                "壁纸大全精选/" + categoryPrefix+rankingTitle + "/" + (position+1) + ".jpg");
                    });
                }else {
                    ToastUtils.showLong("请到系统设置中开启相关权限！");
                }
            }
        }
    }
}
