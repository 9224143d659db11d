/*
 * Looks up the content, ensure and cancel views of a UserPrivateDialog layout and assigns the
 * content view to the dialog passed in. It attaches debounced click listeners to ensure and cancel
 * that call onEnsure and onCancel on the target field. unbind throws IllegalStateException when
 * target is null; otherwise it clears tvContent and removes both listeners.
 */
package com.velrevex.common.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.common.R;

public class UserPrivateDialog_ViewBinding implements Unbinder {
    public UserPrivateDialog target;

    public View viewEnsure;

    public View viewCancel;

    @UiThread
    public UserPrivateDialog_ViewBinding(UserPrivateDialog dialog, View source) {
        this.target = dialog;

        View view;
        dialog.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // The ensure and cancel views are only stored here, not injected into the dialog, because
        // only their click methods are bound.
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onEnsure'");
        viewEnsure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnsure();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPrivateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvContent = null;

        // Listeners are removed before the view references are dropped, so these views stop
        // invoking the target.
        viewEnsure.setOnClickListener(null);
        viewEnsure = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
