/*
 * Binds an ad promotion layout to three variables: a config object, an enabled flag and a click
 * listener. Each setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the config and pushes
 * text, drawables, margins and visibilities onto the views. Three click callbacks are built once
 * in the constructor and route container, action button and voice label clicks through onItemClick
 * to whatever listener is current. Bits 0x1, 0x2 and 0x4 mark config, enabled and listener
 * changes, 0x8 a full rebind, and higher bits record which branch each condition took.
 */
package com.velrevex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.common.R;

/**
 * Implements the position click interface so that one method serves all three clickable views,
 * told apart by the id each PositionClickListener was built with.
 */
public class CommonLayoutAdPromotionBindingImpl extends CommonLayoutAdPromotionBinding implements app.click.PositionClickListener.OnPositionClickListener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the view_line id to slot 11 of the twelve-slot bindings array; the constructor
        // hands that slot to the base class as a plain View.
        sViewsWithIds.put(R.id.view_line, 11);
    }
    // views
    @NonNull
    public final android.view.View layoutRoot;
    @NonNull
    public final androidx.constraintlayout.widget.Group groupVoice;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;

    public CommonLayoutAdPromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's views into 12 slots (0 to 11) and delegates to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CommonLayoutAdPromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class stores the typed views first; the two fields unique to this class are
        // cast from slots 1 and 5 afterwards, and invalidateAll runs last so the first pass
        // already sees the callbacks built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (com.bralerex.lib.playercore.widget.VideoView) bindings[3]
            );
        // Every bound view has its tag cleared after mapping; the root is tagged separately by
        // setRootTag.
        this.tvVoice.setTag(null);
        this.actionButton.setTag(null);
        this.bottomImage.setTag(null);
        this.ivVoice.setTag(null);
        this.container.setTag(null);
        this.layoutRoot = (android.view.View) bindings[1];
        this.layoutRoot.setTag(null);
        this.groupVoice = (androidx.constraintlayout.widget.Group) bindings[5];
        this.groupVoice.setTag(null);
        this.tvBack.setTag(null);
        this.tvHint.setTag(null);
        this.tvVoiceClick.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new app.click.PositionClickListener(this, 1);
        mCallback18 = new app.click.PositionClickListener(this, 3);
        mCallback16 = new app.click.PositionClickListener(this, 2);
        // Requests a full rebind so the listeners and every view property are applied on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 instead of ORing. Every mask tested in
                // executeBindings includes 0x8, so this one bit forces all blocks to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, whether from a setter or from invalidateAll, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An unknown id stores nothing and returns false, and a value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (com.velrevex.common.BR.adInfo == variableId) {
            setAdInfo((com.velrevex.common.widget.AdPromotionView.AdPromotionViewConfig) variable);
        }
        else if (com.velrevex.common.BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (com.velrevex.common.BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdInfo(@Nullable com.velrevex.common.widget.AdPromotionView.AdPromotionViewConfig AdInfo) {
        this.mAdInfo = AdInfo;
        synchronized(this) {
            // Bit 0x1 drives every config-dependent view; notifyPropertyChanged informs observers
            // of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.velrevex.common.BR.adInfo);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x2 makes the visibility rules run again; a null value later unboxes to false,
            // so the view is treated as disabled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.velrevex.common.BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x4 is set, but no mask in executeBindings tests it alone. The listener is read
            // at click time in onItemClick, so changing it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.velrevex.common.BR.onClick);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter called during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrevex.common.widget.AdPromotionView.AdPromotionViewConfig adInfo = mAdInfo;
        java.lang.Boolean enabled = mEnabled;
        float tvHintMargin = 0.0F;
        // 0x9 means the config changed or a full rebind was requested.
        long adInfoDirtyFlags = dirtyFlags & 0x9L;
        java.lang.Integer adInfoCount;
        boolean adInfoIsVideo;
        android.graphics.drawable.Drawable voiceDrawable;
        java.lang.String voiceText;
        float videoViewMargin;
        float bottomImageMargin;
        int videoViewVisibility;
        int bottomImageVisibility;
        boolean adInfoCountIsZero;
        float layoutRootMargin;

        // When the config bits are clear, the else branch fills placeholders; those feeding text,
        // drawables, margins and image or video visibility are applied only under the same 0x9
        // test.
        if (adInfoDirtyFlags != 0) {
            boolean adInfoVolume;
            boolean adInfoShown;
            // A null config reads as volume off, no count, not shown and not video.
            if (adInfo != null) {
                // read adInfo.volume
                adInfoVolume = adInfo.getVolume();
                // read adInfo.count
                adInfoCount = adInfo.getCount();
                // read adInfo.shown
                adInfoShown = adInfo.getShown();
                // read adInfo.isVideo
                adInfoIsVideo = adInfo.getIsVideo();
            }
            else {
                adInfoVolume = false;
                adInfoCount = null;
                adInfoShown = false;
                adInfoIsVideo = false;
            }
            if (adInfoDirtyFlags != 0) {
                if(adInfoVolume) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(adInfoShown) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if(adInfoIsVideo) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // Volume on picks the open icon and the first label, volume off the close icon and
                // the second; the icon is resolved through AppCompatResources against ivVoice's
                // context.
                voiceDrawable = adInfoVolume ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVoice.getContext(), R.drawable.common_ico_voice_open) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivVoice.getContext(), R.drawable.common_ico_voice_close);
                voiceText = adInfoVolume ? "\u5173\u95ed\u58f0\u97f3" : "\u6253\u5f00\u58f0\u97f3";
                // safeUnbox turns a null count into 0, so a missing count takes the zero branch
                // below and gets no count text.
                int adInfoCountValue = androidx.databinding.ViewDataBinding.safeUnbox(adInfoCount);
                // When shown, the hint gets qb_px_0 and the video, image and root get qb_px_52;
                // when not shown, the hint gets qb_px_18 and the others qb_px_0. getDimension
                // returns pixels as a float.
                tvHintMargin = adInfoShown ? tvHint.getResources().getDimension(R.dimen.qb_px_0) : tvHint.getResources().getDimension(R.dimen.qb_px_18);
                videoViewMargin = videoView.getResources().getDimension(adInfoShown ? R.dimen.qb_px_52 : R.dimen.qb_px_0);
                bottomImageMargin = adInfoShown ? bottomImage.getResources().getDimension(R.dimen.qb_px_52) : bottomImage.getResources().getDimension(R.dimen.qb_px_0);
                layoutRootMargin = layoutRoot.getResources().getDimension(adInfoShown ? R.dimen.qb_px_52 : R.dimen.qb_px_0);
                // The video and bottom image are exclusive: isVideo true shows the video and hides
                // the image, false does the reverse.
                videoViewVisibility = adInfoIsVideo ? View.VISIBLE : View.GONE;
                bottomImageVisibility = adInfoIsVideo ? View.GONE : View.VISIBLE;
                adInfoCountIsZero = adInfoCountValue == 0;
            // Bit 0x1000000000 marks a non-zero count and gates the count text built further down;
            // for example, count 3 sets it, while count 0 or null sets 0x2000000000 instead.
            if ((dirtyFlags & 0x9L) != 0) {
                if(adInfoCountIsZero) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        else {
            bottomImageMargin = 0.0F;
            videoViewVisibility = 0;
            voiceText = null;
            adInfoCount = null;
            voiceDrawable = null;
            adInfoCountIsZero = false;
            layoutRootMargin = 0.0F;
            videoViewMargin = 0.0F;
            bottomImageVisibility = 0;
            adInfoIsVideo = false;
        }
        // 0xb covers config, enabled or full rebind, because the view visibilities depend on both
        // the config and the enabled flag.
        long enabledDirtyFlags = dirtyFlags & 0xbL;
        boolean enabledValue;
        boolean notEnabled;
        if (enabledDirtyFlags != 0) {
            // A null enabled unboxes to false.
            enabledValue = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            // 0x8000 (enabled) lets showTip be read below, 0x2000 (disabled) lets isVideo be read
            // again, and one of 0x20000000 or 0x800000 is always set, so canClose is read whenever
            // this block runs.
            if (enabledDirtyFlags != 0) {
                if(enabledValue) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            notEnabled = !enabledValue;
            if ((dirtyFlags & 0xbL) != 0) {
                if(notEnabled) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        else {
            enabledValue = false;
            notEnabled = false;
        }
        boolean adInfoShowTip;
        boolean adInfoCanClose;
        // Config fields are read only when one of those branch bits is set, and each read has its
        // own null check on adInfo.
        if ((dirtyFlags & 0x2080a000L) != 0) {
            // showTip is read only when enabled; otherwise it stays false.
            if ((dirtyFlags & 0x8000L) != 0 && adInfo != null) {
                adInfoShowTip = adInfo.getShowCover();
            }
            else {
                adInfoShowTip = false;
            }
            // When disabled, isVideo is read again because the config block may have been skipped
            // when only the enabled bit changed, leaving the placeholder false.
            if ((dirtyFlags & 0x2000L) != 0) {
                if (adInfo != null) {
                    adInfoIsVideo = adInfo.getIsVideo();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(adInfoIsVideo) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20800000L) != 0 && adInfo != null) {
                adInfoCanClose = adInfo.getActive();
            }
            else {
                adInfoCanClose = false;
            }
        }
        else {
            adInfoCanClose = false;
            adInfoShowTip = false;
        }
        // Built only for a non-zero count: count 3 gives a space followed by 3, and any other case
        // gives null.
        java.lang.String adInfoCountText = (dirtyFlags & 0x1000000000L) != 0 ? " " + adInfoCount : null;
        long viewsDirtyFlags = dirtyFlags & 0xbL;
        int groupVoiceVisibility;
        int actionButtonVisibility;
        int tvBackVisibility;
        int tvHintVisibility;
        // After the adjustments below, the voice group shows only when disabled and video, the
        // hint only when enabled and showTip, the action button only when disabled and canClose,
        // and the back label only when enabled and canClose. Example: enabled false with canClose
        // true makes the action button VISIBLE and tvBack GONE.
        if (viewsDirtyFlags != 0) {
            if (!notEnabled) {
                adInfoIsVideo = false;
            }
            if (!enabledValue) {
                adInfoShowTip = false;
            }
            boolean showActionButton;
            if (notEnabled) {
                showActionButton = adInfoCanClose;
            }
            else {
                showActionButton = false;
            }
            // canClose is cleared only after showActionButton has copied it, so in the disabled
            // case the action button still sees the config's value.
            if (!enabledValue) {
                adInfoCanClose = false;
            }
            if (viewsDirtyFlags != 0) {
                dirtyFlags |= adInfoIsVideo ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= adInfoShowTip ? 0x800000000L : 0x400000000L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= showActionButton ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xbL) != 0) {
                dirtyFlags |= adInfoCanClose ? 0x200000000L : 0x100000000L;
            }
            groupVoiceVisibility = adInfoIsVideo ? View.VISIBLE : View.GONE;
            tvHintVisibility = adInfoShowTip ? View.VISIBLE : View.GONE;
            actionButtonVisibility = showActionButton ? View.VISIBLE : View.GONE;
            tvBackVisibility = adInfoCanClose ? View.VISIBLE : View.GONE;
        }
        else {
            tvBackVisibility = 0;
            groupVoiceVisibility = 0;
            tvHintVisibility = 0;
            actionButtonVisibility = 0;
        }
        long adInfoTextDirtyFlags = dirtyFlags & 0x9L;
        java.lang.String tvBackText;
        // The label is recomputed only with config changes, so the enabled flag alone never alters
        // its text.
        if (adInfoTextDirtyFlags != 0) {
            // the remaining count is appended only when it is not zero
            tvBackText = "\u6309\u3010\u8fd4\u56de\u952e\u3011\u5173\u95ed" + (adInfoCountIsZero ? "" : adInfoCountText);
        }
        else {
            tvBackText = null;
        }

        // All config-derived values are pushed in one block; applyMargins receives null for its
        // first five margin arguments and the computed value last.
        if (adInfoTextDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVoice, voiceText);
            this.bottomImage.setVisibility(bottomImageVisibility);
            app.binding.adapters.LayoutMarginBindings.applyMargins(this.bottomImage, null, null, null, null, null, bottomImageMargin);
            app.binding.adapters.ImageBindings.loadDrawableWithTag(this.ivVoice, voiceDrawable, null);
            app.binding.adapters.LayoutMarginBindings.applyMargins(this.layoutRoot, null, null, null, null, null, layoutRootMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBack, tvBackText);
            app.binding.adapters.LayoutMarginBindings.applyMargins(this.tvHint, null, null, null, null, null, tvHintMargin);
            this.videoView.setVisibility(videoViewVisibility);
            app.binding.adapters.LayoutMarginBindings.applyMargins(this.videoView, null, null, null, null, null, videoViewMargin);
        }
        // Listeners are attached only on a full rebind (0x8), because the callbacks never change
        // after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(mCallback16);
            this.container.setOnClickListener(mCallback17);
            this.tvVoiceClick.setOnClickListener(mCallback18);
        }
        // Visibility writes run for config changes, enabled changes or a full rebind.
        if ((dirtyFlags & 0xbL) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
            this.groupVoice.setVisibility(groupVoiceVisibility);
            this.tvBack.setVisibility(tvBackVisibility);
            this.tvHint.setVisibility(tvHintVisibility);
        }
    }
    // every click source forwards to the onClick variable
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // mOnClick is read at click time, so a listener set after binding takes effect at once and
        // a null listener drops the click. Ids other than 1 to 3 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                android.view.View.OnClickListener onClick = mOnClick;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                android.view.View.OnClickListener onClick = mOnClick;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                android.view.View.OnClickListener onClick = mOnClick;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count passed up is 0), so there is never
        // a field change to handle.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
