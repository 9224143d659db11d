/*
 * Implements the VIP QR-code payment binding by keeping a bit mask of changed inputs and
 * recomputing, on each pass, only the view values that depend on them. The inputs are the three
 * setters (bits 0x8, 0x10, 0x20), the view model's wechat, VIP page and user LiveData (bits 0x1,
 * 0x2, 0x4, observed in local slots 0 to 2) and a full invalidation (bit 0x40). executeBindings
 * adds derived bits from the data it reads, such as bound versus unbound wechat, so later steps
 * know which branch to take. Clicks on four views go through ItemClickListener instances to the
 * current onClickListener.
 */
package com.velrevex.mod.pay.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.bean.VipPageInfo;
import com.velrevex.common.bean.WechatInfo;
import com.velrevex.mod.pay.R;
import com.velrevex.mod.pay.ui.vip.VipPayViewModel;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.LayoutMarginBindings;
import app.util.PriceFormatter;
import com.velrevex.common.BR;
import app.ui.listener.ItemClickListener;

import java.util.List;

/**
 * vip二维码支付Binding实现
 */
public class PayActivityVipQrcodePayBindingImpl extends PayActivityVipQrcodePayBinding implements ItemClickListener.ClickCallback {

    /**
     * Always null, set so by the static block: the layout has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that carry no binding expressions to their slots 11 to 18 in the array
     * filled by mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The four callbacks are built in the constructor with ids 1 to 4, each matching a case of
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    @Nullable
    public final android.view.View.OnClickListener mCallback11;

    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    /**
     * Group that follows loginVisibility: visible only when the user info reports a login.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView1;

    /**
     * Group around the price area; hidden when the package list is null or empty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView8;

    /**
     * Starts with every bit set so hasPendingBindings is true before the first pass; the
     * constructor then narrows it to 0x40 through invalidateAll. Bits above 0x40 are only ever set
     * on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -0x1L;

    public PayActivityVipQrcodePayBindingImpl(@Nullable
                                              DataBindingComponent bindingComponent, @NonNull
                                              View root) {
        // 19 is the size of the bindings array: slots 0 to 10 are bound views and 11 to 18 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public PayActivityVipQrcodePayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 reserves one observer slot for each LiveData: wechat info, VIP page
        // and user info.
        super(bindingComponent, root, 3, ((com.velrevex.common.widget.drawable.DrawableTextView) (bindings[6])), ((com.velrevex.common.widget.drawable.DrawableTextView) (bindings[7])), ((com.velrevex.common.widget.drawable.DrawableTextView) (bindings[5])), ((androidx.constraintlayout.widget.Guideline) (bindings[11])), ((android.widget.ImageView) (bindings[13])), ((com.gcssloop.widget.RCImageView) (bindings[2])), ((android.widget.ImageView) (bindings[14])), ((android.widget.ImageView) (bindings[15])), ((android.widget.ImageView) (bindings[16])), ((android.widget.LinearLayout) (bindings[17])), ((com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) (bindings[12])), ((android.widget.TextView) (bindings[4])), ((android.widget.TextView) (bindings[3])), ((android.widget.TextView) (bindings[9])), ((android.widget.TextView) (bindings[10])), ((android.widget.TextView) (bindings[18])));
        // The three buttons get the focus_scale tag and tvPayTip gets focus_ignore, while the
        // other bound views have their tags cleared.
        tvPromotion.setTag(tvPromotion.getResources().getString(R.string.focus_scale));
        tvService.setTag(tvService.getResources().getString(R.string.focus_scale));
        tvRights.setTag(tvRights.getResources().getString(R.string.focus_scale));
        rcQrcodeBg.setTag(null);
        mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) (bindings[0]));
        mboundView0.setTag(null);
        mboundView1 = ((androidx.constraintlayout.widget.Group) (bindings[1]));
        mboundView1.setTag(null);
        mboundView8 = ((androidx.constraintlayout.widget.Group) (bindings[8]));
        mboundView8.setTag(null);
        tvVipStatus.setTag(null);
        tvNickname.setTag(null);
        tvRealPrice.setTag(null);
        tvPayTip.setTag(tvPayTip.getResources().getString(R.string.focus_ignore));
        setRootTag(root);
        mCallback10 = new ItemClickListener(this, 2);
        mCallback11 = new ItemClickListener(this, 3);
        mCallback12 = new ItemClickListener(this, 4);
        mCallback9 = new ItemClickListener(this, 1);
        // Marks the binding dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnItemClick(int type, android.view.View view) {
        // All four ids act the same: the listener is read at click time, so a later setOnClick
        // takes effect without a rebind, and a null listener turns the click into a no-op. The
        // clicked view is passed on, which lets one listener tell the back, wechat, alipay and
        // pay-tip clicks apart.
        switch (type) {
            case 1: {    
                android.view.View.OnClickListener callback = onClickListener;
                boolean callbackJavaLangObjectNull = false;
                callbackJavaLangObjectNull = (callback != null);
                if (callbackJavaLangObjectNull) {
                    callback.onClick(view);
                }
                break;
            }
            case 2: {    
                android.view.View.OnClickListener callback = onClickListener;
                boolean callbackJavaLangObjectNull = false;
                callbackJavaLangObjectNull = (callback != null);
                if (callbackJavaLangObjectNull) {
                    callback.onClick(view);
                }
                break;
            }
            case 3: {    
                android.view.View.OnClickListener callback = onClickListener;
                boolean callbackJavaLangObjectNull = false;
                callbackJavaLangObjectNull = (callback != null);
                if (callbackJavaLangObjectNull) {
                    callback.onClick(view);
                }
                break;
            }
            case 4: {    
                android.view.View.OnClickListener callback = onClickListener;
                boolean callbackJavaLangObjectNull = false;
                callbackJavaLangObjectNull = (callback != null);
                if (callbackJavaLangObjectNull) {
                    callback.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whichever input set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone is enough, because every mask tested in executeBindings includes it.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipPayViewModel viewModel = this.viewModel;
        VipPageInfo.SetMeal setMeal = this.setMeal;
        WechatInfo wechatInfo;
        boolean wechatBound;
        List<VipPageInfo.SetMeal> setMeals;
        boolean setMealsNull;
        Drawable defaultBackground;
        LiveData<UserInfo> userInfoLiveData;
        UserInfo userInfo;
        boolean vip;
        int loginVisibility;
        String activityImg;
        int detailVisibility;
        String icon;
        // 0x4f covers the view model, any of its three LiveData or a full invalidation; otherwise
        // every derived value takes the defaults of the outer else branch.
        if ((dirtyFlags & 0x4fL) != 0L) {
            // 0x4d includes the user bit 0x4 as well, because with wechat unbound the nickname
            // view shows the user's phone.
            if ((dirtyFlags & 0x4dL) != 0L) {
                LiveData<WechatInfo> wechatInfoLiveData = viewModel != null ? viewModel.getWechatInfoLiveData() : null;
                // Observes this LiveData in slot 0, so its later changes arrive through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, wechatInfoLiveData);
                wechatInfo = wechatInfoLiveData != null ? wechatInfoLiveData.getValue() : null;
                wechatBound = wechatInfo != null && wechatInfo.isBind();
                // 0x100: show the wechat nickname, 0x80: show the phone number
                dirtyFlags |= wechatBound ? 0x100L : 0x80L;
            } else {
                wechatInfo = null;
                wechatBound = false;
            }
            // Example: a promotion with an empty detailImg and a set activityImg gives
            // detailVisibility GONE and no default background, so only the activity image is
            // applied.
            if ((dirtyFlags & 0x4aL) != 0L) {
                LiveData<VipPageInfo> vipPageLiveData = viewModel != null ? viewModel.getVipPageLiveData() : null;
                updateLiveDataRegistration(1, vipPageLiveData);
                VipPageInfo vipPageInfo = vipPageLiveData != null ? vipPageLiveData.getValue() : null;
                VipPageInfo.PromotionAccess promotionAccess;
                if (vipPageInfo != null) {
                    promotionAccess = vipPageInfo.getPromotionAccess();
                    setMeals = vipPageInfo.getSetMeals();
                } else {
                    setMeals = null;
                    promotionAccess = null;
                }
                String detailImg;
                if (promotionAccess != null) {
                    detailImg = promotionAccess.getDetailImg();
                    activityImg = promotionAccess.getActivityImg();
                } else {
                    activityImg = null;
                    detailImg = null;
                }
                // A null list (0x400) and a non-null list (0x200) are told apart here, but both
                // paths can end with the price group hidden.
                setMealsNull = setMeals == null;
                dirtyFlags |= setMealsNull ? 0x400L : 0x200L;
                boolean detailImgEmpty = TextUtils.isEmpty(detailImg);
                boolean activityImgEmpty = TextUtils.isEmpty(activityImg);
                dirtyFlags |= detailImgEmpty ? 0x400000L : 0x200000L;
                dirtyFlags |= activityImgEmpty ? 0x10000L : 0x8000L;
                detailVisibility = detailImgEmpty ? View.GONE : View.VISIBLE;
                // without an activity image the default background is used
                defaultBackground = activityImgEmpty ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.pay_img_bg) : null;
            } else {
                // These defaults are never applied, because the view updates that use them test
                // the same 0x4a mask.
                defaultBackground = null;
                setMeals = null;
                activityImg = null;
                detailVisibility = View.VISIBLE;
                setMealsNull = false;
            }
            // With no user info the user counts as logged out and not VIP, and there is no avatar.
            if ((dirtyFlags & 0x4cL) != 0L) {
                userInfoLiveData = viewModel != null ? viewModel.getUserInfoLiveData() : null;
                updateLiveDataRegistration(2, userInfoLiveData);
                userInfo = userInfoLiveData != null ? userInfoLiveData.getValue() : null;
                boolean login;
                if (userInfo != null) {
                    login = userInfo.isLogin();
                    vip = userInfo.isVip();
                    icon = userInfo.getIcon();
                } else {
                    login = false;
                    vip = false;
                    icon = null;
                }
                dirtyFlags |= login ? 0x4000L : 0x2000L;
                // 0x40000: the vip end time is needed
                dirtyFlags |= vip ? 0x40000L : 0x20000L;
                loginVisibility = login ? View.VISIBLE : View.GONE;
            } else {
                // These defaults are never applied, because the user view updates test the same
                // 0x4c mask.
                loginVisibility = View.VISIBLE;
                userInfoLiveData = null;
                userInfo = null;
                vip = false;
                icon = null;
            }
        } else {
            // No model input changed, for example only the package or the click listener was set,
            // so every derived value takes a neutral default.
            defaultBackground = null;
            wechatInfo = null;
            wechatBound = false;
            loginVisibility = View.VISIBLE;
            setMeals = null;
            userInfoLiveData = null;
            userInfo = null;
            setMealsNull = false;
            vip = false;
            activityImg = null;
            detailVisibility = View.VISIBLE;
            icon = null;
        }
        // On a full invalidation the is_tv resource is recorded as 0x100000 or 0x80000.
        if ((dirtyFlags & 0x40L) != 0L) {
            boolean tv = rcQrcodeBg.getResources().getBoolean(R.bool.is_tv);
            dirtyFlags |= tv ? 0x100000L : 0x80000L;
        }
        // Depends only on the package (0x20) or a full invalidation; a null package is formatted
        // as 0.0F.
        String realPrice = (dirtyFlags & 0x60L) != 0L ? PriceFormatter.format(setMeal != null ? setMeal.getRealPrice() : 0.0F) : null;
        // True here only for a non-null list of size 0; the null case is folded in later from
        // setMealsNull.
        boolean setMealsEmpty = (dirtyFlags & 0x200L) != 0L && (setMeals != null ? setMeals.size() : 0) == 0;
        // Filled only when wechat is bound (0x100); otherwise it is replaced by the phone further
        // down.
        String nickname = (dirtyFlags & 0x100L) != 0L && wechatInfo != null ? wechatInfo.getNickname() : null;
        String phone;
        String endTimeText;
        int priceGroupVisibility = View.VISIBLE;
        // 0x40080 means VIP (0x40000) or unbound wechat (0x80). User info is fetched again because
        // a wechat-only change (0x1) skips the user block, leaving userInfo null.
        if ((dirtyFlags & 0x40080L) != 0L) {
            if (viewModel != null) {
                userInfoLiveData = viewModel.getUserInfoLiveData();
            }
            updateLiveDataRegistration(2, userInfoLiveData);
            if (userInfoLiveData != null) {
                userInfo = userInfoLiveData.getValue();
            }
            phone = (dirtyFlags & 0x80L) != 0L && userInfo != null ? userInfo.getPhone() : null;
            if ((dirtyFlags & 0x40000L) != 0L) {
                String formatEndTime = userInfo != null ? userInfo.getFormatEndTime() : null;
                String endTimeFormat = tvVipStatus.getResources().getString(R.string.pay_string_vip_pay_end_time);
                // The end time is filled into the pay_string_vip_pay_end_time format, and only for
                // VIP users.
                endTimeText = String.format(endTimeFormat, formatEndTime);
            } else {
                endTimeText = null;
            }
        } else {
            phone = null;
            endTimeText = null;
        }
        // Example: wechatBound false with a stored phone gives tvNickname the phone, while
        // wechatBound true keeps the wechat nickname.
        if ((dirtyFlags & 0x4dL) != 0L) {
            if (!wechatBound) {
                nickname = phone;
            }
        } else {
            nickname = null;
        }
        // Example: setMeals null gives setMealsEmpty true, bit 0x1000 and the price group GONE,
        // while a list of three packages gives 0x800 and VISIBLE.
        if ((dirtyFlags & 0x4aL) != 0L) {
            if (setMealsNull) {
                setMealsEmpty = true;
            }
            dirtyFlags |= setMealsEmpty ? 0x1000L : 0x800L;
            priceGroupVisibility = setMealsEmpty ? View.GONE : View.VISIBLE;
        }
        long userFlags = dirtyFlags & 0x4cL;
        // Non-VIP users get the fixed pay_string_vip_pay_no_vip text and VIP users get the
        // formatted end time.
        String vipStatus = userFlags != 0L ? (vip ? endTimeText : tvVipStatus.getResources().getString(R.string.pay_string_vip_pay_no_vip)) : null;
        // Listeners and the QR background margin are set only on a full invalidation, because none
        // of them depends on the bound data.
        if ((dirtyFlags & 0x40L) != 0L) {
            tvPromotion.setOnClickListener(mCallback10);
            tvService.setOnClickListener(mCallback11);
            // Alipay uses callback id 1 and back uses id 2; every id forwards to the same
            // listener, so the choice of id does not change behavior.
            tvRights.setOnClickListener(mCallback9);
            Resources resources;
            int marginDimen;
            // The first margin value is qb_px_37 when is_tv is true and qb_px_98 otherwise; the
            // remaining margins are passed as null.
            if (rcQrcodeBg.getResources().getBoolean(R.bool.is_tv)) {
                resources = rcQrcodeBg.getResources();
                marginDimen = R.dimen.qb_px_37;
            } else {
                resources = rcQrcodeBg.getResources();
                marginDimen = R.dimen.qb_px_98;
            }
            LayoutMarginBindings.applyMargins(rcQrcodeBg, resources.getDimension(marginDimen), null, null, null, null, null);
            tvPayTip.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x4aL) != 0L) {
            tvPromotion.setVisibility(detailVisibility);
            // defaultBackground is non-null only when activityImg is empty, so at most one of
            // these two calls carries a value.
            ImageBindings.loadBackground(mboundView0, defaultBackground);
            ImageBindings.loadUrlAlternate(mboundView0, activityImg, true);
            mboundView8.setVisibility(priceGroupVisibility);
        }
        if (userFlags != 0L) {
            // The user's avatar URL from getIcon is loaded into rcQrcodeBg.
            ImageBindings.loadPortrait(rcQrcodeBg, icon);
            mboundView1.setVisibility(loginVisibility);
            TextViewBindingAdapter.setText(tvVipStatus, vipStatus);
        }
        if ((dirtyFlags & 0x4dL) != 0L) {
            TextViewBindingAdapter.setText(tvNickname, nickname);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(tvRealPrice, realPrice);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable
    Object variable) {
        // Returns false for any id this layout does not declare, telling the caller the value was
        // not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel(((com.velrevex.mod.pay.ui.vip.VipPayViewModel) (variable)));
        } else if (BR.onClick == variableId) {
            setOnClick(((android.view.View.OnClickListener) (variable)));
        } else if (BR.setMeal == variableId) {
            setSetMeal(((VipPageInfo.SetMeal) (variable)));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSetMeal(@Nullable
    VipPageInfo.SetMeal SetMeal) {
        this.setMeal = SetMeal;
        synchronized(this) {
            // 0x20 feeds only the price text, through mask 0x60.
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(BR.setMeal);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable
    android.view.View.OnClickListener OnClick) {
        this.onClickListener = OnClick;
        synchronized(this) {
            // 0x10 appears in no mask of executeBindings, since the click callbacks read
            // onClickListener only when a click happens.
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable
    com.velrevex.mod.pay.ui.vip.VipPayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every data mask, so a new view model re-reads and re-observes all
            // three LiveData.
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 wechat info, 1 VIP page,
        // 2 user info; any other slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelWechatInfoLiveData(((MutableLiveData<WechatInfo>) (object)), fieldId);
            }
            case 1: {
                return onChangeViewModelVipPageLiveData(((MutableLiveData<VipPageInfo>) (object)), fieldId);
            }
            case 2: {
                return onChangeViewModelUserInfoLiveData(((MutableLiveData<UserInfo>) (object)), fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeViewModelWechatInfoLiveData(MutableLiveData<WechatInfo> ViewModelWechatInfoLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the wechat bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVipPageLiveData(MutableLiveData<VipPageInfo> ViewModelVipPageLiveData, int fieldId) {
        // Same rule as the wechat handler, marking bit 0x2 for the VIP page.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelUserInfoLiveData(MutableLiveData<UserInfo> ViewModelUserInfoLiveData, int fieldId) {
        // Same rule, marking bit 0x4 for the user info, which also reaches the nickname and
        // end-time texts.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_head, 11);
        sViewsWithIds.put(R.id.rv_set_meal, 12);
        sViewsWithIds.put(R.id.iv_bg_qr, 13);
        sViewsWithIds.put(R.id.iv_qrcode, 14);
        sViewsWithIds.put(R.id.iv_wx, 15);
        sViewsWithIds.put(R.id.iv_zfb, 16);
        sViewsWithIds.put(R.id.ll_price, 17);
        sViewsWithIds.put(R.id.tv_tips, 18);
    }
}
