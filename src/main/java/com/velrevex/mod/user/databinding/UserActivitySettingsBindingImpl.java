/*
 * Binds the settings screen layout to a SettingsViewModel, a title string and one shared click
 * listener, and keeps the views in step with the model's LiveData. Setters and LiveData callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, then refreshes only the view groups whose mask overlaps them. The model's
 * SettingUiConfig decides which rows are shown; the user, wechat, services and hide-eye LiveData
 * values fill the row texts, the code image and the eye icon; FilingNumbers and resource values
 * are read only on a full rebind. The included base layout receives the title and logo flag and is
 * run in the same pass, and every clickable view reports through onIndexClick to the single
 * onClick variable.
 */
package com.velrevex.mod.user.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrevex.common.bean.ServicesInfo;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.bean.WechatInfo;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.setting.SettingsViewModel;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;
import app.channel.FilingNumbers;
import app.mine.config.SettingUiConfig;
import app.util.AppUtil;
import com.velrevex.common.BR;
import app.ui.index.IndexClickListener;

/**
 * Keeps the views passed up to UserActivitySettingsBinding plus its own views without ids
 * (mboundViewN), and acts as the IndexClickCallback for all 17 click listeners it creates.
 */
public class UserActivitySettingsBindingImpl extends UserActivitySettingsBinding implements IndexClickListener.IndexClickCallback {

    /**
     * Describes the one include in this layout: the root at view index 0 hosts
     * user_layout_mine_base, whose binding lands at index 41 of the 45-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots (42 to 44), so mapBindings
     * can still hand them to the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 45 is the total number of view slots; the constructor reads indices 0 to 44 from the
        // array this produces.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // The arrays run in parallel: include tag name, slot index and layout resource for each
        // include under view 0.
        sIncludes.setIncludes(0, 
            new String[] {"user_layout_mine_base"},
            new int[] {41},
            new int[] {R.layout.user_layout_mine_base});
        sViewsWithIds = new android.util.SparseIntArray();
        // gl_top, v_feelback and tv_version_dot become the Guideline, View and TextView passed
        // last to the super constructor.
        sViewsWithIds.put(R.id.gl_top, 42);
        sViewsWithIds.put(R.id.v_feelback, 43);
        sViewsWithIds.put(R.id.tv_version_dot, 44);
    }
    /**
     * Pending-change bits, guarded by this: 0x1 user-info LiveData, 0x2 wechat-info LiveData, 0x4
     * services-info LiveData, 0x8 hide-eye LiveData, 0x10 included binding, 0x20 viewModel, 0x40
     * title, 0x80 onClick, 0x100 full rebind. It starts at -1 so every bit reads dirty until the
     * constructor's invalidateAll replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second word of pending bits; the code here only ever writes 0 to it, while
     * hasPendingBindings still counts a non-zero value as pending.
     */
    public long mDirtyFlags2 = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView12 and mboundView13 hold the nickname line and its action text, which the 0x121
     * step writes.
     */
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView15;
    /**
     * mboundView15 and mboundView16 hold the wechat line and its action text, which the 0x122 step
     * writes.
     */
    @NonNull
    public final android.widget.TextView mboundView16;
    /**
     * mboundView18 and mboundView19 hold the phone line and its action text, which are also
     * written by the 0x121 step.
     */
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * mboundView22 shows the formatted version name; mboundView24, 26 and 28 show the three filing
     * numbers. All four are set only on a full rebind.
     */
    @NonNull
    public final android.widget.TextView mboundView22;
    @NonNull
    public final android.widget.TextView mboundView24;
    @NonNull
    public final android.widget.TextView mboundView26;
    @NonNull
    public final android.widget.TextView mboundView28;
    /**
     * Arrow images beside the three filing-number rows; each is GONE when its resources report
     * is_tv and VISIBLE otherwise.
     */
    @NonNull
    public final android.widget.ImageView mboundView31;
    @NonNull
    public final android.widget.ImageView mboundView33;
    @NonNull
    public final android.widget.ImageView mboundView35;
    /**
     * Group whose visibility follows sectionVisibility, the same value given to sectionTitleText.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView4;
    // listeners
    @Nullable  public final android.view.View.OnClickListener clickListener14;
    /**
     * Each listener is built once in the constructor with this binding as callback and a fixed
     * index from 1 to 17, and is attached to its view only on a full rebind.
     */
    @Nullable  public final android.view.View.OnClickListener clickListener2;
    @Nullable  public final android.view.View.OnClickListener clickListener17;
    @Nullable  public final android.view.View.OnClickListener clickListener3;
    @Nullable  public final android.view.View.OnClickListener clickListener15;
    @Nullable  public final android.view.View.OnClickListener clickListener12;
    @Nullable  public final android.view.View.OnClickListener clickListener1;
    @Nullable  public final android.view.View.OnClickListener clickListener13;
    @Nullable  public final android.view.View.OnClickListener clickListener10;
    @Nullable  public final android.view.View.OnClickListener clickListener6;
    @Nullable  public final android.view.View.OnClickListener clickListener11;
    @Nullable  public final android.view.View.OnClickListener clickListener4;
    @Nullable  public final android.view.View.OnClickListener clickListener8;
    @Nullable  public final android.view.View.OnClickListener clickListener16;
    @Nullable  public final android.view.View.OnClickListener clickListener7;
    @Nullable  public final android.view.View.OnClickListener clickListener9;
    @Nullable  public final android.view.View.OnClickListener clickListener5;

    /**
     * Finds the layout's views under root using the include and id tables, then hands the
     * resulting 45-entry array to the other constructor.
     */
    public UserActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is indexed by view slot; the 5 passed to the base class is the number of
     * observable slots, matching cases 0 to 4 in onFieldChange.
     */
    public UserActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[32]
            , (com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding) bindings[41]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[43]
            );
        // Clearing the tags that mapBindings used to locate each view frees them; the views
        // reached only by index are cleared the same way below.
        this.appNameText.setTag(null);
        this.background.setTag(null);
        this.codeImage.setTag(null);
        this.wxCodeImage.setTag(null);
        this.hideSwitchView.setTag(null);
        this.thirdNumberView.setTag(null);
        this.firstNumberView.setTag(null);
        this.llLogout.setTag(null);
        this.nicknameView.setTag(null);
        this.phoneView.setTag(null);
        this.llPlayer.setTag(null);
        this.hideView.setTag(null);
        this.llSdkList.setTag(null);
        // Registers the included base-layout binding as a child of this one so it shares this
        // binding's lifecycle handling.
        setContainedBinding(this.includeMineBase);
        this.secondNumberView.setTag(null);
        this.llUserInfoList.setTag(null);
        this.llUserRecordManager.setTag(null);
        this.versionView.setTag(null);
        this.wechatView.setTag(null);
        this.llXtsz.setTag(null);
        // Views without ids are taken straight from their slot; the cast must match the view type
        // at that slot or construction fails with ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView31 = (android.widget.ImageView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (android.widget.ImageView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.settingsView.setTag(null);
        this.tvExit.setTag(null);
        this.sectionTitleText.setTag(null);
        this.codeTipText.setTag(null);
        this.wxCodeTitleText.setTag(null);
        this.codeTitleText.setTag(null);
        // Associates root with this binding so the binding can be looked up from its root view.
        setRootTag(root);
        // listeners
        this.clickListener14 = new IndexClickListener(this, 14);
        // Index numbers tie each listener to a view: executeBindings attaches, for example, index
        // 2 to nicknameView and index 14 to hideSwitchView, and onIndexClick receives that index
        // back.
        this.clickListener2 = new IndexClickListener(this, 2);
        this.clickListener17 = new IndexClickListener(this, 17);
        this.clickListener3 = new IndexClickListener(this, 3);
        this.clickListener15 = new IndexClickListener(this, 15);
        this.clickListener12 = new IndexClickListener(this, 12);
        this.clickListener1 = new IndexClickListener(this, 1);
        this.clickListener13 = new IndexClickListener(this, 13);
        this.clickListener10 = new IndexClickListener(this, 10);
        this.clickListener6 = new IndexClickListener(this, 6);
        this.clickListener11 = new IndexClickListener(this, 11);
        this.clickListener4 = new IndexClickListener(this, 4);
        this.clickListener8 = new IndexClickListener(this, 8);
        this.clickListener16 = new IndexClickListener(this, 16);
        this.clickListener7 = new IndexClickListener(this, 7);
        this.clickListener9 = new IndexClickListener(this, 9);
        this.clickListener5 = new IndexClickListener(this, 5);
        // Marks a full rebind so the first executeBindings runs every step, including attaching
        // listeners and reading the filing numbers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier bits are dropped safely because every mask
                // executeBindings tests contains 0x100, so this single bit refreshes everything.
                mDirtyFlags = 0x100L;
                mDirtyFlags2 = 0L;
        }
        // The include is invalidated as well, so its content is rebuilt fully in the same pass
        // through executeBindingsOn.
        includeMineBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        if (includeMineBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.user.ui.setting.SettingsViewModel) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            // An id not used by this layout returns false, so the caller can tell the variable was
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.mod.user.ui.setting.SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every model-reading mask (0x12f, 0x120, 0x121, 0x122, 0x124, 0x128),
            // so a new model refreshes all model-derived views and re-registers all four LiveData
            // slots.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x40 is tested only by the 0x140 step, so a title change touches nothing but
            // includeMineBase's title.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized(this) {
            // 0x80 matches no view step in executeBindings: the click listeners read onClick at
            // click time, so a new listener takes effect without reattaching anything.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so its own LiveData observations start and stop
        // with this screen.
        super.setLifecycleOwner(lifecycleOwner);
        includeMineBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the LiveData values registered in executeBindings and slot 4 is the
        // included binding; any other slot is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfoData((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelWechatInfoData((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.WechatInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelServicesInfoData((androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.ServicesInfo>) object, fieldId);
            case 3 :
                return onChangeViewModelHideEyeData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeIncludeMineBase((com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUserInfoData(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.UserInfo> ViewModelUserInfoData, int fieldId) {
        // Only a whole-object change (BR._all) marks slot 0 dirty with 0x1; any other field id
        // returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWechatInfoData(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.WechatInfo> ViewModelWechatInfoData, int fieldId) {
        // Same rule as the user-info slot, marking 0x2 for slot 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelServicesInfoData(androidx.lifecycle.MutableLiveData<com.velrevex.common.bean.ServicesInfo> ViewModelServicesInfoData, int fieldId) {
        // Same rule, marking 0x4 for slot 2, which only refreshes the wx code image.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHideEyeData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideEyeData, int fieldId) {
        // Same rule, marking 0x8 for slot 3, which only refreshes the hide-switch icon.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeMineBase(com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding IncludeMineBase, int fieldId) {
        // 0x10 is in none of the view masks; the included binding applies its own changes when
        // executeBindingsOn runs it at the end of each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, then all reads and view work happen
        // outside it; a setter that runs meanwhile adds bits to the fresh word and requests
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags2 = 0L;
        }
        // Variables are read once, after the snapshot, so the whole pass works from one model and
        // one title.
        SettingsViewModel model = viewModel;
        String title = mTitle;
        String codeImageUrl;
        boolean codeVisible;
        boolean extraNumbersVisible;
        int wxCodeVisibility;
        UserInfo userInfo;
        boolean bindPhone;
        boolean nicknameEmpty;
        WechatInfo wechatInfo;
        int codeVisibility;
        int firstNumberVisibility;
        int changeModeVisibility;
        String wechatActionText;
        boolean wechatBound;
        int wechatVisibility;
        String nicknameActionText;
        String nickname;
        String phoneActionText;
        Drawable hideDrawable;
        int extraNumbersVisibility;
        Boolean logoVisible;
        String wxCode;
        int hideVisibility;
        int phoneVisibility;
        int nicknameVisibility;
        int optionVisibility;
        int linksVisibility;
        int sectionVisibility;
        // 0x12f joins the four LiveData bits, the view-model bit and full rebind; title, onClick
        // and include changes skip every model read. Example: setTitle alone leaves 0x40, 0x40 &
        // 0x12f is 0, so the else branch fills defaults and only the title step below writes to a
        // view.
        if ((0x12fL & dirtyFlags) != 0L) {
            // Config-driven visibility is recomputed only when the model changed or on a full
            // rebind; a LiveData-only change takes the else branch, and those defaults are never
            // written because the 0x120 view step is skipped as well.
            long dirtyViewModel = dirtyFlags & 0x120L;
            if (dirtyViewModel != 0L) {
                SettingUiConfig config;
                // A null model gives a null image URL and a null config, which the steps below
                // treat as every row hidden.
                if (model != null) {
                    codeImageUrl = model.getCodeImageUrl();
                    config = model.getSettingUiConfig();
                } else {
                    codeImageUrl = null;
                    config = null;
                }
                Boolean codeFlag;
                Boolean wechatFlag;
                Boolean nicknameFlag;
                Boolean optionFlag;
                Boolean phoneFlag;
                Boolean firstNumberFlag;
                Boolean hideFlag;
                Boolean changeModeFlag;
                Boolean extraNumbersFlag;
                Boolean linksFlag;
                Boolean sectionFlag;
                Boolean wxCodeFlag;
                // logoVisible is kept as a Boolean because it is passed unchanged to the included
                // binding, where null stays possible.
                if (config != null) {
                    codeFlag = config.isCodeVisible();
                    wechatFlag = config.isWechatVisible();
                    nicknameFlag = config.isNicknameVisible();
                    optionFlag = config.isOptionVisible();
                    phoneFlag = config.isPhoneVisible();
                    logoVisible = config.isLogoVisible();
                    firstNumberFlag = config.isFirstNumberVisible();
                    hideFlag = config.isHideVisible();
                    changeModeFlag = config.isChangeModeVisible();
                    extraNumbersFlag = config.isExtraNumbersVisible();
                    linksFlag = config.isLinksVisible();
                    sectionFlag = config.isSectionVisible();
                    wxCodeFlag = config.isWxCodeVisible();
                } else {
                    wxCodeFlag = null;
                    codeFlag = null;
                    wechatFlag = null;
                    nicknameFlag = null;
                    optionFlag = null;
                    phoneFlag = null;
                    logoVisible = null;
                    firstNumberFlag = null;
                    hideFlag = null;
                    changeModeFlag = null;
                    extraNumbersFlag = null;
                    linksFlag = null;
                    sectionFlag = null;
                }
                // safeUnbox turns a null flag into false, so a missing model or config leaves
                // every config-driven row GONE rather than visible.
                codeVisible = ViewDataBinding.safeUnbox(codeFlag);
                boolean wechatVisible = ViewDataBinding.safeUnbox(wechatFlag);
                boolean nicknameVisible = ViewDataBinding.safeUnbox(nicknameFlag);
                boolean optionVisible = ViewDataBinding.safeUnbox(optionFlag);
                boolean phoneVisible = ViewDataBinding.safeUnbox(phoneFlag);
                boolean firstNumberVisible = ViewDataBinding.safeUnbox(firstNumberFlag);
                boolean hideVisible = ViewDataBinding.safeUnbox(hideFlag);
                boolean changeModeVisible = ViewDataBinding.safeUnbox(changeModeFlag);
                extraNumbersVisible = ViewDataBinding.safeUnbox(extraNumbersFlag);
                boolean linksVisible = ViewDataBinding.safeUnbox(linksFlag);
                boolean sectionVisible = ViewDataBinding.safeUnbox(sectionFlag);
                boolean wxCodeVisible = ViewDataBinding.safeUnbox(wxCodeFlag);
                if (dirtyViewModel != 0L) {
                    if (codeVisible) {
                        // These higher bits go only into the local copy, never back into
                        // mDirtyFlags; they record which branch was taken so later steps in this
                        // pass can test it, as 0x100000000000L does for the code tip.
                        dirtyFlags |= 0x100000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 0x8000000000000000L;
                    }
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= wechatVisible ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= nicknameVisible ? 281474976710656L : 140737488355328L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= optionVisible ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= phoneVisible ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= firstNumberVisible ? 1024L : 512L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= hideVisible ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= changeModeVisible ? 67108864L : 33554432L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= extraNumbersVisible ? 1152921504606846976L : 576460752303423488L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= linksVisible ? 1073741824L : 536870912L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= sectionVisible ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 0x120L) != 0L) {
                    dirtyFlags |= wxCodeVisible ? 17179869184L : 8589934592L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. Example: codeVisible false gives
                // codeVisibility 8, which hides both codeImage and codeTitleText.
                if (codeVisible) {
                    codeVisibility = 0;
                } else {
                    codeVisibility = 8;
                }
                if (wechatVisible) {
                    wechatVisibility = 0;
                } else {
                    wechatVisibility = 8;
                }
                if (nicknameVisible) {
                    nicknameVisibility = 0;
                } else {
                    nicknameVisibility = 8;
                }
                if (optionVisible) {
                    optionVisibility = 0;
                } else {
                    optionVisibility = 8;
                }
                if (phoneVisible) {
                    phoneVisibility = 0;
                } else {
                    phoneVisibility = 8;
                }
                if (firstNumberVisible) {
                    firstNumberVisibility = 0;
                } else {
                    firstNumberVisibility = 8;
                }
                if (hideVisible) {
                    hideVisibility = 0;
                } else {
                    hideVisibility = 8;
                }
                if (changeModeVisible) {
                    changeModeVisibility = 0;
                } else {
                    changeModeVisibility = 8;
                }
                if (extraNumbersVisible) {
                    extraNumbersVisibility = 0;
                } else {
                    extraNumbersVisibility = 8;
                }
                if (linksVisible) {
                    linksVisibility = 0;
                } else {
                    linksVisibility = 8;
                }
                if (sectionVisible) {
                    sectionVisibility = 0;
                } else {
                    sectionVisibility = 8;
                }
                if (wxCodeVisible) {
                    wxCodeVisibility = 0;
                } else {
                    wxCodeVisibility = 8;
                }
            } else {
                // Placeholder values for a LiveData-only pass; none of them reach a view because
                // every step that uses them requires 0x20 or 0x100.
                codeImageUrl = null;
                wxCodeVisibility = 0;
                codeVisibility = 0;
                codeVisible = false;
                wechatVisibility = 0;
                nicknameVisibility = 0;
                optionVisibility = 0;
                phoneVisibility = 0;
                logoVisible = null;
                firstNumberVisibility = 0;
                hideVisibility = 0;
                changeModeVisibility = 0;
                extraNumbersVisible = false;
                linksVisibility = 0;
                sectionVisibility = 0;
                extraNumbersVisibility = 0;
            }
            // 0x121 is the user-info LiveData, the view model or a full rebind. Example: a new
            // UserInfo posted to the LiveData sets 0x1, so this block and the text step run while
            // the 0x120 visibility step does not.
            long dirtyUserInfo = dirtyFlags & 0x121L;
            if (dirtyUserInfo != 0L) {
                LiveData userInfoData;
                if (model != null) {
                    userInfoData = model.getUserInfoData();
                } else {
                    userInfoData = null;
                }
                // Slot 0 is attached to whichever LiveData the current model returns, replacing
                // any earlier one; null removes the observer, and later changes arrive in
                // onFieldChange case 0.
                updateLiveDataRegistration(0, userInfoData);
                if (userInfoData != null) {
                    userInfo = (UserInfo) userInfoData.getValue();
                } else {
                    userInfo = null;
                }
                // A missing LiveData value counts as no nickname and no bound phone.
                if (userInfo != null) {
                    nickname = userInfo.getNickname();
                    bindPhone = userInfo.isBindPhone();
                } else {
                    nickname = null;
                    bindPhone = false;
                }
                if (dirtyUserInfo != 0L) {
                    long flags;
                    long bindFlag;
                    // 0x10000000L marks bindPhone true for the phone step below; it is the only
                    // path on which userInfo.getPhone() is called.
                    if (bindPhone) {
                        flags = dirtyFlags | 0x10000000L;
                        bindFlag = 4398046511104L;
                    } else {
                        flags = dirtyFlags | 0x8000000L;
                        bindFlag = 2199023255552L;
                    }
                    dirtyFlags = flags | bindFlag;
                }
                // TextUtils.isEmpty treats null and an empty string alike, so a missing user also
                // counts as an empty nickname.
                nicknameEmpty = TextUtils.isEmpty(nickname);
                // Strings come from the target view's resources: a bound phone picks
                // user_string_settings_cancel_bind, otherwise user_string_settings_unbind.
                phoneActionText = mboundView19.getResources()
                        .getString(bindPhone ? R.string.user_string_settings_cancel_bind
                        : R.string.user_string_settings_unbind);
                if ((dirtyFlags & 0x121L) != 0L) {
                    dirtyFlags |= nicknameEmpty ? 4503599627370496L : 2251799813685248L;
                }
                // An empty nickname offers user_string_settings as the action and a set one offers
                // user_string_alter.
                if (nicknameEmpty) {
                    nicknameActionText = mboundView13.getResources().getString(R.string.user_string_settings);
                } else {
                    nicknameActionText = mboundView13.getResources().getString(R.string.user_string_alter);
                }
            } else {
                nicknameActionText = null;
                userInfo = null;
                nickname = null;
                phoneActionText = null;
                nicknameEmpty = false;
                bindPhone = false;
            }
            // 0x122 is the wechat-info LiveData, the view model or a full rebind; it feeds only
            // the wechat text pair.
            long dirtyWechatInfo = dirtyFlags & 0x122L;
            if (dirtyWechatInfo != 0L) {
                LiveData wechatInfoData;
                if (model != null) {
                    wechatInfoData = model.getWechatInfoData();
                } else {
                    wechatInfoData = null;
                }
                // Slot 1 follows the model's wechat LiveData the same way slot 0 follows the user
                // LiveData.
                updateLiveDataRegistration(1, wechatInfoData);
                if (wechatInfoData != null) {
                    wechatInfo = (WechatInfo) wechatInfoData.getValue();
                } else {
                    wechatInfo = null;
                }
                // A missing value counts as not bound, which later shows user_string_settings_none
                // in the wechat line.
                if (wechatInfo != null) {
                    wechatBound = wechatInfo.isBind();
                } else {
                    wechatBound = false;
                }
                if (dirtyWechatInfo != 0L) {
                    long flags;
                    long bindFlag;
                    if (wechatBound) {
                        // 0x1000L marks a bound account so the wechat nickname is read below;
                        // otherwise it stays null.
                        flags = dirtyFlags | 0x1000L;
                        bindFlag = 18014398509481984L;
                    } else {
                        flags = dirtyFlags | 0x800L;
                        bindFlag = 9007199254740992L;
                    }
                    dirtyFlags = flags | bindFlag;
                }
                // A bound account offers user_string_settings_cancel_wechat_bind, otherwise
                // user_string_settings_bind.
                wechatActionText = mboundView16.getResources()
                        .getString(wechatBound ? R.string.user_string_settings_cancel_wechat_bind
                        : R.string.user_string_settings_bind);
            } else {
                wechatActionText = null;
                wechatInfo = null;
                wechatBound = false;
            }
            // 0x124 covers the services LiveData; only its wx code is used, for the wxCodeImage
            // URL.
            if ((dirtyFlags & 0x124L) != 0L) {
                LiveData servicesInfoData;
                if (model != null) {
                    servicesInfoData = model.getServicesInfoData();
                } else {
                    servicesInfoData = null;
                }
                // Slot 2 follows the model's services LiveData; a null value or LiveData leaves
                // wxCode null.
                updateLiveDataRegistration(2, servicesInfoData);
                ServicesInfo servicesInfo;
                if (servicesInfoData != null) {
                    servicesInfo = (ServicesInfo) servicesInfoData.getValue();
                } else {
                    servicesInfo = null;
                }
                if (servicesInfo != null) {
                    wxCode = servicesInfo.getWxCode();
                } else {
                    wxCode = null;
                }
            } else {
                wxCode = null;
            }
            // 0x128 covers the hide-eye LiveData; its value only chooses the hideSwitchView icon.
            long dirtyHideEye = dirtyFlags & 0x128L;
            if (dirtyHideEye != 0L) {
                LiveData hideEyeData;
                if (model != null) {
                    hideEyeData = model.getHideEyeData();
                } else {
                    hideEyeData = null;
                }
                updateLiveDataRegistration(3, hideEyeData);
                // A null LiveData or null value unboxes to false, giving user_icon_close; only
                // true selects user_eye_icon_open.
                boolean eyeOpen = ViewDataBinding.safeUnbox(hideEyeData != null ? (Boolean) hideEyeData.getValue() : null);
                if (dirtyHideEye != 0L) {
                    dirtyFlags |= eyeOpen ? 72057594037927936L : 36028797018963968L;
                }
                Context context;
                int drawableId;
                if (eyeOpen) {
                    context = hideSwitchView.getContext();
                    drawableId = R.drawable.user_eye_icon_open;
                } else {
                    context = hideSwitchView.getContext();
                    drawableId = R.drawable.user_icon_close;
                }
                // AppCompatResources resolves the drawable through the switch view's context, so
                // its theme applies.
                hideDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                hideDrawable = null;
            }
        } else {
            // Nothing model-related is dirty, so every derived value takes a default; the view
            // steps that would use them are skipped by their own masks.
            hideVisibility = 0;
            firstNumberVisibility = 0;
            extraNumbersVisibility = 0;
            codeImageUrl = null;
            wxCodeVisibility = 0;
            phoneVisibility = 0;
            nicknameVisibility = 0;
            userInfo = null;
            linksVisibility = 0;
            codeVisibility = 0;
            optionVisibility = 0;
            wechatInfo = null;
            nickname = null;
            wechatActionText = null;
            codeVisible = false;
            phoneActionText = null;
            nicknameActionText = null;
            hideDrawable = null;
            wxCode = null;
            wechatVisibility = 0;
            logoVisible = null;
            wechatBound = false;
            extraNumbersVisible = false;
            nicknameEmpty = false;
            bindPhone = false;
            changeModeVisibility = 0;
            sectionVisibility = 0;
        }
        // Filing numbers and the is_tv arrows are read only on a full rebind, so a later change in
        // FilingNumbers appears only after invalidateAll.
        long dirtyStatic = dirtyFlags & 0x100L;
        String firstNumber;
        String thirdNumber;
        if (dirtyStatic != 0L) {
            firstNumber = FilingNumbers.getFirstNumber();
            Resources resources = mboundView31.getResources();
            int isTvId = R.bool.is_tv;
            // is_tv is read through each arrow's own resources, the same lookup the full-rebind
            // view step repeats when setting the arrows.
            boolean firstArrowTv = resources.getBoolean(isTvId);
            thirdNumber = FilingNumbers.getThirdNumber();
            boolean thirdArrowTv = mboundView35.getResources().getBoolean(isTvId);
            boolean secondArrowTv = mboundView33.getResources().getBoolean(isTvId);
            if (dirtyStatic != 0L) {
                // These bits again only record outcomes in the local copy; the values used for the
                // views are recomputed in the full-rebind step.
                dirtyFlags |= firstArrowTv ? 288230376151711744L : 144115188075855872L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= !TextUtils.isEmpty(FilingNumbers.getThirdNumber()) ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= !TextUtils.isEmpty(FilingNumbers.getSecondNumber()) ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= thirdArrowTv ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= secondArrowTv ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x100L) != 0L) {
                dirtyFlags |= !TextUtils.isEmpty(FilingNumbers.getFirstNumber()) ? 274877906944L : 137438953472L;
            }
        } else {
            firstNumber = null;
            thirdNumber = null;
        }
        // The second-number row depends on both the config and is_tv, so it is recomputed with the
        // 0x120 mask rather than only on full rebind.
        long dirtySecondNumberTv = dirtyFlags & 0x120L;
        if (dirtySecondNumberTv != 0L) {
            boolean secondNumberTv = secondNumberView.getResources().getBoolean(R.bool.is_tv);
            if (dirtySecondNumberTv != 0L) {
                dirtyFlags |= secondNumberTv ? 16384L : 8192L;
            }
        }
        long dirtySecondNumber = dirtyFlags & 0x120L;
        int secondNumberVisibility;
        if (dirtySecondNumber != 0L) {
            // the second number row is only shown on TV
            if (!secondNumberView.getResources().getBoolean(R.bool.is_tv)) {
                extraNumbersVisible = false;
            }
            if (dirtySecondNumber != 0L) {
                dirtyFlags |= extraNumbersVisible ? 4611686018427387904L : 2305843009213693952L;
            }
            // Example: extra numbers enabled on a TV build gives 0; the same config on a non-TV
            // build was forced false above and gives 8. thirdNumberView uses
            // extraNumbersVisibility straight from the config, without the TV check.
            if (!extraNumbersVisible) {
                secondNumberVisibility = 8;
            } else {
                secondNumberVisibility = 0;
            }
        } else {
            secondNumberVisibility = 0;
        }
        String phone;
        // The phone is read only when the user-info step found a bound phone, that is when
        // 0x10000000L was set this pass.
        if ((dirtyFlags & 0x10000000L) != 0L && userInfo != null) {
            phone = userInfo.getPhone();
        } else {
            phone = null;
        }
        boolean codeTipVisible;
        // The bit is set only when the code is visible; the tip then shows unless the model
        // reports isCodeTipHidden, and a null model counts as not hidden.
        if ((dirtyFlags & 0x100000000000L) != 0L) {
            codeTipVisible = !(model != null ? model.isCodeTipHidden() : false);
        } else {
            codeTipVisible = false;
        }
        // The wechat nickname is read only for a bound account (0x1000L); otherwise it stays null.
        String wechatNickname = (dirtyFlags & 0x1000L) != 0L && wechatInfo != null ? wechatInfo.getNickname() : null;
        long dirtyUserText = dirtyFlags & 0x121L;
        String nicknameText;
        if (dirtyUserText != 0L) {
            // An empty or missing nickname is replaced by user_string_un_settings before being
            // formatted into user_string_settings_nickname.
            String nicknameValue = nicknameEmpty ? mboundView12.getResources().getString(R.string.user_string_un_settings) : nickname;
            nicknameText = String.format(mboundView12.getResources().getString(R.string.user_string_settings_nickname), nicknameValue);
        } else {
            nicknameText = null;
        }
        String wechatText;
        if ((dirtyFlags & 0x122L) != 0L) {
            // An unbound account shows user_string_settings_none inside user_string_settings_wx; a
            // bound one shows its nickname.
            String wechatValue = !wechatBound ? mboundView15.getResources().getString(R.string.user_string_settings_none) : wechatNickname;
            wechatText = String.format(mboundView15.getResources().getString(R.string.user_string_settings_wx), wechatValue);
        } else {
            wechatText = null;
        }
        String phoneText;
        if (dirtyUserText != 0L) {
            // An unbound phone shows user_string_settings_none inside user_string_settings_phone;
            // a bound one shows the phone read above.
            String phoneValue = !bindPhone ? mboundView18.getResources().getString(R.string.user_string_settings_none) : phone;
            phoneText = String.format(mboundView18.getResources().getString(R.string.user_string_settings_phone), phoneValue);
        } else {
            phoneText = null;
        }
        long dirtyCodeTip = dirtyFlags & 0x120L;
        int codeTipVisibility;
        if (dirtyCodeTip != 0L) {
            // The tip can only show with the code: codeVisible false forces it off even when the
            // model would show it.
            if (!codeVisible) {
                codeTipVisible = false;
            }
            if (dirtyCodeTip != 0L) {
                dirtyFlags |= codeTipVisible ? 70368744177664L : 35184372088832L;
            }
            codeTipVisibility = codeTipVisible ? 0 : 8;
        } else {
            codeTipVisibility = 0;
        }
        // Full-rebind-only setup: app name, background, click listeners, version text, filing
        // numbers and arrows, none of which depend on the model.
        if ((dirtyFlags & 0x100L) != 0L) {
            TextView appName = this.appNameText;
            TextViewBindingAdapter.setText(appName, appName.getResources().getString(R.string.app_name));
            ImageView backgroundImage = this.background;
            // The background is loaded from a local drawable, not a URL; the null third argument
            // is passed as is to ImageBindings.loadDrawable.
            ImageBindings.loadDrawableWithTag(backgroundImage, AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.user_img_pazhekans), null);
            ViewStateBindings.setFocusableAndTouchable(codeImage, false);
            // Listeners are attached once; each carries its index back to onIndexClick, so
            // replacing the onClick variable needs no reattachment.
            codeImage.setOnClickListener(clickListener1);
            hideSwitchView.setOnClickListener(clickListener14);
            thirdNumberView.setOnClickListener(clickListener8);
            firstNumberView.setOnClickListener(clickListener6);
            llLogout.setOnClickListener(clickListener15);
            this.nicknameView.setOnClickListener(clickListener2);
            phoneView.setOnClickListener(clickListener4);
            llPlayer.setOnClickListener(clickListener9);
            this.hideView.setOnClickListener(clickListener13);
            llSdkList.setOnClickListener(clickListener11);
            secondNumberView.setOnClickListener(clickListener7);
            llUserInfoList.setOnClickListener(clickListener10);
            llUserRecordManager.setOnClickListener(clickListener12);
            versionView.setOnClickListener(clickListener5);
            this.wechatView.setOnClickListener(clickListener3);
            llXtsz.setOnClickListener(clickListener16);
            ViewStateBindings.setFocusableAndTouchable(mboundView0, false);
            ViewStateBindings.setFocusableAndTouchable(mboundView2, false);
            TextView versionText = mboundView22;
            // The version name comes from AppUtil using the root's context and is formatted into
            // user_string_settings_version_value.
            TextViewBindingAdapter.setText(versionText,
                    String.format(versionText.getResources().getString(R.string.user_string_settings_version_value),
                    AppUtil.getVersionName(getRoot().getContext())));
            // Each filing number is shown only when non-empty; an empty or null number leaves its
            // view GONE.
            TextViewBindingAdapter.setText(mboundView24, firstNumber);
            mboundView24.setVisibility(!TextUtils.isEmpty(FilingNumbers.getFirstNumber()) ? 0 : 8);
            TextViewBindingAdapter.setText(mboundView26, FilingNumbers.getSecondNumber());
            mboundView26.setVisibility(!TextUtils.isEmpty(FilingNumbers.getSecondNumber()) ? 0 : 8);
            TextViewBindingAdapter.setText(mboundView28, thirdNumber);
            mboundView28.setVisibility(!TextUtils.isEmpty(FilingNumbers.getThirdNumber()) ? 0 : 8);
            ImageView firstArrow = mboundView31;
            Resources resources = firstArrow.getResources();
            int isTvId = R.bool.is_tv;
            // Arrows are hidden on TV builds (is_tv true gives 8) and shown otherwise.
            firstArrow.setVisibility(resources.getBoolean(isTvId) ? 8 : 0);
            ImageView secondArrow = mboundView33;
            secondArrow.setVisibility(secondArrow.getResources().getBoolean(isTvId) ? 8 : 0);
            ImageView thirdArrow = mboundView35;
            thirdArrow.setVisibility(thirdArrow.getResources().getBoolean(isTvId) ? 8 : 0);
            ViewStateBindings.setFocusableAndTouchable(settingsView, false);
            tvExit.setOnClickListener(clickListener17);
        }
        // 0x120 is the view model or a full rebind; this is the only step that writes the
        // config-driven visibilities and the code image URL.
        if ((dirtyFlags & 0x120L) != 0L) {
            codeImage.setVisibility(codeVisibility);
            ImageBindings.loadUrl(codeImage, codeImageUrl, false);
            wxCodeImage.setVisibility(wxCodeVisibility);
            thirdNumberView.setVisibility(extraNumbersVisibility);
            firstNumberView.setVisibility(firstNumberVisibility);
            llLogout.setVisibility(optionVisibility);
            this.nicknameView.setVisibility(nicknameVisibility);
            phoneView.setVisibility(phoneVisibility);
            this.hideView.setVisibility(hideVisibility);
            llSdkList.setVisibility(linksVisibility);
            // logoVisible may be null when the model or config is null; the included binding
            // receives it unchanged.
            includeMineBase.setLogoVisible(logoVisible);
            // Uses the TV-adjusted value from above, unlike thirdNumberView, which takes the
            // config value directly.
            secondNumberView.setVisibility(secondNumberVisibility);
            llUserInfoList.setVisibility(linksVisibility);
            llUserRecordManager.setVisibility(linksVisibility);
            this.wechatView.setVisibility(wechatVisibility);
            mboundView4.setVisibility(sectionVisibility);
            tvExit.setVisibility(changeModeVisibility);
            sectionTitleText.setVisibility(sectionVisibility);
            codeTipText.setVisibility(codeTipVisibility);
            wxCodeTitleText.setVisibility(wxCodeVisibility);
            this.codeTitleText.setVisibility(codeVisibility);
        }
        // Runs on a services change as well as a model change, loading the current wxCode, which
        // may be null.
        if ((dirtyFlags & 0x124L) != 0L) {
            ImageBindings.loadUrl(wxCodeImage, wxCode, false);
        }
        // Sets the eye icon chosen in the hide-eye step; a null drawable is passed through when
        // hideDrawable was not computed.
        if ((0x128L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(hideSwitchView, hideDrawable);
        }
        // 0x140 is the title setter or a full rebind; the title is forwarded to the included
        // binding.
        if ((0x140L & dirtyFlags) != 0L) {
            includeMineBase.setTitle(title);
        }
        // The nickname and phone lines share the 0x121 mask because both come from the same
        // UserInfo value.
        if ((dirtyFlags & 0x121L) != 0L) {
            TextViewBindingAdapter.setText(mboundView12, nicknameText);
            TextViewBindingAdapter.setText(mboundView13, nicknameActionText);
            TextViewBindingAdapter.setText(mboundView18, phoneText);
            TextViewBindingAdapter.setText(mboundView19, phoneActionText);
        }
        // Both wechat texts come from the same WechatInfo value, so they refresh together.
        if ((dirtyFlags & 0x122L) != 0L) {
            TextViewBindingAdapter.setText(mboundView15, wechatText);
            TextViewBindingAdapter.setText(mboundView16, wechatActionText);
        }
        // The included binding runs last, after its title and logo flag were set above, so it
        // shows them in this same pass.
        ViewDataBinding.executeBindingsOn(includeMineBase);
    }

    // every clickable view forwards its click to the bound onClick listener
    @Override
    public final void onIndexClick(int index, View view) {
        // Each index comes from one IndexClickListener created in the constructor; every case
        // passes the clicked view on, so the listener must tell the rows apart by that view.
        switch (index) {
            // Index 1 is attached to codeImage. A null onClick means the click is dropped.
            case 1:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 2 is attached to nicknameView.
            case 2:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 3 is attached to wechatView.
            case 3:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 4 is attached to phoneView.
            case 4:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 5 is attached to versionView.
            case 5:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 6 is attached to firstNumberView.
            case 6:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 7 is attached to secondNumberView.
            case 7:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 8 is attached to thirdNumberView.
            case 8:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 9 is attached to llPlayer.
            case 9:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 10 is attached to llUserInfoList.
            case 10:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 11 is attached to llSdkList.
            case 11:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 12 is attached to llUserRecordManager.
            case 12:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 13 is attached to hideView.
            case 13:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 14 is attached to hideSwitchView, whose icon reflects the hide-eye LiveData.
            case 14:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 15 is attached to llLogout.
            case 15:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 16 is attached to llXtsz.
            case 16:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // Index 17 is attached to tvExit.
            case 17:
                {
                    View.OnClickListener listener = onClick;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    break;
                }
            // An index outside 1 to 17 is ignored without calling the listener.
            default:
                break;
        }
    }
}
