/*
 * Binds a radio player screen layout to five variables (user, course, paid and two click
 * listeners) and keeps its views in step with them. Each setter stores its value, raises one bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed, using the course's paid and payable state, the
 * user's VIP status and the paid variable to choose texts, icons, prices and visibilities. Eight
 * PositionClickListener objects send clicks on the player controls back through onItemClick, which
 * forwards them to onClick or onUserClick as those fields stand at click time.
 */
package com.velrevex.mod.radio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.mod.radio.R;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.TextBindings;
import app.util.PriceFormatter;
import com.velrevex.common.BR;
import radio.player.click.PositionClickListener;

/**
 * Dirty bits are 0x1 user, 0x2 onClick, 0x4 onUserClick, 0x8 course, 0x10 paid and 0x20
 * everything. Higher bits are only ever set on the local copy inside executeBindings, to record
 * which branch of a condition was taken.
 */
public class RadioActivityPlayerBindingImpl extends RadioActivityPlayerBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because the layout has no included layouts that need their own binding.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 18 to 36 of the bindings
     * array. Slots 0 to 17 hold the views the layout marks for binding.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x20.
     */
    public long mDirtyFlags = -1L;

    /**
     * Icon beside the buy text, fed with buyDrawable, so it shows the lesson icon for payable
     * courses and the buy icon otherwise.
     */
    @NonNull
    public final android.widget.ImageView mboundView11;

    /**
     * Collect icon, chosen by the paid variable rather than by the course.
     */
    @NonNull
    public final android.widget.ImageView mboundView13;

    /**
     * Collect label, chosen by the same paid variable as mboundView13.
     */
    @NonNull
    public final android.widget.TextView mboundView14;

    /**
     * Visible only when course.isPaid() is true, with a fixed image set on full rebinds.
     */
    @NonNull
    public final android.widget.ImageView mboundView7;

    /**
     * Price text, visible only when the course is not paid, and rebuilt whenever user or course
     * changes.
     */
    @NonNull
    public final android.widget.TextView mboundView8;

    /**
     * Label whose text depends on course.isPaid().
     */
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * Position 8, attached to introText, and forwarded to onClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    /**
     * Position 4, attached to favoriteImage, and forwarded to onClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    /**
     * Position 5, attached to downloadImage, and forwarded to onClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    /**
     * Position 2, attached to shareImage, and forwarded to onClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Position 6, attached to infoLayout, and forwarded to onUserClick instead of onClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * Position 1, attached to backImage, and forwarded to onClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Position 7, attached to catalogText, and forwarded to onClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    /**
     * Position 3, attached to coverImage, and forwarded to onClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.gl_line, 18);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.iv_cover, 19);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.gl_time, 20);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.tv_current, 21);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.radio_seekbar, 22);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.tv_timestamp, 23);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.gl_button, 24);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.tv_alarm, 25);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.tv_speed, 26);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.radio_coordinatorlayout, 27);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.layout_appbar, 28);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.layout_collapsing, 29);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.tv_name, 30);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.tv_teacher, 31);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.tv_count, 32);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.gl_top_button, 33);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.view_center_h, 34);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.view_head, 35);
        sViewsWithIds.put(com.velrevex.mod.radio.R.id.vp_content, 36);
    }

    public RadioActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 37-slot array, using the layout's
        // markers for slots 0 to 17 and sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public RadioActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.ImageView) bindings[1]
            , (com.gcssloop.widget.RCImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[28]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[27]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (androidx.viewpager.widget.ViewPager) bindings[36]
            );
        // buyButton, controlLayout, infoLayout and bottomLayout keep the focus_no_scale string as
        // their tag. Every other mapped view has its tag cleared once it has been found.
        this.buyButton.setTag(buyButton.getResources().getString(R.string.focus_no_scale));
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.shareImage.setTag(null);
        this.favoriteImage.setTag(null);
        this.coverImage.setTag(null);
        this.downloadImage.setTag(null);
        this.controlLayout.setTag(controlLayout.getResources().getString(R.string.focus_no_scale));
        this.infoLayout.setTag(infoLayout.getResources().getString(R.string.focus_no_scale));
        this.bottomLayout.setTag(bottomLayout.getResources().getString(R.string.focus_no_scale));
        // Views the base class does not expose are kept here so executeBindings can update them.
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.catalogText.setTag(null);
        this.introText.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback8 = new PositionClickListener(this, 8);
        // The callbacks are created after every view is mapped and before invalidateAll, because
        // the first executeBindings attaches them under bit 0x20.
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback3 = new PositionClickListener(this, 3);
        // Forces a first full pass so listeners and the fixed image, which are set only under
        // 0x20, reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 is part of every mask in executeBindings
                // and so covers all pending bits.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several setter calls can share
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the derived ones never stored here, means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can try other bindings. A value of the wrong type
        // fails in the cast with ClassCastException.
        if (BR.user == variableId) {
            setUser((com.velrevex.common.bean.UserInfo) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onUserClick == variableId) {
            setOnUserClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.course == variableId) {
            setCourse((com.velrevex.common.bean.CourseDetail) variable);
        }
        else if (BR.paid == variableId) {
            setPaid((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.velrevex.common.bean.UserInfo User) {
        // Bit 0x1 belongs only to mask 0x29, so a new user refreshes the VIP price choice and the
        // price text.
        this.mUserInfo = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener onClick) {
        // Bit 0x2 appears in no mask of executeBindings, because onItemClick reads mOnClick only
        // when a click happens, so no view has to be rebound.
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setOnUserClick(@Nullable android.view.View.OnClickListener onUserClick) {
        // Bit 0x4 rebinds buyButton, controlLayout and bottomLayout directly. infoLayout picks up
        // the new listener through callback 6 at click time.
        this.mOnUserClick = onUserClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onUserClick);
        super.requestRebind();
    }
    @Override
    public void setCourse(@Nullable com.velrevex.common.bean.CourseDetail course) {
        // Bit 0x8 lies in masks 0x29 and 0x28, so it refreshes both the price text and every paid
        // or payable dependent view.
        this.mCourseDetail = course;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.course);
        super.requestRebind();
    }
    @Override
    public void setPaid(@Nullable java.lang.Boolean paid) {
        // Bit 0x10 lies only in mask 0x30, so it refreshes just the collect icon and label.
        this.mPaid = paid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.paid);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a UserInfo or CourseDetail
        // reach the screen only when its setter is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a setter that runs during this
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once so the whole pass works on one consistent set of values.
        com.velrevex.common.bean.UserInfo user = mUserInfo;
        android.view.View.OnClickListener onUserClick = mOnUserClick;
        com.velrevex.common.bean.CourseDetail course = mCourseDetail;
        java.lang.Boolean paid = mPaid;
        // These defaults stand whenever an object is null or its block is skipped; a null course,
        // for instance, reads as neither paid nor payable.
        boolean userIsVip = false;
        boolean paidBoolean = false;
        boolean courseCanBuy = false;
        boolean courseCannotBuy = false;
        boolean coursePackageNotNull = false;
        boolean courseCollectedBoolean = false;
        java.lang.String coursePriceUnitText = null;
        java.lang.String buyText = null;
        java.lang.String collectText = null;
        java.lang.String priceStringFormat = null;
        android.graphics.drawable.Drawable collectDrawable = null;
        android.graphics.drawable.Drawable courseLessonDrawable = null;
        android.graphics.drawable.Drawable buyDrawable = null;
        float userVipPriceFloat = 0.0f;
        float coursePriceFloat = 0.0f;
        int buyButtonVisibility = 0;
        int canBuyVisibility = 0;
        int cannotBuyVisibility = 0;
        int paidVisibility = 0;
        int notPaidVisibility = 0;

        // Mask 0x29 means user, course or full rebind. For example, setCourse alone sets 0x8,
        // which passes 0x29 and 0x28 but fails 0x30, 0x24 and 0x20.
        if ((dirtyFlags & 0x29L) != 0) {

                // A null user counts as not VIP.
                if (user != null) {
                    // read user.vip
                    userIsVip = user.isVip();
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(userIsVip) {
                        // Marks which price to read below: 0x20000000 reads vipPrice, and
                        // 0x10000000 reads the regular price.
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

            // read " " + course.priceUnit
            coursePriceUnitText = " " + ((course != null) ? (course.getPriceUnit()) : (null));
            // The unit text above is built on user-only changes too. With a null course it becomes
            // a space followed by "null", because Java turns a null reference into that text when
            // concatenating.
            if ((dirtyFlags & 0x28L) != 0) {

                    // With a null course both flags stay false, which shows the not-paid,
                    // not-payable layout.
                    if (course != null) {
                        // read course.paid
                        paidBoolean = course.isPaid();
                        // read course.payable
                        courseCanBuy = course.isPayable();
                    }
                if((dirtyFlags & 0x28L) != 0) {
                    if(paidBoolean) {
                            // These branch bits only steer later blocks in this pass and are never
                            // stored back into mDirtyFlags.
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(paidBoolean) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(courseCanBuy) {
                            // 0x200 later enables the lesson icon choice, and 0x20000 enables the
                            // package id read. Both are set only for payable courses.
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // For example, a paid course gets the first label and hides mboundView8, while an
                // unpaid one gets the second label and hides mboundView7.
                buyText = ((paidBoolean) ? ("课程续费") : ("点击购买"));
                // read course.paid ? View.GONE:View.VISIBLE
                notPaidVisibility = ((paidBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read course.paid ? View.VISIBLE:View.GONE
                paidVisibility = ((paidBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !course.payable
                courseCannotBuy = !courseCanBuy;
                // read course.payable ? View.VISIBLE:View.GONE
                canBuyVisibility = ((courseCanBuy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x28L) != 0) {
                    if(courseCannotBuy) {
                            // Like the bits above, this choice only steers the rest of this pass.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read !course.payable ? View.VISIBLE:View.GONE
                cannotBuyVisibility = ((courseCannotBuy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Mask 0x30 means a new paid value or a full rebind. safeUnbox turns a null paid into
        // false.
        if ((dirtyFlags & 0x30L) != 0) {

                // read paid
                courseCollectedBoolean = safeUnbox(paid);
            if((dirtyFlags & 0x30L) != 0) {
                if(courseCollectedBoolean) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }

            // The drawable is loaded through mboundView13's context, so it follows that view's
            // theme.
            collectDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView13.getContext(), ((courseCollectedBoolean) ? (R.drawable.radio_icon_collected) : (R.drawable.radio_icon_collet)));
            collectText = ((courseCollectedBoolean) ? ("已收藏") : ("收藏"));
        }
        // hasCoursePackageId is read only when the payable bit 0x200 was set above; otherwise it
        // stays false.
        if ((dirtyFlags & 0x20000L) != 0) {

                if (course != null) {
                    // read course.hasCoursePackageId()
                    coursePackageNotNull = course.hasCoursePackageId();
                }
        }
        // Only one of the two prices is read, as chosen by the VIP branch bits set earlier.
        if ((dirtyFlags & 0x20000000L) != 0) {

                if (course != null) {
                    // read course.vipPrice
                    userVipPriceFloat = course.getVipPrice();
                }
        }
        // If course is null, the price stays at 0.0f.
        if ((dirtyFlags & 0x10000000L) != 0) {

                if (course != null) {
                    // read course.price
                    coursePriceFloat = course.getPrice();
                }
        }
        // Runs only for payable courses, picking the lesson icon for paid ones and the plain one
        // for unpaid ones.
        if ((dirtyFlags & 0x200L) != 0) {

            courseLessonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView11.getContext(), ((paidBoolean) ? (R.drawable.radio_icon_kc_buy) : (R.drawable.radio_icon_kc)));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Trace: payable and paid gives radio_icon_kc_buy, payable and unpaid gives
            // radio_icon_kc, and not payable gives radio_icon_buy.
            buyDrawable = ((courseCanBuy) ? (courseLessonDrawable) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView11.getContext(), R.drawable.radio_icon_buy)));
            // the buy button is only shown for payable courses that belong to a package
            if (!courseCanBuy) {
                coursePackageNotNull = false;
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(coursePackageNotNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // Example: a payable course with a package id shows buyButton, while a payable course
            // without one, or any non-payable course, hides it.
            buyButtonVisibility = ((coursePackageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Example: a VIP user formats course.getVipPrice(), and anyone else gets
            // course.getPrice(). A null course formats 0.0f either way.
            priceStringFormat = PriceFormatter.format(((userIsVip) ? (userVipPriceFloat) : (coursePriceFloat)));
        }
        // infoLayout and bottomLayout are shown by opposite payable states, so exactly one of them
        // is visible after each course pass.
        if ((dirtyFlags & 0x28L) != 0) {

            this.buyButton.setVisibility(buyButtonVisibility);
            this.infoLayout.setVisibility(canBuyVisibility);
            this.bottomLayout.setVisibility(cannotBuyVisibility);
            ImageBindings.loadDrawableWithTag(this.mboundView11, buyDrawable, null);
            this.mboundView7.setVisibility(paidVisibility);
            this.mboundView8.setVisibility(notPaidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, buyText);
        }
        // Rebinds these direct listeners only when onUserClick changes or on a full rebind; a null
        // value removes them.
        if ((dirtyFlags & 0x24L) != 0) {

            this.buyButton.setOnClickListener(onUserClick);
            this.controlLayout.setOnClickListener(onUserClick);
            this.bottomLayout.setOnClickListener(onUserClick);
        }
        // The callback objects never change, so attaching them on a full rebind is enough.
        if ((dirtyFlags & 0x20L) != 0) {

            this.backImage.setOnClickListener(mCallback1);
            this.shareImage.setOnClickListener(mCallback2);
            this.favoriteImage.setOnClickListener(mCallback4);
            this.coverImage.setOnClickListener(mCallback3);
            this.downloadImage.setOnClickListener(mCallback5);
            this.infoLayout.setOnClickListener(mCallback6);
            // A fixed image, set only here, on mboundView7.
            ImageBindings.loadDrawableWithTag(this.mboundView7, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView7.getContext(), R.drawable.radio_icon_kcxf), null);
            this.catalogText.setOnClickListener(mCallback7);
            this.introText.setOnClickListener(mCallback8);
        }
        // Applies the collect icon and label worked out from the paid variable.
        if ((dirtyFlags & 0x30L) != 0) {

            ImageBindings.loadDrawableWithTag(this.mboundView13, collectDrawable, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, collectText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Passes the formatted price together with the "￥ " prefix, the unit text and the
            // qb_px_14 size for both, so the text follows both user and course changes.
            TextBindings.setUnitText(this.mboundView8, priceStringFormat, "￥ ", this.mboundView8.getResources().getDimension(R.dimen.qb_px_14), coursePriceUnitText, this.mboundView8.getResources().getDimension(R.dimen.qb_px_14));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Positions: 1 backImage, 2 shareImage, 3 coverImage, 4 favoriteImage, 5 downloadImage, 6
        // infoLayout, 7 catalogText, 8 introText. Each case hands the clicked view on so one listener
        // can tell them apart.
        switch(callbackArg_0) {
            case 1: {
                // The field is read at click time, so a listener set after binding is used without
                // a rebind.
                android.view.View.OnClickListener callbackListener = mOnClick;
                // callbackListener != null
                boolean callbackListenerJavaLangObjectNull = (callbackListener) != (null);




                // A click with no listener set is dropped without any error.
                if(callbackListenerJavaLangObjectNull) {
                    callbackListener.onClick(callbackArg_1);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener callbackListener = mOnClick;
                // callbackListener != null
                boolean callbackListenerJavaLangObjectNull = (callbackListener) != (null);




                if(callbackListenerJavaLangObjectNull) {
                    callbackListener.onClick(callbackArg_1);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener callbackListener = mOnClick;
                // callbackListener != null
                boolean callbackListenerJavaLangObjectNull = (callbackListener) != (null);




                if(callbackListenerJavaLangObjectNull) {
                    callbackListener.onClick(callbackArg_1);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener callbackListener = mOnClick;
                // callbackListener != null
                boolean callbackListenerJavaLangObjectNull = (callbackListener) != (null);




                if(callbackListenerJavaLangObjectNull) {
                    callbackListener.onClick(callbackArg_1);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener callbackListener = mOnClick;
                // callbackListener != null
                boolean callbackListenerJavaLangObjectNull = (callbackListener) != (null);




                if(callbackListenerJavaLangObjectNull) {
                    callbackListener.onClick(callbackArg_1);
                }
                break;
            }
            // The only position forwarded to onUserClick, matching the direct listener on
            // buyButton, controlLayout and bottomLayout.
            case 6: {
                // callbackListener = onUserClick
                android.view.View.OnClickListener callbackListener = mOnUserClick;
                // callbackListener != null
                boolean callbackListenerJavaLangObjectNull = (callbackListener) != (null);




                if(callbackListenerJavaLangObjectNull) {
                    callbackListener.onClick(callbackArg_1);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener callbackListener = mOnClick;
                // callbackListener != null
                boolean callbackListenerJavaLangObjectNull = (callbackListener) != (null);




                if(callbackListenerJavaLangObjectNull) {
                    callbackListener.onClick(callbackArg_1);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener callbackListener = mOnClick;
                // callbackListener != null
                boolean callbackListenerJavaLangObjectNull = (callbackListener) != (null);




                if(callbackListenerJavaLangObjectNull) {
                    callbackListener.onClick(callbackArg_1);
                }
                break;
            }
        }
    }
}
