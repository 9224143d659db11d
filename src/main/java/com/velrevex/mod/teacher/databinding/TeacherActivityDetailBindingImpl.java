/*
 * Binds a TeacherDetailViewModel to the phone teacher detail screen. The follow state and the
 * teacher detail are observed as LiveData, and their values are written into the texts, the image
 * and the label list. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, reads the view model again and
 * updates only the views whose inputs changed. Fixed styling is applied once, on the pass
 * triggered by invalidateAll in the constructor, and follow clicks go through one listener that
 * looks up the current callback at click time.
 */
package com.velrevex.mod.teacher.databinding;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velrevex.common.bean.TeacherDetail;
import com.velrevex.mod.teacher.R;
import com.velrevex.mod.teacher.ui.detail.TeacherDetailViewModel;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.LayoutMarginBindings;
import app.binding.adapters.ViewStateBindings;
import app.util.ListUtils;
import com.velrevex.common.BR;
import app.ui.position.PositionClickListener;

import java.util.List;

public class TeacherActivityDetailBindingImpl extends TeacherActivityDetailBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_u, 13);
        sViewsWithIds.put(R.id.tv_text, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView backView;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView courseCountText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.TextView zhichengText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener followClickListener2;

    public TeacherActivityDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 15-slot array that the next
        // constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public TeacherActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for the follow state and 1 for the
        // detail, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.gcssloop.widget.RCImageView) bindings[5]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Each bound view's tag only marked it for mapBindings, so it is cleared once the view has
        // been picked up.
        this.bigImage.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.backView = (android.widget.TextView) bindings[1];
        this.backView.setTag(null);
        this.contentText = (android.widget.TextView) bindings[10];
        this.contentText.setTag(null);
        this.courseCountText = (android.widget.TextView) bindings[11];
        this.courseCountText.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.zhichengText = (android.widget.TextView) bindings[8];
        this.zhichengText.setTag(null);
        this.courseList.setTag(null);
        this.labelList.setTag(null);
        this.scrollView.setTag(null);
        this.followButton.setTag(null);
        this.nameText.setTag(null);
        this.followLayout.setTag(null);
        // setRootTag ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        this.followClickListener2 = new PositionClickListener(this, 1);
        // Sets only the 0x10 bit. The first executeBindings therefore runs the one-time styling
        // block, and because 0x10 is in every mask it also loads the follow and detail data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced; nothing is lost
                // because 0x10 already forces every group to rebind.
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
        // Returns false for an id this layout does not declare, so the caller knows the variable
        // was ignored. A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.velrevex.mod.teacher.ui.detail.TeacherDetailViewModel) variable);
        }
        else if (BR.onFollowClick == variableId) {
            setOnFollowClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.mod.teacher.ui.detail.TeacherDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the follow mask 0x15 and the detail mask 0x16, so a new view model
            // causes both LiveData sources to be read and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnFollowClick(@Nullable android.view.View.OnClickListener OnFollowClick) {
        this.followClickListener = OnFollowClick;
        synchronized(this) {
            // 0x8 is in none of the masks tested in executeBindings. The listener is read at click
            // time, so the rebind requested here changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onFollowClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the follow state and
        // 1 is the detail. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowedData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDetailData((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.TeacherDetail>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFollowedData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowedData, int fieldId) {
        // Only BR._all marks the follow group dirty, and returning true tells the base class a
        // rebind is needed. Any other id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDetailData(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.TeacherDetail> ViewModelDetailData, int fieldId) {
        // Same rule as the follow handler, but it sets bit 0x2 so that only the detail views are
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherDetailViewModel viewModel = this.viewModel;
        List<String> labels = null;
        String name = null;
        String content;
        String zhicheng;
        String bigimg;
        int labelListVisibility;
        String followText;
        String courseTotalText;
        // 0x17 covers every input that feeds a computed value. When none of those bits is set, the
        // locals keep their defaults, and the blocks below that would use them are skipped by
        // their own masks.
        if ((dirtyFlags & 0x17L) != 0) {
            // For example, after setViewModel only 0x4 is set; 0x4 & 0x15 is nonzero, so the
            // follow data is fetched again.
            long followDirtyFlags = dirtyFlags & 0x15L;
            if (followDirtyFlags != 0) {
                LiveData<Boolean> followData = viewModel != null ? viewModel.getFollowData() : null;
                // Registering on every pass moves the observer from an old LiveData to the one the
                // current view model returns, or drops it when the view model is null.
                updateLiveDataRegistration(0, followData);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData shows the not-followed text.
                boolean followed = ViewDataBinding.safeUnbox(followData != null ? followData.getValue() : null);
                if (followDirtyFlags != 0) {
                    dirtyFlags |= followed ? 0x40L : 0x20L;
                }
                followText = followed ? "\u5df2\u5173\u6ce8" : "+ \u5173\u6ce8";
            } else {
                followText = null;
            }
            long detailDirtyFlags = dirtyFlags & 0x16L;
            if (detailDirtyFlags != 0) {
                LiveData<TeacherDetail> detailData = viewModel != null ? viewModel.getDetailData() : null;
                updateLiveDataRegistration(1, detailData);
                // A null view model, LiveData or value all lead to the else branch, which blanks
                // the texts and image and uses a course count of 0.
                TeacherDetail detail = detailData != null ? detailData.getValue() : null;
                int courseTotal;
                if (detail != null) {
                    labels = detail.getLabels();
                    content = detail.getContent();
                    zhicheng = detail.getZhicheng();
                    name = detail.getName();
                    courseTotal = detail.getCourseTotal();
                    bigimg = detail.getBigimg();
                } else {
                    bigimg = null;
                    content = null;
                    zhicheng = null;
                    name = null;
                    courseTotal = 0;
                }
                boolean labelsEmpty = ListUtils.isEmpty(labels);
                // The count is placed between a fixed prefix and a fixed suffix; with courseTotal
                // 12, the prefix string gets 12 appended before the suffix is added.
                String courseTotalPrefix = "\u5171" + courseTotal;
                if (detailDirtyFlags != 0) {
                    dirtyFlags |= labelsEmpty ? 0x400L : 0x200L;
                }
                // the label list is hidden when there are no labels
                labelListVisibility = labelsEmpty ? View.GONE : View.VISIBLE;
                courseTotalText = courseTotalPrefix + "\u95e8\u8bfe\u7a0b";
            } else {
                // These defaults are never written to views: the detail views are only updated
                // under mask 0x16, which is the same condition that skipped this block.
                bigimg = null;
                courseTotalText = null;
                content = null;
                zhicheng = null;
                labelListVisibility = 0;
            }
        } else {
            bigimg = null;
            courseTotalText = null;
            followText = null;
            content = null;
            zhicheng = null;
            labelListVisibility = 0;
        }
        long initialDirtyFlags = dirtyFlags & 0x10L;
        if (initialDirtyFlags != 0) {
            boolean isTv = this.backView.getResources().getBoolean(R.bool.is_tv);
            if (initialDirtyFlags != 0) {
                dirtyFlags |= isTv ? 0x100L : 0x80L;
            }
        }
        // Runs for 0x2, 0x4 or 0x10, so a change to the follow state alone (0x1) leaves the detail
        // views untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            ImageBindings.loadTeacherPortrait(this.bigImage, bigimg, false);
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.courseCountText, courseTotalText);
            TextViewBindingAdapter.setText(this.zhichengText, zhicheng);
            this.labelList.setVisibility(labelListVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // One-time styling, run only on the invalidateAll pass. It depends on no bindable
        // variable, so later setter calls never repeat it.
        if ((dirtyFlags & 0x10L) != 0) {
            TextView backView = this.backView;
            Resources resources;
            int marginRes;
            // The is_tv boolean resource picks the dimension used as the back view's first margin
            // value: qb_px_48 on TV and qb_px_90 otherwise.
            if (backView.getResources().getBoolean(R.bool.is_tv)) {
                resources = this.backView.getResources();
                marginRes = R.dimen.qb_px_48;
            } else {
                resources = this.backView.getResources();
                marginRes = R.dimen.qb_px_90;
            }
            LayoutMarginBindings.applyMargins(backView, resources.getDimension(marginRes), null, null, null, null, null);
            ViewStateBindings.setFocusableAndTouchable(this.headerLayout, false);
            ViewStateBindings.setFocusableAndTouchable(this.courseList, false);
            ViewStateBindings.setFocusableAndTouchable(this.labelList, false);
            ViewStateBindings.setFocusableAndTouchable(this.scrollView, false);
            ColorBindings.setBgColor(this.followButton, ColorBindings.toColorInt("#FFFF4A7A"));
            // The fixed listener is attached only here; a callback swapped in later through
            // setOnFollowClick is picked up without touching the button.
            this.followButton.setOnClickListener(this.followClickListener2);
            TextView followButton = this.followButton;
            float followButtonRadius = followButton.getResources().getDimension(R.dimen.qb_px_13);
            Resources followButtonResources = this.followButton.getResources();
            int smallRadiusRes = R.dimen.qb_px_8;
            // Both radii are read from dimension resources through the button's own resources;
            // qb_px_8 is reused below for the follow layout.
            ColorBindings.setCornerRadii(followButton, 0.0F, followButtonRadius, 0.0F, 0.0F, followButtonResources.getDimension(smallRadiusRes));
            ColorBindings.setBgColor(this.followLayout, ColorBindings.toColorInt("#21FFFFFF"));
            ViewStateBindings.setFocusableAndTouchable(this.followLayout, false);
            ViewGroup followLayout = this.followLayout;
            ColorBindings.setCornerRadii(followLayout, followLayout.getResources().getDimension(smallRadiusRes), 0.0F, 0.0F, 0.0F, 0.0F);
        }
        // Mask 0x15: the follow text is rewritten after a follow-state, view model or full change,
        // but never after a change to the detail alone.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.followButton, followText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener followClickListener = this.followClickListener;
        boolean followClickListenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing.
        followClickListenerJavaLangObjectNull = (followClickListener) != (null);
        if (followClickListenerJavaLangObjectNull) {


            // The position argument is not checked, because this binding creates only one position
            // listener.
            followClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flags: 0x1 follow state, 0x2 teacher detail, 0x4 view model, 0x8 follow click listener, 0x10 one-time bindings
    public long mDirtyFlags = -1L;
}
