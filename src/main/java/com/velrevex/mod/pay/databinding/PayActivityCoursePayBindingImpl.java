/*
 * Binds a course payment screen's views to five variables (countDown, viewModel, countVisible,
 * onClickListener, coursePay) and to two LiveData values from the view model: user info and
 * amount. Each setter or LiveData change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, derives texts, prices and
 * visibilities only for inputs whose bits are set, and writes them to the views. Bit 0x80 marks a
 * full rebind and also triggers one-time setup of click listeners, icons and TV-dependent
 * visibility. Eight ItemClickListener instances route every click, tagged by an id, through
 * onItemClick to whichever OnClickListener is set at that moment.
 */
package com.velrevex.mod.pay.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
 * Implements ItemClickListener.ClickCallback so the listeners built in the constructor can call
 * back into onItemClick with their own id and the clicked view.
 */
public class PayActivityCoursePayBindingImpl extends PayActivityCoursePayBinding implements ItemClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so
     * mapBindings can still place them. Here tv_title goes to slot 23, vMask to 24 and v_bottom to
     * 25.
     */
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        // The slots used here (23 to 25) must stay below the 26 passed to mapBindings in the first
        // constructor, or the array would be too short for them.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 23);
        viewsWithIds.put(R.id.vMask, 24);
        viewsWithIds.put(R.id.v_bottom, 25);
    }

    // views
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.view.View mboundView2;
    @NonNull
    public final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Inflation entry point: mapBindings walks the root's view tree into a 26-slot array, and the
     * other constructor then casts each slot to its view type.
     */
    public PayActivityCoursePayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    /**
     * The slot index of each cast must match the layout's tag order. The 2 passed to super is the
     * number of observable fields, matching local field ids 0 and 1 handled in onFieldChange.
     */
    public PayActivityCoursePayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[17]
                , (android.widget.CheckBox) bindings[18]
                , (android.widget.CheckBox) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageButton) bindings[22]
                , (com.gcssloop.widget.RCImageView) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[24]
        );
        // Clearing each bound view's tag removes the layout tag that mapBindings used to find it,
        // so later code never mistakes it for binding data.
        this.payButton.setTag(null);
        this.cbAgree.setTag(null);
        this.cbYearCard.setTag(null);
        this.containerLayout.setTag(null);
        this.closeButton.setTag(null);
        this.coverImage.setTag(null);
        // These three views have no public field in the superclass, so they are kept here for
        // executeBindings to update.
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.priceGroup.setTag(null);
        // Unlike the other views, slot 0 (the root frame) is given the focus_ignore string as its
        // tag rather than null.
        this.frameLayout.setTag(frameLayout.getResources().getString(R.string.focus_ignore));
        this.tvAgreementStart.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvTotal.setTag(null);
        this.tvCount.setTag(null);
        this.tvName.setTag(null);
        this.tvOpenVip.setTag(null);
        this.tvNotice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPromotion.setTag(null);
        this.tvValidity.setTag(null);
        this.tvVipPrice.setTag(null);
        this.tvYearPrice.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 2);
        mCallback4 = new ItemClickListener(this, 3);
        mCallback2 = new ItemClickListener(this, 1);
        mCallback5 = new ItemClickListener(this, 6);
        mCallback3 = new ItemClickListener(this, 4);
        mCallback8 = new ItemClickListener(this, 8);
        mCallback6 = new ItemClickListener(this, 7);
        mCallback7 = new ItemClickListener(this, 5);

        // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
        // with just 0x80, so the first executeBindings does the full setup pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any bits already pending are dropped. Bit 0x80 is part of every
     * mask in executeBindings, so every derived value is still recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means some input changed since the last executeBindings cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false for an unknown id so the caller knows the variable was not taken. A value of
     * the wrong type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.countDown == variableId) {
            setCountDown((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.pay.ui.course.CoursePayViewModel) variable);
        } else if (BR.countVisible == variableId) {
            setCountVisible((Boolean) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else if (BR.coursePay == variableId) {
            setCoursePay((com.velrevex.common.bean.CoursePay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its own dirty bit under the lock,
     * notify observers, then request a rebind. countDown owns bit 0x4, viewModel 0x8, countVisible
     * 0x10, onClick 0x20 and coursePay 0x40.
     */
    @Override
    public void setCountDown(@Nullable Boolean CountDown) {
        this.mCountDown = CountDown;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.mod.pay.ui.course.CoursePayViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCountVisible(@Nullable Boolean CountVisible) {
        this.mCountVisible = CountVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.countVisible);
        super.requestRebind();
    }

    /**
     * Bit 0x20 appears in no mask in executeBindings, because onItemClick reads mOnClick at click
     * time. A new listener takes effect without any view being rewritten.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setCoursePay(@Nullable com.velrevex.common.bean.CoursePay CoursePay) {
        this.mCoursePay = CoursePay;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.coursePay);
        super.requestRebind();
    }

    /**
     * Local field id 0 is the user-info LiveData and id 1 is the amount LiveData, matching the ids
     * passed to updateLiveDataRegistration in executeBindings. Any other id is ignored and returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserInfoLiveData((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo>) object, fieldId);
            case 1:
                return onChangeViewModelAmountLiveData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1; returning true tells the caller a rebind
     * is needed.
     */
    public final boolean onChangeViewModelUserInfoLiveData(MutableLiveData<UserInfo> ViewModelUserInfoLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the amount LiveData, which owns bit 0x2.
     */
    public final boolean onChangeViewModelAmountLiveData(MutableLiveData<Float> ViewModelAmountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every view value from a snapshot of the dirty bits and variables. On top of the
     * input bits it sets extra bits that record which branch a condition took, so later steps
     * fetch only the getters that branch needs. Steps must stay in this order because later masks
     * read bits set by earlier ones.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reading the variables once keeps the whole pass consistent even if a setter replaces a
        // field on another thread.
        Boolean countDown = mCountDown;
        CoursePayViewModel viewModel = mViewModel;
        Boolean countVisible = mCountVisible;
        CoursePay coursePay = mCoursePay;

        // 0x80 is set only by invalidateAll, i.e. on a full rebind
        long rebindAllFlags = dirtyFlags & 0x80L;
        // Each view's own Resources supplies the is_tv boolean, and the result only selects which
        // extra bit gets ORed in.
        if (rebindAllFlags != 0L) {
            Resources resources = this.closeButton.getResources();
            int isTvId = R.bool.is_tv;
            boolean closeButtonIsTv = resources.getBoolean(isTvId);
            boolean tvAgreementIsTv = this.tvAgreement.getResources().getBoolean(isTvId);
            boolean cbAgreeIsTv = this.cbAgree.getResources().getBoolean(isTvId);
            if (rebindAllFlags != 0L) {
                dirtyFlags |= closeButtonIsTv ? 549755813888L : 274877906944L;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                dirtyFlags |= tvAgreementIsTv ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                dirtyFlags |= cbAgreeIsTv ? 137438953472L : 68719476736L;
            }
        }

        // Mask 0x9d is full rebind, countVisible, viewModel, countDown and user info: every input
        // that affects the checkbox and protocol visibility. A null countDown unboxes to false.
        long countDownFlags = dirtyFlags & 0x9dL;
        boolean countDownValue;
        boolean notCountDown;
        if (countDownFlags != 0L) {
            countDownValue = ViewDataBinding.safeUnbox(countDown);
            if (countDownFlags != 0L) {
                dirtyFlags |= countDownValue ? 8192L : 4096L;
            }
            // Mask 0x8d leaves out countVisible, because only the protocol visibility uses
            // notCountDown.
            long notCountDownFlags = dirtyFlags & 0x8dL;
            if (notCountDownFlags != 0L) {
                notCountDown = !countDownValue;
                if (notCountDownFlags != 0L) {
                    dirtyFlags |= notCountDown ? 32768L : 16384L;
                }
            } else {
                notCountDown = false;
            }
        } else {
            countDownValue = false;
            notCountDown = false;
        }

        LiveData<UserInfo> userInfoLiveData;
        UserInfo userInfo;
        String amountText;
        boolean vip;
        // Mask 0xdb covers every input that needs the view model's LiveData. 0xd9 is the user-info
        // subset and 0x8a the amount subset.
        if ((dirtyFlags & 0xdbL) != 0L) {
            if ((dirtyFlags & 0xd9L) != 0L) {
                if (viewModel != null) {
                    userInfoLiveData = viewModel.getUserInfoLiveData();
                } else {
                    userInfoLiveData = null;
                }
                // Re-registering on every pass moves the observer to the current LiveData, so a
                // replaced view model stops driving this binding. A null argument clears the
                // registration.
                updateLiveDataRegistration(0, userInfoLiveData);
                if (userInfoLiveData != null) {
                    userInfo = userInfoLiveData.getValue();
                } else {
                    userInfo = null;
                }
                if (userInfo != null) {
                    vip = userInfo.isVip();
                } else {
                    vip = false;
                }
                // The vip bits let later steps call only the matching getters. Bits 0x20000 and
                // 0x80000000000 select the VIP price and original VIP price; 0x10000 and
                // 0x40000000000 select the regular ones.
                if ((dirtyFlags & 0xc9L) != 0L) {
                    if (vip) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x80000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0x99L) != 0L) {
                    if (vip) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            } else {
                userInfoLiveData = null;
                userInfo = null;
                vip = false;
            }
            // A null view model or null amount value unboxes to 0, so the total is formatted from
            // 0 rather than left empty.
            if ((dirtyFlags & 0x8aL) != 0L) {
                LiveData<Float> amountLiveData;
                if (viewModel != null) {
                    amountLiveData = viewModel.getAmountLiveData();
                } else {
                    amountLiveData = null;
                }
                updateLiveDataRegistration(1, amountLiveData);
                amountText = PriceFormatter.format(ViewDataBinding.safeUnbox(amountLiveData != null ? amountLiveData.getValue() : null));
            } else {
                amountText = null;
            }
        } else {
            userInfoLiveData = null;
            vip = false;
            userInfo = null;
            amountText = null;
        }

        float originalPrice = 0.0F;
        boolean useHorCover;
        float discountValue;
        String discountLabel;
        String itemCountText;
        String vipPriceText;
        String yearPriceText;
        String title;
        String validityText;
        boolean noDiscount;
        boolean hasDiscount;
        int tvPromotionVisibility;
        String promotionText;
        // Mask 0xc9 (full rebind, coursePay, viewModel, user info) gates everything from
        // coursePay, since the promotion title also depends on vip.
        if ((dirtyFlags & 0xc9L) != 0L) {
            long coursePayFlags = dirtyFlags & 0xc0L;
            if (coursePayFlags != 0L) {
                Float discount;
                float yearPrice;
                float priceByVip;
                String validity;
                int itemCount;
                boolean isCoursePay;
                // With a null coursePay every field falls back to null, 0 or false, so the labels
                // below are built from those defaults.
                if (coursePay != null) {
                    discount = coursePay.getDiscount();
                    yearPrice = coursePay.getYearPrice();
                    priceByVip = coursePay.getPriceByVip();
                    validity = coursePay.getValidity();
                    title = coursePay.getTitle();
                    useHorCover = coursePay.getUseHorCover();
                    itemCount = coursePay.getItemCount();
                    isCoursePay = coursePay.isCoursePay();
                } else {
                    validity = null;
                    itemCount = 0;
                    isCoursePay = false;
                    discount = null;
                    yearPrice = 0.0F;
                    priceByVip = 0.0F;
                    title = null;
                    useHorCover = false;
                }
                if (coursePayFlags != 0L) {
                    if (useHorCover) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= isCoursePay ? 8388608L : 4194304L;
                }
                // noDiscount is true only when getDiscount returns null. A discount of 0 gives
                // noDiscount false and hasDiscount false, and that difference decides the
                // visibility steps below.
                discountValue = ViewDataBinding.safeUnbox(discount);
                noDiscount = discount == null;
                yearPriceText = PriceFormatter.format(yearPrice);
                String priceByVipText = PriceFormatter.format(priceByVip);
                // Plain string concatenation, so a null validity yields the prefix followed by
                // "null".
                validityText = "有效期：" + validity;
                // For example, isCoursePay true with itemCount 12 gives "总课时：12". With isCoursePay
                // false it uses the other prefix.
                String itemCountLabel = isCoursePay ? "总课时：" : "有效课程：";
                if ((dirtyFlags & 0xc0L) != 0L) {
                    if (noDiscount) {
                        dirtyFlags = dirtyFlags | 0x200000L | 536870912L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 268435456L;
                    }
                }
                hasDiscount = discountValue > 0.0F;
                String discountValueText = PriceFormatter.format(discountValue);
                // tvPromotion is hidden only when the discount is null. A discount of 0 still shows
                // it.
                tvPromotionVisibility = noDiscount ? View.GONE : View.VISIBLE;
                vipPriceText = priceByVipText + "元";
                itemCountText = itemCountLabel + itemCount;
                if ((dirtyFlags & 0xc0L) != 0L) {
                    if (hasDiscount) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                discountLabel = discountValueText + "折";
            } else {
                validityText = null;
                vipPriceText = null;
                itemCountText = null;
                discountLabel = null;
                hasDiscount = false;
                noDiscount = false;
                yearPriceText = null;
                discountValue = 0.0F;
                tvPromotionVisibility = 0;
                title = null;
                useHorCover = false;
            }
            // Promotion text is start time, then "~", then end time, then the title chosen for the
            // current vip state. It is recomputed when user info changes because the title depends
            // on vip.
            Long promotionEndTime;
            String promotionTitle;
            Long promotionStartTime;
            if (coursePay != null) {
                promotionEndTime = coursePay.getPromotionEndTime();
                promotionTitle = coursePay.getPromotionTitle(vip);
                promotionStartTime = coursePay.getPromotionStartTime();
            } else {
                promotionTitle = null;
                promotionStartTime = null;
                promotionEndTime = null;
            }
            String endTime = DataUtils.formatDate(promotionEndTime);
            String startTime = DataUtils.formatDate(promotionStartTime) + "~";
            String period = startTime + endTime;
            promotionText = period + promotionTitle;
        } else {
            promotionText = null;
            validityText = null;
            itemCountText = null;
            discountLabel = null;
            tvPromotionVisibility = 0;
            title = null;
            hasDiscount = false;
            noDiscount = false;
            discountValue = 0.0F;
            useHorCover = false;
            vipPriceText = null;
            yearPriceText = null;
        }

        // Bits 0x1000 and 0x4000 are set when countDown is false or true respectively, so this
        // runs whenever the countDown inputs are dirty. It loads vip even when only countDown
        // changed, since the earlier user-info block skips mask 0x4. Without it, vip would stay
        // false and the protocol and checkbox logic would ignore VIP status.
        if ((dirtyFlags & 0x5000L) != 0L) {
            if (viewModel != null) {
                userInfoLiveData = viewModel.getUserInfoLiveData();
            }
            updateLiveDataRegistration(0, userInfoLiveData);
            if (userInfoLiveData != null) {
                userInfo = userInfoLiveData.getValue();
            }
            if (userInfo != null) {
                vip = userInfo.isVip();
            }
            if ((dirtyFlags & 0xc9L) != 0L) {
                if (vip) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x80000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x99L) != 0L) {
                if (vip) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }

        boolean discountPromotion;
        // Bit 0x400 means hasDiscount was false, and only then is isDiscountPromotion consulted. A
        // positive discount forces discountPromotion true further down.
        if ((dirtyFlags & 0x400L) != 0L && coursePay != null) {
            discountPromotion = coursePay.isDiscountPromotion();
        } else {
            discountPromotion = false;
        }
        // Only the image the branch needs is fetched: 0x100 (vertical) or 0x200 (horizontal), both
        // set by the useHorCover step.
        String cover = (dirtyFlags & 0x100L) != 0L && coursePay != null ? coursePay.getVerticalImg() : null;
        String horizontalCover = (dirtyFlags & 0x200L) != 0L && coursePay != null ? coursePay.getHorizontalImg() : null;
        // zeroDiscount starts true only for a non-null discount equal to 0, and is then forced
        // true for a null one. So discount 0 or null hides the label, while 8.5 shows it.
        boolean zeroDiscount = (dirtyFlags & 0x100000L) != 0L && discountValue == 0.0F;
        long coverFlags = dirtyFlags & 0xc0L;
        int discountLabelVisibility;
        // Here a positive discount turns discountPromotion on, and the result picks bit 0x40000000
        // when it is still false, so isConcessionalPromotion is read only in that case.
        if (coverFlags != 0L) {
            if (useHorCover) {
                cover = horizontalCover;
            }
            if (hasDiscount) {
                discountPromotion = true;
            }
            if (noDiscount) {
                zeroDiscount = true;
            }
            if (coverFlags != 0L) {
                dirtyFlags |= discountPromotion ? 2147483648L : 1073741824L;
            }
            if ((dirtyFlags & 0xc0L) != 0L) {
                dirtyFlags |= zeroDiscount ? 33554432L : 16777216L;
            }
            discountLabelVisibility = zeroDiscount ? View.GONE : View.VISIBLE;
        } else {
            cover = null;
            discountPromotion = false;
            discountLabelVisibility = 0;
        }

        // The combination is true when countDown is true or the user is VIP. When false, bit
        // 0x400000000000 asks for countVisible to be read for the checkbox step.
        long countDownOrVipFlags = dirtyFlags & 0x9dL;
        boolean countDownOrVip;
        if (countDownOrVipFlags != 0L) {
            if (countDownValue) {
                countDownOrVip = true;
            } else {
                countDownOrVip = vip;
            }
            if (countDownOrVipFlags != 0L) {
                dirtyFlags |= countDownOrVip ? 140737488355328L : 70368744177664L;
            }
        } else {
            countDownOrVip = false;
        }

        // The protocol is hidden when countDown is false or the user is VIP. It shows only for a
        // non-VIP user with countDown true.
        long protocolFlags = dirtyFlags & 0x8dL;
        int protocolVisibility;
        if (protocolFlags != 0L) {
            boolean hideProtocol;
            if (notCountDown) {
                hideProtocol = true;
            } else {
                hideProtocol = vip;
            }
            if (protocolFlags != 0L) {
                dirtyFlags |= hideProtocol ? 134217728L : 67108864L;
            }
            if (hideProtocol) {
                protocolVisibility = View.GONE;
            } else {
                protocolVisibility = View.VISIBLE;
            }
        } else {
            protocolVisibility = 0;
        }

        // getPrice(false), getPriceByVip(false), getOriginalVipPrice and getOriginalPrice are each
        // called only under the vip bit that makes their value shown. All others stay 0.
        float price;
        if ((dirtyFlags & 0x10000L) != 0L && coursePay != null) {
            price = coursePay.getPrice(false);
        } else {
            price = 0.0F;
        }
        boolean countVisibleValue;
        // countVisible is unboxed only if a later step reads it: bit 0x400000000 (not VIP) for the
        // price group, or 0x400000000000 (not countDown and not VIP) for the checkboxes. A null
        // value unboxes to false.
        if ((dirtyFlags & 0x400400000000L) != 0L) {
            countVisibleValue = ViewDataBinding.safeUnbox(countVisible);
        } else {
            countVisibleValue = false;
        }
        float originalVipPrice = (dirtyFlags & 0x80000000000L) != 0L && coursePay != null ? coursePay.getOriginalVipPrice() : 0.0F;
        float vipPrice;
        if ((dirtyFlags & 0x20000L) != 0L && coursePay != null) {
            vipPrice = coursePay.getPriceByVip(false);
        } else {
            vipPrice = 0.0F;
        }
        boolean concessionalPromotion;
        if ((dirtyFlags & 0x40000000L) != 0L && coursePay != null) {
            concessionalPromotion = coursePay.isConcessionalPromotion();
        } else {
            concessionalPromotion = false;
        }
        if ((dirtyFlags & 0x40000000000L) != 0L && coursePay != null) {
            originalPrice = coursePay.getOriginalPrice();
        }
        String priceLabel;
        String originalPriceLabel;
        if ((dirtyFlags & 0xc9L) != 0L) {
            // For example, a VIP user sees getPriceByVip(false) as the price and
            // getOriginalVipPrice as the struck-through original. Everyone else sees
            // getPrice(false) and getOriginalPrice.
            float shownOriginalPrice = !vip ? originalPrice : originalVipPrice;
            priceLabel = PriceFormatter.format(vip ? vipPrice : price);
            originalPriceLabel = PriceFormatter.format(shownOriginalPrice);
        } else {
            priceLabel = null;
            originalPriceLabel = null;
        }

        // The original price is shown only for a concessional promotion. A discount promotion
        // (including any positive discount) counts as one, so the struck-through price appears
        // whenever a positive discount exists.
        long promotionFlags = dirtyFlags & 0xc0L;
        int originalPriceVisibility;
        if (promotionFlags != 0L) {
            if (discountPromotion) {
                concessionalPromotion = true;
            }
            if (promotionFlags != 0L) {
                dirtyFlags |= concessionalPromotion ? 2199023255552L : 1099511627776L;
            }
            if (!concessionalPromotion) {
                originalPriceVisibility = View.GONE;
            } else {
                originalPriceVisibility = View.VISIBLE;
            }
        } else {
            originalPriceVisibility = 0;
        }

        // The price group is hidden for VIP users, and otherwise whenever countVisible is true.
        long priceGroupFlags = dirtyFlags & 0x99L;
        int priceGroupVisibility;
        if (priceGroupFlags != 0L) {
            boolean hidePriceGroup;
            if (vip) {
                hidePriceGroup = true;
            } else {
                hidePriceGroup = countVisibleValue;
            }
            if (priceGroupFlags != 0L) {
                dirtyFlags |= hidePriceGroup ? 8589934592L : 4294967296L;
            }
            if (hidePriceGroup) {
                priceGroupVisibility = View.GONE;
            } else {
                priceGroupVisibility = View.VISIBLE;
            }
        } else {
            priceGroupVisibility = 0;
        }

        // cbYearCard and tvYearPrice are hidden when countDown, VIP or countVisible is true, and
        // shown only when all three are false.
        long checkBoxFlags = dirtyFlags & 0x9dL;
        int checkBoxVisibility;
        if (checkBoxFlags != 0L) {
            if (countDownOrVip) {
                countVisibleValue = true;
            }
            if (checkBoxFlags != 0L) {
                dirtyFlags |= countVisibleValue ? 524288L : 262144L;
            }
            if (countVisibleValue) {
                checkBoxVisibility = View.GONE;
            } else {
                checkBoxVisibility = View.VISIBLE;
            }
        } else {
            checkBoxVisibility = 0;
        }

        // Full-rebind-only setup. It attaches the click listeners, sets closeButton and
        // cbAgree to GONE on TV resources, loads the close icon, styles mboundView2 and
        // strikes through mboundView7. It also picks tvAgreement's string resource by is_tv.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.payButton.setOnClickListener(mCallback3);
            CheckBox cbAgree = this.cbAgree;
            Resources resources = cbAgree.getResources();
            int isTvId = R.bool.is_tv;
            cbAgree.setVisibility(resources.getBoolean(isTvId) ? View.GONE : View.VISIBLE);
            this.containerLayout.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback8);
            ImageButton closeButton = this.closeButton;
            closeButton.setVisibility(closeButton.getResources().getBoolean(isTvId) ? View.GONE : View.VISIBLE);
            ImageButton closeButton1 = this.closeButton;
            ImageBindings.loadDrawableWithTag(closeButton1, AppCompatResources.getDrawable(closeButton1.getContext(), R.drawable.pay_ico_delete), null);
            ColorBindings.setBgColor(this.mboundView2, ColorBindings.toColorInt("#5061E0"));
            View mboundView2 = this.mboundView2;
            ColorBindings.setCornerRadii(mboundView2, mboundView2.getResources().getDimension(R.dimen.qb_px_14), 0.0F, 0.0F, 0.0F, 0.0F);
            TextBindings.setStrikeThrough(this.mboundView7, true);
            this.frameLayout.setOnClickListener(mCallback2);
            this.tvAgreementStart.setOnClickListener(mCallback5);
            this.tvAgreement.setOnClickListener(mCallback7);
            TextView tvAgreement = this.tvAgreement;
            Resources tvAgreementResources;
            int protocolStringId;
            if (tvAgreement.getResources().getBoolean(isTvId)) {
                tvAgreementResources = this.tvAgreement.getResources();
                protocolStringId = R.string.pay_string_buy_as_agree;
            } else {
                tvAgreementResources = this.tvAgreement.getResources();
                protocolStringId = R.string.pay_string_protocol_title;
            }
            TextViewBindingAdapter.setText(tvAgreement, tvAgreementResources.getString(protocolStringId));
            this.tvOpenVip.setOnClickListener(mCallback6);
            TextBindings.setUnderline(this.tvNotice, true);
            this.tvNotice.setOnClickListener(mCallback4);
        }
        // The writes below each check the same mask their value was computed under. When a mask is
        // clear the value is a default such as 0, which would wrongly mean VISIBLE if written.
        if ((dirtyFlags & 0x9dL) != 0L) {
            this.cbYearCard.setVisibility(checkBoxVisibility);
            this.tvYearPrice.setVisibility(checkBoxVisibility);
        }
        // Everything derived only from coursePay is written here. Going by the code, tvCount
        // receives the item-count text, tvName the title, and tvValidity the validity
        // text.
        if ((dirtyFlags & 0xc0L) != 0L) {
            ImageBindings.loadUrl(this.coverImage, cover, false);
            TextViewBindingAdapter.setText(this.mboundView16, discountLabel);
            this.mboundView16.setVisibility(discountLabelVisibility);
            this.mboundView7.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.tvCount, itemCountText);
            TextViewBindingAdapter.setText(this.tvName, title);
            this.tvPromotion.setVisibility(tvPromotionVisibility);
            TextViewBindingAdapter.setText(this.tvValidity, validityText);
            TextView tvVipPrice = this.tvVipPrice;
            Resources tvVipPriceResources = tvVipPrice.getResources();
            int smallSizeId = R.dimen.qb_px_18;
            float smallSize = tvVipPriceResources.getDimension(smallSizeId);
            int largeSizeId = R.dimen.qb_px_20;
            float largeSize = this.tvVipPrice.getResources().getDimension(largeSizeId);
            TextBindings.setUnitText(tvVipPrice, "￥", "开通会员本课程仅需", smallSize, vipPriceText, largeSize);
            TextView tvYearPrice = this.tvYearPrice;
            TextBindings.setUnitText(tvYearPrice, "￥", "年卡", tvYearPrice.getResources().getDimension(smallSizeId), yearPriceText,
                    this.tvYearPrice.getResources().getDimension(largeSizeId));
        }
        // Price labels and the promotion text depend on both coursePay and vip, so they share mask
        // 0xc9.
        if ((dirtyFlags & 0xc9L) != 0L) {
            TextView mboundView7 = this.mboundView7;
            TextBindings.setUnitText(mboundView7, originalPriceLabel, "￥", mboundView7.getResources().getDimension(R.dimen.qb_px_14), null, 0.0F);
            TextView tvPrice = this.tvPrice;
            TextBindings.setUnitText(tvPrice, priceLabel, "￥", tvPrice.getResources().getDimension(R.dimen.qb_px_24), null, 0.0F);
            TextViewBindingAdapter.setText(this.tvPromotion, promotionText);
        }
        if ((dirtyFlags & 0x99L) != 0L) {
            this.priceGroup.setVisibility(priceGroupVisibility);
        }
        // The total is sized with qb_px_24 for both size arguments and redrawn whenever the amount
        // or view model changes.
        if ((dirtyFlags & 0x8aL) != 0L) {
            TextView tvTotal = this.tvTotal;
            Resources tvTotalResources = tvTotal.getResources();
            int totalSizeId = R.dimen.qb_px_24;
            TextBindings.setUnitText(tvTotal, "￥", "总计：", tvTotalResources.getDimension(totalSizeId), amountText,
                    this.tvTotal.getResources().getDimension(totalSizeId));
        }
        // Written under 0x8d, the same mask protocolVisibility was computed with.
        if ((dirtyFlags & 0x8dL) != 0L) {
            this.tvNotice.setVisibility(protocolVisibility);
        }
    }

    /**
     * Every id forwards the clicked view to the listener set through setOnClick, so a handler
     * tells buttons apart by the view it receives. A null listener makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnItemClick(int position, View view) {
        switch (position) {
            case 1: {
                android.view.View.OnClickListener onClickCallback = this.mOnClick;
                boolean hasListener = (onClickCallback) != (null);
                if (hasListener) {
                    onClickCallback.onClick(view);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener onClickCallback = this.mOnClick;
                boolean hasListener = (onClickCallback) != (null);
                if (hasListener) {
                    onClickCallback.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener onClickCallback = this.mOnClick;
                boolean hasListener = (onClickCallback) != (null);
                if (hasListener) {
                    onClickCallback.onClick(view);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener onClickCallback = this.mOnClick;
                boolean hasListener = (onClickCallback) != (null);
                if (hasListener) {
                    onClickCallback.onClick(view);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener onClickCallback = this.mOnClick;
                boolean hasListener = (onClickCallback) != (null);
                if (hasListener) {
                    onClickCallback.onClick(view);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener onClickCallback = this.mOnClick;
                boolean hasListener = (onClickCallback) != (null);
                if (hasListener) {
                    onClickCallback.onClick(view);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener onClickCallback = this.mOnClick;
                boolean hasListener = (onClickCallback) != (null);
                if (hasListener) {
                    onClickCallback.onClick(view);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener onClickCallback = this.mOnClick;
                boolean hasListener = (onClickCallback) != (null);
                if (hasListener) {
                    onClickCallback.onClick(view);
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
