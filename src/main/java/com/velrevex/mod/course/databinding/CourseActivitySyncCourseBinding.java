/*
 * Abstract binding for a synced-course screen with five focus-handling lists, four text labels and
 * a filter-panel layout. Its bound values are a click listener, four ChainTag tags, the selected
 * tab, position, count, and expanded and finished flags. The subclass locates the views and passes
 * them to the constructor, which keeps them in final fields. The abstract setters write the bound
 * values into public boxed @Bindable fields, so each may be null until set, and getters exist only
 * for the title, chapter, course and stage tags and the finished flag.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.bean.ChainTag;
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public abstract class CourseActivitySyncCourseBinding extends ViewDataBinding {

  @Bindable public View.OnClickListener mClickListener;
  @Bindable public ChainTag mTitleTag;
  @Bindable public ChainTag mChapterTag;
  @Bindable public ChainTag mCourseTag;
  @Bindable public ChainTag mStageTag;
  /**
   * These boxed Integer and Boolean fields read back as null, not 0 or false, until a value is
   * stored.
   */
  @Bindable public Integer mSelectedTab;
  @Bindable public Integer mPosition;
  @Bindable public Integer mCount;
  @Bindable public Boolean mExpanded;
  @Bindable public Boolean mFinished;

  @NonNull
  public final ConstraintLayout layoutFilter;

  @NonNull
  public final BetterRecyclerView rvCourse;

  @NonNull
  public final FocusCenterRecyclerView rvGrade;

  @NonNull
  public final FocusCenterRecyclerView rvPublish;

  @NonNull
  public final FocusCenterRecyclerView rvSubject;

  @NonNull
  public final BetterRecyclerView rvYear;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final TextView courseText;

  /**
   * The super call runs first so the base class holds the root and local field count before any
   * view field is assigned, and each final view field is then assigned exactly once.
   */
  public CourseActivitySyncCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, ConstraintLayout layoutFilter,
      BetterRecyclerView rvCourse, FocusCenterRecyclerView rvGrade,
      FocusCenterRecyclerView rvPublish, FocusCenterRecyclerView rvSubject,
      BetterRecyclerView rvYear, TextView titleText, TextView chapterText,
      TextView stageText, TextView stageLabelText, TextView courseText, TextView courseLabelText,
      View courseTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFilter = layoutFilter;
    this.rvCourse = rvCourse;
    this.rvGrade = rvGrade;
    this.rvPublish = rvPublish;
    this.rvSubject = rvSubject;
    this.rvYear = rvYear;
    this.titleText = titleText;
    this.chapterText = chapterText;
    this.stageText = stageText;
    this.courseText = courseText;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener clickListener);

  public abstract void setSelectedTab(@Nullable Integer selectedTab);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setExpanded(@Nullable Boolean expanded);

  public abstract void setTitleTag(@Nullable ChainTag titleTag);

  /**
   * Returns the held tag reference directly, so the caller shares the same instance as the
   * binding.
   */
  @Nullable
  public ChainTag getTitleTag() {
    return mTitleTag;
  }

  public abstract void setFinished(@Nullable Boolean finished);

  /**
   * Returns the boxed field as is, so a caller that unboxes it must handle null when nothing has
   * been stored.
   */
  @Nullable
  public Boolean getFinished() {
    return mFinished;
  }

  public abstract void setCourseTag(@Nullable ChainTag courseTag);

  @Nullable
  public ChainTag getCourseTag() {
    return mCourseTag;
  }

  public abstract void setStageTag(@Nullable ChainTag stageTag);

  @Nullable
  public ChainTag getStageTag() {
    return mStageTag;
  }

  public abstract void setChapterTag(@Nullable ChainTag chapterTag);

  @Nullable
  public ChainTag getChapterTag() {
    return mChapterTag;
  }
}
