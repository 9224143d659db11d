/*
 * Connects RedoConfirmDialog's tvEnsure and ivClose fields to views found in a given root view and
 * later clears them again; unbind may run only once per instance.
 */
package com.velrevex.mod_practice.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrevex.mod_practice.R;

public class RedoConfirmDialog_ViewBinding implements Unbinder {
  public RedoConfirmDialog target;

  @UiThread
  public RedoConfirmDialog_ViewBinding(RedoConfirmDialog target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // field name appears in that error message.
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedoConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnsure = null;
    target.ivClose = null;
  }
}
