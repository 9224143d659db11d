/*
 * Declares the views and bindable variables of a practice report layout as the base type that a
 * concrete binding extends. The constructor passes the data-binding component, the root view and
 * the count of observed fields to ViewDataBinding, then keeps the given views in final fields for
 * direct access. The four variables are public fields marked @Bindable and are changed through the
 * abstract setters, so a subclass decides how a new value reaches the views.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod_practice.report.ReportViewModel;
import com.velrevex.mod_practice.widget.AnnularChartView;
import com.velrevex.mod_practice.widget.DiscView;

public abstract class PracticeActivityPracticeReportBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every variable is null until its setter is called; the Boolean fields are boxed, so an unset
   * value stays distinct from false.
   */
  @androidx.databinding.Bindable
  public Boolean mShowAnswerSheet;

  @Bindable
  public Boolean mGroupHidden;

  @Bindable
  public android.view.View.OnClickListener mClickListener;

  @Bindable
  public ReportViewModel mViewModel;

  /**
   * View fields are final and set only in the constructor, so they point at the same views for the
   * binding's whole life.
   */
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final com.velrevex.mod_practice.widget.DiscView discView;

  @NonNull
  public final com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView focusRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.velrevex.mod_practice.widget.AnnularChartView annularChart;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.TextView nextButton;

  @NonNull
  public final android.widget.TextView hintText;

  @NonNull
  public final android.widget.TextView rightCountText;

  @NonNull
  public final android.widget.TextView correctRateText;

  @NonNull
  public final android.widget.TextView timeLabel;

  @NonNull
  public final android.widget.TextView totalNumText;

  @NonNull
  public final android.widget.TextView useTimeText;

  @NonNull
  public final android.widget.TextView dividerView;

  @NonNull
  public final android.view.View correctRateBg;

  @NonNull
  public final android.view.View timeBg;

  @NonNull
  public final android.view.View timeIcon;

  public PracticeActivityPracticeReportBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView icon, DiscView discView, FocusCenterRecyclerView focusRecyclerView,
        RecyclerView recyclerView, AnnularChartView annularChart, NestedScrollView scrollView,
        TextView nextButton, TextView hintText, TextView rightCountText, TextView correctRateText,
        TextView timeLabel, TextView textView, TextView totalNumText, TextView useTimeText, TextView dividerView,
        View correctRateBg, View timeBg, View timeIcon) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.discView = discView;
    this.focusRecyclerView = focusRecyclerView;
    this.recyclerView = recyclerView;
    this.annularChart = annularChart;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.hintText = hintText;
    this.rightCountText = rightCountText;
    this.correctRateText = correctRateText;
    this.timeLabel = timeLabel;
    this.totalNumText = totalNumText;
    this.useTimeText = useTimeText;
    this.dividerView = dividerView;
    this.correctRateBg = correctRateBg;
    this.timeBg = timeBg;
    this.timeIcon = timeIcon;
  }

  public abstract void setShowAnswerSheet(@Nullable Boolean showAnswerSheet);

  public abstract void setGroupHidden(@Nullable Boolean groupHidden);

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener clickListener);
}
