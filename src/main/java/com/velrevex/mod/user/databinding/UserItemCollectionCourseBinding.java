/*
 * Declares the abstract binding for one collected-course list item: six views kept as final fields
 * and a single bindable CourseCollection that a subclass sets through setCourseCollection.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.CourseCollection;

public abstract class UserItemCollectionCourseBinding extends ViewDataBinding {
  @NonNull
  public final Group gDelete;

  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView lastResourceText;

  @NonNull
  public final TextView progressText;

  /**
   * The progress text under the name the binding implementation uses.
   */
  @NonNull
  public final TextView txtProgress;

  /**
   * Starts as null until setCourseCollection is called.
   */
  @Bindable
  public CourseCollection mCourseCollection;

  /**
   * Views arrive by position. coverImage and ivDelete share the RCImageView type, so swapping
   * their order still compiles but stores the wrong image in coverImage.
   */
  public UserItemCollectionCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group gDelete, Guideline guideline, RCImageView coverImage,
      RCImageView ivDelete, ProgressBar progressBar, TextView tvPercent, TextView lastResourceText,
      TextView progressText, View vMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gDelete = gDelete;
    this.coverImage = coverImage;
    this.progressBar = progressBar;
    this.tvPercent = tvPercent;
    this.lastResourceText = lastResourceText;
    this.progressText = progressText;
    this.txtProgress = progressText;
  }

  public abstract void setCourseCollection(@Nullable CourseCollection courseCollection);
}
