/*
 * The BindingImpl of course_activity_sync_course (not in the first commit): finds its views by id, stores the bound
 * values and asks for a rebind, and writes them to the title bar, the filter panel's height and the grid's offset.
 */
package com.velrevex.mod.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velrevex.common.BR;
import com.velrevex.mod.course.R;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.velrevex.common.bean.ChainTag;
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

/**
 * Binds the sync course screen's header and filter layout. The constructor collects 15 view slots,
 * with no includes, passes them to the superclass and invalidates. Each setter stores its
 * variable, sets bit 0x1 and schedules a rebind, and no fields are observed. If any bit was set,
 * executeBindings attaches the click listener to the title and writes the names of three tags, the
 * filter height and the grid offset from the stored values.
 */
public class CourseActivitySyncCourseBindingImpl extends CourseActivitySyncCourseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings binds no child layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, 1 to 14; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_guideline, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.first_list, 3);
        sViewsWithIds.put(R.id.second_list, 4);
        sViewsWithIds.put(R.id.third_list, 5);
        sViewsWithIds.put(R.id.fourth_list, 6);
        sViewsWithIds.put(R.id.fifth_list, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.chapter_text, 9);
        sViewsWithIds.put(R.id.stage_text, 10);
        sViewsWithIds.put(R.id.stage_label_text, 11);
        sViewsWithIds.put(R.id.course_text, 12);
        sViewsWithIds.put(R.id.course_label_text, 13);
        sViewsWithIds.put(R.id.course_tab, 14);
    }
    // bit set of the bindings that still have to be re-evaluated
    public long mDirtyFlags = -1L;

    /**
     * 15 is the size of the bindings array, the root plus the 14 views found by id.
     */
    public CourseActivitySyncCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The cast for each slot must match what sViewsWithIds placed there, or construction fails
     * with ClassCastException.
     */
    public CourseActivitySyncCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields; onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Guideline) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (BetterRecyclerView) bindings[3]
            , (FocusCenterRecyclerView) bindings[4]
            , (FocusCenterRecyclerView) bindings[5]
            , (FocusCenterRecyclerView) bindings[6]
            , (BetterRecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass so the listener and tag texts are written from whatever values are
        // set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes the next executeBindings do its full write.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The bits are read under the same lock that the setters and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps BR ids to typed setters. BR.clickListener goes to setOnClick, a value of the wrong
        // type throws ClassCastException, and ids not listed return false.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (BR.selectedTab == variableId) {
            setSelectedTab((Integer) variable);
        }
        else if (BR.position == variableId) {
            // setPosition and setCount receive an Integer, which may be null; executeBindings then
            // leaves the view's current value alone.
            setPosition((Integer) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (BR.titleTag == variableId) {
            setTitleTag((ChainTag) variable);
        }
        else if (BR.finished == variableId) {
            setFinished((Boolean) variable);
        }
        else if (BR.courseTag == variableId) {
            setCourseTag((ChainTag) variable);
        }
        else if (BR.stageTag == variableId) {
            setStageTag((ChainTag) variable);
        }
        else if (BR.chapterTag == variableId) {
            setChapterTag((ChainTag) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener clickListener) {
        // Every setter follows the same steps: store the value, set bit 0x1, announce the change
        // and schedule a pass.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setSelectedTab(@Nullable Integer selectedTab) {
        // Stored and announced like the others, but executeBindings does not read mSelectedTab.
        this.mSelectedTab = selectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedTab);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.mPosition = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.mExpanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setTitleTag(@Nullable ChainTag titleTag) {
        this.mTitleTag = titleTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.titleTag);
        super.requestRebind();
    }

    @Override
    public void setFinished(@Nullable Boolean finished) {
        this.mFinished = finished;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.finished);
        super.requestRebind();
    }

    @Override
    public void setCourseTag(@Nullable ChainTag courseTag) {
        this.mCourseTag = courseTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseTag);
        super.requestRebind();
    }

    @Override
    public void setStageTag(@Nullable ChainTag stageTag) {
        this.mStageTag = stageTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.stageTag);
        super.requestRebind();
    }

    @Override
    public void setChapterTag(@Nullable ChainTag chapterTag) {
        this.mChapterTag = chapterTag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chapterTag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to report.
        return false;
    }

    /**
     * The title takes the click listener; the title bar shows the chosen subject, edition and year;
     * the filter panel is as high as the bound count, and the grid is moved down by the bound
     * position.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // An empty set of bits means no setter or invalidation ran since the last pass, so there
        // is nothing to write.
        if (dirtyFlags == 0) {
            return;
        }
        // A null mClickListener clears the title's click listener.
        this.titleText.setOnClickListener(mClickListener);
        // A null tag gives null text; the next two lines do the same for the course and chapter
        // tags.
        TextViewBindingAdapter.setText(this.stageText, mStageTag != null ? mStageTag.getAutoName() : null);
        TextViewBindingAdapter.setText(this.courseText, mCourseTag != null ? mCourseTag.getAutoName() : null);
        TextViewBindingAdapter.setText(this.chapterText, mChapterTag != null ? mChapterTag.getAutoName() : null);
        // A null count leaves the filter's height as it was; it is not reset. Example: a count of
        // 300 sets the height to 300 pixels.
        if (mCount != null) {
            ViewGroup.LayoutParams params = this.layoutFilter.getLayoutParams();
            params.height = mCount;
            // The params are set back on the view so the new height is applied.
            this.layoutFilter.setLayoutParams(params);
        }
        // A null position keeps the grid's last offset.
        if (mPosition != null) {
            // The Integer is unboxed and widened to float. Example: a position of 120 moves the
            // grid down 120 pixels from its laid-out place, while a negative value moves it up.
            this.rvCourse.setTranslationY(mPosition);
        }
    }
}
