/*
 * Binds the profile screen's views to a MineFragmentViewModel and a few standalone variables,
 * turning LiveData values (user info, login state, play history, WeChat info) and booleans into
 * text, images and visibility. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, recomputes only the
 * values whose inputs changed, and pushes them onto the views. Thirteen IndexClickListener
 * instances share one callback, onIndexClick, which routes each click by its index to whichever of
 * two OnClickListener fields is set at that moment. The constructor ends with invalidateAll, and
 * the full pass that follows is what installs the static images and all click listeners.
 */
package com.velrevex.mod.user.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velrevex.common.bean.PlayRecord;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.bean.WechatInfo;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.mine.MineFragmentViewModel;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

import java.util.List;

public class UserFragmentMineNewBindingImpl extends UserFragmentMineNewBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views with no binding expressions are found by id and placed at fixed indices 33 to 39
        // of the bindings array, after the indices of the bound views.
        sViewsWithIds.put(R.id.tv_login_text, 33);
        sViewsWithIds.put(R.id.v_vip_bg, 34);
        sViewsWithIds.put(R.id.tv_vip, 35);
        sViewsWithIds.put(R.id.tv_history, 36);
        sViewsWithIds.put(R.id.rv_history, 37);
        sViewsWithIds.put(R.id.tv_more, 38);
        sViewsWithIds.put(R.id.gl_bottom, 39);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvVipStatus;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupVipInfo;
    @NonNull
    public final android.widget.ImageView ivVip;
    @NonNull
    public final android.widget.ImageView ivExchange;
    @NonNull
    public final android.widget.ImageView ivCourse;
    @NonNull
    public final android.widget.ImageView ivPurchased;
    @NonNull
    public final android.widget.ImageView ivFavorite;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupHistory;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexTags;
    @NonNull
    public final android.widget.ImageView ivAvatarIcon;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupLoggedIn;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupIconArea;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mOnNameClick;
    /**
     * Each listener field is created once in the constructor and attached to its view only on a
     * full rebind.
     */
    @Nullable
    public final android.view.View.OnClickListener mOnHistoryClick;
    @Nullable
    public final android.view.View.OnClickListener mOnExchangeClick;
    @Nullable
    public final android.view.View.OnClickListener mOnVipClick;
    @Nullable
    public final android.view.View.OnClickListener mOnMoreClick;
    @Nullable
    public final android.view.View.OnClickListener mOnFavoriteClick;
    @Nullable
    public final android.view.View.OnClickListener mOnLoginBtnClick;
    @Nullable
    public final android.view.View.OnClickListener mOnPurchasedClick;
    @Nullable
    public final android.view.View.OnClickListener mOnVipBtnClick;
    @Nullable
    public final android.view.View.OnClickListener mOnCourseClick;
    @Nullable
    public final android.view.View.OnClickListener mOnRechargeClick;
    @Nullable
    public final android.view.View.OnClickListener mOnHistoryMoreClick;
    @Nullable
    public final android.view.View.OnClickListener mOnSettingsClick;
    /**
     * Bit flags of pending work: 0x1 to 0x8 mark the four LiveData slots (user info, login state,
     * history, WeChat info), 0x10 the view model, 0x20 showBadge, 0x40 and 0x100 the two click
     * listeners, 0x80 showVip and 0x200 a full rebind. Higher bits are written only inside
     * executeBindings to record which branch a condition took. Starting at -1 sets every bit, so
     * hasPendingBindings is true even before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public UserFragmentMineNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 40 views of the inflated layout into an array indexed by binding index,
        // using sViewsWithIds for the views found by id, then hands that array to the second
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludedLayouts, sViewsWithIds));
    }

    public UserFragmentMineNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of LiveData slots this binding observes, matching indices
        // 0 to 3 used with updateLiveDataRegistration and onFieldChange. Each cast must agree with
        // the view type at that array index or construction fails with ClassCastException.
        super(bindingComponent, root, 4
                , (android.view.View) bindings[39]
                , (com.gcssloop.widget.RCImageView) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[37]
                , (com.velrevex.common.widget.XNestedScrollView) bindings[0]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[28]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[31]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[27]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[30]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[38]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[25]
                , (android.widget.TextView) bindings[8]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[32]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[29]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[34]
        );
        // Views reached through binding indices have their layout tag cleared to null.
        this.avatarImage.setTag(null);
        this.bannerImage.setTag(null);
        // Focusable items get the focus_scale string resource as their tag instead of null; the
        // buttons further down are treated the same way.
        this.orderLayout.setTag(this.orderLayout.getResources().getString(R.string.focus_scale));
        this.favoriteLayout.setTag(this.favoriteLayout.getResources().getString(R.string.focus_scale));
        this.historyLayout.setTag(this.historyLayout.getResources().getString(R.string.focus_scale));
        this.walletLayout.setTag(this.walletLayout.getResources().getString(R.string.focus_scale));
        this.serviceLayout.setTag(this.serviceLayout.getResources().getString(R.string.focus_scale));
        // Views held only by this class, not by the superclass, are taken from the same bindings
        // array here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tvVipStatus = (android.widget.TextView) bindings[10];
        this.tvVipStatus.setTag(null);
        this.groupVipInfo = (androidx.constraintlayout.widget.Group) bindings[11];
        this.groupVipInfo.setTag(null);
        this.ivVip = (android.widget.ImageView) bindings[15];
        this.ivVip.setTag(null);
        this.ivExchange = (android.widget.ImageView) bindings[17];
        this.ivExchange.setTag(null);
        this.ivCourse = (android.widget.ImageView) bindings[19];
        this.ivCourse.setTag(null);
        this.ivPurchased = (android.widget.ImageView) bindings[21];
        this.ivPurchased.setTag(null);
        this.ivFavorite = (android.widget.ImageView) bindings[23];
        this.ivFavorite.setTag(null);
        this.groupHistory = (androidx.constraintlayout.widget.Group) bindings[24];
        this.groupHistory.setTag(null);
        this.flexTags = (com.google.android.flexbox.FlexboxLayout) bindings[26];
        this.flexTags.setTag(null);
        this.ivAvatarIcon = (android.widget.ImageView) bindings[4];
        this.ivAvatarIcon.setTag(null);
        this.groupLoggedIn = (androidx.constraintlayout.widget.Group) bindings[5];
        this.groupLoggedIn.setTag(null);
        this.groupIconArea = (androidx.constraintlayout.widget.Group) bindings[7];
        this.groupIconArea.setTag(null);
        this.scrollView.setTag(null);
        this.orderButton.setTag(this.orderButton.getResources().getString(R.string.focus_scale));
        this.couponButton.setTag(this.couponButton.getResources().getString(R.string.focus_scale));
        this.favoriteButton.setTag(this.favoriteButton.getResources().getString(R.string.focus_scale));
        this.addressButton.setTag(this.addressButton.getResources().getString(R.string.focus_scale));
        this.nameText.setTag(this.nameText.getResources().getString(R.string.focus_scale));
        this.levelText.setTag(this.levelText.getResources().getString(R.string.focus_scale));
        this.settingsButton.setTag(this.settingsButton.getResources().getString(R.string.focus_scale));
        this.versionText.setTag(null);
        this.helpButton.setTag(this.helpButton.getResources().getString(R.string.focus_scale));
        this.aboutButton.setTag(this.aboutButton.getResources().getString(R.string.focus_scale));
        this.messageText.setTag(null);
        this.dividerTop.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mOnNameClick = new IndexClickListener(this, 9);
        // Each listener carries a fixed index that comes back as sourceId in onIndexClick. Indices
        // 2, 8, 11 and 13 are routed to loginClickListener and all others to userClickListener.
        mOnHistoryClick = new IndexClickListener(this, 10);
        mOnExchangeClick = new IndexClickListener(this, 3);
        mOnVipClick = new IndexClickListener(this, 6);
        mOnMoreClick = new IndexClickListener(this, 8);
        mOnFavoriteClick = new IndexClickListener(this, 7);
        mOnLoginBtnClick = new IndexClickListener(this, 1);
        mOnPurchasedClick = new IndexClickListener(this, 13);
        mOnVipBtnClick = new IndexClickListener(this, 4);
        mOnCourseClick = new IndexClickListener(this, 2);
        mOnRechargeClick = new IndexClickListener(this, 5);
        mOnHistoryMoreClick = new IndexClickListener(this, 11);
        mOnSettingsClick = new IndexClickListener(this, 12);
        // Marks everything dirty so the first executeBindings installs the static images, click
        // listeners and padding, which are set only on a full rebind.
        invalidateAll();
    }

    // Dispatches a click from an IndexClickListener to the bound listener by source id
    @Override
    public final void onIndexClick(int sourceId, View callbackArg) {
        // Example: helpButton holds mOnPurchasedClick, built with index 13, so its tap lands in
        // case 13 and calls loginClickListener. A listener field that is still null makes the
        // click do nothing rather than throw.
        switch (sourceId) {
            case 1: {
                // userClickListener is the field written by setOnLoginClick, so this case reaches
                // whatever was passed as the onLoginClick variable.
                android.view.View.OnClickListener listener = this.userClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                // loginClickListener is the field written by setOnUserClick, so this case reaches
                // the onUserClick variable.
                android.view.View.OnClickListener listener = this.loginClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener listener = this.userClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener listener = this.userClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener listener = this.userClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener listener = this.userClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener listener = this.userClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener listener = this.loginClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 9: {
                android.view.View.OnClickListener listener = this.userClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 10: {
                android.view.View.OnClickListener listener = this.userClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 11: {
                android.view.View.OnClickListener listener = this.loginClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 12: {
                android.view.View.OnClickListener listener = this.userClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            case 13: {
                android.view.View.OnClickListener listener = this.loginClickListener;
                if (listener != null) {
                    listener.onClick(callbackArg);
                }
                break;
            }
            // Indices outside 1 to 13 are ignored; only the thirteen listeners built in the
            // constructor call back here.
            default:
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller knows
        // nothing was stored. A value of the wrong type fails with ClassCastException on the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.user.ui.mine.MineFragmentViewModel) variable);
        } else if (BR.showBadge == variableId) {
            // The showBadge variable is stored through setVipState.
            setVipState((java.lang.Boolean) variable);
        } else if (BR.onLoginClick == variableId) {
            setOnLoginClick((android.view.View.OnClickListener) variable);
        } else if (BR.showVip == variableId) {
            setShowVip((java.lang.Boolean) variable);
        } else if (BR.onUserClick == variableId) {
            setOnUserClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.velrevex.mod.user.ui.mine.MineFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is part of every view-model mask (0x211, 0x212, 0x214, 0x219), so swapping
            // the view model recomputes all four LiveData-driven sections and re-registers their
            // observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The flag is set before the rebind is requested so the next executeBindings sees it.
        super.requestRebind();
    }

    public void setVipState(@Nullable java.lang.Boolean VipState) {
        this.showBadge = VipState;
        synchronized (this) {
            // Bit 0x20 drives only favoriteButton's visibility, through the 0x220 mask.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showBadge);
        super.requestRebind();
    }

    @Override
    public void setOnLoginClick(@Nullable android.view.View.OnClickListener OnLoginClick) {
        // No section of executeBindings tests bit 0x40. onIndexClick reads this field when a click
        // arrives, so a new listener takes effect without rebinding any view.
        this.userClickListener = OnLoginClick;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onLoginClick);
        super.requestRebind();
    }

    public void setShowVip(@Nullable java.lang.Boolean ShowVip) {
        this.showVip = ShowVip;
        synchronized (this) {
            // Bit 0x80 drives only orderButton's visibility, through the 0x280 mask.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showVip);
        super.requestRebind();
    }

    @Override
    public void setOnUserClick(@Nullable android.view.View.OnClickListener OnUserClick) {
        // As with 0x40, no section tests bit 0x100; onIndexClick reads the field at click time.
        this.loginClickListener = OnUserClick;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onUserClick);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 is in every mask tested in executeBindings, so this
            // one bit already forces every section to run and any finer bits add nothing.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 user info, 1 login
        // state, 2 history, 3 WeChat info. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo>) object, fieldId);
            case 1 :
                return onChangeVipFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHistory((androidx.lifecycle.MutableLiveData<java.util.List<com.velrevex.common.bean.PlayRecord>>) object, fieldId);
            case 3 :
                return onChangeWechatInfo((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.WechatInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo> ViewModelUserInfoLive, int fieldId) {
        // Only the BR._all field id counts as a change. It sets bit 0x1, which feeds masks 0x211
        // and 0x219, so both the profile fields and the name fallback get recomputed.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVipFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVipFlag, int fieldId) {
        // Bit 0x2 feeds only the 0x212 login-state section.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHistory(androidx.lifecycle.MutableLiveData<java.util.List<com.velrevex.common.bean.PlayRecord>> ViewModelHistory, int fieldId) {
        // Bit 0x4 feeds only the 0x214 history section.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWechatInfo(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.WechatInfo> ViewModelWechatInfo, int fieldId) {
        // Bit 0x8 feeds only the 0x219 display-name section.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change that arrives during this
            // pass marks itself dirty again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read once into locals so each pass works from one consistent set of
        // values.
        MineFragmentViewModel viewModel = this.viewModel;
        Boolean showBadge = this.showBadge;
        Boolean showVip = this.showVip;
        LiveData<UserInfo> viewModelUserInfoLive = null;
        UserInfo viewModelUserInfo = null;
        String userIcon = null;
        Drawable loginTypeDrawable = null;
        // Visibility values use the View constants by number: 0 is VISIBLE and 8 is GONE. Locals
        // left at their defaults are written to views only when the mask that computed them is
        // set.
        int vipInfoVisibility = 0;
        int vipStatusVisibility = 0;
        String endTimeText = null;
        String accountText = null;
        String vipStatusText = null;
        int loggedInVisibility = 0;
        int loggedOutVisibility = 0;
        int historyVisibility = 0;
        int historyMoreVisibility = 0;
        String wechatNickname = null;
        boolean wechatNicknameEmpty = false;
        int badgeVisibility = 0;
        int vipButtonVisibility = 0;
        String userPhone = null;
        String displayName = null;
        // 0x21f is the union of the four view-model masks. Each inner section runs only when its
        // own LiveData slot, the view model or a full rebind is dirty.
        if ((dirtyFlags & 0x21fL) != 0L) {
            if ((dirtyFlags & 0x211L) != 0L) {
                boolean bindPhone = false;
                boolean vip = false;
                String formatEndTime = null;
                String username = null;
                if (viewModel != null) {
                    // read viewModel.UserInfoLive
                    viewModelUserInfoLive = viewModel.getUserInfoLive();
                }
                // Registration comes before reading the value, so the observer tracks the LiveData
                // the view model holds now. A null argument leaves slot 0 observing nothing.
                updateLiveDataRegistration(0, viewModelUserInfoLive);
                if (viewModelUserInfoLive != null) {
                    viewModelUserInfo = viewModelUserInfoLive.getValue();
                }
                // With no view model or no user yet, bindPhone and vip stay false and the strings
                // stay null. The screen then shows the WeChat drawable and the non-VIP layout.
                if (viewModelUserInfo != null) {
                    bindPhone = viewModelUserInfo.isBindPhone();
                    vip = viewModelUserInfo.isVip();
                    formatEndTime = viewModelUserInfo.getFormatEndTime();
                    userIcon = viewModelUserInfo.getIcon();
                    username = viewModelUserInfo.getUsername();
                }
                // The high bits recorded here and in the sections below note which branch was
                // taken. Of them, only 0x200000000 is tested again later in this method.
                if ((dirtyFlags & 0x211L) != 0L) {
                    if (bindPhone) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x211L) != 0L) {
                    if (vip) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // ivAvatarIcon gets the user_ico_shoujidl drawable when a phone is bound,
                // otherwise user_ico_weixidengl.
                if (bindPhone) {
                    loginTypeDrawable = AppCompatResources.getDrawable(ivAvatarIcon.getContext(), R.drawable.user_ico_shoujidl);
                } else {
                    loginTypeDrawable = AppCompatResources.getDrawable(ivAvatarIcon.getContext(), R.drawable.user_ico_weixidengl);
                }
                // A VIP user sees groupVipInfo and not tvVipStatus; a non-VIP user sees the
                // reverse.
                vipInfoVisibility = vip ? 0 : 8;
                vipStatusVisibility = vip ? 8 : 0;
                // Plain string concatenation, so a null formatEndTime is appended as the four
                // letters null.
                endTimeText = "\u5230\u671f\u65f6\u95f4\uff1a" + formatEndTime;
                // The account line is the user_string_account resource formatted with the
                // username; String.format renders a null username as null.
                accountText = String.format(nameText.getResources().getString(R.string.user_string_account), username);
            }
            if ((dirtyFlags & 0x212L) != 0L) {
                LiveData<Boolean> viewModelLoggedInLive = null;
                if (viewModel != null) {
                    // read viewModel.LoggedInLive
                    viewModelLoggedInLive = viewModel.getLoggedInLive();
                }
                updateLiveDataRegistration(1, viewModelLoggedInLive);
                // safeUnbox turns a missing or null value into false, so an unset login state is
                // shown as logged out.
                boolean loggedIn = ViewDataBinding.safeUnbox(viewModelLoggedInLive != null ? viewModelLoggedInLive.getValue() : null);
                if ((dirtyFlags & 0x212L) != 0L) {
                    if (loggedIn) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Picks one of two fixed messages for tvVipStatus by login state; tvVipStatus
                // itself is hidden for VIP users by the user info section.
                vipStatusText = loggedIn ? "\u60a8\u8fd8\u4e0d\u662f\u4f1a\u5458"
                        : "\u672a\u767b\u5f55\uff0c\u8bf7\u5c3d\u5feb\u767b\u5f55\u4eab\u53d7\u4f1a\u5458\u7279\u6743";
                // Logged in: ivAvatarIcon and groupIconArea are VISIBLE while groupLoggedIn and
                // levelText are GONE. Logged out flips all four.
                loggedInVisibility = loggedIn ? 0 : 8;
                loggedOutVisibility = loggedIn ? 8 : 0;
            }
            if ((dirtyFlags & 0x214L) != 0L) {
                LiveData<List<PlayRecord>> viewModelHistory = null;
                if (viewModel != null) {
                    // read viewModel.HistoryLive
                    viewModelHistory = viewModel.getHistory();
                }
                updateLiveDataRegistration(2, viewModelHistory);
                List<PlayRecord> history = viewModelHistory != null ? viewModelHistory.getValue() : null;
                // A null list, or no history LiveData at all, counts as size 0.
                int historySize = history != null ? history.size() : 0;
                // Example: 0 records hides groupHistory and settingsButton; 2 records shows the
                // group but keeps settingsButton hidden; 3 or more shows both.
                boolean historyHasMore = historySize >= 3;
                boolean historyNotEmpty = historySize > 0;
                if ((dirtyFlags & 0x214L) != 0L) {
                    if (historyHasMore) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x214L) != 0L) {
                    if (historyNotEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                historyMoreVisibility = historyHasMore ? 0 : 8;
                historyVisibility = historyNotEmpty ? 0 : 8;
            }
            // Mask 0x219 also includes the user info bit 0x1, because the shown name falls back to
            // the phone number from user info. A user info change alone therefore reruns this
            // section.
            if ((dirtyFlags & 0x219L) != 0L) {
                LiveData<WechatInfo> viewModelWechatInfo = null;
                if (viewModel != null) {
                    // read viewModel.WechatInfoLive
                    viewModelWechatInfo = viewModel.getWechatInfo();
                }
                updateLiveDataRegistration(3, viewModelWechatInfo);
                WechatInfo wechatInfo = viewModelWechatInfo != null ? viewModelWechatInfo.getValue() : null;
                if (wechatInfo != null) {
                    wechatNickname = wechatInfo.getNickname();
                }
                // TextUtils.isEmpty is true for both null and the empty string. A missing
                // WechatInfo and a blank nickname therefore both fall back to the phone.
                wechatNicknameEmpty = TextUtils.isEmpty(wechatNickname);
                if ((dirtyFlags & 0x219L) != 0L) {
                    if (wechatNicknameEmpty) {
                        // The phone lookup below tests this bit.
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            // A null showBadge unboxes to false, which hides favoriteButton.
            boolean badgeShown = ViewDataBinding.safeUnbox(showBadge);
            if ((dirtyFlags & 0x220L) != 0L) {
                if (badgeShown) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            badgeVisibility = badgeShown ? 0 : 8;
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            boolean isTv = rootLayout.getResources().getBoolean(R.bool.is_tv);
            if ((dirtyFlags & 0x200L) != 0L) {
                if (isTv) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            // A null showVip unboxes to false, which hides orderButton.
            boolean vipShown = ViewDataBinding.safeUnbox(showVip);
            if ((dirtyFlags & 0x280L) != 0L) {
                if (vipShown) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            vipButtonVisibility = vipShown ? 0 : 8;
        }
        // the phone number is only read when there is no WeChat nickname to show
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (viewModel != null) {
                viewModelUserInfoLive = viewModel.getUserInfoLive();
            }
            // When only the WeChat bit is dirty, the user info section was skipped and these
            // locals are still null, so the LiveData and its value are fetched again here.
            // Registering slot 0 again keeps its observer in place.
            updateLiveDataRegistration(0, viewModelUserInfoLive);
            if (viewModelUserInfoLive != null) {
                viewModelUserInfo = viewModelUserInfoLive.getValue();
            }
            if (viewModelUserInfo != null) {
                userPhone = viewModelUserInfo.getPhone();
            }
        }
        // Example: a non-empty nickname is shown as is; an empty nickname with a phone set shows
        // the phone; with both missing the text is set to null.
        if ((dirtyFlags & 0x219L) != 0L) {
            displayName = wechatNicknameEmpty ? userPhone : wechatNickname;
        }
        // batch finished
        if ((dirtyFlags & 0x211L) != 0L) {
            // Profile views are updated together whenever user info, the view model or everything
            // is dirty. loadCircleImage receives the icon string, which may be null.
            ImageBindings.loadPortrait(avatarImage, userIcon);
            tvVipStatus.setVisibility(vipStatusVisibility);
            groupVipInfo.setVisibility(vipInfoVisibility);
            ImageBindings.loadDrawableWithTag(ivAvatarIcon, loginTypeDrawable, null);
            TextViewBindingAdapter.setText(nameText, accountText);
            TextViewBindingAdapter.setText(messageText, endTimeText);
        }
        // Content that depends on no variable is set only on a full rebind: static drawables, the
        // top padding, a fixed caption and every click listener.
        if ((dirtyFlags & 0x200L) != 0L) {
            ImageBindings.loadDrawableWithTag(bannerImage, AppCompatResources.getDrawable(bannerImage.getContext(), R.drawable.user_ico_mark_vip), null);
            // These pairings decide click routing. For example, orderLayout gets mOnVipBtnClick
            // (index 4) and so calls userClickListener, while serviceLayout gets mOnCourseClick
            // (index 2) and calls loginClickListener.
            orderLayout.setOnClickListener(mOnVipBtnClick);
            favoriteLayout.setOnClickListener(mOnVipClick);
            historyLayout.setOnClickListener(mOnExchangeClick);
            walletLayout.setOnClickListener(mOnRechargeClick);
            serviceLayout.setOnClickListener(mOnCourseClick);
            // Top padding is 0 when the is_tv boolean resource is true, and otherwise the
            // qb_px_143 dimension, both read from rootLayout's resources.
            ViewBindingAdapter.setPaddingTop(rootLayout,
                    rootLayout.getResources().getBoolean(R.bool.is_tv) ? 0.0F
                    : rootLayout.getResources().getDimension(R.dimen.qb_px_143));
            ImageBindings.loadDrawableWithTag(ivVip, AppCompatResources.getDrawable(ivVip.getContext(), R.drawable.user_ico_vip), null);
            ImageBindings.loadDrawableWithTag(ivExchange, AppCompatResources.getDrawable(ivExchange.getContext(), R.drawable.user_ico_duihuan), null);
            ImageBindings.loadDrawableWithTag(ivCourse, AppCompatResources.getDrawable(ivCourse.getContext(), R.drawable.user_ico_kecheng), null);
            ImageBindings.loadDrawableWithTag(ivPurchased, AppCompatResources.getDrawable(ivPurchased.getContext(), R.drawable.user_ico_ygkc), null);
            ImageBindings.loadDrawableWithTag(ivFavorite, AppCompatResources.getDrawable(ivFavorite.getContext(), R.drawable.user_ico_wdsc), null);
            // flexTags is passed false through ViewStateBindings.setFocusableAndTouchable on each
            // full rebind.
            ViewStateBindings.setFocusableAndTouchable(flexTags, false);
            this.orderButton.setOnClickListener(mOnNameClick);
            couponButton.setOnClickListener(mOnSettingsClick);
            favoriteButton.setOnClickListener(mOnMoreClick);
            this.addressButton.setOnClickListener(mOnHistoryMoreClick);
            levelText.setOnClickListener(mOnLoginBtnClick);
            // levelText gets a fixed caption here; its visibility is set separately by login
            // state.
            TextViewBindingAdapter.setText(levelText, "\u7acb\u5373\u767b\u5f55");
            settingsButton.setOnClickListener(mOnFavoriteClick);
            helpButton.setOnClickListener(mOnPurchasedClick);
            aboutButton.setOnClickListener(mOnHistoryClick);
            ImageBindings.loadBackground(dividerTop, AppCompatResources.getDrawable(dividerTop.getContext(), R.drawable.user_profile_bg));
        }
        // Login-state views have their own block, so a login change does not reload the profile
        // images.
        if ((dirtyFlags & 0x212L) != 0L) {
            TextViewBindingAdapter.setText(tvVipStatus, vipStatusText);
            ivAvatarIcon.setVisibility(loggedInVisibility);
            groupLoggedIn.setVisibility(loggedOutVisibility);
            groupIconArea.setVisibility(loggedInVisibility);
            levelText.setVisibility(loggedOutVisibility);
        }
        if ((dirtyFlags & 0x214L) != 0L) {
            groupHistory.setVisibility(historyVisibility);
            // settingsButton is shown from three history records on, as worked out above.
            settingsButton.setVisibility(historyMoreVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0L) {
            this.orderButton.setVisibility(vipButtonVisibility);
        }
        if ((dirtyFlags & 0x220L) != 0L) {
            favoriteButton.setVisibility(badgeVisibility);
        }
        // versionText shows the resolved display name. It is refreshed whenever WeChat info, user
        // info, the view model or everything changed.
        if ((dirtyFlags & 0x219L) != 0L) {
            TextViewBindingAdapter.setText(versionText, displayName);
        }
    }
}
