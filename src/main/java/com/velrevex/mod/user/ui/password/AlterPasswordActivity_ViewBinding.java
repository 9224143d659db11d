/*
 * Binds AlterPasswordActivity's three input fields and its get-code button from an inflated view
 * tree, and routes clicks on get-code and ensure to onClickBtn. The ensure button gets no field,
 * only a listener, and is kept so unbind can detach it.
 */
package com.velrevex.mod.user.ui.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;

public class AlterPasswordActivity_ViewBinding implements Unbinder {
    public AlterPasswordActivity target;

    public View viewGetCode;

    public View viewEnsure;

    @UiThread
    public AlterPasswordActivity_ViewBinding(final AlterPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing from the layout, using the description
        // string in the error message.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClickBtn'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        // The view is kept so unbind can clear its listener.
        viewGetCode = view;
        // The debouncing listener filters rapid repeated taps before forwarding them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtn(clicked);
            }
        });
        // The description names only the method, because no field receives this view.
        view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClickBtn'");
        viewEnsure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickBtn(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlterPasswordActivity target = this.target;
        // unbind works once; a second call throws because target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.edtCode = null;
        target.edtPwd = null;
        target.btnGetCode = null;

        // Removing listeners releases their references to the activity after destruction.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewEnsure.setOnClickListener(null);
        viewEnsure = null;
    }
}
