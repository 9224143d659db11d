/*
 * Declares the bindable state of the advertising screen (ad visibility, countdown, skip visibility
 * and a click listener) together with its six views. A subclass implements the setters, which
 * store a value, mark it changed and schedule a rebind. The views then update from these fields on
 * the next bind.
 */
package com.velrevex.common.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CommonActivityAdvertisingBinding extends ViewDataBinding {

    @Bindable
    public Boolean adVisible;
    @Bindable
    public Integer countdown;
    @Bindable
    public Boolean skipVisible;
    @Bindable
    public View.OnClickListener btClickListener;

    public abstract void setAdVisible(@Nullable Boolean visible);
    public abstract void setOnBtClick(@Nullable View.OnClickListener clickListener);
    public abstract void setCountdown(@Nullable Integer countdown);
    public abstract void setSkipVisible(@Nullable Boolean visible);

    /**
     * Returns the last value passed to setSkipVisible, or null before any call.
     */
    @Nullable
    public Boolean getSkipVisible() {
        return skipVisible;
    }

    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final Button btSkip;
    @NonNull
    public final ImageView ivAdImage;
    @NonNull
    public final FrameLayout layoutAdContainer;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvIcp;

    /**
     * Stores the view references found in the inflated layout; the fields are final, so they stay
     * fixed for the life of the binding.
     */
    public CommonActivityAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvLeft, Button btSkip, ImageView ivAdImage, FrameLayout layoutAdContainer, TextView tvCompany,
            TextView tvIcp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLeft = tvLeft;
        this.btSkip = btSkip;
        this.ivAdImage = ivAdImage;
        this.layoutAdContainer = layoutAdContainer;
        this.tvCompany = tvCompany;
        this.tvIcp = tvIcp;
    }
}
