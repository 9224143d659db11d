/*
 * Drives one VIP plan item in a list from two inputs, a selected flag and a SetMeal. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and refreshes only the views each bit affects. The flag
 * picks the icon drawable and the title color, and the plan name is formatted into the title text.
 * invalidateAll marks everything dirty, so the first pass after construction fills all three
 * views.
 */
package com.velrevex.mod.pay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.common.bean.VipPageInfo;
import com.velrevex.mod.pay.R;

import app.binding.adapters.ColorBindings;
import com.velrevex.common.BR;

public class PayItemVipSetMealV3BindingImpl extends PayItemVipSetMealV3Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PayItemVipSetMealV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views, and the second constructor reads them by index as root
        // layout, icon and title, so that order must match its casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PayItemVipSetMealV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root keeps a tag, taken from the focus_scale string; the icon and title tags
        // are cleared.
        this.rootLayout.setTag(rootLayout.getResources().getString(R.string.focus_scale));
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces a full first bind; without it the views stay empty until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone hits both masks in
                // executeBindings (0x4 & 0x5 and 0x4 & 0x6 are both nonzero), so every view is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, since it resets the field to
            // zero when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.setMeal == variableId) {
            setSetMeal((VipPageInfo.SetMeal) variable);
        }
        else {
            // Unknown ids leave the state untouched and return false, so the caller can tell the
            // id is not handled here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Bit 0x1 triggers the icon and title-color updates, and it is set under the same lock
            // executeBindings uses to take the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setSetMeal(@Nullable VipPageInfo.SetMeal SetMeal) {
        this.setMeal = SetMeal;
        synchronized(this) {
            // Bit 0x2 triggers only the title text update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.setMeal);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen in one locked block, so a setter that runs during this
            // pass sets its bit again and causes another rebind; that bit is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        com.velrevex.common.bean.VipPageInfo.SetMeal setMeal = this.setMeal;
        java.lang.String titleString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        java.lang.String textColorString = null;
        android.graphics.drawable.Drawable iconDrawable = null;

        // Mask 0x5 means selected or full rebind. For example, after setSelected(true) dirtyFlags
        // is 0x1, so this branch runs, the 0x6 branch is skipped and the title keeps its text.
        if ((dirtyFlags & 0x5L) != 0) {

                // read selected
                androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset flag gives the unselected
                // drawable and color.
                if(androidxDatabindingViewDataBindingSafeUnboxSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read selected ? #FFFFFF : #3A1805
                textColorString = ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? ("#FFFFFF") : ("#3A1805"));

                // selected item uses the highlighted background
                iconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), ((androidxDatabindingViewDataBindingSafeUnboxSelected) ? (com.velrevex.mod.pay.R.drawable.pay_shape_bg_set_meal_selected) : (com.velrevex.mod.pay.R.drawable.pay_shape_bg_set_meal)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read setMeal.name
                String setMealName = null;
                // A null setMeal leaves the name null, and that null is still passed to
                // String.format.
                if (setMeal != null) {
                    setMealName = setMeal.getName();
                }

                // read String.format(@string/pay_string_s_card, setMeal.name)
                titleString = java.lang.String.format(titleText.getResources().getString(R.string.pay_string_s_card), setMealName);
        }
        // Views are written only after all values are computed, and the icon and color share one
        // mask, so they always change together.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
            this.titleText.setTextColor(ColorBindings.toColorInt(textColorString));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title is set only on a setMeal change or a full rebind, so toggling selection
            // never reformats it.
            TextViewBindingAdapter.setText(this.titleText, titleString);
        }
    }
    // dirty flags: 0x1 selected, 0x2 setMeal, 0x4 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
