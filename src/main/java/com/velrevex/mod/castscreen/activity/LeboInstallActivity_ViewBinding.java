/*
 * ButterKnife view binding for LeboInstallActivity. The constructor fills tvTitle and webView from
 * the source view and routes close-button clicks to onCloseClick through a debounced listener.
 * unbind clears those fields and the listener, and may be called only once.
 */
package com.velrevex.mod.castscreen.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.castscreen.R;

public class LeboInstallActivity_ViewBinding implements Unbinder {
  public LeboInstallActivity target;

  public View closeButton;

  @UiThread
  public LeboInstallActivity_ViewBinding(final LeboInstallActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Throws if R.id.web_view is absent or is not a WebView, naming the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onCloseClick'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeboInstallActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise null out fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Removing the listener releases its reference to the activity.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
