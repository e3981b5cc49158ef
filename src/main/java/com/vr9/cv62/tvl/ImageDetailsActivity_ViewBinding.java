/*
 * Binds the activity's layout views to its public fields and routes seven clickable views to
 * onViewClicked, keeping each clicked view so unbind can detach it. The constructor looks every
 * view up in source with ButterKnife's required-view helpers, which throw when an id is missing,
 * and wraps each click in a DebouncingOnClickListener. unbind clears the target's fields and the
 * listeners; a second call throws IllegalStateException because target is already null.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null marks the binding as cleared.
   */
  public ImageDetailsActivity target;

  /**
   * Kept only so that unbind can remove this view's listener.
   */
  public View ivPreviewView;

  public View ivCollectView;

  public View tvCollectView;

  public View ivBackView;

  public View tvPreviewView;

  public View ivDownloadView;

  public View tvDownloadView;

  @UiThread
  public ImageDetailsActivity_ViewBinding(final ImageDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.con_show_time = Utils.findRequiredViewAsType(source, R.id.con_show_time, "field 'con_show_time'", ConstraintLayout.class);
    // An id with both a field and a click is fetched once, cast to the field type, then given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'iv_preview' and method 'onViewClicked'");
    target.iv_preview = Utils.castView(view, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
    ivPreviewView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onViewClicked'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onViewClicked'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, preview text and both download views only take clicks, so they are looked up without a
    // cast or a target field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onViewClicked'");
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onViewClicked'");
    tvDownloadView = view;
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
    ImageDetailsActivity target = this.target;
    // Reading target into a local first lets the throw happen before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.con_show_time = null;
    target.iv_preview = null;
    target.progressBar = null;
    target.viewPager = null;
    target.iv_collect = null;
    target.tv_collect = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    ivPreviewView.setOnClickListener(null);
    ivPreviewView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
  }
}
