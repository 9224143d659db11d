/*
 * Declares the views of a wrong-answer feedback screen: a text input box, a close icon, two
 * RecyclerViews and a submit TextView, plus one bindable click listener. The concrete subclass
 * passes in the views from the inflated layout and implements setOnClick.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PracticeActivityWrongFeedbackBinding extends ViewDataBinding {

    /**
     * Holds the listener passed to setOnClick; null is allowed.
     */
    @Bindable
    public View.OnClickListener mOnClick;

    @NonNull
    public final EditText edtRemark;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvType;
    @NonNull
    public final RecyclerView rvImage;
    @NonNull
    public final TextView submitText;

    /**
     * Views arrive already resolved and are kept in final fields for the binding's lifetime.
     */
    public PracticeActivityWrongFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText edtRemark
        , ImageView ivClose
        , RecyclerView rvType
        , RecyclerView rvImage
        , TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtRemark = edtRemark;
        this.ivClose = ivClose;
        this.rvType = rvType;
        this.rvImage = rvImage;
        this.submitText = submitText;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

}
