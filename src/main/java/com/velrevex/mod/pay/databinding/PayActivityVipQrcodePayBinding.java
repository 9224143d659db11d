/*
 * Declares the views and bindable variables of the VIP QR-code payment screen, and
 * PayActivityVipQrcodePayBindingImpl extends it to implement the three abstract setters. The
 * constructor receives every view of the layout but keeps only ten of them as public final fields,
 * which are set once here. The bindable fields setMeal, onClickListener and viewModel start as
 * null and are written by the subclass setters, each of which also schedules a rebind.
 */
package com.velrevex.mod.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.VipPageInfo;
import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.pay.ui.vip.VipPayViewModel;

/**
 * vip二维码支付Binding
 */
public abstract class PayActivityVipQrcodePayBinding extends ViewDataBinding {
    @NonNull
    public final DrawableTextView tvPromotion;

    @NonNull
    public final DrawableTextView tvService;

    @NonNull
    public final DrawableTextView tvRights;

    @NonNull
    public final RCImageView rcQrcodeBg;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final FocusCenterRecyclerView rvSetMeal;

    @NonNull
    public final TextView tvVipStatus;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRealPrice;

    @NonNull
    public final TextView tvPayTip;

    /**
     * Package whose real price feeds tvRealPrice; null is allowed and is formatted as a price of
     * 0.
     */
    @Bindable
    public VipPageInfo.SetMeal setMeal;

    @Bindable
    public View.OnClickListener onClickListener;

    /**
     * Source of the wechat, VIP page and user LiveData; replacing it makes the subclass re-read
     * and re-observe all three.
     */
    @Bindable
    public VipPayViewModel viewModel;

    /**
     * glHead, ivBgQr, ivQr, ivWx, ivZfb, llPrice and tvTips are accepted in layout order but are
     * not stored as fields.
     */
    public PayActivityVipQrcodePayBinding(Object bindingComponent, View root, int localFieldCount,
                                             DrawableTextView tvPromotion, DrawableTextView tvService, DrawableTextView tvRights, Guideline glHead, ImageView ivBgQr, RCImageView rcQrcodeBg, ImageView ivQrcode, ImageView ivWx, ImageView ivZfb, LinearLayout llPrice, FocusCenterRecyclerView rvSetMeal,
                                             TextView tvVipStatus, TextView tvNickname, TextView tvRealPrice, TextView tvPayTip, TextView tvTips) {
        super(bindingComponent, root, localFieldCount);
        this.tvPromotion = tvPromotion;
        this.tvService = tvService;
        this.tvRights = tvRights;
        this.rcQrcodeBg = rcQrcodeBg;
        this.ivQrcode = ivQrcode;
        this.rvSetMeal = rvSetMeal;
        this.tvVipStatus = tvVipStatus;
        this.tvNickname = tvNickname;
        this.tvRealPrice = tvRealPrice;
        this.tvPayTip = tvPayTip;
    }

    /**
     * 设置设置餐
     */
    public abstract void setSetMeal(@Nullable VipPageInfo.SetMeal setMeal);

    /**
     * 设置点击事件
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClickListener);

    /**
     * 设置vm
     */
    public abstract void setViewModel(@Nullable VipPayViewModel vm);

}
