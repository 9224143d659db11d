/*
 * Binds one VipPageInfo.SetMeal and two Boolean variables onto a package card, setting its name,
 * price, remark, promotion tag, layer image, button text and colours, text sizes and visibilities.
 * Each setter stores its field, ORs in a dirty bit under the object lock and requests a rebind:
 * bit 1 for mSetMeal, 2 for mConcessional, 4 for mSelected, and 8 for a full invalidation.
 * executeBindings later takes and clears those bits in one step, computes values only for the
 * groups whose bits are set, and writes to views under the same masks. Bits above 8 are set only
 * on a local copy during one pass; they record which branch was taken so later steps know whether
 * to reread a meal property.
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
import app.binding.adapters.ImageBindings;
import app.binding.adapters.TextBindings;
import app.util.PriceFormatter;
import com.velrevex.common.BR;

/**
 * Every write to mDirtyFlags and every read of it happens inside synchronized(this), so setters on
 * one thread and executeBindings on another never lose a bit.
 */
public class PayItemVipSetMealMultiBindingImpl extends PayItemVipSetMealMultiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Registers the coupon view for slot 10 of the bindings array, which the second
        // constructor passes as the third view argument to the base class.
        sViewsWithIds.put(R.id.tv_coupon, 10);
    }
    // bits of the bindings still to be applied
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView arrowIcon;

    public PayItemVipSetMealMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 slots (indices 0 to 10), because the highest index the other
        // constructor reads is bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PayItemVipSetMealMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are registered, which is why
        // onFieldChange can always return false.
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
        // Each mapped view has its tag set to null once it has been located; rootLayout instead
        // gets the focus_scale string, so any code that reads the root's tag sees that value.
        this.layerImage.setTag(null);
        this.tagLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(this.rootLayout.getResources().getString(R.string.focus_scale));
        this.arrowIcon = (android.widget.ImageView) bindings[1];
        this.arrowIcon.setTag(null);
        this.promotionTag.setTag(null);
        this.nameText.setTag(null);
        this.rechargeButton.setTag(null);
        this.priceText.setTag(null);
        this.remarkText.setTag(null);
        this.priceSuffix.setTag(null);
        setRootTag(root);
        // Sets bit 8, so the first executeBindings pass writes every view, including the arrow
        // drawable, which is written only on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 8 lies inside every group mask (9, 0xa,
                // 0xb, 0xc, 0xd), so any pending bits it replaces would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any pending bit, including bits set by setters whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        boolean variableSet = true;
        if (BR.mealInfo == variableId) {
            setSetMeal((com.velrevex.common.bean.VipPageInfo.SetMeal) variable);
        }
        else if (BR.selected == variableId) {
            setConcessional((Boolean) variable);
        }
        else if (BR.setMeal == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetMeal(@Nullable com.velrevex.common.bean.VipPageInfo.SetMeal SetMeal) {
        // The field is stored before the bit is set, so a pass that sees the bit also sees the new
        // value; several setter calls before the rebind runs merge into one pass because the bits
        // are ORed together.
        this.mSetMeal = SetMeal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mealInfo);
        super.requestRebind();
    }
    @Override
    public void setConcessional(@Nullable Boolean Concessional) {
        this.mConcessional = Concessional;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.setMeal);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can ever require a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a setter running during
            // this pass sets a fresh bit and triggers another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read only once, so the whole pass works from one consistent snapshot
        // even if a setter replaces a field midway.
        VipPageInfo.SetMeal setMeal = mSetMeal;
        Boolean concessional = mConcessional;
        Boolean selected = mSelected;
        // Holds the default bit that is merged in at the discount step further down; a discounted
        // meal overwrites it with its own value first.
        long discountFlag = 4194304L;
        float defaultPrice = 0.0F;
        Drawable promotionTagBackground;
        String priceString;
        String nameString;
        String promotionTagV2;
        boolean hasDiscount;
        boolean hasConcessional;
        // This is the meal group, entered on bit 1 or bit 8. A null meal gives both flags false, a
        // price of 0 and a null name.
        if ((dirtyFlags & 9L) != 0L) {
            float realPrice;
            String name;
            if (setMeal != null) {
                hasConcessional = setMeal.hasConcessional();
                hasDiscount = setMeal.hasDiscount();
                realPrice = setMeal.getRealPrice();
                promotionTagV2 = setMeal.getPromotionTagV2();
                name = setMeal.getName();
            } else {
                hasConcessional = false;
                hasDiscount = false;
                name = null;
                realPrice = 0.0F;
                promotionTagV2 = null;
            }
            // This mask always matches inside the block; the bit set here only records whether
            // hasConcessional was false (0x4000), which the step further down uses to reread
            // hasDiscount.
            if ((dirtyFlags & 0x80000009L) != 0L) {
                if (hasConcessional) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 9L) != 0L) {
                if (hasDiscount) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x400000L;
                }
            }
            // A null meal has hasDiscount false, so it gets the reduced-price tag background.
            promotionTagBackground = AppCompatResources.getDrawable(promotionTag.getContext(),
                    hasDiscount ? R.drawable.pay_shape_bg_tag_discount : R.drawable.pay_shape_bg_tag_reduced);
            priceString = PriceFormatter.format(realPrice);
            // Java string concatenation turns a null name into the text "null", so a null meal
            // gives " / null"; a name of Gold gives " / Gold".
            nameString = " / " + name;
        } else {
            // These values are never written, because the view writes that use them need the same
            // meal bits.
            nameString = null;
            promotionTagV2 = null;
            hasConcessional = false;
            hasDiscount = false;
            promotionTagBackground = null;
            priceString = null;
        }
        boolean concessionalValue;
        String remarkColor;
        String textColor;
        Drawable buttonBackground;
        int arrowVisibility;
        String buttonTextColor;
        String buttonText;
        // The labeled block lets the branch for bit 2 or bit 8 compute every colour and label and
        // then break out. Any other path falls through to the null assignments at the end of the
        // block, and those nulls are never written because the colour writes need mask 0xa.
        colors: {
            if ((dirtyFlags & 0xbL) != 0L) {
                // safeUnbox turns a null Boolean into false, so an unset variable is treated as
                // false.
                concessionalValue = ViewDataBinding.safeUnbox(concessional);
                if ((dirtyFlags & 0xaL) != 0L) {
                    long flags;
                    long extraFlag;
                    if (concessionalValue) {
                        flags = dirtyFlags | 0x80L | 0x8000000L | 0x20000000L | 0x200000000L | 0x800000000L;
                        extraFlag = 549755813888L;
                    } else {
                        flags = dirtyFlags | 0x40L | 0x4000000L | 0x10000000L | 0x100000000L | 0x400000000L;
                        extraFlag = 274877906944L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                // Records which of the two background URLs the image step should read:
                // 0x2000000000 when the value is true and 0x1000000000 when it is false.
                if ((dirtyFlags & 0xbL) != 0L) {
                    if (concessionalValue) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0L) {
                    if (concessionalValue) {
                        // A true value pairs a dark name and price colour with the selected
                        // button; a false value pairs white text with the unselected button and a
                        // dark button label.
                        buttonTextColor = "#fff";
                    } else {
                        buttonTextColor = "#FF3A1805";
                    }
                    remarkColor = concessionalValue ? "#CC3A1805" : "#FFFFFFFF";
                    if (concessionalValue) {
                        textColor = "#FF3A1805";
                    } else {
                        textColor = "#FFFFFFFF";
                    }
                    buttonBackground = concessionalValue
                            ? AppCompatResources.getDrawable(rechargeButton.getContext(), R.drawable.pay_shape_button_selected)
                            : AppCompatResources.getDrawable(rechargeButton.getContext(), R.drawable.pay_shape_button_unselect);
                    // 0 and 8 are View.VISIBLE and View.GONE, so the arrow shows only when the
                    // value is true.
                    arrowVisibility = concessionalValue ? 0 : 8;
                    if (concessionalValue) {
                        // The button label is one of two fixed strings, chosen by the same flag.
                        buttonText = "\u70b9\u51fb\u8d2d\u4e70";
                        break colors;
                    }
                    buttonText = "\u67e5\u770b\u8be6\u60c5";
                    break colors;
                }
                buttonBackground = null;
                arrowVisibility = 0;
            } else {
                // Without bit 1, 2 or 8, concessionalValue stays false, but the image load that
                // reads it needs mask 0xb, so it is never used.
                buttonBackground = null;
                arrowVisibility = 0;
                concessionalValue = false;
            }
            buttonText = null;
            buttonTextColor = null;
            remarkColor = null;
            textColor = null;
        }
        float priceSuffixSize;
        boolean selectedValue;
        float remarkTextSize;
        float priceTextSize;
        float nameTextSize;
        // The selected group is entered on mask 0xd, so a meal-only pass still unboxes mSelected;
        // sizes are computed only under 0xc, and otherwise they stay 0 and are not written.
        if ((dirtyFlags & 0xdL) != 0L) {
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0xcL) != 0L) {
                long flags;
                long extraFlag;
                if (selectedValue) {
                    flags = dirtyFlags | 0x20L | 0x800L | 0x80000L;
                    extraFlag = 2097152L;
                } else {
                    flags = dirtyFlags | 0x10L | 0x400L | 0x40000L;
                    extraFlag = 1048576L;
                }
                dirtyFlags = flags | extraFlag;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                if (selectedValue) {
                    // When the value is true, this bit makes the image step reread hasConcessional
                    // from the meal, because a pass without meal bits left it false.
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies a
                // float as a pixel size, so the value is not scaled twice; true picks the
                // sp_px_60, 38, 18 and 26 dimensions and false picks sp_px_80, 58, 20 and 36.
                priceTextSize = this.priceText.getResources().getDimension(selectedValue ? R.dimen.sp_px_60 : R.dimen.sp_px_80);
                if (selectedValue) {
                    priceSuffixSize = priceSuffix.getResources().getDimension(R.dimen.sp_px_38);
                } else {
                    priceSuffixSize = priceSuffix.getResources().getDimension(R.dimen.sp_px_58);
                }
                if (selectedValue) {
                    remarkTextSize = remarkText.getResources().getDimension(R.dimen.sp_px_18);
                } else {
                    remarkTextSize = remarkText.getResources().getDimension(R.dimen.sp_px_20);
                }
                if (selectedValue) {
                    nameTextSize = nameText.getResources().getDimension(R.dimen.sp_px_26);
                } else {
                    nameTextSize = nameText.getResources().getDimension(R.dimen.sp_px_36);
                }
            } else {
                nameTextSize = 0.0F;
                priceSuffixSize = 0.0F;
                priceTextSize = 0.0F;
                remarkTextSize = 0.0F;
            }
        } else {
            nameTextSize = 0.0F;
            priceTextSize = 0.0F;
            remarkTextSize = 0.0F;
            selectedValue = false;
            priceSuffixSize = 0.0F;
        }
        String bgImg;
        String selectedBgImg;
        // The mask combines the selected-true bit with the two URL bits, so the meal is read here
        // only when something below needs one of those values.
        if ((dirtyFlags & 0x3080000000L) != 0L) {
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (setMeal != null) {
                    hasConcessional = setMeal.hasConcessional();
                }
                if ((dirtyFlags & 0x80000009L) != 0L) {
                    if (hasConcessional) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Only the URL that will be shown is read: bgImg when the value is false and
            // selectedBgImg when it is true; a null meal gives a null URL.
            bgImg = (dirtyFlags & 0x1000000000L) != 0L && setMeal != null ? setMeal.getBgImg() : null;
            if ((dirtyFlags & 0x2000000000L) != 0L && setMeal != null) {
                selectedBgImg = setMeal.getSelectedBgImg();
            } else {
                selectedBgImg = null;
            }
        } else {
            bgImg = null;
            selectedBgImg = null;
        }
        // Example: with the value true and selectedBgImg "a.png", the layer image gets "a.png";
        // with the value false it gets bgImg.
        String layerImageUrl = (dirtyFlags & 0xbL) != 0L ? concessionalValue ? selectedBgImg : bgImg : null;
        // 0x4000 means hasConcessional was false, so hasDiscount is reread from the meal; on a
        // selected-only pass it would otherwise still hold its default of false.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (setMeal != null) {
                hasDiscount = setMeal.hasDiscount();
            }
            if ((dirtyFlags & 9L) != 0L) {
                long flags;
                if (hasDiscount) {
                    flags = dirtyFlags | 0x20000L;
                    discountFlag = 8388608L;
                } else {
                    flags = dirtyFlags | 0x10000L;
                }
                dirtyFlags = flags | discountFlag;
            }
        }
        boolean showTag;
        int tagVisibility;
        // showTag is true when the meal has a concessional price or a discount, for example
        // hasConcessional false and hasDiscount true gives true; the tag layout visibility is only
        // written on meal bits.
        if ((dirtyFlags & 0x80000009L) != 0L) {
            if (hasConcessional) {
                showTag = true;
            } else {
                showTag = hasDiscount;
            }
            if ((dirtyFlags & 9L) != 0L) {
                dirtyFlags |= showTag ? 8192L : 4096L;
            }
            if ((dirtyFlags & 9L) != 0L) {
                tagVisibility = showTag ? 0 : 8;
            } else {
                tagVisibility = 0;
            }
        } else {
            tagVisibility = 0;
            showTag = false;
        }
        // The recharge button is hidden only when the item is selected and showTag is true.
        // Example: selected true with hasDiscount true gives 8 (GONE); selected false forces
        // showTag false, so the button stays visible.
        long selectedDirty = dirtyFlags & 0xdL;
        int buttonVisibility;
        if (selectedDirty != 0L) {
            if (!selectedValue) {
                showTag = false;
            }
            if (selectedDirty != 0L) {
                dirtyFlags |= showTag ? 512L : 256L;
            }
            buttonVisibility = showTag ? 8 : 0;
        } else {
            buttonVisibility = 0;
        }
        // from here on hasConcessional means "has a concessional price or a discount"
        long mealDirty = dirtyFlags & 9L;
        if (mealDirty != 0L) {
            if (hasDiscount) {
                hasConcessional = true;
            }
            if (mealDirty != 0L) {
                if (hasConcessional) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            // Without meal bits the remark is never written, so the flag is simply cleared.
            hasConcessional = false;
        }
        // The replenish remark is read only when the meal has neither a concessional price nor a
        // discount (bit 0x1000000).
        String replenishRemark = (dirtyFlags & 0x1000000L) != 0L && setMeal != null ? setMeal.getReplenishRemark() : null;
        String remark;
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // A concessional or discounted meal instead gets the original price between a fixed
            // prefix and a fixed suffix; a null meal formats defaultPrice, which is 0.
            String originPrice = "\u539f\u4ef7" + PriceFormatter.format(setMeal != null ? setMeal.getPrice() : defaultPrice);
            remark = originPrice + "\u5143";
        } else {
            remark = null;
        }
        long remarkDirty = dirtyFlags & 9L;
        if (remarkDirty != 0L) {
            // Plain meals show the replenish remark, while others keep the original-price text,
            // which the strike-through call below draws crossed out.
            if (!hasConcessional) {
                remark = replenishRemark;
            }
        } else {
            remark = null;
        }
        if ((dirtyFlags & 0xbL) != 0L) {
            // The image is loaded whenever the meal, the concessional flag or a full invalidation
            // changed, because the URL depends on both variables.
            ImageBindings.loadUrl(this.layerImage, layerImageUrl, false);
        }
        if (remarkDirty != 0L) {
            this.tagLayout.setVisibility(tagVisibility);
            ViewBindingAdapter.setBackground(this.promotionTag, promotionTagBackground);
            TextViewBindingAdapter.setText(this.promotionTag, promotionTagV2);
            TextViewBindingAdapter.setText(this.nameText, nameString);
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextBindings.setStrikeThrough(this.remarkText, hasConcessional);
            TextViewBindingAdapter.setText(this.remarkText, remark);
        }
        // The arrow drawable depends on no variable, so it is set only on a full invalidation.
        if ((8L & dirtyFlags) != 0L) {
            ImageView arrowIcon = this.arrowIcon;
            ImageViewBindingAdapter.setImageDrawable(arrowIcon,
                    AppCompatResources.getDrawable(arrowIcon.getContext(), R.drawable.pay_icon_jiantou));
        }
        // textColor is shared by the name, price and suffix views, so all three change colour
        // together.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.arrowIcon.setVisibility(arrowVisibility);
            this.nameText.setTextColor(ColorBindings.toColorInt(textColor));
            ViewBindingAdapter.setBackground(this.rechargeButton, buttonBackground);
            TextViewBindingAdapter.setText(this.rechargeButton, buttonText);
            this.rechargeButton.setTextColor(ColorBindings.toColorInt(buttonTextColor));
            this.priceText.setTextColor(ColorBindings.toColorInt(textColor));
            this.remarkText.setTextColor(ColorBindings.toColorInt(remarkColor));
            this.priceSuffix.setTextColor(ColorBindings.toColorInt(textColor));
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setTextSize(this.nameText, nameTextSize);
            TextViewBindingAdapter.setTextSize(this.priceText, priceTextSize);
            TextViewBindingAdapter.setTextSize(this.remarkText, remarkTextSize);
            TextViewBindingAdapter.setTextSize(this.priceSuffix, priceSuffixSize);
        }
        // Button visibility depends on both mSelected and the meal, so its write mask is 0xd.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.rechargeButton.setVisibility(buttonVisibility);
        }
    }
}
