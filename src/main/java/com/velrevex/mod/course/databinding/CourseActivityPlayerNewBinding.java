/*
 * Declares the view and variable handles for a second course player screen. It holds the video
 * view, loading cover, a nested fullscreen binding, control, lock and menu groups, speed,
 * definition, ratio and menu lists, bottom-bar texts for share, collect, download, note, question
 * and chapter, a tip text, a scroll view and a lazily inflated stub. Six bindable variables drive
 * it: a CourseViewModel2, a PlayerViewModel, fullscreen and playing flags and two click listeners.
 * The constructor only stores the views it receives; a subclass implements the abstract setters,
 * so callers supply values and the binding updates the views.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.course.ui.course.CourseViewModel2;
import com.velrevex.mod.course.ui.course.PlayerViewModel;
import com.velrevex.mod.course.widget.CoverLoadingView;
import com.bralerex.lib.playercore.widget.VideoView;

public abstract class CourseActivityPlayerNewBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final CoverLoadingView coverLoadingView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * controlGroup, lockGroup and menuGroup are constraint Groups: setting visibility on one applies
   * it to every view it references.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final Group lockGroup;

  @NonNull
  public final Group menuGroup;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView playIcon;

  /**
   * The fullscreen layout has its own nested binding, so its views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final CourseLayoutPlayerFullscreenBinding fullscreenBinding;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final LinearLayout definitionLayout;

  @NonNull
  public final LinearLayout ratioLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FocusCenterRecyclerView speedList;

  @NonNull
  public final FocusCenterRecyclerView definitionList;

  @NonNull
  public final FocusCenterRecyclerView ratioList;

  /**
   * menuList is an extra list next to the speed, definition and ratio lists, and menuGroup can
   * show or hide its menu area as one unit.
   */
  @NonNull
  public final FocusCenterRecyclerView menuList;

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
  public final TextView shareText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ConstraintLayout controllerLayout;

  /**
   * This scroll view is a plain NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VideoView videoView;

  /**
   * The ViewStubProxy wraps a ViewStub that inflates its layout only on demand; its view and
   * binding can be reached only after inflation.
   */
  @NonNull
  public final ViewStubProxy vsSingleTeacher;

  /**
   * The views CourseActivity2 also looks up (not in the first commit's binding): the teacher,
   * recommend, resource and section-number lists, the recommend block, the price texts, the pay, fullscreen,
   * collect and package buttons, the small player container, the OK hint group and the remark.
   */
  @NonNull
  public final FocusCenterRecyclerView rvTeachers;

  @NonNull
  public final FocusCenterRecyclerView rvRecommend;

  @NonNull
  public final BetterRecyclerView rvResource;

  @NonNull
  public final FocusCenterRecyclerView rvSerialNumber;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final ImageView ivClearRecommend;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipPriceUnit;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final FrameLayout flPay;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final TextView btnCourse;

  @NonNull
  public final FrameLayout vgPlayer;

  @NonNull
  public final Group groupOk;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvAll;

  @Bindable
  public Boolean mMultiTeacher;

  /**
   * This takes CourseViewModel2, while the other player binding takes CourseViewModel, so a view
   * model object fits only one of the two.
   */
  @Bindable
  public CourseViewModel2 mCourseViewModel;

  @Bindable
  public PlayerViewModel mPlayerViewModel;

  /**
   * mFullscreen and mPlaying are Boolean objects and are null until set, so readers must handle
   * null as well as true and false.
   */
  @Bindable
  public Boolean mFullscreen;

  @Bindable
  public Boolean mPlaying;

  /**
   * mOnClick and mOnControllerClick are separate listeners, so controller clicks can be handled
   * apart from other clicks.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  @Bindable
  public View.OnClickListener mOnControllerClick;

  public CourseActivityPlayerNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, ConstraintLayout topLayout,
      CoverLoadingView coverLoadingView, ConstraintLayout rootLayout, Group controlGroup,
      Group lockGroup, Group menuGroup, ImageView lockIcon, ImageView playIcon,
      CourseLayoutPlayerFullscreenBinding fullscreenBinding, LinearLayout speedLayout,
      LinearLayout definitionLayout, LinearLayout menuToggleLayout, LinearLayout ratioLayout,
      LinearLayout menuLayout, LinearLayout menuPlaceholderLayout, LinearLayout bottomLayout,
      FocusCenterRecyclerView speedList, FocusCenterRecyclerView definitionList,
      FocusCenterRecyclerView ratioList, FocusCenterRecyclerView menuList, TextView titleText,
      TextView timeText, TextView durationText, TextView timeSepText, TextView speedText,
      TextView definitionText, TextView ratioText, TextView nextText, TextView replayText,
      TextView shareText, TextView collectText, TextView menuSepText, TextView downloadText,
      TextView noteText, TextView questionText, TextView chapterText, TextView tipText,
      ConstraintLayout controllerLayout, NestedScrollView scrollView, VideoView videoView,
      ViewStubProxy vsSingleTeacher, FocusCenterRecyclerView rvTeachers, FocusCenterRecyclerView rvRecommend, BetterRecyclerView rvResource, FocusCenterRecyclerView rvSerialNumber, ConstraintLayout clContent, TextView tvRecommend, ImageView ivClearRecommend, TextView tvPriceUnit, TextView tvPrice, TextView tvVipPriceUnit, TextView tvVipPrice, FrameLayout flPay, LinearLayout llFull, LinearLayout llCollect, TextView btnCourse, FrameLayout vgPlayer, Group groupOk, TextView tvRemark, TextView tvAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topLayout = topLayout;
    this.coverLoadingView = coverLoadingView;
    this.rootLayout = rootLayout;
    this.controlGroup = controlGroup;
    this.lockGroup = lockGroup;
    this.menuGroup = menuGroup;
    this.lockIcon = lockIcon;
    this.playIcon = playIcon;
    this.fullscreenBinding = fullscreenBinding;
    this.speedLayout = speedLayout;
    this.definitionLayout = definitionLayout;
    this.ratioLayout = ratioLayout;
    this.menuLayout = menuLayout;
    this.bottomLayout = bottomLayout;
    this.speedList = speedList;
    this.definitionList = definitionList;
    this.ratioList = ratioList;
    this.menuList = menuList;
    this.titleText = titleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.speedText = speedText;
    this.definitionText = definitionText;
    this.ratioText = ratioText;
    this.nextText = nextText;
    this.replayText = replayText;
    this.shareText = shareText;
    this.collectText = collectText;
    this.downloadText = downloadText;
    this.noteText = noteText;
    this.questionText = questionText;
    this.chapterText = chapterText;
    this.tipText = tipText;
    this.controllerLayout = controllerLayout;
    this.scrollView = scrollView;
    this.videoView = videoView;
    this.vsSingleTeacher = vsSingleTeacher;
    this.rvTeachers = rvTeachers;
    this.rvRecommend = rvRecommend;
    this.rvResource = rvResource;
    this.rvSerialNumber = rvSerialNumber;
    this.clContent = clContent;
    this.tvRecommend = tvRecommend;
    this.ivClearRecommend = ivClearRecommend;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPrice = tvPrice;
    this.tvVipPriceUnit = tvVipPriceUnit;
    this.tvVipPrice = tvVipPrice;
    this.flPay = flPay;
    this.llFull = llFull;
    this.llCollect = llCollect;
    this.btnCourse = btnCourse;
    this.vgPlayer = vgPlayer;
    this.groupOk = groupOk;
    this.tvRemark = tvRemark;
    this.tvAll = tvAll;
  }

  /**
   * Returns the listener last passed to setOnClick, or null if none has been set.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setCourseViewModel(@Nullable CourseViewModel2 courseViewModel);

  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  public abstract void setFullscreen(@Nullable Boolean fullscreen);

  public abstract void setPlaying(@Nullable Boolean playing);

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  public abstract void setMultiTeacher(@Nullable Boolean multiTeacher);

  public abstract void setOnControllerClick(@Nullable View.OnClickListener onControllerClick);
}
