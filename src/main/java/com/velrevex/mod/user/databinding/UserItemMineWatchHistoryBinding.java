/*
 * Declares the abstract binding for a watch-history item, holding the bound PlayRecord that the
 * generated implementation reads. The constructor receives the cover image view from slot 2 of the
 * layout.
 */
package com.velrevex.mod.user.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gcssloop.widget.RCImageView;
import com.velrevex.common.bean.PlayRecord;

public abstract class UserItemMineWatchHistoryBinding extends ViewDataBinding {
    @Bindable
    public PlayRecord mPlayRecord;
    public UserItemMineWatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RCImageView ivCourseCover) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.Nullable
    public PlayRecord getPlayRecord() {
        return mPlayRecord;
    }
}
