/*
 * ButterKnife binding for BindPhoneRemindDialog. It assigns tvContent, tvEnsure and tvClose from
 * the inflated view and routes debounced clicks on tv_ensure to onEnsure and on iv_close to
 * onCancel. unbind nulls those fields, removes both listeners and may be called only once.
 */
package com.velrevex.mod.user.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;

public class BindPhoneRemindDialog_ViewBinding implements Unbinder {
  public BindPhoneRemindDialog target;

  public View ensureView;

  public View closeView;

  @UiThread
  public BindPhoneRemindDialog_ViewBinding(BindPhoneRemindDialog target, View source) {
    this.target = target;

    View view;
    // Every id looked up here must exist in user_dialog_bind_phone_remind, or binding throws.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onEnsure'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnsure();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'tvClose' and method 'onCancel'");
    // iv_close is stored in the field tvClose as an ImageView; castView throws if the view has
    // another type.
    target.tvClose = Utils.castView(view, R.id.iv_close, "field 'tvClose'", ImageView.class);
    closeView = view;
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
    BindPhoneRemindDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvEnsure = null;
    target.tvClose = null;

    // ensureView and closeView are kept so the listeners can be removed after the dialog's fields
    // are nulled.
    ensureView.setOnClickListener(null);
    ensureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
