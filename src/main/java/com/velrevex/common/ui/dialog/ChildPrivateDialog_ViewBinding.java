/*
 * Butter Knife binding for ChildPrivateDialog. The constructor finds the three TextViews in the
 * source view, stores them in the dialog's fields, and wires the ensure and cancel views to
 * onEnsure and onCancel through debouncing click listeners. unbind reverses this once.
 */
package com.velrevex.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public class ChildPrivateDialog_ViewBinding implements Unbinder {
  public ChildPrivateDialog target;

  /**
   * Kept so unbind can remove the listener after the dialog's own field has been cleared.
   */
  public View viewEnsure;

  public View viewCancel;

  @UiThread
  public ChildPrivateDialog_ViewBinding(ChildPrivateDialog target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent, with a message naming the field.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onEnsure'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    viewEnsure = view;
    // The debouncing listener lets a quick double tap call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnsure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildPrivateDialog target = this.target;
    // target is cleared first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvEnsure = null;
    target.tvCancel = null;

    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
