/*
 * Wires the Huawei button of HuaweiLoginActivity on top of the bindings made by
 * HdLoginActivity_ViewBinding, sending debounced clicks to onClickHuaweiLogin, and undoes this in
 * unbind.
 */
package com.velrevex.mod.user.ui.login.huawei;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.login.hd.HdLoginActivity_ViewBinding;

public class HuaweiLoginActivity_ViewBinding extends HdLoginActivity_ViewBinding {
    /**
     * Kept apart from the parent's target, so unbind can detect a second call by its null.
     */
    public HuaweiLoginActivity target3;

    public View huaweiLoginView;

    @UiThread
    public HuaweiLoginActivity_ViewBinding(HuaweiLoginActivity target, View source) {
        super(target, source);

        target3 = target;

        View view;
        // One required lookup serves both the typed field and the click listener; the raw view is
        // kept so unbind can remove that listener.
        target.ibLoginHuawei = Utils.castView(view = Utils.findRequiredView(source, R.id.ib_login_huawei, "field 'ibLoginHuawei' and method 'onClickHuaweiLogin'"), R.id.ib_login_huawei, "field 'ibLoginHuawei'", ImageButton.class);
        huaweiLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickHuaweiLogin();
            }
        });
    }

    @Override
    public void unbind() {
        HuaweiLoginActivity target = this.target3;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target.ibLoginHuawei = null;

        huaweiLoginView.setOnClickListener(null);
        huaweiLoginView = null;

        super.unbind();
    }
}
