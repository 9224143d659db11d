/*
 * Declares the views and variables of the wrong-question list layout
 * (practice_activity_wrong_list); PracticeActivityWrongListBindingImpl fills them.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.mod_practice.wrong.WrongViewModel;

public abstract class PracticeActivityWrongListBinding extends ViewDataBinding {
    /**
     * These views are handed in by the subclass from the mapped layout and assigned once in the
     * constructor.
     */
    @NonNull
    public final RecyclerView rvWrong;
    @NonNull
    public final ImageView ivAllSelect;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvSubject;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvGoto;
    @NonNull
    public final TextView tvAgain;
    @NonNull
    public final TextView tvAllSelect;
    @NonNull
    public final TextView tvRemove;

    /**
     * Each bindable variable holds the last value given to its setter. The types are boxed, so
     * null is possible; the Impl's executeBindings reads a null Boolean as false.
     */
    @Bindable
    public Boolean mEmpty;
    @Bindable
    public Boolean mManagerMode;
    @Bindable
    public Boolean mHasData;
    @Bindable
    public Boolean mShowFilter;
    @Bindable
    public WrongViewModel mViewModel;
    @Bindable
    public View.OnClickListener mOnClick;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches;
     * PracticeActivityWrongListBindingImpl passes 0.
     */
    public PracticeActivityWrongListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvWrong, ImageView ivAllSelect, TextView tvGrade, TextView tvSubject, TextView tvManager
        , TextView tvGoto, TextView tvAgain, TextView tvAllSelect, TextView tvRemove
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvWrong = rvWrong;
        this.ivAllSelect = ivAllSelect;
        this.tvGrade = tvGrade;
        this.tvSubject = tvSubject;
        this.tvManager = tvManager;
        this.tvGoto = tvGoto;
        this.tvAgain = tvAgain;
        this.tvAllSelect = tvAllSelect;
        this.tvRemove = tvRemove;
    }

    /**
     * The getters return the stored variables as last set; nothing here recomputes them.
     */
    @Nullable
    public Boolean getEmpty() {
        return mEmpty;
    }

    @Nullable
    public Boolean getManagerMode() {
        return mManagerMode;
    }

    @Nullable
    public Boolean getHasData() {
        return mHasData;
    }

    @Nullable
    public Boolean getShowFilter() {
        return mShowFilter;
    }

    @Nullable
    public WrongViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * PracticeActivityWrongListBindingImpl implements each setter. It records the value and, for
     * every setter except setViewModel, marks a dirty bit and requests a rebind.
     */
    public abstract void setEmpty(@Nullable Boolean empty);

    public abstract void setManagerMode(@Nullable Boolean managerMode);

    public abstract void setHasData(@Nullable Boolean hasData);

    public abstract void setShowFilter(@Nullable Boolean showFilter);

    public abstract void setViewModel(@Nullable WrongViewModel viewModel);

    public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
