/*
 * Declares the view handles and bindable variables of the phone teacher detail layout and leaves
 * the setters to a concrete subclass that resolves the views and rebinds them. The constructor
 * receives the resolved views once and keeps the ones later bindings write to in final fields. The
 * view model and the follow click listener are the two mutable inputs, set through setViewModel
 * and setOnFollowClick.
 */
package com.velrevex.mod.teacher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCImageView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.teacher.ui.detail.TeacherDetailViewModel;

public abstract class TeacherActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView bigImage;

  @NonNull
  public final FocusCenterRecyclerView courseList;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Read when the follow button is clicked rather than copied into the view, so replacing it takes
   * effect on the next click.
   */
  @Bindable
  public View.OnClickListener followClickListener;

  @NonNull
  public final TextView followButton;

  @Bindable
  public TeacherDetailViewModel viewModel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout followLayout;

  /**
   * _localFieldCount is the number of observable sources the subclass registers; the detail
   * implementation passes 2.
   */
  public TeacherActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline gl, RCImageView bigImage, FocusCenterRecyclerView courseList, RecyclerView labelList,
      NestedScrollView scrollView, TextView followButton, TextView nameText, TextView tvText,
      ConstraintLayout followLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigImage = bigImage;
    this.courseList = courseList;
    this.labelList = labelList;
    this.scrollView = scrollView;
    this.followButton = followButton;
    this.nameText = nameText;
    this.followLayout = followLayout;
  }

  public abstract void setOnFollowClick(@Nullable View.OnClickListener onFollowClick);

  public abstract void setViewModel(@Nullable TeacherDetailViewModel viewModel);
}
