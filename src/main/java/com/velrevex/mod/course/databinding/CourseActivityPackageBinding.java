/*
 * Declares the typed view handles and bindable variables for the course package screen: the
 * pay bar, course list, "more" button and fold-remark text, plus a CoursePackageViewModel and
 * a click listener. Subclasses implement the setters to store each value and schedule a rebind.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.course.ui.pkg.CoursePackageViewModel;

public abstract class CourseActivityPackageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final FocusCenterRecyclerView courseList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView foldRemarkText;

  /**
   * mViewModel and mOnClick hold whatever the setters last received and are null until a setter
   * runs.
   */
  @Bindable
  public CoursePackageViewModel mViewModel;

  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * _localFieldCount sizes the table of observed fields that the subclass watches for changes.
   */
  public CourseActivityPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPay, FocusCenterRecyclerView courseList, TextView tvMore,
      TextView foldRemarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPay = llPay;
    this.courseList = courseList;
    this.tvMore = tvMore;
    this.foldRemarkText = foldRemarkText;
  }

  public abstract void setViewModel(@Nullable CoursePackageViewModel viewModel);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
