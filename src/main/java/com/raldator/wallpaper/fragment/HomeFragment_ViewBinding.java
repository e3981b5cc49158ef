/*
 * Butter Knife binding for HomeFragment. The constructor finds the header view, the non-VIP
 * ConstraintLayout and the two VIP HomeBannerViews by id, and fails if any is missing or has the
 * wrong type. unbind nulls all four fields and the target, so the fragment no longer holds those
 * views. A second unbind call throws IllegalStateException.
 */
package com.raldator.wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.wallpaper.view.HomeBannerView;
import com.raldator.wallpaper.view.HomeHeaderView;
import com.tgry.j7yr.rqtko.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.home_header_view = Utils.findRequiredViewAsType(source, R.id.home_header_view, "field 'home_header_view'", HomeHeaderView.class);
    target.cl_home_banner_no_vip = Utils.findRequiredViewAsType(source, R.id.cl_home_banner_no_vip, "field 'cl_home_banner_no_vip'", ConstraintLayout.class);
    target.home_banner_vip_first = Utils.findRequiredViewAsType(source, R.id.home_banner_vip_first, "field 'home_banner_vip_first'", HomeBannerView.class);
    target.home_banner_vip_second = Utils.findRequiredViewAsType(source, R.id.home_banner_vip_second, "field 'home_banner_vip_second'", HomeBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_header_view = null;
    target.cl_home_banner_no_vip = null;
    target.home_banner_vip_first = null;
    target.home_banner_vip_second = null;
  }
}
