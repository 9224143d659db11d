/*
 * Abstract binding for the side control bar layout. Its constructor receives the root and five
 * child views, but only the component, root and local field count are passed to ViewDataBinding.
 * Subclasses must implement setOnClick.
 */
package com.velrevex.mod_clickread.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.drawable.DrawableTextView;

public abstract class ClickreadLayoutSideControlBarBinding extends ViewDataBinding {

    public ClickreadLayoutSideControlBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View ivBg,
        ImageView ivPlay,
        LinearLayout llPlay,
        DrawableTextView tvExit,
        DrawableTextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

}
