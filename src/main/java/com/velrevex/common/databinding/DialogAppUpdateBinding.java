/*
 * Abstract binding for an app update dialog: it holds the bindable click listener and update data,
 * and keeps the remark and version TextViews, while the cover, tips and title views it receives
 * are not stored.
 */
package com.velrevex.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppUpdateBinding extends ViewDataBinding {
    @Bindable
    public android.view.View.OnClickListener mOnClick;
    @Bindable
    public com.velrevex.common.bean.AppUpdate mAppUpdate;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvVersion;
    /**
     * Arguments after the field count are, in order, cover, remark, tips, title and version.
     */
    public DialogAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout ivCover, android.widget.TextView tvRemark, android.widget.TextView tvTips, android.widget.TextView tvTitle, android.widget.TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRemark = tvRemark;
        this.tvVersion = tvVersion;
    }
    /**
     * Implemented in the subclass, where it also marks the binding dirty and requests a rebind.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
}
