/*
 * Binds a profile screen's views to a MineFragmentViewModel2 and to three plain variables: a
 * logged-in Boolean and two click listeners. Setters and LiveData change callbacks set bits in two
 * dirty-flag words and ask for a rebind. executeBindings takes a snapshot of those bits and
 * derives visibility, text, drawables and margins from the login flag, the user info, the play
 * records and the view model's MineUiConfig. It then writes only the views whose input bits were
 * set. Every view click goes through numbered ClickListenerHost instances to
 * onClick, which forwards the click to either the login listener or the user
 * listener.
 */
package com.velrevex.mod.user.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.PlayRecord;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.widget.XNestedScrollView;
import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.mine.MineFragmentViewModel2;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.LayoutMarginBindings;
import app.binding.adapters.ViewStateBindings;
import app.mine.config.MineUiConfig;
import com.velrevex.common.BR;
import app.base.binding.generated.callback.ClickListenerHost;

import java.util.List;

public class UserFragmentMineV3BindingImpl extends UserFragmentMineV3Binding implements ClickListenerHost.ClickCallback {

    /**
     * No layout is included here, so mapBindings receives null for the included-layout table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that no expression drives but that
     * must still be found by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 45 to 50 hold the id-only views, which sit after the expression-bound slots 0 to
        // 44; the array size of 51 passed to mapBindings covers index 50.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_text, 45);
        sViewsWithIds.put(R.id.ll_account, 46);
        sViewsWithIds.put(R.id.tv_vip, 47);
        sViewsWithIds.put(R.id.tv_history, 48);
        sViewsWithIds.put(R.id.rv_history, 49);
        sViewsWithIds.put(R.id.gl_bottom, 50);
    }
    // dirty flags
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags and this second word start with every bit set until the constructor's
     * invalidateAll replaces them. Bits 0x1, 0x2 and 0x4 of the first word are LiveData changes,
     * 0x8 the view model, 0x10 and 0x80 the two listeners, 0x20 loggedIn, and 0x100 a full
     * invalidation. executeBindings ORs extra bits only into its local copies.
     */
    public long mDirtyFlags2 = 0xffffffffffffffffL;
    // views
    @NonNull
    public final TextView tvTitle;
    /**
     * tvTitle above and the views below are held here and not in the base class. The constructor
     * fills each one from a fixed slot of the mapped bindings array.
     */
    @NonNull
    public final TextView tvVipTip;
    @NonNull
    public final Group groupVip;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final ImageView ivExchange;
    @NonNull
    public final ImageView ivCourse;
    @NonNull
    public final ImageView ivPurchasedCourse;
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final Group groupHistory;
    @NonNull
    public final ImageView ivLoginType;
    @NonNull
    public final TextView tvIcpTitle;
    @NonNull
    public final Group groupLogin;
    @NonNull
    public final Group groupLoggedIn;
    @NonNull
    public final TextView tvUsername;
    // listeners
    @Nullable
    public final View.OnClickListener clickListener4;
    /**
     * clickListener4 above and the fields below are each built with a fixed source id. Every id is
     * routed through onClick, so one dispatch method serves all clickable views.
     */
    @Nullable
    public final View.OnClickListener clickListener18;
    @Nullable
    public final View.OnClickListener clickListener5;
    @Nullable
    public final View.OnClickListener clickListener19;
    @Nullable
    public final View.OnClickListener clickListener16;
    @Nullable
    public final View.OnClickListener clickListener2;
    @Nullable
    public final View.OnClickListener clickListener17;
    @Nullable
    public final View.OnClickListener clickListener3;
    @Nullable
    public final View.OnClickListener clickListener1;
    @Nullable
    public final View.OnClickListener clickListener10;
    @Nullable
    public final View.OnClickListener clickListener11;
    @Nullable
    public final View.OnClickListener clickListener14;
    @Nullable
    public final View.OnClickListener clickListener9;
    @Nullable
    public final View.OnClickListener clickListener15;
    @Nullable
    public final View.OnClickListener clickListener12;
    @Nullable
    public final View.OnClickListener clickListener6;
    @Nullable
    public final View.OnClickListener clickListener13;
    @Nullable
    public final View.OnClickListener clickListener8;
    @Nullable
    public final View.OnClickListener clickListener7;

    /**
     * Walks the inflated hierarchy once with mapBindings to fill a 51-slot array, then hands that
     * array to the array-taking constructor.
     */
    public UserFragmentMineV3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    /**
     * The 3 passed to the superclass is the number of observed local fields. It matches
     * registration slots 0, 1 and 2 used by updateLiveDataRegistration and switched on in
     * onFieldChange. The casts only succeed if each slot holds the view type the layout puts
     * there.
     */
    public UserFragmentMineV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[1]
            , (View) bindings[50]
            , (RCImageView) bindings[3]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[18]
            , (RecyclerView) bindings[49]
            , (XNestedScrollView) bindings[0]
            , (DrawableTextView) bindings[32]
            , (TextView) bindings[21]
            , (DrawableTextView) bindings[37]
            , (DrawableTextView) bindings[40]
            , (DrawableTextView) bindings[36]
            , (DrawableTextView) bindings[39]
            , (TextView) bindings[48]
            , (TextView) bindings[43]
            , (TextView) bindings[6]
            , (TextView) bindings[45]
            , (TextView) bindings[35]
            , (DrawableTextView) bindings[34]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (DrawableTextView) bindings[31]
            , (DrawableTextView) bindings[30]
            , (DrawableTextView) bindings[41]
            , (DrawableTextView) bindings[42]
            , (DrawableTextView) bindings[38]
            , (TextView) bindings[29]
            , (TextView) bindings[17]
            , (TextView) bindings[47]
            , (TextView) bindings[16]
            , (View) bindings[2]
            , (View) bindings[11]
            );
        // Views with a plain binding tag get null after mapping, so the tag no longer marks them.
        this.clContent.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivVipMark.setTag(null);
        // These views keep a resource string as their tag instead of null. Code elsewhere may read
        // that tag, so changing it to null would drop the focus_scale marking.
        this.llBuyRecord.setTag(this.llBuyRecord.getResources().getString(R.string.focus_scale));
        this.llCollections.setTag(this.llCollections.getResources().getString(R.string.focus_scale));
        this.llExchange.setTag(this.llExchange.getResources().getString(R.string.focus_scale));
        this.llPurchasedCourse.setTag(this.llPurchasedCourse.getResources().getString(R.string.focus_scale));
        this.llVip.setTag(this.llVip.getResources().getString(R.string.focus_scale));
        this.tvTitle = (TextView) bindings[12];
        this.tvTitle.setTag(null);
        this.tvVipTip = (TextView) bindings[13];
        this.tvVipTip.setTag(null);
        this.groupVip = (Group) bindings[14];
        this.groupVip.setTag(null);
        this.ivVip = (ImageView) bindings[19];
        this.ivVip.setTag(null);
        this.ivExchange = (ImageView) bindings[22];
        this.ivExchange.setTag(null);
        this.ivCourse = (ImageView) bindings[24];
        this.ivCourse.setTag(null);
        this.ivPurchasedCourse = (ImageView) bindings[26];
        this.ivPurchasedCourse.setTag(null);
        this.ivCollect = (ImageView) bindings[28];
        this.ivCollect.setTag(null);
        this.groupHistory = (Group) bindings[33];
        this.groupHistory.setTag(null);
        this.ivLoginType = (ImageView) bindings[4];
        this.ivLoginType.setTag(null);
        this.tvIcpTitle = (TextView) bindings[44];
        this.tvIcpTitle.setTag(null);
        this.groupLogin = (Group) bindings[5];
        this.groupLogin.setTag(null);
        this.groupLoggedIn = (Group) bindings[7];
        this.groupLoggedIn.setTag(null);
        this.tvUsername = (TextView) bindings[9];
        this.tvUsername.setTag(this.tvUsername.getResources().getString(R.string.focus_scale));
        // The scroll container alone gets the focus_ignore string rather than focus_scale.
        this.scrollContainer.setTag(this.scrollContainer.getResources().getString(R.string.focus_ignore));
        this.tvClickRead.setTag(this.tvClickRead.getResources().getString(R.string.focus_scale));
        this.tvExchange.setTag(null);
        this.tvEye.setTag(this.tvEye.getResources().getString(R.string.focus_scale));
        this.tvFeedback.setTag(this.tvFeedback.getResources().getString(R.string.focus_scale));
        this.tvGradeSelect.setTag(this.tvGradeSelect.getResources().getString(R.string.focus_scale));
        this.tvGzh.setTag(this.tvGzh.getResources().getString(R.string.focus_scale));
        this.tvIcp.setTag(null);
        this.tvLogin.setTag(this.tvLogin.getResources().getString(R.string.focus_scale));
        this.tvSubTitle.setTag(null);
        this.tvMoreHistory.setTag(this.tvMoreHistory.getResources().getString(R.string.focus_scale));
        this.tvNickname.setTag(null);
        this.tvPhone.setTag(null);
        this.tvPhotoQuestion.setTag(this.tvPhotoQuestion.getResources().getString(R.string.focus_scale));
        this.tvPractice.setTag(this.tvPractice.getResources().getString(R.string.focus_scale));
        this.tvPrivacy.setTag(this.tvPrivacy.getResources().getString(R.string.focus_scale));
        this.tvPrivacy2.setTag(this.tvPrivacy2.getResources().getString(R.string.focus_scale));
        this.tvSetting.setTag(this.tvSetting.getResources().getString(R.string.focus_scale));
        this.tvTitle2.setTag(null);
        this.tvUpgradeNotice.setTag(this.tvUpgradeNotice.getResources().getString(R.string.focus_scale));
        this.tvVipEndTime.setTag(null);
        this.profileBackground.setTag(null);
        this.vipInfoBackground.setTag(null);
        // Links the root view to this binding so the binding can be looked up from its root.
        setRootTag(root);
        // listeners
        this.clickListener4 = new ClickListenerHost(this, 4);
        this.clickListener18 = new ClickListenerHost(this, 18);
        this.clickListener5 = new ClickListenerHost(this, 5);
        this.clickListener19 = new ClickListenerHost(this, 19);
        this.clickListener16 = new ClickListenerHost(this, 16);
        this.clickListener2 = new ClickListenerHost(this, 2);
        this.clickListener17 = new ClickListenerHost(this, 17);
        this.clickListener3 = new ClickListenerHost(this, 3);
        this.clickListener1 = new ClickListenerHost(this, 1);
        this.clickListener10 = new ClickListenerHost(this, 10);
        this.clickListener11 = new ClickListenerHost(this, 11);
        this.clickListener14 = new ClickListenerHost(this, 14);
        this.clickListener9 = new ClickListenerHost(this, 9);
        this.clickListener15 = new ClickListenerHost(this, 15);
        this.clickListener12 = new ClickListenerHost(this, 12);
        this.clickListener6 = new ClickListenerHost(this, 6);
        this.clickListener13 = new ClickListenerHost(this, 13);
        this.clickListener8 = new ClickListenerHost(this, 8);
        this.clickListener7 = new ClickListenerHost(this, 7);
        // Must run last so the first executeBindings pass sees bit 0x100 and writes every view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x100, which every mask in executeBindings includes, so one pass recomputes
     * everything. Both words are assigned rather than ORed, so any earlier narrower bits are
     * replaced.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
                mDirtyFlags2 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while either dirty word is nonzero. executeBindings clears both at its
     * start, so this turns false once a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter and returns false for any id this layout does not
     * declare. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((MineFragmentViewModel2) variable);
            }
            else if (BR.onLoginClick == variableId) {
                setOnLoginClick((View.OnClickListener) variable);
            }
            else if (BR.loggedIn == variableId) {
                setLoggedIn((Boolean) variable);
            }
            else if (BR.gradeSelectFlag == variableId) {
                setGradeSelectFlag((Boolean) variable);
            }
            else if (BR.onUserClick == variableId) {
                setOnUserClick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The field is stored before the dirty bit is set, so a pass started by the rebind reads the
     * new view model. Bit 0x8 is in masks 0x109, 0x10a, 0x10c, 0x108 and 0x128, so a new view
     * model recomputes everything except the loggedIn-only text.
     */
    @Override
    public void setViewModel(@Nullable MineFragmentViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Marks bit 0x10, which no section of executeBindings tests. The click dispatch reads
     * mOnLoginClick at click time, so a new listener takes effect without any view being
     * rewritten.
     */
    @Override
    public void setOnLoginClick(@Nullable View.OnClickListener OnLoginClick) {
        this.mOnLoginClick = OnLoginClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onLoginClick);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds masks 0x120 and 0x128, which cover the grade-select text and the grade-select
     * visibility.
     */
    @Override
    public void setLoggedIn(@Nullable Boolean loggedIn) {
        this.mLoggedIn = loggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.loggedIn);
        super.requestRebind();
    }
    public void setGradeSelectFlag(@Nullable Boolean gradeSelectFlag) {
    }
    /**
     * Like the login listener, bit 0x80 is tested by no section, because mOnUserClick is read only
     * when a click arrives.
     */
    @Override
    public void setOnUserClick(@Nullable View.OnClickListener OnUserClick) {
        this.mOnUserClick = OnUserClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onUserClick);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for the login flag, 1 for
     * user info and 2 for play records. Any other slot returns false, which means no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePlayRecords((MutableLiveData<List<PlayRecord>>) object, fieldId);
            case 1 :
                return onChangeUserInfo((MutableLiveData<UserInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what a LiveData update reports, sets bit 0x1
     * and returns true so the framework schedules a rebind. Any other field id is ignored.
     */
    public final boolean onChangeFlag(MutableLiveData<Boolean> Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which selects the user-info section (mask 0x10a) and the views written under
     * it.
     */
    public final boolean onChangeUserInfo(MutableLiveData<UserInfo> UserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4, which selects the history section (mask 0x10c).
     */
    public final boolean onChangePlayRecords(MutableLiveData<List<PlayRecord>> PlayRecords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Derives every bound value from the snapshotted bits, extending a local copy of the flags as
     * it goes, and then writes views in groups keyed by the same masks. Later steps depend on bits
     * that earlier steps added, so the order of the sections matters.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Copies and clears both words under the lock. A setter that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Reads each variable once, so all sections of this pass see the same view model and
        // loggedIn value even if a setter runs concurrently.
        MineFragmentViewModel2 viewModel = mViewModel;
        Boolean loggedIn = mLoggedIn;
        Boolean vipInfoVisibleBoxed;
        boolean loginFlag;
        boolean vipInfoVisible;
        boolean gradeSelectVisible;
        int loggedInGroupVisibility;
        int optionalEntryVisibility;
        int historyGroupVisibility;
        String icpText;
        int phoneVisibility;
        int exchangeVisibility;
        int featureEntryVisibility;
        float collectLayoutMargin;
        String userIcon;
        boolean upperEntryVisible;
        float collectIconMargin;
        String vipEndTimeText;
        int upgradeNoticeVisibility;
        int vipInfoVisibility;
        int purchasedCourseVisibility;
        int middleEntryVisibility;
        int upperEntryVisibility;
        Drawable loginTypeDrawable;
        int courseVisibility;
        String username;
        boolean dianDuValue;
        float upperEntryMargin;
        String phone;
        MineUiConfig mineUiConfig;
        boolean vip;
        int moreHistoryVisibility;
        boolean nicknameEmpty;
        int vipLayoutVisibility;
        String vipTipText;
        String exchangeText;
        String nickname;
        int icpVisibility;
        int lowerEntryVisibility;
        int extraEntryVisibility;
        int loginButtonVisibility;
        // 0x12f is the union of every mask that needs the view model or the loggedIn value. When
        // none of those bits is set, the final else gives every local a default.
        if ((dirtyFlags & 0x12fL) != 0) {
            // 0x109 is the login flag, the view model or a full invalidation.
            if ((dirtyFlags & 0x109L) != 0) {
                LiveData<Boolean> loginFlagData;
                if (viewModel != null) {
                    loginFlagData = viewModel.getLoginFlag();
                } else {
                    loginFlagData = null;
                }
                // Re-registers slot 0 on every pass that reaches here. A new view model therefore
                // moves observation to its LiveData, and a null LiveData stops observing.
                updateLiveDataRegistration(0, loginFlagData);
                // safeUnbox turns a missing LiveData or a null value into false, so a screen
                // without data renders as logged out.
                loginFlag = ViewDataBinding.safeUnbox(loginFlagData != null ? loginFlagData.getValue() : null);
                if ((dirtyFlags & 0x109L) != 0) {
                    if (loginFlag) {
                        // Records which branch was taken as bits in the local copy only. Later
                        // steps test some of them, for example 0x10000 and 0x400000 in the config
                        // lookup below.
                        dirtyFlags = dirtyFlags | 0x10000L | 0x400000L | 0x10000000000L | 0x100000000000000L | 4611686018427387904L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x200000L | 0x8000000000L | 0x80000000000000L | 2305843009213693952L;
                    }
                }
                // Example: loginFlag true hides the login button and shows the logged-in group.
                // loginFlag false does the reverse and selects the other of the two tip strings.
                loginButtonVisibility = loginFlag ? View.GONE : View.VISIBLE;
                vipTipText = loginFlag
                        ? "\u60a8\u8fd8\u4e0d\u662f\u4f1a\u5458"
                        : "\u672a\u767b\u5f55\uff0c\u8bf7\u5c3d\u5feb\u767b\u5f55\u4eab\u53d7\u4f1a\u5458\u7279\u6743";
                loggedInGroupVisibility = !loginFlag ? View.GONE : View.VISIBLE;
            } else {
                loginFlag = false;
                loginButtonVisibility = 0;
                vipTipText = null;
                loggedInGroupVisibility = 0;
            }
            // 0x10a is user info, the view model or a full invalidation.
            if ((dirtyFlags & 0x10aL) != 0) {
                LiveData<UserInfo> userInfoData;
                if (viewModel != null) {
                    userInfoData = viewModel.getUserInfo();
                } else {
                    userInfoData = null;
                }
                // Slot 1 mirrors slot 0: it follows the current view model's user-info LiveData,
                // or none.
                updateLiveDataRegistration(1, userInfoData);
                UserInfo userInfo = userInfoData != null ? userInfoData.getValue() : null;
                Boolean upgradeNotice;
                Boolean dianDu;
                boolean bindPhone;
                String formatEndTime;
                // A null UserInfo gives false for vip and bindPhone and null for every text, so
                // the user fields render empty.
                if (userInfo != null) {
                    vip = userInfo.isVip();
                    formatEndTime = userInfo.getFormatEndTime();
                    phone = userInfo.getPhone();
                    upgradeNotice = userInfo.isUpgradeNotice();
                    dianDu = userInfo.isDianDu();
                    username = userInfo.getUsername();
                    userIcon = userInfo.getIcon();
                    bindPhone = userInfo.isBindPhone();
                    nickname = userInfo.getNickname();
                } else {
                    formatEndTime = null;
                    vip = false;
                    nickname = null;
                    phone = null;
                    upgradeNotice = null;
                    dianDu = null;
                    username = null;
                    userIcon = null;
                    bindPhone = false;
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                    // The non-vip bit 0x800 and the vip bit 0x10 in the second word later decide
                    // whether the config lookup block must run for the VIP tip.
                    if (vip) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags2 |= 0x10L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags2 |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                    // These bits only record the chosen branch; the drawable choice itself uses
                    // bindPhone directly a few lines below.
                    dirtyFlags2 |= bindPhone ? 1048576L : 524288L;
                }
                vipEndTimeText = "\u5230\u671f\u65f6\u95f4\uff1a" + formatEndTime;
                // TextUtils.isEmpty treats null and the empty string alike, so both hide the phone
                // row.
                boolean phoneEmpty = TextUtils.isEmpty(phone);
                boolean upgradeNoticeValue = ViewDataBinding.safeUnbox(upgradeNotice);
                dianDuValue = ViewDataBinding.safeUnbox(dianDu);
                // bindPhone picks one of two login-type icons; this drawable is applied to
                // ivLoginType under mask 0x10a.
                loginTypeDrawable = AppCompatResources.getDrawable(ivLoginType.getContext(),
                        bindPhone ? R.drawable.user_ico_shoujidl : R.drawable.user_ico_weixidengl);
                // An empty nickname is swapped for a resource string later, before tvNickname is
                // written.
                nicknameEmpty = TextUtils.isEmpty(nickname);
                if ((dirtyFlags & 0x10aL) != 0) {
                    dirtyFlags |= phoneEmpty ? 17179869184L : 8589934592L;
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                    dirtyFlags |= upgradeNoticeValue ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                    if (dianDuValue) {
                        // The dianDu-true bit 0x4000000 is one of the triggers for the config
                        // lookup that reads isClickReadVisible.
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                    dirtyFlags2 |= nicknameEmpty ? 1024L : 512L;
                }
                // Example: an empty phone gives GONE, and a non-empty phone gives VISIBLE. The
                // upgrade notice shows only when its Boolean unboxes to true, and null counts as
                // false.
                phoneVisibility = phoneEmpty ? View.GONE : View.VISIBLE;
                upgradeNoticeVisibility = upgradeNoticeValue ? View.VISIBLE : View.GONE;
            } else {
                vipEndTimeText = null;
                phoneVisibility = 0;
                loginTypeDrawable = null;
                nicknameEmpty = false;
                upgradeNoticeVisibility = 0;
                vip = false;
                nickname = null;
                phone = null;
                dianDuValue = false;
                username = null;
                userIcon = null;
            }
            // 0x10c is play records, the view model or a full invalidation.
            if ((dirtyFlags & 0x10cL) != 0) {
                LiveData<List<PlayRecord>> playRecordsData;
                if (viewModel != null) {
                    playRecordsData = viewModel.getPlayRecords();
                } else {
                    playRecordsData = null;
                }
                // Slot 2 follows the play-records LiveData, so a new list value triggers
                // onChangePlayRecords.
                updateLiveDataRegistration(2, playRecordsData);
                List<PlayRecord> playRecords = playRecordsData != null ? playRecordsData.getValue() : null;
                // A null LiveData, value or list counts as size 0.
                int size = playRecords != null ? playRecords.size() : 0;
                // Example: 2 records show the history group but hide the more link. 3 or more
                // records show both, and 0 records hide both.
                boolean enoughForMore = size >= 3;
                boolean hasHistory = size > 0;
                if ((dirtyFlags & 0x10cL) != 0) {
                    dirtyFlags |= enoughForMore ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x10cL) != 0) {
                    dirtyFlags2 |= hasHistory ? 262144L : 131072L;
                }
                moreHistoryVisibility = enoughForMore ? View.VISIBLE : View.GONE;
                historyGroupVisibility = hasHistory ? View.VISIBLE : View.GONE;
            } else {
                historyGroupVisibility = 0;
                moreHistoryVisibility = 0;
            }
            // 0x128 adds the loggedIn bit to the view-model bits because grade-select visibility
            // depends on both. The config itself is reread only through the view model.
            if ((dirtyFlags & 0x128L) != 0) {
                if (viewModel != null) {
                    mineUiConfig = viewModel.getMineUiConfig();
                } else {
                    mineUiConfig = null;
                }
                // 0x108 is the view model or a full invalidation. Every config-driven view is
                // written under this same mask.
                if ((dirtyFlags & 0x108L) != 0) {
                    Boolean upperEntryVisibleBoxed;
                    Boolean lowerEntryVisibleBoxed;
                    Boolean extraEntryVisibleBoxed;
                    Boolean purchasedCourseVisibleBoxed;
                    Boolean vipLayoutVisibleBoxed;
                    boolean middleEntryVisible;
                    String icpNo;
                    Boolean exchangeVisibleBoxed;
                    Boolean courseVisibleBoxed;
                    Boolean featureEntryVisibleBoxed;
                    boolean optionalEntryVisible;
                    // With no config, every Boolean is null and unboxes to false, so all
                    // config-driven entries become GONE and their margins come from the false
                    // branches.
                    if (mineUiConfig != null) {
                        upperEntryVisibleBoxed = mineUiConfig.isUpperEntryVisible();
                        vipInfoVisibleBoxed = mineUiConfig.isVipInfoVisible();
                        lowerEntryVisibleBoxed = mineUiConfig.isLowerEntryVisible();
                        extraEntryVisibleBoxed = mineUiConfig.isExtraEntryVisible();
                        purchasedCourseVisibleBoxed = mineUiConfig.isPurchasedCourseVisible();
                        vipLayoutVisibleBoxed = mineUiConfig.isVipVisible();
                        middleEntryVisible = mineUiConfig.isMiddleEntryVisible();
                        icpNo = mineUiConfig.getIcpNo();
                        exchangeVisibleBoxed = mineUiConfig.isExchangeVisible();
                        courseVisibleBoxed = mineUiConfig.isCourseVisible();
                        featureEntryVisibleBoxed = mineUiConfig.isFeatureEntryVisible();
                        exchangeText = mineUiConfig.getExchangeText();
                        optionalEntryVisible = mineUiConfig.isOptionalEntryVisible();
                    } else {
                        upperEntryVisibleBoxed = null;
                        vipInfoVisibleBoxed = null;
                        lowerEntryVisibleBoxed = null;
                        extraEntryVisibleBoxed = null;
                        purchasedCourseVisibleBoxed = null;
                        vipLayoutVisibleBoxed = null;
                        middleEntryVisible = false;
                        icpNo = null;
                        exchangeVisibleBoxed = null;
                        courseVisibleBoxed = null;
                        featureEntryVisibleBoxed = null;
                        exchangeText = null;
                        optionalEntryVisible = false;
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= middleEntryVisible ? 17592186044416L : 8796093022208L;
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        if (optionalEntryVisible) {
                            dirtyFlags2 |= 0x4000000L;
                        } else {
                            dirtyFlags2 |= 0x2000000L;
                        }
                    }
                    // The Boolean getters may return null, and safeUnbox maps null to false rather
                    // than throwing.
                    upperEntryVisible = ViewDataBinding.safeUnbox(upperEntryVisibleBoxed);
                    vipInfoVisible = ViewDataBinding.safeUnbox(vipInfoVisibleBoxed);
                    boolean lowerEntryVisible = ViewDataBinding.safeUnbox(lowerEntryVisibleBoxed);
                    boolean extraEntryVisible = ViewDataBinding.safeUnbox(extraEntryVisibleBoxed);
                    boolean purchasedCourseVisible = ViewDataBinding.safeUnbox(purchasedCourseVisibleBoxed);
                    boolean vipLayoutVisible = ViewDataBinding.safeUnbox(vipLayoutVisibleBoxed);
                    middleEntryVisibility = middleEntryVisible ? View.VISIBLE : View.GONE;
                    // An empty or null ICP number hides both the ICP title and the ICP text. The
                    // text is still formatted with the raw value.
                    boolean icpEmpty = TextUtils.isEmpty(icpNo);
                    icpText = String.format(tvIcp.getResources().getString(R.string.user_string_icp_no_s), icpNo);
                    boolean exchangeVisible = ViewDataBinding.safeUnbox(exchangeVisibleBoxed);
                    boolean courseVisible = ViewDataBinding.safeUnbox(courseVisibleBoxed);
                    boolean featureEntryVisible = ViewDataBinding.safeUnbox(featureEntryVisibleBoxed);
                    optionalEntryVisibility = optionalEntryVisible ? View.VISIBLE : View.GONE;
                    if ((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= upperEntryVisible ? 18014398509481984L : 9007199254740992L;
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        if (vipInfoVisible) {
                            dirtyFlags2 |= 0x100L;
                        } else {
                            dirtyFlags2 |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= lowerEntryVisible ? 288230376151711744L : 144115188075855872L;
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= extraEntryVisible ? 1125899906842624L : 562949953421312L;
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        if (purchasedCourseVisible) {
                            dirtyFlags = dirtyFlags | 0x400L | 0x40000000000L;
                            dirtyFlags2 |= 4L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x200L | 0x20000000000L;
                            dirtyFlags2 |= 2L;
                        }
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= vipLayoutVisible ? 1073741824L : 536870912L;
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= icpEmpty ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= exchangeVisible ? 4503599627370496L : 2251799813685248L;
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= courseVisible ? 281474976710656L : 140737488355328L;
                    }
                    if ((dirtyFlags & 0x108L) != 0) {
                        dirtyFlags |= featureEntryVisible ? 1048576L : 524288L;
                    }
                    upperEntryVisibility = upperEntryVisible ? View.VISIBLE : View.GONE;
                    vipInfoVisibility = vipInfoVisible ? View.VISIBLE : View.GONE;
                    lowerEntryVisibility = lowerEntryVisible ? View.VISIBLE : View.GONE;
                    extraEntryVisibility = extraEntryVisible ? View.VISIBLE : View.GONE;
                    purchasedCourseVisibility = purchasedCourseVisible ? View.VISIBLE : View.GONE;
                    // Example: with the purchased-course entry visible, the collect icon gets
                    // qb_px_49 and the collect layout qb_px_16. With it hidden, they get qb_px_178
                    // and qb_px_0.
                    if (purchasedCourseVisible) {
                        collectIconMargin = ivCollect.getResources().getDimension(R.dimen.qb_px_49);
                    } else {
                        collectIconMargin = ivCollect.getResources().getDimension(R.dimen.qb_px_178);
                    }
                    collectLayoutMargin = llCollections.getResources().getDimension(purchasedCourseVisible ? R.dimen.qb_px_16 : R.dimen.qb_px_0);
                    vipLayoutVisibility = vipLayoutVisible ? View.VISIBLE : View.GONE;
                    icpVisibility = icpEmpty ? View.GONE : View.VISIBLE;
                    exchangeVisibility = exchangeVisible ? View.VISIBLE : View.GONE;
                    courseVisibility = courseVisible ? View.VISIBLE : View.GONE;
                    featureEntryVisibility = featureEntryVisible ? View.VISIBLE : View.GONE;
                } else {
                    collectIconMargin = 0.0F;
                    collectLayoutMargin = 0.0F;
                    icpText = null;
                    vipLayoutVisibility = 0;
                    upperEntryVisible = false;
                    vipInfoVisibleBoxed = null;
                    exchangeVisibility = 0;
                    extraEntryVisibility = 0;
                    icpVisibility = 0;
                    courseVisibility = 0;
                    upperEntryVisibility = 0;
                    featureEntryVisibility = 0;
                    lowerEntryVisibility = 0;
                    optionalEntryVisibility = 0;
                    vipInfoVisibility = 0;
                    exchangeText = null;
                    purchasedCourseVisibility = 0;
                    middleEntryVisibility = 0;
                    vipInfoVisible = false;
                }
                // Read whenever 0x128 is set, including a loggedIn-only change, because
                // grade-select visibility needs this value even when the other config fields were
                // not reread.
                gradeSelectVisible = ViewDataBinding.safeUnbox(mineUiConfig != null ? mineUiConfig.isGradeSelectVisible() : null);
                if ((dirtyFlags & 0x108L) != 0) {
                    if (gradeSelectVisible) {
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x40000000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags2 = dirtyFlags2 | 0x20000000L | 0x80000000L;
                    }
                }
                // When grade selection is hidden, bit 0x2000 of the second word makes the
                // loggedIn-reread step below unbox loggedIn again.
                if ((dirtyFlags & 0x128L) != 0) {
                    if (gradeSelectVisible) {
                        dirtyFlags2 |= 0x4000L;
                    } else {
                        dirtyFlags2 |= 0x2000L;
                    }
                }
                // The upper entry gets a qb_px_16 top margin only while the grade selector shows,
                // and qb_px_0 otherwise.
                if ((dirtyFlags & 0x108L) != 0) {
                    upperEntryMargin = tvEye.getResources().getDimension(gradeSelectVisible ? R.dimen.qb_px_16 : R.dimen.qb_px_0);
                } else {
                    upperEntryMargin = 0.0F;
                }
            } else {
                vipInfoVisibility = 0;
                collectIconMargin = 0.0F;
                collectLayoutMargin = 0.0F;
                exchangeVisibility = 0;
                courseVisibility = 0;
                purchasedCourseVisibility = 0;
                vipInfoVisibleBoxed = null;
                upperEntryVisible = false;
                featureEntryVisibility = 0;
                icpText = null;
                middleEntryVisibility = 0;
                upperEntryMargin = 0.0F;
                upperEntryVisibility = 0;
                vipInfoVisible = false;
                gradeSelectVisible = false;
                extraEntryVisibility = 0;
                lowerEntryVisibility = 0;
                optionalEntryVisibility = 0;
                vipLayoutVisibility = 0;
                mineUiConfig = null;
                exchangeText = null;
                icpVisibility = 0;
            }
        } else {
            vipInfoVisibility = 0;
            collectIconMargin = 0.0F;
            exchangeText = null;
            icpVisibility = 0;
            collectLayoutMargin = 0.0F;
            exchangeVisibility = 0;
            courseVisibility = 0;
            vipLayoutVisibility = 0;
            purchasedCourseVisibility = 0;
            moreHistoryVisibility = 0;
            nicknameEmpty = false;
            historyGroupVisibility = 0;
            vip = false;
            mineUiConfig = null;
            nickname = null;
            loginButtonVisibility = 0;
            vipTipText = null;
            dianDuValue = false;
            vipEndTimeText = null;
            upgradeNoticeVisibility = 0;
            loginFlag = false;
            vipInfoVisibleBoxed = null;
            upperEntryVisible = false;
            phoneVisibility = 0;
            phone = null;
            username = null;
            loginTypeDrawable = null;
            userIcon = null;
            featureEntryVisibility = 0;
            icpText = null;
            middleEntryVisibility = 0;
            upperEntryMargin = 0.0F;
            upperEntryVisibility = 0;
            vipInfoVisible = false;
            gradeSelectVisible = false;
            loggedInGroupVisibility = 0;
            extraEntryVisibility = 0;
            lowerEntryVisibility = 0;
            optionalEntryVisibility = 0;
        }
        String gradeSelectTextValue;
        boolean loggedInValue;
        // 0x120 is loggedIn or a full invalidation.
        if ((dirtyFlags & 0x120L) != 0) {
            loggedInValue = ViewDataBinding.safeUnbox(loggedIn);
            if ((dirtyFlags & 0x120L) != 0) {
                if (loggedInValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // The grade-select label follows loggedIn alone: true picks
            // user_string_download_new_app and false picks user_string_grade_select.
            gradeSelectTextValue = tvGradeSelect.getResources()
                    .getString(loggedInValue ? R.string.user_string_download_new_app : R.string.user_string_grade_select);
        } else {
            loggedInValue = false;
            gradeSelectTextValue = null;
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Reads the is_tv resource. The non-TV branch sets bit 0x2000, which the config lookup
            // uses to decide whether to read the top padding.
            boolean isTv = clContent.getResources().getBoolean(R.bool.is_tv);
            if ((dirtyFlags & 0x108L) != 0) {
                if (isTv) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        // Covers a view-model-only pass with grade selection hidden. In that pass the loggedIn
        // step above did not run and loggedInValue stayed false. Example: a new view model, grade
        // select off and loggedIn true gives true here, so the selector still shows.
        if ((dirtyFlags2 & 0x2000L) != 0) {
            loggedInValue = ViewDataBinding.safeUnbox(loggedIn);
            if ((dirtyFlags & 0x120L) != 0) {
                if (loggedInValue) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        int topPadding;
        boolean nicknameVisible;
        boolean hideVipTip;
        boolean loginTypeVisible;
        boolean clickReadVisible;
        // 0x4412800 combines the branch bits for dianDu true, loginFlag true, not TV and not vip.
        // Together with bit 0x10 of the second word (vip), it decides whether any config field
        // below is needed. If none is set, all results default to false or 0.
        if ((0x4412800L & dirtyFlags) == 0 && (dirtyFlags2 & 0x10L) == 0) {
            hideVipTip = false;
            topPadding = 0;
            loginTypeVisible = false;
            clickReadVisible = false;
            nicknameVisible = false;
        } else {
            // The config is fetched again here because this block can run on a pass where the
            // 0x128 section did not read it.
            if (viewModel != null) {
                mineUiConfig = viewModel.getMineUiConfig();
            }
            // Runs for a non-vip user (0x800) or a vip user (0x10 of the second word). When the
            // config is null, the boxed value read earlier is used instead.
            if ((dirtyFlags & 0x800L) != 0 || (dirtyFlags2 & 0x10L) != 0) {
                vipInfoVisible = ViewDataBinding.safeUnbox(mineUiConfig != null ? mineUiConfig.isVipInfoVisible() : vipInfoVisibleBoxed);
                if ((dirtyFlags & 0x108L) != 0) {
                    dirtyFlags2 |= vipInfoVisible ? 256L : 128L;
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    // Example: a non-vip user with vip info hidden in the config hides the tip;
                    // with vip info visible, the tip shows.
                    hideVipTip = !vipInfoVisible;
                } else {
                    hideVipTip = false;
                }
            } else {
                hideVipTip = false;
            }
            // The padding comes from the config only on non-TV devices. Without a config it is 0.
            topPadding = (dirtyFlags & 0x2000L) != 0 && mineUiConfig != null ? mineUiConfig.getTopPadding() : 0;
            // Each of these three reads runs only when the matching branch bit was set earlier:
            // loginFlag true for the login type and nickname, dianDu true for click-read.
            if ((dirtyFlags & 0x400000L) != 0) {
                loginTypeVisible = ViewDataBinding.safeUnbox(mineUiConfig != null ? mineUiConfig.isLoginTypeVisible() : null);
            } else {
                loginTypeVisible = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                clickReadVisible = ViewDataBinding.safeUnbox(mineUiConfig != null ? mineUiConfig.isClickReadVisible() : null);
            } else {
                clickReadVisible = false;
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                nicknameVisible = ViewDataBinding.safeUnbox(mineUiConfig != null ? mineUiConfig.isNicknameVisible() : null);
            } else {
                nicknameVisible = false;
            }
        }
        // Replaces an empty nickname with the placeholder resource string. Outside mask 0x10a the
        // text is null, but it is never written then.
        if ((dirtyFlags & 0x10aL) != 0) {
            if (nicknameEmpty) {
                nickname = tvNickname.getResources().getString(R.string.user_string_nickname_none);
            }
        } else {
            nickname = null;
        }
        boolean pairedEntryHidden;
        float lowerEntryMargin;
        int pairedEntryVisibility;
        if ((dirtyFlags & 0x108L) != 0) {
            // the paired entry only shows when both the grade selector and the upper entry show
            boolean pairedEntryVisible;
            if (gradeSelectVisible) {
                pairedEntryVisible = upperEntryVisible;
            } else {
                pairedEntryVisible = false;
            }
            // After this, upperEntryVisible means upper entry or grade selector. Only the
            // lower-entry margin uses the widened value; the upper entry's own visibility was
            // fixed earlier from the config alone.
            if (gradeSelectVisible) {
                upperEntryVisible = true;
            }
            if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags2 |= pairedEntryVisible ? 268435456L : 134217728L;
            }
            if ((dirtyFlags & 0x108L) != 0) {
                dirtyFlags |= upperEntryVisible ? 1152921504606846976L : 576460752303423488L;
            }
            pairedEntryHidden = !pairedEntryVisible;
            pairedEntryVisibility = pairedEntryVisible ? View.VISIBLE : View.GONE;
            // Example: grade selector visible and upper entry hidden gives a hidden paired entry,
            // but the lower entry still gets the qb_px_16 margin.
            if (upperEntryVisible) {
                lowerEntryMargin = tvSetting.getResources().getDimension(R.dimen.qb_px_16);
            } else {
                lowerEntryMargin = tvSetting.getResources().getDimension(R.dimen.qb_px_0);
            }
            if ((dirtyFlags & 0x108L) != 0) {
                if (pairedEntryHidden) {
                    dirtyFlags2 |= 0x10000L;
                } else {
                    dirtyFlags2 |= 0x8000L;
                }
            }
        } else {
            lowerEntryMargin = 0.0F;
            pairedEntryHidden = false;
            pairedEntryVisibility = 0;
        }
        int vipTipVisibility;
        int clickReadVisibility;
        int vipGroupVisibility;
        // Combines user state with config results. A vip user always hides the tip, click-read
        // needs dianDu, and the vip group needs vip. Example: a vip user whose config shows
        // click-read but whose dianDu is false sees no click-read entry.
        if ((dirtyFlags & 0x10aL) != 0) {
            if (vip) {
                hideVipTip = true;
            }
            if (!dianDuValue) {
                clickReadVisible = false;
            }
            if (!vip) {
                vipInfoVisible = false;
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                dirtyFlags2 |= !hideVipTip ? 2097152L : 4194304L;
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                dirtyFlags |= clickReadVisible ? 68719476736L : 34359738368L;
            }
            if ((dirtyFlags & 0x10aL) != 0) {
                dirtyFlags |= vipInfoVisible ? 268435456L : 134217728L;
            }
            vipTipVisibility = hideVipTip ? View.GONE : View.VISIBLE;
            clickReadVisibility = clickReadVisible ? View.VISIBLE : View.GONE;
            vipGroupVisibility = vipInfoVisible ? View.VISIBLE : View.GONE;
        } else {
            vipGroupVisibility = 0;
            clickReadVisibility = 0;
            vipTipVisibility = 0;
        }
        float paddingTop;
        // On a TV the top padding is always 0. Elsewhere it is the config's top padding, converted
        // to float.
        if ((dirtyFlags & 0x108L) != 0) {
            paddingTop = !clContent.getResources().getBoolean(R.bool.is_tv) ? topPadding : 0.0F;
        } else {
            paddingTop = 0.0F;
        }
        int nicknameVisibility;
        int loginTypeVisibility;
        // The nickname and login-type icon show only while logged in, whatever the config says.
        if ((dirtyFlags & 0x109L) != 0) {
            if (!loginFlag) {
                nicknameVisible = false;
            }
            if (!loginFlag) {
                loginTypeVisible = false;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                dirtyFlags2 |= nicknameVisible ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x109L) != 0) {
                dirtyFlags2 |= loginTypeVisible ? 64L : 32L;
            }
            // INVISIBLE, unlike GONE, keeps the nickname's space in the layout when it is hidden.
            nicknameVisibility = nicknameVisible ? View.VISIBLE : View.INVISIBLE;
            loginTypeVisibility = !loginTypeVisible ? View.GONE : View.VISIBLE;
        } else {
            nicknameVisibility = 0;
            loginTypeVisibility = 0;
        }
        int gradeSelectVisibility;
        // The grade selector shows if the config enables it or the user is logged in. Example:
        // config off and loggedIn true leaves it visible.
        if ((dirtyFlags & 0x128L) != 0) {
            if (gradeSelectVisible) {
                loggedInValue = true;
            }
            if ((dirtyFlags & 0x128L) != 0) {
                dirtyFlags2 |= loggedInValue ? 16777216L : 8388608L;
            }
            gradeSelectVisibility = loggedInValue ? View.VISIBLE : View.GONE;
        } else {
            gradeSelectVisibility = 0;
        }
        boolean singleEntryVisible;
        // The single-entry flag is read only when the paired entry is hidden (bit 0x10000 of the
        // second word), and is otherwise false.
        if ((dirtyFlags2 & 0x10000L) != 0) {
            singleEntryVisible = ViewDataBinding.safeUnbox(mineUiConfig != null ? mineUiConfig.isSingleEntryVisible() : null);
        } else {
            singleEntryVisible = false;
        }
        int singleEntryVisibility;
        // Forcing the single entry off whenever the paired entry shows means the two are never
        // visible together.
        if ((dirtyFlags & 0x108L) != 0) {
            if (!pairedEntryHidden) {
                singleEntryVisible = false;
            }
            if ((dirtyFlags & 0x108L) != 0 && !singleEntryVisible) {
                dirtyFlags |= 0x8000000000000000L;
            }
            singleEntryVisibility = singleEntryVisible ? View.VISIBLE : View.GONE;
        } else {
            singleEntryVisibility = 0;
        }
        // Runs only on a full invalidation. It sets up the static drawables, the fixed login text
        // and the click listeners, which never change between passes.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.clContent, false);
            ImageBindings.loadDrawableWithTag(this.ivVipMark, AppCompatResources.getDrawable(this.ivVipMark.getContext(), R.drawable.user_ico_mark_vip), null);
            this.llBuyRecord.setOnClickListener(clickListener6);
            this.llCollections.setOnClickListener(clickListener8);
            this.llExchange.setOnClickListener(clickListener5);
            this.llPurchasedCourse.setOnClickListener(clickListener7);
            this.llVip.setOnClickListener(clickListener4);
            ImageBindings.loadDrawableWithTag(this.ivVip, AppCompatResources.getDrawable(this.ivVip.getContext(), R.drawable.user_ico_vip), null);
            ImageBindings.loadDrawableWithTag(this.ivExchange, AppCompatResources.getDrawable(this.ivExchange.getContext(), R.drawable.user_ico_duihuan), null);
            ImageBindings.loadDrawableWithTag(this.ivCourse, AppCompatResources.getDrawable(this.ivCourse.getContext(), R.drawable.user_ico_kecheng), null);
            ImageBindings.loadDrawableWithTag(this.ivPurchasedCourse, AppCompatResources.getDrawable(this.ivPurchasedCourse.getContext(), R.drawable.user_ico_ygkc), null);
            ImageBindings.loadDrawableWithTag(this.ivCollect, AppCompatResources.getDrawable(this.ivCollect.getContext(), R.drawable.user_ico_wdsc), null);
            this.tvClickRead.setOnClickListener(clickListener11);
            this.tvEye.setOnClickListener(clickListener14);
            this.tvFeedback.setOnClickListener(clickListener17);
            this.tvGradeSelect.setOnClickListener(clickListener13);
            this.tvGzh.setOnClickListener(clickListener16);
            this.tvLogin.setOnClickListener(clickListener2);
            TextViewBindingAdapter.setText(this.tvLogin, "\u7acb\u5373\u767b\u5f55");
            this.tvMoreHistory.setOnClickListener(clickListener12);
            this.tvPhotoQuestion.setOnClickListener(clickListener10);
            this.tvPractice.setOnClickListener(clickListener9);
            this.tvPrivacy.setOnClickListener(clickListener18);
            this.tvPrivacy2.setOnClickListener(clickListener19);
            this.tvSetting.setOnClickListener(clickListener15);
            this.tvUpgradeNotice.setOnClickListener(clickListener3);
            ImageBindings.loadBackground(this.profileBackground, AppCompatResources.getDrawable(this.profileBackground.getContext(), R.drawable.user_profile_bg));
            this.profileBackground.setOnClickListener(clickListener1);
        }
        // Applies everything derived from the config under the same mask that computed it, so no
        // default placeholder reaches a view.
        if ((dirtyFlags & 0x108L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.clContent, paddingTop);
            this.llBuyRecord.setVisibility(courseVisibility);
            LayoutMarginBindings.applyMargins(this.llCollections, null, null, collectLayoutMargin, null, null, null);
            this.llExchange.setVisibility(exchangeVisibility);
            this.llPurchasedCourse.setVisibility(purchasedCourseVisibility);
            this.llVip.setVisibility(vipLayoutVisibility);
            this.tvTitle.setVisibility(vipInfoVisibility);
            LayoutMarginBindings.applyMargins(this.ivCollect, null, null, collectIconMargin, null, null, null);
            this.tvIcpTitle.setVisibility(icpVisibility);
            TextViewBindingAdapter.setText(this.tvExchange, exchangeText);
            this.tvEye.setVisibility(upperEntryVisibility);
            LayoutMarginBindings.applyMargins(this.tvEye, upperEntryMargin, null, null, null, null, null);
            this.tvFeedback.setVisibility(middleEntryVisibility);
            this.tvGzh.setVisibility(optionalEntryVisibility);
            TextViewBindingAdapter.setText(this.tvIcp, icpText);
            this.tvIcp.setVisibility(icpVisibility);
            this.tvSubTitle.setVisibility(lowerEntryVisibility);
            this.tvPhotoQuestion.setVisibility(featureEntryVisibility);
            this.tvPractice.setVisibility(extraEntryVisibility);
            this.tvPrivacy.setVisibility(singleEntryVisibility);
            this.tvPrivacy2.setVisibility(pairedEntryVisibility);
            this.tvSetting.setVisibility(lowerEntryVisibility);
            LayoutMarginBindings.applyMargins(this.tvSetting, lowerEntryMargin, null, null, null, null, null);
            this.tvTitle2.setVisibility(extraEntryVisibility);
            this.vipInfoBackground.setVisibility(vipInfoVisibility);
        }
        // User-info writes. The avatar loads from userIcon, which is null when there is no user.
        if ((dirtyFlags & 0x10aL) != 0) {
            ImageBindings.loadUrl(this.ivAvatar, userIcon, false);
            this.tvVipTip.setVisibility(vipTipVisibility);
            this.groupVip.setVisibility(vipGroupVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivLoginType, loginTypeDrawable);
            TextViewBindingAdapter.setText(this.tvUsername, username);
            this.tvClickRead.setVisibility(clickReadVisibility);
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
            TextViewBindingAdapter.setText(this.tvPhone, phone);
            this.tvPhone.setVisibility(phoneVisibility);
            this.tvUpgradeNotice.setVisibility(upgradeNoticeVisibility);
            TextViewBindingAdapter.setText(this.tvVipEndTime, vipEndTimeText);
        }
        // Login-state writes. tvLogin and groupLogin share one visibility value, so they always
        // show or hide together.
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.tvVipTip, vipTipText);
            this.ivLoginType.setVisibility(loginTypeVisibility);
            this.groupLogin.setVisibility(loginButtonVisibility);
            this.groupLoggedIn.setVisibility(loggedInGroupVisibility);
            this.tvLogin.setVisibility(loginButtonVisibility);
            this.tvNickname.setVisibility(nicknameVisibility);
        }
        // History writes, driven only by the size of the play-record list.
        if ((dirtyFlags & 0x10cL) != 0) {
            this.groupHistory.setVisibility(historyGroupVisibility);
            this.tvMoreHistory.setVisibility(moreHistoryVisibility);
        }
        // The text and the visibility of the grade selector use different masks, because the text
        // depends on loggedIn alone and the visibility also depends on the config.
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.tvGradeSelect, gradeSelectTextValue);
        }
        if ((dirtyFlags & 0x128L) != 0) {
            this.tvGradeSelect.setVisibility(gradeSelectVisibility);
        }
    }

    // callback impls: every click goes to either the login or the user listener
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each listener was built with. 13 grade select, 16 optional entry,
        // 18 single entry and 19 paired entry go to the user listener. All other ids, such as 1
        // profile background and 2 login button, go to the login listener.
        switch(sourceId) {
            case 13:
            case 16:
            case 18:
            case 19: {
                // The listener is read into a local at click time, so a setter called later
                // affects the next click. A null listener makes the click do nothing.
                View.OnClickListener onUserClick = mOnUserClick;
                if (onUserClick != null) {
                    onUserClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 17: {
                // Ids 1 to 12, 14, 15 and 17 cover the profile background, login button, upgrade
                // notice, the five shortcut layouts and the remaining text entries. All of them
                // call the login listener, if one is set.
                View.OnClickListener onLoginClick = mOnLoginClick;
                if (onLoginClick != null) {
                    onLoginClick.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
