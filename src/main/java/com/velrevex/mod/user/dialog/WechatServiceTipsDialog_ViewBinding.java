/*
 * ButterKnife binding for WechatServiceTipsDialog. It assigns tvContent and attaches a debounced
 * click on tv_ensure that calls onEnsure, keeping that view in ensureView. unbind clears the
 * field, removes the listener and throws IllegalStateException if called twice.
 */
package com.velrevex.mod.user.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;

public class WechatServiceTipsDialog_ViewBinding implements Unbinder {
  public WechatServiceTipsDialog target;

  public View ensureView;

  @UiThread
  public WechatServiceTipsDialog_ViewBinding(WechatServiceTipsDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // tv_ensure is looked up only for its click. The dialog has no field for it, so no cast is
    // made.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onEnsure'");
    ensureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnsure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatServiceTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // ensureView is held here because the dialog keeps no reference to the button, so this is the
    // only way to remove the listener.
    ensureView.setOnClickListener(null);
    ensureView = null;
  }
}
