/*
 * Binds PhoneLoginActivity's views by required lookup and wires the two tab buttons and the forget
 * link to debounced click handlers; unbind clears every reference. A missing id makes the lookups
 * throw during construction. Each list keeps the fixed order that the index pairing in
 * onClickLoginType relies on.
 */
package com.velrevex.mod.user.ui.login.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public PhoneLoginActivity target;

    /**
     * The clickable views are held only so unbind can remove their listeners.
     */
    public View smsTypeView;

    public View passwordTypeView;

    public View forgetView;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPwd'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        // vIndicator is a plain View, so no type cast is needed.
        target.vIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'vIndicator'");

        view = Utils.findRequiredView(source, R.id.btn_sms, "method 'onClickLoginType'");
        smsTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam makes sure the clicked view is a Button before onClickLoginType
                // receives it.
                target.onClickLoginType(Utils.castParam(view, "doClick", 0, "onClickLoginType", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_password, "method 'onClickLoginType'");
        passwordTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLoginType(Utils.castParam(view, "doClick", 0, "onClickLoginType", 0, Button.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // btn_sms and btn_password are looked up again for the list. listFilteringNull keeps this
        // order, so index 0 is the SMS tab that isSmsLogin reads.
        target.btnTypes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'btnTypes'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_password, "field 'btnTypes'", Button.class));
        // Same order as btnTypes: group_code at 0, group_password at 1.
        target.groupLoginTypes = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.group_code, "field 'groupLoginTypes'", Group.class), Utils.findRequiredViewAsType(source, R.id.group_password, "field 'groupLoginTypes'", Group.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.edtPwd = null;
        target.edtCode = null;
        target.btnGetCode = null;
        target.btnLogin = null;
        target.vIndicator = null;
        target.btnTypes = null;
        target.groupLoginTypes = null;

        smsTypeView.setOnClickListener(null);
        smsTypeView = null;
        passwordTypeView.setOnClickListener(null);
        passwordTypeView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
    }
}
