/*
 * Binds a VIP payment screen's views to a VipPayViewModel's three LiveData values (page info, user
 * info, the WechatInfo record) and to six plain variables (checked, enabled, onClick, setMeal,
 * vip, trial). Each setter or LiveData change ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits, computes only the values whose inputs changed,
 * and updates only the matching views. Eight click listeners all send their clicks through
 * _internalCallbackOnItemClick to whatever onClick listener is current.
 */
package com.velrevex.mod.pay.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.bean.VipPageInfo;
import com.velrevex.common.bean.WechatInfo;
import com.velrevex.mod.pay.R;
import com.velrevex.mod.pay.ui.vip.VipPayViewModel;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.LayoutMarginBindings;
import com.velrevex.common.BR;
import app.ui.listener.ItemClickListener;

/**
 * Implementing ItemClickListener.ClickCallback lets the eight listeners built in the constructor
 * call back into this object with their own source id.
 */
public class PayActivityVipBindingImpl extends PayActivityVipBinding implements ItemClickListener.ClickCallback {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives a binding-array slot (20–24) to views that have ids but no binding expressions, so
     * mapBindings still finds them and the superclass can hold them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 20–24 come after the views that have expressions, which take slots 0–19, so the
        // array needs 25 entries, matching the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_head, 20);
        sViewsWithIds.put(R.id.view_video, 21);
        sViewsWithIds.put(R.id.view_line, 22);
        sViewsWithIds.put(R.id.rv_set_meal, 23);
        sViewsWithIds.put(R.id.cb_agree, 24);
    }
    /**
     * Bits 0x1–0x400 mark which inputs changed since the last pass: 0x1 page LiveData, 0x2 user
     * LiveData, 0x4 Wechat LiveData, 0x8 viewModel, 0x10 checked, 0x20 enabled, 0x40 onClick, 0x80
     * setMeal, 0x100 vip, 0x200 trial, 0x400 everything. It starts at -1 (all bits set), but the
     * constructor's invalidateAll replaces that with 0x400 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.constraintlayout.widget.Group loginGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group tvGroup;
    /**
     * Created once in the constructor and attached to views in executeBindings. Each one carries a
     * fixed source id, 1 to 8.
     */
    @Nullable
    public final android.view.View.OnClickListener mClickListener2;
    @Nullable
    public final android.view.View.OnClickListener mClickListener1;
    @Nullable
    public final android.view.View.OnClickListener mClickListener8;
    @Nullable
    public final android.view.View.OnClickListener mClickListener7;
    @Nullable
    public final android.view.View.OnClickListener mClickListener6;
    @Nullable
    public final android.view.View.OnClickListener mClickListener5;
    @Nullable
    public final android.view.View.OnClickListener mClickListener4;
    @Nullable
    public final android.view.View.OnClickListener mClickListener3;

    /**
     * Collects the 25 views from the inflated root into an array, using sViewsWithIds for the
     * views without expressions, then hands that array to the main constructor.
     */
    public PayActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The array positions used here must agree with sViewsWithIds and with the layout. A wrong
     * index gives a ClassCastException or the wrong view.
     */
    public PayActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-field slots. It matches the LiveData slots 0, 1 and 2
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.velrevex.mod.pay.widget.ImageBanner) bindings[15]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[6]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[7]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (com.gcssloop.widget.RCImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[22]
            , (com.bralerex.lib.playercore.widget.VideoView) bindings[21]
            );
        // Focusable views get a tag read from a string resource (focus_no_scale or focus_scale).
        // Code that reads view tags can use it to choose focus behaviour per view.
        this.imageBanner.setTag(imageBanner.getResources().getString(R.string.focus_no_scale
                    ));
        this.tvPromotion.setTag(tvPromotion.getResources().getString(R.string.focus_scale
                    ));
        this.tvService.setTag(tvService.getResources().getString(R.string.focus_scale
                    ));
        this.tvRights.setTag(tvRights.getResources().getString(R.string.focus_scale
                    ));
        // Views bound only through expressions have their tags cleared to null, so the layout's
        // tags are not left behind on them.
        this.tvVoice.setTag(null);
        this.groupProtocol.setTag(null);
        this.vipIcon.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivPlay.setTag(null);
        this.ivVoice.setTag(null);
        this.clVideo.setTag(clVideo.getResources().getString(R.string.focus_no_scale
                    ));
        // root, loginGroup and tvGroup are held as fields of this class rather than passed to the
        // superclass, so they are taken from the binding array here.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loginGroup = (androidx.constraintlayout.widget.Group) bindings[1];
        this.loginGroup.setTag(null);
        this.tvGroup = (androidx.constraintlayout.widget.Group) bindings[11];
        this.tvGroup.setTag(null);
        this.tvVipTime.setTag(null);
        this.tvAccount.setTag(null);
        this.tvNotice.setTag(null);
        this.tvProtocol.setTag(null);
        this.tvAgree.setTag(null);
        this.viewVoice.setTag(null);
        // Registers this binding on the root view so the root can later be mapped back to this
        // binding.
        setRootTag(root);
        // listeners
        mClickListener2 = new ItemClickListener(this, 2);
        // Each id passed here is the sourceId that _internalCallbackOnItemClick later receives.
        // Ids 1–8 go to tvRights, tvPromotion, tvService, clVideo, viewVoice, tvAgree,
        // tvProtocol and tvNotice.
        mClickListener1 = new ItemClickListener(this, 1);
        mClickListener8 = new ItemClickListener(this, 8);
        mClickListener7 = new ItemClickListener(this, 7);
        mClickListener6 = new ItemClickListener(this, 6);
        mClickListener5 = new ItemClickListener(this, 5);
        mClickListener4 = new ItemClickListener(this, 4);
        mClickListener3 = new ItemClickListener(this, 3);
        // Sets the 0x400 bit so the first pass computes every value and attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x400 rather than ORing it, because every mask in executeBindings includes 0x400, so
     * this one bit alone forces every group to recompute.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps a flag update from being lost if it races with executeBindings, which
        // reads and clears the flags under the same lock.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings to run later rather than running it at once, so several
        // changes in a row are merged into one pass.
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still waiting for executeBindings, including the 0x400 set by
     * invalidateAll.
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
     * Maps each BR id to its typed setter. A value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.pay.ui.vip.VipPayViewModel) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.setMeal == variableId) {
            setMealInfo((com.velrevex.common.bean.VipPageInfo.SetMeal) variable);
        }
        else if (BR.vip == variableId) {
            setVip((java.lang.Boolean) variable);
        }
        else if (BR.trial == variableId) {
            setTrial((java.lang.Boolean) variable);
        }
        else {
            // Returns false for ids this layout does not declare, so the caller knows the variable
            // was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All the setters share one pattern: store the value, OR in their own bit under the lock,
     * notify observers, then request a rebind.
     */
    @Override
    public void setViewModel(@Nullable com.velrevex.mod.pay.ui.vip.VipPayViewModel ViewModel) {
        // The field is written outside the lock. executeBindings copies the fields into locals
        // only after it has taken the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that the variable changed, then requests a rebind so
        // executeBindings can use the new value.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setVip(@Nullable java.lang.Boolean Vip) {
        this.mVip = Vip;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.vip);
        super.requestRebind();
    }
    @Override
    public void setMealInfo(@Nullable com.velrevex.common.bean.VipPageInfo.SetMeal MealInfo) {
        this.mMealInfo = MealInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.setMeal);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    /**
     * The 0x40 bit set here drives no view update, because mOnClick is read fresh in
     * _internalCallbackOnItemClick each time a view is clicked.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setTrial(@Nullable java.lang.Boolean Trial) {
        this.mTrial = Trial;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.trial);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot the LiveData was registered under in executeBindings (0 page, 1
     * user, 2 Wechat). Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change needs a rebind. Returning false
        // drops the event.
        switch (localFieldId) {
            case 0 :
                return onChangeVipPageInfo((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.VipPageInfo>) object, fieldId);
            case 1 :
                return onChangeUserInfo((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo>) object, fieldId);
            case 2 :
                return onChangeWechatInfo((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.WechatInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR.all) marks bit 0x1. Other field ids return false and trigger
     * no rebind.
     */
    public final boolean onChangeVipPageInfo(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.VipPageInfo> VipPageInfo, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfo(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo> UserInfo, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWechatInfo(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.WechatInfo> WechatInfo, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in dependency order. It takes the bits, reads the LiveData, turns each condition into a
     * value and into a high "branch" bit (0x800 and above) in the local flags, and only then
     * writes the views. Later steps test these branch bits, such as 0x40000000 for Wechat bound or
     * 0x400000 for user VIP, to decide whether to read dependent fields.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the variables once into locals, so a setter that runs during the pass cannot
        // change a value between its computation and its view write.
        VipPayViewModel viewModel = mViewModel;
        Boolean checked = mChecked;
        Boolean enabled = mEnabled;
        VipPageInfo.SetMeal mealInfo = mMealInfo;
        Boolean vip = mVip;
        Boolean trial = mTrial;
        boolean userVip;
        Drawable rootBackground;
        int tvPromotionVisibility;
        String activityImg;
        boolean wechatBind;
        int loginGroupVisibility;
        String userIcon;
        LiveData userInfoLiveData;
        UserInfo userInfo;

        // 0x40f covers viewModel, the three LiveData bits and 0x400. If none is set, the LiveData
        // are not touched and their results take the defaults in the else branch.
        if ((dirtyFlags & 0x40fL) != 0L) {
            // The page group needs 0x409: the page LiveData, the viewModel or a full rebind.
            long pageFlags = dirtyFlags & 0x409L;
            if (pageFlags != 0L) {
                LiveData vipPageLiveData;
                if (viewModel != null) {
                    vipPageLiveData = viewModel.getVipPageLiveData();
                } else {
                    vipPageLiveData = null;
                }
                // Moves the slot-0 observer to the current LiveData, or removes it when null, so
                // later changes reach onFieldChange with id 0.
                updateLiveDataRegistration(0, vipPageLiveData);
                VipPageInfo vipPageInfo;
                if (vipPageLiveData != null) {
                    vipPageInfo = (VipPageInfo) vipPageLiveData.getValue();
                } else {
                    vipPageInfo = null;
                }
                VipPageInfo.PromotionAccess promotionAccess;
                if (vipPageInfo != null) {
                    promotionAccess = vipPageInfo.getPromotionAccess();
                } else {
                    promotionAccess = null;
                }
                String detailImg;
                if (promotionAccess != null) {
                    detailImg = promotionAccess.getDetailImg();
                    activityImg = promotionAccess.getActivityImg();
                } else {
                    activityImg = null;
                    detailImg = null;
                }
                boolean detailImgEmpty = TextUtils.isEmpty(detailImg);
                boolean activityImgEmpty = TextUtils.isEmpty(activityImg);
                // These branch bits only record which way a condition went. Of the two pairs set
                // here, nothing later reads the page-info bits.
                if (pageFlags != 0L) {
                    dirtyFlags |= detailImgEmpty ? 0x1000000000000L : 0x800000000000L;
                }
                if ((dirtyFlags & 0x409L) != 0L) {
                    dirtyFlags |= activityImgEmpty ? 0x10000000000L : 0x8000000000L;
                }
                // tvPromotion shows only when the promotion has a non-empty detail image. A null
                // viewModel, page or promotion counts as empty, so the button is GONE.
                tvPromotionVisibility = detailImgEmpty ? View.GONE : View.VISIBLE;
                // With no activity image, the root gets the pay_img_bg drawable. Otherwise its
                // background is null and activityImg is loaded onto the root instead.
                if (activityImgEmpty) {
                    rootBackground = AppCompatResources.getDrawable(root.getContext(), R.drawable.pay_img_bg);
                } else {
                    rootBackground = null;
                }
            } else {
                activityImg = null;
                tvPromotionVisibility = 0;
                rootBackground = null;
            }
            // The user group needs 0x40a: user LiveData, viewModel or a full rebind. Missing user
            // info means logged out and not VIP.
            long userFlags = dirtyFlags & 0x40aL;
            if (userFlags != 0L) {
                if (viewModel != null) {
                    userInfoLiveData = viewModel.getUserInfoLiveData();
                } else {
                    userInfoLiveData = null;
                }
                // Slot 1 is registered again at the later user-info block with the same LiveData.
                updateLiveDataRegistration(1, userInfoLiveData);
                if (userInfoLiveData != null) {
                    userInfo = (UserInfo) userInfoLiveData.getValue();
                } else {
                    userInfo = null;
                }
                boolean login;
                if (userInfo != null) {
                    login = userInfo.isLogin();
                    userVip = userInfo.isVip();
                    userIcon = userInfo.getIcon();
                } else {
                    login = false;
                    userVip = false;
                    userIcon = null;
                }
                if (userFlags != 0L) {
                    dirtyFlags |= login ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x40aL) != 0L) {
                    dirtyFlags |= userVip ? 0x400000L : 0x200000L;
                }
                // loginGroup shows only for a logged-in user.
                loginGroupVisibility = login ? View.VISIBLE : View.GONE;
            } else {
                userInfoLiveData = null;
                userInfo = null;
                loginGroupVisibility = 0;
                userVip = false;
                userIcon = null;
            }
            // 0x40e includes the user bit 0x2 as well as the Wechat bit 0x4, because the account
            // text chosen from wechatBind also depends on user fields.
            long wechatFlags = dirtyFlags & 0x40eL;
            if (wechatFlags != 0L) {
                LiveData wechatInfoLiveData;
                if (viewModel != null) {
                    wechatInfoLiveData = viewModel.getWechatInfoLiveData();
                } else {
                    wechatInfoLiveData = null;
                }
                updateLiveDataRegistration(2, wechatInfoLiveData);
                WechatInfo wechatInfo;
                if (wechatInfoLiveData != null) {
                    wechatInfo = (WechatInfo) wechatInfoLiveData.getValue();
                } else {
                    wechatInfo = null;
                }
                // A null WechatInfo counts as not bound, so the account text falls back to the
                // phone or name path.
                wechatBind = wechatInfo != null && wechatInfo.isBind();
                if (wechatFlags != 0L) {
                    dirtyFlags |= wechatBind ? 0x40000000L : 0x20000000L;
                }
            } else {
                wechatBind = false;
            }
        } else {
            // With none of these inputs dirty, the defaults are never written, because each view
            // write below uses a mask that would also have entered this block.
            userIcon = null;
            wechatBind = false;
            userInfo = null;
            activityImg = null;
            tvPromotionVisibility = 0;
            rootBackground = null;
            loginGroupVisibility = 0;
            userInfoLiveData = null;
            userVip = false;
        }
        // 0x400 is only set by invalidateAll, so these bindings run once per full rebind
        long tvFlags = dirtyFlags & 0x400L;
        if (tvFlags != 0L) {
            Resources resources = ivAvatar.getResources();
            int isTv = R.bool.is_tv;
            boolean coverImageIsTv = resources.getBoolean(isTv);
            boolean tvGroupIsTv = tvGroup.getResources().getBoolean(isTv);
            if (tvFlags != 0L) {
                dirtyFlags |= coverImageIsTv ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x400L) != 0L) {
                dirtyFlags |= tvGroupIsTv ? 0x400000000000L : 0x200000000000L;
            }
        }
        // When checked is true, tvVoice gets one of two fixed labels and ivVoice gets
        // common_ico_voice_open; when false, it gets the other label and common_ico_voice_close. A
        // null Boolean is unboxed as false.
        long voiceFlags = dirtyFlags & 0x410L;
        String voiceText;
        Drawable voiceDrawable;
        if (voiceFlags != 0L) {
            boolean voiceOn = ViewDataBinding.safeUnbox(checked);
            if (voiceFlags != 0L) {
                if (voiceOn) {
                    dirtyFlags |= 0x100000000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x80000000L | 0x200000000L;
                }
            }
            // Example: setChecked(true) sets 0x10, so the mask 0x410 is non-zero and voiceOn is
            // true. The first label and the open icon are then written at the 0x410 view step.
            voiceText = voiceOn ? "关闭声音" : "打开声音";
            voiceDrawable = AppCompatResources.getDrawable(ivVoice.getContext(),
                    voiceOn ? R.drawable.common_ico_voice_open : R.drawable.common_ico_voice_close);
        } else {
            voiceText = null;
            voiceDrawable = null;
        }
        // groupProtocol shows only when enabled is true. A null enabled hides it.
        long enabledFlags = dirtyFlags & 0x420L;
        int groupProtocolVisibility;
        if (enabledFlags != 0L) {
            boolean showVipGroup = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0L) {
                dirtyFlags |= showVipGroup ? 0x4000L : 0x2000L;
            }
            groupProtocolVisibility = showVipGroup ? View.VISIBLE : View.GONE;
        } else {
            groupProtocolVisibility = 0;
        }
        String giftImg;
        VipPageInfo.PromotionAccess.GiveGift giveGift;
        boolean hasGiveGift;
        // Gift data is read when the meal or trial changes (0x680), because the back-image
        // visibility depends on both the gift type and trial.
        if ((dirtyFlags & 0x680L) != 0L) {
            long mealFlags = dirtyFlags & 0x480L;
            // The gift image URL is only read when the meal itself changed (0x480). A trial-only
            // change leaves giftImg null, but vipIcon is only written under 0x480.
            giftImg = mealFlags != 0L && mealInfo != null ? mealInfo.getGiftImg() : null;
            if (mealInfo != null) {
                giveGift = mealInfo.getGiveGift();
            } else {
                giveGift = null;
            }
            // hasGiveGift gates both gift types. Bit 0x40000 allows the banner check and
            // 0x100000000000 allows the video check below.
            hasGiveGift = giveGift != null;
            if (mealFlags != 0L) {
                dirtyFlags |= hasGiveGift ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                dirtyFlags |= hasGiveGift ? 0x100000000000L : 0x80000000000L;
            }
        } else {
            giveGift = null;
            giftImg = null;
            hasGiveGift = false;
        }
        // tvService and tvRights are hidden for a VIP and shown otherwise. A null vip
        // counts as not VIP.
        long vipFlags = dirtyFlags & 0x500L;
        int vipButtonVisibility;
        if (vipFlags != 0L) {
            boolean isVip = ViewDataBinding.safeUnbox(vip);
            if (vipFlags != 0L) {
                dirtyFlags |= isVip ? 0x4000000L : 0x2000000L;
            }
            vipButtonVisibility = isVip ? View.GONE : View.VISIBLE;
        } else {
            vipButtonVisibility = 0;
        }
        // ivVoice is hidden while trial is true.
        long trialFlags = dirtyFlags & 0x600L;
        int ivVoiceVisibility;
        if (trialFlags != 0L) {
            boolean isTrial = ViewDataBinding.safeUnbox(trial);
            if (trialFlags != 0L) {
                dirtyFlags |= isTrial ? 0x40000000000L : 0x20000000000L;
            }
            ivVoiceVisibility = isTrial ? View.GONE : View.VISIBLE;
        } else {
            ivVoiceVisibility = 0;
        }
        String nickname;
        String vipText;
        boolean bindPhone;
        // The mask joins three branch bits set above: Wechat bound (0x40000000) needs the
        // nickname, Wechat not bound (0x20000000) needs phone or name, and user VIP (0x400000)
        // needs the end time. User info is read again only if one of them is set.
        if ((dirtyFlags & 0x60400000L) != 0L) {
            if (viewModel != null) {
                userInfoLiveData = viewModel.getUserInfoLiveData();
            }
            // If viewModel is null this pass, userInfoLiveData keeps whatever the user group
            // assigned, possibly null. Registering null removes the slot-1 observer.
            updateLiveDataRegistration(1, userInfoLiveData);
            if (userInfoLiveData != null) {
                userInfo = (UserInfo) userInfoLiveData.getValue();
            }
            // The nickname is read only when the Wechat account is bound, since only that branch
            // displays it.
            if ((dirtyFlags & 0x40000000L) != 0L && userInfo != null) {
                nickname = userInfo.getNickname();
            } else {
                nickname = null;
            }
            // Only for a VIP: the end time is put into the pay_string_vip_pay_end_time format. A
            // null end time still goes through String.format.
            if ((dirtyFlags & 0x400000L) != 0L) {
                String formatEndTime;
                if (userInfo != null) {
                    formatEndTime = userInfo.getFormatEndTime();
                } else {
                    formatEndTime = null;
                }
                vipText = String.format(tvVipTime.getResources().getString(R.string.pay_string_vip_pay_end_time), formatEndTime);
            } else {
                vipText = null;
            }
            // When Wechat is not bound, whether a phone is bound decides between bit 0x4000000000
            // (use the phone) and bit 0x2000000000 (use the name).
            long bindPhoneFlags = dirtyFlags & 0x20000000L;
            if (bindPhoneFlags != 0L) {
                bindPhone = userInfo != null && userInfo.isBindPhone();
                if (bindPhoneFlags != 0L) {
                    dirtyFlags |= bindPhone ? 0x4000000000L : 0x2000000000L;
                }
            } else {
                bindPhone = false;
            }
        } else {
            vipText = null;
            bindPhone = false;
            nickname = null;
        }
        // Each gift type is read only when its gate bit was set above, so a null or absent gift
        // never reaches isBannerType or isVideoType.
        boolean bannerType = (dirtyFlags & 0x40000L) != 0L && giveGift != null && giveGift.isBannerType();
        boolean videoType = (dirtyFlags & 0x100000000000L) != 0L && giveGift != null && giveGift.isVideoType();
        // imageBanner shows only when the meal has a banner-type gift. A meal with no gift or a
        // non-banner gift hides it.
        long bannerFlags = dirtyFlags & 0x480L;
        int bannerVisibility;
        if (bannerFlags != 0L) {
            if (!hasGiveGift) {
                bannerType = false;
            }
            if (bannerFlags != 0L) {
                dirtyFlags |= bannerType ? 0x1000000000L : 0x800000000L;
            }
            bannerVisibility = bannerType ? View.VISIBLE : View.GONE;
        } else {
            bannerVisibility = 0;
        }
        // A non-VIP user's tvVipTime becomes the fixed pay_string_vip_pay_no_vip string. A VIP
        // keeps the end-time text built above.
        if ((dirtyFlags & 0x40aL) != 0L) {
            if (!userVip) {
                vipText = tvVipTime.getResources().getString(R.string.pay_string_vip_pay_no_vip);
            }
        } else {
            vipText = null;
        }
        int videoVisibility;
        // Example: a meal whose gift is video-type with trial false gives videoType true,
        // clVideo VISIBLE and ivPlay VISIBLE. The same meal with trial true keeps clVideo
        // VISIBLE but makes ivPlay GONE.
        if ((dirtyFlags & 0x680L) != 0L) {
            if (!hasGiveGift) {
                videoType = false;
            }
            if ((dirtyFlags & 0x480L) != 0L) {
                dirtyFlags |= videoType ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                dirtyFlags |= videoType ? 0x10000000L : 0x8000000L;
            }
            // The GONE choice only applies when the meal changed. Otherwise the value is VISIBLE,
            // but clVideo is only updated under 0x480 anyway.
            videoVisibility = (dirtyFlags & 0x480L) != 0L && !videoType ? View.GONE : View.VISIBLE;
        } else {
            videoVisibility = 0;
            videoType = false;
        }
        // Phone and name are each read only on the branch that set their bit, so at most one of
        // them is non-null.
        String phone = (dirtyFlags & 0x4000000000L) != 0L && userInfo != null ? userInfo.getPhone() : null;
        String name = (dirtyFlags & 0x2000000000L) != 0L && userInfo != null ? userInfo.getName() : null;
        boolean showVideo;
        // Bit 0x10000000 means the gift is video-type. Only then does trial decide whether the
        // back image shows.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            boolean trialForVideo = ViewDataBinding.safeUnbox(trial);
            if ((dirtyFlags & 0x600L) != 0L) {
                dirtyFlags |= trialForVideo ? 0x40000000000L : 0x20000000000L;
            }
            showVideo = !trialForVideo;
        } else {
            showVideo = false;
        }
        // ivPlay shows only for a video-type gift while trial is false.
        long videoFlags = dirtyFlags & 0x680L;
        int ivPlayVisibility;
        if (videoFlags != 0L) {
            if (!videoType) {
                showVideo = false;
            }
            if (videoFlags != 0L) {
                dirtyFlags |= showVideo ? 0x10000L : 0x8000L;
            }
            ivPlayVisibility = showVideo ? View.VISIBLE : View.GONE;
        } else {
            ivPlayVisibility = 0;
        }
        // without a bound phone the account name is shown instead
        if ((dirtyFlags & 0x20000000L) != 0L) {
            // Example: not bound to Wechat, no phone bound and name "A" gives phone "A". With a
            // phone bound, the phone value is kept.
            if (!bindPhone) {
                phone = name;
            }
        } else {
            phone = null;
        }
        // Account text exists only when viewModel, user info, Wechat info or a full rebind is
        // dirty. Otherwise tvAccount is not touched.
        long accountFlags = dirtyFlags & 0x40eL;
        // A bound Wechat account shows its nickname. Otherwise the phone, or the name that
        // replaced it above, is shown.
        String accountText = accountFlags != 0L ? (wechatBind ? nickname : phone) : null;

        // The view writes start here, each guarded by the same mask that computed its value, so
        // only views whose inputs changed are updated.
        if ((dirtyFlags & 0x480L) != 0L) {
            this.imageBanner.setVisibility(bannerVisibility);
            ImageBindings.loadUrlSecondary(this.vipIcon, giftImg, false);
            this.clVideo.setVisibility(videoVisibility);
        }
        // Listeners, the TV-based margin and tvGroup visibility are set only on a full rebind,
        // because they depend on nothing but resources and fixed listener objects.
        if ((dirtyFlags & 0x400L) != 0L) {
            this.tvPromotion.setOnClickListener(mClickListener2);
            this.tvService.setOnClickListener(mClickListener3);
            this.tvRights.setOnClickListener(mClickListener1);
            Resources resources = this.ivAvatar.getResources();
            int isTv = R.bool.is_tv;
            Resources dimenResources;
            int coverMargin;
            // On a TV configuration (R.bool.is_tv), ivAvatar gets qb_px_37 as its first margin
            // argument, and qb_px_98 otherwise.
            if (resources.getBoolean(isTv)) {
                dimenResources = this.ivAvatar.getResources();
                coverMargin = R.dimen.qb_px_37;
            } else {
                dimenResources = this.ivAvatar.getResources();
                coverMargin = R.dimen.qb_px_98;
            }
            // Only the first margin argument is given. The five nulls leave the other margins to
            // LayoutMarginBindings.
            LayoutMarginBindings.applyMargins(this.ivAvatar, dimenResources.getDimension(coverMargin), null, null, null, null, null);
            this.clVideo.setOnClickListener(mClickListener4);
            // tvGroup is hidden on TV configurations and shown otherwise.
            this.tvGroup.setVisibility(this.tvGroup.getResources().getBoolean(isTv) ? View.GONE : View.VISIBLE);
            this.tvNotice.setOnClickListener(mClickListener8);
            this.tvProtocol.setOnClickListener(mClickListener7);
            this.tvAgree.setOnClickListener(mClickListener6);
            this.viewVoice.setOnClickListener(mClickListener5);
        }
        // The root background and the activity image are applied together, so the root shows
        // either pay_img_bg or the activity image, never a stale mix.
        if ((dirtyFlags & 0x409L) != 0L) {
            this.tvPromotion.setVisibility(tvPromotionVisibility);
            ImageBindings.loadBackground(this.root, rootBackground);
            ImageBindings.loadUrlAlternate(this.root, activityImg, true);
        }
        // Both buttons share one visibility, so a VIP sees neither.
        if ((dirtyFlags & 0x500L) != 0L) {
            this.tvService.setVisibility(vipButtonVisibility);
            this.tvRights.setVisibility(vipButtonVisibility);
        }
        // ivVoice takes the voice icon here and its trial-based visibility at the 0x600 step,
        // so the two inputs update independently.
        if ((dirtyFlags & 0x410L) != 0L) {
            TextViewBindingAdapter.setText(this.tvVoice, voiceText);
            ImageBindings.loadDrawableWithTag(this.ivVoice, voiceDrawable, null);
        }
        // Driven only by the enabled variable.
        if ((dirtyFlags & 0x420L) != 0L) {
            this.groupProtocol.setVisibility(groupProtocolVisibility);
        }
        // The portrait, loginGroup and tvVipTime all come from user info and are refreshed
        // together.
        if ((dirtyFlags & 0x40aL) != 0L) {
            ImageBindings.loadPortrait(this.ivAvatar, userIcon);
            this.loginGroup.setVisibility(loginGroupVisibility);
            TextViewBindingAdapter.setText(this.tvVipTime, vipText);
        }
        // Back-image visibility depends on both the meal and trial, so it is refreshed when either
        // changes.
        if ((dirtyFlags & 0x680L) != 0L) {
            this.ivPlay.setVisibility(ivPlayVisibility);
        }
        // Driven only by trial.
        if ((dirtyFlags & 0x600L) != 0L) {
            this.ivVoice.setVisibility(ivVoiceVisibility);
        }
        // accountFlags was computed before the view writes, so this write agrees with the text
        // chosen above.
        if (accountFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvAccount, accountText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;



        // All eight source ids behave the same: the clicked view goes to the current mOnClick,
        // which tells the views apart by the view passed in. A null onClick makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);

                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);

                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);

                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);

                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);

                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);

                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);

                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);

                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
