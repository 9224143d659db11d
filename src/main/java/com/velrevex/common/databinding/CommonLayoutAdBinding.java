/*
 * Base binding for an ad layout with a cover image, logo, titles, action text, close button,
 * divider and video view. It holds three bindable values (an ADView config listener, a visibility
 * flag and a click listener), and their setters are left abstract for a subclass.
 */
package com.velrevex.common.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.ADView;
import com.bralerex.lib.playercore.widget.VideoView;

public abstract class CommonLayoutAdBinding extends ViewDataBinding {

    /**
     * Starts null, as do adVisible and clickListener, until their setters run.
     */
    @Bindable
    public ADView.ADViewConfig mAdListener;
    @Bindable
    public Boolean mAdVisible;

    @Bindable
    public View.OnClickListener mOnClick;

    @Nullable
    public ADView.ADViewConfig getAdListener() {
        return mAdListener;
    }

    @Nullable
    public Boolean getAdVisible() {
        return mAdVisible;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setAdListener(@Nullable ADView.ADViewConfig adListener);

    public abstract void setAdVisible(@Nullable Boolean adVisible);

    /**
     * This setter is named setOnClick, while the field it is paired with is clickListener.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener clickListener);

    @NonNull
    public final TextView tvAction;
    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final View vVol;

    /**
     * The parameter order differs from the field order: videoView comes last, after vVol
     * and vgRoot, and vgRoot is not stored in any field.
     */
    public CommonLayoutAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAction, ImageButton btnClose, ImageView ivCover, ImageView ivLogo, ConstraintLayout layoutRoot,
            TextView tvSubtitle, TextView tvTitle,
            View vVol, View vgRoot, VideoView videoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction = tvAction;
        this.btnClose = btnClose;
        this.ivCover = ivCover;
        this.ivLogo = ivLogo;
        this.layoutRoot = layoutRoot;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
        this.vVol = vVol;
    }

}
