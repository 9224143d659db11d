/*
 * Binds UserPrivateDialog2 to its layout by injecting the content, ensure and cancel text views
 * into the dialog. It also attaches debounced click listeners that call onEnsure and onCancel. The
 * ensure and cancel views are held separately so unbind can detach their listeners after the
 * dialog's fields are cleared. unbind may run only once.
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

public class UserPrivateDialog2_ViewBinding implements Unbinder {
  public UserPrivateDialog2 target;

  public View viewEnsure;

  public View viewCancel;

  @UiThread
  public UserPrivateDialog2_ViewBinding(UserPrivateDialog2 target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // A missing id fails here with the quoted description, instead of surfacing later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onEnsure'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    viewEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEnsure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPrivateDialog2 target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of touching
    // stale views.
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
