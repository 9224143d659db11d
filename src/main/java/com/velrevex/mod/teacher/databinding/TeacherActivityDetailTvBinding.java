/*
 * Declares the view handles and bindable variables of the TV teacher detail layout, which
 * DataBinderMapperImpl accepts for the teacher_activity_detail_tv tag. Besides the view model and
 * the follow click listener, it carries an isTv flag set through setIsTv. The constructor receives
 * the resolved views once and keeps the ones later bindings use in final fields. The three
 * abstract setters are left to the concrete subclass.
 */
package com.velrevex.mod.teacher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCImageView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.teacher.ui.detail.TeacherDetailViewModel;

public abstract class TeacherActivityDetailTvBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RCImageView bigImage;

  @NonNull
  public final FocusCenterRecyclerView courseList;

  @NonNull
  public final RecyclerView labelList;

  @Bindable
  public View.OnClickListener mFollowClickListener;

  @NonNull
  public final TextView followButton;

  @Bindable
  public TeacherDetailViewModel mViewModel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView zhichengText;

  @NonNull
  public final TextView backText;

  /**
   * A boxed Boolean, so it may be null until setIsTv is called.
   */
  @Bindable
  public Boolean mIsTv;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView jobTitleText;
  @NonNull
  public final RCImageView teacherImage;

  /**
   * The views arrive already resolved from the inflated layout. _localFieldCount is passed
   * straight to ViewDataBinding as the number of observable slots the subclass uses.
   */
  public TeacherActivityDetailTvBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, Guideline gl, RCImageView bigImage,
      FocusCenterRecyclerView courseList, RecyclerView labelList, TextView backView,
      TextView followButton, TextView nameText, TextView zhichengText, TextView backText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bigImage = bigImage;
    this.courseList = courseList;
    this.labelList = labelList;
    this.followButton = followButton;
    this.nameText = nameText;
    this.zhichengText = zhichengText;
    this.backText = backText;
    this.titleText = backText;
    this.jobTitleText = zhichengText;
    this.teacherImage = bigImage;
  }

  public abstract void setOnFollowClick(@Nullable View.OnClickListener onFollowClick);

  public abstract void setViewModel(@Nullable TeacherDetailViewModel viewModel);

  public abstract void setIsTv(@Nullable Boolean isTv);
}
