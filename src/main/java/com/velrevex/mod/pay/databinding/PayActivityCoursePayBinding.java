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
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbYearCard;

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
  public final TextView tvAgreementStart;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvYearPrice;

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
      Button payButton, CheckBox cbAgree, CheckBox cbYearCard,
      ConstraintLayout containerLayout, ImageButton closeButton, RCImageView coverImage,
      Group priceGroup, FrameLayout frameLayout, TextView tvAgreementStart, TextView tvAgreement,
      TextView tvTotal, TextView tvCount, TextView tvName,
      TextView tvOpenVip, TextView tvNotice, TextView tvPrice, TextView tvPromotion,
      TextView titleAction, TextView tvValidity, TextView tvVipPrice, TextView tvYearPrice,
      View titleView, View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.cbAgree = cbAgree;
    this.cbYearCard = cbYearCard;
    this.containerLayout = containerLayout;
    this.closeButton = closeButton;
    this.coverImage = coverImage;
    this.priceGroup = priceGroup;
    this.frameLayout = frameLayout;
    this.tvAgreementStart = tvAgreementStart;
    this.tvAgreement = tvAgreement;
    this.tvTotal = tvTotal;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvOpenVip = tvOpenVip;
    this.tvNotice = tvNotice;
    this.tvPrice = tvPrice;
    this.tvPromotion = tvPromotion;
    this.tvValidity = tvValidity;
    this.tvVipPrice = tvVipPrice;
    this.tvYearPrice = tvYearPrice;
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
