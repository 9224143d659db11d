/*
 * Declares the header binding's three views and its bindable playing flag, title and click
 * listener. A concrete binding supplies the setters that store these values and schedule a rebind.
 */
package com.velrevex.mod.course.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CourseLayoutPlayerControllerHeaderHdBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @Bindable
    public Boolean mPlaying;
    @Bindable
    public String mTitle;
    @Bindable
    public View.OnClickListener mOnClick;
    @Bindable
    public Boolean mChecked;
    /**
     * _localFieldCount is passed to the base class, which uses it to size its tracking of
     * observable fields.
     */
    public CourseLayoutPlayerControllerHeaderHdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton actionButton
        , ImageView iconView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public abstract void setPlaying(@Nullable Boolean Playing);
    public abstract void setTitle(@Nullable String Title);
    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
    // The fullscreen layout passes the course's collect state; no view of this header binds it.
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
    }
}
