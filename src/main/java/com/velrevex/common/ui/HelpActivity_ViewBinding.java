/*
 * Binds the phone text and the two images of the help layout into the activity, and wires a
 * debouncing click on layout_help to onClick. unbind clears the three fields and detaches the
 * listener.
 */
package com.velrevex.common.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public final class HelpActivity_ViewBinding implements Unbinder {
  public HelpActivity target;

  /**
   * Kept only to detach the listener in unbind; layout_help has no matching field on the activity.
   */
  public View helpLayoutView;

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivGzh = Utils.findRequiredViewAsType(source, R.id.iv_gzh, "field 'ivGzh'", ImageView.class);
    target.ivWxService = Utils.findRequiredViewAsType(source, R.id.iv_wx_service, "field 'ivWxService'", ImageView.class);
    // The description names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'onClick'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.ivGzh = null;
    target.ivWxService = null;

    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
  }
}
