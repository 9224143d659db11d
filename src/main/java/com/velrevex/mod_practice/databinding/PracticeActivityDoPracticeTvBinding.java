/*
 * Declares the views and bindable variables of a TV layout for the practice screen and leaves the
 * setters to a subclass. The constructor receives views that have already been located, plus the
 * observable-slot count for ViewDataBinding. Each abstract setter pairs with one @Bindable field,
 * which layout expressions read.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod_practice.practice.PracticeViewModel;

public abstract class PracticeActivityDoPracticeTvBinding extends ViewDataBinding {

    @NonNull
    public final FocusCenterRecyclerView rvQuestion;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final DrawableTextView tvTimer;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvTotal;

    @Bindable
    public String mTitle;

    @Bindable
    public Integer mQuestionIndex;

    @Bindable
    public String mExplanation;

    @Bindable
    public Boolean mLastQuestion;

    @Bindable
    public View.OnClickListener mOnClick;

    @Bindable
    public PracticeViewModel mViewModel;

    /**
     * Passes the component, the root and the observable-slot count to ViewDataBinding, then stores
     * the views the subclass has located.
     */
    public PracticeActivityDoPracticeTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               FocusCenterRecyclerView rvQuestion, TextView tvComplete,
                                               TextView tvCount, DrawableTextView tvTimer,
                                               TextView tvLabel, TextView tvTotal)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvQuestion = rvQuestion;
        this.tvComplete = tvComplete;
        this.tvCount = tvCount;
        this.tvTimer = tvTimer;
        this.tvLabel = tvLabel;
        this.tvTotal = tvTotal;
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setQuestionIndex(@Nullable Integer questionIndex);
    public abstract void setExplanation(@Nullable String explanation);
    public abstract void setLastQuestion(@Nullable Boolean lastQuestion);
    /**
     * The setter name differs from the onClickListener field it pairs with.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClickListener);
    public abstract void setViewModel(@Nullable PracticeViewModel viewModel);

}
