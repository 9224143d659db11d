/*
 * The BindingImpl of course_activity_player_new (not in the first commit): finds its views by id and its included
 * layouts by name, stores the bound values and asks for a rebind; its clicks go to the buttons and the fullscreen include.
 * It observes courseViewModel's course detail LiveData for the price texts, the buy, VIP, package and practice
 * buttons and the collect label.
 */
package com.velrevex.mod.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.binding.adapters.TextBindings;
import app.util.PriceFormatter;
import com.velrevex.common.bean.CourseDetail;

import com.velrevex.common.BR;
import com.velrevex.mod.course.R;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.course.ui.course.CourseViewModel2;
import com.velrevex.mod.course.ui.course.PlayerViewModel;
import com.velrevex.mod.course.widget.CoverLoadingView;
import com.bralerex.lib.playercore.widget.VideoView;

/**
 * Binds the new player screen to its course and player view models. The constructor collects 66
 * view slots from the inflated tree, passes most of them to the superclass, keeps four itself and
 * invalidates so that a first pass runs. Each setter stores its variable, sets dirty bit 0x1 and
 * schedules a rebind, while a new value on the observed course detail LiveData sets bit 0x2
 * through onFieldChange. executeBindings takes and clears the bits under the lock, redraws the
 * price, purchase and visibility state when either bit is set, and writes the fixed unit texts on
 * 0x1. On every pass it also reattaches the click listener and feeds the listeners and both view
 * models into the fullscreen include before running its bindings.
 */
public class CourseActivityPlayerNewBindingImpl extends CourseActivityPlayerNewBinding {

    /**
     * Shared by every instance and read by the constructor's mapBindings call, which inflates each
     * listed include as a child binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot in the bindings array where mapBindings stores that view. Slot
     * 0 is the root, slot 10 is the include, and slots 64 and 65 are views with no id, so none of
     * those four appear here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 66 is the size of the bindings array, so slots 0 to 65; it must match the count passed
        // to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // The include tag found under the root (slot 0) with this layout name is bound as a child
        // binding in slot 10.
        sIncludes.setIncludes(0,
            new String[] {"course_layout_player_fullscreen"},
            new int[] {10},
            new int[] {R.layout.course_layout_player_fullscreen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.cover_loading_view, 3);
        sViewsWithIds.put(R.id.root_layout, 4);
        sViewsWithIds.put(R.id.control_group, 5);
        sViewsWithIds.put(R.id.lock_group, 6);
        sViewsWithIds.put(R.id.menu_group, 7);
        sViewsWithIds.put(R.id.lock_icon, 8);
        sViewsWithIds.put(R.id.play_icon, 9);
        // Slot numbers jump from 9 to 11 because slot 10 belongs to the fullscreen include.
        sViewsWithIds.put(R.id.speed_layout, 11);
        sViewsWithIds.put(R.id.definition_layout, 12);
        sViewsWithIds.put(R.id.menu_toggle_layout, 13);
        sViewsWithIds.put(R.id.ratio_layout, 14);
        sViewsWithIds.put(R.id.menu_layout, 15);
        sViewsWithIds.put(R.id.menu_placeholder_layout, 16);
        sViewsWithIds.put(R.id.bottom_layout, 17);
        sViewsWithIds.put(R.id.speed_list, 18);
        sViewsWithIds.put(R.id.definition_list, 19);
        sViewsWithIds.put(R.id.ratio_list, 20);
        sViewsWithIds.put(R.id.menu_list, 21);
        sViewsWithIds.put(R.id.title_text, 22);
        sViewsWithIds.put(R.id.time_text, 23);
        sViewsWithIds.put(R.id.duration_text, 24);
        sViewsWithIds.put(R.id.time_sep_text, 25);
        sViewsWithIds.put(R.id.speed_text, 26);
        sViewsWithIds.put(R.id.definition_text, 27);
        sViewsWithIds.put(R.id.ratio_text, 28);
        sViewsWithIds.put(R.id.next_text, 29);
        sViewsWithIds.put(R.id.replay_text, 30);
        sViewsWithIds.put(R.id.share_text, 31);
        sViewsWithIds.put(R.id.collect_text, 32);
        sViewsWithIds.put(R.id.menu_sep_text, 33);
        sViewsWithIds.put(R.id.download_text, 34);
        sViewsWithIds.put(R.id.note_text, 35);
        sViewsWithIds.put(R.id.question_text, 36);
        sViewsWithIds.put(R.id.chapter_text, 37);
        sViewsWithIds.put(R.id.tip_text, 38);
        sViewsWithIds.put(R.id.controller_layout, 39);
        sViewsWithIds.put(R.id.scroll_view, 40);
        sViewsWithIds.put(R.id.video_view, 41);
        // The stub itself goes in slot 42, and the constructor wraps it in a ViewStubProxy so it
        // can be inflated later.
        sViewsWithIds.put(R.id.stub_proxy, 42);
        sViewsWithIds.put(R.id.rv_teachers, 43);
        sViewsWithIds.put(R.id.rv_recommend, 44);
        sViewsWithIds.put(R.id.rv_resource, 45);
        sViewsWithIds.put(R.id.rv_serial_number, 46);
        sViewsWithIds.put(R.id.cl_content, 47);
        sViewsWithIds.put(R.id.tv_recommend, 48);
        sViewsWithIds.put(R.id.iv_clear_recommend, 49);
        sViewsWithIds.put(R.id.tv_price_unit, 50);
        sViewsWithIds.put(R.id.tv_price, 51);
        sViewsWithIds.put(R.id.tv_vip_price_unit, 52);
        sViewsWithIds.put(R.id.tv_vip_price, 53);
        sViewsWithIds.put(R.id.fl_pay, 54);
        sViewsWithIds.put(R.id.ll_full, 55);
        sViewsWithIds.put(R.id.ll_collect, 56);
        sViewsWithIds.put(R.id.btn_course, 57);
        sViewsWithIds.put(R.id.vg_player, 58);
        sViewsWithIds.put(R.id.group_ok, 59);
        sViewsWithIds.put(R.id.tv_remark, 60);
        sViewsWithIds.put(R.id.tv_all, 61);
        // ll_vip and ll_practice fill slots 62 and 63, which the constructor keeps in llVip and
        // llPractice instead of passing them to the superclass.
        sViewsWithIds.put(R.id.ll_vip, 62);
        sViewsWithIds.put(R.id.ll_practice, 63);
    }
    // views the superclass does not hold: the VIP and practice buttons, the collect and buy labels (binding_64, 65)
    @NonNull
    public final LinearLayout llVip;
    @NonNull
    public final LinearLayout llPractice;
    @NonNull
    public final TextView mboundView64;
    @NonNull
    public final TextView mboundView65;
    // bit set of the bindings that still have to be re-evaluated: 0x1 the variables (all), 0x2 the course detail
    public long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings walks root and fills a 66-slot array with the views found
     * by id, the views found by binding tag and the include's binding, and the array constructor
     * then casts them.
     */
    public CourseActivityPlayerNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * The cast for each slot must match the type of the view that sViewsWithIds or sIncludes put
     * there. If a layout edit moves a view to another slot, the cast fails with
     * ClassCastException.
     */
    public CourseActivityPlayerNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: slot 0, which holds the course detail
        // LiveData in executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CoverLoadingView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (Group) bindings[5]
            , (Group) bindings[6]
            , (Group) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (CourseLayoutPlayerFullscreenBinding) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (FocusCenterRecyclerView) bindings[18]
            , (FocusCenterRecyclerView) bindings[19]
            , (FocusCenterRecyclerView) bindings[20]
            , (FocusCenterRecyclerView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (ConstraintLayout) bindings[39]
            , (NestedScrollView) bindings[40]
            , (VideoView) bindings[41]
            , new ViewStubProxy((ViewStub) bindings[42])
            , (FocusCenterRecyclerView) bindings[43]
            , (FocusCenterRecyclerView) bindings[44]
            , (BetterRecyclerView) bindings[45]
            , (FocusCenterRecyclerView) bindings[46]
            , (ConstraintLayout) bindings[47]
            , (TextView) bindings[48]
            , (ImageView) bindings[49]
            , (TextView) bindings[50]
            , (TextView) bindings[51]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (FrameLayout) bindings[54]
            , (LinearLayout) bindings[55]
            , (LinearLayout) bindings[56]
            , (TextView) bindings[57]
            , (FrameLayout) bindings[58]
            , (Group) bindings[59]
            , (TextView) bindings[60]
            , (TextView) bindings[61]
            );
        // Registers the include as a child so that its rebinds are driven from this binding.
        setContainedBinding(this.fullscreenBinding);
        // Lets a binding inflated later from the stub attach to this binding as its parent.
        this.vsSingleTeacher.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
        this.llVip = (LinearLayout) bindings[62];
        this.llPractice = (LinearLayout) bindings[63];
        this.mboundView64 = (TextView) bindings[64];
        // Clears the binding tag that mapBindings used to find this id-less view.
        this.mboundView64.setTag(null);
        this.mboundView65 = (TextView) bindings[65];
        this.mboundView65.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first full pass; until it runs, the views show only the layout's static
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, leaving only bit 0x1. Because executeBindings tests 0x3,
            // the course detail block still runs and re-reads the LiveData.
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so it also rebinds from scratch.
        fullscreenBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The bits are read under the same lock the setters and executeBindings use to write
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding too.
        if (fullscreenBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The fullscreen include observes the player's LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        fullscreenBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a BR id to its typed setter; a value of the wrong type throws
        // ClassCastException, and null is passed through. The method returns false for ids this
        // layout does not handle, so the caller can tell that nothing was set.
        boolean variableSet = true;
        if (BR.courseViewModel == variableId) {
            setCourseViewModel((CourseViewModel2) variable);
        }
        else if (BR.playerViewModel == variableId) {
            setPlayerViewModel((PlayerViewModel) variable);
        }
        else if (BR.fullscreen == variableId) {
            setFullscreen((Boolean) variable);
        }
        else if (BR.playing == variableId) {
            setPlaying((Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (BR.onControllerClick == variableId) {
            setOnControllerClick((View.OnClickListener) variable);
        }
        else if (BR.multiTeacher == variableId) {
            setMultiTeacher((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseViewModel(@Nullable CourseViewModel2 courseViewModel) {
        // After the new model is stored, bit 0x1 makes the next pass fetch courseDetailLiveData
        // from it and re-register slot 0. A null model unregisters slot 0 and shows the no-course
        // state.
        this.mCourseViewModel = courseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the change to observers of this binding. requestRebind
        // schedules executeBindings instead of running it at once, so several setters called in a
        // row share one pass.
        notifyPropertyChanged(BR.courseViewModel);
        super.requestRebind();
    }

    @Override
    public void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel) {
        // The player view model is only handed on to the fullscreen include in executeBindings.
        this.mPlayerViewModel = playerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerViewModel);
        super.requestRebind();
    }

    @Override
    public void setFullscreen(@Nullable Boolean fullscreen) {
        // Like every setter here, this sets bit 0x1, which starts a full pass of executeBindings.
        this.mFullscreen = fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }

    @Override
    public void setPlaying(@Nullable Boolean playing) {
        this.mPlaying = playing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playing);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        // On the next pass the listener reaches the screen's clickable views and the include, and
        // a null listener clears their click listeners.
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setMultiTeacher(@Nullable Boolean multiTeacher) {
        this.mMultiTeacher = multiTeacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.multiTeacher);
        super.requestRebind();
    }

    @Override
    public void setOnControllerClick(@Nullable View.OnClickListener onControllerClick) {
        // Only the fullscreen include receives this listener, in executeBindings.
        this.mOnControllerClick = onControllerClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onControllerClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot 0: courseViewModel.courseDetailLiveData has a new value
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 alone still passes the 0x3 test in executeBindings, but it skips the
                // fixed unit texts, which are gated on 0x1.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // From courseViewModel.courseDetailLiveData: the buy button for a payable course (续费 once paid), its
        // price and VIP price with the price unit; the VIP button in its place otherwise; the package button for
        // a payable course with a package, the practice button when needPractice(), the collect label.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model gives a null LiveData, and everything below then falls back to the
            // no-course state.
            MutableLiveData<CourseDetail> courseDetailLiveData = mCourseViewModel != null ? mCourseViewModel.getCourseDetailLiveData() : null;
            // Slot 0 is re-registered on every pass, so a replaced LiveData is observed and the
            // previous one is dropped.
            updateLiveDataRegistration(0, courseDetailLiveData);
            // getValue is null until a value is set, which also gives the no-course state.
            CourseDetail course = courseDetailLiveData != null ? courseDetailLiveData.getValue() : null;
            // Example: with course null, payable is false, so flPay and btnCourse become GONE and
            // llVip becomes VISIBLE.
            boolean payable = course != null && course.isPayable();
            // The leading space separates the unit from the number. unit is null when there is no
            // course.
            String unit = course != null ? " " + course.getPriceUnit() : null;
            // getDimension converts the dimension resource to pixels for the unit's text size.
            float unitSize = tvPrice.getResources().getDimension(R.dimen.qb_px_24);
            // A missing course is formatted as a price of 0f rather than leaving the text empty;
            // the VIP price on the next line works the same way.
            TextBindings.setUnitText(tvPrice, PriceFormatter.format(course != null ? course.getPrice() : 0f), null, 0f, unit, unitSize);
            TextBindings.setUnitText(tvVipPrice, PriceFormatter.format(course != null ? course.getVipPrice() : 0f), null, 0f, unit, unitSize);
            // The label is chosen by isPaid(), and a missing course shows the label used for an
            // unpaid course.
            TextViewBindingAdapter.setText(mboundView65, course != null && course.isPaid() ? "课程续费" : "课程购买");
            // flPay and llVip take opposite visibilities, so exactly one of them shows.
            flPay.setVisibility(payable ? View.VISIBLE : View.GONE);
            llVip.setVisibility(payable ? View.GONE : View.VISIBLE);
            // payable is tested first, so course is non-null whenever hasCoursePackageId() is
            // called.
            btnCourse.setVisibility(payable && course.hasCoursePackageId() ? View.VISIBLE : View.GONE);
            llPractice.setVisibility(course != null && course.needPractice() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(mboundView64, course != null && course.isCollection() ? "已收藏" : "收藏");
        }
        // The fixed unit texts change only after invalidateAll or a setter, not after a course
        // detail update.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(tvPriceUnit, "￥");
            TextViewBindingAdapter.setText(tvVipPriceUnit, "VIP ￥");
        }
        // android:onClick="@{onClick}" on the screen's buttons and containers (the ids CourseActivity2's listener
        // switches on); the fullscreen include's bind:onClick, onControllerClick, viewModel and playerViewModel.
        View root = getRoot();
        // This loop runs on every pass, whatever bits are dirty, so a changed mOnClick always
        // reaches these views.
        for (int id : new int[] {R.id.vg_player, R.id.ll_full, R.id.fl_pay, R.id.ll_vip, R.id.ll_collect, R.id.ll_practice,
                R.id.tv_all, R.id.btn_course, R.id.iv_clear_recommend}) {
            View v = root.findViewById(id);
            // An id that is not found under the root is skipped rather than failing the pass.
            if (v != null) v.setOnClickListener(mOnClick);
        }
        // The current listeners and both view models are pushed into the include on every pass,
        // before executeBindingsOn runs its bindings.
        fullscreenBinding.setOnClick(mOnClick);
        fullscreenBinding.setOnControllerClick(mOnControllerClick);
        fullscreenBinding.setViewModel(mCourseViewModel);
        fullscreenBinding.setPlayerViewModel(mPlayerViewModel);
        executeBindingsOn(fullscreenBinding);
    }
}
