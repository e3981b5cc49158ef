/*
 * Butter Knife binding for BorderThicknessFragment. The constructor finds the seekBar view as a
 * RangeSeekBar and fails if it is missing or has the wrong type. unbind nulls the field and the
 * target, so calling it twice throws IllegalStateException.
 */
package com.raldator.wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldator.wallpaper.widget.range.RangeSeekBar;
import com.tgry.j7yr.rqtko.R;

public class BorderThicknessFragment_ViewBinding implements Unbinder {
  public BorderThicknessFragment target;

  @UiThread
  public BorderThicknessFragment_ViewBinding(BorderThicknessFragment target, View source) {
    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", RangeSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorderThicknessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seekBar = null;
  }
}
