/*
 * Attaches one debouncing click listener to each of the six navigation views, all passing the
 * clicked view on to onClick, which tells them apart by id. Each view is kept in its own field so
 * that unbind can detach its listener. No fields on the fragment are set.
 */
package com.velrevex.common.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public class NavigationFragment_ViewBinding implements Unbinder {
  public NavigationFragment target;

  /**
   * One field per bound view; unbind reads these, so each is set in the constructor before unbind
   * can run.
   */
  public View purchasedView;
  public View searchView;
  public View collectionView;
  public View recordView;
  public View vipView;
  public View serviceView;

  @UiThread
  public NavigationFragment_ViewBinding(final NavigationFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_purchased; the same holds for each lookup below.
    view = Utils.findRequiredView(source, R.id.tv_purchased, "method 'onClick'");
    purchasedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, whose id onClick compares against the R.id constants.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClick'");
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener drops its reference to the fragment, and the fields are then nulled
    // so the views are no longer held.
    purchasedView.setOnClickListener(null);
    purchasedView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
