/*
 * Connects the dialog's two buttons in an inflated view tree to LeboInstallDialog.onViewClicked,
 * and undoes that wiring on unbind. The constructor must run on the UI thread. Repeat clicks that
 * arrive too quickly are filtered by DebouncingOnClickListener.
 */
package com.velrevex.mod.castscreen.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.castscreen.R;

public class LeboInstallDialog_ViewBinding implements Unbinder {
  public LeboInstallDialog target;

  public View viewFinish;

  public View viewInstall;

  @UiThread
  public LeboInstallDialog_ViewBinding(LeboInstallDialog target, View source) {
    this.target = target;

    View view;
    // This fails if source has no view with this id; the description string names the handler in
    // that error.
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_install, "method 'onViewClicked'");
    viewInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target. Listeners are removed so that
    // the views no longer call back into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewInstall.setOnClickListener(null);
    viewInstall = null;
  }
}
