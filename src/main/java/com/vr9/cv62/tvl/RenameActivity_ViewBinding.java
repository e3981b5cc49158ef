/*
 * Fills RenameActivity's screen image and template list fields from source and sends back-view
 * clicks to onViewClicked. unbind nulls the fields, removes the listener and throws if it is
 * called a second time.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for RenameActivity, written by hand in the processor's form.
 */
public class RenameActivity_ViewBinding implements Unbinder {
  public RenameActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  public View backView;

  @UiThread
  public RenameActivity_ViewBinding(final RenameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or not of the requested class.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.rv_template = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rv_template'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Close repeated clicks are ignored by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenameActivity target = this.target;
    // This null check makes unbinding work once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.rv_template = null;

    // Dropping the listener releases its reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
