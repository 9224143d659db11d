/*
 * Declares the ordering-records binding: two bindable variables (an empty-state flag and a click
 * listener) plus the records RecyclerView, with the setters left to the implementation.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;

public abstract class UserActivityOrderingRecordsBinding extends ViewDataBinding {
    @Bindable
    public Boolean mEmptyStateVisible;
    @Bindable
    public View.OnClickListener mOnClick;

    // views
    @NonNull
    public final FocusCenterRecyclerView recordsRecyclerView;

    public UserActivityOrderingRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FocusCenterRecyclerView recordsRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // recordsRecyclerView comes from slot 3 of the implementation's binding array.
        this.recordsRecyclerView = recordsRecyclerView;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind.
     */
    @Nullable
    public Boolean getEmptyStateVisible() {
        return mEmptyStateVisible;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    public abstract void setEmptyStateVisible(@Nullable Boolean emptyStateVisible);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
