/*
 * Declares the abstract binding for an ordering-records item. It has no bindable variable, and its
 * constructor passes only the component, root and local field count up to ViewDataBinding.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class UserItemOrderingRecordsBinding extends ViewDataBinding {
    public UserItemOrderingRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline gl1, Guideline gl2, ImageView iv1, ImageView iv2, TextView txt1, TextView txt2
        , TextView txt3, TextView txt4, TextView txt5, TextView txt6, TextView txt7) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
