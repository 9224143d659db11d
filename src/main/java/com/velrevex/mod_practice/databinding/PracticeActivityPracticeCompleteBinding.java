/*
 * Abstract binding for a practice-completion screen. It holds final references to its result
 * views, such as the arc progress bar, lists, scroll container and text fields. It also holds
 * @Bindable fields for summary, perfect, passed, practice info and a click listener. A subclass
 * supplies the abstract setters that fill those fields; views read the values from the fields.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.bean.PracticeInfo;
import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod_practice.widget.ArcProgressBar;

public abstract class PracticeActivityPracticeCompleteBinding extends ViewDataBinding {
    @NonNull
    public final ArcProgressBar arcProgressBar;
    @NonNull
    public final FocusCenterRecyclerView focusRecyclerView;
    @NonNull
    public final RecyclerView questionList;
    @NonNull
    public final RecyclerView rvIndicator;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final View vAnswerBg;
    @NonNull
    public final TextView tvAgain;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvRightCount;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final TextView tvResultTitle;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvUseTime;
    @NonNull
    public final View vResultBg;
    @Bindable
    public String mSummary;
    @Bindable
    public Boolean mPerfect;
    @Bindable
    public Boolean mPassed;
    @Bindable
    public PracticeInfo mPracticeInfo;
    @Bindable
    public View.OnClickListener mOnClick;

    /**
     * The subclass passes in every view it maps, but only the views assigned below get fields on
     * this class.
     */
    public PracticeActivityPracticeCompleteBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ArcProgressBar arcProgressBar,
        FocusCenterRecyclerView focusRecyclerView, RecyclerView questionList, RecyclerView rvIndicator, NestedScrollView scrollContainer,
        View vAnswerBg, TextView tvAgain, TextView tvAnswerSheet, TextView tvComplete,
        TextView tvRightCount, DrawableTextView tvNone, DrawableTextView tvPart,
        TextView tvRate, DrawableTextView tvRight, TextView tvSlash,
        TextView tvResultTitle, TextView tvTime, TextView tvTips, TextView tvNum,
        TextView tvUseTime, DrawableTextView tvWrong, View vBgCorrectRate,
        View vResultBg, View vBgTime, View vTimeIcon) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.arcProgressBar = arcProgressBar;
        this.focusRecyclerView = focusRecyclerView;
        this.questionList = questionList;
        this.rvIndicator = rvIndicator;
        this.scrollContainer = scrollContainer;
        this.vAnswerBg = vAnswerBg;
        this.tvAgain = tvAgain;
        this.tvComplete = tvComplete;
        this.tvRightCount = tvRightCount;
        this.tvRate = tvRate;
        this.tvResultTitle = tvResultTitle;
        this.tvNum = tvNum;
        this.tvUseTime = tvUseTime;
        this.vResultBg = vResultBg;
    }
    public abstract void setSummary(@Nullable String Summary);

    public abstract void setPerfect(@Nullable Boolean Perfect);

    public abstract void setPassed(@Nullable Boolean Passed);

    public abstract void setPracticeInfo(@Nullable PracticeInfo PracticeInfo);

    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

}
