/*
 * Connects an UpgradeNoticeDialog to its inflated layout. The constructor looks up each required
 * view by id and stores it on the dialog's fields. It also wires the ensure, cancel and protocol
 * views to the dialog's handlers through debounced click listeners. Those three clickable views
 * are kept here as well, so unbind can detach their listeners. Construct it once on the UI thread
 * after the layout exists, and call unbind exactly once, because a second call throws.
 */
package com.velrevex.common.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public class UpgradeNoticeDialog_ViewBinding implements Unbinder {
  public UpgradeNoticeDialog target;

  /**
   * Kept alongside the dialog field so unbind can still remove the listener after the dialog's own
   * view references have been nulled.
   */
  public View viewEnsure;

  public View viewCancel;

  public View viewProtocol;

  @UiThread
  public UpgradeNoticeDialog_ViewBinding(UpgradeNoticeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field and the click handler. The quoted description is what
    // ButterKnife reports if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "field 'tvEnsure' and method 'onEnsure'");
    target.tvEnsure = Utils.castView(view, R.id.tv_ensure, "field 'tvEnsure'", TextView.class);
    viewEnsure = view;
    // Debounced, so a rapid second tap does not call onEnsure twice.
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
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onProtocol'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProtocol();
      }
    });
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group_protocol, "field 'group'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeNoticeDialog target = this.target;
    // Because target is cleared right after this check, any later unbind call fails here instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvEnsure = null;
    target.tvCancel = null;
    target.tvProtocol = null;
    target.cbAgree = null;
    target.group = null;

    viewEnsure.setOnClickListener(null);
    viewEnsure = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
  }
}
