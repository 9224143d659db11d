/*
 * Binds the customer-service screen. Each setter marks its own bit (0x1 service text, 0x2 first
 * group, 0x4 second group, 0x8 official-account code, 0x10 service code, 0x20 phone) and asks
 * for a rebind; 0x40 is a full rebind. executeBindings writes the service text and phone number
 * into their texts, shows each group only when its flag is true, and loads the two code images
 * from their URLs.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.common.BR;
import com.velrevex.mod.user.R;

import app.binding.adapters.ImageBindings;

public class UserActivityServiceBindingImpl extends UserActivityServiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four views are found by id (slots 7 to 10). The service code reads none of them, so they are
     * only exposed to the activity.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg2, 7);
        sViewsWithIds.put(R.id.tv_email, 8);
        sViewsWithIds.put(R.id.tv_left2, 9);
        sViewsWithIds.put(R.id.tv_wx, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public UserActivityServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: 0 is the root, 1 and 2 the groups, 3 ivGzh, 4 imageFour, 5
        // tvLeft, 6 tvPhone, and 7 to 10 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UserActivityServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's order. For example, bindings[4] goes to
        // imageFour and bindings[3] to ivGzh, and both are ImageView, so a swap would compile but
        // load each URL into the other image.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Only the tagged views in slots 1 to 6 and the root are cleared. The id-found views in
        // slots 7 to 10 are left as they are.
        this.groupFirst.setTag(null);
        this.groupSecond.setTag(null);
        this.imageFour.setTag(null);
        this.ivGzh.setTag(null);
        this.tvLeft.setTag(null);
        this.tvPhone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones start value becomes 0x40, which is part of every mask in executeBindings.
        // The first pass therefore writes all six outputs and hides both groups while their flags
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Each of the six ids is routed to its own setter, and an unknown id returns false. A
        // value of the wrong type throws from its cast before any flag changes.
        boolean variableSet = true;
        if (BR.wechatText == variableId) {
            setWechatText((java.lang.String) variable);
        }
        else if (BR.firstGroupVisible == variableId) {
            setFirstGroupVisible((java.lang.Boolean) variable);
        }
        else if (BR.secondGroupVisible == variableId) {
            setSecondGroupVisible((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.phoneNumber == variableId) {
            setPhoneNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWechatText(@Nullable java.lang.String WechatText) {
        this.mWechatText = WechatText;
        synchronized(this) {
            // Each setter sets only its own bit. A later pass therefore rewrites just the views
            // fed by that value, and unrelated images are not reloaded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.wechatText);
        super.requestRebind();
    }
    @Override
    public void setFirstGroupVisible(@Nullable java.lang.Boolean FirstGroupVisible) {
        // A null flag is stored as is, and executeBindings later unboxes it to false.
        this.mFirstGroupVisible = FirstGroupVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstGroupVisible);
        super.requestRebind();
    }
    @Override
    public void setSecondGroupVisible(@Nullable java.lang.Boolean SecondGroupVisible) {
        this.mSecondGroupVisible = SecondGroupVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondGroupVisible);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The title is not shown as text. executeBindings passes it as the URL to
        // ImageBindings.loadUrl for ivGzh.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // The subtitle is likewise passed as the URL for imageFour, not written into any text
        // view.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setPhoneNumber(@Nullable java.lang.String PhoneNumber) {
        this.mPhoneNumber = PhoneNumber;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.phoneNumber);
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
            // The snapshot and the reset happen together under the lock. A setter that runs after
            // this point sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six values are read once into locals, so each output in this pass uses a single
        // value for its variable.
        java.lang.String wechatText = mWechatText;
        java.lang.Boolean firstGroupVisible = mFirstGroupVisible;
        java.lang.Boolean secondGroupVisible = mSecondGroupVisible;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        java.lang.String phoneNumber = mPhoneNumber;
        // Each mask is one value bit plus 0x40. For example, after setPhoneNumber alone the flags
        // are 0x20, only the 0x60 mask matches, and only tvPhone is rewritten.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.tvLeft, wechatText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // A null flag unboxes to false, so the group stays hidden until a value is set.
            this.groupFirst.setVisibility(ViewDataBinding.safeUnbox(firstGroupVisible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The same unboxing rule applies: a null or false second flag sets the group to GONE,
            // and only true shows it.
            this.groupSecond.setVisibility(ViewDataBinding.safeUnbox(secondGroupVisible) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // This runs on bit 0x8 or on a full rebind, so every invalidateAll passes the title to
            // loadUrl again even when it has not changed.
            ImageBindings.loadUrl(this.ivGzh, title, true);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            ImageBindings.loadUrl(this.imageFour, subtitle, true);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // This runs on bit 0x20 or on a full rebind. The phone text is written as given,
            // including null.
            TextViewBindingAdapter.setText(this.tvPhone, phoneNumber);
        }
    }
}
