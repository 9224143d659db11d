/*
 * Binds a teacher detail screen to a TeacherDetailViewModel, an isTv flag and a follow-click
 * listener. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, reads the view model's
 * follow-state and detail LiveData, and pushes text, image, visibility and fixed styling onto the
 * views. Follow-button clicks go through mCallback5 into onPositionClick, which hands them to the
 * follow listener stored at that moment. The two LiveData sources are tracked as local fields 0
 * and 1, which matches the count of 2 passed to the superclass.
 */
package com.velrevex.mod.teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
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
import com.velrevex.common.BR;
import app.ui.position.PositionClickListener;
import app.util.ListUtils;

import java.util.List;

public class TeacherActivityDetailTvBindingImpl extends TeacherActivityDetailTvBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.velrevex.mod.teacher.R.id.gl_u, 11);
        sViewsWithIds.put(com.velrevex.mod.teacher.R.id.tv_course, 12);
    }

    /**
     * Pending-change bits: 0x1 follow-state LiveData, 0x2 detail LiveData, 0x4 view model, 0x10
     * follow listener, 0x20 isTv and 0x40 full refresh. The field starts at -1 so every bit counts
     * as pending until the constructor's invalidateAll narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView8;
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView9;
    /**
     * Created once in the constructor and attached to the follow button on every full refresh.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public TeacherActivityDetailTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The bindings array has 13 slots, 0 to 12: the tagged views plus the two id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public TeacherActivityDetailTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (com.gcssloop.widget.RCImageView) bindings[3]
                , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find each view.
        this.titleText.setTag(null);
        this.courseList.setTag(null);
        this.followButton.setTag(null);
        this.labelList.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView8 = (android.widget.TextView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (android.widget.TextView) bindings[9];
        mboundView9.setTag(null);
        this.jobTitleText.setTag(null);
        this.teacherImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings pass, so the initial
        // styling and values get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x40 is in every mask tested by
                // executeBindings and this one bit already makes every block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that no block of executeBindings
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are compared in turn. An unknown id leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.teacher.ui.detail.TeacherDetailViewModel) variable);
        }
        else if (BR.courseCount == variableId) {
            setCourseCount((java.lang.Integer) variable);
        }
        else if (BR.followClickListener == variableId) {
            setOnFollowClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.isTv == variableId) {
            setIsTv((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseCount(@Nullable java.lang.Integer CourseCount) {
    }
    @Override
    public void setViewModel(@Nullable com.velrevex.mod.teacher.ui.detail.TeacherDetailViewModel ViewModel) {
        // The field is written before the bit is set, so a rebind that sees 0x4 also sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks 0x45 and 0x46, so a new view model makes the next pass re-read
            // both LiveData sources and move both observer registrations to the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setIsTv(@Nullable java.lang.Boolean IsTv) {
        this.mIsTv = IsTv;
        synchronized(this) {
            // 0x20 is tested only through mask 0x60, so a new value changes only the visibility of
            // rootLayout and titleText.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isTv);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for follow state, 1 for
        // detail. Returning true tells the caller a rebind is needed. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFollowState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.TeacherDetail>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFollowState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFollowState, int fieldId) {
        // Only a whole-object change (BR._all) marks follow state dirty. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.TeacherDetail> ViewModelDetail, int fieldId) {
        // Same rule as follow state, but it sets bit 0x2. That bit lands in mask 0x46 and
        // refreshes every detail-driven view.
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
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherDetailViewModel viewModel = mViewModel;
        java.lang.Boolean isTv = mIsTv;
        List<String> viewModelDetailLabels = null;
        String viewModelDetailName = null;
        String viewModelDetailContent = null;
        String viewModelDetailZhicheng = null;
        String viewModelDetailBigimg = null;
        String followButtonText = null;
        String courseCountText = null;
        int labelListVisibility = 0;
        int isTvVisibility = 0;

        // 0x47 covers follow state, detail, view model and full refresh, which are the only
        // changes that need the view model read.
        if ((dirtyFlags & 0x47L) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                LiveData<Boolean> viewModelFollowState = null;
                if (viewModel != null) {
                    // read viewModel.followState
                    viewModelFollowState = viewModel.getFollowData();
                }
                // Registering under id 0 observes this LiveData and routes its changes to
                // onFieldChange. Passing null when there is no view model drops any earlier
                // registration.
                updateLiveDataRegistration(0, viewModelFollowState);
                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // shows the not-followed label until a state arrives.
                boolean followed = ViewDataBinding.safeUnbox(viewModelFollowState != null ? viewModelFollowState.getValue() : null);
                if((dirtyFlags & 0x45L) != 0) {
                    if(followed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Picks one of two fixed labels depending on followed.
                followButtonText = followed ? "\u5df2\u5173\u6ce8" : "+ \u5173\u6ce8";
            }
            if ((dirtyFlags & 0x46L) != 0) {
                LiveData<TeacherDetail> viewModelDetail = null;
                TeacherDetail viewModelDetailGetValue = null;
                // These defaults stay when the model, its LiveData or its value is null: the
                // strings stay null and the course count stays 0.
                int viewModelDetailCourseTotal = 0;

                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetailData();
                    }
                    // Id 1 routes detail changes to onChangeViewModelDetail through onFieldChange.
                    updateLiveDataRegistration(1, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.detail.getValue()
                        viewModelDetailGetValue = viewModelDetail.getValue();
                    }


                    if (viewModelDetailGetValue != null) {
                        // read viewModel.detail.getValue().getLabels()
                        viewModelDetailLabels = viewModelDetailGetValue.getLabels();
                        // read viewModel.detail.getValue().getContent()
                        viewModelDetailContent = viewModelDetailGetValue.getContent();
                        // read viewModel.detail.getValue().getZhicheng()
                        viewModelDetailZhicheng = viewModelDetailGetValue.getZhicheng();
                        // read viewModel.detail.getValue().getName()
                        viewModelDetailName = viewModelDetailGetValue.getName();
                        // read viewModel.detail.getValue().getCourseTotal()
                        viewModelDetailCourseTotal = viewModelDetailGetValue.getCourseTotal();
                        // read viewModel.detail.getValue().getBigimg()
                        viewModelDetailBigimg = viewModelDetailGetValue.getBigimg();
                    }
                // Labels may still be null here when no detail value exists.
                boolean labelsEmpty = ListUtils.isEmpty(viewModelDetailLabels);
                if((dirtyFlags & 0x46L) != 0) {
                    if(labelsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read ListUtils.isEmpty(viewModel.detail.getValue().getLabels()) ? View.GONE : View.VISIBLE
                    labelListVisibility = labelsEmpty ? View.GONE : View.VISIBLE;
                    // Example: a course total of 5 gives the fixed prefix, then "5", then the
                    // fixed suffix. With no detail value the number shown is 0.
                    courseCountText = "\u5171" + viewModelDetailCourseTotal + "\u95e8\u8bfe\u7a0b";
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            boolean titleTextIsTv = this.titleText.getResources().getBoolean(R.bool.is_tv);
            if((dirtyFlags & 0x40L) != 0) {
                if(titleTextIsTv) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
                // A null isTv unboxes to false, so rootLayout and titleText stay GONE until isTv
                // is set to true.
                boolean isTvValue = ViewDataBinding.safeUnbox(isTv);
            if((dirtyFlags & 0x60L) != 0) {
                if(isTvValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read isTv ? View.VISIBLE : View.GONE
                isTvVisibility = isTvValue ? View.VISIBLE : View.GONE;
        }
        // Runs only on a full refresh. It applies the fixed colours, corner radii, disabled focus,
        // the click listener and the title margin, none of which depend on a variable, so later
        // setter calls do not reapply them.
        if ((dirtyFlags & 0x40L) != 0) {
            ColorBindings.setBgColor(this.rootLayout, ColorBindings.toColorInt("#21FFFFFF"));
            ColorBindings.setCornerRadii(this.rootLayout, this.rootLayout.getResources().getDimension(R.dimen.qb_px_8), 0.0F, 0.0F, 0.0F, 0.0F);
            ViewStateBindings.setFocusableAndTouchable(this.mboundView0, false);
            ViewStateBindings.setFocusableAndTouchable(this.courseList, false);
            ViewStateBindings.setFocusableAndTouchable(this.labelList, false);
            ColorBindings.setBgColor(this.followButton, ColorBindings.toColorInt("#FFFF4A7A"));
            this.followButton.setOnClickListener(mCallback5);
            ColorBindings.setCornerRadii(this.followButton, 0.0F, this.followButton.getResources().getDimension(R.dimen.qb_px_13), 0.0F, 0.0F, this.followButton.getResources().getDimension(R.dimen.qb_px_8));
            // The first margin argument is qb_px_48 where the is_tv resource is true and qb_px_90
            // otherwise. The other margins are passed as null.
            LayoutMarginBindings.applyMargins(this.titleText, this.titleText.getResources().getBoolean(R.bool.is_tv) ? this.titleText.getResources().getDimension(R.dimen.qb_px_48) : this.titleText.getResources().getDimension(R.dimen.qb_px_90), null, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Both views share one visibility taken from isTv.
            this.rootLayout.setVisibility(isTvVisibility);
            this.titleText.setVisibility(isTvVisibility);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Every detail-driven view is updated together whenever the detail, view-model or
            // full-refresh bit is set. Null strings and the null image URL go straight to the
            // adapters.
            ImageBindings.loadTeacherPortrait(this.teacherImage, viewModelDetailBigimg, false);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelDetailContent);
            TextViewBindingAdapter.setText(this.mboundView9, courseCountText);
            this.labelList.setVisibility(labelListVisibility);
            TextViewBindingAdapter.setText(this.jobTitleText, viewModelDetailZhicheng);
            TextViewBindingAdapter.setText(this.nameText, viewModelDetailName);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Follow-button text is refreshed only on follow-state, view-model or full-refresh
            // changes, never on detail changes.
            TextViewBindingAdapter.setText(this.followButton, followButtonText);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int position, View callbackArg_0) {
        // followClickListener != null
        boolean followClickListenerJavaLangObjectNull = false;
        // followClickListener
        android.view.View.OnClickListener followClickListener = mFollowClickListener;



        // The listener is read at click time, so a replacement takes effect without a rebind. The
        // position is ignored, and nothing happens when no listener is set.
        followClickListenerJavaLangObjectNull = (followClickListener) != (null);
        if (followClickListenerJavaLangObjectNull) {
            followClickListener.onClick(callbackArg_0);
        }
    }
    @Override
    public void setOnFollowClick(@Nullable android.view.View.OnClickListener FollowClickListener) {
        // The 0x10 bit only marks bindings as pending. The new listener is used on the next click
        // because onPositionClick reads this field.
        this.mFollowClickListener = FollowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.followClickListener);
        super.requestRebind();
    }
}
