/*
 * Binds AccountMergeActivity's four view fields from an already inflated view tree and routes
 * clicks on the get-code and merge views to onBtnClick. unbind undoes all of this, and it may be
 * called only once.
 */
package com.velrevex.mod.user.ui.merge;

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

public class AccountMergeActivity_ViewBinding implements Unbinder {
    public AccountMergeActivity target;

    public View viewGetCode;

    public View viewMerge;

    @UiThread
    public AccountMergeActivity_ViewBinding(final AccountMergeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onBtnClick'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        // The view is kept so unbind can remove its click listener.
        viewGetCode = view;
        // The debouncing listener filters rapid repeated clicks before forwarding them, so double
        // taps do not send duplicate requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
        // These views only get fields and no click handling, so they are looked up and cast in one
        // step.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_merge, "field 'btMerge' and method 'onBtnClick'");
        target.btMerge = Utils.castView(view, R.id.bt_merge, "field 'btMerge'", Button.class);
        viewMerge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountMergeActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGetCode = null;
        target.tvPhone = null;
        target.edtCode = null;
        target.btMerge = null;

        // Clearing the listeners drops their references to the activity, which lets the destroyed
        // activity be freed.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewMerge.setOnClickListener(null);
        viewMerge = null;
    }
}
