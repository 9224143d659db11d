/*
 * Holds the views and the bindable state of the VIP purchase screen. The constructor receives each
 * view and keeps it in a public final field, so callers can reach the widgets directly. Seven
 * nullable variables are held in @Bindable fields: the membership flag, the selected meal, the
 * view model, the agreement flag, the trial flag, the click listener and the enabled flag. Each is
 * changed through an abstract setter whose body a concrete subclass supplies. Only the agreement
 * flag also has a getter here.
 */
package com.velrevex.mod.pay.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.VipPageInfo;
import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.pay.ui.vip.VipPayViewModel;
import com.velrevex.mod.pay.widget.ImageBanner;
import com.bralerex.lib.playercore.widget.VideoView;

/**
 * Being abstract, an instance only exists through a subclass that implements every setter declared
 * below.
 */
public abstract class PayActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageBanner imageBanner;

  @NonNull
  public final DrawableTextView tvPromotion;

  @NonNull
  public final DrawableTextView tvService;

  @NonNull
  public final DrawableTextView tvRights;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final Group groupProtocol;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ConstraintLayout clVideo;

  @NonNull
  public final FocusCenterRecyclerView mealList;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final View viewVoice;

  @NonNull
  public final VideoView videoView;

  /**
   * Boxed Boolean, like the other flags, so the value may be null as well as true or false. Code
   * reading it must check for null before unboxing.
   */
  @Bindable
  protected Boolean mVip;

  @Bindable
  protected VipPageInfo.SetMeal mMealInfo;

  @Bindable
  protected VipPayViewModel mViewModel;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected Boolean mTrial;

  @Bindable
  protected View.OnClickListener mOnClick;

  @Bindable
  protected Boolean mEnabled;

  /**
   * The views arrive in the order of the parameter list. Passing two of them in swapped order
   * would bind the wrong widget to a field without any compile error whenever the types match.
   */
  public PayActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageBanner imageBanner, DrawableTextView tvPromotion, DrawableTextView tvService,
      DrawableTextView tvRights, TextView tvVoice, CheckBox agreementCheckBox,
      Guideline guideline1, Group groupProtocol, ImageView vipIcon, RCImageView ivAvatar,
      ImageView ivPlay, ImageView ivVoice, ConstraintLayout clVideo,
      FocusCenterRecyclerView mealList, TextView tvVipTime, TextView tvAccount,
      TextView tvNotice, TextView tvProtocol, TextView tvAgree, View viewVoice,
      View unused1, VideoView videoView) {
    // Must run before any field assignment, as Java requires. It hands the binding component, root
    // view and local field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
    this.tvPromotion = tvPromotion;
    this.tvService = tvService;
    this.tvRights = tvRights;
    this.tvVoice = tvVoice;
    this.agreementCheckBox = agreementCheckBox;
    this.groupProtocol = groupProtocol;
    this.vipIcon = vipIcon;
    this.ivAvatar = ivAvatar;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.clVideo = clVideo;
    this.mealList = mealList;
    this.tvVipTime = tvVipTime;
    this.tvAccount = tvAccount;
    this.tvNotice = tvNotice;
    this.tvProtocol = tvProtocol;
    this.tvAgree = tvAgree;
    this.viewVoice = viewVoice;
    this.videoView = videoView;
  }

  /**
   * Every setter accepts null. How the value is stored and how the views react is left to the
   * implementing subclass.
   */
  public abstract void setVip(@Nullable Boolean vip);

  /**
   * Returns whatever is currently in the field, which is null until something assigns it.
   */
  @Nullable
  public Boolean getChecked() {
    return this.mChecked;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  public abstract void setTrial(@Nullable Boolean trial);

  @Nullable
  public Boolean getTrial() {
    return this.mTrial;
  }

  @Nullable
  public Boolean getVip() {
    return this.mVip;
  }

  @Nullable
  public VipPageInfo.SetMeal getMealInfo() {
    return this.mMealInfo;
  }

  @Nullable
  public Boolean getEnabled() {
    return this.mEnabled;
  }

  @Nullable
  public VipPayViewModel getViewModel() {
    return this.mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return this.mOnClick;
  }

  /**
   * Takes a VipPageInfo.SetMeal, or null when no meal is given.
   */
  public abstract void setMealInfo(@Nullable VipPageInfo.SetMeal mealInfo);

  public abstract void setEnabled(@Nullable Boolean enabled);

  /**
   * Accepts null, so an implementation has to tolerate the binding having no view model.
   */
  public abstract void setViewModel(@Nullable VipPayViewModel viewModel);

  /**
   * Takes the single listener that the binding exposes for clicks. Null is allowed.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
