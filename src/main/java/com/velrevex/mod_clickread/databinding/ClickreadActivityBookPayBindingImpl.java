/*
 * Binds the book payment screen. The book object supplies the title and cover, the course pay
 * object together with the channel's VIP state supplies the price, original price, promotion and
 * validity, and the view model's amount LiveData supplies the current price. Each setter sets one
 * bit in mDirtyFlags under the lock and requests a rebind, while the amount LiveData is observed
 * as local field 0 and its change callback sets bit 0x1. executeBindings snapshots and clears the
 * bits, computes only the values whose inputs changed, then pushes them to the views. Clicks on
 * the root, back image and buy view all reach one listener through onItemClick.
 */
package com.velrevex.mod_clickread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.mod_clickread.R;

import com.velrevex.common.BR;
import app.ui.listener2.PositionListener;
import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.TextBindings;
import app.channel.ChannelConfig;
import app.util.PriceFormatter;

public class ClickreadActivityBookPayBindingImpl extends ClickreadActivityBookPayBinding implements PositionListener.ItemCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 12 to 15 in the 16-slot
        // array, so mapBindings still finds them. This layout includes no other layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 12);
        sViewsWithIds.put(R.id.tv_notice, 13);
        sViewsWithIds.put(R.id.tv_notice1, 14);
        sViewsWithIds.put(R.id.tv_notice2, 15);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    // status bits
    public long mDirtyFlags = -1L;
    
    public ClickreadActivityBookPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ClickreadActivityBookPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings uses for the
        // amount LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.gcssloop.widget.RCImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            );
        this.rootLayout.setTag(null);
        this.ivBack.setTag(null);
        this.ivCover.setTag(null);
        this.tvCurrentPrice.setTag(null);
        this.tvBuy.setTag(null);
        this.tvPromotion.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvValidity.setTag(null);
        this.viewBottom.setTag(null);
        this.viewTop.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionListener(this, 2);
        // Ids reach onItemClick as 1 for the root, 2 for the back image and 3 for buy, matching
        // where the setup block attaches each listener.
        mCallback1 = new PositionListener(this, 1);
        mCallback3 = new PositionListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 amount changed, 0x2 aliBook, 0x4 viewModel, 0x8 clickListener,
                // 0x10 coursePay, 0x20 setup. Setting only 0x20 gives a full pass, because every
                // mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included layouts, only this binding's own bits decide whether work is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type fails at the cast.
        if (BR.aliBook == variableId) {
            setAliBook((com.velrevex.common.bean.third.AliBookSimple) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.pay.ui.course.CoursePayViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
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

    @Override
    public void setAliBook(@Nullable com.velrevex.common.bean.third.AliBookSimple AliBook) {
        this.mAliBook = AliBook;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.aliBook);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.mod.pay.ui.course.CoursePayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mClickListener = OnClick;
        synchronized(this) {
            // Bit 0x8 belongs to no mask, so a new listener changes no view; onItemClick reads
            // mClickListener at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setCoursePay(@Nullable com.velrevex.common.bean.CoursePay CoursePay) {
        this.mCoursePay = CoursePay;
        synchronized(this) {
            // Bit 0x10 recomputes every coursePay-derived value together with the VIP check, since
            // the prices depend on both.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.coursePay);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever the amount LiveData registered in executeBindings,
                // which is why the cast is made here.
                return onDiscountChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    public final boolean onDiscountChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> Discount, int fieldId) {
        // Only a change reported with BR.amount marks bit 0x1. Any other id is reported as not
        // handled and triggers no rebind.
        if (fieldId == BR.amount) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrevex.common.bean.third.AliBookSimple aliBook = this.mAliBook;
        com.velrevex.mod.pay.ui.course.CoursePayViewModel viewModel = this.mViewModel;
        java.lang.String tvPriceAppUtilPriceFormatterFormatPriceInnerFloatPriceByVipInnerFloatPriceUnitCurrencyTvPriceResourcesDimensionQbPx24 = null;
        com.velrevex.common.bean.CoursePay coursePay = this.mCoursePay;
        java.lang.String tvOriginalPriceAppUtilPriceFormatterFormatPriceInnerFloatOriginalVipPriceUnitCurrencyTvOriginalPriceResourcesDimensionQbPx24 = null;
        float coursePayInnerFloatOriginalPrice = 0f;
        java.lang.String aliBookGetThumbnail = null;
        boolean ChannelConfigInnerIsVip = false;
        int tvPromotionInnerBooleanTvPromotionInnerVISIBLEGONE = 0;
        boolean coursePayInnerHasDiscount = false;
        androidx.lifecycle.MutableLiveData<java.lang.Float> MutableLiveData = null;
        java.lang.String tvPromotionMInnerSetTextCoursePayInnerGetPromotionTitleChannelConfigInnerIsVip = null;
        java.lang.String aliBookGetTitle = null;

        float mCoursePayPrice = 0f;
        float mCoursePayOriginalVipPrice = 0f;
        java.lang.Float discountData = null;
        float mCoursePayPriceByVip = 0f;
        java.lang.String coursePayInnerGetValidity = null;
        java.lang.String tvCurrentPriceAppUtilPriceFormatterFormatPriceInnerDiscountDataSafeUnboxDiscountDataUnitCurrencyTvCurrentPriceResourcesDimensionQbPx24 = null;
        java.lang.String tvValiditySetTextValiditySafeUnbox = null;

        // Mask 0x30 covers coursePay or setup. ChannelConfig.isVip() is read only here, so a
        // change in VIP state alone appears only after coursePay is set again or after
        // invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {

            ChannelConfigInnerIsVip = ChannelConfig.isVip();
            if((dirtyFlags & 0x30L) != 0) {
                if(ChannelConfigInnerIsVip) {
                        // VIP marks 0x80 (original VIP price) and 0x800 (VIP price); non-VIP marks
                        // 0x40 and 0x400. The blocks below call only the marked getters, so the
                        // price pair that is not shown is never fetched.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
                // A null coursePay leaves the promotion text and validity null and the discount
                // false. The promotion and original price are then hidden, and both prices format
                // 0f.
                if(coursePay != null) {
                    tvPromotionMInnerSetTextCoursePayInnerGetPromotionTitleChannelConfigInnerIsVip = coursePay.getPromotionTitle(ChannelConfigInnerIsVip);
                }
                if(coursePay != null) {
                    coursePayInnerGetValidity = coursePay.getValidity();
                }
                if(coursePay != null) {
                    coursePayInnerHasDiscount = coursePay.hasDiscount();
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(coursePayInnerHasDiscount) {
                            // These discount bits, like the VIP bits, exist only in the local copy
                            // for this pass.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // String concatenation turns a null validity into the text "null" after the
                // prefix.
                tvValiditySetTextValiditySafeUnbox = "订购立即生效，有效期" + coursePayInnerGetValidity;

            // promotion and original price are only shown when there is a discount
            if (coursePayInnerHasDiscount) {
                tvPromotionInnerBooleanTvPromotionInnerVISIBLEGONE = android.view.View.VISIBLE;
            }
                else {
                    tvPromotionInnerBooleanTvPromotionInnerVISIBLEGONE = android.view.View.GONE;
                }
        }
        // Mask 0x22 covers aliBook or setup. A null aliBook leaves both the title and the
        // thumbnail null.
        if ((dirtyFlags & 0x22L) != 0) {

                if(aliBook != null) {
                    aliBookGetTitle = aliBook.getTitle();
                    aliBookGetThumbnail = aliBook.getThumbnail();
                }
        }
        // Mask 0x25 covers an amount change, a new viewModel or setup. Registering on each pass
        // keeps local field 0 on the LiveData that the current view model returns.
        if ((dirtyFlags & 0x25L) != 0) {

                if(viewModel != null) {
                    MutableLiveData = viewModel.getAmountLiveData();
                }
            updateLiveDataRegistration(0, MutableLiveData);

                if(MutableLiveData != null) {
                    discountData = MutableLiveData.getValue();
                }

                // A null view model, a null LiveData or a null value all unbox to 0f before
                // formatting.
                tvCurrentPriceAppUtilPriceFormatterFormatPriceInnerDiscountDataSafeUnboxDiscountDataUnitCurrencyTvCurrentPriceResourcesDimensionQbPx24 = PriceFormatter.format(androidx.databinding.ViewDataBinding.safeUnbox(discountData));
        }
        // Bit 0x800 can only be set by the VIP branch above, so this runs only when coursePay and
        // VIP were evaluated in this same pass.
        if ((dirtyFlags & 0x800L) != 0) {

                if(coursePay != null) {
                    mCoursePayPriceByVip = coursePay.getPriceByVip(false);
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {

                if(coursePay != null) {
                    mCoursePayPrice = coursePay.getPrice(false);
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if(coursePay != null) {
                    coursePayInnerFloatOriginalPrice = coursePay.getOriginalPrice();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                if(coursePay != null) {
                    mCoursePayOriginalVipPrice = coursePay.getOriginalVipPrice();
                }
        }
        // Example: with VIP true, tvPrice formats getPriceByVip(false) and tvOriginalPrice formats
        // getOriginalVipPrice(). With VIP false they format getPrice(false) and
        // getOriginalPrice(). Values not fetched stay 0f but are never selected.
        if ((dirtyFlags & 0x30L) != 0) {

                tvOriginalPriceAppUtilPriceFormatterFormatPriceInnerFloatOriginalVipPriceUnitCurrencyTvOriginalPriceResourcesDimensionQbPx24 = PriceFormatter.format(ChannelConfigInnerIsVip ? mCoursePayOriginalVipPrice : coursePayInnerFloatOriginalPrice);

                tvPriceAppUtilPriceFormatterFormatPriceInnerFloatPriceByVipInnerFloatPriceUnitCurrencyTvPriceResourcesDimensionQbPx24 = PriceFormatter.format(ChannelConfigInnerIsVip ? mCoursePayPriceByVip : mCoursePayPrice);
        }
        // These settings depend on no variable, so only the setup bit triggers them: click
        // routing, strike-through on the original price, and white backgrounds with corner radii
        // on the top and bottom views.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
            this.ivBack.setOnClickListener(mCallback2);
            this.tvBuy.setOnClickListener(mCallback3);
            TextBindings.setStrikeThrough(this.tvOriginalPrice, true);
            ColorBindings.setBgColor(this.viewTop, ColorBindings.toColorInt("#FFFFFF"));
            ColorBindings.setCornerRadii(this.viewTop, this.viewTop.getResources().getDimension(R.dimen.qb_px_16), 0F, 0F, 0F, 0F);
            ColorBindings.setBgColor(this.viewBottom, ColorBindings.toColorInt("#FFFFFF"));
            ColorBindings.setCornerRadii(this.viewBottom, this.viewBottom.getResources().getDimension(R.dimen.qb_px_16), 0F, 0F, 0F, 0F);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            ImageBindings.loadUrl(this.ivCover, aliBookGetThumbnail, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, aliBookGetTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The current price is shown with a ￥ unit, with the size taken from qb_px_24,
            // matching the other two price views.
            TextBindings.setUnitText(this.tvCurrentPrice, tvCurrentPriceAppUtilPriceFormatterFormatPriceInnerDiscountDataSafeUnboxDiscountDataUnitCurrencyTvCurrentPriceResourcesDimensionQbPx24, "￥", this.tvCurrentPrice.getResources().getDimension(R.dimen.qb_px_24), null, 0F);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPromotion, tvPromotionMInnerSetTextCoursePayInnerGetPromotionTitleChannelConfigInnerIsVip);
            this.tvPromotion.setVisibility(tvPromotionInnerBooleanTvPromotionInnerVISIBLEGONE);
            TextBindings.setUnitText(this.tvPrice, tvPriceAppUtilPriceFormatterFormatPriceInnerFloatPriceByVipInnerFloatPriceUnitCurrencyTvPriceResourcesDimensionQbPx24, "￥", this.tvPrice.getResources().getDimension(R.dimen.qb_px_24), null, 0F);
            // The original price shares the promotion's visibility value, so both appear or
            // disappear together.
            this.tvOriginalPrice.setVisibility(tvPromotionInnerBooleanTvPromotionInnerVISIBLEGONE);
            TextBindings.setUnitText(this.tvOriginalPrice, tvOriginalPriceAppUtilPriceFormatterFormatPriceInnerFloatOriginalVipPriceUnitCurrencyTvOriginalPriceResourcesDimensionQbPx24, "￥", this.tvOriginalPrice.getResources().getDimension(R.dimen.qb_px_24), null, 0F);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidity, tvValiditySetTextValiditySafeUnbox);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, android.view.View v){
        // All three ids forward to the same mClickListener, which tells root, back and buy apart
        // by v; a null listener makes the click do nothing.
        switch(id) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(v);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(v);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(v);
                }
                break;
            }
        }
    }
}
