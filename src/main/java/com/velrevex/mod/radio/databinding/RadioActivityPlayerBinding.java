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
  public final Button buyButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RCImageView discImage;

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
  public final SeekBar seekBar;

  @NonNull
  public final TextView catalogText;

  @NonNull
  public final TextView learnCountText;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView totalTimeText;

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
      Button buyButton, ConstraintLayout rootLayout, Guideline statusLeftGuideline,
      Guideline titleBottomGuideline, Guideline contentStartGuideline,
      Guideline statusRightGuideline, ImageView coverImage, RCImageView discImage,
      ImageView shareImage, ImageView favoriteImage, ImageView downloadImage, ImageView backImage,
      AppBarLayout headerLayout, CollapsingToolbarLayout collapseLayout,
      LinearLayout controlLayout, LinearLayout infoLayout, LinearLayout bottomLayout,
      CoordinatorLayout coordinatorLayout, SeekBar seekBar, TextView extraText,
      TextView catalogText, TextView learnCountText, TextView currentTimeText, TextView introText,
      TextView courseNameText, TextView speedText, TextView teacherText, TextView totalTimeText,
      View place1, View indicatorVideoView, ViewPager pager) {
    // ViewDataBinding is set up first with the binding component, the root view and the count of
    // observed local fields, before any view reference is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.discImage = discImage;
    this.shareImage = shareImage;
    this.favoriteImage = favoriteImage;
    this.downloadImage = downloadImage;
    this.backImage = backImage;
    this.controlLayout = controlLayout;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.seekBar = seekBar;
    this.catalogText = catalogText;
    this.learnCountText = learnCountText;
    this.currentTimeText = currentTimeText;
    this.introText = introText;
    this.courseNameText = courseNameText;
    this.speedText = speedText;
    this.teacherText = teacherText;
    this.totalTimeText = totalTimeText;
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
