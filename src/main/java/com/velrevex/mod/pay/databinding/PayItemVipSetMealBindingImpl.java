/*
 * Binds one VIP set-meal list item. A SetMeal bean and a selected flag come in through the setters
 * or setVariable; each setter marks a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the views whose inputs
 * changed. Meal data drive the title, price, promotion tag and remark line, while the selected
 * flag drives the colours, the action button, the arrow and which image URL is loaded. Bits for
 * intermediate results are added to the local copy so later steps know which branch to read.
 */
package com.velrevex.mod.pay.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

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
import app.binding.adapters.ImageBindings;
import app.binding.adapters.TextBindings;
import app.util.PriceFormatter;
import com.velrevex.common.BR;

public class PayItemVipSetMealBindingImpl extends PayItemVipSetMealBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression; tv_coupon gets slot 10 of the 11-slot
        // array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_coupon, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    public PayItemVipSetMealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the views indexed by slot: 0 is the root ConstraintLayout, 1 is the
        // arrow image, and 2 to 10 are the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PayItemVipSetMealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags left by layout processing are cleared on each bound view, except the root, which is
        // given the focus_scale string as its tag.
        this.layerImage.setTag(null);
        this.tagLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(mboundView0.getResources().getString(R.string.focus_scale));
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.promotionTag.setTag(null);
        this.titleTv.setTag(null);
        this.tvAction.setTag(null);
        this.tvMoney.setTag(null);
        this.tvSave.setTag(null);
        this.tvYuan.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit; invalidateAll narrows that to 0x4,
        // which still passes every mask check in executeBindings, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already satisfies the setMeal
                // mask (0x5) and the selected mask (0x6).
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
        boolean variableSet = true;
        // An unknown id leaves all state untouched and returns false, so the caller can tell that
        // the variable does not belong to this layout.
        if (BR.setMeal == variableId) {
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

    public void setSetMeal(@Nullable com.velrevex.common.bean.VipPageInfo.SetMeal SetMeal) {
        this.mSetMeal = SetMeal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings, which will then see bit 0x1.
        notifyPropertyChanged(BR.setMeal);
        super.requestRebind();
    }
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change can
        // trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // schedules a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipPageInfo.SetMeal setMeal = mSetMeal;
        Boolean selected = mSelected;

        boolean hasConcessional = false;
        boolean hasDiscount = false;
        float setMealRealPrice = 0f;
        String setMealName = null;
        String setMealPromotionTagV2 = null;
        String priceString = null;
        String titleText = null;

        // Mask 0x5 means setMeal changed or a full rebind is due. With a null setMeal both flags
        // stay false and the price is formatted from 0f.
        if ((dirtyFlags & 0x5L) != 0) {
            if (setMeal != null) {
                hasConcessional = setMeal.hasConcessional();
                hasDiscount = setMeal.hasDiscount();
                setMealRealPrice = setMeal.getRealPrice();
                setMealPromotionTagV2 = setMeal.getPromotionTagV2();
                setMealName = setMeal.getName();
            }
            // Bits 0x200 to 0x1000 only record which branch was taken; no later step in this
            // method tests them.
            dirtyFlags |= hasConcessional ? 0x400L : 0x200L;
            dirtyFlags |= hasDiscount ? 0x1000L : 0x800L;
            priceString = PriceFormatter.format(setMealRealPrice);
            titleText = " / " + setMealName;
        }

        boolean selectedBoolean = false;
        Drawable actionBackground = null;
        int arrowVisibility = 0;
        String actionTextColor = null;
        String remarkTextColor = null;
        String textColor = null;
        String actionText = null;

        // Mask 0x7 includes setMeal changes because the image URL depends on both variables; the
        // colours and texts, gated by 0x6, need only selected.
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection renders as
            // unselected.
            selectedBoolean = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x6L) != 0) {
                if (selectedBoolean) {
                    dirtyFlags |= 0x10L | 0x10000L | 0x40000L | 0x100000L | 0x400000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x8L | 0x8000L | 0x20000L | 0x80000L | 0x200000L | 0x800000L;
                }
            }
            // 0x40 reads the selected image, 0x20 the layer image
            dirtyFlags |= selectedBoolean ? 0x40L : 0x20L;
            if ((dirtyFlags & 0x6L) != 0) {
                actionTextColor = selectedBoolean ? "#fff" : "#FF3A1805";
                remarkTextColor = selectedBoolean ? "#CC3A1805" : "#FFFFFFFF";
                textColor = selectedBoolean ? "#FF3A1805" : "#FFFFFFFF";
                actionBackground = AppCompatResources.getDrawable(tvAction.getContext(), selectedBoolean ? R.drawable.pay_shape_button_selected : R.drawable.pay_shape_button_unselect);
                arrowVisibility = selectedBoolean ? View.VISIBLE : View.GONE;
                actionText = selectedBoolean ? "点击购买" : "查看详情";
            }
        }

        String selectedImg = null;
        String layerImg = null;
        // Only the image that the current state needs is read from setMeal: getSelectedImg when
        // selected, otherwise getLayer.
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x40L) != 0 && setMeal != null) {
                selectedImg = setMeal.getSelectedImg();
            }
            if ((dirtyFlags & 0x20L) != 0 && setMeal != null) {
                layerImg = setMeal.getLayer();
            }
        }

        boolean showTag = false;
        boolean showOriginalPrice = false;
        int tagVisibility = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // showTag and showOriginalPrice share one condition. For example, hasDiscount true and
            // hasConcessional false give a visible tag and a struck-through original-price line;
            // both false hide the tag and show the replenish remark without strike-through.
            showTag = hasConcessional || hasDiscount;
            showOriginalPrice = hasDiscount || hasConcessional;
            dirtyFlags |= showTag ? 0x100L : 0x80L;
            // 0x4000 builds the original price text, 0x2000 reads the replenish remark
            dirtyFlags |= showOriginalPrice ? 0x4000L : 0x2000L;
            tagVisibility = showTag ? View.VISIBLE : View.GONE;
        }

        // When only selected changes (flags 0x2), the URL still comes from setMeal through bit
        // 0x40 or 0x20, so toggling the selection swaps between the selected image and the layer
        // image.
        String imageUrl = (dirtyFlags & 0x7L) != 0 ? (selectedBoolean ? selectedImg : layerImg) : null;
        String replenishRemark = null;
        if ((dirtyFlags & 0x2000L) != 0 && setMeal != null) {
            replenishRemark = setMeal.getReplenishRemark();
        }
        String originalPriceText = null;
        if ((dirtyFlags & 0x4000L) != 0) {
            // This line uses the list price from getPrice, not the real price shown in tvMoney; a
            // null setMeal is formatted as 0f.
            originalPriceText = "原价" + PriceFormatter.format(setMeal != null ? setMeal.getPrice() : 0f) + "元";
        }
        String remarkText = (dirtyFlags & 0x5L) != 0 ? (showOriginalPrice ? originalPriceText : replenishRemark) : null;

        if ((dirtyFlags & 0x7L) != 0) {
            ImageBindings.loadUrl(this.layerImage, imageUrl, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.tagLayout.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(this.promotionTag, setMealPromotionTagV2);
            TextViewBindingAdapter.setText(this.titleTv, titleText);
            TextViewBindingAdapter.setText(this.tvMoney, priceString);
            TextBindings.setStrikeThrough(this.tvSave, showOriginalPrice);
            TextViewBindingAdapter.setText(this.tvSave, remarkText);
        }
        // The arrow drawable never changes, so it is set only on a full rebind (0x4); later passes
        // only toggle its visibility.
        if ((dirtyFlags & 0x4L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, AppCompatResources.getDrawable(this.mboundView1.getContext(),
                    R.drawable.pay_icon_jiantou));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(arrowVisibility);
            // Colours are hex strings parsed by ColorBindings; the title, price and yuan views
            // share textColor so they switch together, while tvSave uses its own remark colour.
            this.titleTv.setTextColor(ColorBindings.toColorInt(textColor));
            ViewBindingAdapter.setBackground(this.tvAction, actionBackground);
            TextViewBindingAdapter.setText(this.tvAction, actionText);
            this.tvAction.setTextColor(ColorBindings.toColorInt(actionTextColor));
            this.tvMoney.setTextColor(ColorBindings.toColorInt(textColor));
            this.tvSave.setTextColor(ColorBindings.toColorInt(remarkTextColor));
            this.tvYuan.setTextColor(ColorBindings.toColorInt(textColor));
        }
    }
    // dirty flags: 0x1 setMeal, 0x2 selected, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
