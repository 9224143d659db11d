/*
 * Binds a CourseDetail.Resource and three Float layout values to a catalog item: a FrameLayout
 * root that holds a cover image, a play icon and a title. Each setter stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those
 * bits and refreshes only the views whose inputs changed. The resource drives the cover URL, the
 * title text and visibility, and the play icon's drawable and visibility. The three Floats only
 * feed the root's margins.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.common.bean.CourseDetail;
import com.velrevex.mod.course.R;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.LayoutMarginBindings;
import com.velrevex.common.BR;

public class CourseItemCatalogTvBindingImpl extends CourseItemCatalogTvBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public CourseItemCatalogTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views, with the FrameLayout root in slot 0 and the other three
        // views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CourseItemCatalogTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed on as the cover image, slot 3 as the play icon and slot 2 as the title.
        // The casts fail at run time if the layout holds other view types.
        super(bindingComponent, root, 0
            , (com.gcssloop.widget.RCImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.coverImage.setTag(null);
        this.playIcon.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // This sets mDirtyFlags to 0x10, so the first pass refreshes every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both masks tested in executeBindings (0x11 and 0x1e), so one
                // pass redoes both the resource views and the margins.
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
        boolean variableSet = true;
        if (BR.resource == variableId) {
            setResource((CourseDetail.Resource) variable);
        }
        else if (BR.offset == variableId) {
            setOffset((Float) variable);
        }
        else if (BR.ratio == variableId) {
            setRatio((Float) variable);
        }
        else if (BR.padding == variableId) {
            setPadding((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the resource. Setting the same object again still forces the resource views to
     * refresh on the next pass.
     */
    public void setResource(@Nullable CourseDetail.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }
    public void setRatio(@Nullable Float Ratio) {
        this.mRatio = Ratio;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ratio);
        super.requestRebind();
    }
    public void setOffset(@Nullable Float Offset) {
        // The offset is stored in the field speed, which executeBindings reads back as offset. Bit
        // 0x2 affects only the margins.
        this.mSpeed = Offset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.offset);
        super.requestRebind();
    }
    public void setPadding(@Nullable Float Padding) {
        // The padding is stored in the field progress, which executeBindings reads back as
        // padding. Bit 0x8 affects only the margins.
        this.mProgress = Padding;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.padding);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is watched, so every change notification is
        // ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable playIconAndroidDrawableJavaLangObjectJavaLangObjectAndroidDrawableDrawableAndroidDrawableNullPointerExceptionResourceGetDrawablePlayIconContextCourseIconVipPlayIconContextCourseIconPayable = null;
        int androidxDatabindingViewDataBindingSafeUnboxResourcePayableItemViewGONEItemViewVISIBLE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxResourceBigimg = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxResourcePayable = false;
        com.velrevex.common.bean.CourseDetail.Resource androidxDatabindingViewDataBindingSafeUnboxResource = mResource;
        java.lang.Float offset = mSpeed;
        java.lang.Float ratio = this.mRatio;
        java.lang.Float padding = mProgress;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxResourceName = null;
        int androidxDatabindingViewDataBindingSafeUntitledVISIBLEGONE = 0;
        boolean itemUntitled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxResourceIsPaid = false;

        // With a null resource, every read below falls back: payable is false, bigimg and name are
        // null, and itemUntitled is true. That leaves the title GONE and the icon set to
        // course_icon_vip.
        if ((dirtyFlags & 0x11L) != 0) {
            // read resource.payable
            androidxDatabindingViewDataBindingSafeUnboxResourcePayable = androidxDatabindingViewDataBindingSafeUnboxResource != null ? androidxDatabindingViewDataBindingSafeUnboxResource.isPayable() : false;
            // read resource.bigimg
            androidxDatabindingViewDataBindingSafeUnboxResourceBigimg = androidxDatabindingViewDataBindingSafeUnboxResource != null ? androidxDatabindingViewDataBindingSafeUnboxResource.getBigimg() : null;
            // read resource == null
            itemUntitled = (androidxDatabindingViewDataBindingSafeUnboxResource) == (null);
            // read resource.name
            androidxDatabindingViewDataBindingSafeUnboxResourceName = androidxDatabindingViewDataBindingSafeUnboxResource != null ? androidxDatabindingViewDataBindingSafeUnboxResource.getName() : null;
            // These branch bits go only into the local copy, which was taken after mDirtyFlags was
            // cleared.
            if((dirtyFlags & 0x11L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxResourcePayable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x800 marks that resource.isPaid() has to be read
            if((dirtyFlags & 0x11L) != 0) {
                if(itemUntitled) {
                        dirtyFlags |= 0x100L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x800L;
                }
            }
        // read resource == null ? View.GONE : View.VISIBLE
        androidxDatabindingViewDataBindingSafeUntitledVISIBLEGONE = ((itemUntitled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read resource.payable ? AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.course_icon_payable) : AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.course_icon_vip)
        playIconAndroidDrawableJavaLangObjectJavaLangObjectAndroidDrawableDrawableAndroidDrawableNullPointerExceptionResourceGetDrawablePlayIconContextCourseIconVipPlayIconContextCourseIconPayable = ((androidxDatabindingViewDataBindingSafeUnboxResourcePayable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playIcon.getContext(), R.drawable.course_icon_payable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playIcon.getContext(), R.drawable.course_icon_vip)));
    }
        // Bit 0x800 is set only for a non-null resource, so isPaid is never called on null.
        if ((dirtyFlags & 0x800L) != 0) {

                    if (androidxDatabindingViewDataBindingSafeUnboxResource != null) {
                        // read resource.isPaid()
                        androidxDatabindingViewDataBindingSafeUnboxResourceIsPaid = androidxDatabindingViewDataBindingSafeUnboxResource.isPaid();
                    }
        }
        // The play icon hides when there is no resource or the resource is paid. For example,
        // payable true and isPaid false give VISIBLE with course_icon_payable, while isPaid true
        // gives GONE whatever payable is.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read (resource == null) || (resource.isPaid())
                    androidxDatabindingViewDataBindingSafeUnboxResourceIsPaid = (itemUntitled) || (androidxDatabindingViewDataBindingSafeUnboxResourceIsPaid);
                if((dirtyFlags & 0x11L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxResourceIsPaid) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read (resource == null) || (resource.isPaid()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxResourcePayableItemViewGONEItemViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxResourceIsPaid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageBindings.loadUrl(this.coverImage, androidxDatabindingViewDataBindingSafeUnboxResourceBigimg, false);
            this.playIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxResourcePayableItemViewGONEItemViewVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, playIconAndroidDrawableJavaLangObjectJavaLangObjectAndroidDrawableDrawableAndroidDrawableNullPointerExceptionResourceGetDrawablePlayIconContextCourseIconVipPlayIconContextCourseIconPayable);
            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUntitledVISIBLEGONE);
            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxResourceName);
        }
        // 0x1e covers bits 0x2, 0x4, 0x8 and 0x10. For example, after setRatio alone the flags are
        // 0x4: 0x4 & 0x11 is 0, so the resource views are skipped, and 0x4 & 0x1e is 0x4, so only
        // the margins are reapplied.
        if ((dirtyFlags & 0x1eL) != 0) {
            // The Floats are passed as stored, null when never set, in the offset, padding and
            // ratio positions, with null in the other three.
            LayoutMarginBindings.applyMargins(this.frameLayout, offset, null, padding, ratio, null, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
