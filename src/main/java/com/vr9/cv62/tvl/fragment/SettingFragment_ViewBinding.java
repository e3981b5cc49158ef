/*
 * Butter Knife binding for SettingFragment. The constructor finds the version TextView, the app
 * name TextView and the marker ImageView, and fails if any is missing or has the wrong type.
 * unbind nulls these three fields and the target, releasing the fragment's references to those
 * views. Calling unbind a second time throws IllegalStateException.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  @UiThread
  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tvVersionCode, "field 'tvVersionCode'", TextView.class);
    target.text_view_app_name = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'text_view_app_name'", TextView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionCode = null;
    target.text_view_app_name = null;
    target.iv_point = null;
  }
}
