/*
 * Shows three ShotView cards and sends a tap on each to a feature: the first opens
 * ContentScreenshotsActivity directly, and the other two open ImagePicker in different function
 * modes, but only when both storage permissions are granted. initData gives each card its position
 * so ShotView can pick the matching background, then installs one shared click listener for all
 * three ids. If a permission is missing, an AdHelper dialog appears first, and confirming it
 * requests the whole permissions array with a separate request code for each card. The picker is
 * not opened from that branch.
 */
package com.raldator.wallpaper.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.wallpaper.ContentScreenshotsActivity;
import com.raldator.wallpaper.view.ShotView;
import com.tgry.j7yr.rqtko.R;

import core.app.common.base.BaseFragment;
import core.app.common.util.DialogCallback;
import wallpaper.core.common.util.AdHelper;
import core.app.common.media.picker.ImagePicker;

public class ShotFragment extends BaseFragment {

    @BindView(R.id.shot_view_shot)
    public ShotView shot_view_shot;
    @BindView(R.id.shot_view_line_splicing)
    public ShotView shot_view_line_splicing;
    @BindView(R.id.shot_view_image_splitter)
    public ShotView shot_view_image_splitter;

    /**
     * Both storage permissions are checked and requested together, and hasStoragePermissions needs
     * every entry granted.
     */
    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shot;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // These integers must match the cases in ShotView.setData: 0, 1 and 2 select the three
        // backgrounds, and any other value leaves the layout's default.
        shot_view_shot.setData(0);
        shot_view_line_splicing.setData(1);
        shot_view_image_splitter.setData(2);
        setupClickListeners();
    }

    /**
     * Returns false at the first permission that is not granted, and true only after the loop
     * checks them all. getActivity() must be non-null, so the fragment has to be attached.
     */
    public final boolean hasStoragePermissions() {
        for (String permission : permissions) {
            boolean hasPermission = ContextCompat.checkSelfPermission(getActivity(), permission) ==
                    PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) return false;
        }
        return true;
    }

    public final void setupClickListeners() {
        bindClickListeners(new int[]{R.id.shot_view_shot, R.id.shot_view_line_splicing, R.id.shot_view_image_splitter}, new BaseFragment.OnViewClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that isFastClick reports, so a double tap does not start two
                // screens or two pickers.
                if (BaseFragment.isFastClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.shot_view_shot:
                        startActivity(new Intent(requireActivity(), ContentScreenshotsActivity.class));
                        break;
                    case R.id.shot_view_line_splicing:
                        // 如果没有权限
                        if (!hasStoragePermissions()) {
                            AdHelper.showDialog(requireActivity(), 8, new DialogCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    // Request code 98 is different from the 99 used by the
                                    // splitter card, so the permission result for each card can be
                                    // told apart.
                                    ActivityCompat.requestPermissions(requireActivity(), permissions, 98);
                                }
                            });
                        } else {
                            ImagePicker picker = ImagePicker.create(getActivity());
                            picker.setFunctionType(1);
                            // Line splicing accepts between two and nine selected images.
                            picker.setMaxCount(9);
                            picker.setMinCount(2);
                            picker.start(0);
                        }
                        break;
                    case R.id.shot_view_image_splitter:
                        // 如果没有权限
                        if (!hasStoragePermissions()) {
                            AdHelper.showDialog(requireActivity(), 8, new DialogCallback() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    ActivityCompat.requestPermissions(requireActivity(), permissions, 99);
                                }
                            });
                        } else {
                            ImagePicker picker = ImagePicker.create(getActivity());
                            picker.setFunctionType(2);
                            picker.setDisplayMode(0);
                            // The splitter takes exactly one image: max and min are both 1.
                            picker.setMaxCount(1);
                            picker.setMinCount(1);
                            picker.start(0);
                        }
                        break;
                }
            }
        });
    }
}
