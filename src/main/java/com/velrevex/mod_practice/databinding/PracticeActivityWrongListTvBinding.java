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
    /**
     * The subclass supplies these views from the mapped TV layout; bgView is typed as a plain
     * View.
     */
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final FocusCenterRecyclerView recyclerView;
    @NonNull
    public final TextView tvAgain;
    @NonNull
    public final TextView tvGoto;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvAllSelect;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvNone;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvSubject;
    @NonNull
    public final View bgView;

    /**
     * The subclass reads these bindable variables when binding. The Boolean ones are boxed, so
     * they may be null.
     */
    @Bindable
    public WrongViewModel mViewModel;
    /**
     * The click listener is stored in mOnClickListener, but its setter is named setOnClick.
     */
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

    /**
     * The constructor assigns views purely by parameter position. Most parameters are TextViews,
     * so two swapped TextViews would still compile and would bind the wrong views.
     */
    public PracticeActivityWrongListTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEmpty
        , FocusCenterRecyclerView recyclerView
        , TextView tvAgain
        , TextView tvGoto
        , TextView tvHeader
        , TextView tvAllSelect
        , TextView tvManager
        , TextView tvNone
        , TextView tvGrade
        , TextView tvSubject
        , View bgView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEmpty = ivEmpty;
        this.recyclerView = recyclerView;
        this.tvAgain = tvAgain;
        this.tvGoto = tvGoto;
        this.tvHeader = tvHeader;
        this.tvAllSelect = tvAllSelect;
        this.tvManager = tvManager;
        this.tvNone = tvNone;
        this.tvGrade = tvGrade;
        this.tvSubject = tvSubject;
        this.bgView = bgView;
    }

    /**
     * Unlike PracticeActivityWrongListBinding, this class declares no getters; the fields
     * themselves are public.
     */
    public abstract void setViewModel(@Nullable WrongViewModel viewModel);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    public abstract void setShowNone(@Nullable Boolean showNone);

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    public abstract void setShowGoto(@Nullable Boolean showGoto);

    public abstract void setShowDetail(@Nullable Boolean showDetail);
}
