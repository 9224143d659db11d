/*
 * Fills a purchased-course list item from one PurchasedCourse: cover image, status badge, audio
 * marker, expiry and package texts, format name, and an action button whose label and background
 * switch on whether the course is overdue. setPurchasedCourse sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings snapshots and clears the flags under the lock, reads the course once,
 * derives every view value, then writes them in one batch. Bits above 0x2 are set only inside a
 * pass, to record which branch of each condition was taken.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.user.R;

import app.binding.adapters.ImageBindings;
import com.velrevex.common.BR;

public class UserItemPurchasedCourseBindingImpl extends UserItemPurchasedCourseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id, so all eight slots come from layout tags: 0 root, 1 cover, 2 audio
        // icon, 3 format name, 4 expiry text, 5 package name, 6 status icon, 7 action button.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.gcssloop.widget.RCImageView audioIcon;
    @NonNull
    public final android.widget.TextView expireTimeText;
    @NonNull
    public final android.widget.TextView packageNameText;

    public UserItemPurchasedCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserItemPurchasedCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so bindings[7] (action button) is
        // passed before bindings[3] (format name).
        super(bindingComponent, root, 0
            , (com.gcssloop.widget.RCImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Every mapped view, the superclass fields included, has its tag set to null before the
        // first pass.
        this.coverImage.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.audioIcon = (com.gcssloop.widget.RCImageView) bindings[2];
        this.audioIcon.setTag(null);
        this.expireTimeText = (android.widget.TextView) bindings[4];
        this.expireTimeText.setTag(null);
        this.packageNameText = (android.widget.TextView) bindings[5];
        this.packageNameText.setTag(null);
        this.actionButton.setTag(null);
        this.formatNameView.setTag(null);
        setRootTag(root);
        // The initial 0x2 makes the first pass run both the per-course block and the one-time
        // audio-icon drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.purchasedCourse is accepted, and a value of any other type throws
        // ClassCastException at the cast. Any other id returns false and leaves the binding
        // untouched.
        if (BR.purchasedCourse == variableId) {
            setPurchasedCourse((com.velrevex.common.bean.PurchasedCourse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchasedCourse(@Nullable com.velrevex.common.bean.PurchasedCourse PurchasedCourse) {
        this.mPurchasedCourse = PurchasedCourse;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending full invalidation (0x2) is
            // kept and the audio drawable is still set.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the property change first. requestRebind then schedules
        // executeBindings instead of running it inline.
        notifyPropertyChanged(BR.purchasedCourse);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field events never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter called during the pass sets
            // fresh bits for the next pass rather than having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable purchasedCourseIsOverDueUserItemPurchasedCourseStatusOverdueDrawableUserItemPurchasedCourseBuyDrawableUserItemPurchasedCourseStudyDrawable = null;
        android.graphics.drawable.Drawable purchasedCourseIsOverDueUserIconPurchasedOverduePurchasedCourseIsExpireUserIconPurchasedExpriseUserIconPurchasedOverdueDrawable = null;
        int purchasedCourseIsAudioTypeViewVISIBLEViewGONE = 0;
        int purchasedCourseHasCoursePackageViewVISIBLEViewGONE = 0;
        java.lang.String purchasedCourseGetCoursePackageName = null;
        com.velrevex.common.bean.PurchasedCourse purchasedCourse = mPurchasedCourse;
        java.lang.String purchasedCourseGetFormatName = null;
        java.lang.String purchasedCourseGetEndTimeStr = null;
        java.lang.String purchasedCourseGetVerImg = null;
        java.lang.String purchasedCourseCoursePackageNameText = null;
        java.lang.String purchasedCourseEndTimeText = null;
        boolean purchasedCourseHasCoursePackage = false;
        boolean purchasedCourseIsOverDue = false;
        java.lang.String purchasedCourseTextStudyPurchasedCourseTextRenew = null;
        boolean purchasedCourseIsAudioType = false;
        boolean purchasedCourseIsExpire = false;

        // Mask 0x3 means the course changed or everything was invalidated. With a null course, the
        // four booleans stay false and the strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (purchasedCourse != null) {
                    // read purchasedCourse.hasCoursePackage
                    purchasedCourseHasCoursePackage = purchasedCourse.hasCoursePackage();
                    // read purchasedCourse.getFormatName
                    purchasedCourseGetFormatName = purchasedCourse.getFormatName();
                    // read purchasedCourse.getVerImg
                    purchasedCourseGetVerImg = purchasedCourse.getVerImg();
                    // read purchasedCourse.getCoursePackageName
                    purchasedCourseGetCoursePackageName = purchasedCourse.getCoursePackageName();
                    // read purchasedCourse.isExpire
                    purchasedCourseIsExpire = purchasedCourse.isExpire();
                    // read purchasedCourse.getEndTimeStr
                    purchasedCourseGetEndTimeStr = purchasedCourse.getEndTimeStr();
                    // read purchasedCourse.isOverDue
                    purchasedCourseIsOverDue = purchasedCourse.isOverDue();
                    // read purchasedCourse.isAudioType
                    purchasedCourseIsAudioType = purchasedCourse.isAudioType();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(purchasedCourseHasCoursePackage) {
                        // These branch bits are not read again except 0x1000 (not expired), which
                        // gates the overdue-icon block below. For example, isExpire false sets
                        // 0x1000.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(purchasedCourseIsExpire) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(purchasedCourseIsOverDue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(purchasedCourseIsAudioType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                purchasedCourseHasCoursePackageViewVISIBLEViewGONE = ((purchasedCourseHasCoursePackage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Both texts are a fixed label prefix followed by the course value.
                purchasedCourseCoursePackageNameText = "所属课程包：" + purchasedCourseGetCoursePackageName;
                purchasedCourseEndTimeText = "课程有效期至：" + purchasedCourseGetEndTimeStr;
                // An overdue course gets the buy background and otherwise the study background.
                // The label on the next line switches between two fixed texts on the same
                // condition.
                purchasedCourseIsOverDueUserItemPurchasedCourseStatusOverdueDrawableUserItemPurchasedCourseBuyDrawableUserItemPurchasedCourseStudyDrawable = AppCompatResources.getDrawable(actionButton.getContext(), purchasedCourseIsOverDue ? R.drawable.user_shape_bg_item_purchased_course_buy : R.drawable.user_shape_bg_item_purchased_course_study);
                purchasedCourseTextStudyPurchasedCourseTextRenew = purchasedCourseIsOverDue ? "去续费" : "去学习";
                purchasedCourseIsAudioTypeViewVISIBLEViewGONE = ((purchasedCourseIsAudioType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a course that is not expired consults the overdue state for the status icon:
        // overdue gives the overdue icon, otherwise null.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (purchasedCourse != null) {
                    // read purchasedCourse.isOverDue
                    purchasedCourseIsOverDue = purchasedCourse.isOverDue();
                }
            if((dirtyFlags & 0x1000L) != 0) {
                if(purchasedCourseIsOverDue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                purchasedCourseIsOverDueUserIconPurchasedOverduePurchasedCourseIsExpireUserIconPurchasedExpriseUserIconPurchasedOverdueDrawable = purchasedCourseIsOverDue ? AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.user_icon_purchased_overdue) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // This runs after the block above, so expiry wins. Expired gives the expired icon
                // whatever the overdue state; not expired and overdue gives the overdue icon;
                // neither gives null.
                purchasedCourseIsOverDueUserIconPurchasedOverduePurchasedCourseIsExpireUserIconPurchasedExpriseUserIconPurchasedOverdueDrawable = purchasedCourseIsExpire ? AppCompatResources.getDrawable(statusIcon.getContext(), R.drawable.user_icon_purchased_exprise) : purchasedCourseIsOverDueUserIconPurchasedOverduePurchasedCourseIsExpireUserIconPurchasedExpriseUserIconPurchasedOverdueDrawable;
        }
        // All course-dependent views are written together. With a null course, the audio icon and
        // package name are GONE and the button shows the study label and background.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadUrl(this.coverImage, purchasedCourseGetVerImg, false);
            ImageBindings.loadDrawableWithTag(this.statusIcon, purchasedCourseIsOverDueUserIconPurchasedOverduePurchasedCourseIsExpireUserIconPurchasedExpriseUserIconPurchasedOverdueDrawable, null);
            this.audioIcon.setVisibility(purchasedCourseIsAudioTypeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireTimeText, purchasedCourseEndTimeText);
            // Visibility is set before the text, and the text is written even when the view is
            // hidden.
            this.packageNameText.setVisibility(purchasedCourseHasCoursePackageViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageNameText, purchasedCourseCoursePackageNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, purchasedCourseTextStudyPurchasedCourseTextRenew);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, purchasedCourseIsOverDueUserItemPurchasedCourseStatusOverdueDrawableUserItemPurchasedCourseBuyDrawableUserItemPurchasedCourseStudyDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.formatNameView, purchasedCourseGetFormatName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The audio icon's drawable never depends on the course, so it is loaded only on a
            // full invalidation (0x2), not on every course change.
            ImageBindings.loadDrawableWithTag(this.audioIcon, AppCompatResources.getDrawable(audioIcon.getContext(), R.drawable.user_ico_yp), null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
