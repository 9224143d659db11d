/*
 * Binds the radio player screen's views to a user, a course, a collected flag and two click
 * listeners, refreshing only the views whose inputs changed. Each setter stores its value, raises
 * one bit in mDirtyFlags and requests a rebind. executeBindings then swaps the flags to zero under
 * the lock and pushes VIP styling, the price text, buy and subscribe visibility and the collect
 * icon into the views. Listeners for fixed positions are created once and route clicks back
 * through onItemClick, which reads the current listener fields when the click happens. The
 * constructor must call invalidateAll last so that the first pass binds every view.
 */
package com.velrevex.mod.radio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.CourseDetail;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.mod.radio.R;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.TextBindings;
import app.util.PriceFormatter;
import com.velrevex.common.BR;
import radio.player.click.PositionClickListener;

public class RadioActivityPlayerNewBindingImpl extends RadioActivityPlayerNewBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 18 to 32 of the 33-slot array that mapBindings fills; slots 0 to 17
     * are not in this table, which is why the constructor reads both ranges.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit set of pending changes: 0x1 userInfo, 0x2 click listener, 0x4 user click listener, 0x8
     * course, 0x10 collected and 0x20 everything. It starts at -1, so every bit counts as pending
     * until invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final ImageView ivRmb;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final TextView tvVip;
    @NonNull
    public final ImageView ivCollect;
    /**
     * Each fixed-position listener is built with this object as its callback and with its own
     * number, and onItemClick switches on that number.
     */
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener4;
    @Nullable
    public final View.OnClickListener clickListener7;
    @Nullable
    public final View.OnClickListener clickListener3;

    static {
        // positions of the views that have ids but no binding expressions
        sViewsWithIds.put(R.id.gl_line, 18);
        sViewsWithIds.put(R.id.iv_cover, 19);
        sViewsWithIds.put(R.id.cl_info, 20);
        sViewsWithIds.put(R.id.tv_name, 21);
        sViewsWithIds.put(R.id.ll_teacher, 22);
        sViewsWithIds.put(R.id.tv_teacher, 23);
        sViewsWithIds.put(R.id.tv_count, 24);
        sViewsWithIds.put(R.id.gl_top_button, 25);
        sViewsWithIds.put(R.id.gl_time, 26);
        sViewsWithIds.put(R.id.tv_current, 27);
        sViewsWithIds.put(R.id.radio_seekbar, 28);
        sViewsWithIds.put(R.id.tv_timestamp, 29);
        sViewsWithIds.put(R.id.gl_button, 30);
        sViewsWithIds.put(R.id.tv_remark, 31);
        sViewsWithIds.put(R.id.fl_content, 32);
    }

    /**
     * Collects the 33 views of the inflated root through mapBindings, using sViewsWithIds for the
     * id-only views, then hands the array to the main constructor.
     */
    public RadioActivityPlayerNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 observed local fields to the superclass, so onFieldChange never has anything to
     * react to; a cast throws ClassCastException if the view at a slot has another type.
     */
    public RadioActivityPlayerNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[11]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[32]
                , (Guideline) bindings[30]
                , (Guideline) bindings[18]
                , (Guideline) bindings[26]
                , (Guideline) bindings[25]
                , (RCImageView) bindings[19]
                , (ImageView) bindings[13]
                , (ImageView) bindings[15]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[5]
                , (SeekBar) bindings[28]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[21]
                , (TextView) bindings[31]
                , (TextView) bindings[16]
                , (TextView) bindings[23]
                , (TextView) bindings[29]
        );
        // Views with binding expressions have their tags reset. Most get null, while btnSubscribe,
        // llCollect, llBuy and llVipBuy get the R.string.focus_no_scale text as their tag instead.
        this.btnSubscribe.setTag(btnSubscribe.getResources().getString(R.string.focus_no_scale));
        this.clContent.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.playButton.setTag(null);
        this.llCollect.setTag(llCollect.getResources().getString(R.string.focus_no_scale));
        this.llBuy.setTag(llBuy.getResources().getString(R.string.focus_no_scale));
        this.llVipBuy.setTag(llVipBuy.getResources().getString(R.string.focus_no_scale));
        // The seven views that the superclass does not hold are read from their slots here and
        // kept as final fields.
        this.tvCollect = (TextView) bindings[10];
        this.tvCollect.setTag(null);
        this.ivRmb = (ImageView) bindings[2];
        this.ivRmb.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvBuy = (TextView) bindings[4];
        this.tvBuy.setTag(null);
        this.ivVip = (ImageView) bindings[6];
        this.ivVip.setTag(null);
        this.tvVip = (TextView) bindings[7];
        this.tvVip.setTag(null);
        this.ivCollect = (ImageView) bindings[9];
        this.ivCollect.setTag(null);
        this.alarmText.setTag(null);
        this.expandButton.setTag(null);
        this.speedText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener6 = new PositionClickListener(this, 6);
        // Positions map to views in executeBindings: 1 llBuy, 2 alarmText, 3 prevButton, 4
        // playButton, 5 nextButton, 6 speedText and 7 expandButton.
        clickListener2 = new PositionClickListener(this, 2);
        clickListener5 = new PositionClickListener(this, 5);
        clickListener1 = new PositionClickListener(this, 1);
        clickListener4 = new PositionClickListener(this, 4);
        clickListener7 = new PositionClickListener(this, 7);
        clickListener3 = new PositionClickListener(this, 3);
        // Runs last, after every view and listener exists, so the first rebind can set all of
        // them.
        invalidateAll();
    }

    /**
     * Sets only the 0x20 bit and drops any other pending bits; every mask in executeBindings
     * includes 0x20, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that the setters and executeBindings use, so it sees
     * bits raised by setters on other threads.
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
     * Routes a generated variable id to its setter and returns false for ids this layout does not
     * declare; a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (BR.clickListener == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (BR.userClickListener == variableId) {
            setOnUserClick((View.OnClickListener) variable);
        }
        else if (BR.courseDetail == variableId) {
            setCourseDetail((CourseDetail) variable);
        }
        else if (BR.collected == variableId) {
            setCollected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, raise its bit under the lock, notify
     * property observers, then request a rebind. The field is written before the lock is taken, so
     * a pass that sees the bit also sees the new value.
     */
    @Override
    public void setUserInfo(@Nullable UserInfo userInfo) {
        this.userInfo = userInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userInfo);
        super.requestRebind();
    }

    /**
     * No mask in executeBindings tests the 0x2 bit. Positions 2 to 7 read clickListener only when
     * a click arrives, so replacing it needs no view update.
     */
    @Override
    public void setOnClick(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * The 0x4 bit drives the 0x24 block, which attaches this listener directly to btnSubscribe,
     * llCollect and llVipBuy; position 1 also reads it at click time.
     */
    @Override
    public void setOnUserClick(@Nullable View.OnClickListener userClickListener) {
        this.userClickListener = userClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.userClickListener);
        super.requestRebind();
    }
    /**
     * The 0x8 bit feeds the 0x29 and 0x28 masks, which cover the price, the unit text, the buy
     * label and the button visibility.
     */
    @Override
    public void setCourseDetail(@Nullable CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.courseDetail);
        super.requestRebind();
    }
    /**
     * The 0x10 bit feeds the 0x30 mask for the collect label and icon; null is accepted and shown
     * as not collected.
     */
    @Override
    public void setCollected(@Nullable Boolean collected) {
        this.collected = collected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.collected);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes every view value into locals first, then applies them in blocks gated by masks of
     * the dirty bits, so a change to one variable touches only the views that depend on it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one step; a setter that runs during this pass
        // raises new bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        View.OnClickListener userClickListener = this.userClickListener;
        CourseDetail courseDetail = this.courseDetail;
        String menuYuan = null;
        Boolean collected = this.collected;

        boolean vip = false;
        float vipPrice = 0;
        int textVipColor = 0;
        android.graphics.drawable.Drawable ivVipIcon = null;
        android.graphics.drawable.Drawable llVipBuyBackground = null;
        android.graphics.drawable.Drawable ivCollectIcon = null;
        boolean paid = false;
        int llBuyVisibility = 0;
        int llVipBuyVisibility = 0;
        int btnSubscribeVisibility = 0;
        String textBuyText = null;
        float price = 0;
        String menuYuanPriceDecimals = null;
        boolean hasCoursePackageId = false;
        String textCollectText = null;
        boolean payabl = false;

        // Mask 0x29 means userInfo, courseDetail or a full rebind, which covers everything derived
        // from VIP status or the course; a null userInfo leaves vip false.
        if ((dirtyFlags & 0x29L) != 0) {
                if(userInfo != null) {
                    // read user.isVip()
                    vip = userInfo.isVip();
                }
            // Bits above 0x20 exist only in this local copy and record which branch of a condition
            // was taken; of these, only 0x20000, 0x1000000 and 0x2000000 are tested further down.
            if((dirtyFlags & 0x21L) != 0) {
                if(vip) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // A VIP user raises 0x2000000 so that vipPrice is read below; otherwise 0x1000000
            // selects price, so only one of the two is fetched from the course.
            if((dirtyFlags & 0x29L) != 0) {
                if(vip) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                if(courseDetail != null) {
                    // read courseDetail.priceUnit
                    menuYuan = courseDetail.getPriceUnit();
                }
            // VIP styling depends on the user alone. A VIP gets the orange icon, the radius_1024
            // item background and radio_color_vip text; other users get the white icon, the
            // vip_1024 selector and radio_color_not_vip.
            if((dirtyFlags & 0x21L) != 0) {
                    // read user.isVip() ? R.drawable.radio_icon_open_vip_orange : R.drawable.radio_icon_open_vip_white
                    ivVipIcon = AppCompatResources.getDrawable(ivVip.getContext(), vip ? R.drawable.radio_icon_open_vip_orange : R.drawable.radio_icon_open_vip_white);
                    // read user.isVip() ? R.drawable.radio_selector_bg_item_radius_1024 : R.drawable.radio_selector_vip_1024
                    llVipBuyBackground = AppCompatResources.getDrawable(llVipBuy.getContext(), vip ? R.drawable.radio_selector_bg_item_radius_1024 : R.drawable.radio_selector_vip_1024);
                    textVipColor = vip ? getColorFromResource(tvVip, R.color.radio_color_vip) : getColorFromResource(tvVip, R.color.radio_color_not_vip);
            }
                // The unit text is the course's price unit preceded by one space, and it is passed
                // to setUnitText as the unit part of the price.
                menuYuanPriceDecimals = " " + menuYuan;
            // Mask 0x28 means the course changed or a full rebind; without a course, paid and
            // payabl both stay false.
            if((dirtyFlags & 0x28L) != 0) {
                    if(courseDetail != null) {
                        // read courseDetail.paid
                        paid = courseDetail.isPaid();

                        payabl = courseDetail.isPayable();
                    }
                if((dirtyFlags & 0x28L) != 0) {
                    if(paid) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            // A payable course raises 0x20000, which lets the package check below run; for a
            // course that is not payable, hasCoursePackageId is never read.
            if((dirtyFlags & 0x28L) != 0) {
                if(payabl) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                    // Paid courses show the renewal label 课程续费, and all others show the purchase
                    // label 课程购买.
                    textBuyText = paid ? "课程续费": "课程购买";
            }
            // llBuy and llVipBuy are exclusive here: payabl true shows llBuy and hides llVipBuy,
            // and false does the reverse. For example, a course whose isPayable() returns false
            // shows only llVipBuy, whoever the user is.
            if((dirtyFlags & 0x28L) != 0) {
                if(payabl) {
                    llBuyVisibility = View.VISIBLE;
                } else {
                    llBuyVisibility = View.GONE;
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(!payabl) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // the VIP button takes the buy button's place when the course cannot be bought
                if(!payabl) {
                    llVipBuyVisibility = View.VISIBLE;
                } else {
                    llVipBuyVisibility = View.GONE;
                }
            }
        }

        // Mask 0x30 means collected changed or a full rebind. safeUnbox turns a null Boolean into
        // false, so null shows the un-collect icon and the 收藏 label, while true shows
        // radio_icon_collect with 已收藏.
        if ((dirtyFlags & 0x30L) != 0) {
                // read collected == true, null counts as false
                boolean collectedValue = safeUnbox(collected);
                if((dirtyFlags & 0x30L) != 0) {
                        if(collectedValue) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000000L;
                        }
                }
                // read collected ? "已收藏" : "收藏"
                textCollectText = collectedValue ? "已收藏" : "收藏";
                // read collected ? R.drawable.radio_icon_collect : R.drawable.radio_icon_un_collect
                ivCollectIcon = collectedValue ? AppCompatResources.getDrawable(ivCollect.getContext(), R.drawable.radio_icon_collect) : AppCompatResources.getDrawable(ivCollect.getContext(), R.drawable.radio_icon_un_collect);
        }
        // Runs only when payabl set 0x20000 in this pass, so hasCoursePackageId stays false for
        // courses that are not payable, and also when the course did not change.
        if((dirtyFlags & 0x20000L) != 0) {
            if(courseDetail != null) {
                // read courseDetail.hasCoursePackageId()
                hasCoursePackageId = courseDetail.hasCoursePackageId();
            }
        }
        // vipPrice is read only for a VIP user and price only for others; a null course leaves
        // both at 0.
        if((dirtyFlags & 0x2000000L) != 0) {
            if(courseDetail != null) {
                // read courseDetail.vipPrice
                vipPrice = courseDetail.getVipPrice();
            }
        }
        if((dirtyFlags & 0x1000000L) != 0) {
            if(courseDetail != null) {
                // read courseDetail.price
                price = courseDetail.getPrice();
            }
        }
            // Subscribe visibility: payabl true with hasCoursePackageId true gives VISIBLE, while
            // payabl false forces GONE whatever the package check returned.
            if((dirtyFlags & 0x28L) != 0) {
            // the subscribe button is only shown for payable courses that belong to a package
                if(!payabl) {
                hasCoursePackageId = false;
            }
            if((dirtyFlags & 0x28L) != 0) {
                    if(hasCoursePackageId) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
            }
            // read hasCoursePackageId ? View.VISIBLE : View.GONE
            btnSubscribeVisibility = hasCoursePackageId ? View.VISIBLE : View.GONE;
        }
        // The shown number is the VIP price for VIP users and the regular price for others. For
        // example, vip true, vipPrice 19.9 and price 29.9 give 19.9, which PriceFormatter then
        // formats.
        float textPriceNumber = 0;
            if((dirtyFlags & 0x29L) != 0) {
            // read user.isVip() ? vipPrice : price
            textPriceNumber = vip ? vipPrice : price;
        }
        String textPriceValue = null;
        if((dirtyFlags & 0x29L) != 0) {
            // read PriceFormatter.format(user.isVip() ? vipPrice : price)
            textPriceValue = PriceFormatter.format(textPriceNumber);
        }
            // Mask 0x24 means the user click listener changed or a full rebind. These three views
            // call userClickListener directly rather than through onItemClick.
            if((dirtyFlags & 0x24L) != 0) {
                // read btnSubscribe.setOnClickListener(userClickListener)
                this.btnSubscribe.setOnClickListener(userClickListener);
                // read llCollect.setOnClickListener(userClickListener)
                this.llCollect.setOnClickListener(userClickListener);
                // read llVipBuy.setOnClickListener(userClickListener)
                this.llVipBuy.setOnClickListener(userClickListener);
            }
        // Applies the visibilities and the buy label computed above; they depend on the course
        // only, so a change of user alone leaves them untouched.
        if((dirtyFlags & 0x28L) != 0) {
            // read btnSubscribe.setVisibility(btnSubscribeVisibility)
            this.btnSubscribe.setVisibility(btnSubscribeVisibility);
            // read llBuy.setVisibility(llBuyVisibility)
            this.llBuy.setVisibility(llBuyVisibility);
            // read llVipBuy.setVisibility(llVipBuyVisibility)
            this.llVipBuy.setVisibility(llVipBuyVisibility);
            // read tvBuy.setText(textBuyText)
            TextViewBindingAdapter.setText(this.tvBuy, textBuyText);
        }
        // Only a full rebind (0x20) reaches this block, because the fixed-position listeners and
        // the rmb icon never change after construction. The listeners look up clickListener or
        // userClickListener when they are clicked.
        if ((dirtyFlags & 0x20L) != 0) {
                // read prevButton.setOnClickListener(clickListener3)
                this.prevButton.setOnClickListener(this.clickListener3);
                // read nextButton.setOnClickListener(clickListener5)
                this.nextButton.setOnClickListener(this.clickListener5);
                // read playButton.setOnClickListener(clickListener4)
                this.playButton.setOnClickListener(this.clickListener4);
                // read llBuy.setOnClickListener(clickListener1)
                this.llBuy.setOnClickListener(this.clickListener1);
                // read AppCompatResources.getDrawable(ivRmb.getContext(), R.drawable.radio_icon_rmb)
                android.graphics.drawable.Drawable ivRmbAppCompatResourcesGetDrawableIvRmbGetContextRadioIconRmbIvRmbIconAppCompatResourcesGetDrawableIvRmbGetContextRadioIconRmbDrawable = AppCompatResources.getDrawable(ivRmb.getContext(), R.drawable.radio_icon_rmb);
                // read ImageBindings.loadDrawableWithTag(ivRmb, rmb icon, null)
                ImageBindings.loadDrawableWithTag(this.ivRmb, ivRmbAppCompatResourcesGetDrawableIvRmbGetContextRadioIconRmbIvRmbIconAppCompatResourcesGetDrawableIvRmbGetContextRadioIconRmbDrawable, null);
                // read alarmText.setOnClickListener(clickListener2)
                this.alarmText.setOnClickListener(this.clickListener2);
                // read expandButton.setOnClickListener(clickListener7)
                this.expandButton.setOnClickListener(this.clickListener7);
                // read speedText.setOnClickListener(clickListener6)
                this.speedText.setOnClickListener(this.clickListener6);
        }
        // Mask 0x21 means the user changed or a full rebind; the background, icon and text colour
        // computed in the VIP branch are applied together.
        if((dirtyFlags & 0x21L) != 0) {
            // read llVipBuyBackground
            android.graphics.drawable.Drawable llVipBuyBackground1 = llVipBuyBackground;
            // read ivVipIcon
            android.graphics.drawable.Drawable ivVipIcon1 = ivVipIcon;

            // read llVipBuy.setBackground(llVipBuyBackground)
            ViewBindingAdapter.setBackground(this.llVipBuy, llVipBuyBackground1);
            // read ImageBindings.loadDrawableWithTag(ivVip, ivVipIcon, null)
            ImageBindings.loadDrawableWithTag(this.ivVip, ivVipIcon1, null);
            // read tvVip.setTextColor(textVipColor)
            this.tvVip.setTextColor(textVipColor);
        }
        // Applies the collect label and icon that were both chosen from collectedValue.
        if((dirtyFlags & 0x30L) != 0) {
            // read ivCollectIcon
            android.graphics.drawable.Drawable ivCollectIcon1 = ivCollectIcon;
            // read textCollectText
            String textCollectText1 = textCollectText;

            // read tvCollect.setText(textCollectText)
            TextViewBindingAdapter.setText(this.tvCollect, textCollectText1);
            // read ImageBindings.loadDrawableWithTag(ivCollect, ivCollectIcon, null)
            ImageBindings.loadDrawableWithTag(this.ivCollect, ivCollectIcon1, null);
        }
        // TextBindings.setUnitText assembles the price text from the formatted number, the ￥ sign
        // and the unit text, with the sign and the unit both sized by R.dimen.qb_px_14.
        if((dirtyFlags & 0x29L) != 0) {
            // read textPriceValue
            String textPriceValue1 = textPriceValue;
            // read "￥ "
            String textNumberDecimalsTypeInteger = "￥ ";
            // read menuYuanPriceDecimals
            String menuYuanPriceDecimals1 = menuYuanPriceDecimals;
            // read tvPrice.getResources().getDimension(R.dimen.qb_px_14)
            float tvPriceResourcesGetDimensionRDimenQb_px_14 = tvPrice.getResources().getDimension(R.dimen.qb_px_14);

            // read TextBindings.setUnitText(tvPrice, price, currency sign, sign size, unit, unit size)
            TextBindings.setUnitText(this.tvPrice, textPriceValue1, textNumberDecimalsTypeInteger, tvPriceResourcesGetDimensionRDimenQb_px_14, menuYuanPriceDecimals1, tvPriceResourcesGetDimensionRDimenQb_px_14);
        }
    }

    /**
     * Receives clicks from the PositionClickListener instances by their position number; a number
     * without a case does nothing.
     */
    @Override
    public final void onItemClick(int viewId, View view) {
        switch(viewId) {
            // Position 1, the llBuy view, goes to userClickListener, so buying shares a handler
            // with llCollect, llVipBuy and btnSubscribe; a null listener drops the click.
            case 1: {

                boolean clickListenerNull = (userClickListener) != (null);
                if (clickListenerNull) {



                    userClickListener.onClick(view);
                }
                break;
            }
            // Positions 2 to 7 all forward to clickListener with the clicked view, so the receiver
            // must tell them apart by that view; a null listener drops the click.
            case 2: {

                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {



                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {

                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {



                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {

                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {



                    clickListener.onClick(view);
                }
                break;
            }
            case 5: {

                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {



                    clickListener.onClick(view);
                }
                break;
            }
            case 6: {

                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {



                    clickListener.onClick(view);
                }
                break;
            }
            case 7: {

                boolean clickListenerNull = (clickListener) != (null);
                if (clickListenerNull) {



                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

}
