/*
 * Concrete binding for the app update dialog. setAppUpdate and setOnClick store their values, set
 * bits 0x4 and 0x8 and request a rebind; executeBindings then copies the update's remark and
 * version into their TextViews. A single click callback on the root frame sends taps through
 * onItemClick to the current listener. Progress and checked ids are accepted by setVariable, but
 * their setters store nothing.
 */
package com.velrevex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.common.R;

public class DialogAppUpdateBindingImpl extends DialogAppUpdateBinding implements app.click.PositionClickListener.OnPositionClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Cover, title and tips come from this table as slots 3, 4 and 5; slots 0, 1 and 2 are the
        // root frame, version and remark.
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootFrame;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public DialogAppUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogAppUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tvRemark.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and both masks tested in executeBindings include
                // it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; progress and checked still count as handled.
        boolean variableSet = true;
        if (com.velrevex.common.BR.progress == variableId) {
            setProgress((java.lang.Integer) variable);
        }
        else if (com.velrevex.common.BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (com.velrevex.common.BR.appUpdate == variableId) {
            setAppUpdate((com.velrevex.common.bean.AppUpdate) variable);
        }
        else if (com.velrevex.common.BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgress(@Nullable java.lang.Integer Progress) {
    }
    public void setChecked(@Nullable java.lang.Boolean Checked) {
    }
    public void setAppUpdate(@Nullable com.velrevex.common.bean.AppUpdate AppUpdate) {
        this.mAppUpdate = AppUpdate;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings refresh the remark and version text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.velrevex.common.BR.appUpdate);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x8 is set, but no view update depends on it, because onItemClick reads mOnClick
            // when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.velrevex.common.BR.onClick);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrevex.common.bean.AppUpdate appUpdate = mAppUpdate;
        java.lang.String appUpdateVersion = null;
        java.lang.String appUpdateRemark = null;

        // 0x14 means the update data changed or a full rebind was requested. A null update leaves
        // both strings null, and null is what gets passed to setText.
        if ((dirtyFlags & 0x14L) != 0) {



                if (appUpdate != null) {
                    // read appUpdate.remark
                    appUpdateRemark = appUpdate.getRemark();
                    // read appUpdate.version
                    appUpdateVersion = appUpdate.getVersion();
                }
        }
        // The click callback is attached only on a full rebind, since it never changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootFrame.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, appUpdateRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, appUpdateVersion);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // Every click, whatever its source id, goes to mOnClick if one is set; with no listener
        // the tap is ignored.
        android.view.View.OnClickListener onClick = mOnClick;


        onClickJavaLangObjectNull = (onClick) != (null);
        if (onClickJavaLangObjectNull) {




            onClick.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
