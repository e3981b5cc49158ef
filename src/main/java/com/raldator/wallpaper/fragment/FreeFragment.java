/*
 * Shows a two-column grid of wallpapers through WallpaperAdapter, plus an upgrade button for
 * non-VIP users. initView wires the button, builds the grid and sets visibility from app.isVip().
 * It then registers a message listener that, for event type 0, redraws the grid and reapplies the
 * visibility, so a VIP change is reflected without reopening the screen.
 */
package com.raldator.wallpaper.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldator.wallpaper.app.app;
import com.raldator.wallpaper.base.BaseActivity;
import com.raldator.wallpaper.view.FreePlayView;
import com.tgry.j7yr.rqtko.R;

import lib.app.main.adapter.WallpaperAdapter;
import lib.app.main.base.BaseFragment;
import wallpaper.core.common.util.AdHelper;

public class FreeFragment extends BaseFragment {

    @BindView(R.id.rv_free_img)
    public RecyclerView rv_free_img;
    @BindView(R.id.iv_free_up_vip)
    public ImageView iv_free_up_vip;
    @BindView(R.id.free_play_view)
    public FreePlayView free_play_view;
    public WallpaperAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_free;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initClickListeners();
        initRecycler();
        updateVipVisibility();

        setOnMessageListener(vipEvent -> {
            if (vipEvent.getEventType() == 0) {
                // The adapter already exists because initRecycler ran earlier in initView, before
                // this listener was registered.
                adapter.notifyDataSetChanged();
                updateVipVisibility();
            }
        });
    }

    public final void initClickListeners() {
        setClickListeners(new int[]{R.id.iv_free_up_vip}, v -> {
            // Taps that isFastClick reports are dropped before any action runs.
            if (isFastClick()) return;
            if (v.getId() == R.id.iv_free_up_vip) {
                AdHelper.openVip((BaseActivity) requireActivity(), "013");
            }
        });
    }

    public final void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 2);
        rv_free_img.setLayoutManager(layoutManager);
        adapter = new WallpaperAdapter((BaseActivity) requireActivity(), "", "限时免费/", 1);
        rv_free_img.setAdapter(adapter);
    }

    public final void updateVipVisibility() {
        if (app.isVip()) {
            // Only the VIP branch clears the bell icon; the non-VIP branch shows the button but
            // does not restore the icon.
            free_play_view.clearBellIcon();
            iv_free_up_vip.setVisibility(View.GONE);
        } else {
            iv_free_up_vip.setVisibility(View.VISIBLE);
        }
    }
}
