/*
 * Binds an empty-state layout made of a root container, an icon, a message text and an action
 * button, driven by four variables: tip, action, show flag and message. Each setter stores its
 * value, sets one dirty bit under the object lock and requests a rebind. executeBindings then
 * takes and clears the bits in one locked step and updates only the views those bits cover. The
 * button's clicks go through an IndexClickListener that calls back onIndexClick, which reads the
 * current action at click time.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.mod.user.R;

import app.binding.adapters.ImageBindings;
import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

public class UserLayoutMineEmptyBindingImpl extends UserLayoutMineEmptyBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Bits: 1 tip, 2 action, 4 show, 8 message, 16 everything. Starting at -1 makes
     * hasPendingBindings report work even before invalidateAll sets the real value.
     */
    public long mDirtyFlags = -1L;

    public UserLayoutMineEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a four-slot array from the view tree: 0 root container, 1 icon, 2 message text, 3
        // action button, matching the casts in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public UserLayoutMineEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]
            );
        // The binding tags are only needed while mapBindings locates each view, so they are
        // cleared once the array is filled.
        this.sActionBtn.setTag(null);
        this.emptyIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sEmptyMessage.setTag(null);
        setRootTag(root);
        // bind OnClickListeners
        this.mCallback1 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.emptyTip == variableId) {
            setEmptyTip((String) variable);
        }
        else if (BR.emptyAction == variableId) {
            setEmptyAction((View.OnClickListener) variable);
        }
        else if (BR.emptyShow == variableId) {
            setEmptyShow((Boolean) variable);
        }
        else if (BR.emptyMessage == variableId) {
            setEmptyMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyTip(@Nullable String emptyTip) {
        this.sEmptyTip = emptyTip;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.emptyTip);
        super.requestRebind();
    }

    @Override
    public void setEmptyAction(@Nullable View.OnClickListener emptyAction) {
        this.sEmptyAction = emptyAction;
        synchronized(this) {
            // No mask in executeBindings includes bit 2, because the button always keeps
            // mCallback1, which reads sEmptyAction when pressed. A new action therefore takes
            // effect without rebinding the button.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.emptyAction);
        super.requestRebind();
    }

    /**
     * The title is the action button's text, the button text the message and showEmpty the
     * layout's visibility, under the names the other layouts use.
     */
    @Override
    public void setTitle(@Nullable String title) {
        setEmptyTip(title);
    }

    @Override
    public void setButtonText(@Nullable String buttonText) {
        setEmptyMessage(buttonText);
    }

    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        setEmptyShow(showEmpty);
    }

    @Override
    public void setEmptyShow(@Nullable Boolean emptyShow) {
        this.mEmptyShow = emptyShow;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.emptyShow);
        super.requestRebind();
    }

    @Override
    public void setEmptyMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.emptyMessage);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls

    @Override
    public final void onIndexClick(int sourceId, View view) {
        // Copying to a local keeps the null check and the call on the same value; a null action
        // makes the click do nothing.
        View.OnClickListener sEmptyAction = this.sEmptyAction;
        if (sEmptyAction != null) {
            sEmptyAction.onClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String sEmptyTip = this.sEmptyTip;
        Boolean mEmptyShow = this.mEmptyShow;
        String mMessage = this.mMessage;
        int rootVisibility = 0;
        long tipDirty = dirtyFlags & 0x11L;
        int actionBtnVisibility;
        if (tipDirty != 0L) {
            boolean tipIsNull = sEmptyTip == null;
            if (tipDirty != 0L) {
                dirtyFlags |= tipIsNull ? 256L : 128L;
            }
            // the action button is hidden while there is no tip text
            actionBtnVisibility = tipIsNull ? 8 : 0;
        } else {
            actionBtnVisibility = 0;
        }
        long showDirty = dirtyFlags & 0x14L;
        if (showDirty != 0L) {
            // safeUnbox turns null into false, so an unset show flag hides the whole layout: true
            // gives 0 (VISIBLE), false or null gives 8 (GONE).
            boolean safeUnboxEmptyShow = ViewDataBinding.safeUnbox(mEmptyShow);
            if (showDirty != 0L) {
                dirtyFlags |= safeUnboxEmptyShow ? 64L : 32L;
            }
            rootVisibility = safeUnboxEmptyShow ? 0 : 8;
        }
        long messageDirty = 0x18L & dirtyFlags;

        // Example: setEmptyTip(null) leaves dirty bit 1, so the button becomes GONE with no text;
        // a later non-null tip shows it again.
        if ((dirtyFlags & 0x11L) != 0) {
            this.sActionBtn.setVisibility(actionBtnVisibility);
            TextViewBindingAdapter.setText(this.sActionBtn, sEmptyTip);
        }
        // Runs only on the first pass or after invalidateAll, since the listener and drawable
        // never change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.sActionBtn.setOnClickListener(mCallback1);
            ImageView emptyIcon = this.emptyIcon;
            ImageBindings.loadDrawableWithTag(emptyIcon, AppCompatResources.getDrawable(emptyIcon.getContext(), R.drawable.user_img_jzsb), null);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        if (messageDirty != 0) {
            TextViewBindingAdapter.setText(this.sEmptyMessage, mMessage);
        }
    }
}
