/*
 * Binds the study screen layout to scale and onClick. The constructor maps the inflated tree into
 * six slots, stores the views, gives each text its own IndexClickListener and marks the static
 * bindings dirty. Each setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings then clears the bits under the lock and applies only the view updates those bits
 * cover. Every click returns through onIndexClick, which forwards it to whatever onClick listener
 * is current at that moment.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.user.R;

import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

public class UserActivityStudyBindingImpl extends UserActivityStudyBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback37;
    @Nullable
    public final android.view.View.OnClickListener mCallback35;
    @Nullable
    public final android.view.View.OnClickListener mCallback38;
    @Nullable
    public final android.view.View.OnClickListener mCallback36;
    /**
     * Bit 0x1 is scale, 0x2 is onClick and 0x4 is the static bindings. Starting with all bits set
     * keeps hasPendingBindings true until the constructor's invalidateAll narrows the flags to
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view pager is looked up by id, and it lands in slot 5. The other slots are
        // filled from the views' binding tags.
        sViewsWithIds.put(R.id.vp, 5);
    }

    public UserActivityStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UserActivityStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: btWatchRecord comes from slot 1, and btCollections,
        // btFollowTeacher and btPurchasedCourse come from slots 2 to 4.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1], (com.velrevex.common.widget.NoScrollViewPager) bindings[5]);
        // Once each text view is stored, the tag that mapBindings used to find it is replaced by
        // the focus_scale string.
        this.btCollections.setTag(this.btCollections.getResources().getString(R.string.focus_scale));
        this.btFollowTeacher.setTag(this.btFollowTeacher.getResources().getString(R.string.focus_scale));
        this.btPurchasedCourse.setTag(this.btPurchasedCourse.getResources().getString(R.string.focus_scale));
        this.btWatchRecord.setTag(this.btWatchRecord.getResources().getString(R.string.focus_scale));
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new IndexClickListener(this, 4);
        // Each listener carries its own index, but onIndexClick handles indices 1 to 4 the same
        // way, so all four texts reach the one onClick.
        mCallback35 = new IndexClickListener(this, 2);
        mCallback38 = new IndexClickListener(this, 3);
        mCallback36 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // only the static bindings are dirty
            mDirtyFlags = 0x4L;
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
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        if (BR.scale == variableId) {
            setScale((java.lang.Integer) variable);
        } else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScale(@Nullable java.lang.Integer Scale) {
        this.scale = Scale;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.scale);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized (this) {
            // The onClick bit causes no view update in executeBindings, because the attached
            // listeners read this field when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under one lock. A setter that runs during the pass
        // therefore sets its bit again and gets a later rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer scale = this.scale;
        int scaleRes = 0;

        // 0x5 covers both the scale bit and the static bit, so the first pass also applies the
        // backgrounds. For example, setScale(null) unboxes to 0 and sends resource id 0 to all
        // four texts.
        if ((dirtyFlags & 0x5L) != 0) {
            // read scale.safeUnbox()
            scaleRes = androidx.databinding.ViewDataBinding.safeUnbox(scale);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            ViewStateBindings.setBackgroundResourceId(this.btCollections, scaleRes);
            ViewStateBindings.setBackgroundResourceId(this.btFollowTeacher, scaleRes);
            ViewStateBindings.setBackgroundResourceId(this.btPurchasedCourse, scaleRes);
            ViewStateBindings.setBackgroundResourceId(this.btWatchRecord, scaleRes);
        }
        // Listeners are attached only on the static pass, with a fixed mapping: btCollections to index
        // 2, btFollowTeacher to 3, btPurchasedCourse to 4 and btWatchRecord to 1.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btCollections.setOnClickListener(mCallback35);
            this.btFollowTeacher.setOnClickListener(mCallback38);
            this.btPurchasedCourse.setOnClickListener(mCallback37);
            this.btWatchRecord.setOnClickListener(mCallback36);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onIndexClick(int index, android.view.View callbackArg_0) {
        switch (index) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = this.onClick;

                // When no onClick is set, the click is ignored rather than causing an error.
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = this.onClick;

                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = this.onClick;

                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = this.onClick;

                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
