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

/**
 * Gives the TV player footer typed references to nine views: one guideline, the play button, the
 * seek bar and six text labels, including a message line that the HD footer lacks. Like the HD
 * footer, it has bindable slots for the player view model and a click listener. Values go in
 * through setViewModel, the setPlayerViewModel alias or setOnClick, and the getters read them
 * back.
 */
public abstract class CourseLayoutPlayerControllerFooterTvBinding extends ViewDataBinding {
    @NonNull
    public final Guideline gl2;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvCatalog;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvClarity;
    @NonNull
    public final TextView tvProgress;
    /**
     * A direct assignment to this public field goes around setViewModel and whatever the concrete
     * setter does.
     */
    @Bindable
    public PlayerViewModel mViewModel;
    @Bindable
    public View.OnClickListener mOnClick;

    /**
     * Six of the parameters are TextViews, so the compiler can't catch two labels passed in the
     * wrong order.
     */
    public CourseLayoutPlayerControllerFooterTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline gl2
        , ImageView playButton
        , SeekBar seekBar
        , TextView tvSpeed
        , TextView tvCatalog
        , TextView tvDuration
        , TextView tvMsg
        , TextView tvClarity
        , TextView tvProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl2 = gl2;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.tvSpeed = tvSpeed;
        this.tvCatalog = tvCatalog;
        this.tvDuration = tvDuration;
        this.tvMsg = tvMsg;
        this.tvClarity = tvClarity;
        this.tvProgress = tvProgress;
    }
    /**
     * Accepts null; the concrete binding decides what a null view model does to the footer.
     */
    public abstract void setViewModel(@Nullable PlayerViewModel ViewModel);
    @Nullable
    public PlayerViewModel getViewModel() {
        // Java's default makes this null until a value is stored.
        return mViewModel;
    }
    // The fullscreen layout hands the footer its player view model under this name.
    public void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel) {
        // Forwards as it is, so the footer behaves the same whichever of the two names the
        // enclosing layout uses.
        setViewModel(playerViewModel);
    }
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
    @Nullable
    public View.OnClickListener getOnClick() {
        // Returns whatever was last stored in the field, which may be null.
        return mOnClick;
    }
}
