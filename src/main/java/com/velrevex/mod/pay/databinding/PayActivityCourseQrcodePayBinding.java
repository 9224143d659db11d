/*
 * Declares the abstract data-binding base for a course payment screen that shows a QR code, course
 * details, prices, a countdown and three selectable payment rows. It holds non-null references to
 * the layout's views and @Bindable variables for a click listener, a CoursePayViewModel, a
 * CoursePay and the selection flags. A concrete subclass supplies the constructor arguments and
 * implements the abstract setters. Callers read the view fields directly and push data in through
 * the setters.
 */
package com.velrevex.mod.pay.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.CoursePay;
import com.velrevex.mod.pay.ui.course.CoursePayViewModel;

/**
 * Abstract, so it is never created directly; the concrete subclass that extends it builds the
 * views and passes them to the constructor.
 */
public abstract class PayActivityCourseQrcodePayBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RCImageView ivBgQr;

    @NonNull
    public final ImageButton ivClose;

    @NonNull
    public final RCImageView ivCover;

    @NonNull
    public final ImageView ivQrcode;

    @NonNull
    public final ImageView ivWx;

    @NonNull
    public final ImageView ivYearCard;

    @NonNull
    public final ImageView ivZfb;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPromotion;

    @NonNull
    public final TextView tvProtocol;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvValidity;

    @NonNull
    public final TextView tvYearCard;

    @NonNull
    public final View vMask;

    @Bindable
    public View.OnClickListener onClickListener;

    @Bindable
    public CoursePayViewModel viewModel;

    /**
     * These flags are boxed Boolean, not boolean. An unset flag is therefore null rather than
     * false, and code that unboxes them must handle null.
     */
    @Bindable
    public Boolean wechatSelected;

    @Bindable
    public Boolean alipaySelected;

    @Bindable
    public Boolean balanceSelected;

    /**
     * Holds the course payment data that the layout binds to its texts. It can be null until
     * setCoursePay is called with a value.
     */
    @Bindable
    public CoursePay coursePay;

    /**
     * Arguments are matched by position, so the caller must pass the views in exactly this order.
     * Two TextViews or two Views swapped in the call would still compile but wire the wrong
     * widgets.
     */
    public PayActivityCourseQrcodePayBinding(Object bindingComponent, View root, int localFieldCount,
                                                ConstraintLayout rootLayout,
                                                RCImageView ivBgQr,
                                                ImageButton ivClose,
                                                RCImageView ivCover,
                                                ImageView ivQrcode,
                                                ImageView ivWx,
                                                ImageView ivYearCard,
                                                ImageView ivZfb,
                                                LinearLayout llPrice,
                                                LinearLayout llVip,
                                                FrameLayout rootFrame,
                                                TextView tvAmount,
                                                TextView tvCount,
                                                TextView tvName,
                                                TextView tvPrice,
                                                TextView tvPromotion,
                                                TextView tvProtocol,
                                                TextView tvScan,
                                                TextView tvTips,
                                                TextView tvTitle,
                                                TextView tvUnit,
                                                TextView tvValidity,
                                                TextView tvYearCard,
                                                View separator,
                                                View vMask) {
        // Must run before the field assignments, as Java requires. It hands the root view and
        // localFieldCount to ViewDataBinding, which uses the count to track that many observable
        // local fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivBgQr = ivBgQr;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.ivQrcode = ivQrcode;
        this.ivWx = ivWx;
        this.ivYearCard = ivYearCard;
        this.ivZfb = ivZfb;
        this.llPrice = llPrice;
        this.llVip = llVip;
        this.rootFrame = rootFrame;
        this.tvAmount = tvAmount;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPromotion = tvPromotion;
        this.tvProtocol = tvProtocol;
        this.tvScan = tvScan;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.tvValidity = tvValidity;
        this.tvYearCard = tvYearCard;
        this.vMask = vMask;
    }

    /**
     * The subclass provides the body of each abstract setter, and every one accepts null.
     */
    public abstract void setViewModel(@Nullable CoursePayViewModel viewModel);
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
    public abstract void setBalanceSelected(@Nullable Boolean selected);
    /**
     * Returns the field as it stands, so the result is null until setBalanceSelected has stored a
     * value. A caller that unboxes it directly, for example in an if test, gets a
     * NullPointerException on that null.
     */
    @Nullable
    public Boolean getBalanceSelected() {
        return balanceSelected;
    }

    public abstract void setCoursePay(@Nullable CoursePay coursePay);
}
