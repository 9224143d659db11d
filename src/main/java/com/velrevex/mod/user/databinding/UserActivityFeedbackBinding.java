/*
 * Declares the typed handle for the feedback screen. Two edit fields and six text views are fixed
 * at construction. Five bindable values (three show flags, a click listener and a title) are set
 * through abstract setters that a concrete subclass implements by storing the value and scheduling
 * a rebind. Only title has a getter, so the other bindable fields are read directly.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView submitText;

  /**
   * These are three separate nullable flags rather than one state value, so more than one can be
   * true at once, and nothing here makes them exclusive.
   */
  @Bindable
  public Boolean showLoading;

  @Bindable
  public Boolean showEmpty;

  @Bindable
  public Boolean showError;

  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public String title;

  /**
   * The bound texts under the names the binding implementation uses.
   */
  @NonNull
  public final TextView primaryActionText; // tipText

  @NonNull
  public final TextView secondaryActionText; // countText

  @NonNull
  public final TextView tertiaryActionText; // errorText

  @NonNull
  public final TextView secondaryActionHint; // titleText

  @NonNull
  public final TextView feedbackTitleText; // submitText

  /**
   * The variables as the binding implementation stores them.
   */
  @Bindable
  public Boolean mShowLoading;

  @Bindable
  public Boolean mShowEmpty;

  @Bindable
  public Boolean mShowError;

  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public String mTitle;

  public UserActivityFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText contentEdit, EditText contactEdit, TextView tipText,
      TextView countText, TextView errorText, TextView textView1, TextView hintText,
      TextView titleText, TextView submitText, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = contentEdit;
    this.contactEdit = contactEdit;
    this.tipText = tipText;
    this.countText = countText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.submitText = submitText;
    this.primaryActionText = tipText;
    this.secondaryActionText = countText;
    this.tertiaryActionText = errorText;
    this.secondaryActionHint = titleText;
    this.feedbackTitleText = submitText;
  }

  /**
   * Returns the last stored title, which is null until a setter or a direct assignment gives one.
   */
  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setShowLoading(@Nullable Boolean showLoading);

  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  public abstract void setShowError(@Nullable Boolean showError);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTitle(@Nullable String title);
}
