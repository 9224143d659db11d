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
  public final android.widget.TextView tvGoto;

  @NonNull
  public final android.widget.TextView tvRecordsTitle;

  @NonNull
  public final android.widget.TextView tvStatisticsTitle;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvGrade;

  @NonNull
  public final android.widget.TextView tvUseTime;

  @NonNull
  public final android.widget.TextView tvUseTimeLabel;

  @NonNull
  public final android.widget.TextView tvSubject;

  @NonNull
  public final android.view.View vStatisticsBg;

  @NonNull
  public final android.view.View vEmptyBg;

  @NonNull
  public final android.view.View timeIcon;

  public PracticeActivityPracticeReportBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView icon, DiscView discView, FocusCenterRecyclerView focusRecyclerView,
        RecyclerView recyclerView, AnnularChartView annularChart, NestedScrollView scrollView,
        TextView tvGoto, TextView tvRecordsTitle, TextView tvStatisticsTitle, TextView tvDate,
        TextView tvGrade, TextView tvNone, TextView tvUseTime, TextView tvUseTimeLabel, TextView tvSubject,
        View vStatisticsBg, View vEmptyBg, View timeIcon) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.discView = discView;
    this.focusRecyclerView = focusRecyclerView;
    this.recyclerView = recyclerView;
    this.annularChart = annularChart;
    this.scrollView = scrollView;
    this.tvGoto = tvGoto;
    this.tvRecordsTitle = tvRecordsTitle;
    this.tvStatisticsTitle = tvStatisticsTitle;
    this.tvDate = tvDate;
    this.tvGrade = tvGrade;
    this.tvUseTime = tvUseTime;
    this.tvUseTimeLabel = tvUseTimeLabel;
    this.tvSubject = tvSubject;
    this.vStatisticsBg = vStatisticsBg;
    this.vEmptyBg = vEmptyBg;
    this.timeIcon = timeIcon;
  }

  public abstract void setShowAnswerSheet(@Nullable Boolean showAnswerSheet);

  public abstract void setGroupHidden(@Nullable Boolean groupHidden);

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener clickListener);
}
