/*
 * Declares the binding for the fullscreen player layout. It holds the nested bindings for the HD
 * and TV variants of the header and footer, the frame that hosts the player, two icon views and
 * four bindable inputs. The four setters are abstract, so how each input reaches the nested
 * bindings is decided by the subclass.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.course.ui.course.CourseViewModel2;
import com.velrevex.mod.course.ui.course.PlayerViewModel;

public abstract class CourseLayoutPlayerFullscreenBinding extends ViewDataBinding {
  /**
   * Header and footer each come in an HD and a TV variant, and all four nested bindings are passed
   * in at construction and annotated non-null.
   */
  @NonNull
  public final CourseLayoutPlayerControllerFooterHdBinding footerHd;

  @NonNull
  public final CourseLayoutPlayerControllerFooterTvBinding footerTv;

  @NonNull
  public final CourseLayoutPlayerControllerHeaderHdBinding headerHd;

  @NonNull
  public final CourseLayoutPlayerControllerHeaderTvBinding headerTv;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView ivPauseFull;

  /**
   * The loading icon CourseActivity2 animates while the player buffers (not in the first commit's
   * binding).
   */
  @NonNull
  public final ImageView ivLoading;

  @Bindable
  public CourseViewModel2 mViewModel;

  @Bindable
  public PlayerViewModel mPlayerViewModel;

  @Bindable
  public View.OnClickListener mOnClick;

  @Bindable
  public View.OnClickListener mOnControllerClick;

  public CourseLayoutPlayerFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CourseLayoutPlayerControllerFooterHdBinding footerHd,
      CourseLayoutPlayerControllerFooterTvBinding footerTv,
      CourseLayoutPlayerControllerHeaderHdBinding headerHd,
      CourseLayoutPlayerControllerHeaderTvBinding headerTv, FrameLayout playerContainer,
      ImageView topIcon, ImageView ivPauseFull, ImageView ivLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerHd = footerHd;
    this.footerTv = footerTv;
    this.headerHd = headerHd;
    this.headerTv = headerTv;
    this.playerContainer = playerContainer;
    this.topIcon = topIcon;
    this.ivPauseFull = ivPauseFull;
    this.ivLoading = ivLoading;
  }

  /**
   * Each setter accepts null. The HD header implementation treats a null click listener as
   * ignoring clicks and a null playing flag as not playing, hiding its action button.
   */
  public abstract void setViewModel(@Nullable CourseViewModel2 ViewModel);

  public abstract void setPlayerViewModel(@Nullable PlayerViewModel PlayerViewModel);

  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  public abstract void setOnControllerClick(@Nullable View.OnClickListener OnControllerClick);
}
