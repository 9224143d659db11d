/*
 * Binds the practice report screen. It maps the inflated view tree into typed fields, feeds two
 * view-model LiveData values and three plain variables into those views, and sends taps on four
 * views to one shared click listener. Setters and LiveData callbacks only OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears the bits, then
 * refreshes only the views whose mask matches. Bit 0x80, set by invalidateAll, is in every mask,
 * so the first pass also applies one-time styling, listeners and the header title. The included
 * base binding follows the same invalidation, lifecycle and execution steps.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;
import app.util.DataUtils;
import com.velrevex.common.BR;
import app.ui.callback.PositionClickHandler;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.report.ReportViewModel;

/**
 * The class is also the ItemClickAction for its own PositionClickHandler callbacks, which is how
 * all four taps end up in onItemClick.
 */
public class PracticeActivityPracticeReportBindingImpl extends PracticeActivityPracticeReportBinding implements PositionClickHandler.ItemClickAction {

    /**
     * Describes the 24-slot binding array. As set up in the static block, slot 22 receives the
     * included practice_layout_base binding and slot 23 the id-only tv_none view.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included base layout. It receives the fixed title on a full refresh and is
     * executed at the end of every executeBindings pass.
     */
    @Nullable
    public final PracticeLayoutBaseBinding mboundView1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView13;
    @NonNull
    public final TextView mboundView17;
    @NonNull
    public final Group mboundView18;
    @NonNull
    public final ConstraintLayout mboundView8;
    /**
     * Pending-change bits: 0x1 use-time LiveData, 0x2 count LiveData, 0x4 viewModel, 0x8 click
     * listener, 0x10 groupHidden, 0x20 showAnswerSheet, 0x80 full refresh. It starts as all ones,
     * and the constructor's invalidateAll then replaces it with 0x80. Every read and write is
     * guarded by synchronized (this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Tap handlers carrying positions 2, 1, 4 and 3, in declaration order. They are attached once
     * on a full refresh, and their positions match the cases handled in onItemClick.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback7;

    // included base layout and the views that only carry an id
    static {
        // practice_layout_base is included directly under the root (index 0), and its binding is
        // placed in slot 22 of the array.
        sIncludes.setIncludes(0, new String[]{"practice_layout_base"}, new int[]{22}, new int[]{R.layout.practice_layout_base});
        sViewsWithIds = new SparseIntArray();
        // tv_none has no bound expressions, so it is only located by id into slot 23 and passed to
        // the superclass.
        sViewsWithIds.put(R.id.tv_none, 23);
    }

    public PracticeActivityPracticeReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                     @NonNull View root) {
        // mapBindings walks the view tree once and fills the 24-slot array that the three-argument
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24,
                sIncludes, sViewsWithIds));
    }

    public PracticeActivityPracticeReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields. Slot 0 holds the use-time LiveData and
        // slot 1 the count LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[20]
                , (com.velrevex.mod_practice.widget.DiscView) bindings[11]
                , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.velrevex.mod_practice.widget.AnnularChartView) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[19]
        );
        // Clears the layout-time binding tags on every bound view, so none keeps a tag value after
        // binding.
        this.icon.setTag(null);
        this.mboundView1 = (PracticeLayoutBaseBinding) bindings[22];
        // Marks the included binding as owned by this one, before any invalidation or execution is
        // forwarded to it.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (Group) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView8 = (ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.discView.setTag(null);
        this.focusRecyclerView.setTag(null);
        this.recyclerView.setTag(null);
        this.annularChart.setTag(null);
        this.scrollView.setTag(null);
        this.tvGoto.setTag(null);
        this.tvUseTime.setTag(null);
        this.tvStatisticsTitle.setTag(null);
        this.tvDate.setTag(null);
        this.tvGrade.setTag(null);
        this.tvRecordsTitle.setTag(null);
        this.tvUseTimeLabel.setTag(null);
        this.tvSubject.setTag(null);
        this.vStatisticsBg.setTag(null);
        this.timeIcon.setTag(null);
        this.vEmptyBg.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickHandler(this, 2);
        mCallback4 = new PositionClickHandler(this, 1);
        mCallback8 = new PositionClickHandler(this, 4);
        mCallback7 = new PositionClickHandler(this, 3);
        // Runs last so that the first pass sees every view and callback already assigned and
        // applies the full 0x80 refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every refresh mask, so it already covers
            // any bits that were pending.
            mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so a full refresh also re-evaluates the
        // included layout's own expressions.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has dirty bits or the included binding still has work of
        // its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable by id. visibleFlag reaches setGroupHidden and hiddenFlag reaches
        // setShowAnswerSheet. Unknown ids return false so the caller can see the variable was not
        // taken, and a value of the wrong type fails with ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ReportViewModel) variable);
        } else if (BR.clickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else if (BR.visibleFlag == variableId) {
            setGroupHidden((java.lang.Boolean) variable);
        } else if (BR.hiddenFlag == variableId) {
            setShowAnswerSheet((java.lang.Boolean) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass read both LiveData from the new view model and move the
            // observers onto them. With a null view model both observers are dropped, the use time
            // is formatted from 0, and so is the count.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setGroupHidden(@Nullable java.lang.Boolean GroupHidden) {
        this.mGroupHidden = GroupHidden;
        synchronized (this) {
            // Only bit 0x10 is set here. mboundView18 and scrollView change when the
            // scheduled pass runs, not in this call.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.visibleFlag);
        super.requestRebind();
    }

    @Override
    public void setShowAnswerSheet(@Nullable java.lang.Boolean ShowAnswerSheet) {
        this.mShowAnswerSheet = ShowAnswerSheet;
        synchronized (this) {
            // Bit 0x20 drives tvGrade's visibility on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.hiddenFlag);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mClickListener = OnClick;
        synchronized (this) {
            // Bit 0x8 belongs to no refresh mask. The callbacks read mClickListener at tap time,
            // so a new listener takes effect without touching any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable java.lang.String Subtitle) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner. The LiveData observers registered in
        // executeBindings need an owner before they observe.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. Local field 0 is the use-time LiveData and 1 is
        // the count LiveData, as registered in executeBindings. Any other id returns false, which
        // means no rebind.
        switch (localFieldId) {
            case 0:
                return onStatusChanged((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onCountChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onStatusChanged(MutableLiveData<Integer> ViewModelStatus, int fieldId) {
        // Only a whole-object change (BR.all) counts. It sets 0x1 so the next pass
        // reformats the use time, and returning true asks for that rebind.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCountChanged(MutableLiveData<Integer> ViewModelCount, int fieldId) {
        // Same rule for slot 1: a whole-object change sets 0x2, so the next pass rebuilds the
        // question-count text.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int position, android.view.View view) {
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Positions 1 to 4 come from tvGrade, tvSubject, tvGoto and tvDate. All
        // four hand the tapped view to the one current listener, so that listener has to tell the
        // taps apart by view. A null listener or any other position does nothing.
        switch (position) {
            case 1: {
                // clickListener
                clickListener = mClickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                // clickListener
                clickListener = mClickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                // clickListener
                clickListener = mClickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                // clickListener
                clickListener = mClickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so the whole pass works from one consistent set of
        // values.
        ReportViewModel viewModel = mViewModel;
        Boolean groupHidden = mGroupHidden;
        Boolean showAnswerSheet = mShowAnswerSheet;
        long isTvFlags = dirtyFlags & 0x80L;
        if (isTvFlags != 0L) {
            boolean isTv = this.tvGoto.getResources().getBoolean(R.bool.is_tv);
            if (isTvFlags != 0L) {
                dirtyFlags |= isTv ? 0x2000L : 0x1000L;
            }
        }
        String useTimeString;
        String questionCountString;
        // 0x87 covers full refresh, view model and both LiveData. The inner masks 0x85 and 0x86
        // split the work. For example, an emission from the count alone (0x2) matches 0x86 but not
        // 0x85, so only the count text is rebuilt and useTimeString stays null.
        if ((dirtyFlags & 0x87L) != 0) {
            if ((dirtyFlags & 0x85L) != 0) {
                LiveData<Integer> viewModelUseTimeLiveData = null;
                if (viewModel != null) {
                    // read viewModel.useTimeLiveData
                    viewModelUseTimeLiveData = viewModel.getUseTimeLiveData();
                }
                // Moves the slot 0 observer onto the current LiveData, or drops it when null. A
                // later emission comes back through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, viewModelUseTimeLiveData);
                // safeUnbox turns a missing value into 0, so an unset use time is still formatted,
                // as a duration of 0.
                useTimeString = DataUtils.formatDuration(ViewDataBinding.safeUnbox(
                        viewModelUseTimeLiveData != null ? viewModelUseTimeLiveData.getValue() : null));
            } else {
                useTimeString = null;
            }
            if ((dirtyFlags & 0x86L) != 0) {
                LiveData<Integer> viewModelCountLiveData = null;
                if (viewModel != null) {
                    // read viewModel.countLiveData
                    viewModelCountLiveData = viewModel.getCountLiveData();
                }
                // The slot 1 observer follows the count LiveData in the same way, and its
                // emissions feed bit 0x2.
                updateLiveDataRegistration(1, viewModelCountLiveData);
                Integer viewModelCount = viewModelCountLiveData != null ? viewModelCountLiveData.getValue() : null;
                // safeUnbox turns a missing count into 0, so it is shown as 0 rather than null.
                questionCountString = String.format(this.mboundView13.getResources().getString(R.string.practice_question_count_d), ViewDataBinding.safeUnbox(viewModelCount));
            } else {
                questionCountString = null;
            }
        } else {
            questionCountString = null;
            useTimeString = null;
        }
        long groupHiddenFlags = dirtyFlags & 0x90L;
        int groupHiddenViewVISIBLEViewGONE;
        int groupHiddenViewGONEViewVISIBLE;
        if (groupHiddenFlags != 0L) {
            // safeUnbox maps null to false. With groupHidden null or false, mboundView18 is GONE
            // and scrollView is VISIBLE; true swaps the two.
            boolean safeUnboxGroupHidden = ViewDataBinding.safeUnbox(groupHidden);
            if (groupHiddenFlags != 0L) {
                if (safeUnboxGroupHidden) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }
            groupHiddenViewVISIBLEViewGONE = safeUnboxGroupHidden ? View.VISIBLE : View.GONE;
            groupHiddenViewGONEViewVISIBLE = safeUnboxGroupHidden ? View.GONE : View.VISIBLE;
        } else {
            // Zero equals View.VISIBLE, but these defaults are never written, because the
            // visibility write below sits under the same 0x90 mask.
            groupHiddenViewVISIBLEViewGONE = 0;
            groupHiddenViewGONEViewVISIBLE = 0;
        }
        long showAnswerSheetFlags = dirtyFlags & 0xa0L;
        int showAnswerSheetViewVISIBLEViewGONE;
        if (showAnswerSheetFlags != 0L) {
            // A null showAnswerSheet unboxes to false, so tvGrade is hidden until the flag is
            // true.
            boolean safeUnboxShowAnswerSheet = ViewDataBinding.safeUnbox(showAnswerSheet);
            if (showAnswerSheetFlags != 0L) {
                dirtyFlags |= safeUnboxShowAnswerSheet ? 0x800L : 0x400L;
            }
            showAnswerSheetViewVISIBLEViewGONE = safeUnboxShowAnswerSheet ? View.VISIBLE : View.GONE;
        } else {
            showAnswerSheetViewVISIBLEViewGONE = 0;
        }

        // Full-refresh-only work: fixed colours and corner radii, disabling focus and touch on
        // display views, the header title, and wiring the four tap callbacks. None of it depends
        // on variables, so it runs only after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.icon, false);
            ImageBindings.loadDrawableWithTag(this.icon, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.practice_img_jzsb), null);
            this.mboundView1.setText("练习报告");
            ViewStateBindings.setFocusableAndTouchable(this.mboundView0, false);
            ViewStateBindings.setFocusableAndTouchable(this.mboundView13, false);
            ViewStateBindings.setFocusableAndTouchable(this.mboundView17, false);
            ViewStateBindings.setFocusableAndTouchable(this.mboundView8, false);
            ViewStateBindings.setFocusableAndTouchable(this.discView, false);
            ViewStateBindings.setFocusableAndTouchable(this.focusRecyclerView, false);
            ViewStateBindings.setFocusableAndTouchable(this.recyclerView, false);
            ViewStateBindings.setFocusableAndTouchable(this.annularChart, false);
            ColorBindings.setBgColor(this.scrollView, getColorFromResource(this.scrollView, R.color.practice_color_base_white));
            ColorBindings.setCornerRadii(this.scrollView, this.scrollView.getResources().getDimension(R.dimen.qb_px_16), 0.0f, 0.0f, 0.0f, 0.0f);
            this.tvGoto.setOnClickListener(mCallback7);
            // GONE when the is_tv boolean resource is true, VISIBLE otherwise. This is evaluated
            // only on a full refresh.
            this.tvGoto.setVisibility(this.tvGoto.getResources().getBoolean(R.bool.is_tv) ? View.GONE : View.VISIBLE);
            ViewStateBindings.setFocusableAndTouchable(this.tvUseTime, false);
            ViewStateBindings.setFocusableAndTouchable(this.tvStatisticsTitle, false);
            this.tvDate.setOnClickListener(mCallback8);
            this.tvGrade.setOnClickListener(mCallback4);
            ViewStateBindings.setFocusableAndTouchable(this.tvRecordsTitle, false);
            ViewStateBindings.setFocusableAndTouchable(this.tvUseTimeLabel, false);
            this.tvSubject.setOnClickListener(mCallback6);
            ColorBindings.setBgColor(this.vStatisticsBg, getColorFromResource(this.vStatisticsBg, R.color.practice_color_base_white));
            ViewStateBindings.setFocusableAndTouchable(this.vStatisticsBg, false);
            ColorBindings.setCornerRadii(this.vStatisticsBg, this.vStatisticsBg.getResources().getDimension(R.dimen.qb_px_16), 0.0f, 0.0f, 0.0f, 0.0f);
            ViewStateBindings.setFocusableAndTouchable(this.timeIcon, false);
            ColorBindings.setBgColor(this.vEmptyBg, getColorFromResource(this.vEmptyBg, R.color.practice_color_base_white));
            ViewStateBindings.setFocusableAndTouchable(this.vEmptyBg, false);
            ColorBindings.setCornerRadii(this.vEmptyBg, this.vEmptyBg.getResources().getDimension(R.dimen.qb_px_16), 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            // Under mask 0x86, so the text is left untouched when only the use time or the
            // visibility flags changed.
            TextViewBindingAdapter.setText(this.mboundView13, questionCountString);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView18.setVisibility(groupHiddenViewVISIBLEViewGONE);
            this.scrollView.setVisibility(groupHiddenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // The use-time string built under mask 0x85 is written into tvUseTime.
            TextViewBindingAdapter.setText(this.tvUseTime, useTimeString);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.tvGrade.setVisibility(showAnswerSheetViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work inside the same pass, after its title may have
        // been set above.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
