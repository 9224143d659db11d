/*
 * Base binding for the included title layout: one title text view and a bindable text, which the
 * book list screen sets to a fixed string during its setup pass.
 */
package com.velrevex.mod_clickread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ClickreadLayoutBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    public java.lang.String mText;

    public ClickreadLayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
    }
    /**
     * Implemented elsewhere; the book list binding calls it on includedLayoutBase.
     */
    public abstract void setText(@Nullable java.lang.String Text);
}
