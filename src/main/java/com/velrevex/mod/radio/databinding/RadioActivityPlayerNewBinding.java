/*
 * Typed view references and bindable variables of radio_activity_player_new, the audio player
 * screen: the transport buttons, progress bar and time labels, the disc cover, course texts, the
 * buy, VIP, collect and package buttons, and the catalog container. The setters are implemented by
 * RadioActivityPlayerNewBindingImpl.
 */
package com.velrevex.mod.radio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.UserInfo;

public abstract class RadioActivityPlayerNewBinding extends ViewDataBinding {
  /** btn_course: the course package button. */
  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final ConstraintLayout clInfo;

  /** The root layout; the blurred cover is its background. */
  @NonNull
  public final ConstraintLayout clContent;

  /** fl_content: holds the catalog fragment. */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Guideline glButton;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final Guideline glTime;

  @NonNull
  public final Guideline glTopButton;

  /** iv_cover: the rotating disc. */
  @NonNull
  public final RCImageView discImage;

  /** iv_last: previous chapter. */
  @NonNull
  public final ImageView prevButton;

  /** iv_next: next chapter. */
  @NonNull
  public final ImageView nextButton;

  /** iv_play: play and pause. */
  @NonNull
  public final ImageView playButton;

  /** ll_collect. */
  @NonNull
  public final LinearLayout llCollect;

  /** ll_pay. */
  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llTeacher;

  /** ll_vip. */
  @NonNull
  public final LinearLayout llVipBuy;

  /** radio_seekbar. */
  @NonNull
  public final SeekBar seekBar;

  /** tv_alarm: the sleep timer. */
  @NonNull
  public final TextView alarmText;

  /** tv_all: the whole course description. */
  @NonNull
  public final TextView expandButton;

  /** tv_count. */
  @NonNull
  public final TextView learnCountText;

  /** tv_current. */
  @NonNull
  public final TextView currentTimeText;

  /** tv_name. */
  @NonNull
  public final TextView courseNameText;

  /** tv_remark. */
  @NonNull
  public final TextView remarkText;

  /** tv_speed. */
  @NonNull
  public final TextView speedText;

  /** tv_teacher. */
  @NonNull
  public final TextView teacherText;

  /** tv_timestamp: the total time. */
  @NonNull
  public final TextView totalTimeText;

  @Bindable
  public UserInfo userInfo;

  @Bindable
  public View.OnClickListener clickListener;

  @Bindable
  public View.OnClickListener userClickListener;

  @Bindable
  public CourseDetail courseDetail;

  @Bindable
  public Boolean collected;

  public RadioActivityPlayerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubscribe, ConstraintLayout clInfo, ConstraintLayout clContent,
      FrameLayout container, Guideline glButton, Guideline glLine, Guideline glTime,
      Guideline glTopButton, RCImageView discImage, ImageView prevButton, ImageView nextButton,
      ImageView playButton, LinearLayout llCollect, LinearLayout llBuy, LinearLayout llTeacher,
      LinearLayout llVipBuy, SeekBar seekBar, TextView alarmText, TextView expandButton,
      TextView learnCountText, TextView currentTimeText, TextView courseNameText,
      TextView remarkText, TextView speedText, TextView teacherText, TextView totalTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.clInfo = clInfo;
    this.clContent = clContent;
    this.container = container;
    this.glButton = glButton;
    this.glLine = glLine;
    this.glTime = glTime;
    this.glTopButton = glTopButton;
    this.discImage = discImage;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.llCollect = llCollect;
    this.llBuy = llBuy;
    this.llTeacher = llTeacher;
    this.llVipBuy = llVipBuy;
    this.seekBar = seekBar;
    this.alarmText = alarmText;
    this.expandButton = expandButton;
    this.learnCountText = learnCountText;
    this.currentTimeText = currentTimeText;
    this.courseNameText = courseNameText;
    this.remarkText = remarkText;
    this.speedText = speedText;
    this.teacherText = teacherText;
    this.totalTimeText = totalTimeText;
  }

  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  public abstract void setOnClick(@Nullable View.OnClickListener clickListener);

  public abstract void setOnUserClick(@Nullable View.OnClickListener userClickListener);

  public abstract void setCourseDetail(@Nullable CourseDetail courseDetail);

  public abstract void setCollected(@Nullable Boolean collected);
}
