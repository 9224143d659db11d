/*
 * Binds a layout holding manageButton, clearButton, a message text and an included empty-state
 * layout, forwarding title, message, show flag and click listener into the included binding.
 * Setters store a value, set a dirty bit under the lock and request a rebind. executeBindings
 * clears the bits in one step, computes visibilities from the show flag and the is_tv boolean
 * resource, pushes values into the child and then runs the child's bindings at once.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach the child too, so both stay in
 * step.
 */
package com.velrevex.mod.user.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrevex.mod.user.R;

import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

public class UserLayoutMineEmptyRemovableBindingImpl extends UserLayoutMineEmptyRemovableBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final UserLayoutMineEmptyBinding mboundView4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    static {
        // The include sits inside the view at index 0 and its binding is placed in slot 4 of the
        // bindings array.
        sIncludes.setIncludes(0, new String[] {"user_layout_mine_empty"},
            new int[] {4}, new int[] {R.layout.user_layout_mine_empty});
        sViewsWithIds = null;
    }


    public UserLayoutMineEmptyRemovableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 manageButton, 2 message text, 3 clearButton, 4 the included
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public UserLayoutMineEmptyRemovableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1], (Button) bindings[3], (TextView) bindings[2]
            );
        // Unlike the other views, this button keeps a tag: the focus_ignore string replaces its
        // binding tag.
        this.manageButton.setTag(manageButton.getResources().getString(R.string.focus_ignore));
        this.clearButton.setTag(null);
        this.mboundView4 = (UserLayoutMineEmptyBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // bind OnClickListeners
        this.mCallback1 = new IndexClickListener(this, 1);
        this.mCallback2 = new IndexClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, because this binding's
        // executeBindings is what flushes it.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the invalidate-all bit, and it is part of every mask in executeBindings.
            mDirtyFlags = 32L;
        }
        // The child is invalidated too, so its icon and button listener are set again and not only
        // the values passed down.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.emptyTip == variableId) {
            setTitle((String) variable);
        }
        else if (BR.emptyMessage == variableId) {
            setMessage((String) variable);
        }
        else if (BR.emptyShow == variableId) {
            setEmptyVisible((Boolean) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.emptyTip);
        super.requestRebind();
    }

    public void setMessage(@Nullable String message) {
        this.mMessage = message;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.emptyMessage);
        super.requestRebind();
    }

    public void setEmptyVisible(@Nullable Boolean emptyVisible) {
        this.mEmptyVisible = emptyVisible;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.emptyShow);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    public void setLabel(@Nullable String label) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onIndexClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                View.OnClickListener mOnClick = this.mOnClick;
                if (mOnClick != null) {
                    mOnClick.onClick(view);
                }
            }
        } else {
            View.OnClickListener mOnClick = this.mOnClick;
            if (mOnClick != null) {
                mOnClick.onClick(view);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so setters racing with this pass set new bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String mTitle = this.mTitle;
        String mMessage = this.mMessage;
        Boolean mEmptyVisible = this.mEmptyVisible;
        View.OnClickListener mOnClick = this.mOnClick;
        long visibleDirty = dirtyFlags & 0x24L;
        // first holds the unboxed empty flag, later whether the positive button is hidden
        boolean emptyVisible;
        int deprecatedBtnVisibility;
        if (visibleDirty != 0L) {
            Resources resources = clearButton.getResources();
            int isTv = R.bool.is_tv;
            boolean positiveIsTv = resources.getBoolean(isTv);
            if (visibleDirty != 0L) {
                dirtyFlags |= positiveIsTv ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= !messageText.getResources().getBoolean(isTv) ? 512L : 256L;
            }
            // Null counts as not showing, via safeUnbox. manageButton is GONE (8) while the empty
            // layout shows and VISIBLE (0) otherwise.
            emptyVisible = ViewDataBinding.safeUnbox(mEmptyVisible);
            boolean notEmptyVisible = !emptyVisible;
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= notEmptyVisible ? 32768L : 16384L;
            }
            if (!notEmptyVisible) {
                deprecatedBtnVisibility = 8;
            } else {
                deprecatedBtnVisibility = 0;
            }
        } else {
            emptyVisible = false;
            deprecatedBtnVisibility = 0;
        }
        // Same 0x24 mask as above, so this block runs exactly when that one did, and emptyVisible
        // still holds the unboxed flag.
        long tvDirty = dirtyFlags & 0x24L;
        int messageVisibility;
        int positiveBtnVisibility;
        if (tvDirty != 0L) {
            Resources resources = messageText.getResources();
            int isTv = R.bool.is_tv;
            boolean hideMessage;
            // Worked cases: off TV, the message is always GONE and the positive button is GONE
            // only while the empty layout shows. On TV, the positive button is always GONE and the
            // message is hidden only while the empty layout shows.
            if (!resources.getBoolean(isTv)) {
                hideMessage = true;
            } else {
                hideMessage = emptyVisible;
            }
            if (clearButton.getResources().getBoolean(isTv)) {
                emptyVisible = true;
            }
            if (tvDirty != 0L) {
                dirtyFlags |= hideMessage ? 128L : 64L;
            }
            if ((dirtyFlags & 0x24L) != 0L) {
                dirtyFlags |= emptyVisible ? 8192L : 4096L;
            }
            messageVisibility = hideMessage ? 8 : 0;
            positiveBtnVisibility = emptyVisible ? 8 : 0;
        } else {
            messageVisibility = 0;
            positiveBtnVisibility = 0;
        }

        if ((dirtyFlags & 0x24L) != 0) {
            this.manageButton.setVisibility(deprecatedBtnVisibility);
            this.clearButton.setVisibility(positiveBtnVisibility);
            // The child receives the raw Boolean and unboxes it itself, so null also hides its
            // root.
            this.mboundView4.setEmptyShow(mEmptyVisible);
            this.messageText.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.manageButton.setOnClickListener(mCallback1);
            this.clearButton.setOnClickListener(mCallback2);
        }
        // Each value sent to the child is checked against its own bit plus 32: message 2, title 1,
        // listener 16.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView4.setEmptyMessage(mMessage);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView4.setEmptyTip(mTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView4.setEmptyAction(mOnClick);
        }
        // Runs the child's pending bindings now rather than in its own scheduled pass, so its
        // views change in the same pass as this layout's.
        ViewDataBinding.executeBindingsOn(mboundView4);
    }
}
