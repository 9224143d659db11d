/*
 * Holds typed references to the radio player layout's views and the variables its binding
 * expressions read, on top of ViewDataBinding. The constructor receives the views once and keeps
 * the ones code uses as final fields, so they are reached without looking them up by id. The
 * course, user, paid flag and two click listeners live in @Bindable fields that change only
 * through the abstract setters, whose bodies belong to a concrete subclass.
 */
package com.velrevex.mod.radio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.gcssloop.widget.RCImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.UserInfo;

public abstract class RadioActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final Button playButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ViewPager pager;

  /**
   * These variables feed the layout's expressions; all are object types, so each holds null until
   * its setter runs.
   */
  @Bindable
  public CourseDetail mCourseDetail;

  @Bindable
  public UserInfo mUserInfo;

  /**
   * Being a boxed Boolean, mPaid can be null as a value distinct from both true and false.
   */
  @Bindable
  public Boolean mPaid;

  @Bindable
  public View.OnClickListener mOnClick;

  @Bindable
  public View.OnClickListener mOnUserClick;

  /**
   * Receives more views than it keeps: the guidelines, headerLayout, collapseLayout,
   * coordinatorLayout, extraText, place1 and indicatorVideoView are not stored and stay reachable
   * only through the root view.
   */
  public RadioActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button playButton, ConstraintLayout rootLayout, Guideline statusLeftGuideline,
      Guideline titleBottomGuideline, Guideline contentStartGuideline,
      Guideline statusRightGuideline, ImageView coverImage, RCImageView avatarImage,
      ImageView shareImage, ImageView favoriteImage, ImageView downloadImage, ImageView backImage,
      AppBarLayout headerLayout, CollapsingToolbarLayout collapseLayout,
      LinearLayout controlLayout, LinearLayout infoLayout, LinearLayout bottomLayout,
      CoordinatorLayout coordinatorLayout, SeekBar progressBar, TextView extraText,
      TextView titleText, TextView timeText, TextView durationText, TextView nameText,
      TextView priceText, TextView statusText, TextView countText, TextView descText,
      View place1, View indicatorVideoView, ViewPager pager) {
    // ViewDataBinding is set up first with the binding component, the root view and the count of
    // observed local fields, before any view reference is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.playButton = playButton;
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.downloadImage = downloadImage;
    this.backImage = backImage;
    this.controlLayout = controlLayout;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.countText = countText;
    this.descText = descText;
    this.pager = pager;
  }

  /**
   * Every setter takes null, matching the nullable fields it fills; how a new value reaches the
   * views is left to the subclass.
   */
  public abstract void setCourse(@Nullable CourseDetail course);

  public abstract void setUser(@Nullable UserInfo user);

  public abstract void setPaid(@Nullable Boolean paid);

  public abstract void setOnClick(@Nullable View.OnClickListener click);

  public abstract void setOnUserClick(@Nullable View.OnClickListener userClick);
}
