/*
 * Home screen with a header view and banners chosen by VIP status. initView shows the header only
 * when BFYMethod reports the ad state as on and the review state as off. refreshBanners then shows
 * either the single non-VIP banner or the two VIP banners, and it runs again for every message
 * event of type 0. Taps on the header or the non-VIP banner open the VIP page, but only for
 * non-VIP users.
 */
package com.raldator.wallpaper.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.raldator.wallpaper.app.app;
import com.raldator.wallpaper.base.BaseActivity;
import com.raldator.wallpaper.view.HomeBannerView;
import com.raldator.wallpaper.view.HomeHeaderView;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.tgry.j7yr.rqtko.R;

import lib.app.main.base.BaseFragment;
import wallpaper.core.common.util.AdHelper;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_header_view)
    public HomeHeaderView home_header_view;
    @BindView(R.id.cl_home_banner_no_vip)
    public ConstraintLayout cl_home_banner_no_vip;
    @BindView(R.id.home_banner_vip_first)
    public HomeBannerView home_banner_vip_first;
    @BindView(R.id.home_banner_vip_second)
    public HomeBannerView home_banner_vip_second;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initClickListeners();
        // The header is hidden when either condition fails: ads are off, or the review state is
        // on.
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
            home_header_view.setVisibility(View.VISIBLE);
        } else {
            home_header_view.setVisibility(View.GONE);
        }
        refreshBanners();
        setOnMessageListener(vipEvent -> {
            if (vipEvent.getEventType() == 0) refreshBanners();
        });

    }
    public final void initClickListeners() {
        setClickListeners(new int[]{R.id.home_header_view, R.id.cl_home_banner_no_vip}, v -> {
            if (isFastClick()) return;
            int id = v.getId();
            if (id == R.id.home_header_view) {
                // Each tap target passes its own code to AdHelper.openVip; VIP users' taps do
                // nothing.
                if (!app.isVip()) AdHelper.openVip((BaseActivity) requireActivity(), "010");
            } else if (id == R.id.cl_home_banner_no_vip) {
                if (!app.isVip()) AdHelper.openVip((BaseActivity) requireActivity(), "011");
            }
        });
    }

    public final void refreshBanners() {
        // Runs on every refresh, even while the header is GONE.
        home_header_view.refreshVipVisibility();
        // The two branches are exclusive: either the non-VIP banner shows, or both VIP banners
        // show, never a mix.
        if (app.isVip()) {
            cl_home_banner_no_vip.setVisibility(View.GONE);
            home_banner_vip_first.setVisibility(View.VISIBLE);
            home_banner_vip_second.setVisibility(View.VISIBLE);
        } else {
            cl_home_banner_no_vip.setVisibility(View.VISIBLE);
            home_banner_vip_first.setVisibility(View.GONE);
            home_banner_vip_second.setVisibility(View.GONE);
        }
    }
}
