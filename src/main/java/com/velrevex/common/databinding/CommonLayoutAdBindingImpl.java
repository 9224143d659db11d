/*
 * Maps the ad binding's three variables (an ADViewConfig, a Boolean visibility switch and a click
 * listener) onto the ad layout's views. Every setter stores its value, marks a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes those bits under the lock, reads the config's
 * volume, count, shown, isVideo and active values, and works out text, icons, margins and
 * visibility. Only the views whose inputs changed are then updated. The three click sources share
 * one PositionClickListener callback, which passes every click on to the current onClick listener.
 */
package com.velrevex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.BR;
import com.velrevex.common.R;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.LayoutMarginBindings;
import app.click.PositionClickListener;

public class CommonLayoutAdBindingImpl extends CommonLayoutAdBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that mapBindings must find without a binding tag; view_line goes into slot 11
     * of the 12-slot bindings array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_line, 11);
    }
    // dirty flag bits: 0x1 adListener, 0x2 adVisible, 0x4 onClick, 0x8 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.view.View lineView;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener onClickListener3;
    /**
     * The three listeners are created once in the constructor and attached only on a full
     * invalidate, so a new onClick never needs a new listener.
     */
    @Nullable
    public final android.view.View.OnClickListener onClickListener2;
    @Nullable
    public final android.view.View.OnClickListener onClickListener1;

    /**
     * Finds the 12 bound views under root and hands them to the three-argument constructor.
     */
    public CommonLayoutAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CommonLayoutAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, so onFieldChange has nothing to observe; the bindings
        // indexes must match the slot numbers used by mapBindings.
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
        // Clears the tag each view carried while mapBindings located it.
        this.tvTitle.setTag(null);
        this.btnClose.setTag(null);
        this.ivCover.setTag(null);
        this.ivLogo.setTag(null);
        this.layoutRoot.setTag(null);
        this.lineView = (android.view.View) bindings[1];
        this.lineView.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[5];
        this.group.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvAction.setTag(null);
        this.vVol.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener3 = new app.click.PositionClickListener(this, 3);
        // Each id (1, 2, 3) is the position that onItemClick switches on.
        onClickListener2 = new app.click.PositionClickListener(this, 2);
        onClickListener1 = new app.click.PositionClickListener(this, 1);
        // Sets the full-invalidate bit so the first executeBindings updates every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags; 0x8 alone passes every mask test in executeBindings
        // (0x9, 0xa, 0xb, 0x8).
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has marked bits that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id; a value of the wrong type for a known id fails with a
        // ClassCastException.
        boolean variableSet = true;
        if (BR.adListener == variableId) {
            setAdListener((com.velrevex.common.widget.ADView.ADViewConfig) variable);
        }
        else if (BR.adVisible == variableId) {
            setAdVisible((java.lang.Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdListener(@Nullable com.velrevex.common.widget.ADView.ADViewConfig AdListener) {
        // The field is written before the flag, so the pass that sees bit 0x1 also sees the new
        // config.
        this.mAdListener = AdListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adListener);
        super.requestRebind();
    }
    @Override
    public void setAdVisible(@Nullable java.lang.Boolean AdVisible) {
        this.mAdVisible = AdVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adVisible);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // No view depends on onClick in executeBindings; onItemClick reads mOnClick at click time,
        // so bit 0x4 only schedules a pass that changes nothing.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a setter called during this pass marks
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textVisibilityCustomLine2 = null;
        java.lang.Integer adListenerGetDuration = null;
        android.graphics.drawable.Drawable kotlinClickBtnIco = null;
        boolean activeInt0Visible8Visible0 = false;
        java.lang.String kotlinClickVoiceAvailable = null;
        int isVideoInt0Visible8Visible = 0;
        float SDIntDimenAdVoiceMargin = 0;
        float SDIntDimenAdCoverPadding = 0;
        float intAnimRateMargin = 0;
        java.lang.String volumeInt0Visible8Visible83 = null;
        com.velrevex.common.widget.ADView.ADViewConfig adListener = mAdListener;
        java.lang.Boolean adVisible = mAdVisible;
        float intAnimRateMargin2 = 0;
        boolean adVisibleDimenSdPadding20SdPadding0 = false;
        boolean notAdVisible = false;
        int adVisibleX20000003 = 0;
        int adVisibleX100 = 0;
        boolean isVideo = false;
        int isVideo720 = 0;
        int isVideoPlay1VisibilityGoneVisibility0Visibility8 = 0;
        boolean adListenerGetDurationSafeUnbox0 = false;
        int isVideo0Visibility8 = 0;

        // Mask 0x9 means the config changed or everything is invalidated; a null config leaves
        // volume, shown and isVideo false and count null.
        if ((dirtyFlags & 0x9L) != 0L) {


                // read adListener.volume
                boolean adListenerVolume = false;
                // read adListener.count
                adListenerGetDuration = null;
                // read adListener.shown
                boolean adListenerStyle = false;
                // read adListener.isVideo
                isVideo = false;
            if (adListener != null) {
                // read adListener.volume
                adListenerVolume = adListener.getVolume();
                // read adListener.count
                adListenerGetDuration = adListener.getCount();
                // read adListener.shown
                adListenerStyle = adListener.getShown();
                // read adListener.isVideo
                isVideo = adListener.getIsVideo();
            }
            // Bits above 0x8 are set only in the local copy and record which branch each condition
            // took, so later blocks can tell which values they need.
            if ((dirtyFlags & 0x9L) != 0L) {
                if(adListenerVolume) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if(adListenerStyle) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            // These isVideo branch bits are never tested below; only the values they accompany are
            // used.
            if ((dirtyFlags & 0x9L) != 0L) {
                if(isVideo) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read adListener.volume ? @drawable/common_ico_voice_open : @drawable/common_ico_voice_close
                kotlinClickBtnIco = adListenerVolume ? AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.common_ico_voice_open) : AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.common_ico_voice_close);
                // read adListener.volume ? "关闭声音" : "打开声音"
                kotlinClickVoiceAvailable = adListenerVolume ? "关闭声音" : "打开声音";
                // read safeUnbox(adListener.count)
                int adListenerGetDurationSafeUnbox = ViewDataBinding.safeUnbox(adListenerGetDuration);
                // read safeUnbox(adListener.count) == 0
                adListenerGetDurationSafeUnbox0 = (adListenerGetDurationSafeUnbox == 0);
                // read adListener.shown ? @dimen/qb_px_0 : @dimen/qb_px_18
                SDIntDimenAdVoiceMargin = adListenerStyle ? tvAction.getResources().getDimension(R.dimen.qb_px_0) : tvAction.getResources().getDimension(R.dimen.qb_px_18);
                // read adListener.shown ? @dimen/qb_px_52 : @dimen/qb_px_0
                SDIntDimenAdCoverPadding = adListenerStyle ? videoView.getResources().getDimension(R.dimen.qb_px_52) : videoView.getResources().getDimension(R.dimen.qb_px_0);
                // read adListener.shown ? @dimen/qb_px_52 : @dimen/qb_px_0
                intAnimRateMargin = adListenerStyle ? ivCover.getResources().getDimension(R.dimen.qb_px_52) : ivCover.getResources().getDimension(R.dimen.qb_px_0);
                // read adListener.shown ? @dimen/qb_px_52 : @dimen/qb_px_0
                intAnimRateMargin2 = adListenerStyle ? lineView.getResources().getDimension(R.dimen.qb_px_52) : lineView.getResources().getDimension(R.dimen.qb_px_0);
                // read adListener.isVideo ? View.VISIBLE : View.GONE
                isVideoPlay1VisibilityGoneVisibility0Visibility8 = isVideo ? 0 : 8;
                // read adListener.isVideo ? View.GONE : View.VISIBLE
                isVideo720 = isVideo ? 8 : 0;
                if((dirtyFlags & 0x9L) != 0) {
                    if(adListenerGetDurationSafeUnbox0) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
        }
        // Mask 0xb covers a change to either the config or adVisible; a null adVisible unboxes to
        // false.
        if ((dirtyFlags & 0xbL) != 0) {

                // read adVisible
                adVisibleDimenSdPadding20SdPadding0 = ViewDataBinding.safeUnbox(adVisible);
            if((dirtyFlags & 0xaL) != 0) {
                if(adVisibleDimenSdPadding20SdPadding0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(adVisibleDimenSdPadding20SdPadding0) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read adVisible ? View.VISIBLE : View.GONE
                adVisibleX20000003 = ((dirtyFlags & 0xaL) != 0 && !adVisibleDimenSdPadding20SdPadding0) ? 8 : 0;
                // read !adVisible
                notAdVisible = !adVisibleDimenSdPadding20SdPadding0;
            if((dirtyFlags & 0xbL) != 0) {
                if(notAdVisible) {
                        // Bit 0x8000 (ad not visible) asks for isVideo, and bits 0x800000 or
                        // 0x20000000 ask for active; exactly one pair is set whenever this block
                        // runs.
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0x20808000L) != 0L) {

            // When only adVisible changed, the 0x9 block was skipped, so isVideo has to be read
            // from the config here.
            if ((dirtyFlags & 0x8000L) != 0L) {
                if (adListener != null) {
                    // read adListener.isVideo
                    isVideo = adListener.getIsVideo();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(isVideo) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            }

            // Always entered after the 0xb block, because that block sets either 0x800000 or
            // 0x20000000.
            if ((dirtyFlags & 0x20800000L) != 0L) {
                if (adListener != null) {
                    // read adListener.active
                    activeInt0Visible8Visible0 = adListener.getActive();
                }
            }
        }
        // Built only when count is non-zero, so no string is made when the suffix is not needed.
        if ((dirtyFlags & 0x400000000L) != 0L) {

                // read " " + adListener.count
                volumeInt0Visible8Visible83 = " " + adListenerGetDuration;
        }
        if ((dirtyFlags & 0xbL) != 0) {

                // read !adVisible ? adListener.isVideo : false
                if (!notAdVisible) {
                    isVideo = false;
                }
                // read !adVisible ? adListener.active : false
                boolean adVisibleActiveInt0 = false;
            // With adVisible false, btnClose follows active; with adVisible true, btnClose is
            // GONE.
            if (notAdVisible) {
                adVisibleActiveInt0 = activeInt0Visible8Visible0;
            }
                // read adVisible ? adListener.active : false
                if (!adVisibleDimenSdPadding20SdPadding0) {
                    activeInt0Visible8Visible0 = false;
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(isVideo) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(adVisibleActiveInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(activeInt0Visible8Visible0) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }

                // 0 is View.VISIBLE and 8 is View.GONE.
                isVideoInt0Visible8Visible = isVideo ? 0 : 8;
                adVisibleX100 = adVisibleActiveInt0 ? 0 : 8;
                isVideo0Visibility8 = activeInt0Visible8Visible0 ? 0 : 8;
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // read "按【返回键】关闭" + (safeUnbox(adListener.count) == 0 ? "" : " " + adListener.count)
                textVisibilityCustomLine2 = "按【返回键】关闭" + ( (adListenerGetDurationSafeUnbox0) ? "" : volumeInt0Visible8Visible83 );
        }
        // Config-driven updates: the label and voice icon follow volume, the video and cover
        // visibilities are opposite to each other, and the margins follow shown.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, kotlinClickVoiceAvailable);
            this.ivCover.setVisibility(isVideo720);
            // Only the last margin argument is given. It is qb_px_52 when shown, otherwise
            // qb_px_0, while tvAction gets the opposite pair, 0 or 18.
            LayoutMarginBindings.applyMargins(this.ivCover, null, null, null, null, null, intAnimRateMargin);
            ImageBindings.loadDrawableWithTag(this.ivLogo, kotlinClickBtnIco, null);
            LayoutMarginBindings.applyMargins(this.lineView, null, null, null, null, null, intAnimRateMargin2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, textVisibilityCustomLine2);
            LayoutMarginBindings.applyMargins(this.tvAction, null, null, null, null, null, SDIntDimenAdVoiceMargin);
            this.videoView.setVisibility(isVideoPlay1VisibilityGoneVisibility0Visibility8);
            LayoutMarginBindings.applyMargins(this.videoView, null, null, null, null, null, SDIntDimenAdCoverPadding);
        }
        // The listeners are attached only on a full invalidate; they read mOnClick lazily, so
        // later setOnClick calls need no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(onClickListener2);
            this.layoutRoot.setOnClickListener(onClickListener1);
            this.vVol.setOnClickListener(onClickListener3);
        }
        // Visibilities that depend on both the config and adVisible, and so are refreshed when
        // either changes.
        if ((dirtyFlags & 0xbL) != 0) {

            this.btnClose.setVisibility(adVisibleX100);
            this.group.setVisibility(isVideoInt0Visible8Visible);
            this.tvSubtitle.setVisibility(isVideo0Visibility8);
        }
        // Only an adVisible change or a full invalidate touches tvAction, hiding it when the ad is
        // not visible.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvAction.setVisibility(adVisibleX20000003);
        }
    }
    // each source id forwards the click to the bound onClick listener
    @Override
    public final void onItemClick(int position, View v) {
        // Positions 1, 2 and 3 come from layoutRoot, btnClose and vVol, and all act the
        // same; an unknown position is ignored.
        switch(position) {

            case 1: {
                // Copies the field to a local first, so a concurrent setOnClick(null) cannot null
                // it between the check and the call.
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(v);
                }
                return;
            }

            case 2: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(v);
                }
                return;
            }

            case 3: {
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(v);
                }
                return;
            }

        }
    }

}
