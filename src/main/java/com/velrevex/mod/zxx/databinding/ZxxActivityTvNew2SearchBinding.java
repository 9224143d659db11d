/*
 * Declares the views and bindable variables of a search layout with course, teacher and history
 * lists, and leaves the binding logic to a concrete subclass. The constructor takes views the
 * subclass has already located and keeps them in final fields. viewModel, courseNum, selected and
 * teacherNum are plain fields. ZxxActivityTvNew2SearchBindingImpl fills them through the abstract
 * setters and then requests a rebind.
 */
package com.velrevex.mod.zxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.zxx.ui.search.TvSearchViewModel2;

public abstract class ZxxActivityTvNew2SearchBinding extends ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;//root
	@NonNull
	public final android.widget.ImageView clearHistoryImage;
	@NonNull
	public final android.widget.LinearLayout historyLayout;
	@NonNull
	public final FocusCenterRecyclerView courseList;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvHistory;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView rvKey;
	@NonNull
	public final DrawableTextView clearButton;
	@NonNull
	public final android.widget.TextView courseNumText;
	@NonNull
	public final DrawableTextView deleteButton;
	@NonNull
	public final DrawableTextView keywordText;
	@NonNull
	public final android.widget.TextView teacherNumText;
	/**
	 * A ViewStubProxy stands in for a layout that is inflated on demand. Until inflation, its
	 * binding is null.
	 */
	@NonNull
	public final androidx.databinding.ViewStubProxy tipsStub;
	/**
	 * These fields are public, but assigning them directly sets no dirty flag and schedules no
	 * rebind. Only the setters below do both.
	 */
	@Bindable
	public com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 viewModel;
	@Bindable
	public Integer courseNum;
	@Bindable
	public Boolean selected;
	@Bindable
	public Integer teacherNum;

	/**
	 * _localFieldCount is the number of observable slots the subclass watches; the Impl passes 4.
	 * Each view argument is stored as given, with no null check.
	 */
	public ZxxActivityTvNew2SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView clearHistoryImage, android.widget.LinearLayout historyLayout, FocusCenterRecyclerView courseList, androidx.recyclerview.widget.RecyclerView rvHistory, androidx.recyclerview.widget.RecyclerView rvKey, DrawableTextView clearButton, android.widget.TextView courseNumText, DrawableTextView deleteButton, android.widget.TextView historyTitleText, DrawableTextView keywordText, android.widget.TextView teacherNumText, View vLine, androidx.databinding.ViewStubProxy tipsStub) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.clearHistoryImage = clearHistoryImage;
		this.historyLayout = historyLayout;
		this.courseList = courseList;
		this.rvHistory = rvHistory;
		this.rvKey = rvKey;
		this.clearButton = clearButton;
		this.courseNumText = courseNumText;
		this.deleteButton = deleteButton;
		this.keywordText = keywordText;
		this.teacherNumText = teacherNumText;
		this.tipsStub = tipsStub;
	}

	/**
	 * All four setters accept null. The Impl turns a null selected into false through safeUnbox,
	 * and passes a null courseNum or teacherNum to String.format unchanged.
	 */
	public abstract void setViewModel(@Nullable TvSearchViewModel2 viewModel);

	public abstract void setCourseNum(@Nullable Integer courseNum);

	public abstract void setSelected(@Nullable Boolean selected);

	public abstract void setTeacherNum(@Nullable Integer teacherNum);
}
