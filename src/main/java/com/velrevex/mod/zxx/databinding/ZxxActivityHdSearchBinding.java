/*
 * Declares the view references and bindable variables for the HD search layout;
 * ZxxActivityHdSearchBindingImpl fills them in and keeps them updated. Views that have ids are
 * exposed as final fields. mVm, mCourseTotal and mTeacherTotal change only through the abstract
 * setters, so the subclass can mark what changed and schedule a rebind.
 */
package com.velrevex.mod.zxx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.mod.zxx.ui.search.HdSearchViewModel;

public abstract class ZxxActivityHdSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final Group groupHot;

  @NonNull
  public final ImageView ivClearEdit;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RadioButton rbCourseAmount;

  @NonNull
  public final RadioButton rbTeacherAmount;

  @NonNull
  public final RadioGroup radioGroupTab;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final NestedScrollView svContent;

  /**
   * Read by the subclass during executeBindings; assigning the field directly sets no dirty bit,
   * so the views would not refresh.
   */
  @Bindable
  public HdSearchViewModel mVm;

  @Bindable
  public Integer mCourseTotal;

  @Bindable
  public Integer mTeacherTotal;

  /**
   * clHot and tvHistory are accepted but stored in no field. Every view arrives already cast by
   * the subclass, in the order of its bindings array.
   */
  public ZxxActivityHdSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSearch, ConstraintLayout clHot, EditText edtSearch, Group groupHot,
      ImageView ivClearEdit, ImageView ivDelete, RadioButton rbCourseAmount, RadioButton rbTeacherAmount,
      RadioGroup radioGroupTab, RecyclerView rv, RecyclerView rvHistory, NestedScrollView svContent,
      TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.groupHot = groupHot;
    this.ivClearEdit = ivClearEdit;
    this.ivDelete = ivDelete;
    this.rbCourseAmount = rbCourseAmount;
    this.rbTeacherAmount = rbTeacherAmount;
    this.radioGroupTab = radioGroupTab;
    this.rv = rv;
    this.rvHistory = rvHistory;
    this.svContent = svContent;
  }

  /**
   * null is accepted for this total and is passed unchanged to String.format when the tab label is
   * built.
   */
  public abstract void setCourseTotal(@Nullable Integer courseTotal);

  public abstract void setTeacherTotal(@Nullable Integer teacherTotal);

  public abstract void setVm(@Nullable HdSearchViewModel vm);

  @Nullable
  public HdSearchViewModel getVm() {
    return mVm;
  }

  @Nullable
  public Integer getCourseTotal() {
    return mCourseTotal;
  }

  @Nullable
  public Integer getTeacherTotal() {
    return mTeacherTotal;
  }
}
