/*
 * Looks up three views in source and stores them in PrecautionsActivity's fields, then routes
 * clicks on the back view to the activity's onViewClicked. unbind clears those fields and the
 * listener, and it may run only once per binding.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ButterKnife binding for PrecautionsActivity, written by hand in the processor's form.
 */
public class PrecautionsActivity_ViewBinding implements Unbinder {
  public PrecautionsActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  public View backView;

  @UiThread
  public PrecautionsActivity_ViewBinding(final PrecautionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.tv_copyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tv_copyright'", TextView.class);
    target.tv_email_1 = Utils.findRequiredViewAsType(source, R.id.tv_email_1, "field 'tv_email_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely.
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
    PrecautionsActivity target = this.target;
    // target is set to null below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.tv_copyright = null;
    target.tv_email_1 = null;

    // The listener holds a reference to the activity, so it is removed as well.
    backView.setOnClickListener(null);
    backView = null;
  }
}
