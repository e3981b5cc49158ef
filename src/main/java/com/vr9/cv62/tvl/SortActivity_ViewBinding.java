/*
 * Binds views from the activity's layout into a SortActivity's fields and sends clicks on three
 * image views to its onViewClicked method, then undoes all of it on unbind. The constructor looks
 * up each view by id, and ButterKnife's required lookups throw if an id is absent. It keeps the
 * three clickable views in fields so unbind can later detach their listeners.
 */
package com.vr9.cv62.tvl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SortActivity_ViewBinding implements Unbinder {
  public SortActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  public View backView;

  public View sortView;

  public View sort2View;

  @UiThread
  public SortActivity_ViewBinding(final SortActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.con_show = Utils.findRequiredViewAsType(source, R.id.con_show, "field 'con_show'", ConstraintLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.sortSmallRecyclerView = Utils.findRequiredViewAsType(source, R.id.sortSmallRecyclerView, "field 'sortSmallRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sortBigRecyclerView = Utils.findRequiredViewAsType(source, R.id.sortBigRecyclerView, "field 'sortBigRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same method serves all three views and receives the view that was clicked.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort, "method 'onViewClicked'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sort2, "method 'onViewClicked'");
    sort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortActivity target = this.target;
    // Because target is nulled right after this check, a second unbind fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.con_show = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.sortSmallRecyclerView = null;
    target.recyclerView = null;
    target.sortBigRecyclerView = null;

    // Removing each listener drops the anonymous class that holds a reference to the activity; the
    // view fields are then cleared too.
    backView.setOnClickListener(null);
    backView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    sort2View.setOnClickListener(null);
    sort2View = null;
  }
}
