/*
 * Declares the TV player footer binding's views and its bindable view model and click listener. A
 * concrete binding supplies the setters that store these values and schedule a rebind.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.course.ui.course.PlayerViewModel;

public abstract class CourseLayoutPlayerControllerFooterTvBinding extends ViewDataBinding {
    @NonNull
    public final Guideline gl2;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView speedView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvPlayAndPause;
    @NonNull
    public final TextView tvProgress;
    @Bindable
    public PlayerViewModel mViewModel;
    @Bindable
    public View.OnClickListener mOnClick;

    public CourseLayoutPlayerControllerFooterTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline gl2
        , ImageView playButton
        , SeekBar seekBar
        , TextView speedView
        , TextView titleView
        , TextView tvDuration
        , TextView tvMsg
        , TextView tvPlayAndPause
        , TextView tvProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl2 = gl2;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.speedView = speedView;
        this.titleView = titleView;
        this.tvDuration = tvDuration;
        this.tvMsg = tvMsg;
        this.tvPlayAndPause = tvPlayAndPause;
        this.tvProgress = tvProgress;
    }
    public abstract void setViewModel(@Nullable PlayerViewModel ViewModel);
    @Nullable
    public PlayerViewModel getViewModel() {
        return mViewModel;
    }
    // The fullscreen layout hands the footer its player view model under this name.
    public void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel) {
        setViewModel(playerViewModel);
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }
}
