/*
 * Shows a result screen for photos passed in as JSON, where the user can mark them as saved, share
 * the first one or open it in a viewer. initData decodes the DATA extra, takes the first photo as
 * currentPhoto and picks one of two layouts by TYPE, and every click handler then works on
 * currentPhoto. Saving hands the main image and any extra item images to the media scanner and
 * sets saved. The saved flag decides whether leaving exits at once or asks for confirmation.
 */
package com.raldator.wallpaper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.raldator.wallpaper.app.app;
import com.raldator.wallpaper.base.BaseActivity;
import com.raldator.wallpaper.bean.PhotoRealmBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lky.toucheffectsmodule.factory.TouchEffectsFactory;
import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;
import com.wallpaper.gallery.main.R;

import wallpaper.core.common.PermissionCallback;
import wallpaper.core.common.util.AdHelper;
import wallpaper.core.common.util.ShareHelper;
import wallpaper.core.common.util.UrlUtil;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class PictureSaveCropActivity extends BaseActivity {

    @BindView(R.id.img_save)
    public ImageView img_save;
    @BindView(R.id.tv_complete)
    public TextView tv_complete;
    @BindView(R.id.tv_save_tip)
    public TextView tv_save_tip;
    @BindView(R.id.ll_look)
    public LinearLayout ll_look;

    @BindView(R.id.img_content)
    public ImageView img_content;

    /**
     * Decoded from the DATA extra and null when that extra is missing. Only element 0 is ever
     * read.
     */
    public List<PhotoRealmBean> photos;
    /**
     * Read from the TYPE extra, defaulting to 2. The value 2 selects the preview layout with the
     * extra-items link, and any other value selects the single full image.
     */
    public int saveType;
    public PhotoRealmBean currentPhoto;

    /**
     * Set by the first saveImages call and never cleared. It gates both the exit confirmation and
     * the repeat-save toast.
     */
    public boolean saved = false;

    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_save_crop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing or empty list leaves currentPhoto null, and the click handler then ignores
        // every button.
        photos = new Gson().fromJson(getIntent().getStringExtra("DATA"), new TypeToken<List<PhotoRealmBean>>() {}.getType());
        saveType = getIntent().getIntExtra("TYPE", 2);
        app.getInstance().finishActivities();

        if (photos != null && photos.size()>0) {
            currentPhoto = photos.get(0);

            if (saveType == 2){
                Glide.with(this).load(UrlUtil.getImagePath(currentPhoto.getUrl())).into(img_save);
                // The count is the number of comma-separated entries in urls. For example, "a,b,c"
                // gives 3, and no urls give 0.
                tv_save_tip.setText(getResources().getString(R.string.look_save_tip, TextUtils.isEmpty(currentPhoto.getUrls()) ? 0 : currentPhoto.getUrls().split(",").length));

                ll_look.setVisibility(View.VISIBLE);
                img_content.setVisibility(View.GONE);
            }else {
                ll_look.setVisibility(View.GONE);
                img_content.setVisibility(View.VISIBLE);

                Glide.with(this).load(UrlUtil.getImagePath(currentPhoto.getUrl())).into(img_content);
            }
        }

        setClickListeners();
    }

    /**
     * On KitKat and later the path goes to MediaScannerConnection, and when the scan completes the
     * returned Uri is broadcast again as a scan request. Older releases instead broadcast a
     * media-mounted intent for the file's absolute path.
     */
    public final synchronized void scanFile(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(PictureSaveCropActivity.this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    sendBroadcast(mediaScanIntent);
                }
            });
        } else {
            File file = new File(path);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file.getAbsoluteFile())));
        }
    }

    /**
     * Returns false at the first permission not granted, so both storage permissions must be held.
     */
    public final boolean hasStoragePermission(){
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public void setClickListeners() {
        addClickListener(new int[]{R.id.back_icon, R.id.tv_save, R.id.tv_share, R.id.ll_look, R.id.tv_complete, R.id.img_content,
        R.id.rtl_save, R.id.rtl_share}, view -> {
            // The fast-click guard runs before the null-photo guard. With no photo, even back and
            // complete do nothing here, and only the system back key leaves through onBackPressed.
            if (BaseActivity.isFastClick()) return;
            if (currentPhoto == null) return;

            switch (view.getId()) {
                case R.id.back_icon:
                case R.id.tv_complete:
                    if (saved) finish();
                    else showExitDialog();
                    break;
                case R.id.rtl_save:
                case R.id.tv_save:

                    // Without permission, the AdHelper dialog is shown with a PermissionCallback
                    // and saveImages is not called from here. onRequestPermissionsResult calls it
                    // when the first result is granted.
                    if (!hasStoragePermission()){
                        AdHelper.showDialog(this, 6, new PermissionCallback(PictureSaveCropActivity.this));
                    }else {
                        reportEvent("303");
                        saveImages();
                    }
                    break;
                case R.id.rtl_share:
                case R.id.tv_share:
                    reportEvent("302");
                    ShareHelper.share(this, currentPhoto);
                    break;
                case R.id.ll_look:
                    // Passes the raw comma-separated urls string, not the decoded list.
                    startActivity(new Intent(this, PictureLookItemActivity.class).putExtra("DATA", currentPhoto.getUrls()));
                    break;
                case R.id.img_content:
                    // Forwards the original DATA JSON unchanged, with MODIFY set to false.
                    startActivity(new Intent(this, PictureLookActivity.class).putExtra("MODIFY", false)
                            .putExtra("DATA", getIntent().getStringExtra("DATA")));
                    break;
            }
        });
    }

    /**
     * Copies no bytes itself and only asks the media scanner to index paths built by UrlUtil. For
     * urls "a,b" it scans the main image path plus the item paths for a and b, three scans in all,
     * and shows toast_save. Any later call skips scanning and shows toast_save_already.
     */
    public final void saveImages(){

        int msgRes = R.string.toast_save;
        if (!saved){
            // The flag is set before scanning starts, so a second call is already treated as a
            // repeat.
            saved = true;

            //保存主要文件
            scanFile(UrlUtil.getImagePath(currentPhoto.getUrl()));

            //是否有附加图片
            if (!TextUtils.isEmpty(currentPhoto.getUrls())) {
                String[] fileNames = currentPhoto.getUrls().split(",");

                for (String fileName : fileNames) {
                    scanFile(UrlUtil.getItemPath(fileName));
                }
            }
        }else {
            msgRes = R.string.toast_save_already;
        }

        ToastUtils.showShort(getString(msgRes));
    }

    /**
     * Touching outside does not dismiss the dialog. Cancel only closes it, while confirm closes it
     * and finishes the activity without saving.
     */
    public void showExitDialog(){

        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_cancel);
        dialog.backgroundDimAmount(0.05f);
        dialog.cancelableOnTouchOutside(false);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.color_000000_60));
        dialog.bindData(new LayerManager.IDataBinder() {
            @Override
            public void bind(AnyLayer layer) {
                ((TextView) layer.getView(R.id.tv_dialog_tips)).setText("您还未保存制作的图片");
            }
        });
        dialog.onClick(R.id.btn_dialog_cancel_cancel, (layer, v) -> layer.dismiss());
        dialog.onClick(R.id.btn_dialog_cancel_sure, (layer, v) -> {
            layer.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Uses the same rule as the back and complete buttons, but skips the photo and fast-click
     * guards.
     */
    @Override
    public void onBackPressed() {
        if (saved) finish();
        else showExitDialog();
    }

    @Override
    public void onPrepareCreate() {
        TouchEffectsFactory.initTouchEffects(this, TouchEffectsWholeType.NONE);
    }

    /**
     * Only the first grant result is checked, whatever the request code. An empty array or a
     * denial falls through to the long toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                saveImages();
                return;
            }
        }

        ToastUtils.showLong("保存需要存储权限！");
    }
}
