/*
 * Binds a TvSearchViewModel2 and three plain variables to the search screen's views, and sends
 * three button clicks back to the view model. Setters and LiveData change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the object lock and updates only the views whose inputs changed. Bits 0x1 to 0x8 track the
 * keyword, hasCourses, hasTeachers and hasHistory LiveData, and 0x10 to 0x80 track viewModel,
 * courseNum, selected and teacherNum. Bit 0x100 marks a full invalidation. Higher bits are set
 * only on the local copy, to record which way a boolean went.
 */
package com.velrevex.mod.zxx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.velrevex.mod.zxx.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.LayoutMarginBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.ui.click.PositionClickListener;

/**
 * Implements ItemClickCallback so that each PositionClickListener created in the constructor calls
 * back into onItemClick with its own position number.
 */
public class ZxxActivityTvNew2SearchBindingImpl extends ZxxActivityTvNew2SearchBinding implements PositionClickListener.ItemClickCallback {

	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;

	static {
		// There are no included layouts. Slots 0 to 10 of the bindings array hold the root and the
		// views found by their binding tags. The views listed below have only IDs, and take slots
		// 11 to 14.
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.rv_key, 11);
		sViewsWithIds.put(R.id.vs_tips, 12);
		sViewsWithIds.put(R.id.v_line, 13);
		sViewsWithIds.put(R.id.tv_history, 14);
	}

	/**
	 * The ImageView in slot 4 has no public field. It is kept here so the full-invalidation pass
	 * can load its drawable.
	 */
	@NonNull
	public final android.widget.ImageView mboundView4;
	/**
	 * The callback numbers match the cases in onItemClick. Callback 1 goes on clearButton, 2 on
	 * deleteButton and 3 on clearHistoryImage.
	 */
	@Nullable
	public final android.view.View.OnClickListener mCallback2;
	@Nullable
	public final android.view.View.OnClickListener mCallback1;
	@Nullable
	public final android.view.View.OnClickListener mCallback3;

	public ZxxActivityTvNew2SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree from root and fills an array of 15 slots, matching the
		// highest index 14 used here.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	public ZxxActivityTvNew2SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 4 is the count of observed LiveData slots, ids 0 to 3 in onFieldChange. For example,
		// slot 11 (rv_key) becomes rvKey, and slot 12 (vs_tips) is wrapped in a
		// ViewStubProxy to become tipsStub.
		super(bindingComponent, root, 4
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (android.widget.ImageView) bindings[6]
				, (android.widget.LinearLayout) bindings[5]
				, (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[10]
				, (androidx.recyclerview.widget.RecyclerView) bindings[7]
				, (androidx.recyclerview.widget.RecyclerView) bindings[11]
				, (com.velrevex.common.widget.drawable.DrawableTextView) bindings[2]
				, (android.widget.TextView) bindings[8]
				, (com.velrevex.common.widget.drawable.DrawableTextView) bindings[3]
				, (android.widget.TextView) bindings[14]
				, (com.velrevex.common.widget.drawable.DrawableTextView) bindings[1]
				, (android.widget.TextView) bindings[9]
				, (android.view.View) bindings[13]
				, new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
		);
		// Once the views are located, their lookup tags are either cleared or replaced with
		// focus_ignore or focus_scale strings read from resources.
		this.rootLayout.setTag(null);
		this.clearHistoryImage.setTag(null);
		this.historyLayout.setTag(null);
		this.mboundView4 = (android.widget.ImageView) bindings[4];
		this.mboundView4.setTag(null);
		this.courseList.setTag(null);
		this.rvHistory.setTag(this.rvHistory.getResources().getString(R.string.focus_ignore));
		this.clearButton.setTag(this.clearButton.getResources().getString(R.string.focus_scale));
		this.courseNumText.setTag(this.courseNumText.getResources()
				.getString(R.string.focus_scale));
		this.deleteButton.setTag(this.deleteButton.getResources()
				.getString(R.string.focus_scale));
		this.keywordText.setTag(null);
		this.teacherNumText.setTag(this.teacherNumText.getResources()
				.getString(R.string.focus_scale));
		// Linking the stub to this binding lets its inflated layout be bound during this binding's
		// pass (see the end of executeBindings).
		this.tipsStub.setContainingBinding(this);
		setRootTag(root);
		// listeners
		mCallback2 = new PositionClickListener(this, 2);
		mCallback1 = new PositionClickListener(this, 1);
		mCallback3 = new PositionClickListener(this, 3);
		// Replaces the all-ones initial flag value with just 0x100.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Overwriting instead of ORing loses nothing. Every mask executeBindings tests contains
		// 0x100, so this one bit refreshes every view.
		synchronized (this) {
			mDirtyFlags = 0x100L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Dispatches on the BR constants. An unknown id returns false and changes nothing.
		// A variable of the wrong type throws ClassCastException at the cast.
		boolean variableSet = true;
		if (BR.viewModelId == variableId) {
			setViewModel((com.velrevex.mod.zxx.ui.search.TvSearchViewModel2) variable);
		} else if (BR.courseNumId == variableId) {
			setCourseNum((Integer) variable);
		} else if (BR.selectedId == variableId) {
			setSelected((Boolean) variable);
		} else if (BR.teacherNumId == variableId) {
			setTeacherNum((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 ViewModel) {
		// The field is stored before the rebind is requested, because executeBindings reads the
		// field. For example, setCourseNum(3) sets only 0x20, which passes just the 0x120 tests,
		// so only courseNumText's text is recomputed.
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(BR.viewModelId);
		super.requestRebind();
	}

	@Override
	public void setCourseNum(@Nullable Integer CourseNum) {
		this.courseNum = CourseNum;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.courseNumId);
		super.requestRebind();
	}

	@Override
	public void setSelected(@Nullable Boolean Selected) {
		this.selected = Selected;
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BR.selectedId);
		super.requestRebind();
	}

	@Override
	public void setTeacherNum(@Nullable Integer TeacherNum) {
		this.teacherNum = TeacherNum;
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.teacherNumId);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field ids are the slot numbers used in updateLiveDataRegistration: 0 keyword,
		// 1 hasCourses, 2 hasTeachers and 3 hasHistory. Any other id returns false.
		switch (localFieldId) {
			case 0:
				return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 1:
				return onChangeFlagTwo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 2:
				return onChangeFlagThree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 3:
				return onChangeFlagFour((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeywordLiveData, int fieldId) {
		// Returns true, and so triggers a rebind, only when fieldId equals observableId. Then it
		// marks bit 0x1. Other field ids leave the flags untouched.
		if (fieldId == BR.observableId) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeFlagTwo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasCourses, int fieldId) {
		// Follows the same pattern for slot 1, marking bit 0x2. onChangeFlagFour marks 0x8 for
		// slot 3, and onChangeFlagThree marks 0x4 for slot 2.
		if (fieldId == BR.observableId) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeFlagFour(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasHistory, int fieldId) {
		if (fieldId == BR.observableId) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeFlagThree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasTeachers, int fieldId) {
		if (fieldId == BR.observableId) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are taken and cleared under the lock. A change that arrives during this
			// pass sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String titleValue = null;
		androidx.lifecycle.LiveData<java.lang.String> viewModelKeywordLiveData = null;
		java.lang.String courseNumCourseListFocusScaleRecyclerViewtipTextScaleGravityTipGravityTextViewAndroidCharSequenceTipGravity = null;
		java.lang.String teacherNumTeacherNumTeacherTipTextViewAndroidIntFormatFormattedString = null;
		int viewModelHasCoursesViewVISIBLEViewGONE = 0;
		// The bindable fields are read once into locals, so one pass works from a single set of
		// values.
		com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 viewModel = this.viewModel;
		Integer courseNum = this.courseNum;
		Boolean selected = this.selected;
		boolean viewModelHasCourses = false;
		boolean viewModelHasTeachers = false;
		java.lang.Boolean viewModelHasTeachersGetValue = null;
		int viewModelHasTeachersViewVISIBLEViewGONE = 0;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasCourses2 = null;
		boolean viewModelHasHistory = false;
		Integer teacherNum = this.teacherNum;
		java.lang.Boolean viewModelHasHistoryGetValue = null;
		java.lang.String teacherNumTeacherNumTeacherTipTextViewAndroidIntFormatFormattedString1 = null;
		java.lang.Boolean viewModelHasTeachersGetValue1 = null;
		java.lang.Boolean viewModelHasCoursesGetValue = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasHistory1 = null;
		java.lang.String courseNumCourseListFocusScaleRecyclerViewtipTextScaleGravityTipGravityTextViewAndroidCharSequenceTipGravity1 = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasTeachers2 = null;
		java.lang.Boolean viewModelHasCoursesGetValue1 = null;
		int selectedViewWHITEViewColorGrayViewGRAYViewColorWhite = 0;
		int selectedViewGRAYViewColorWhite = 0;
		int viewModelHasHistoryViewVISIBLEViewGONE = 0;

		// Mask 0x11f is met when any LiveData bit, the viewModel bit or the full-invalidation bit
		// is set.
		if ((dirtyFlags & 0x11fL) != 0) {


			if ((dirtyFlags & 0x111L) != 0) {

					if (viewModel != null) {
						// read viewModel.keywordLiveData
						viewModelKeywordLiveData = viewModel.getKeywordLiveData();
					}
				// Observes the current keyword LiveData in slot 0 and drops the previous one. A
				// null view model passes null here, which ends observation. Setting a new view
				// model raises 0x10, so all four slots re-register.
				updateLiveDataRegistration(0, viewModelKeywordLiveData);


					// A null LiveData or a null value leaves titleValue null, which clears
					// keywordText's text.
					if (viewModelKeywordLiveData != null) {
						// read viewModel.keywordLiveData.getValue()
						titleValue = viewModelKeywordLiveData.getValue();
					}
			}
			if ((dirtyFlags & 0x112L) != 0) {

					if (viewModel != null) {
						// read viewModel.hasCourses
						viewModelHasCourses2 = viewModel.getHasCourses();
					}
				updateLiveDataRegistration(1, viewModelHasCourses2);


					if (viewModelHasCourses2 != null) {
						// read viewModel.hasCourses.getValue()
						viewModelHasCoursesGetValue = viewModelHasCourses2.getValue();
					}


					// read viewModel.hasCourses.getValue()
					viewModelHasCourses = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCoursesGetValue);
				// safeUnbox above turned a null value into false. The branch taken is recorded as
				// 0x400 for true or 0x200 for false.
				if((dirtyFlags & 0x112L) != 0) {
					if(viewModelHasCourses) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}
				if((dirtyFlags & 0x800L) != 0) {
					if(viewModelHasCourses) {
							dirtyFlags |= 0x10000L;
					}
					else {
							dirtyFlags |= 0x8000L;
					}
				}


					// read viewModel.hasCourses.getValue() ? View.VISIBLE : View.GONE
					viewModelHasCoursesViewVISIBLEViewGONE = ((viewModelHasCourses) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			if ((dirtyFlags & 0x114L) != 0) {

					if (viewModel != null) {
						// read viewModel.hasTeachers
						viewModelHasTeachers2 = viewModel.getHasTeachers();
					}
				updateLiveDataRegistration(2, viewModelHasTeachers2);


					if (viewModelHasTeachers2 != null) {
						// read viewModel.hasTeachers.getValue()
						viewModelHasTeachersGetValue = viewModelHasTeachers2.getValue();
					}


					// read viewModel.hasTeachers.getValue()
					viewModelHasTeachers = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTeachersGetValue);
				if((dirtyFlags & 0x114L) != 0) {
					if(viewModelHasTeachers) {
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}


					// read viewModel.hasTeachers.getValue() ? View.VISIBLE : View.GONE
					viewModelHasTeachersViewVISIBLEViewGONE = ((viewModelHasTeachers) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			// Mask 0x11e includes every boolean bit, so hasHistory is read whenever any boolean or
			// the view model changes. The course list margin depends on all three booleans.
			if ((dirtyFlags & 0x11eL) != 0) {

					if (viewModel != null) {
						// read viewModel.hasHistory
						viewModelHasHistory1 = viewModel.getHasHistory();
					}
				updateLiveDataRegistration(3, viewModelHasHistory1);


					if (viewModelHasHistory1 != null) {
						// read viewModel.hasHistory.getValue()
						viewModelHasHistoryGetValue = viewModelHasHistory1.getValue();
					}


					// read viewModel.hasHistory.getValue()
					viewModelHasHistory = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasHistoryGetValue);
				// 0x800 marks that hasHistory is false. Further down it triggers reading
				// hasCourses and hasTeachers to pick the fallback margin.
				if((dirtyFlags & 0x11eL) != 0) {
					if(viewModelHasHistory) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
				if((dirtyFlags & 0x118L) != 0) {
					if(viewModelHasHistory) {
							dirtyFlags |= 0x100000L;
					}
					else {
							dirtyFlags |= 0x80000L;
					}
				}


					// read viewModel.hasHistory.getValue() ? View.VISIBLE : View.GONE
					viewModelHasHistoryViewVISIBLEViewGONE = ((viewModelHasHistory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
		}
		boolean selectedViewTRUEViewTRUE = false;

		// courseNum is passed to the resource format string unchanged, including when it is null.
		if ((dirtyFlags & 0x120L) != 0) {



					// read @string/zxx_string_course_num_d2
					courseNumCourseListFocusScaleRecyclerViewtipTextScaleGravityTipGravityTextViewAndroidCharSequenceTipGravity1 = courseNumText.getResources().getString(R.string.zxx_string_course_num_d2);
					// read String.format(@string/zxx_string_course_num_d2, courseNum)
					courseNumCourseListFocusScaleRecyclerViewtipTextScaleGravityTipGravityTextViewAndroidCharSequenceTipGravity = java.lang.String.format(courseNumCourseListFocusScaleRecyclerViewtipTextScaleGravityTipGravityTextViewAndroidCharSequenceTipGravity1, courseNum);

		}
		// A null selected counts as false. When selected is true, courseNumText gets
		// common_colorGray and teacherNumText gets colorWhite. When false, the colors swap.
		if ((dirtyFlags & 0x140L) != 0) {

					// read safeUnbox(selected)
					selectedViewTRUEViewTRUE = androidx.databinding.ViewDataBinding.safeUnbox(selected);
			if((dirtyFlags & 0x140L) != 0) {
				if(selectedViewTRUEViewTRUE) {
						dirtyFlags |= 0x400000L;
						dirtyFlags |= 0x1000000L;
				}
				else {
						dirtyFlags |= 0x200000L;
						dirtyFlags |= 0x800000L;
				}
			}


					// read safeUnbox(selected) ? @color/common_colorGray : @color/colorWhite
					selectedViewWHITEViewColorGrayViewGRAYViewColorWhite = getColorFromResource(courseNumText, ((selectedViewTRUEViewTRUE) ? (R.color.common_colorGray) : (R.color.colorWhite)));


					// read safeUnbox(selected) ? @color/colorWhite : @color/common_colorGray
					selectedViewGRAYViewColorWhite = getColorFromResource(teacherNumText, ((selectedViewTRUEViewTRUE) ? (R.color.colorWhite) : (R.color.common_colorGray)));
		}
		// As with courseNum, a null teacherNum is passed to String.format unchanged.
		if ((dirtyFlags & 0x180L) != 0) {



					// read @string/zxx_string_teacher_num_d2
					teacherNumTeacherNumTeacherTipTextViewAndroidIntFormatFormattedString1 = teacherNumText.getResources().getString(R.string.zxx_string_teacher_num_d2);
					// read String.format(@string/zxx_string_teacher_num_d2, teacherNum)
					teacherNumTeacherNumTeacherTipTextViewAndroidIntFormatFormattedString = java.lang.String.format(teacherNumTeacherNumTeacherTipTextViewAndroidIntFormatFormattedString1, teacherNum);

		}

		// This runs only when hasHistory is false. hasCourses is read again here because a change
		// to hasHistory alone (bit 0x8) skips the 0x112 block, which would leave
		// viewModelHasCourses at its default of false.
		if ((dirtyFlags & 0x800L) != 0) {

				if (viewModel != null) {
					// read viewModel.hasCourses
					viewModelHasCourses2 = viewModel.getHasCourses();
				}
			updateLiveDataRegistration(1, viewModelHasCourses2);


				if (viewModelHasCourses2 != null) {
					// read viewModel.hasCourses.getValue()
					viewModelHasCoursesGetValue1 = viewModelHasCourses2.getValue();
				}


				// read viewModel.hasCourses.getValue()
				viewModelHasCourses = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCoursesGetValue1);
			if((dirtyFlags & 0x112L) != 0) {
				if(viewModelHasCourses) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}
			if((dirtyFlags & 0x800L) != 0) {
				if(viewModelHasCourses) {
						dirtyFlags |= 0x10000L;
				}
				else {
						dirtyFlags |= 0x8000L;
				}
			}
		}
		// 0x8000 is set only when hasCourses is false. hasTeachers is therefore read here only
		// when the OR below still needs it.
		if ((dirtyFlags & 0x8000L) != 0) {

				if (viewModel != null) {
					// read viewModel.hasTeachers
					viewModelHasTeachers2 = viewModel.getHasTeachers();
				}
			updateLiveDataRegistration(2, viewModelHasTeachers2);


				if (viewModelHasTeachers2 != null) {
					// read viewModel.hasTeachers.getValue()
					viewModelHasTeachersGetValue1 = viewModelHasTeachers2.getValue();
				}


				// read viewModel.hasTeachers.getValue()
				viewModelHasTeachers = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasTeachersGetValue1);
			if((dirtyFlags & 0x114L) != 0) {
				if(viewModelHasTeachers) {
						dirtyFlags |= 0x4000L;
				}
				else {
						dirtyFlags |= 0x2000L;
				}
			}
		}
		float courseListMarginDimension = 0.0F;

		// This is the fallback margin used when there is no history: qb_px_90 if there are courses
		// or teachers, otherwise qb_px_20.
		if ((dirtyFlags & 0x800L) != 0) {

					// read viewModel.hasCourses.getValue() || viewModel.hasTeachers.getValue()
					boolean viewModelHasCoursesOrTeachers = viewModelHasCourses || viewModelHasTeachers;
			if((dirtyFlags & 0x800L) != 0) {
				if(viewModelHasCoursesOrTeachers) {
						dirtyFlags |= 0x40000L;
				}
				else {
						dirtyFlags |= 0x20000L;
				}
			}

					// read hasCoursesOrTeachers ? @dimen/qb_px_90 : @dimen/qb_px_20
					courseListMarginDimension = courseList.getResources().getDimension(((viewModelHasCoursesOrTeachers) ? (R.dimen.qb_px_90) : (R.dimen.qb_px_20)));
		}
		float courseListMargin = 0.0F;

		// Example: with hasHistory false, hasCourses false and hasTeachers true, the margin is the
		// qb_px_90 dimension. With hasHistory true, it is qb_px_1 whatever the other two are.
		// courseListMarginDimension then stays 0, but it is not used.
		if ((dirtyFlags & 0x11eL) != 0) {

				// read viewModel.hasHistory.getValue() ? @dimen/qb_px_1 : courseListMarginDimension
				courseListMargin = ((viewModelHasHistory) ? (courseList.getResources().getDimension(R.dimen.qb_px_1)) : (courseListMarginDimension));

		}
		// This setup runs only on a full invalidation, meaning construction or a later
		// invalidateAll. After that, listeners and styling are not touched again.
		if ((dirtyFlags & 0x100L) != 0) {

			this.clearHistoryImage.setOnClickListener(mCallback3);
			ImageBindings.loadDrawableWithTag(this.mboundView4, AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.zxx_img_tips_bottom), null);
			// Both lists are passed false for focusable and touchable.
			ViewStateBindings.setFocusableAndTouchable(this.courseList, false);
			ViewStateBindings.setFocusableAndTouchable(this.rvHistory, false);
			this.clearButton.setOnClickListener(mCallback1);
			this.deleteButton.setOnClickListener(mCallback2);
			ColorBindings.setBgColor(this.keywordText, ColorBindings.toColorInt("#33ffffff"));
			// The first radius comes from qb_px_29, and the remaining four are 0.
			ColorBindings.setCornerRadii(this.keywordText, this.keywordText.getResources().getDimension(R.dimen.qb_px_29), 0.0F, 0.0F, 0.0F, 0.0F);
		}
		// historyLayout and rvHistory both take their visibility from hasHistory.
		if ((dirtyFlags & 0x118L) != 0) {

			this.historyLayout.setVisibility(viewModelHasHistoryViewVISIBLEViewGONE);
			this.rvHistory.setVisibility(viewModelHasHistoryViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x11eL) != 0) {

			// courseListMargin goes in the third position. The other positions are null.
			LayoutMarginBindings.applyMargins(this.courseList, null, null, courseListMargin, null, null, null);
		}
		if ((dirtyFlags & 0x120L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNumText, courseNumCourseListFocusScaleRecyclerViewtipTextScaleGravityTipGravityTextViewAndroidCharSequenceTipGravity);
		}
		if ((dirtyFlags & 0x140L) != 0) {

			this.courseNumText.setTextColor(selectedViewWHITEViewColorGrayViewGRAYViewColorWhite);
			this.teacherNumText.setTextColor(selectedViewGRAYViewColorWhite);
		}
		if ((dirtyFlags & 0x112L) != 0) {

			this.courseNumText.setVisibility(viewModelHasCoursesViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x111L) != 0) {

			// keywordText shows the current keyword from keywordLiveData.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keywordText, titleValue);
		}
		if ((dirtyFlags & 0x180L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherNumText, teacherNumTeacherNumTeacherTipTextViewAndroidIntFormatFormattedString);
		}
		if ((dirtyFlags & 0x114L) != 0) {

			this.teacherNumText.setVisibility(viewModelHasTeachersViewVISIBLEViewGONE);
		}
		// Once the stub is inflated, its binding is run on every pass, whichever bits were dirty
		// here.
		if (this.tipsStub.getBinding() != null) {
			executeBindingsOn(this.tipsStub.getBinding());
		}
	}
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int position, android.view.View view) {
		// position is the number given to the PositionClickListener. 1 (clearButton) calls
		// deleteKeyword(true), 2 (deleteButton) calls deleteKeyword(false), and 3 (clearHistoryImage)
		// calls clearResults. When viewModel is null, the click is ignored.
		switch(position) {
			case 1: {
				// viewModel.deleteKeyword(true)
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 viewModel = this.viewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);


				// viewModel != null
				if (viewModelJavaLangObjectNull) {

					viewModel.deleteKeyword(true);
				}

				break;
			}
			case 2: {
				// viewModel.deleteKeyword(false)
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 viewModel = this.viewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);


				// viewModel != null
				if (viewModelJavaLangObjectNull) {

					viewModel.deleteKeyword(false);
				}

				break;
			}
			case 3: {
				// viewModel.clearResults()
				boolean viewModelJavaLangObjectNull = false;
				// viewModel
				com.velrevex.mod.zxx.ui.search.TvSearchViewModel2 viewModel = this.viewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);


				// viewModel != null
				if (viewModelJavaLangObjectNull) {

					viewModel.clearResults();
				}

				break;
			}
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
