/*
 * Declares the abstract binding for a study screen: six views kept as final fields, two bindable
 * strings, three bindable visibility flags and one click listener, with abstract setters for a
 * subclass to implement. The constructor's parameter names differ from the field names, so the
 * assignments there decide which view each field refers to.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public abstract class UserFragmentStudyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btAction;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final FocusCenterRecyclerView itemList;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  public String mFirstText;

  @Bindable
  public String mSecondText;

  /**
   * The visibility flags are boxed Booleans, so each may also be null besides true and false.
   */
  @Bindable
  public Boolean mButtonVisible;

  @Bindable
  public Boolean mGroupVisible;

  @Bindable
  public Boolean mListVisible;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * Mapping by position: button becomes btAction, buttonIcon becomes ivEmpty, label becomes
   * tvClear and title becomes tvEmpty; itemList and tvManager keep their names.
   */
  public UserFragmentStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, ImageView buttonIcon, FocusCenterRecyclerView itemList, TextView label,
      TextView tvManager, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAction = button;
    this.ivEmpty = buttonIcon;
    this.itemList = itemList;
    this.tvClear = label;
    this.tvManager = tvManager;
    this.tvEmpty = title;
  }

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setButtonVisible(@Nullable Boolean buttonVisible);

  public abstract void setSecondText(@Nullable String secondText);

  public abstract void setListVisible(@Nullable Boolean listVisible);

  public abstract void setGroupVisible(@Nullable Boolean groupVisible);

  public abstract void setOnClick(@Nullable View.OnClickListener clickListener);
}
