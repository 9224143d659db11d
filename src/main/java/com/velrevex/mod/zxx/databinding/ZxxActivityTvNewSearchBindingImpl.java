/*
 * Binds the TV search screen's views to a TvSearchViewModel2 and two nullable counts, and turns
 * three view clicks into view-model calls. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, rereads only the view-model values whose bits are set, and pushes them into the views.
 * Four LiveData slots (0–3) are observed, and bit 0x80, set by invalidateAll, forces every block
 * to run, including the one-time setup of listeners, the tips image and keywordText styling. Every
 * read and write of the flags synchronizes on this binding.
 */
package com.velrevex.mod.zxx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velrevex.mod.zxx.R;

import com.velrevex.common.BR;
import app.ui.click.PositionClickListener;
import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;

/**
 * The three PositionClickListener instances call back into onItemClick with the fixed position
 * each was created with, so one method serves every click in the layout.
 */
public class ZxxActivityTvNewSearchBindingImpl extends ZxxActivityTvNewSearchBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression; mapBindings stores them at these array
        // indices so the constructor can pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_key, 12);
        sViewsWithIds.put(R.id.v_line, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
    }

    @NonNull
    public final ConstraintLayout rootLayout3;
    @NonNull
    public final ImageView ivTips;
    @Nullable
    public final View.OnClickListener mClickCallback3;
    @Nullable
    public final View.OnClickListener mClickCallback2;
    @Nullable
    public final View.OnClickListener mClickCallback1;
    /**
     * Holds the bits listed in the flag mapping at the end of the class; the -1 initializer is
     * overwritten by invalidateAll before the constructor returns, and zero means nothing is
     * pending.
     */
    public long mDirtyFlags = -1;

    public ZxxActivityTvNewSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 15 is the size of the bindings array: indices 0–11 hold the tagged views and 12–14 the
        // id-mapped views above.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ZxxActivityTvNewSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 4 is the number of observable slots, matching the localFieldId values 0–3 that
        // executeBindings registers and onFieldChange handles.
        super(bindingComponent, root, 4
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[11]
                , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.velrevex.lib_focushandler.widget.FocusNestedScrollView) bindings[14]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[13]
        );
        // Clearing a tag removes the marker mapBindings used to locate that view.
        this.historyLayout.setTag(null);
        this.clearHistoryImage.setTag(null);
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.ivTips = (android.widget.ImageView) bindings[4];
        this.ivTips.setTag(null);
        this.courseList.setTag(null);
        // These four views do not get a null tag: each receives the text of a string resource,
        // read through the view's own resources, in place of the binding marker.
        this.rvHistory.setTag(this.rvHistory.getResources().getString(R.string.focus_ignore));
        this.clearButton.setTag(this.clearButton.getResources().getString(R.string.focus_scale));
        this.courseNumText.setTag(this.courseNumText.getResources().getString(R.string.focus_scale));
        this.deleteButton.setTag(this.deleteButton.getResources().getString(R.string.focus_scale));
        this.historyTitleText.setTag(null);
        this.keywordText.setTag(null);
        this.teacherNumText.setTag(this.teacherNumText.getResources().getString(R.string.focus_scale));
        setRootTag(root);
        // listeners
        mClickCallback3 = new PositionClickListener(this, 3);
        // The position numbers must match the cases in onItemClick; executeBindings wires 1 to
        // clearButton, 2 to deleteButton and 3 to clearHistoryImage.
        mClickCallback2 = new PositionClickListener(this, 2);
        mClickCallback1 = new PositionClickListener(this, 1);
        // Leaves only bit 0x80 set, so the first executeBindings runs every block once.
        invalidateAll();
    }

    /**
     * mViewModel is read at click time, so listeners attached once keep working after setViewModel
     * swaps the view model; with no view model, or for an unknown position, a click does nothing.
     */
    @Override
    public final void onItemClick(int position, View v) {
        boolean viewModelNonNull = false;
        switch (position) {
            case 1: {
                // localize variables for thread safety
                com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 viewModel = mViewModel;
                // viewModel != null
                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) { viewModel.deleteKeyword(true);
                }
                break;
            }
            case 2: {
                com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 viewModel = mViewModel;
                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) { viewModel.deleteKeyword(false); }
                break;
            }
            // Back image: the view model is held as a BaseSearchViewModel here and only
            // clearHistory is called on it.
            case 3: {
                // localize variables for thread safety
                com.velrevex.mod.zxx.ui.search.BaseSearchViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) { viewModel.clearHistory(); }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the 0x80 left by invalidateAll, means executeBindings still has
        // work; this layout has no included bindings to check as well.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so any other
            // bits would add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // declare; a value of the wrong type for a known id fails with a ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.zxx.ui.search.TvSearchViewModel2) variable);
        } else if (BR.courseCount == variableId) {
            setCourseCount((Integer) variable);
        } else if (BR.teacherCount == variableId) {
            setTeacherCount((Integer) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 reruns all four LiveData blocks, so slots 0–3 are re-registered on the new view
     * model's LiveData; with null, every read yields null, which hides the flagged views and
     * empties the keywordText text.
     */
    public void setViewModel(@Nullable com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls only in masks 0x9f's complement and 0xa0, so a new course count reformats
     * just the courseNumText text and rereads no view-model data.
     */
    public void setCourseCount(@Nullable Integer CourseCount) {
        this.mCourseCount = CourseCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.courseCount);
        super.requestRebind();
    }
    /**
     * Bit 0x40 matches only mask 0xc0, so only the teacherNumText text is reformatted.
     */
    public void setTeacherCount(@Nullable Integer TeacherCount) {
        this.mTeacherCount = TeacherCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.teacherCount);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the _all field id, which LiveData changes carry, marks the slot dirty; any other id
     * returns false and causes no rebind.
     */
    public final boolean onChangeSearchKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmptyFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock: bits set by a change that arrives during the pass
        // land in the cleared field and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works from one view model and
        // one pair of counts.
        com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 viewModel = mViewModel;
        java.lang.Integer courseCount = mCourseCount;
        java.lang.Integer teacherCount = mTeacherCount;
        String viewModelSearchKeyword = null;
        int viewModelShowCourseFlagViewVISIBLEViewGONE = 0;
        int viewModelShowTeacherFlagViewVISIBLEViewGONE = 0;
        int viewModelShowHistoryFlagViewVISIBLEViewGONE = 0;

        // 0x9f is the union of the four LiveData bits, the view-model bit 0x10 and the
        // full-refresh bit 0x80; if none is set, no view-model data is read.
        if ((dirtyFlags & 0x9fL) != 0) {

                // Example: a keyword change sets 0x1, and 0x1 & 0x91 is nonzero, so only this
                // block and the keywordText text update run, while the three visibility blocks are
                // skipped.
                if ((dirtyFlags & 0x91L) != 0) {
                        // read viewModel.searchKeyword
                        LiveData<String> viewModelSearchKeyword1 = null;
                        if(viewModel != null) {
                            viewModelSearchKeyword1 = viewModel.getSearchKeyword();
                        }
                        // Re-registering slot 0 on every pass keeps the observer on the current
                        // view model's LiveData; a null argument only drops the old registration.
                        updateLiveDataRegistration(0, viewModelSearchKeyword1);

                        if (viewModelSearchKeyword1 != null) {
                            // read viewModel.searchKeyword.getValue()
                            viewModelSearchKeyword = viewModelSearchKeyword1.getValue();
                        }
                }

                if ((dirtyFlags & 0x92L) != 0) {
                        // read viewModel.showCourseFlag
                        LiveData<Boolean> viewModelShowCourseFlag = null;
                        // read viewModel.showCourseFlag.getValue()
                        java.lang.Boolean viewModelShowCourseFlagGetValue1 = null;

                        if(viewModel != null) {
                            viewModelShowCourseFlag = viewModel.getShowCourseFlag();
                        }
                        updateLiveDataRegistration(1, viewModelShowCourseFlag);

                        if (viewModelShowCourseFlag != null) {
                            viewModelShowCourseFlagGetValue1 = viewModelShowCourseFlag.getValue();
                        }

                        // read ViewDataBinding.safeUnbox(viewModel.showCourseFlag.getValue())
                        boolean viewModelShowCourseFlagGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelShowCourseFlagGetValue1);
                        if(viewModelShowCourseFlagGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }

                        // safeUnbox turns a null or unset flag into false, so a missing value
                        // hides courseNumText with GONE rather than INVISIBLE.
                        viewModelShowCourseFlagViewVISIBLEViewGONE = ((viewModelShowCourseFlagGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Same pattern for slot 2, whose result sets teacherNumText's visibility.
                if ((dirtyFlags & 0x94L) != 0) {
                        // read viewModel.showTeacherFlag
                        LiveData<Boolean> viewModelShowTeacherFlag = null;
                        // read viewModel.showTeacherFlag.getValue()
                        java.lang.Boolean viewModelShowTeacherFlagGetValue1 = null;

                        if(viewModel != null) {
                            viewModelShowTeacherFlag = viewModel.getShowTeacherFlag();
                        }
                        updateLiveDataRegistration(2, viewModelShowTeacherFlag);

                        if (viewModelShowTeacherFlag != null) {
                            viewModelShowTeacherFlagGetValue1 = viewModelShowTeacherFlag.getValue();
                        }

                        // read ViewDataBinding.safeUnbox(viewModel.showTeacherFlag.getValue())
                        boolean viewModelShowTeacherFlagGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelShowTeacherFlagGetValue1);
                        if(viewModelShowTeacherFlagGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }

                        viewModelShowTeacherFlagViewVISIBLEViewGONE = ((viewModelShowTeacherFlagGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // Slot 3 drives three views at once: clearHistoryImage, rvHistory and historyTitleText share
                // this one visibility value.
                if ((dirtyFlags & 0x98L) != 0) {
                        // read viewModel.showHistoryFlag
                        LiveData<Boolean> viewModelShowHistoryFlag = null;
                        // read viewModel.showHistoryFlag.getValue()
                        java.lang.Boolean viewModelShowHistoryFlagGetValue1 = null;

                        if(viewModel != null) {
                            viewModelShowHistoryFlag = viewModel.getShowHistoryFlag();
                        }
                        updateLiveDataRegistration(3, viewModelShowHistoryFlag);

                        if (viewModelShowHistoryFlag != null) {
                            viewModelShowHistoryFlagGetValue1 = viewModelShowHistoryFlag.getValue();
                        }

                        // read ViewDataBinding.safeUnbox(viewModel.showHistoryFlag.getValue())
                        boolean viewModelShowHistoryFlagGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelShowHistoryFlagGetValue1);
                        if(viewModelShowHistoryFlagGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }

                        viewModelShowHistoryFlagViewVISIBLEViewGONE = ((viewModelShowHistoryFlagGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // read String.format(courseNumText.getResources().getString(R.string.zxx_string_course_num_d), courseCount)
        String courseCountText = (dirtyFlags & 0xa0L) != 0 ? java.lang.String.format(courseNumText.getResources().getString(R.string.zxx_string_course_num_d), courseCount) : null;
        // read String.format(teacherNumText.getResources().getString(R.string.zxx_string_teacher_num_d), teacherCount)
        String teacherCountText = (dirtyFlags & 0xc0L) != 0 ? java.lang.String.format(teacherNumText.getResources().getString(R.string.zxx_string_teacher_num_d), teacherCount) : null;

        // One-time setup, run only on the 0x80 bit: click listeners, the tips drawable, view state
        // false for historyLayout and both lists, and a fixed background color and a first corner
        // radius from R.dimen.qb_px_29 on keywordText. setViewModel does not rerun it, which is
        // fine because the listeners read mViewModel at click time.
        if ((dirtyFlags & 0x80L) != 0) {
                ViewStateBindings.setFocusableAndTouchable(this.historyLayout, false);
                this.clearHistoryImage.setOnClickListener(mClickCallback3);
                ImageBindings.loadDrawableWithTag(this.ivTips, AppCompatResources.getDrawable(this.ivTips.getContext(), R.drawable.zxx_img_tips_bottom), null);
                ViewStateBindings.setFocusableAndTouchable(this.courseList, false);
                ViewStateBindings.setFocusableAndTouchable(this.rvHistory, false);
                this.clearButton.setOnClickListener(mClickCallback1);
                this.deleteButton.setOnClickListener(mClickCallback2);
                ColorBindings.setBgColor(this.keywordText, ColorBindings.toColorInt("#33ffffff"));
                ColorBindings.setCornerRadii(this.keywordText, this.keywordText.getResources().getDimension(R.dimen.qb_px_29), 0f, 0f, 0f, 0f);
        }
        // Each apply mask equals its compute mask, so a view is touched only when its value was
        // just computed; otherwise the local still holds its default, and 0 is View.VISIBLE.
        if ((dirtyFlags & 0x98L) != 0) {
                this.clearHistoryImage.setVisibility(viewModelShowHistoryFlagViewVISIBLEViewGONE);
                this.rvHistory.setVisibility(viewModelShowHistoryFlagViewVISIBLEViewGONE);
                this.historyTitleText.setVisibility(viewModelShowHistoryFlagViewVISIBLEViewGONE);
        }
        // Runs on the initial bind or setCourseCount; the text is the course string resource
        // formatted with courseCount.
        if ((dirtyFlags & 0xa0L) != 0) {
                TextViewBindingAdapter.setText(this.courseNumText, courseCountText);
        }
        if ((dirtyFlags & 0x92L) != 0) {
                this.courseNumText.setVisibility(viewModelShowCourseFlagViewVISIBLEViewGONE);
        }
        // The search keyword is shown on keywordText, refreshed on the initial bind, a new view
        // model, or a keyword change.
        if ((dirtyFlags & 0x91L) != 0) {
                TextViewBindingAdapter.setText(this.keywordText, viewModelSearchKeyword);
        }
        // Runs on the initial bind or setTeacherCount; the text is the teacher string resource
        // formatted with teacherCount.
        if ((dirtyFlags & 0xc0L) != 0) {
                TextViewBindingAdapter.setText(this.teacherNumText, teacherCountText);
        }
        if ((dirtyFlags & 0x94L) != 0) {
                this.teacherNumText.setVisibility(viewModelShowTeacherFlagViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.searchKeyword
        flag 1 (0x2L): viewModel.showCourseFlag
        flag 2 (0x4L): viewModel.showTeacherFlag
        flag 3 (0x8L): viewModel.showHistoryFlag
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): courseCount
        flag 6 (0x40L): teacherCount
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showCourseFlag is false
        flag 9 (0x200L): viewModel.showCourseFlag is true
        flag 10 (0x400L): viewModel.showTeacherFlag is false
        flag 11 (0x800L): viewModel.showTeacherFlag is true
        flag 12 (0x1000L): viewModel.showHistoryFlag is false
        flag 13 (0x2000L): viewModel.showHistoryFlag is true
    flag mapping end*/
}
