/*
 * Declares the base header layout binding: one text view and a bindable mText value, which
 * subclasses store and show through setText.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * DataBinding: PracticeLayoutBaseBinding
 */
public abstract class PracticeLayoutBaseBinding extends ViewDataBinding {

    // children
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Written by setText in the subclass and read by its executeBindings.
     */
    @Bindable
    public String mText;

    public PracticeLayoutBaseBinding(Object bindingComponent, View root,
            int mLocalFieldCount, android.widget.TextView textView
            ) {
        super(bindingComponent, root, mLocalFieldCount);
        this.textView = textView;
    }


    /**
     * The including screens set their header title through this method.
     */
    public abstract void setText(@Nullable java.lang.String Text);

}
