/*
 * Binds the MineBase panel: logo visibility from a Boolean, the title text, and fixed styling that
 * depends only on resources. Dirty bits are 0x1 for logo, 0x2 for title and 0x4 for full
 * invalidation. executeBindings snapshots and clears them under the lock, then touches only the
 * views whose bits are set. The resource-based margin, background colour and corner radii are
 * applied only on 0x4, that is, on the first pass or after invalidateAll.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.user.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.LayoutMarginBindings;
import com.velrevex.common.BR;

public class UserLayoutMineBaseBindingImpl extends UserLayoutMineBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids: slots come from layout tags, with 0 root, 1 title, 2 logo and 3 background,
        // giving an array size of 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserLayoutMineBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UserLayoutMineBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velrevex.common.widget.LogoView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.logoView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass applies the styling. It also sets the logo and title from
        // whatever values are held.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Two ids are accepted, and a value of the wrong type throws ClassCastException at its
        // cast.
        if (BR.logoVisible == variableId) {
            setLogoVisible((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogoVisible(@Nullable Boolean LogoVisible) {
        this.mLogoVisible = LogoVisible;
        synchronized(this) {
            // Bits accumulate until a pass runs. For example, setTitle followed by setLogoVisible
            // gives 0x3, and one pass updates both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logoVisible);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean logoVisible = mLogoVisible;
        java.lang.String title = mTitle;
        int logoVisibleViewVISIBLEViewGONE = 0;
        boolean TitleViewGetResourcesGetBooleanRisBool = false;

        // Mask 0x5 means a logo change or a full invalidation. safeUnbox turns null into false, so
        // a null Boolean hides the logo.
        if ((dirtyFlags & 0x5L) != 0) {



                // read safeUnbox(logoVisible)
                boolean logoVisible_int_ = androidx.databinding.ViewDataBinding.safeUnbox(logoVisible);
            if((dirtyFlags & 0x5L) != 0) {
                if(logoVisible_int_) {
                        // Branch bits 0x20 and 0x40 only record the choice and are not read later.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read safeUnbox(logoVisible) ? View.VISIBLE : View.GONE
                logoVisibleViewVISIBLEViewGONE = ((logoVisible_int_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read titleView.getResources().getBoolean(R.bool.is_tv)
                TitleViewGetResourcesGetBooleanRisBool = this.titleView.getResources().getBoolean(R.bool.is_tv);
            if((dirtyFlags & 0x4L) != 0) {
                if(TitleViewGetResourcesGetBooleanRisBool) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // GONE rather than INVISIBLE, so a hidden logo takes no layout space.
            this.logoView.setVisibility(logoVisibleViewVISIBLEViewGONE);
        }
        // Mask 0x6 means a title change or a full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The first margin value is qb_px_48 when is_tv is true in the current resources and
            // qb_px_91 otherwise. The remaining arguments are passed as null.
            LayoutMarginBindings.applyMargins(this.titleView, this.titleView.getResources().getBoolean(R.bool.is_tv) ? this.titleView.getResources().getDimension(R.dimen.qb_px_48) : this.titleView.getResources().getDimension(R.dimen.qb_px_91), null, null, null, null, null);
            ColorBindings.setBgColor(this.backgroundView, androidx.databinding.ViewDataBinding.getColorFromResource(backgroundView, R.color.user_color_settings_base_bg));
            // Only the second and third radii use qb_px_8; the others are 0f.
            ColorBindings.setCornerRadii(this.backgroundView, 0f, this.backgroundView.getResources().getDimension(R.dimen.qb_px_8), this.backgroundView.getResources().getDimension(R.dimen.qb_px_8), 0f, 0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
