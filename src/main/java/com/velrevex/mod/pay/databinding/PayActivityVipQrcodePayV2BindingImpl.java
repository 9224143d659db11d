/*
 * Fills the views of the VIP payment screen from a VipPayViewModel plus four directly set
 * variables, and forwards clicks on six views to one shared click listener. Setters and LiveData
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and recomputes only the view values whose inputs changed. Bits 0x1–0x80
 * mark individual inputs and 0x100 marks a full rebind. Higher bits are set only in the local copy
 * during one pass, to record which branch a value took so that dependent values are read only when
 * needed.
 */
package com.velrevex.mod.pay.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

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
import app.binding.adapters.TextBindings;
import app.util.PriceFormatter;
import com.velrevex.common.BR;
import app.ui.listener.ItemClickListener;

import java.util.List;

/**
 * Receives the six click callbacks itself through ItemClickListener.ClickCallback, so no per-view
 * listener object holds its own logic; all behaviour on click lives in the mOnClick listener set
 * through setOnClick.
 */
public class PayActivityVipQrcodePayV2BindingImpl extends PayActivityVipQrcodePayV2Binding implements ItemClickListener.ClickCallback {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that are looked up by id but have no
     * binding expression; slots 22–33 are filled this way.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0–21 are claimed by views with expressions, so these id-only views start at 22;
        // the total of 34 slots passed to mapBindings must cover every index used here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_head, 22);
        sViewsWithIds.put(R.id.rv_set_meal, 23);
        sViewsWithIds.put(R.id.view_video, 24);
        sViewsWithIds.put(R.id.view_line, 25);
        sViewsWithIds.put(R.id.iv_bg_qr, 26);
        sViewsWithIds.put(R.id.tv_coupon, 27);
        sViewsWithIds.put(R.id.v_line, 28);
        sViewsWithIds.put(R.id.iv_qrcode, 29);
        sViewsWithIds.put(R.id.iv_wx, 30);
        sViewsWithIds.put(R.id.iv_zfb, 31);
        sViewsWithIds.put(R.id.tv_qr_pay, 32);
        sViewsWithIds.put(R.id.tv_tips, 33);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    public final androidx.constraintlayout.widget.Group loginGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group tvGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group promotionGroup;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener wraps one source id from 1 to 6, set once in the constructor and installed on
     * its view only during a full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * Resolves every view of the inflated root into a 34-element array and hands it to the array
     * constructor below.
     */
    public PayActivityVipQrcodePayV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public PayActivityVipQrcodePayV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the LiveData registration slots
        // 0, 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (com.velrevex.mod.pay.widget.ImageBanner) bindings[16]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[6]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[7]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (com.gcssloop.widget.RCImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[25]
            , (com.bralerex.lib.playercore.widget.VideoView) bindings[24]
            );
        // Views that take part in binding have their tag reset to null, while a few focusable ones
        // instead get a focus_scale or focus_no_scale string as tag.
        this.imageBanner.setTag(null);
        this.tvPromotion.setTag(this.tvPromotion.getResources().getString(R.string.focus_scale));
        this.tvService.setTag(this.tvService.getResources().getString(R.string.focus_scale));
        this.tvRights.setTag(this.tvRights.getResources().getString(R.string.focus_scale));
        this.tvVoice.setTag(null);
        this.ivGift.setTag(null);
        this.rcAvatar.setTag(null);
        this.ivPlay.setTag(null);
        this.ivClose.setTag(null);
        this.clVideo.setTag(this.clVideo.getResources().getString(R.string.focus_no_scale));
        this.llPrice.setTag(null);
        // These four views are fields of this class rather than of the superclass, so they are
        // assigned from their array slots here.
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.loginGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        this.loginGroup.setTag(null);
        this.tvGroup = (androidx.constraintlayout.widget.Group) bindings[12];
        this.tvGroup.setTag(null);
        this.promotionGroup = (androidx.constraintlayout.widget.Group) bindings[8];
        this.promotionGroup.setTag(null);
        this.tvVipEndTime.setTag(null);
        this.tvPromotionTag.setTag(null);
        this.tvNickname.setTag(null);
        this.tvRealPrice.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvProtocol.setTag(this.tvProtocol.getResources().getString(R.string.focus_scale));
        this.viewDivider.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback2 = new ItemClickListener(this, 2);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback6 = new ItemClickListener(this, 6);
        mCallback1 = new ItemClickListener(this, 1);
        mCallback4 = new ItemClickListener(this, 4);
        // Must run last, after all views and listeners exist, because the first bind pass it
        // schedules uses them all.
        invalidateAll();
    }

    /**
     * Requests a pass in which every section of executeBindings runs, since every mask it tests
     * includes bit 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending single-input bits are subsumed by 0x100, and it
                // also replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit has not yet been consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id to the typed setter; the cast throws ClassCastException if the value
     * has the wrong type for that id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.pay.ui.vip.VipPayViewModel) variable);
        }
        else if (BR.showBanner == variableId) {
            setShowBanner((java.lang.Boolean) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.setMeal == variableId) {
            setSetMeal((com.velrevex.common.bean.VipPageInfo.SetMeal) variable);
        }
        else if (BR.showVideo == variableId) {
            setShowVideo((java.lang.Boolean) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, OR its own dirty bit under the lock,
     * notify observers of the property, then request a rebind; reversing the first two could let a
     * concurrent bind pass read the old value after clearing the bit.
     */
    @Override
    public void setViewModel(@Nullable com.velrevex.mod.pay.ui.vip.VipPayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 feeds every viewModel-derived section, since masks 0x109, 0x10a and 0x10e
            // all include it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setShowBanner(@Nullable java.lang.Boolean ShowBanner) {
        this.mShowBanner = ShowBanner;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showBanner);
        super.requestRebind();
    }
    /**
     * Bit 0x20 appears in no executeBindings mask: the six callbacks read mOnClick at click time,
     * so a new listener takes effect without reinstalling anything.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setShowVideo(@Nullable java.lang.Boolean ShowVideo) {
        this.mShowVideo = ShowVideo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showVideo);
        super.requestRebind();
    }
    @Override
    public void setSetMeal(@Nullable com.velrevex.common.bean.VipPageInfo.SetMeal SetMeal) {
        this.mSetMeal = SetMeal;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.setMeal);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 page info, 1 user info, 2
     * WeChat info; any other id is reported as unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVipPageInfo((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.VipPageInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelWechatInfo((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.WechatInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the page-info sections dirty on any change (BR.all) and returns true so a rebind is
     * scheduled; other field ids are ignored.
     */
    public final boolean onChangeViewModelVipPageInfo(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.VipPageInfo> ViewModelVipPageInfo, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserInfo(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWechatInfo(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.WechatInfo> ViewModelWechatInfo, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every computed value is guarded by a mask over the snapshot, and the view updates at the end
     * use the same masks, so placeholder values from the else branches are never written to a
     * view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setter that runs during this pass sets its
        // bit afresh and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so that one pass sees one consistent set of inputs even if
        // a setter runs meanwhile.
        VipPayViewModel viewModel = mViewModel;
        Boolean showBanner = mShowBanner;
        VipPageInfo.SetMeal setMeal = mSetMeal;
        Boolean showVideo = mShowVideo;
        List<VipPageInfo.SetMeal> setMeals;
        String activityImg;
        boolean noSetMeal;
        Drawable rootBackground;
        UserInfo userInfo;
        boolean isVip;
        boolean isBind;
        int promotionDetailVisibility;
        int loginVisibility;
        String userIcon;
        LiveData viewModelUserInfo;

        // 0x10f covers every input that comes from the view model: the three LiveData bits, the
        // viewModel bit and the full-rebind bit.
        if ((dirtyFlags & 0x10fL) != 0) {
            // Page info is needed when the page-info LiveData (0x1), the view model (0x8) or
            // everything (0x100) changed.
            if ((dirtyFlags & 0x109L) != 0) {
                LiveData viewModelVipPageInfo;
                if (viewModel != null) {
                    viewModelVipPageInfo = viewModel.getVipPageLiveData();
                } else {
                    viewModelVipPageInfo = null;
                }
                // Registers slot 0 on the current LiveData, or drops the old observer when it is
                // null, so a replaced view model stops driving this binding.
                updateLiveDataRegistration(0, viewModelVipPageInfo);
                VipPageInfo vipPageInfo;
                if (viewModelVipPageInfo != null) {
                    vipPageInfo = (VipPageInfo) viewModelVipPageInfo.getValue();
                } else {
                    vipPageInfo = null;
                }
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
                // Only a null list counts here; an empty but non-null list is handled later
                // through bit 0x80000000.
                noSetMeal = setMeals == null;
                if ((dirtyFlags & 0x109L) != 0) {
                    if (noSetMeal) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                // TextUtils.isEmpty treats both null and "" as missing, so a blank image URL hides
                // the detail-driven view the same way as no promotion at all.
                boolean noDetailImg = TextUtils.isEmpty(detailImg);
                boolean noActivityImg = TextUtils.isEmpty(activityImg);
                if ((dirtyFlags & 0x109L) != 0) {
                    dirtyFlags |= noDetailImg ? 281474976710656L : 140737488355328L;
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    dirtyFlags |= noActivityImg ? 4398046511104L : 2199023255552L;
                }
                // Example: a promotion with no detail image gives GONE, later applied to
                // tvPromotion.
                promotionDetailVisibility = noDetailImg ? View.GONE : View.VISIBLE;
                // fallback background while there is no activity image
                rootBackground = noActivityImg ? AppCompatResources.getDrawable(this.rootLayout2.getContext(), R.drawable.pay_img_bg) : null;
            } else {
                // Placeholders only; 0x109 is clear in this branch, so the view update at the end
                // that would use them is skipped.
                setMeals = null;
                activityImg = null;
                rootBackground = null;
                promotionDetailVisibility = 0;
                noSetMeal = false;
            }

            // User info is needed when user info (0x2), the view model or everything changed.
            if ((dirtyFlags & 0x10aL) != 0) {
                if (viewModel != null) {
                    viewModelUserInfo = viewModel.getUserInfoLiveData();
                } else {
                    viewModelUserInfo = null;
                }
                updateLiveDataRegistration(1, viewModelUserInfo);
                if (viewModelUserInfo != null) {
                    userInfo = (UserInfo) viewModelUserInfo.getValue();
                } else {
                    userInfo = null;
                }
                boolean isLogin;
                if (userInfo != null) {
                    isLogin = userInfo.isLogin();
                    isVip = userInfo.isVip();
                    userIcon = userInfo.getIcon();
                } else {
                    isLogin = false;
                    isVip = false;
                    userIcon = null;
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                    // Records the login and VIP branches; the VIP bit 0x10000000 later decides
                    // whether the formatted end time is built.
                    dirtyFlags |= isLogin ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                    dirtyFlags |= isVip ? 268435456L : 134217728L;
                }
                // A null UserInfo counts as logged out, so loginGroup is hidden.
                loginVisibility = isLogin ? View.VISIBLE : View.GONE;
            } else {
                viewModelUserInfo = null;
                userInfo = null;
                loginVisibility = 0;
                isVip = false;
                userIcon = null;
            }

            // Also includes 0x2, because the displayed name picks between user fields based on
            // whether WeChat is bound.
            if ((dirtyFlags & 0x10eL) != 0) {
                LiveData viewModelWechatInfo;
                if (viewModel != null) {
                    viewModelWechatInfo = viewModel.getWechatInfoLiveData();
                } else {
                    viewModelWechatInfo = null;
                }
                updateLiveDataRegistration(2, viewModelWechatInfo);
                WechatInfo wechatInfo;
                if (viewModelWechatInfo != null) {
                    wechatInfo = (WechatInfo) viewModelWechatInfo.getValue();
                } else {
                    wechatInfo = null;
                }
                if (wechatInfo != null) {
                    isBind = wechatInfo.isBind();
                } else {
                    isBind = false;
                }
                // The bound bit 0x1000000 selects the nickname and the unbound bit 0x800000
                // selects the phone number in the user-field block below.
                if ((dirtyFlags & 0x10eL) != 0) {
                    if (isBind) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                isBind = false;
            }
        } else {
            isBind = false;
            promotionDetailVisibility = 0;
            setMeals = null;
            activityImg = null;
            loginVisibility = 0;
            rootBackground = null;
            viewModelUserInfo = null;
            userInfo = null;
            noSetMeal = false;
            isVip = false;
            userIcon = null;
        }

        // Reads the is_tv flag for the avatar and the group and records the branch in the local
        // flags; the values applied in the full-rebind block are read from resources again there.
        if ((dirtyFlags & 0x100L) != 0) {
            boolean avatarIsTv = this.rcAvatar.getResources().getBoolean(R.bool.is_tv);
            boolean groupIsTv = this.tvGroup.getResources().getBoolean(R.bool.is_tv);
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= avatarIsTv ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                dirtyFlags |= groupIsTv ? 65536L : 32768L;
            }
        }

        String voiceText;
        Drawable voiceDrawable;
        // Runs when showBanner changed or on a full rebind; safeUnbox turns a null Boolean into
        // false, so null shows the closed-sound icon.
        if ((dirtyFlags & 0x110L) != 0) {
            boolean showBannerValue = ViewDataBinding.safeUnbox(showBanner);
            if ((dirtyFlags & 0x110L) != 0) {
                if (showBannerValue) {
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 274877906944L;
                } else {
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 137438953472L;
                }
            }
            // the label names the action, the icon shows the current sound state
            voiceText = showBannerValue ? "关闭声音" : "打开声音";
            voiceDrawable = AppCompatResources.getDrawable(this.ivClose.getContext(),
                    showBannerValue ? R.drawable.common_ico_voice_open : R.drawable.common_ico_voice_close);
        } else {
            voiceDrawable = null;
            voiceText = null;
        }

        boolean hasConcessional;
        VipPageInfo.PromotionAccess.GiveGift giveGift;
        boolean hasGiveGift;
        String promotionTagV2;
        String giftImg;
        String realPriceText;
        String priceText;
        // Runs for a new setMeal (0x40) or showVideo (0x80), because the video-cover visibility
        // needs both; price and tag values are computed only for 0x140.
        if ((dirtyFlags & 0x1c0L) != 0) {
            if ((dirtyFlags & 0x140L) != 0) {
                float price;
                float realPrice;
                if (setMeal != null) {
                    hasConcessional = setMeal.hasConcessional();
                    promotionTagV2 = setMeal.getPromotionTagV2();
                    giftImg = setMeal.getGiftImg();
                    price = setMeal.getPrice();
                    realPrice = setMeal.getRealPrice();
                } else {
                    hasConcessional = false;
                    promotionTagV2 = null;
                    giftImg = null;
                    price = 0.0F;
                    realPrice = 0.0F;
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    if (hasConcessional) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Both prices are formatted even when not shown, since tvOriginalPrice is hidden
                // by visibility rather than left unfilled.
                priceText = PriceFormatter.format(price);
                realPriceText = PriceFormatter.format(realPrice);
            } else {
                priceText = null;
                hasConcessional = false;
                promotionTagV2 = null;
                giftImg = null;
                realPriceText = null;
            }
            // Read in every 0x1c0 pass, because both the banner branch (0x140) and the video
            // branch (0x1c0) depend on whether a gift exists.
            if (setMeal != null) {
                giveGift = setMeal.getGiveGift();
            } else {
                giveGift = null;
            }
            // Sets two branch bits: 0x40000 allows bannerType to be read and 0x400000000000 allows
            // videoType to be read further down.
            hasGiveGift = giveGift != null;
            if ((dirtyFlags & 0x140L) != 0) {
                if (hasGiveGift) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (hasGiveGift) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            hasConcessional = false;
            priceText = null;
            giveGift = null;
            hasGiveGift = false;
            promotionTagV2 = null;
            giftImg = null;
            realPriceText = null;
        }

        int voiceVisibility;
        // The voice button is hidden while the video is shown; a null showVideo counts as false,
        // so the button shows.
        if ((dirtyFlags & 0x180L) != 0) {
            boolean showVideoValue = ViewDataBinding.safeUnbox(showVideo);
            if ((dirtyFlags & 0x180L) != 0) {
                if (showVideoValue) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            voiceVisibility = showVideoValue ? View.GONE : View.VISIBLE;
        } else {
            voiceVisibility = 0;
        }

        boolean emptySetMeals;
        // Checks size only when the list was non-null (bit 0x80000000); a null list leaves this
        // false and is folded in later through noSetMeal.
        if ((dirtyFlags & 0x80000000L) != 0 && (setMeals != null ? setMeals.size() : 0) == 0) {
            emptySetMeals = true;
        } else {
            emptySetMeals = false;
        }

        boolean hasDiscount;
        // hasDiscount is asked for only when hasConcessional was false (bit 0x2000000), since a
        // concessional meal already counts as discounted.
        if ((dirtyFlags & 0x2000000L) != 0 && setMeal != null) {
            hasDiscount = setMeal.hasDiscount();
        } else {
            hasDiscount = false;
        }

        String userPhone;
        String userNickname;
        String vipEndTimeText;
        // Runs for the VIP branch (0x10000000) or either WeChat branch (0x1000000, 0x800000),
        // which can be set even when only WeChat info changed.
        if ((dirtyFlags & 0x11800000L) != 0) {
            // Fetches user info again because viewModelUserInfo stays null when the 0x10a block
            // was skipped, for example when only the WeChat LiveData fired.
            if (viewModel != null) {
                viewModelUserInfo = viewModel.getUserInfoLiveData();
            }
            updateLiveDataRegistration(1, viewModelUserInfo);
            if (viewModelUserInfo != null) {
                userInfo = (UserInfo) viewModelUserInfo.getValue();
            }
            // Each field is read only on its branch: a bound account needs only the nickname and
            // an unbound one only the phone number.
            if ((dirtyFlags & 0x1000000L) != 0 && userInfo != null) {
                userNickname = userInfo.getNickname();
            } else {
                userNickname = null;
            }
            userPhone = (dirtyFlags & 0x800000L) != 0 && userInfo != null ? userInfo.getPhone() : null;
            // Example: a VIP user sets bit 0x10000000, so the end time is formatted into
            // pay_string_vip_pay_end_time; a null UserInfo passes a null argument to
            // String.format.
            if ((dirtyFlags & 0x10000000L) != 0) {
                String formatEndTime;
                if (userInfo != null) {
                    formatEndTime = userInfo.getFormatEndTime();
                } else {
                    formatEndTime = null;
                }
                vipEndTimeText = String.format(this.tvVipEndTime.getResources().getString(R.string.pay_string_vip_pay_end_time), formatEndTime);
            } else {
                vipEndTimeText = null;
            }
        } else {
            vipEndTimeText = null;
            userPhone = null;
            userNickname = null;
        }

        boolean bannerType;
        // A gift must exist for its type to be asked; otherwise the banner type stays false.
        if ((dirtyFlags & 0x40000L) != 0 && giveGift != null) {
            bannerType = giveGift.isBannerType();
        } else {
            bannerType = false;
        }

        boolean videoType;
        if ((dirtyFlags & 0x400000000000L) != 0 && giveGift != null) {
            videoType = giveGift.isVideoType();
        } else {
            videoType = false;
        }

        int bannerVisibility;
        int priceVisibility;
        // Combines the parts: the banner shows only for a banner-type gift, and prices show when
        // the meal is concessional or discounted.
        if ((dirtyFlags & 0x140L) != 0) {
            if (!hasGiveGift) {
                bannerType = false;
            }
            // Example: hasConcessional true forces hasDiscount true, so llPrice and
            // tvOriginalPrice both become VISIBLE without calling hasDiscount.
            if (hasConcessional) {
                hasDiscount = true;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= bannerType ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= hasDiscount ? 16384L : 8192L;
            }
            bannerVisibility = bannerType ? View.VISIBLE : View.GONE;
            priceVisibility = hasDiscount ? View.VISIBLE : View.GONE;
        } else {
            priceVisibility = 0;
            bannerVisibility = 0;
        }

        // a bound WeChat account shows its nickname, otherwise the phone number
        String userName;
        if ((dirtyFlags & 0x10eL) != 0) {
            // If isBind is false only userPhone was read above, and if true only userNickname, so
            // the choice matches the branch bit set earlier.
            userName = !isBind ? userPhone : userNickname;
        } else {
            userName = null;
        }

        // Replaces the formatted end time with the no-VIP text for non-VIP users, including a null
        // UserInfo; on passes without 0x10a the value is discarded.
        if ((dirtyFlags & 0x10aL) != 0) {
            if (!isVip) {
                vipEndTimeText = this.tvVipEndTime.getResources().getString(R.string.pay_string_vip_pay_no_vip);
            }
        } else {
            vipEndTimeText = null;
        }

        int setMealGroupVisibility;
        if ((dirtyFlags & 0x109L) != 0) {
            // A null list counts as empty, so promotionGroup is GONE both for no list and for a
            // list of size 0.
            if (noSetMeal) {
                emptySetMeals = true;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                dirtyFlags |= emptySetMeals ? 1048576L : 524288L;
            }
            setMealGroupVisibility = emptySetMeals ? View.GONE : View.VISIBLE;
        } else {
            setMealGroupVisibility = 0;
        }

        int videoLayoutVisibility;
        // A gift of video type is required for the video layout and, with 0x1c0, for the cover;
        // without a gift, videoType is false.
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (!hasGiveGift) {
                videoType = false;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                dirtyFlags |= videoType ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                dirtyFlags |= videoType ? 17179869184L : 8589934592L;
            }
            if ((dirtyFlags & 0x140L) != 0) {
                // clVideo visibility depends only on the set meal, so it is computed just for
                // 0x140 and not for a showVideo-only change.
                videoLayoutVisibility = videoType ? View.VISIBLE : View.GONE;
            } else {
                videoLayoutVisibility = 0;
            }
        } else {
            videoLayoutVisibility = 0;
            videoType = false;
        }

        boolean showVideoCover;
        // Bit 0x400000000 is set just above only when videoType is true, so showVideo is unboxed
        // here only when a video gift exists.
        if ((dirtyFlags & 0x400000000L) != 0) {
            boolean showVideoValue = ViewDataBinding.safeUnbox(showVideo);
            if ((dirtyFlags & 0x180L) != 0) {
                if (showVideoValue) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            // The cover shows when the video is not playing; example: videoType true and showVideo
            // false gives VISIBLE for ivPlay.
            showVideoCover = !showVideoValue;
        } else {
            showVideoCover = false;
        }

        int videoCoverVisibility;
        if ((dirtyFlags & 0x1c0L) != 0) {
            if (!videoType) {
                showVideoCover = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                dirtyFlags |= showVideoCover ? 4096L : 2048L;
            }
            // Any pass without a video gift ends with GONE, whatever showVideo holds.
            videoCoverVisibility = showVideoCover ? View.VISIBLE : View.GONE;
        } else {
            videoCoverVisibility = 0;
        }

        // View writes come after all computation and each block is gated by the same mask as its
        // inputs, so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x140L) != 0) {
            this.imageBanner.setVisibility(bannerVisibility);
            ImageBindings.loadUrl(this.ivGift, giftImg, false);
            this.clVideo.setVisibility(videoLayoutVisibility);
            this.llPrice.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.tvPromotionTag, promotionTagV2);
            TextView realPriceView = this.tvRealPrice;
            // Both prices go through TextBindings.setUnitText with the same unit prefix literal
            // but different dimension resources, qb_px_36 for the real price and sp_px_24 for the
            // original.
            TextBindings.setUnitText(realPriceView, realPriceText, "\uffe5", realPriceView.getResources().getDimension(R.dimen.qb_px_36), null, 0.0F);
            this.tvOriginalPrice.setVisibility(priceVisibility);
            TextView originalPriceView = this.tvOriginalPrice;
            TextBindings.setUnitText(originalPriceView, priceText, "\uffe5", originalPriceView.getResources().getDimension(R.dimen.sp_px_24), null, 0.0F);
        }
        // Runs only on a full rebind: click listeners, the is_tv margin and group visibility, and
        // the strike-through depend on no variable, so they are set once.
        if ((dirtyFlags & 0x100L) != 0) {
            this.tvPromotion.setOnClickListener(mCallback2);
            this.tvService.setOnClickListener(mCallback3);
            this.tvRights.setOnClickListener(mCallback1);
            // Reads is_tv again here to pick the left margin for the avatar: qb_px_37 when true,
            // qb_px_98 otherwise.
            float avatarMarginLeft = this.rcAvatar.getResources().getBoolean(R.bool.is_tv)
                    ? this.rcAvatar.getResources().getDimension(R.dimen.qb_px_37)
                    : this.rcAvatar.getResources().getDimension(R.dimen.qb_px_98);
            LayoutMarginBindings.applyMargins(this.rcAvatar, avatarMarginLeft, null, null, null, null, null);
            this.clVideo.setOnClickListener(mCallback4);
            // tvGroup is hidden when is_tv is true and shown otherwise.
            this.tvGroup.setVisibility(this.tvGroup.getResources().getBoolean(R.bool.is_tv) ? View.GONE : View.VISIBLE);
            TextBindings.setStrikeThrough(this.tvOriginalPrice, true);
            this.tvProtocol.setOnClickListener(mCallback6);
            this.viewDivider.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // tvPromotion follows whether the promotion has a detail image, not the set-meal
            // list.
            this.tvPromotion.setVisibility(promotionDetailVisibility);
            // Sets the background first: it is the fallback drawable without an activity image and
            // null with one, and then loadImage is given the activity image URL for the same view.
            ImageBindings.loadBackground(this.rootLayout2, rootBackground);
            ImageBindings.loadUrl(this.rootLayout2, activityImg, true);
            this.promotionGroup.setVisibility(setMealGroupVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.tvVoice, voiceText);
            ImageBindings.loadDrawableWithTag(this.ivClose, voiceDrawable, null);
        }
        // Avatar, login group and end-time text all come from user info, so they share the 0x10a
        // guard.
        if ((dirtyFlags & 0x10aL) != 0) {
            ImageBindings.loadPortrait(this.rcAvatar, userIcon);
            this.loginGroup.setVisibility(loginVisibility);
            TextViewBindingAdapter.setText(this.tvVipEndTime, vipEndTimeText);
        }
        // The cover is written on a showVideo change too, since its visibility depends on both
        // showVideo and the set meal.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.ivPlay.setVisibility(videoCoverVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.ivClose.setVisibility(voiceVisibility);
        }
        // Also runs on a WeChat-only change (0x4), since binding status chooses which user field
        // supplies the name.
        if ((dirtyFlags & 0x10eL) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, userName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id forwards to the same mOnClick with the clicked view, so the listener
        // must tell the six views apart by that argument; with no listener set, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
