/*
 * Butter Knife binding for FreeFragment. The constructor finds the grid RecyclerView, the upgrade
 * ImageView and the FreePlayView, and fails if any of them is missing or has the wrong type.
 * unbind nulls all three fields and the target, so a second call throws IllegalStateException.
 */
package com.raldator.wallpaper.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.wallpaper.view.FreePlayView;
import com.tgry.j7yr.rqtko.R;

public class FreeFragment_ViewBinding implements Unbinder {
  public FreeFragment target;

  @UiThread
  public FreeFragment_ViewBinding(FreeFragment target, View source) {
    this.target = target;

    target.rv_free_img = Utils.findRequiredViewAsType(source, R.id.rv_free_img, "field 'rv_free_img'", RecyclerView.class);
    target.iv_free_up_vip = Utils.findRequiredViewAsType(source, R.id.iv_free_up_vip, "field 'iv_free_up_vip'", ImageView.class);
    target.free_play_view = Utils.findRequiredViewAsType(source, R.id.free_play_view, "field 'free_play_view'", FreePlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_free_img = null;
    target.iv_free_up_vip = null;
    target.free_play_view = null;
  }
}
