/*
 * Butter Knife binding for ShotFragment. The constructor finds the three ShotView children in the
 * source view and assigns them to the fragment's public fields, and unbind later sets those fields
 * back to null.
 */
package com.raldator.wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.wallpaper.view.ShotView;
import com.tgry.j7yr.rqtko.R;

public class ShotFragment_ViewBinding implements Unbinder {
  public ShotFragment target;

  @UiThread
  public ShotFragment_ViewBinding(ShotFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or is not a ShotView. The quoted text
    // names the field in that failure message.
    target.shot_view_shot = Utils.findRequiredViewAsType(source, R.id.shot_view_shot, "field 'shot_view_shot'", ShotView.class);
    target.shot_view_line_splicing = Utils.findRequiredViewAsType(source, R.id.shot_view_line_splicing, "field 'shot_view_line_splicing'", ShotView.class);
    target.shot_view_image_splitter = Utils.findRequiredViewAsType(source, R.id.shot_view_image_splitter, "field 'shot_view_image_splitter'", ShotView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShotFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shot_view_shot = null;
    target.shot_view_line_splicing = null;
    target.shot_view_image_splitter = null;
  }
}
