/*
 * Butter Knife binding for GridStyleFragment. The constructor finds style_recyclerView and fails
 * if it is missing or not a RecyclerView. unbind nulls that field and the target, so a second call
 * throws IllegalStateException.
 */
package com.raldator.wallpaper.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tgry.j7yr.rqtko.R;

public class GridStyleFragment_ViewBinding implements Unbinder {
  public GridStyleFragment target;

  @UiThread
  public GridStyleFragment_ViewBinding(GridStyleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.style_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridStyleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
