/*
 * Declares the views and bindable variables of a search layout. Its root is a LinearLayout, and
 * both its course and teacher lists are FocusCenterRecyclerView. The constructor stores the views
 * it is given in final fields, so callers can reach them directly. Unlike
 * ZxxActivityTvNew2SearchBinding, it declares no setters and no selected variable. A subclass has
 * to supply setVariable and all rebinding itself.
 */
package com.velrevex.mod.zxx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.FocusNestedScrollView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.zxx.ui.search.TvSearchViewModel2;

public abstract class ZxxActivityTvNewSearchBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout historyLayout;
	@NonNull
	public final ImageView clearHistoryImage;
	@NonNull
	public final FocusCenterRecyclerView courseList;
	@NonNull
	public final FocusCenterRecyclerView rvHistory;
	@NonNull
	public final DrawableTextView clearButton;
	@NonNull
	public final TextView courseNumText;
	@NonNull
	public final DrawableTextView deleteButton;
	@NonNull
	public final TextView historyTitleText;
	@NonNull
	public final DrawableTextView keywordText;
	@NonNull
	public final TextView teacherNumText;
	@NonNull
	public final RecyclerView rvKey;
	@NonNull
	public final FocusNestedScrollView scrollView;
	@NonNull
	public final View vLine;
	/**
	 * Assigning these fields directly calls nothing, so the assignment alone marks nothing dirty
	 * and causes no rebind.
	 */
	@Bindable
	public TvSearchViewModel2 mViewModel;
	@Bindable
	public Integer mCourseCount;
	@Bindable
	public Integer mTeacherCount;

	/**
	 * _localFieldCount goes to ViewDataBinding as the number of observable slots. Each view
	 * argument is stored as given, with no null check.
	 */
	public ZxxActivityTvNewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
			, LinearLayout historyLayout
			, ImageView clearHistoryImage
			, FocusCenterRecyclerView courseList
			, FocusCenterRecyclerView rvHistory
			, RecyclerView rvKey
			, FocusNestedScrollView scrollView
			, DrawableTextView clearButton
			, TextView courseNumText
			, DrawableTextView deleteButton
			, TextView historyTitleText
			, DrawableTextView keywordText
			, TextView teacherNumText
			, View vLine
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.historyLayout = historyLayout;
		this.clearHistoryImage = clearHistoryImage;
		this.courseList = courseList;
		this.rvHistory = rvHistory;
		this.clearButton = clearButton;
		this.courseNumText = courseNumText;
		this.deleteButton = deleteButton;
		this.historyTitleText = historyTitleText;
		this.keywordText = keywordText;
		this.teacherNumText = teacherNumText;
		this.rvKey = rvKey;
		this.scrollView = scrollView;
		this.vLine = vLine;
	}
}
