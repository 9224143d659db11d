/*
 * Binds the course QR-code payment screen's views to six variables and two LiveData values. The
 * variables are three payment-selection flags, a CoursePayViewModel, one click listener and a
 * CoursePay; the LiveData values are the view model's user info and amount. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind, and LiveData changes set bits through
 * onFieldChange. executeBindings takes and clears those bits, derives prices, labels, images and
 * visibilities from the inputs that changed, and writes only the views that depend on them. Clicks
 * on five views pass through ItemClickListener into _internalCallbackOnClick, which forwards them
 * to the listener given to setOnClick.
 */
package com.velrevex.mod.pay.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velrevex.common.bean.CoursePay;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.mod.pay.R;
import com.velrevex.mod.pay.ui.course.CoursePayViewModel;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.TextBindings;
import app.util.DataUtils;
import app.util.PriceFormatter;
import com.velrevex.common.BR;
import app.ui.listener.ItemClickListener;

/**
 * Implements ItemClickListener.ClickCallback so the five listeners built in the constructor can
 * send clicks back here, tagged with their numeric source id.
 */
public class PayActivityCourseQrcodePayBindingImpl extends PayActivityCourseQrcodePayBinding implements ItemClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions, each mapped to its slot (18 to 28) in
     * the bindings array; slots 0 to 17 hold the views this class writes to or tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.vMask, 19);
        sViewsWithIds.put(R.id.iv_bg_qr, 20);
        sViewsWithIds.put(R.id.iv_qrcode, 21);
        sViewsWithIds.put(R.id.iv_wx, 22);
        sViewsWithIds.put(R.id.iv_zfb, 23);
        sViewsWithIds.put(R.id.ll_price, 24);
        sViewsWithIds.put(R.id.tv_scan, 25);
        sViewsWithIds.put(R.id.tv_unit, 26);
        sViewsWithIds.put(R.id.tv_tips, 27);
        sViewsWithIds.put(R.id.v_bottom, 28);
    }
    /**
     * Shows the original price through setUnitText; the strike-through style is applied once on a
     * full pass, and the view is visible only while a positive discount or a discount or
     * concessional promotion applies.
     */
    @NonNull
    public final TextView strikeThroughText;
    /**
     * Receives the label built from the course's getPriceByVip() value.
     */
    @NonNull
    public final TextView vipPriceText;
    /**
     * Gets a fixed colour and a corner radius on a full pass only; no variable ever changes it.
     */
    @NonNull
    public final View highlightBackground;
    /**
     * Shows the promotion title; its background shape follows hasDiscount and its visibility
     * follows hasDiscount or isConcessionalPromotion.
     */
    @NonNull
    public final TextView promotionTagText;
    /**
     * Each callback is an ItemClickListener carrying a source id: 1 rootFrame, 2
     * rootLayout, 3 llVip, 4 tvProtocol, 5 ivClose. They are attached only on a pass with the
     * 0x100 bit set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and returns an array of 29 views, matching the indexes 0 to 28 read
     * by the next constructor.
     */
    public PayActivityCourseQrcodePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public PayActivityCourseQrcodePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching LiveData registration ids 0 and
        // 1 in executeBindings. Each cast assumes the layout puts that view type at that slot; a
        // mismatch throws ClassCastException here.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.gcssloop.widget.RCImageView) bindings[20]
            , (android.widget.ImageButton) bindings[17]
            , (com.gcssloop.widget.RCImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[19]
            );
        // Views that this class writes to have their tags cleared to null.
        this.rootLayout.setTag(null);
        this.ivClose.setTag(null);
        this.ivCover.setTag(null);
        this.ivYearCard.setTag(null);
        // llVip, rootFrame and tvProtocol get the focus_ignore string as their tag
        // instead of null, so code that reads view tags sees that value on these three.
        this.llVip.setTag(this.llVip.getResources().getString(R.string.focus_ignore));
        // The parent class has no fields for these four views, so they are taken here from slots
        // 10, 12, 2 and 5.
        this.strikeThroughText = (TextView) bindings[10];
        this.strikeThroughText.setTag(null);
        this.vipPriceText = (TextView) bindings[12];
        this.vipPriceText.setTag(null);
        this.highlightBackground = (View) bindings[2];
        this.highlightBackground.setTag(null);
        this.promotionTagText = (TextView) bindings[5];
        this.promotionTagText.setTag(null);
        this.rootFrame.setTag(this.rootFrame.getResources().getString(R.string.focus_ignore));
        this.tvAmount.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPromotion.setTag(null);
        this.tvProtocol.setTag(this.tvProtocol.getResources().getString(R.string.focus_ignore));
        this.tvValidity.setTag(null);
        this.tvYearCard.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Each id passed here must match a case in _internalCallbackOnClick, or clicks on that
        // view are dropped.
        mCallback1 = new ItemClickListener(this, 1);
        mCallback5 = new ItemClickListener(this, 5);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback2 = new ItemClickListener(this, 2);
        // Sets the 0x100 bit so the first executeBindings evaluates every expression and attaches
        // the callbacks created just above.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x100 instead of OR-ing. Every mask that guards a view write includes
     * 0x100, so this single bit forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit set by a setter, a LiveData change or invalidateAll has
     * not yet been consumed by executeBindings.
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
     * Dispatches a BR id to its typed setter. An unknown id returns false, and a value of the
     * wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.wechatSelected == variableId) {
            setWechatSelected((Boolean) variable);
        }
        else if (BR.alipaySelected == variableId) {
            setAlipaySelected((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.pay.ui.course.CoursePayViewModel) variable);
        }
        else if (BR.balanceSelected == variableId) {
            setBalanceSelected((Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.coursePay == variableId) {
            setCoursePay((com.velrevex.common.bean.CoursePay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, set its bit under the lock, notify
     * property observers, then request a rebind. The bits are wechatSelected 0x4, alipaySelected
     * 0x8, viewModel 0x10, balanceSelected 0x20, onClick 0x40 and coursePay 0x80.
     */
    public void setWechatSelected(@Nullable Boolean WechatSelected) {
        this.wechatSelected = WechatSelected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.wechatSelected);
        super.requestRebind();
    }
    public void setAlipaySelected(@Nullable Boolean AlipaySelected) {
        this.alipaySelected = AlipaySelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.alipaySelected);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velrevex.mod.pay.ui.course.CoursePayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setBalanceSelected(@Nullable Boolean BalanceSelected) {
        this.balanceSelected = BalanceSelected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.balanceSelected);
        super.requestRebind();
    }
    /**
     * No view-writing mask in executeBindings includes 0x40. The listener is read at click time in
     * _internalCallbackOnClick, so a new one takes effect without rebinding any view.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.onClickListener = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setCoursePay(@Nullable com.velrevex.common.bean.CoursePay CoursePay) {
        this.coursePay = CoursePay;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.coursePay);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration: 0 is the user-info LiveData and
     * 1 is the amount LiveData. Any other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfoLiveData((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelAmountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0x1, and returning true reports that a rebind is needed.
     */
    public final boolean onChangeViewModelUserInfoLiveData(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo> ViewModelUserInfoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the user-info handler, but sets bit 0x2, which drives only the amount text.
     */
    public final boolean onChangeViewModelAmountLiveData(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelAmountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x100 are inputs: 0x1 user info, 0x2 amount, 0x4 wechat, 0x8 alipay, 0x10
     * viewModel, 0x20 balance, 0x80 coursePay, 0x100 full pass. Higher bits are set only on the
     * local copy and record which side of each condition was taken, so later steps fetch only the
     * operands that side needs. Each group of views is written only when its mask meets the flags;
     * 0x180, for example, means coursePay changed or a full pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets a new
        // bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean wechatSelected = this.wechatSelected;
        Boolean alipaySelected = this.alipaySelected;
        CoursePayViewModel viewModel = this.viewModel;
        Boolean balanceSelected = this.balanceSelected;
        CoursePay coursePay = this.coursePay;

        // The is_tv resource is read only on a full pass, and the bit set records its value.
        long tvDirtyFlags = dirtyFlags & 0x100L;
        if (tvDirtyFlags != 0) {
            boolean isTv = this.ivClose.getResources().getBoolean(R.bool.is_tv);
            if (tvDirtyFlags != 0) {
                dirtyFlags |= isTv ? 0x400000000L : 0x200000000L;
            }
        }

        int itemCount = 0;
        // Mask 0x11d covers a full pass or a change to viewModel, alipay, wechat or user info,
        // which are the inputs of the year-card visibility. A null alipaySelected unboxes to
        // false. Bit 0x2000 records that alipay is not selected, so isVip is still needed for the
        // test "alipay or VIP".
        long selectionDirtyFlags = dirtyFlags & 0x11dL;
        boolean alipaySelectedValue;
        if (selectionDirtyFlags != 0) {
            alipaySelectedValue = ViewDataBinding.safeUnbox(alipaySelected);
            if (selectionDirtyFlags != 0) {
                if (alipaySelectedValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            alipaySelectedValue = false;
        }

        String amountText;
        LiveData userInfoLiveData;
        UserInfo userInfo;
        boolean isVip;
        // 0x197 covers every input that needs user info or the amount; the inner 0x195 narrows
        // that to inputs that need user info.
        if ((dirtyFlags & 0x197L) != 0) {
            if ((dirtyFlags & 0x195L) != 0) {
                if (viewModel != null) {
                    userInfoLiveData = viewModel.getUserInfoLiveData();
                } else {
                    userInfoLiveData = null;
                }
                // Registration id 0 observes this LiveData. Passing null when there is no view
                // model drops the earlier observation, so a replaced view model no longer triggers
                // rebinds.
                updateLiveDataRegistration(0, userInfoLiveData);
                if (userInfoLiveData != null) {
                    userInfo = (UserInfo) userInfoLiveData.getValue();
                } else {
                    userInfo = null;
                }
                // A missing view model, a missing LiveData or a null value all leave isVip false.
                if (userInfo != null) {
                    isVip = userInfo.isVip();
                } else {
                    isVip = false;
                }
                // When prices need recomputing, VIP sets bits 0x40000 and 0x100000000000, so
                // getPriceByVip(false) and getOriginalVipPrice are fetched later. Non-VIP sets
                // 0x20000 and 0x80000000000, which fetch getPrice(false) and getOriginalPrice
                // instead.
                if ((dirtyFlags & 0x191L) != 0) {
                    if (isVip) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000000000L;
                    }
                }
                // Bit 0x10000000000 (VIP) or 0x8000000000 (not VIP) records the VIP operand of the
                // alipay-row test. 0x8000000000 also causes wechatSelected to be read at the
                // 0x8800000000 check.
                if ((dirtyFlags & 0x115L) != 0) {
                    dirtyFlags |= isVip ? 0x10000000000L : 0x8000000000L;
                }
            } else {
                userInfoLiveData = null;
                userInfo = null;
                isVip = false;
            }
            if ((dirtyFlags & 0x112L) != 0) {
                LiveData amountLiveData;
                if (viewModel != null) {
                    amountLiveData = viewModel.getAmountLiveData();
                } else {
                    amountLiveData = null;
                }
                updateLiveDataRegistration(1, amountLiveData);
                // Registration id 1 observes the amount. With no view model or a null value, the
                // amount unboxes to 0f, so tvAmount shows a formatted zero rather than staying
                // empty.
                amountText = PriceFormatter.format(ViewDataBinding.safeUnbox(amountLiveData != null ? (Float) amountLiveData.getValue() : null));
            } else {
                amountText = null;
            }
        } else {
            amountText = null;
            userInfoLiveData = null;
            userInfo = null;
            isVip = false;
        }

        // Runs on a full pass or a balanceSelected change; a null balanceSelected counts as false.
        long balanceDirtyFlags = dirtyFlags & 0x120L;
        Drawable yearCardIcon;
        if (balanceDirtyFlags != 0) {
            boolean balanceSelectedValue = ViewDataBinding.safeUnbox(balanceSelected);
            if (balanceDirtyFlags != 0) {
                dirtyFlags |= balanceSelectedValue ? 0x1000000L : 0x800000L;
            }
            Context context;
            int iconRes;
            // Both branches take ivYearCard's context and differ only in the drawable, so
            // ivYearCard shows a selected or normal year-card icon.
            if (balanceSelectedValue) {
                context = this.ivYearCard.getContext();
                iconRes = R.drawable.pay_icon_year_card_selected;
            } else {
                context = this.ivYearCard.getContext();
                iconRes = R.drawable.pay_icon_year_card_normal;
            }
            yearCardIcon = AppCompatResources.getDrawable(context, iconRes);
        } else {
            yearCardIcon = null;
        }

        float originalPrice = 0.0f;
        boolean useHorCover;
        String validityText;
        String vipPriceLabel;
        String title;
        String promotionText;
        String itemCountText;
        boolean hasDiscount;
        boolean hasPositiveDiscount;
        int discountVisibility;
        Drawable promotionTagBackground;
        String promotionTitle;
        String yearCardText;
        // 0x191 covers coursePay, user info, viewModel and a full pass. Labels that depend only on
        // the course are rebuilt under 0x180, while the promotion text below also depends on
        // isVip.
        if ((dirtyFlags & 0x191L) != 0) {
            long courseDirtyFlags = dirtyFlags & 0x180L;
            if (courseDirtyFlags != 0) {
                Float discount;
                float yearPrice;
                float priceByVip;
                boolean isCoursePay;
                String validity;
                // With no CoursePay, numbers default to 0, strings and the discount to null, and
                // itemCount keeps the 0 set above.
                if (coursePay != null) {
                    discount = coursePay.getDiscount();
                    yearPrice = coursePay.getYearPrice();
                    priceByVip = coursePay.getPriceByVip();
                    validity = coursePay.getValidity();
                    title = coursePay.getTitle();
                    hasDiscount = coursePay.hasDiscount();
                    useHorCover = coursePay.getUseHorCover();
                    itemCount = coursePay.getItemCount();
                    isCoursePay = coursePay.isCoursePay();
                } else {
                    validity = null;
                    discount = null;
                    yearPrice = 0.0f;
                    priceByVip = 0.0f;
                    title = null;
                    hasDiscount = false;
                    useHorCover = false;
                    isCoursePay = false;
                }
                // When hasDiscount is false, bit 0x8000 causes isConcessionalPromotion to be
                // fetched later for the promotion tag.
                if (courseDirtyFlags != 0) {
                    if (hasDiscount) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // useHorCover decides which image getter runs: 0x400 selects the horizontal image
                // and 0x200 the vertical one.
                if ((dirtyFlags & 0x180L) != 0) {
                    if (useHorCover) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= isCoursePay ? 0x400000L : 0x200000L;
                }
                // A null discount unboxes to 0f, giving hasPositiveDiscount false and
                // discountVisibility GONE. A discount of 0.8 gives true and VISIBLE; a discount of
                // 0 gives false but still VISIBLE, because only null hides the view.
                float discountValue = ViewDataBinding.safeUnbox(discount);
                boolean discountMissing = discount == null;
                String yearPriceText = PriceFormatter.format(yearPrice);
                String priceByVipText = PriceFormatter.format(priceByVip);
                validityText = "\u6709\u6548\u671f\uff1a" + validity;
                // Uses the discount tag shape when hasDiscount is true, and the concessional tag
                // shape otherwise.
                promotionTagBackground = AppCompatResources.getDrawable(this.promotionTagText.getContext(),
                        hasDiscount ? R.drawable.pay_shape_discount_tag : R.drawable.pay_shape_concessional_tag);
                // The prefix of the item-count label depends on isCoursePay; with an itemCount of
                // 12, the text is that prefix followed by 12.
                String itemCountLabel = isCoursePay ? "\u603b\u8bfe\u65f6\uff1a" : "\u6709\u6548\u8bfe\u7a0b\uff1a";
                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= discountMissing ? 0x4000000L : 0x2000000L;
                }
                hasPositiveDiscount = discountValue > 0.0f;
                discountVisibility = discountMissing ? View.GONE : View.VISIBLE;
                yearCardText = "\u5e74\u5361\uffe5" + yearPriceText;
                vipPriceLabel = "\uffe5" + priceByVipText;
                itemCountText = itemCountLabel + itemCount;
                // Bit 0x800 (no positive discount) is what allows isDiscountPromotion to be
                // queried below.
                if ((dirtyFlags & 0x180L) != 0) {
                    if (hasPositiveDiscount) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                yearCardText = null;
                vipPriceLabel = null;
                itemCountText = null;
                validityText = null;
                promotionTagBackground = null;
                discountVisibility = 0;
                hasPositiveDiscount = false;
                title = null;
                hasDiscount = false;
                useHorCover = false;
            }
            // The promotion text is the formatted start date, a tilde, the formatted end date and
            // then the title. getPromotionTitle takes isVip, so this text is rebuilt when user
            // info changes as well.
            Long promotionEndTime;
            Long promotionStartTime;
            if (coursePay != null) {
                promotionEndTime = coursePay.getPromotionEndTime();
                promotionTitle = coursePay.getPromotionTitle(isVip);
                promotionStartTime = coursePay.getPromotionStartTime();
            } else {
                promotionTitle = null;
                promotionStartTime = null;
                promotionEndTime = null;
            }
            String formattedPromotionEndTime = DataUtils.formatDate(promotionEndTime);
            String formattedPromotionStartTime = DataUtils.formatDate(promotionStartTime) + "~";
            String promotionRange = formattedPromotionStartTime + formattedPromotionEndTime;
            promotionText = promotionRange + promotionTitle;
        } else {
            promotionTitle = null;
            title = null;
            yearCardText = null;
            vipPriceLabel = null;
            discountVisibility = 0;
            itemCountText = null;
            validityText = null;
            promotionTagBackground = null;
            promotionText = null;
            hasPositiveDiscount = false;
            useHorCover = false;
            hasDiscount = false;
        }

        // Runs when alipay is not selected, so isVip is needed for the year-card test. If only
        // alipaySelected changed to false, the flags hold 0x8, the 0x195 block above is skipped,
        // and isVip is read here. Values already read above are kept, because every assignment
        // here is conditional.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewModel != null) {
                userInfoLiveData = viewModel.getUserInfoLiveData();
            }
            updateLiveDataRegistration(0, userInfoLiveData);
            if (userInfoLiveData != null) {
                userInfo = (UserInfo) userInfoLiveData.getValue();
            }
            if (userInfo != null) {
                isVip = userInfo.isVip();
            }
            if ((dirtyFlags & 0x191L) != 0) {
                if (isVip) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x115L) != 0) {
                dirtyFlags |= isVip ? 0x10000000000L : 0x8000000000L;
            }
        }

        boolean discountPromotion;
        // isDiscountPromotion is asked only when there is no positive discount; a positive
        // discount sets discountPromotion to true at the cover step without asking.
        if ((dirtyFlags & 0x800L) != 0 && coursePay != null) {
            discountPromotion = coursePay.isDiscountPromotion();
        } else {
            discountPromotion = false;
        }
        boolean concessionalPromotion;
        // Queried when hasDiscount is false, for the promotion tag. The strike-through step may
        // query it again at bit 0x8000000.
        if ((dirtyFlags & 0x8000L) != 0 && coursePay != null) {
            concessionalPromotion = coursePay.isConcessionalPromotion();
        } else {
            concessionalPromotion = false;
        }
        // Only the getter chosen by bit 0x200 or 0x400 runs; when useHorCover is true, the
        // horizontal URL replaces the vertical one just below.
        String coverUrl = (dirtyFlags & 0x200L) != 0 && coursePay != null ? coursePay.getVerticalImg() : null;
        String horizontalImg = (dirtyFlags & 0x400L) != 0 && coursePay != null ? coursePay.getHorizontalImg() : null;
        long coverDirtyFlags = dirtyFlags & 0x180L;
        int promotionTagVisibility;
        if (coverDirtyFlags != 0) {
            if (useHorCover) {
                coverUrl = horizontalImg;
            }
            if (hasPositiveDiscount) {
                discountPromotion = true;
            }
            // Example: hasDiscount false and isConcessionalPromotion true give a VISIBLE tag with
            // the concessional background.
            boolean showPromotionTag = hasDiscount || concessionalPromotion;
            if (coverDirtyFlags != 0) {
                dirtyFlags |= discountPromotion ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x180L) != 0) {
                dirtyFlags |= showPromotionTag ? 0x100000L : 0x80000L;
            }
            promotionTagVisibility = showPromotionTag ? View.VISIBLE : View.GONE;
        } else {
            discountPromotion = false;
            promotionTagVisibility = 0;
            coverUrl = null;
        }

        long vipDirtyFlags = dirtyFlags & 0x11dL;
        boolean alipaySelectedOrVip;
        if (vipDirtyFlags != 0) {
            // Bit 0x800000000 records that alipay is not selected and the user is not VIP, so
            // wechatSelected decides the year-card visibility.
            alipaySelectedOrVip = alipaySelectedValue || isVip;
            if (vipDirtyFlags != 0) {
                dirtyFlags |= alipaySelectedOrVip ? 0x1000000000L : 0x800000000L;
            }
        } else {
            alipaySelectedOrVip = false;
        }
        boolean wechatSelectedValue;
        // wechatSelected is unboxed only if a test still needs it: "alipay or VIP" is false
        // (0x800000000) or the user is not VIP (0x8000000000).
        if ((dirtyFlags & 0x8800000000L) != 0) {
            wechatSelectedValue = ViewDataBinding.safeUnbox(wechatSelected);
        } else {
            wechatSelectedValue = false;
        }
        float price;
        // Only the price for the current VIP state is fetched; the other stays 0 and is not chosen
        // at the isVip selection below.
        if ((dirtyFlags & 0x20000L) != 0 && coursePay != null) {
            price = coursePay.getPrice(false);
        } else {
            price = 0.0f;
        }
        float originalVipPrice;
        if ((dirtyFlags & 0x100000000000L) != 0 && coursePay != null) {
            originalVipPrice = coursePay.getOriginalVipPrice();
        } else {
            originalVipPrice = 0.0f;
        }
        float vipPrice;
        if ((dirtyFlags & 0x40000L) != 0 && coursePay != null) {
            vipPrice = coursePay.getPriceByVip(false);
        } else {
            vipPrice = 0.0f;
        }
        if ((dirtyFlags & 0x8000000L) != 0 && coursePay != null) {
            concessionalPromotion = coursePay.isConcessionalPromotion();
        }
        if ((dirtyFlags & 0x80000000000L) != 0 && coursePay != null) {
            originalPrice = coursePay.getOriginalPrice();
        }
        String originalPriceLabel;
        String currentPriceLabel;
        if ((dirtyFlags & 0x191L) != 0) {
            // Example: a VIP with an original VIP price of 199 and a VIP price of 99 gets 199
            // formatted for the strike-through text and 99 formatted for tvPrice.
            float shownOriginalPrice = isVip ? originalVipPrice : originalPrice;
            currentPriceLabel = PriceFormatter.format(isVip ? vipPrice : price);
            originalPriceLabel = PriceFormatter.format(shownOriginalPrice);
        } else {
            originalPriceLabel = null;
            currentPriceLabel = null;
        }

        // The strike-through price is VISIBLE when the discount is positive, isDiscountPromotion
        // holds or isConcessionalPromotion holds, and GONE otherwise.
        long strikeDirtyFlags = dirtyFlags & 0x180L;
        int strikeThroughVisibility;
        if (strikeDirtyFlags != 0) {
            if (discountPromotion) {
                concessionalPromotion = true;
            }
            if (strikeDirtyFlags != 0) {
                dirtyFlags |= concessionalPromotion ? 0x4000000000L : 0x2000000000L;
            }
            strikeThroughVisibility = concessionalPromotion ? View.VISIBLE : View.GONE;
        } else {
            strikeThroughVisibility = 0;
        }

        long yearCardDirtyFlags = dirtyFlags & 0x11dL;
        int yearCardVisibility;
        if (yearCardDirtyFlags != 0) {
            // ivYearCard and tvYearCard are GONE when alipay is selected, the user is VIP or
            // wechat is selected; they show only when none of these holds.
            boolean hideYearCard = alipaySelectedOrVip || wechatSelectedValue;
            if (yearCardDirtyFlags != 0) {
                dirtyFlags |= hideYearCard ? 0x40000000000L : 0x20000000000L;
            }
            yearCardVisibility = hideYearCard ? View.GONE : View.VISIBLE;
        } else {
            yearCardVisibility = 0;
        }

        // Mask 0x115 leaves out the alipay bit 0x8, so the alipay row depends only on wechat
        // selection and VIP status. Setting wechatSelectedValue to true for a VIP hides the row
        // whatever wechat's actual state is.
        long alipayRowDirtyFlags = dirtyFlags & 0x115L;
        int alipayRowVisibility;
        if (alipayRowDirtyFlags != 0) {
            if (isVip) {
                wechatSelectedValue = true;
            }
            if (alipayRowDirtyFlags != 0) {
                dirtyFlags |= wechatSelectedValue ? 0x100000000L : 0x80000000L;
            }
            alipayRowVisibility = wechatSelectedValue ? View.GONE : View.VISIBLE;
        } else {
            alipayRowVisibility = 0;
        }

        // The listeners, the back button's visibility (hidden when is_tv), its icon, the
        // strike-through style and the highlight colour and radius depend on no variable, so they
        // are set only on a full pass. The radius goes in the first corner argument only.
        if ((dirtyFlags & 0x100L) != 0) {
            this.rootLayout.setOnClickListener(mCallback2);
            this.ivClose.setOnClickListener(mCallback5);
            this.ivClose.setVisibility(this.ivClose.getResources().getBoolean(R.bool.is_tv) ? View.GONE : View.VISIBLE);
            ImageBindings.loadDrawableWithTag(this.ivClose, AppCompatResources.getDrawable(this.ivClose.getContext(), R.drawable.pay_ico_delete), null);
            this.llVip.setOnClickListener(mCallback3);
            TextBindings.setStrikeThrough(this.strikeThroughText, true);
            ColorBindings.setBgColor(this.highlightBackground, ColorBindings.toColorInt("#5061E0"));
            ColorBindings.setCornerRadii(this.highlightBackground, this.highlightBackground.getResources().getDimension(R.dimen.qb_px_14), 0.0f, 0.0f, 0.0f, 0.0f);
            this.rootFrame.setOnClickListener(mCallback1);
            this.tvProtocol.setOnClickListener(mCallback4);
        }
        // Course-only writes: tvCount gets the item-count text, tvName the title,
        // tvPromotion's visibility follows whether the discount is null, tvValidity gets
        // the validity text and tvYearCard the year-card text.
        if ((dirtyFlags & 0x180L) != 0) {
            ImageBindings.loadUrl(this.ivCover, coverUrl, false);
            this.strikeThroughText.setVisibility(strikeThroughVisibility);
            TextViewBindingAdapter.setText(this.vipPriceText, vipPriceLabel);
            ViewBindingAdapter.setBackground(this.promotionTagText, promotionTagBackground);
            this.promotionTagText.setVisibility(promotionTagVisibility);
            TextViewBindingAdapter.setText(this.tvCount, itemCountText);
            TextViewBindingAdapter.setText(this.tvName, title);
            this.tvPromotion.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.tvValidity, validityText);
            TextViewBindingAdapter.setText(this.tvYearCard, yearCardText);
        }
        // Set on a full pass or a balance change, using the drawable chosen above.
        if ((dirtyFlags & 0x120L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivYearCard, yearCardIcon);
        }
        // ivYearCard and tvYearCard always share the same visibility.
        if ((dirtyFlags & 0x11dL) != 0) {
            this.ivYearCard.setVisibility(yearCardVisibility);
            this.tvYearCard.setVisibility(yearCardVisibility);
        }
        // Updated when wechat, VIP status or the view model changes, but not when only
        // alipaySelected changes.
        if ((dirtyFlags & 0x115L) != 0) {
            this.llVip.setVisibility(alipayRowVisibility);
        }
        // setUnitText gets the same unit literal for both prices, at the qb_px_14 size for the
        // strike-through price and qb_px_24 for the current price. tvPromotion gets the
        // promotion date range and title.
        if ((dirtyFlags & 0x191L) != 0) {
            TextBindings.setUnitText(this.strikeThroughText, originalPriceLabel, "\uffe5", this.strikeThroughText.getResources().getDimension(R.dimen.qb_px_14), null, 0.0f);
            TextViewBindingAdapter.setText(this.promotionTagText, promotionTitle);
            TextBindings.setUnitText(this.tvPrice, currentPriceLabel, "\uffe5", this.tvPrice.getResources().getDimension(R.dimen.qb_px_24), null, 0.0f);
            TextViewBindingAdapter.setText(this.tvPromotion, promotionText);
        }
        // Written on a full pass, or when the view model or amount changes.
        if ((dirtyFlags & 0x112L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, amountText);
        }
    }

    /**
     * sourceId comes from the ItemClickListener built in the constructor. Every case passes the
     * clicked view to the same listener, which must tell the sources apart by that view. If no
     * listener is set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnItemClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // balanceClick
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                boolean androidViewViewJavaLangObjectNull = (onClickListener) != null;
                if (androidViewViewJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // backClick
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                boolean androidViewViewJavaLangObjectNull = (onClickListener) != null;
                if (androidViewViewJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // alipayClick
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                boolean androidViewViewJavaLangObjectNull = (onClickListener) != null;
                if (androidViewViewJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // hintClick
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                boolean androidViewViewJavaLangObjectNull = (onClickListener) != null;
                if (androidViewViewJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // rootClick
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                boolean androidViewViewJavaLangObjectNull = (onClickListener) != null;
                if (androidViewViewJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // bit set of bindings that still have to be re-evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
