/*
 * Base for a label item binding. It holds the label TextView and the three @Bindable strings
 * (background colour, text colour and text), and the implementation's setters store these strings
 * and schedule a rebind.
 */
package com.velrevex.mod.teacher.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TeacherItemLabelBinding extends ViewDataBinding {
    /**
     * These fields are written only by the setters, which also mark them dirty. Assigning them
     * directly would skip the rebind.
     */
    @Bindable
    public String mBackgroundColor;
    @Bindable
    public String mTextColor;
    @Bindable
    public String mText;
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView labelView;

    public TeacherItemLabelBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }
    /**
     * Implementations store the value, set its dirty bit and request a rebind.
     */
    public abstract void setBackgroundColor(@Nullable String BackgroundColor);

    public abstract void setTextColor(@Nullable String TextColor);

    public abstract void setText(@Nullable String Text);
}
