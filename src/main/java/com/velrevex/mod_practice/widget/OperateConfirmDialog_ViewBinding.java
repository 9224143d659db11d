/*
 * Finds the course dialog's cover image, title, name and two buttons in the inflated view and
 * assigns them to the dialog's fields, and clears them on unbind.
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

public class OperateConfirmDialog_ViewBinding implements Unbinder {
  public OperateConfirmDialog target;

  @UiThread
  public OperateConfirmDialog_ViewBinding(OperateConfirmDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, so binding either
    // sets all five fields or fails.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvEnsure = Utils.findRequiredViewAsType(source, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateConfirmDialog target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvCancel = null;
    target.tvEnsure = null;
  }
}
