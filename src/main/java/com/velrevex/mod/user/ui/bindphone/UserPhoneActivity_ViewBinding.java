/*
 * Binds UserPhoneActivity's views and sends clicks on the three buttons to onBtnClick. The
 * constructor looks up each view by id in source, stores it in the matching activity field and
 * keeps the clickable views here, so unbind can later remove their listeners. unbind clears the
 * activity fields and may be called only once.
 */
package com.velrevex.mod.user.ui.bindphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;

public class UserPhoneActivity_ViewBinding implements Unbinder {
  public UserPhoneActivity target;

  public View viewBtnGetCode;

  public View viewBtnEnsure;

  public View viewBtnLast;

  @UiThread
  public UserPhoneActivity_ViewBinding(final UserPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when an id is absent, so both layouts the activity can choose
    // must contain all six ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onBtnClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap reaches onBtnClick once; castParam passes the clicked view on as a Button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure' and method 'onBtnClick'");
    target.btnEnsure = Utils.castView(view, R.id.btn_ensure, "field 'btnEnsure'", Button.class);
    viewBtnEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onBtnClick'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    viewBtnLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(Utils.castParam(p0, "doClick", 0, "onBtnClick", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPhoneActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnGetCode = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.btnEnsure = null;
    target.btnLast = null;

    // The listeners are removed because each anonymous listener holds the activity through target.
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnEnsure.setOnClickListener(null);
    viewBtnEnsure = null;
    viewBtnLast.setOnClickListener(null);
    viewBtnLast = null;
  }
}
