/*
 * Declares the typed view handles and bindable variables for the course package screen: the
 * package layout, course list, buy button and fold-remark text, plus a CoursePackageViewModel and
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
  public final LinearLayout packageLayout;

  @NonNull
  public final FocusCenterRecyclerView courseList;

  @NonNull
  public final TextView buyButton;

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
      LinearLayout packageLayout, FocusCenterRecyclerView courseList, TextView buyButton,
      TextView foldRemarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageLayout = packageLayout;
    this.courseList = courseList;
    this.buyButton = buyButton;
    this.foldRemarkText = foldRemarkText;
  }

  public abstract void setViewModel(@Nullable CoursePackageViewModel viewModel);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
