/*
 * Holds typed references to the views of a video player screen (the player surface, cover and
 * loading overlay, control groups, side and bottom panels, option lists and text labels) together
 * with the values bound into that layout. The constructor receives views already located by a
 * concrete subclass and stores them in final fields, so each reference is fixed for the binding's
 * lifetime. Bound values come in through abstract setters that the subclass implements. The two
 * view models, the two click listeners and the auto-play flag are kept in public @Bindable fields,
 * and only the auto-play flag has a getter here.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.lib_focushandler.widget.FocusNestedScrollView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.course.ui.course.CourseViewModel2;
import com.velrevex.mod.course.ui.course.PlayerViewModel;
import com.velrevex.mod.course.widget.CoverLoadingView;
import com.bralerex.lib.playercore.widget.VideoView;
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;

public abstract class CourseActivityPlayerTestBinding extends ViewDataBinding {

  @Bindable public CourseViewModel2 mViewModel;
  @Bindable public PlayerViewModel mPlayerViewModel;
  @Bindable public View.OnClickListener mClickListener;
  @Bindable public View.OnClickListener mControllerClickListener;
  /**
   * This is a boxed Boolean, so it reads null rather than false until a value is stored.
   */
  @Bindable public Boolean mAutoPlay;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The header and footer controllers are bindings of included layouts in HD and TV variants, and
   * all four are annotated non-null. Callers reach their views through these nested binding
   * objects, not through fields of this class.
   */
  @NonNull
  public final CourseLayoutPlayerControllerFooterHdBinding footerHdController;

  @NonNull
  public final CourseLayoutPlayerControllerFooterTvBinding footerTvController;

  @NonNull
  public final CourseLayoutPlayerControllerHeaderHdBinding headerHdController;

  @NonNull
  public final CourseLayoutPlayerControllerHeaderTvBinding headerTvController;

  @NonNull
  public final CoverLoadingView coverLoadingView;

  @NonNull
  public final FrameLayout playerContainer;

  /**
   * A ConstraintLayout Group switches the visibility of every view it references at once, so one
   * call shows or hides a whole set of controls.
   */
  @NonNull
  public final Group topGroup;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final Group centerGroup;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final RCImageView coverImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final LinearLayout speedPanel;

  @NonNull
  public final FocusCenterRecyclerView catalogList;

  @NonNull
  public final FocusCenterRecyclerView lineList;

  @NonNull
  public final FocusCenterRecyclerView speedList;

  @NonNull
  public final FocusCenterRecyclerView definitionList;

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
  public final TextView nextText;

  @NonNull
  public final TextView prevText;

  @NonNull
  public final TextView lockText;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final VideoView videoView;

  /**
   * The views CourseTestActivity and its listeners also look up (not in the first commit's binding):
   * teachers, recommend list, remark and its "all" link, OK hint, loading icon, single-teacher card,
   * and the small and full-screen containers the video moves between.
   */
  @NonNull
  public final FocusCenterRecyclerView rvTeachers;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final FocusCenterRecyclerView rvRecommend;

  @NonNull
  public final Group groupOk;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final ConstraintLayout clSingleTeacher;

  @NonNull
  public final TextView tvCourseMore;

  @NonNull
  public final FrameLayout flFull;

  @NonNull
  public final FrameLayout vgPlayer;

  @NonNull
  public final View focusView;

  @NonNull
  public final BetterRecyclerView rvResource;

  /**
   * Receives every view the concrete subclass located and keeps the ones exposed as fields. The
   * super call must come first, as Java requires, so the base binding knows its root and local
   * field count before any field is assigned.
   */
  public CourseActivityPlayerTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout rootLayout,
      CourseLayoutPlayerControllerFooterHdBinding footerHdController,
      CourseLayoutPlayerControllerFooterTvBinding footerTvController,
      CourseLayoutPlayerControllerHeaderHdBinding headerHdController,
      CourseLayoutPlayerControllerHeaderTvBinding headerTvController,
      CoverLoadingView coverLoadingView, FrameLayout playerContainer, Guideline bottomGuideline,
      Guideline endGuideline, Guideline startGuideline, Group topGroup, Group bottomGroup,
      Group centerGroup, ImageView playImage, ImageView lockImage, ImageView nextImage,
      RCImageView coverImage, LinearLayout leftPanel, LinearLayout rightPanel,
      LinearLayout bottomPanel, LinearLayout topPanel, LinearLayout speedPanel,
      FocusCenterRecyclerView catalogList, FocusCenterRecyclerView lineList,
      FocusCenterRecyclerView speedList, FocusCenterRecyclerView definitionList,
      TextView titleText, TextView nameText, TextView timeText, TextView rightText,
      TextView durationText, TextView speedText, TextView definitionText, TextView appListText,
      TextView nextText, TextView prevText, TextView lockText, TextView replayText,
      TextView sectionText, TextView stageText, TextView chapterText, TextView courseText,
      TextView tipText, ConstraintLayout controlLayout,
      FocusNestedScrollView definitionScrollView,
      VideoView videoView, FocusCenterRecyclerView rvTeachers, ImageView ivLoading, FocusCenterRecyclerView rvRecommend, Group groupOk, TextView tvRemark, TextView tvAll, ConstraintLayout clSingleTeacher, TextView tvCourseMore, FrameLayout flFull, FrameLayout vgPlayer, View focusView, BetterRecyclerView rvResource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.footerHdController = footerHdController;
    this.footerTvController = footerTvController;
    this.headerHdController = headerHdController;
    this.headerTvController = headerTvController;
    this.coverLoadingView = coverLoadingView;
    this.playerContainer = playerContainer;
    this.topGroup = topGroup;
    this.bottomGroup = bottomGroup;
    this.centerGroup = centerGroup;
    this.playImage = playImage;
    this.lockImage = lockImage;
    this.nextImage = nextImage;
    this.coverImage = coverImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.speedPanel = speedPanel;
    this.catalogList = catalogList;
    this.lineList = lineList;
    this.speedList = speedList;
    this.definitionList = definitionList;
    this.titleText = titleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.speedText = speedText;
    this.definitionText = definitionText;
    this.nextText = nextText;
    this.prevText = prevText;
    this.lockText = lockText;
    this.replayText = replayText;
    this.tipText = tipText;
    this.controlLayout = controlLayout;
    this.videoView = videoView;
    this.rvTeachers = rvTeachers;
    this.ivLoading = ivLoading;
    this.rvRecommend = rvRecommend;
    this.groupOk = groupOk;
    this.tvRemark = tvRemark;
    this.tvAll = tvAll;
    this.clSingleTeacher = clSingleTeacher;
    this.tvCourseMore = tvCourseMore;
    this.flFull = flFull;
    this.vgPlayer = vgPlayer;
    this.focusView = focusView;
    this.rvResource = rvResource;
  }

  /**
   * The subclass implements each of these setters and decides how the value is stored and when the
   * views update. Every setter accepts null.
   */
  public abstract void setViewModel(@Nullable CourseViewModel2 viewModel);

  public abstract void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel);

  public abstract void setOnClick(@Nullable View.OnClickListener clickListener);

  public abstract void setOnControllerClick(
      @Nullable View.OnClickListener controllerClickListener);

  public abstract void setAutoPlay(@Nullable Boolean autoPlay);

  /**
   * Returns the field unchanged, so the result is null whenever no Boolean has been stored.
   */
  @Nullable
  public Boolean getAutoPlay() {
    return mAutoPlay;
  }
}
