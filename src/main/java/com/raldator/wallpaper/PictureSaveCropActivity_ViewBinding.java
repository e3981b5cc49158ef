/*
 * Connects the five @BindView fields of PictureSaveCropActivity to their views. The constructor
 * finds each id in the source view, casts it and fails with an exception if a required view is
 * absent, and unbind sets those fields back to null.
 */
package com.raldator.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wallpaper.gallery.main.R;

public class PictureSaveCropActivity_ViewBinding implements Unbinder {
  public PictureSaveCropActivity activity;

  @UiThread
  public PictureSaveCropActivity_ViewBinding(PictureSaveCropActivity activity, View source) {
    this.activity = activity;
    activity.img_save = Utils.findRequiredViewAsType(source, R.id.img_save, "field 'img_save'", ImageView.class);
    activity.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    activity.tv_save_tip = Utils.findRequiredViewAsType(source, R.id.tv_save_tip, "field 'tv_save_tip'", TextView.class);
    activity.ll_look = Utils.findRequiredViewAsType(source, R.id.ll_look, "field 'll_look'", LinearLayout.class);
    activity.img_content = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'img_content'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSaveCropActivity activity = this.activity;
    // The activity reference is nulled right after this check, so a second unbind call throws here
    // instead of running again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.img_save = null;
    activity.tv_complete = null;
    activity.tv_save_tip = null;
    activity.ll_look = null;
    activity.img_content = null;
  }
}
