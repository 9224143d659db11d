/*
 * Declares the views and bindable variables of a second layout of the VIP QR-code payment screen,
 * which adds an image banner, a video view, a buy button and separate phone and end-time texts.
 * The constructor receives every view of the layout and keeps twenty-one of them as public final
 * fields set once. Five bindable variables, the view model, package, click listener and the
 * showVideo and showBanner flags, are written through abstract setters that a subclass implements;
 * only showVideo has a getter here.
 */
package com.velrevex.mod.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * v2版本vip二维码支付Binding
 */
public abstract class PayActivityVipQrcodePayV2Binding extends ViewDataBinding {
    @Bindable
    public VipPayViewModel mViewModel;

    @Bindable
    public VipPageInfo.SetMeal mSetMeal;

    @Bindable
    public View.OnClickListener mOnClick;

    /**
     * Boxed Boolean, so besides true and false it can be null, which any code that unboxes it must
     * handle.
     */
    @Bindable
    public Boolean mShowVideo;

    /**
     * Also a nullable Boolean, written only through setShowBanner and with no getter in this
     * class.
     */
    @Bindable
    public Boolean mShowBanner;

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
    public final ImageView ivGift;

    @NonNull
    public final RCImageView rcAvatar;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ImageView ivClose;

    /**
     * Unlike the first layout's binding, the root ConstraintLayout is kept as a public field here.
     */
    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final FocusCenterRecyclerView rvSetMeal;

    @NonNull
    public final TextView tvPromotionTag;

    @NonNull
    public final TextView tvVipEndTime;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRealPrice;

    @NonNull
    public final TextView tvOriginalPrice;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final VideoView videoView;

    /**
     * glHead, ivBg, ivWechatLogo, ivAlipayLogo, tvCoupon, tvQrPay, tvTips, vLine and
     * viewLine are accepted in layout order but not kept as fields.
     */
    public PayActivityVipQrcodePayV2Binding(Object bindingComponent, View root, int localFieldCount,
                                               ImageBanner imageBanner, DrawableTextView tvPromotion, DrawableTextView tvService, DrawableTextView tvRights, TextView tvVoice, Guideline glHead, ImageView ivBg, ImageView ivGift, RCImageView rcAvatar, ImageView ivPlay, ImageView ivQrcode, ImageView ivClose, ImageView ivWechatLogo, ImageView ivAlipayLogo, ConstraintLayout clVideo, LinearLayout llPrice, FocusCenterRecyclerView rvSetMeal,
                                               TextView tvCoupon, TextView tvPromotionTag, TextView tvVipEndTime, TextView tvNickname, TextView tvRealPrice, TextView tvOriginalPrice, TextView tvProtocol, TextView tvQrPay, TextView tvTips, View vLine, View viewDivider, View viewLine, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.imageBanner = imageBanner;
        this.tvPromotion = tvPromotion;
        this.tvService = tvService;
        this.tvRights = tvRights;
        this.tvVoice = tvVoice;
        this.ivGift = ivGift;
        this.rcAvatar = rcAvatar;
        this.ivPlay = ivPlay;
        this.ivQrcode = ivQrcode;
        this.ivClose = ivClose;
        this.clVideo = clVideo;
        this.llPrice = llPrice;
        this.rvSetMeal = rvSetMeal;
        this.tvPromotionTag = tvPromotionTag;
        this.tvVipEndTime = tvVipEndTime;
        this.tvNickname = tvNickname;
        this.tvRealPrice = tvRealPrice;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvProtocol = tvProtocol;
        this.viewDivider = viewDivider;
        this.videoView = videoView;
    }

    @Nullable
    public VipPageInfo.SetMeal getSetMeal() {
        return mSetMeal;
    }

    /**
     * 设置设置餐
     */
    public abstract void setSetMeal(@Nullable VipPageInfo.SetMeal setMeal);

    /**
     * 设置点击事件
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public VipPayViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * 设置vm
     */
    public abstract void setViewModel(@Nullable VipPayViewModel vm);

    /**
     * 获取视频是否显示
     */
    @Nullable
    public Boolean getShowVideo() {
        // Returns the stored value unchanged, so the result stays null until setShowVideo has
        // stored a value.
        return this.mShowVideo;
    }

    /**
     * 设置视频是否显示
     */
    public abstract void setShowVideo(@Nullable Boolean showVideo);

    @Nullable
    public Boolean getShowBanner() {
        return mShowBanner;
    }

    /**
     * 设置banner是否显示
     */
    public abstract void setShowBanner(@Nullable Boolean showBanner);

}
