/*
 * The BindingImpl of course_activity_player_test (not in the first commit): finds its views by id and its included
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
import androidx.constraintlayout.widget.Guideline;
import com.gcssloop.widget.RCImageView;
import com.velrevex.lib_focushandler.widget.FocusNestedScrollView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.course.ui.course.CourseViewModel2;
import com.velrevex.mod.course.ui.course.PlayerViewModel;
import com.velrevex.mod.course.widget.CoverLoadingView;
import com.bralerex.lib.playercore.widget.VideoView;
import com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView;

/**
 * Binds the test player screen, whose own views receive no bound values. The constructor collects
 * 60 slots, four of which are controller header and footer includes, passes all of them to the
 * superclass and invalidates. Each setter stores its variable, sets bit 0x1 and schedules a
 * rebind. There are no observed fields, so onFieldChange never reports a change. executeBindings
 * clears the bits and runs the four includes' bindings, and invalidateAll and hasPendingBindings
 * cover those includes as well as this binding.
 */
public class CourseActivityPlayerTestBindingImpl extends CourseActivityPlayerTestBinding {

    /**
     * Read by the constructor's mapBindings call to find the include tags under the root and bind
     * them as children.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 3 to 6 are missing because
     * they hold the root and the four includes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 60 is the size of the bindings array, slots 0 to 59, and must equal the count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        // The names, slots and layouts are matched by position: footer hd goes to slot 3, footer
        // tv to 4, header hd to 5 and header tv to 6.
        sIncludes.setIncludes(0,
            new String[] {"course_layout_player_controller_footer_hd", "course_layout_player_controller_footer_tv", "course_layout_player_controller_header_hd", "course_layout_player_controller_header_tv"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.course_layout_player_controller_footer_hd, R.layout.course_layout_player_controller_footer_tv, R.layout.course_layout_player_controller_header_hd, R.layout.course_layout_player_controller_header_tv});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        // Numbering resumes at 7 after the four include slots.
        sViewsWithIds.put(R.id.cover_loading_view, 7);
        sViewsWithIds.put(R.id.player_container, 8);
        sViewsWithIds.put(R.id.bottom_guideline, 9);
        sViewsWithIds.put(R.id.end_guideline, 10);
        sViewsWithIds.put(R.id.start_guideline, 11);
        sViewsWithIds.put(R.id.top_group, 12);
        sViewsWithIds.put(R.id.bottom_group, 13);
        sViewsWithIds.put(R.id.center_group, 14);
        sViewsWithIds.put(R.id.play_image, 15);
        sViewsWithIds.put(R.id.lock_image, 16);
        sViewsWithIds.put(R.id.next_image, 17);
        sViewsWithIds.put(R.id.cover_image, 18);
        sViewsWithIds.put(R.id.left_panel, 19);
        sViewsWithIds.put(R.id.right_panel, 20);
        sViewsWithIds.put(R.id.bottom_panel, 21);
        sViewsWithIds.put(R.id.top_panel, 22);
        sViewsWithIds.put(R.id.speed_panel, 23);
        sViewsWithIds.put(R.id.catalog_list, 24);
        sViewsWithIds.put(R.id.line_list, 25);
        sViewsWithIds.put(R.id.speed_list, 26);
        sViewsWithIds.put(R.id.definition_list, 27);
        sViewsWithIds.put(R.id.title_text, 28);
        sViewsWithIds.put(R.id.name_text, 29);
        sViewsWithIds.put(R.id.time_text, 30);
        sViewsWithIds.put(R.id.right_text, 31);
        sViewsWithIds.put(R.id.duration_text, 32);
        sViewsWithIds.put(R.id.speed_text, 33);
        sViewsWithIds.put(R.id.definition_text, 34);
        sViewsWithIds.put(R.id.app_list_text, 35);
        sViewsWithIds.put(R.id.next_text, 36);
        sViewsWithIds.put(R.id.prev_text, 37);
        sViewsWithIds.put(R.id.lock_text, 38);
        sViewsWithIds.put(R.id.replay_text, 39);
        sViewsWithIds.put(R.id.section_text, 40);
        sViewsWithIds.put(R.id.stage_text, 41);
        sViewsWithIds.put(R.id.chapter_text, 42);
        sViewsWithIds.put(R.id.course_text, 43);
        sViewsWithIds.put(R.id.tip_text, 44);
        sViewsWithIds.put(R.id.control_layout, 45);
        sViewsWithIds.put(R.id.definition_scroll_view, 46);
        sViewsWithIds.put(R.id.video_view, 47);
        sViewsWithIds.put(R.id.rv_teachers, 48);
        sViewsWithIds.put(R.id.iv_loading, 49);
        sViewsWithIds.put(R.id.rv_recommend, 50);
        sViewsWithIds.put(R.id.group_ok, 51);
        sViewsWithIds.put(R.id.tv_remark, 52);
        sViewsWithIds.put(R.id.tv_all, 53);
        sViewsWithIds.put(R.id.cl_single_teacher, 54);
        sViewsWithIds.put(R.id.tv_course_more, 55);
        sViewsWithIds.put(R.id.fl_full, 56);
        sViewsWithIds.put(R.id.vg_player, 57);
        sViewsWithIds.put(R.id.focus_view, 58);
        sViewsWithIds.put(R.id.rv_resource, 59);
    }
    // bit set of the bindings that still have to be re-evaluated
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills the 60-slot array from root, and the array constructor below casts each
     * slot.
     */
    public CourseActivityPlayerTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * The cast for each slot must match what sViewsWithIds or sIncludes placed there, or
     * construction fails with ClassCastException.
     */
    public CourseActivityPlayerTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no local fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CourseLayoutPlayerControllerFooterHdBinding) bindings[3]
            , (CourseLayoutPlayerControllerFooterTvBinding) bindings[4]
            , (CourseLayoutPlayerControllerHeaderHdBinding) bindings[5]
            , (CourseLayoutPlayerControllerHeaderTvBinding) bindings[6]
            , (CoverLoadingView) bindings[7]
            , (FrameLayout) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (Guideline) bindings[11]
            , (Group) bindings[12]
            , (Group) bindings[13]
            , (Group) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (RCImageView) bindings[18]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (FocusCenterRecyclerView) bindings[24]
            , (FocusCenterRecyclerView) bindings[25]
            , (FocusCenterRecyclerView) bindings[26]
            , (FocusCenterRecyclerView) bindings[27]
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
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (ConstraintLayout) bindings[45]
            , (FocusNestedScrollView) bindings[46]
            , (VideoView) bindings[47]
            , (FocusCenterRecyclerView) bindings[48]
            , (ImageView) bindings[49]
            , (FocusCenterRecyclerView) bindings[50]
            , (Group) bindings[51]
            , (TextView) bindings[52]
            , (TextView) bindings[53]
            , (ConstraintLayout) bindings[54]
            , (TextView) bindings[55]
            , (FrameLayout) bindings[56]
            , (FrameLayout) bindings[57]
            , (View) bindings[58]
            , (BetterRecyclerView) bindings[59]
            );
        // Each include is registered as a child, so its rebinds are driven from this binding.
        setContainedBinding(this.footerHdController);
        setContainedBinding(this.footerTvController);
        setContainedBinding(this.headerHdController);
        setContainedBinding(this.headerTvController);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass, which here only runs the includes' bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the initial -1L with just bit 0x1; any nonzero value is enough, since
            // executeBindings tests no particular bit.
            mDirtyFlags = 0x1L;
        }
        // All four includes are invalidated as well, so each of them rebinds from scratch.
        footerHdController.invalidateAll();
        footerTvController.invalidateAll();
        headerHdController.invalidateAll();
        headerTvController.invalidateAll();
        // Schedules the pass rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The bits are read under the same lock that the setters and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four includes counts as pending for this binding too.
        if (footerHdController.hasPendingBindings()) {
            return true;
        }
        if (footerTvController.hasPendingBindings()) {
            return true;
        }
        if (headerHdController.hasPendingBindings()) {
            return true;
        }
        if (headerTvController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps BR ids to typed setters; note that BR.clickListener goes to setOnClick and
        // BR.controllerClickListener to setOnControllerClick. A value of the wrong type throws
        // ClassCastException, and ids this layout does not handle return false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CourseViewModel2) variable);
        }
        else if (BR.playerViewModel == variableId) {
            setPlayerViewModel((PlayerViewModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (BR.controllerClickListener == variableId) {
            setOnControllerClick((View.OnClickListener) variable);
        }
        else if (BR.autoPlay == variableId) {
            setAutoPlay((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseViewModel2 viewModel) {
        // Each setter stores its value, sets bit 0x1 and schedules a pass, but executeBindings
        // passes none of the stored values on to any view or include.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
    public void setOnClick(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under the BR.clickListener id, the same id setVariable maps to
        // this setter.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setOnControllerClick(@Nullable View.OnClickListener controllerClickListener) {
        this.mControllerClickListener = controllerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is announced under BR.controllerClickListener, which matches its dispatch in
        // setVariable.
        notifyPropertyChanged(BR.controllerClickListener);
        super.requestRebind();
    }

    @Override
    public void setAutoPlay(@Nullable Boolean autoPlay) {
        this.mAutoPlay = autoPlay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.autoPlay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, because nothing below depends on which ones
        // were set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The includes run in the same order they were invalidated and checked: footers first,
        // then headers.
        executeBindingsOn(footerHdController);
        executeBindingsOn(footerTvController);
        executeBindingsOn(headerHdController);
        executeBindingsOn(headerTvController);
    }
}
