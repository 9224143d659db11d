/*
 * Abstract binding for a dialog whose root is a ConstraintLayout; it passes the base arguments up
 * and keeps only that root, while the five TextViews it receives are not stored.
 */
package com.velrevex.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CommonYibaifengDialogInitBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    public CommonYibaifengDialogInitBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView tvExit, TextView tvMsg, TextView tvRetry, TextView tvTitle, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
