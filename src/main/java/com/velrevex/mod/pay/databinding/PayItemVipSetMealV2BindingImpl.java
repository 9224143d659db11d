/*
 * Binds a VipPageInfo.SetMeal and a Boolean selection flag onto a package card. The meal sets the
 * promotion tag icon, text and visibility, the title made from a string resource pattern, the
 * current and original price, and the gift remark; the flag sets the background drawable, arrow
 * visibility and one text colour shared by five text views. Setters store the field, OR in a dirty
 * bit under the lock (1 for the meal, 2 for the flag, 4 for full invalidation) and request a
 * rebind. executeBindings takes and clears the bits, then computes and writes each group only when
 * its mask (5 for the meal, 6 for the flag) matches.
 */
package com.velrevex.mod.pay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.velrevex.common.bean.VipPageInfo;
import com.velrevex.mod.pay.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.TextBindings;
import app.util.PriceFormatter;
import com.velrevex.common.BR;

public class PayItemVipSetMealV2BindingImpl extends PayItemVipSetMealV2Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the price container in slot 9, which the second constructor passes as the third
        // view argument to the base class.
        sViewsWithIds.put(R.id.ll_price, 9);
    }
    // bits of the bindings still to be applied
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView promotionTag;
    @NonNull
    public final android.widget.ImageView arrowIcon;

    public PayItemVipSetMealV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 10 slots because the highest index read is bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PayItemVipSetMealV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is assigned by the base constructor, so its tag can only be set after super
        // returns; it gets the focus_scale string while the other views' tags are cleared.
        this.rootLayout.setTag(this.rootLayout.getResources().getString(R.string.focus_scale));
        this.backgroundImage.setTag(null);
        // promotionTag and arrowIcon are held by this class rather than the base, taken from slots
        // 8 and 1.
        this.promotionTag = (android.widget.TextView) bindings[8];
        this.promotionTag.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[1];
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.originalPriceText.setTag(null);
        this.priceText.setTag(null);
        this.remarkText.setTag(null);
        this.suffixText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 lies inside both group masks (5 and 6), so this one value makes the next
                // pass rewrite everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the two ids handled here return true; any other id reports that this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.mealInfo == variableId) {
            setSetMeal((com.velrevex.common.bean.VipPageInfo.SetMeal) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetMeal(@Nullable com.velrevex.common.bean.VipPageInfo.SetMeal SetMeal) {
        this.mSetMeal = SetMeal;
        synchronized(this) {
            // Several setter calls before the rebind runs merge into one pass because the bits are
            // ORed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mealInfo);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a setter that runs during this
            // pass causes another pass and does not lose its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VipPageInfo.SetMeal setMeal = mSetMeal;
        Boolean selected = mSelected;
        long mealDirty = dirtyFlags & 5L;
        boolean hasDiscount;
        boolean hasPriceDiscount;
        Drawable promotionTagIcon;
        String priceString;
        String titleString;
        String remark;
        String originalPrice;
        String promotionTagV2;
        if (mealDirty != 0L) {
            VipPageInfo.PromotionAccess.GiveGift giveGift;
            float realPrice;
            String name;
            float price;
            if (setMeal != null) {
                // Both flags come from hasDiscount(), so they always hold the same value; one
                // drives the tag and the other the original-price line.
                hasDiscount = setMeal.hasDiscount();
                hasPriceDiscount = setMeal.hasDiscount();
                giveGift = setMeal.getGiveGift();
                realPrice = setMeal.getRealPrice();
                promotionTagV2 = setMeal.getPromotionTagV2();
                name = setMeal.getName();
                price = setMeal.getPrice();
            } else {
                hasDiscount = false;
                hasPriceDiscount = false;
                giveGift = null;
                realPrice = 0.0F;
                promotionTagV2 = null;
                name = null;
                price = 0.0F;
            }
            if (mealDirty != 0L) {
                long flags;
                long extraFlag;
                if (hasDiscount) {
                    flags = dirtyFlags | 0x40L;
                    extraFlag = 256L;
                } else {
                    flags = dirtyFlags | 0x20L;
                    extraFlag = 128L;
                }
                dirtyFlags = flags | extraFlag;
            }
            if ((dirtyFlags & 5L) != 0L) {
                // Sets 8192 when the meal has no discount, which is one of the two bits that later
                // let hasConcessional be read from the meal.
                dirtyFlags |= hasPriceDiscount ? 16384L : 8192L;
            }
            // A discounted meal gets the pay_ico_xsyh background and any other meal, including a
            // null one, gets pay_ico_xslj.
            promotionTagIcon = hasDiscount ? AppCompatResources.getDrawable(promotionTag.getContext(), R.drawable.pay_ico_xsyh)
                    : AppCompatResources.getDrawable(promotionTag.getContext(), R.drawable.pay_ico_xslj);
            priceString = PriceFormatter.format(realPrice);
            // The name is substituted into the pay_string_vip_s_card pattern; a null meal passes a
            // null name.
            titleString = String.format(titleText.getResources().getString(R.string.pay_string_vip_s_card), name);
            String priceValue = PriceFormatter.format(price);
            // The remark is the gift's activity remark, and it is null when the meal or its gift
            // is null.
            remark = giveGift != null ? giveGift.getActivityRemark() : null;
            // The original price is the formatted list price after a fixed prefix; a null meal
            // formats 0.
            originalPrice = "\uffe5" + priceValue;
        } else {
            titleString = null;
            originalPrice = null;
            hasDiscount = false;
            hasPriceDiscount = false;
            promotionTagV2 = null;
            promotionTagIcon = null;
            priceString = null;
            remark = null;
        }
        long selectedDirty = dirtyFlags & 6L;
        Drawable backgroundDrawable;
        int arrowVisibility;
        String textColor;
        if (selectedDirty != 0L) {
            // safeUnbox maps a null flag to false, so an unset flag shows the unselected
            // background, a GONE arrow and the F1B982 text colour.
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                long flags;
                long extraFlag;
                if (selectedValue) {
                    flags = dirtyFlags | 0x10L | 0x400L;
                    extraFlag = 262144L;
                } else {
                    flags = dirtyFlags | 8L | 0x200L;
                    extraFlag = 131072L;
                }
                dirtyFlags = flags | extraFlag;
            }
            backgroundDrawable = selectedValue ? AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.pay_setmeal_selected_bg)
                    : AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.pay_setmeal_bg);
            arrowVisibility = selectedValue ? 0 : 8;
            textColor = selectedValue ? "#6B440B" : "#F1B982";
        } else {
            backgroundDrawable = null;
            arrowVisibility = 0;
            textColor = null;
        }
        boolean hasConcessional;
        // Mask 0x2020 holds the two bits set only when the meal has no discount, so
        // hasConcessional is read just for non-discounted meals; with a discount it stays false,
        // but showTag is already true.
        if ((dirtyFlags & 0x2020L) != 0L && setMeal != null) {
            hasConcessional = setMeal.hasConcessional();
        } else {
            hasConcessional = false;
        }
        long tagDirty = dirtyFlags & 5L;
        int tagVisibility;
        int originalPriceVisibility;
        if (tagDirty != 0L) {
            boolean showTag;
            if (hasDiscount) {
                showTag = true;
            } else {
                showTag = hasConcessional;
            }
            // from here on hasConcessional means "has a concessional price or a discount"
            if (hasPriceDiscount) {
                hasConcessional = true;
            }
            if (tagDirty != 0L) {
                dirtyFlags |= showTag ? 65536L : 32768L;
            }
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= hasConcessional ? 4096L : 2048L;
            }
            // Example: a meal with no discount and no concessional price hides both the tag and
            // the original price (8, GONE); a discounted meal shows both, and the original price
            // is struck through.
            tagVisibility = showTag ? 0 : 8;
            originalPriceVisibility = hasConcessional ? 0 : 8;
        } else {
            // Without meal bits these values are never written, because the meal writes need mask
            // 5.
            hasConcessional = false;
            originalPriceVisibility = 0;
            tagVisibility = 0;
        }
        // The five text views share one colour, so they always change together when the flag
        // changes.
        if ((dirtyFlags & 6L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.backgroundImage, backgroundDrawable);
            this.arrowIcon.setVisibility(arrowVisibility);
            this.titleText.setTextColor(ColorBindings.toColorInt(textColor));
            this.originalPriceText.setTextColor(ColorBindings.toColorInt(textColor));
            this.priceText.setTextColor(ColorBindings.toColorInt(textColor));
            this.remarkText.setTextColor(ColorBindings.toColorInt(textColor));
            this.suffixText.setTextColor(ColorBindings.toColorInt(textColor));
        }
        // The arrow drawable depends on no variable, so it is set only on a full invalidation.
        if ((4L & dirtyFlags) != 0L) {
            ImageView arrowIcon = this.arrowIcon;
            ImageViewBindingAdapter.setImageDrawable(arrowIcon,
                    AppCompatResources.getDrawable(arrowIcon.getContext(), R.drawable.pay_ico_jt));
        }
        // Strike-through, text and visibility of the original price are all applied in the same
        // pass, so they always match the meal that was just read.
        if ((dirtyFlags & 5L) != 0L) {
            ViewBindingAdapter.setBackground(this.promotionTag, promotionTagIcon);
            TextViewBindingAdapter.setText(this.promotionTag, promotionTagV2);
            this.promotionTag.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextBindings.setStrikeThrough(this.originalPriceText, hasConcessional);
            TextViewBindingAdapter.setText(this.originalPriceText, originalPrice);
            this.originalPriceText.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.remarkText, remark);
        }
    }
}
