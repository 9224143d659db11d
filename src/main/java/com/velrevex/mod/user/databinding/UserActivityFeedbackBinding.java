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
  public final EditText edtContact;

  @NonNull
  public final EditText edtSuggestion;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView joinHintText;

  @NonNull
  public final TextView feedbackTitleText;

  /**
   * These are three separate nullable flags rather than one state value, so more than one can be
   * true at once, and nothing here makes them exclusive.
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
      int _localFieldCount, EditText edtContact, EditText edtSuggestion, TextView tvCopy,
      TextView tvJoin, TextView tvSubmit, TextView textView1, TextView hintText,
      TextView joinHintText, TextView feedbackTitleText, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContact = edtContact;
    this.edtSuggestion = edtSuggestion;
    this.tvCopy = tvCopy;
    this.tvJoin = tvJoin;
    this.tvSubmit = tvSubmit;
    this.hintText = hintText;
    this.joinHintText = joinHintText;
    this.feedbackTitleText = feedbackTitleText;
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
