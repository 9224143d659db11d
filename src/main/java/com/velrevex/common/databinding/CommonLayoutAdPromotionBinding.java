/*
 * Declares the abstract binding for the ad promotion layout. It keeps the bindable variables (an
 * AdPromotionViewConfig, a click listener and an enabled flag) and final references to the
 * layout's views. A concrete subclass implements the three setters and fills the views. The
 * constructor stores some views under a name that differs from their parameter: btnClose becomes
 * actionButton, ivCover becomes bottomImage, ivLogo becomes ivVoice, and so on.
 */
package com.velrevex.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonLayoutAdPromotionBinding extends ViewDataBinding {

    // variables
    @Bindable
    public com.velrevex.common.widget.AdPromotionView.AdPromotionViewConfig mAdInfo;
    @Bindable
    public android.view.View.OnClickListener mOnClick;
    @Bindable
    public java.lang.Boolean mEnabled;

    @Nullable
    public com.velrevex.common.widget.AdPromotionView.AdPromotionViewConfig getAdInfo() {
        return mAdInfo;
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Nullable
    public java.lang.Boolean getEnabled() {
        return mEnabled;
    }

    public CommonLayoutAdPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvVoice, android.widget.ImageButton btnClose, android.widget.ImageView ivCover, android.widget.ImageView ivLogo, androidx.constraintlayout.widget.ConstraintLayout layoutRoot, android.widget.TextView tvAction, android.widget.TextView tvSubtitle, android.view.View viewDivider, android.view.View viewTouch, com.bralerex.lib.playercore.widget.VideoView videoView) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
            this.tvVoice = tvVoice;
            this.actionButton = btnClose;
            this.bottomImage = ivCover;
            this.ivVoice = ivLogo;
            this.container = layoutRoot;
            this.tvBack = tvAction;
            this.tvHint = tvSubtitle;
            this.tvVoiceClick = viewDivider;
            this.videoView = videoView;
    }
    /**
     * Implementations are expected to store the value and schedule a rebind.
     */
    public abstract void setAdInfo(@Nullable com.velrevex.common.widget.AdPromotionView.AdPromotionViewConfig AdInfo);
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);
    public abstract void setEnabled(@Nullable java.lang.Boolean Enabled);

    /**
     * The view fields are final and set once in the constructor, so they stay valid for the
     * binding's lifetime.
     */
    @NonNull
    public final android.widget.TextView tvVoice;
    @NonNull
    public final android.widget.ImageButton actionButton;
    @NonNull
    public final android.widget.ImageView bottomImage;
    @NonNull
    public final android.widget.ImageView ivVoice;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView tvBack;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.view.View tvVoiceClick;
    @NonNull
    public final com.bralerex.lib.playercore.widget.VideoView videoView;
}
