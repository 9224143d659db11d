/*
 * Binds the user_fragment_mine_longyi layout. Its views are found by their binding tags in the order of the
 * base constructor. Each setter stores its value, marks its dirty bit and asks for a rebind.
 * executeBindings shows or hides the VIP (view 5), buy-record, exchange, service and settings
 * entries by the view model's MineUiConfig flags (a null flag or view model hides them) and hands
 * clicks on the entry layouts and buttons to the login click listener, which the fragment
 * dispatches by view id.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 view model, 0x2 login listener, 0x4 user listener, 0x8 set by invalidateAll. The
 * visibility block tests 0x9 and the listener block tests 0xa. Each of those two setters reruns
 * only its own block, while a full invalidation runs both.
 */
public class UserFragmentMineLongyiBindingImpl extends UserFragmentMineLongyiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The same object as bindings[5], which also goes to the base constructor. It is kept here so
     * executeBindings can set its visibility from the VIP flag.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    public UserFragmentMineLongyiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 37 slots: index 0 for the root layout and 1 to 36 for the tagged
        // views. The count must stay one above the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public UserFragmentMineLongyiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The entries follow the base constructor's parameter order, with 0 observed fields. If a
        // layout view changes type, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (com.gcssloop.widget.RCImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.velrevex.common.widget.XNestedScrollView) bindings[13]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[16]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[17]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[18]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[26]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[27]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[28]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[29]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings matched on; indices 1 to 36 are cleared the same
        // way below.
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[26]).setTag(null);
        ((View) bindings[27]).setTag(null);
        ((View) bindings[28]).setTag(null);
        ((View) bindings[29]).setTag(null);
        ((View) bindings[30]).setTag(null);
        ((View) bindings[31]).setTag(null);
        ((View) bindings[32]).setTag(null);
        ((View) bindings[33]).setTag(null);
        ((View) bindings[34]).setTag(null);
        ((View) bindings[35]).setTag(null);
        ((View) bindings[36]).setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones start value with the single 0x8 bit and schedules the first bind.
        // Both visibility and listeners are then applied once before any setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed, because 0x8 alone reaches both blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x8, until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted here; values arrive only through the typed setters.
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.mod.user.ui.mine.MineFragmentViewModel2 viewModel) {
        // Bit 0x1 reruns the visibility block, which reads the config through this view model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnLoginClick(@Nullable View.OnClickListener loginClickListener) {
        // Bit 0x2 reruns only the listener block; the visibilities stay as they are.
        this.loginClickListener = loginClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnUserClick(@Nullable View.OnClickListener userClickListener) {
        this.userClickListener = userClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, so a setter called mid-bind keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only setViewModel (0x1) and invalidateAll (0x8) reach this block. If values inside the
        // config change later, the views keep their old visibility until one of those two is
        // called again. For example, 0x1 & 0x9 is nonzero, while 0x2 & 0x9 is 0.
        if ((dirtyFlags & 0x9L) != 0) {
            // The config is fetched once per pass. With no view model it is null, and each test
            // below then stops at the null check.
            app.mine.config.MineUiConfig config = viewModel != null ? viewModel.getMineUiConfig() : null;
            // The null check short-circuits before isVipVisible is called, and safeUnbox turns a
            // null result into false. For example, a config whose isVipVisible() returns null
            // yields View.GONE for view 5.
            int vipVisibility = config != null && ViewDataBinding.safeUnbox(config.isVipVisible()) ? View.VISIBLE : View.GONE;
            int buyRecordVisibility = config != null && ViewDataBinding.safeUnbox(config.isCourseVisible()) ? View.VISIBLE : View.GONE;
            int exchangeVisibility = config != null && ViewDataBinding.safeUnbox(config.isExchangeVisible()) ? View.VISIBLE : View.GONE;
            int serviceVisibility = config != null && config.isOptionalEntryVisible() ? View.VISIBLE : View.GONE;
            // This one value drives both settingsLayout and tvSetting, so the two always share a
            // visibility.
            int settingVisibility = config != null && ViewDataBinding.safeUnbox(config.isLowerEntryVisible()) ? View.VISIBLE : View.GONE;
            // Five computed values are spread over six views; each entry shows only when its
            // config test is true.
            this.mboundView5.setVisibility(vipVisibility);
            this.orderLayout.setVisibility(buyRecordVisibility);
            this.walletLayout.setVisibility(exchangeVisibility);
            this.serviceLayout.setVisibility(serviceVisibility);
            this.settingsLayout.setVisibility(settingVisibility);
            this.tvSetting.setVisibility(settingVisibility);
        }
        // For example, setOnLoginClick sets 0x2, and 0x2 & 0xa is nonzero, so the 17 views below
        // get the stored listener.
        if ((dirtyFlags & 0xaL) != 0) {
            // The field is read once, so every view gets the same listener instance even if the
            // field is replaced during the loop.
            View.OnClickListener listener = loginClickListener;
            this.orderLayout.setOnClickListener(listener);
            this.favoriteLayout.setOnClickListener(listener);
            this.historyLayout.setOnClickListener(listener);
            this.walletLayout.setOnClickListener(listener);
            this.serviceLayout.setOnClickListener(listener);
            this.settingsLayout.setOnClickListener(listener);
            this.orderButton.setOnClickListener(listener);
            this.couponButton.setOnClickListener(listener);
            this.favoriteButton.setOnClickListener(listener);
            this.addressButton.setOnClickListener(listener);
            this.historyButton.setOnClickListener(listener);
            this.settingsButton.setOnClickListener(listener);
            this.helpButton.setOnClickListener(listener);
            this.aboutButton.setOnClickListener(listener);
            this.logoutButton.setOnClickListener(listener);
            this.messageButton.setOnClickListener(listener);
            this.cardButton.setOnClickListener(listener);
        }
    }
}
