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
    public final RCImageView qrcodeImage;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RCImageView avatarImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView wechatIcon;

    @NonNull
    public final ImageView alipayIcon;

    @NonNull
    public final ImageView balanceIcon;

    @NonNull
    public final LinearLayout wechatPayRow;

    @NonNull
    public final LinearLayout alipayRow;

    @NonNull
    public final FrameLayout balanceContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView payButtonText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View divider;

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
                                                RCImageView qrcodeImage,
                                                ImageButton backButton,
                                                RCImageView avatarImage,
                                                ImageView logoImage,
                                                ImageView wechatIcon,
                                                ImageView alipayIcon,
                                                ImageView balanceIcon,
                                                LinearLayout wechatPayRow,
                                                LinearLayout alipayRow,
                                                FrameLayout balanceContainer,
                                                TextView titleText,
                                                TextView priceText,
                                                TextView originalPriceText,
                                                TextView discountText,
                                                TextView payButtonText,
                                                TextView hintText,
                                                TextView countdownText,
                                                TextView timeText,
                                                TextView countdownLabel,
                                                TextView nameText,
                                                TextView descriptionText,
                                                TextView statusText,
                                                View separator,
                                                View divider) {
        // Must run before the field assignments, as Java requires. It hands the root view and
        // localFieldCount to ViewDataBinding, which uses the count to track that many observable
        // local fields.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.qrcodeImage = qrcodeImage;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.logoImage = logoImage;
        this.wechatIcon = wechatIcon;
        this.alipayIcon = alipayIcon;
        this.balanceIcon = balanceIcon;
        this.wechatPayRow = wechatPayRow;
        this.alipayRow = alipayRow;
        this.balanceContainer = balanceContainer;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.payButtonText = payButtonText;
        this.hintText = hintText;
        this.countdownText = countdownText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.divider = divider;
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
