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
	public final LinearLayout rootLayout;
	@NonNull
	public final ImageView backImage;
	@NonNull
	public final FocusCenterRecyclerView courseList;
	@NonNull
	public final FocusCenterRecyclerView teacherList;
	@NonNull
	public final DrawableTextView searchButton;
	@NonNull
	public final TextView searchTitleText;
	@NonNull
	public final DrawableTextView firstActionButton;
	@NonNull
	public final TextView tvSearchTip;
	@NonNull
	public final DrawableTextView clearButton;
	@NonNull
	public final TextView teacherNumText;
	@NonNull
	public final RecyclerView historyList;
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
			, LinearLayout rootLayout
			, ImageView backImage
			, FocusCenterRecyclerView courseList
			, FocusCenterRecyclerView teacherList
			, RecyclerView historyList
			, FocusNestedScrollView scrollView
			, DrawableTextView searchButton
			, TextView searchTitleText
			, DrawableTextView firstActionButton
			, TextView tvSearchTip
			, DrawableTextView clearButton
			, TextView teacherNumText
			, View vLine
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.backImage = backImage;
		this.courseList = courseList;
		this.teacherList = teacherList;
		this.searchButton = searchButton;
		this.searchTitleText = searchTitleText;
		this.firstActionButton = firstActionButton;
		this.tvSearchTip = tvSearchTip;
		this.clearButton = clearButton;
		this.teacherNumText = teacherNumText;
		this.historyList = historyList;
		this.scrollView = scrollView;
		this.vLine = vLine;
	}
}
