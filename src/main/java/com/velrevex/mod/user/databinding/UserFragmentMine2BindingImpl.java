/*
 * Binds the user_fragment_mine2 layout. Its views are found by their binding tags in the order of the
 * base constructor. Each setter stores its value, marks its dirty bit and asks for a rebind.
 * executeBindings shows or hides the entry named by each show flag (a null flag hides it; the badge
 * is the image beside the avatar, the VIP entry is view 2) and hands clicks on the entry layouts
 * and buttons to the login click listener and clicks on the VIP entry to the user click listener,
 * which the fragment dispatches by view id.
 */
package com.velrevex.mod.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits in mDirtyFlags: 0x1 login listener, 0x2 to 0x800 the eleven show flags from showBadge
 * to showPoints, 0x1000 view model, 0x2000 user listener, and 0x4000 set by invalidateAll. Every
 * test in executeBindings includes 0x4000 in its mask, so one full invalidation runs every block.
 * A single setter runs only the block whose mask holds its own bit.
 */
public class UserFragmentMine2BindingImpl extends UserFragmentMine2Binding {

    /**
     * Null here means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With null here, mapBindings collects views only by their binding tags, not by view id, so
     * every array entry comes from a tagged view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The same object as bindings[2], which also goes to the base constructor. It is kept here so
     * executeBindings can set both its visibility and its click listener.
     */
    @NonNull
    public final android.view.View mboundView2;
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the view tree under root and returns 31 slots: index 0 for the root layout
     * and 1 to 30 for the tagged views. The 31 must stay one above the highest index read below,
     * or the casts run past the array.
     */
    public UserFragmentMine2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public UserFragmentMine2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, and the entries must follow the base
        // constructor's parameter order. If a layout view changes type, its cast throws
        // ClassCastException here.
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
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.velrevex.common.widget.XNestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[13]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[14]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[15]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[24]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[25]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[30]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings matched on, leaving the view's tag free; each of
        // indices 1 to 30 gets the same treatment below.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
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
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single 0x4000 bit and
        // schedules the first full bind. Every listener and visibility is then applied once, even
        // if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters OR their bits under the same lock, so this write cannot interleave with them.
        // Overwriting loses nothing, because 0x4000 alone selects every block.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x4000, so a new binding reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is accepted here; values reach this binding only through the typed
        // setters.
        return false;
    }

    @Override
    public void setOnLoginClick(@Nullable View.OnClickListener loginClickListener) {
        // The field is written before the bit, so a pass that sees 0x1 already reads the new
        // listener.
        this.loginClickListener = loginClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowBadge(@Nullable Boolean showBadge) {
        // Null is allowed; safeUnbox later turns it into false, which hides bannerImage.
        this.showBadge = showBadge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowVip(@Nullable Boolean showVip) {
        // This flag drives only mboundView2's visibility; that view's click listener hangs on bit
        // 0x2000.
        this.showVip = showVip;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowCoupon(@Nullable Boolean showCoupon) {
        this.showCoupon = showCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowOrder(@Nullable Boolean showOrder) {
        this.showOrder = showOrder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowFavorite(@Nullable Boolean showFavorite) {
        this.showFavorite = showFavorite;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowHistory(@Nullable Boolean showHistory) {
        this.showHistory = showHistory;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowWallet(@Nullable Boolean showWallet) {
        this.showWallet = showWallet;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowService(@Nullable Boolean showService) {
        this.showService = showService;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowSettings(@Nullable Boolean showSettings) {
        this.showSettings = showSettings;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowMessage(@Nullable Boolean showMessage) {
        this.showMessage = showMessage;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        super.requestRebind();
    }

    @Override
    public void setShowPoints(@Nullable Boolean showPoints) {
        this.showPoints = showPoints;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.mod.user.ui.mine.MineFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        super.requestRebind();
    }

    @Override
    public void setOnUserClick(@Nullable View.OnClickListener userClickListener) {
        this.userClickListener = userClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the base constructor registers no observed fields, so there is nothing
        // to handle and false is returned.
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and reset happen under the lock. A setter that runs during this pass sets
        // its bit for the next pass instead of having it cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setOnLoginClick alone dirtyFlags is 0x1, and 0x1 & 0x4001 is nonzero,
        // so this block runs. After setShowBadge alone, 0x2 & 0x4001 is 0 and the block is
        // skipped.
        if ((dirtyFlags & 0x4001L) != 0) {
            // The field is read once, so all thirteen views get the same listener even if the
            // field is replaced during the loop.
            View.OnClickListener listener = loginClickListener;
            this.orderLayout.setOnClickListener(listener);
            this.favoriteLayout.setOnClickListener(listener);
            this.historyLayout.setOnClickListener(listener);
            this.walletLayout.setOnClickListener(listener);
            this.serviceLayout.setOnClickListener(listener);
            this.orderButton.setOnClickListener(listener);
            this.couponButton.setOnClickListener(listener);
            this.favoriteButton.setOnClickListener(listener);
            this.addressButton.setOnClickListener(listener);
            this.settingsButton.setOnClickListener(listener);
            this.helpButton.setOnClickListener(listener);
            this.aboutButton.setOnClickListener(listener);
            this.logoutButton.setOnClickListener(listener);
        }
        // After setOnUserClick, 0x2000 & 0x6000 is nonzero, so view 2 gets the new listener here.
        // View 2 is the only view given userClickListener.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mboundView2.setOnClickListener(userClickListener);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            // safeUnbox maps null to false, so only an explicit true shows the view. A null or
            // false value gives View.GONE, which takes the view out of the layout instead of
            // leaving blank space.
            int visibility = ViewDataBinding.safeUnbox(showBadge) ? View.VISIBLE : View.GONE;
            this.bannerImage.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            int visibility = ViewDataBinding.safeUnbox(showVip) ? View.VISIBLE : View.GONE;
            this.mboundView2.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            int visibility = ViewDataBinding.safeUnbox(showCoupon) ? View.VISIBLE : View.GONE;
            this.couponButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            // One value goes to both views, so orderLayout and orderButton never disagree.
            int visibility = ViewDataBinding.safeUnbox(showOrder) ? View.VISIBLE : View.GONE;
            this.orderLayout.setVisibility(visibility);
            this.orderButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            int visibility = ViewDataBinding.safeUnbox(showFavorite) ? View.VISIBLE : View.GONE;
            this.favoriteLayout.setVisibility(visibility);
            this.favoriteButton.setVisibility(visibility);
        }
        // Each block from here to the end ties one show bit plus 0x4000 to a single view.
        if ((dirtyFlags & 0x4040L) != 0) {
            int visibility = ViewDataBinding.safeUnbox(showHistory) ? View.VISIBLE : View.GONE;
            this.historyLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            int visibility = ViewDataBinding.safeUnbox(showWallet) ? View.VISIBLE : View.GONE;
            this.walletLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            int visibility = ViewDataBinding.safeUnbox(showService) ? View.VISIBLE : View.GONE;
            this.serviceLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            int visibility = ViewDataBinding.safeUnbox(showSettings) ? View.VISIBLE : View.GONE;
            this.settingsButton.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            int visibility = ViewDataBinding.safeUnbox(showMessage) ? View.VISIBLE : View.GONE;
            this.messageText.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            int visibility = ViewDataBinding.safeUnbox(showPoints) ? View.VISIBLE : View.GONE;
            this.pointsText.setVisibility(visibility);
        }
    }
}
