/*
 * Base binding for the course pay screen, holding final references to its views and the bindable
 * variables set by a concrete subclass. The constructor passes the component, root and local field
 * count to ViewDataBinding, then stores the view references. Callers fill the screen through the
 * abstract setters, which a subclass implements to store each value and refresh the views.
 */
package com.velrevex.mod.pay.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.CoursePay;
import com.velrevex.mod.pay.ui.course.CoursePayViewModel;

public abstract class PayActivityCoursePayBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @Bindable
  public CoursePay mCoursePay;

  @Bindable
  public Boolean mCountDown;

  @Bindable
  public Boolean mCountVisible;

  @Bindable
  public View.OnClickListener mOnClick;

  @Bindable
  public CoursePayViewModel mViewModel;

  public PayActivityCoursePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button payButton, CheckBox firstCheckBox, CheckBox secondCheckBox,
      ConstraintLayout containerLayout, ImageButton closeButton, RCImageView coverImage,
      Group priceGroup, FrameLayout frameLayout, TextView titleText, TextView nameText,
      TextView descriptionText, TextView priceText, TextView originalPriceText,
      TextView discountText, TextView protocolText, TextView tipText, TextView countText,
      TextView titleAction, TextView actionText, TextView footerText, TextView hintText,
      View titleView, View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.containerLayout = containerLayout;
    this.closeButton = closeButton;
    this.coverImage = coverImage;
    this.priceGroup = priceGroup;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.protocolText = protocolText;
    this.tipText = tipText;
    this.countText = countText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  public abstract void setCoursePay(@Nullable CoursePay coursePay);

  /**
   * Stores the value that getCountDown later returns; null is accepted, so a caller reading it
   * back must allow for null.
   */
  public abstract void setCountDown(@Nullable Boolean isChecked);

  @Nullable
  public Boolean getCountDown() {
    return mCountDown;
  }

  public abstract void setCountVisible(@Nullable Boolean countVisible);

  public abstract void setOnClick(@Nullable View.OnClickListener listener);

  /**
   * Supplies the CoursePayViewModel the layout binds against; a null argument is accepted.
   */
  public abstract void setViewModel(@Nullable CoursePayViewModel viewModel);

  @Nullable
  public CoursePay getCoursePay() {
    return mCoursePay;
  }

  @Nullable
  public Boolean getCountVisible() {
    return mCountVisible;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @Nullable
  public CoursePayViewModel getViewModel() {
    return mViewModel;
  }
}
