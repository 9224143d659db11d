/*
 * Binds the manager screen layout to onClick, scale and removable. Construction maps ten slots,
 * stores the views, attaches five IndexClickListeners and marks the static bindings dirty. Each
 * setter stores its value, sets its own bit and requests a rebind. executeBindings works
 * everything out from removable first: whether the check boxes and tvDel show, which label
 * tvManager shows, and whether the three tab backgrounds use scale or 0. Clicks from all five
 * listeners reach the current onClick through onIndexClick.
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

public class UserActivityStudyUnityManagerBindingImpl extends UserActivityStudyUnityManagerBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback43;
    @Nullable
    public final android.view.View.OnClickListener mCallback40;
    @Nullable
    public final android.view.View.OnClickListener mCallback42;
    @Nullable
    public final android.view.View.OnClickListener mCallback41;
    @Nullable
    public final android.view.View.OnClickListener mCallback39;
    /**
     * Bit 0x1 is removable, 0x2 is scale, 0x4 is onClick and 0x8 is the static bindings. Higher
     * bits are set only on executeBindings' local copy. Starting at all ones keeps
     * hasPendingBindings true until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view pager is found by id, and it goes into slot 9. The other views come from
        // their binding tags.
        sViewsWithIds.put(R.id.vp, 9);
    }

    public UserActivityStudyUnityManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public UserActivityStudyUnityManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow field order. btWatchRecord is slot 1, cbWatchRecord is slot 4,
        // tvManager is slot 7 and tvDel is slot 8.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[1], (android.widget.CheckBox) bindings[5], (android.widget.CheckBox) bindings[6], (android.widget.CheckBox) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (com.velrevex.common.widget.NoScrollViewPager) bindings[9]);
        this.btCollections.setTag(this.btCollections.getResources().getString(R.string.focus_scale));
        this.btFollowTeacher.setTag(this.btFollowTeacher.getResources().getString(R.string.focus_scale));
        this.btWatchRecord.setTag(this.btWatchRecord.getResources().getString(R.string.focus_scale));
        // The check boxes are left with no tag. Every text gets the focus_scale string in place of
        // its binding tag.
        this.cbCollections.setTag(null);
        this.cbFollowTeacher.setTag(null);
        this.cbWatchRecord.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDel.setTag(this.tvDel.getResources().getString(R.string.focus_scale));
        this.tvManager.setTag(this.tvManager.getResources().getString(R.string.focus_scale));
        setRootTag(root);
        // listeners
        mCallback43 = new IndexClickListener(this, 5);
        mCallback40 = new IndexClickListener(this, 2);
        mCallback42 = new IndexClickListener(this, 4);
        mCallback41 = new IndexClickListener(this, 3);
        mCallback39 = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // only the static bindings are dirty
            mDirtyFlags = 0x8L;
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
        // Unknown variable ids return false.
        if (BR.removable == variableId) {
            setRemovable((java.lang.Boolean) variable);
        } else if (BR.scale == variableId) {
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.scale);
        super.requestRebind();
    }

    @Override
    public void setRemovable(@Nullable java.lang.Boolean Removable) {
        this.removable = Removable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.removable);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.onClick = OnClick;
        // Setting onClick changes no view directly, because the listeners read the field only when
        // a click happens.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean removable = this.removable;
        java.lang.Integer scale = this.scale;
        boolean removableDynamicVal = false;
        java.lang.String stringValueOfFifthText = null;
        int int_removableViewVISIBLE = 0;
        int scaleRes = 0;

        // 0xb is removable, scale or static. Any of these can change the tab backgrounds, which
        // depend on both variables. So removable is unboxed here even when only scale changed, and
        // null unboxes to false.
        if ((dirtyFlags & 0xbL) != 0) {
            // read removable.safeUnbox()
            removableDynamicVal = androidx.databinding.ViewDataBinding.safeUnbox(removable);
            if((dirtyFlags & 0x9L) != 0) {
                if(removableDynamicVal) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // This records on the local flags whether scale matters: 0x100 when removable is false
            // and 0x200 when it is true. As a result, scale is read only when it can reach the
            // views.
            if((dirtyFlags & 0xbL) != 0) {
                if(removableDynamicVal) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

            // The label and the visibility depend on removable alone, so they are recomputed only
            // for the removable bit or the static bit. A null removable takes the same path as
            // false.
            if ((dirtyFlags & 0x9L) != 0) {
                // read (removable.safeUnbox()) ? @string/user_string_removable_done : @string/user_string_removable_manage
                stringValueOfFifthText = this.tvManager.getResources().getString(removableDynamicVal ? R.string.user_string_removable_done : R.string.user_string_removable_manage);
                // read (removable.safeUnbox()) ? View.VISIBLE : View.GONE
                int_removableViewVISIBLE = ((removableDynamicVal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // When removable is true, scaleRes stays 0. When removable is false, a null scale also
        // gives 0.
        if ((dirtyFlags & 0x100L) != 0) {
            // read scale.safeUnbox()
            scaleRes = androidx.databinding.ViewDataBinding.safeUnbox(scale);
        }

        int int_removableItemView0ScaleScale = 0;

        // Example: setScale(7) alone sets 0x2. A null removable unboxes to false, so 0x100 is set
        // and scaleRes becomes 7. The three tabs get resource 7, while the visibility and the
        // tvManager label are left alone because 0x9 is clear.
        if ((dirtyFlags & 0xbL) != 0) {
            // read removable.safeUnbox() ? 0 : scale
            int_removableItemView0ScaleScale = ((removableDynamicVal) ? (0) : (scaleRes));
            ViewStateBindings.setBackgroundResourceId(this.btCollections, int_removableItemView0ScaleScale);
            ViewStateBindings.setBackgroundResourceId(this.btFollowTeacher, int_removableItemView0ScaleScale);
            ViewStateBindings.setBackgroundResourceId(this.btWatchRecord, int_removableItemView0ScaleScale);
        }
        // The view-to-index map is fixed: btCollections 2, btFollowTeacher 3, btWatchRecord 1, tvDel 5 and
        // tvManager 4.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btCollections.setOnClickListener(mCallback40);
            this.btFollowTeacher.setOnClickListener(mCallback41);
            this.btWatchRecord.setOnClickListener(mCallback39);
            this.tvDel.setOnClickListener(mCallback43);
            this.tvManager.setOnClickListener(mCallback42);
        }
        // tvDel shares the check boxes' visibility, so it is hidden whenever removable is
        // false or null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.cbCollections.setVisibility(int_removableViewVISIBLE);
            this.cbFollowTeacher.setVisibility(int_removableViewVISIBLE);
            this.cbWatchRecord.setVisibility(int_removableViewVISIBLE);
            this.tvDel.setVisibility(int_removableViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManager, stringValueOfFifthText);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onIndexClick(int index, android.view.View callbackArg_0) {
        switch (index) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = this.onClick;

                // When no onClick is set, the click does nothing.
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
            case 5: {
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
