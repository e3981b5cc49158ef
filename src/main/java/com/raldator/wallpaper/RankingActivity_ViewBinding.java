/*
 * Connects the five @BindView fields of RankingActivity, including the gallery RecyclerView, to
 * views found in the source view. A missing required view fails with an exception during
 * construction, and unbind sets the fields back to null.
 */
package com.raldator.wallpaper;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wallpaper.gallery.main.R;

public class RankingActivity_ViewBinding implements Unbinder {
  public RankingActivity activity;

  @UiThread
  public RankingActivity_ViewBinding(RankingActivity activity, View source) {
    this.activity = activity;
    activity.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    activity.tv_up_vip = Utils.findRequiredViewAsType(source, R.id.tv_up_vip, "field 'tv_up_vip'", TextView.class);
    activity.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingActivity activity = this.activity;
    // The reference is nulled right after this check, so calling unbind twice throws instead of
    // clearing the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.rv_img = null;
    activity.tv_title = null;
    activity.tv_position = null;
    activity.tv_up_vip = null;
    activity.tv_download = null;
  }
}
