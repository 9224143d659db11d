/*
 * Binds one collected-course list item: a CourseCollection set through setCourseCollection or
 * setVariable is turned into texts, visibilities, a progress value, a cover image and a tag style
 * for the views of the item layout. Setters and invalidateAll only raise bits in mDirtyFlags and
 * request a rebind, and executeBindings later takes those bits and applies everything in one pass.
 * Bit 0x1 means the course changed and bit 0x2 means a full invalidation. Any of these bits
 * rebinds all course-driven views, while the fixed styling of the root and the audio tag runs only
 * on 0x2.
 */
package com.velrevex.mod.user.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrevex.common.bean.CourseCollection;
import com.velrevex.mod.user.R;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.ColorBindings;
import app.util.DataUtils;
import com.velrevex.common.BR;

public class UserItemCollectionCourseBindingImpl extends UserItemCollectionCourseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots 12 to 15 in the array
     * that mapBindings fills, so they can still be passed to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gl_line, 12);
        sViewsWithIds.put(R.id.g_delete, 13);
        sViewsWithIds.put(R.id.v_mask, 14);
        sViewsWithIds.put(R.id.iv_delete, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final com.gcssloop.widget.RCImageView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView8;

    public UserItemCollectionCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is the number of slots in that array, indexes 0 to 15, covering every view with
        // an id or a binding expression in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public UserItemCollectionCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base constructor, so the slot indexes must
        // stay matched with it. Zero local fields means no observable is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.gcssloop.widget.RCImageView) bindings[1]
            , (com.gcssloop.widget.RCImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[14]
            );
        // Each bound view has its tag cleared once mapBindings has located it.
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.gcssloop.widget.RCImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.progressBar.setTag(null);
        this.tvPercent.setTag(null);
        this.lastResourceText.setTag(null);
        this.txtProgress.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the static styling and the course views are set even before
        // any course is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns exactly 0x2 rather than adding to the flags. Bit 0x2 alone still
                // satisfies every 0x3 check in executeBindings and also triggers the one-time
                // styling block.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in the flags means a bind is still pending. executeBindings clears the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the courseCollection id is accepted. For any other id this returns false and leaves
        // the binding unchanged. A value of the wrong type fails in the cast with
        // ClassCastException.
        if (BR.courseCollection == variableId) {
            setCourseCollection((com.velrevex.common.bean.CourseCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseCollection(@Nullable com.velrevex.common.bean.CourseCollection courseCollection) {
        this.mCourseCollection = courseCollection;
        synchronized(this) {
            // The flag is raised under the same lock that executeBindings uses to read and clear
            // the flags, so a change made during a bind is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseCollection);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset atomically. The rest of the method works only on the
        // local copy, which also collects the temporary branch bits set below.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CourseCollection courseCollection = mCourseCollection;
        long flag = (dirtyFlags & 0x3L);
        boolean courseCollectionFreeBoolean;
        boolean courseCollectionBeforeRecordBoolean;
        boolean courseCollectionPayableBoolean;
        int audioTypeVisibility;
        String validityText;
        int beforeRecordVisibility;
        String studyStateText;
        int studyProgress;
        String studyPercentText;
        String courseCollectionFormatName;
        String courseCollectionCoverUrl;
        if (flag != 0) {
            String courseCollectionValidityString;
            float courseCollectionStudyPercentFloat;
            boolean courseCollectionAudioTypeBoolean;
            // A null course gives neutral defaults: no cover, no texts from the bean, all booleans
            // false and zero progress. The derived texts below are still built from these
            // defaults.
            if (courseCollection != null) {
                courseCollectionStudyPercentFloat = courseCollection.getStudyPercent();
                courseCollectionFreeBoolean = courseCollection.isFree();
                courseCollectionAudioTypeBoolean = courseCollection.isAudioType();
                courseCollectionValidityString = courseCollection.getCourseValidity();
                courseCollectionBeforeRecordBoolean = courseCollection.hasBeforeRecord();
                courseCollectionFormatName = courseCollection.getFormatName();
                courseCollectionCoverUrl = courseCollection.getVerImg();
                courseCollectionPayableBoolean = courseCollection.isPayable();
            }
            else {
                courseCollectionValidityString = null;
                courseCollectionAudioTypeBoolean = false;
                courseCollectionFreeBoolean = false;
                courseCollectionStudyPercentFloat = 0.0f;
                courseCollectionBeforeRecordBoolean = false;
                courseCollectionFormatName = null;
                courseCollectionCoverUrl = null;
                courseCollectionPayableBoolean = false;
            }
            // mark which derived values have to be computed below
            if (flag != 0) {
                // The bits above 0x3 are local markers recording which branch applies. When the
                // course is free, 0x8 and 0x2000 are set. Otherwise 0x4 and 0x1000 are set, and
                // those two later allow the paid or VIP tag text and drawable to be looked up.
                if (courseCollectionFreeBoolean) {
                        dirtyFlags |= 0x8L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (courseCollectionAudioTypeBoolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (courseCollectionBeforeRecordBoolean) {
                        dirtyFlags |= 0x20L | 0x8000L | 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x4000L | 0x100000L;
                }
            }
            // Payable selects between bits 0x200 and 0x100 here and between 0x800 and 0x400 below.
            // Those bits are never tested again, so in practice payable acts directly through
            // courseCollectionPayableBoolean.
            if ((dirtyFlags & 0x1000L) != 0) {
                if (courseCollectionPayableBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x4L) != 0) {
                if (courseCollectionPayableBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Bit 0x80000 is set only for a payable course. It later permits reading isPaid.
            if ((dirtyFlags & 0x3L) != 0) {
                if (courseCollectionPayableBoolean) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Finished means the percent is exactly 1.0f. A value such as 0.999f still counts as
            // in progress and shows the in-progress label.
            boolean studyFinished = courseCollectionStudyPercentFloat == 1.0f;
            float studyPercent = courseCollectionStudyPercentFloat * 100.0f;
            audioTypeVisibility = courseCollectionAudioTypeBoolean ? View.VISIBLE : View.GONE;
            validityText = "课程有效期至\n" + courseCollectionValidityString;
            beforeRecordVisibility = courseCollectionBeforeRecordBoolean ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (studyFinished) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            studyStateText = studyFinished ? "已学完" : "已学习";
            // Casting to int truncates rather than rounds. For example, 0.456f times 100 gives
            // about 45.6, which becomes progress 45 and the text "45%".
            studyProgress = (int) studyPercent;
            studyPercentText = studyProgress + "%";
        }
        else {
            validityText = null;
            studyPercentText = null;
            courseCollectionFormatName = null;
            audioTypeVisibility = 0;
            courseCollectionFreeBoolean = false;
            studyProgress = 0;
            beforeRecordVisibility = 0;
            studyStateText = null;
            courseCollectionCoverUrl = null;
            courseCollectionBeforeRecordBoolean = false;
            courseCollectionPayableBoolean = false;
        }
        // The last-study date is formatted only when bit 0x200000 is set, which happens only when
        // hasBeforeRecord is true. Otherwise the value stays null until the not-studied label
        // replaces it below.
        String beforeRecordText = (dirtyFlags & 0x200000L) != 0
                ? DataUtils.formatDate(Long.valueOf(courseCollection != null ? courseCollection.getBeforeRecord() : 0L))
                : null;
        // A non-free course gets the payable drawable or the VIP drawable, depending on isPayable.
        // A free course skips this lookup and receives the free drawable further down.
        Drawable tagBackground = (dirtyFlags & 0x1000L) != 0
                ? AppCompatResources.getDrawable(this.mboundView11.getContext(),
                courseCollectionPayableBoolean ? R.drawable.user_shape_my_collections_tag_payable
                : R.drawable.user_shape_my_collections_tag_vip) : null;
        String tagText = (dirtyFlags & 0x4L) != 0 ? (courseCollectionPayableBoolean ? "付费" : "VIP") : null;
        boolean courseCollectionPaidBoolean;
        // isPaid is read only for payable courses. Every other case leaves it false, so a course
        // that is not payable can never show its validity text.
        if ((dirtyFlags & 0x80000L) != 0 && courseCollection != null) {
            courseCollectionPaidBoolean = courseCollection.isPaid();
        }
        else {
            courseCollectionPaidBoolean = false;
        }
        // The name of the last studied resource is read only when there is a study record, which
        // sets bit 0x8000.
        String beforeResourceName = (dirtyFlags & 0x8000L) != 0 && courseCollection != null
                ? courseCollection.getBeforeResourceName() : null;
        long flagAfterCompute = (dirtyFlags & 0x3L);
        int validityVisibility;
        String lastStudyText;
        if (flagAfterCompute != 0) {
            // Being free takes precedence over the payable and VIP choice for both the tag text
            // and the tag background.
            if (courseCollectionFreeBoolean) {
                tagText = "免费";
            }
            if (courseCollectionFreeBoolean) {
                tagBackground = AppCompatResources.getDrawable(this.mboundView11.getContext(),
                        R.drawable.user_shape_my_collections_tag_free);
            }
            // With no study record, the fixed prompt replaces the resource name, and the
            // not-studied label replaces the date. The views therefore never receive null for
            // these two texts while a bind of the course views is running.
            if (!courseCollectionBeforeRecordBoolean) {
                beforeResourceName = "快来开始学习吧";
            }
            if (!courseCollectionPayableBoolean) {
                courseCollectionPaidBoolean = false;
            }
            if (!courseCollectionBeforeRecordBoolean) {
                beforeRecordText = "未学习";
            }
            if (flagAfterCompute != 0) {
                if (courseCollectionPaidBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // The validity line is visible only when the course is both payable and paid. For
            // example, payable=true and paid=false gives GONE, while the tag still shows the
            // payable text and drawable.
            validityVisibility = courseCollectionPaidBoolean ? View.VISIBLE : View.GONE;
            lastStudyText = "上次学习：" + beforeRecordText;
        }
        else {
            lastStudyText = null;
            tagBackground = null;
            tagText = null;
            beforeResourceName = null;
            validityVisibility = 0;
        }
        // Every course-driven view is written together whenever bit 0x1 or bit 0x2 is set. A
        // partial change to the course still rewrites all of them.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadUrl(this.coverImage, courseCollectionCoverUrl, false);
            ViewBindingAdapter.setBackground(this.mboundView11, tagBackground);
            TextViewBindingAdapter.setText(this.mboundView11, tagText);
            this.mboundView2.setVisibility(audioTypeVisibility);
            this.mboundView3.setVisibility(validityVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, validityText);
            TextViewBindingAdapter.setText(this.mboundView4, courseCollectionFormatName);
            TextViewBindingAdapter.setText(this.mboundView5, lastStudyText);
            this.mboundView8.setVisibility(beforeRecordVisibility);
            this.progressBar.setProgress(studyProgress);
            TextViewBindingAdapter.setText(this.tvPercent, studyPercentText);
            TextViewBindingAdapter.setText(this.lastResourceText, beforeResourceName);
            TextViewBindingAdapter.setText(this.txtProgress, studyStateText);
        }
        // The root background colour, the root corner radius taken from the qb_px_8 dimension, and
        // the tag drawable on the audio icon do not depend on the course. They are applied only on
        // a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            ColorBindings.setBgColor(this.mboundView0, ColorBindings.toColorInt("#33FFFFFF"));
            ColorBindings.setCornerRadii(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.qb_px_8), 0f, 0f, 0f, 0f);
            ImageBindings.loadDrawableWithTag(this.mboundView2, AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.user_ico_yp), null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
