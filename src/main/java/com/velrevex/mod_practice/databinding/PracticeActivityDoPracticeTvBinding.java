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
    public final FocusCenterRecyclerView optionsRecyclerView;
    @NonNull
    public final TextView questionIndexTv;
    @NonNull
    public final TextView questionSummaryTv;
    @NonNull
    public final DrawableTextView submitTodoTv;
    @NonNull
    public final TextView submitTv;
    @NonNull
    public final TextView suspendTv;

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
                                               FocusCenterRecyclerView optionsRecyclerView, TextView indexText,
                                               TextView explanationText, DrawableTextView actionButton,
                                               TextView hintButton, TextView counterText)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionsRecyclerView = optionsRecyclerView;
        this.questionIndexTv = indexText;
        this.questionSummaryTv = explanationText;
        this.submitTodoTv = actionButton;
        this.submitTv = hintButton;
        this.suspendTv = counterText;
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
