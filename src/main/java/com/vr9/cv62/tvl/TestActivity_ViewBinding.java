/*
 * Puts TestActivity's Banner and MyViewPagerIndicator views into its fields, and unbind clears
 * both and works once.
 */
package com.vr9.cv62.tvl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.view.MyViewPagerIndicator;
import com.youth.banner.Banner;

/**
 * ButterKnife binding for TestActivity, written by hand in the processor's form.
 */
public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // Both lookups throw if a view is missing or has the wrong class.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator_line = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'indicator_line'", MyViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // target is nulled right after this, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicator_line = null;
  }
}
