/*
 * Declares the views and variables of the TV wrong-question list layout
 * (practice_activity_wrong_list_tv); PracticeActivityWrongListTvBindingImpl fills them.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod_practice.wrong.WrongViewModel;

public abstract class PracticeActivityWrongListTvBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FocusCenterRecyclerView recyclerView;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView btnOther;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView groupNone;
    @NonNull
    public final TextView tvNone;
    @NonNull
    public final TextView tvGoto;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View bgView;

    @Bindable
    public WrongViewModel mViewModel;
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public Boolean mShowNone;
    @Bindable
    public Boolean mShowEmpty;
    @Bindable
    public Boolean mShowGoto;
    @Bindable
    public Boolean mShowDetail;

    public PracticeActivityWrongListTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , FocusCenterRecyclerView recyclerView
        , TextView btnClose
        , TextView btnOther
        , TextView contentView
        , TextView detailView
        , TextView groupNone
        , TextView tvNone
        , TextView tvGoto
        , TextView tvTitle
        , View bgView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.btnClose = btnClose;
        this.btnOther = btnOther;
        this.contentView = contentView;
        this.detailView = detailView;
        this.groupNone = groupNone;
        this.tvNone = tvNone;
        this.tvGoto = tvGoto;
        this.tvTitle = tvTitle;
        this.bgView = bgView;
    }

    public abstract void setViewModel(@Nullable WrongViewModel viewModel);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    public abstract void setShowNone(@Nullable Boolean showNone);

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    public abstract void setShowGoto(@Nullable Boolean showGoto);

    public abstract void setShowDetail(@Nullable Boolean showDetail);
}
