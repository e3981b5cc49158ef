/*
 * Butter Knife binding for BorderColorFragment. The constructor finds color_recyclerView in the
 * source view and fails if that view is missing or has the wrong type. unbind clears the field and
 * the target, so a second unbind throws IllegalStateException.
 */
package com.raldator.wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tgry.j7yr.rqtko.R;

public class BorderColorFragment_ViewBinding implements Unbinder {
  public BorderColorFragment target;

  @UiThread
  public BorderColorFragment_ViewBinding(BorderColorFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.color_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BorderColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
