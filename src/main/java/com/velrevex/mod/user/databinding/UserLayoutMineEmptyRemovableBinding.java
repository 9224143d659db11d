/*
 * Declares the bindable state (click listener, visibility flag, title, message) and the three view
 * references of a layout with two buttons and a message text. The subclass fills the view fields
 * from the mapped views and drives them from these fields; only setOnClick is abstract here, so
 * holders of this type can set the listener directly.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class UserLayoutMineEmptyRemovableBinding extends ViewDataBinding {
    // variables
    @Bindable
    public View.OnClickListener mOnClick;
    @Bindable
    public Boolean mEmptyVisible;
    @Bindable
    public String mTitle;
    @Bindable
    public String mMessage;
    // views
    @NonNull
    public final Button manageButton;
    @NonNull
    public final Button clearButton;
    @NonNull
    public final TextView messageText;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0.
     */
    public UserLayoutMineEmptyRemovableBinding(Object bindingComponent, View root, int localFieldCount, Button manageButton, Button clearButton, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.manageButton = manageButton;
        this.clearButton = clearButton;
        this.messageText = messageText;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
