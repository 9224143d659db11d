/*
 * The BindingImpl of course_activity_player (not in the first commit): finds its views by id and its included
 * layouts by name, stores the bound values and asks for a rebind; the views take no bound values.
 */
package com.velrevex.mod.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.BR;
import com.velrevex.mod.course.R;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.velrevex.lib_focushandler.widget.FocusNestedScrollView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.course.ui.course.CourseViewModel;
import com.velrevex.mod.course.ui.course.PlayerViewModel;
import com.velrevex.mod.course.widget.CoverLoadingView;
import com.bralerex.lib.playercore.widget.VideoView;
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;

/**
 * Holds the five bound variables and pushes them to the views and the four included layouts. Every
 * variable shares one dirty bit, so any change rebinds everything.
 */
public class CourseActivityPlayerBindingImpl extends CourseActivityPlayerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Array of 41 slots: slot 0 is the root, slots 2 to 5 the included layouts, and slot 1
        // plus slots 6 to 40 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // Index 0 makes the includes children of the root. Names, slot numbers and layout ids must
        // stay in the same order in the three arrays.
        sIncludes.setIncludes(0,
            new String[] {"course_layout_player_controller_footer_hd", "course_layout_player_controller_footer_tv", "course_layout_player_controller_header_hd", "course_layout_player_controller_header_tv"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.course_layout_player_controller_footer_hd, R.layout.course_layout_player_controller_footer_tv, R.layout.course_layout_player_controller_header_hd, R.layout.course_layout_player_controller_header_tv});
        // Maps each view id to its slot in the array that mapBindings fills. Slots 2 to 5 are
        // skipped here because they belong to the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.cover_loading_view, 6);
        sViewsWithIds.put(R.id.player_container, 7);
        sViewsWithIds.put(R.id.control_group, 8);
        sViewsWithIds.put(R.id.lock_group, 9);
        sViewsWithIds.put(R.id.lock_icon, 10);
        sViewsWithIds.put(R.id.play_icon, 11);
        sViewsWithIds.put(R.id.back_icon, 12);
        sViewsWithIds.put(R.id.speed_layout, 13);
        sViewsWithIds.put(R.id.definition_layout, 14);
        sViewsWithIds.put(R.id.ratio_layout, 15);
        sViewsWithIds.put(R.id.menu_layout, 16);
        sViewsWithIds.put(R.id.speed_list, 17);
        sViewsWithIds.put(R.id.definition_list, 18);
        sViewsWithIds.put(R.id.ratio_list, 19);
        sViewsWithIds.put(R.id.title_text, 20);
        sViewsWithIds.put(R.id.time_sep_text, 21);
        sViewsWithIds.put(R.id.time_text, 22);
        sViewsWithIds.put(R.id.duration_text, 23);
        sViewsWithIds.put(R.id.speed_text, 24);
        sViewsWithIds.put(R.id.definition_sep_text, 25);
        sViewsWithIds.put(R.id.definition_text, 26);
        sViewsWithIds.put(R.id.ratio_text, 27);
        sViewsWithIds.put(R.id.next_text, 28);
        sViewsWithIds.put(R.id.replay_text, 29);
        sViewsWithIds.put(R.id.controller_layout, 30);
        sViewsWithIds.put(R.id.scroll_view, 31);
        sViewsWithIds.put(R.id.video_view, 32);
        sViewsWithIds.put(R.id.rv_resource, 33);
        sViewsWithIds.put(R.id.rv_recommend, 34);
        sViewsWithIds.put(R.id.tv_remark, 35);
        sViewsWithIds.put(R.id.tv_all, 36);
        sViewsWithIds.put(R.id.group_ok, 37);
        sViewsWithIds.put(R.id.iv_loading, 38);
        sViewsWithIds.put(R.id.fl_full, 39);
        sViewsWithIds.put(R.id.vg_player, 40);
    }
    // bit set of the bindings that still have to be re-evaluated
    public long mDirtyFlags = -1L;

    public CourseActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 41-element array using both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public CourseActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange never reacting. Each cast
        // takes the slot given in the tables above, in the order the base constructor's parameters
        // expect.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (CourseLayoutPlayerControllerFooterHdBinding) bindings[2]
            , (CourseLayoutPlayerControllerFooterTvBinding) bindings[3]
            , (CourseLayoutPlayerControllerHeaderHdBinding) bindings[4]
            , (CourseLayoutPlayerControllerHeaderTvBinding) bindings[5]
            , (CoverLoadingView) bindings[6]
            , (FrameLayout) bindings[7]
            , (Group) bindings[8]
            , (Group) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (FocusCenterRecyclerView) bindings[17]
            , (FocusCenterRecyclerView) bindings[18]
            , (FocusCenterRecyclerView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (ConstraintLayout) bindings[30]
            , (FocusNestedScrollView) bindings[31]
            , (VideoView) bindings[32]
            , (BetterRecyclerView) bindings[33]
            , (FocusCenterRecyclerView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (Group) bindings[37]
            , (ImageView) bindings[38]
            , (FrameLayout) bindings[39]
            , (FrameLayout) bindings[40]
            );
        // Registers each include as contained in this binding, so its rebinds are driven from
        // here.
        setContainedBinding(this.footerHdBinding);
        setContainedBinding(this.footerTvBinding);
        setContainedBinding(this.headerHdBinding);
        setContainedBinding(this.headerTvBinding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with the single bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        // The includes are invalidated as well, so they rebind in the same pass as the parent.
        footerHdBinding.invalidateAll();
        footerTvBinding.invalidateAll();
        headerHdBinding.invalidateAll();
        headerTvBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding is dirty. Otherwise it checks each include in
            // turn and returns true at the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerHdBinding.hasPendingBindings()) {
            return true;
        }
        if (footerTvBinding.hasPendingBindings()) {
            return true;
        }
        if (headerHdBinding.hasPendingBindings()) {
            return true;
        }
        if (headerTvBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the variable id. An unknown id leaves everything unchanged and returns
        // false; a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.courseViewModel == variableId) {
            setCourseViewModel((CourseViewModel) variable);
        }
        else if (BR.playerViewModel == variableId) {
            setPlayerViewModel((PlayerViewModel) variable);
        }
        else if (BR.fullscreen == variableId) {
            setFullscreen((Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (BR.onControllerClick == variableId) {
            setOnControllerClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseViewModel(@Nullable CourseViewModel courseViewModel) {
        // Each setter follows the same order: store the value, set the dirty bit under the lock,
        // notify listeners of the property, then schedule a rebind.
        this.mCourseViewModel = courseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.courseViewModel);
        super.requestRebind();
    }

    @Override
    public void setPlayerViewModel(@Nullable PlayerViewModel playerViewModel) {
        this.mPlayerViewModel = playerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerViewModel);
        super.requestRebind();
    }

    @Override
    public void setFullscreen(@Nullable Boolean fullscreen) {
        this.mFullscreen = fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setOnControllerClick(@Nullable View.OnClickListener onControllerClick) {
        this.mOnControllerClick = onControllerClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onControllerClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags before binding, so a setter called during binding marks the binding
            // dirty again and schedules another pass.
            mDirtyFlags = 0;
        }
        // android:onClick="@{onClick}" on the screen's buttons and containers, "@{onControllerClick}" on the
        // controller's (the ids the screen's listeners switch on).
        View root = getRoot();
        // Looks up each id on every bind. The search covers the whole tree, including the included
        // layouts, and ids not found are skipped.
        for (int id : new int[] {R.id.vg_player, R.id.ll_full, R.id.fl_full, R.id.ll_pay, R.id.ll_vip, R.id.ll_collect,
                R.id.tv_all, R.id.tv_teacher, R.id.btn_course, R.id.iv_pause_full}) {
            View v = root.findViewById(id);
            if (v != null) v.setOnClickListener(mOnClick);
        }
        // The controller ids get mOnControllerClick instead of mOnClick.
        for (int id : new int[] {R.id.iv_play, R.id.tv_catalog, R.id.tv_clarity, R.id.tv_speed, R.id.iv_back, R.id.ib_tv, R.id.iv_next}) {
            View v = root.findViewById(id);
            if (v != null) v.setOnClickListener(mOnControllerClick);
        }
        // The includes' bind:viewModel="@{playerViewModel}" and bind:onClick="@{onControllerClick}".
        footerHdBinding.setViewModel(mPlayerViewModel);
        // The includes receive their variables before they run, so the values set here are used in
        // this same pass.
        footerHdBinding.setOnClick(mOnControllerClick);
        footerTvBinding.setViewModel(mPlayerViewModel);
        footerTvBinding.setOnClick(mOnControllerClick);
        headerHdBinding.setOnClick(mOnControllerClick);
        // Runs the includes' pending bindings now instead of waiting for their own scheduled
        // rebind, in footer-then-header order.
        executeBindingsOn(footerHdBinding);
        executeBindingsOn(footerTvBinding);
        executeBindingsOn(headerHdBinding);
        executeBindingsOn(headerTvBinding);
    }
}
