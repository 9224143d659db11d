/*
 * Abstract binding for the top menu layout. Its constructor takes the root and six child views,
 * and only the component, root and field count reach ViewDataBinding. Subclasses must implement
 * setOnClick.
 */
package com.velrevex.mod_clickread.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.drawable.DrawableTextView;

public abstract class ClickreadLayoutTopMenuBinding extends ViewDataBinding {

    public ClickreadLayoutTopMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivBack,
        View ivBg,
        ImageView ivSetting,
        ImageView ivTopBgTab,
        DrawableTextView tvClass,
        DrawableTextView tvPractice) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

}
