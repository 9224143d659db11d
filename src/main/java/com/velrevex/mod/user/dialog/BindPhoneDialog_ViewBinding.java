/*
 * ButterKnife binding for BindPhoneDialog. The constructor looks up four views in the inflated
 * source, assigns them to the dialog's fields and attaches debouncing click listeners that call
 * onGetCode and login. unbind reverses this exactly once; calling it again throws
 * IllegalStateException.
 */
package com.velrevex.mod.user.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;

public class BindPhoneDialog_ViewBinding implements Unbinder {
  public BindPhoneDialog target;

  /**
   * Kept so unbind can still remove the click listener after the dialog's button fields are
   * nulled.
   */
  public View getCodeView;

  public View loginView;

  @UiThread
  public BindPhoneDialog_ViewBinding(BindPhoneDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing, so both layouts chosen by getLayoutId must
    // contain all four ids.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btGetCode' and method 'onGetCode'");
    target.btGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btGetCode'", Button.class);
    getCodeView = view;
    // The debouncing listener drops further clicks until its re-enable has been posted on the main
    // thread, so a rapid double tap calls onGetCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btLogin' and method 'login'");
    target.btLogin = Utils.castView(view, R.id.btn_login, "field 'btLogin'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneDialog target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btGetCode = null;
    target.btLogin = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
