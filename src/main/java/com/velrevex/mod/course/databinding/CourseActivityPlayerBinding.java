/*
 * Declares the view and variable handles for the course player screen. The views are the video
 * view, a loading cover, control and lock groups, speed, definition and ratio menus with their
 * lists, title and time texts, and nested bindings for the HD and TV header and footer layouts.
 * Five bindable variables feed it: a CourseViewModel, a PlayerViewModel, a fullscreen flag and two
 * click listeners, one general and one for the controller. The constructor only stores the views
 * it is handed, and a subclass implements the abstract setters, so callers supply variables and
 * leave view updates to the binding.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.FocusNestedScrollView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.course.ui.course.CourseViewModel;
import com.velrevex.mod.course.ui.course.PlayerViewModel;
import com.velrevex.mod.course.widget.CoverLoadingView;
import com.bralerex.lib.playercore.widget.VideoView;
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;

public abstract class CourseActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  /**
   * Header and footer each come in HD and TV variants, and each variant is its own nested binding
   * object held next to this one with its own views.
   */
  @NonNull
  public final CourseLayoutPlayerControllerFooterHdBinding footerHdBinding;

  @NonNull
  public final CourseLayoutPlayerControllerFooterTvBinding footerTvBinding;

  @NonNull
  public final CourseLayoutPlayerControllerHeaderHdBinding headerHdBinding;

  @NonNull
  public final CourseLayoutPlayerControllerHeaderTvBinding headerTvBinding;

  @NonNull
  public final CoverLoadingView coverLoadingView;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * A constraint Group changes the visibility of all its referenced views together, so
   * controlGroup and lockGroup show or hide whole sets of controls at once.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final Group lockGroup;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final LinearLayout definitionLayout;

  @NonNull
  public final LinearLayout ratioLayout;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * The speed, definition and ratio lists sit inside the matching layouts above, so hiding a
   * layout also hides its list.
   */
  @NonNull
  public final FocusCenterRecyclerView speedList;

  @NonNull
  public final FocusCenterRecyclerView definitionList;

  @NonNull
  public final FocusCenterRecyclerView ratioList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView definitionText;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final ConstraintLayout controllerLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * The views CourseActivity also looks up (not in the first commit's binding): the episode and
   * recommend lists, the remark and its "all" link, the OK hint group, the loading icon, and the
   * small and full-screen containers the video moves between.
   */
  @NonNull
  public final BetterRecyclerView rvResource;

  @NonNull
  public final FocusCenterRecyclerView rvRecommend;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final Group groupOk;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final FrameLayout flFull;

  @NonNull
  public final FrameLayout vgPlayer;

  /**
   * Bindable fields keep the last value given to their setter and stay null until then.
   */
  @Bindable
  public CourseViewModel mCourseViewModel;

  @Bindable
  public PlayerViewModel mPlayerViewModel;

  /**
   * mFullscreen is a Boolean object, so null is a possible value alongside true and false.
   */
  @Bindable
  public Boolean mFullscreen;

  @Bindable
  public View.OnClickListener mOnClick;

  @Bindable
  public View.OnClickListener mOnControllerClick;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. Every view argument comes
   * from the layout's mapped views.
   */
  public CourseActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, CourseLayoutPlayerControllerFooterHdBinding footerHdBinding,
      CourseLayoutPlayerControllerFooterTvBinding footerTvBinding,
      CourseLayoutPlayerControllerHeaderHdBinding headerHdBinding,
      CourseLayoutPlayerControllerHeaderTvBinding headerTvBinding,
      CoverLoadingView coverLoadingView, FrameLayout playerContainer, Group controlGroup,
      Group lockGroup, ImageView lockIcon, ImageView playIcon, ImageView backIcon,
      LinearLayout speedLayout, LinearLayout definitionLayout, LinearLayout ratioLayout,
      LinearLayout menuLayout, FocusCenterRecyclerView speedList,
      FocusCenterRecyclerView definitionList, FocusCenterRecyclerView ratioList,
      TextView titleText, TextView timeSepText, TextView timeText, TextView durationText,
      TextView speedText, TextView definitionSepText, TextView definitionText, TextView ratioText,
      TextView nextText, TextView replayText, ConstraintLayout controllerLayout,
      FocusNestedScrollView scrollView, VideoView videoView, BetterRecyclerView rvResource,
      FocusCenterRecyclerView rvRecommend, TextView tvRemark, TextView tvAll, Group groupOk,
      ImageView ivLoading, FrameLayout flFull, FrameLayout vgPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.footerHdBinding = footerHdBinding;
    this.footerTvBinding = footerTvBinding;
    this.headerHdBinding = headerHdBinding;
    this.headerTvBinding = headerTvBinding;
    this.coverLoadingView = coverLoadingView;
    this.playerContainer = playerContainer;
    this.controlGroup = controlGroup;
    this.lockGroup = lockGroup;
    this.lockIcon = lockIcon;
    this.playIcon = playIcon;
    this.backIcon = backIcon;
    this.speedLayout = speedLayout;
    this.definitionLayout = definitionLayout;
    this.ratioLayout = ratioLayout;
    this.menuLayout = menuLayout;
    this.speedList = speedList;
    this.definitionList = definitionList;
    this.ratioList = ratioList;
    this.titleText = titleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.speedText = speedText;
    this.definitionText = definitionText;
    this.ratioText = ratioText;
    this.nextText = nextText;
    this.replayText = replayText;
    this.controllerLayout = controllerLayout;
    this.videoView = videoView;
    this.rvResource = rvResource;
    this.rvRecommend = rvRecommend;
    this.tvRemark = tvRemark;
    this.tvAll = tvAll;
    this.groupOk = groupOk;
    this.ivLoading = ivLoading;
    this.flFull = flFull;
    this.vgPlayer = vgPlayer;
  }

  public abstract void setCourseViewModel(@Nullable CourseViewModel courseViewModel);

  @Nullable
  public CourseViewModel getCourseViewModel() {
    return mCourseViewModel;
  }

  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  @Nullable
  public PlayerViewModel getPlayerViewModel() {
    return mPlayerViewModel;
  }

  public abstract void setFullscreen(@Nullable Boolean fullscreen);

  /**
   * Returns the stored object without unboxing, so a caller must check for null before using it as
   * a boolean.
   */
  @Nullable
  public Boolean getFullscreen() {
    return mFullscreen;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setOnControllerClick(@Nullable View.OnClickListener onControllerClick);

  @Nullable
  public View.OnClickListener getOnControllerClick() {
    return mOnControllerClick;
  }
}
