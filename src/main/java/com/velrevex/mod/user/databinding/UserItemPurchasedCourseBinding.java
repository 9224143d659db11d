/*
 * Abstract binding for a purchased-course item. It holds the four views that the concrete binding
 * writes to and the bindable PurchasedCourse whose values fill them. The setter is left to the
 * subclass, which stores the course and schedules a rebind.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.PurchasedCourse;

public abstract class UserItemPurchasedCourseBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView formatNameView;

  /**
   * Read once at the start of every binding pass. A null value is allowed and leaves all derived
   * flags false and all derived strings null.
   */
  @Bindable
  public PurchasedCourse mPurchasedCourse;

  public UserItemPurchasedCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCImageView coverImage, ImageView statusIcon, TextView actionButton,
      TextView formatNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.statusIcon = statusIcon;
    this.actionButton = actionButton;
    this.formatNameView = formatNameView;
  }

  /**
   * Nothing in the views changes until the rebind this triggers actually runs executeBindings.
   */
  public abstract void setPurchasedCourse(@Nullable PurchasedCourse purchasedCourse);
}
