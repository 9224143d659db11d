/*
 * Binds a fullscreen player layout to a CourseViewModel2, a PlayerViewModel and two click
 * listeners. Setters, LiveData callbacks and included-binding callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes the whole mask under the lock,
 * recomputes only the values whose bits are set, writes them to the views and then runs the four
 * included controller bindings. The is_tv boolean resource decides whether the TV or the HD
 * header/footer pair can show, and clicks on the container and the bottom icon both end in the
 * same mOnClick listener.
 */
package com.velrevex.mod.course.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.velrevex.common.bean.ResourceDetail;
import com.velrevex.mod.course.R;
import com.velrevex.mod.course.ui.course.CourseViewModel2;
import com.velrevex.mod.course.ui.course.PlayerViewModel;

import app.core.common.ui.state.CheckState;
import com.velrevex.common.BR;
import app.core.mod.course.generated.callback.ClickCallback;
import paging.model.OrdinalResourceDetail;

public class CourseLayoutPlayerFullscreenBindingImpl extends CourseLayoutPlayerFullscreenBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Pending-change bitmask: 0x1 footerHd, 0x2 controllerVisible, 0x4 headerHd, 0x8 topVisible,
     * 0x10 detailData, 0x20 containerVisible, 0x40 footerTv, 0x80 playing, 0x100 headerTv, 0x200
     * onClick, 0x400 viewModel, 0x800 onControllerClick, 0x1000 playerViewModel and 0x2000 full
     * rebind; larger bits appear only in the local copy inside executeBindings, and the initial -1
     * is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        // Eight views are mapped (slots 0–7); the four included controller layouts sit inside view
        // 0 at slots 4–7 in header TV, footer TV, header HD, footer HD order, so the casts in the
        // constructor must use the same slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"course_layout_player_controller_header_tv", "course_layout_player_controller_footer_tv", "course_layout_player_controller_header_hd", "course_layout_player_controller_footer_hd"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.course_layout_player_controller_header_tv, R.layout.course_layout_player_controller_footer_tv, R.layout.course_layout_player_controller_header_hd, R.layout.course_layout_player_controller_footer_hd});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_loading, 8);
    }
    public CourseLayoutPlayerFullscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CourseLayoutPlayerFullscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, matching cases 0–8 of onFieldChange; the
        // array slots are cast in the order the parent constructor declares its views.
        super(bindingComponent, root, 9
            , (com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterHdBinding) bindings[7]
            , (com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterTvBinding) bindings[5]
            , (com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderHdBinding) bindings[6]
            , (com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderTvBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        // Marks each included binding as contained in this one, so its rebind requests are routed
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.footerHd);
        setContainedBinding(this.footerTv);
        setContainedBinding(this.headerHd);
        setContainedBinding(this.headerTv);
        // The container's tag is set to the focus_ignore string, while the other bound views have
        // their tags cleared.
        this.playerContainer.setTag(playerContainer.getResources().getString(R.string.focus_ignore));
        this.topIcon.setTag(null);
        this.ivPauseFull.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallback(this, 2);
        mCallback1 = new ClickCallback(this, 1);
        // Runs last so that every view and callback exists before the first full rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the mask instead of OR-ing is enough because every mask tested in
                // executeBindings contains 0x2000, either directly or through the bits the TV
                // check adds, so a full rebind recomputes everything.
                mDirtyFlags = 0x2000L;
        }
        headerTv.invalidateAll();
        footerTv.invalidateAll();
        headerHd.invalidateAll();
        footerHd.invalidateAll();
        // Children are invalidated first, so one rebind request covers them and this binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first; a pending child also counts, since children are executed
        // from executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerTv.hasPendingBindings()) {
            return true;
        }
        if (footerTv.hasPendingBindings()) {
            return true;
        }
        if (headerHd.hasPendingBindings()) {
            return true;
        }
        if (footerHd.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerTv.setLifecycleOwner(lifecycleOwner);
        footerTv.setLifecycleOwner(lifecycleOwner);
        headerHd.setLifecycleOwner(lifecycleOwner);
        footerHd.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not use, so the caller can tell the
        // value was ignored; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CourseViewModel2) variable);
        }
        else if (BR.controllerClickListener == variableId) {
            setOnControllerClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.playerViewModel == variableId) {
            setPlayerViewModel((com.velrevex.mod.course.ui.course.PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Each setter follows the same steps: store the value, mark its bit (0x200 here) under the
        // lock, notify property observers, then request a rebind; the views change only when
        // executeBindings runs.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CourseViewModel2 ViewModel) {
        // Bit 0x400 makes the next pass re-read the title and the checked state.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setOnControllerClick(@Nullable android.view.View.OnClickListener OnControllerClick) {
        // Bit 0x800 makes the next pass hand this listener to the included controller bindings.
        this.mOnControllerClick = OnControllerClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.controllerClickListener);
        super.requestRebind();
    }
    @Override
    public void setPlayerViewModel(@Nullable com.velrevex.mod.course.ui.course.PlayerViewModel PlayerViewModel) {
        // Bit 0x1000 makes the next pass re-subscribe to all four player LiveData and hand the
        // view model to the footers.
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.playerViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration or for an included
        // binding; each handler maps it to one dirty bit, and unknown ids return false so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterHd((com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterHdBinding) object, fieldId);
            case 1 :
                return onChangeControllerVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeHeaderHd((com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderHdBinding) object, fieldId);
            case 3 :
                return onChangeTopVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDetailData((androidx.lifecycle.MutableLiveData<OrdinalResourceDetail>) object, fieldId);
            case 5 :
                return onChangeContainerVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeFooterTv((com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterTvBinding) object, fieldId);
            case 7 :
                return onChangePlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeHeaderTv((com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderTvBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFooterHd(com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterHdBinding FooterHd, int fieldId) {
        // Only a whole-object change (BR.all) is acted on; returning true tells the caller that a
        // rebind is needed.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeControllerVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ControllerVisible, int fieldId) {
        // Bit 0x2 drives the visibility of both header/footer pairs and of the play icon.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderHd(com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderHdBinding HeaderHd, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TopVisible, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads only the header titles, not the checked state.
     */
    public final boolean onChangeDetailData(androidx.lifecycle.MutableLiveData<OrdinalResourceDetail> DetailData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContainerVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ContainerVisible, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterTv(com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterTvBinding FooterTv, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the play-state drawable and the play icon's visibility.
     */
    public final boolean onChangePlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Playing, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderTv(com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderTvBinding HeaderTv, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means changes arriving while views are
        // updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once, so a whole pass works from one consistent set even if setters
        // run meanwhile.
        CourseViewModel2 viewModel = mViewModel;
        android.view.View.OnClickListener onControllerClick = mOnControllerClick;
        PlayerViewModel playerViewModel = mPlayerViewModel;

        // 0x3002 means controllerVisible (0x2), playerViewModel (0x1000) or full rebind (0x2000);
        // the bits ORed in here open the controllerVisible block below, which tests 0x2000000 (TV)
        // and 0x8000000 (not TV) inside 0xa008000.
        long tvFlags = dirtyFlags & 0x3002L;
        if (tvFlags != 0) {
            boolean isTv = getRoot().getResources().getBoolean(R.bool.is_tv);
            if (tvFlags != 0) {
                dirtyFlags |= isTv ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                dirtyFlags |= !getRoot().getResources().getBoolean(R.bool.is_tv) ? 0x8000000L : 0x4000000L;
            }
        }

        Boolean checked;
        String detailName;
        // checked is read only on a view-model change or a full rebind (0x2400), because its
        // CheckState is not observed; a detailData change (0x10) re-reads only the title.
        if ((dirtyFlags & 0x2410L) != 0) {
            if ((dirtyFlags & 0x2400L) != 0) {
                CheckState checkState = viewModel != null ? viewModel.getCheckState() : null;
                checked = checkState != null ? checkState.getChecked() : null;
            } else {
                checked = null;
            }
            LiveData<OrdinalResourceDetail> detailData = viewModel != null ? viewModel.getDetailData() : null;
            // Observing under slot 4 routes later detailData changes to onChangeDetailData;
            // passing null drops any earlier observation when the view model is null.
            updateLiveDataRegistration(4, detailData);
            OrdinalResourceDetail detailDataValue = detailData != null ? detailData.getValue() : null;
            ResourceDetail resourceDetail = detailDataValue != null ? detailDataValue.getResourceDetail() : null;
            // A null anywhere along viewModel, detailData, its value or the resource detail gives
            // a null title.
            detailName = resourceDetail != null ? resourceDetail.getName() : null;
        } else {
            detailName = null;
            checked = null;
        }

        int topVisibility;
        int containerVisibility;
        boolean playing;
        Drawable playStateDrawable;
        // 0x30aa joins the three player LiveData bits (0x8, 0x20, 0x80) with 0x2 and the
        // view-model and full-rebind bits; each inner block then tests its own narrower mask.
        if ((dirtyFlags & 0x30aaL) != 0) {
            long topFlags = dirtyFlags & 0x3008L;
            if (topFlags != 0) {
                LiveData<Boolean> topVisible = playerViewModel != null ? playerViewModel.getTopVisible() : null;
                updateLiveDataRegistration(3, topVisible);
                // safeUnbox turns a missing view model, a missing LiveData or an unset value into
                // false, so the top icon and its text default to GONE.
                boolean topVisibleValue = safeUnbox(topVisible != null ? topVisible.getValue() : null);
                if (topFlags != 0) {
                    dirtyFlags |= topVisibleValue ? 0x20000000L : 0x10000000L;
                }
                topVisibility = topVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                topVisibility = 0;
            }
            long containerFlags = dirtyFlags & 0x3020L;
            if (containerFlags != 0) {
                LiveData<Boolean> containerVisible = playerViewModel != null ? playerViewModel.getContainerVisible() : null;
                updateLiveDataRegistration(5, containerVisible);
                // The same false default applies here, so a missing value hides the player
                // container.
                boolean containerVisibleValue = safeUnbox(containerVisible != null ? containerVisible.getValue() : null);
                if (containerFlags != 0) {
                    dirtyFlags |= containerVisibleValue ? 0x20000L : 0x10000L;
                }
                containerVisibility = containerVisibleValue ? View.VISIBLE : View.GONE;
            } else {
                containerVisibility = 0;
            }
            // playing is also read on a controllerVisible change (0x2), because the play icon's
            // visibility depends on both values.
            long playingFlags = dirtyFlags & 0x3082L;
            if (playingFlags != 0) {
                LiveData<Boolean> playingData = playerViewModel != null ? playerViewModel.getPlaying() : null;
                updateLiveDataRegistration(7, playingData);
                playing = safeUnbox(playingData != null ? playingData.getValue() : null);
                if (playingFlags != 0) {
                    if (playing) {
                        // 0x8000 records playing=true in the local mask, so the controllerVisible
                        // block below works out whether to hide the play icon.
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    dirtyFlags |= playing ? 0x80000000L : 0x40000000L;
                }
                // The drawable is rebuilt only for playing, view-model or full changes (0x3080),
                // not for controller changes; for example, playing=true picks
                // course_icon_state_playing and false picks course_icon_state_pause.
                playStateDrawable = (dirtyFlags & 0x3080L) != 0
                        ? AppCompatResources.getDrawable(this.ivPauseFull.getContext(),
                        playing ? R.drawable.course_icon_state_playing : R.drawable.course_icon_state_pause) : null;
            } else {
                playStateDrawable = null;
                playing = false;
            }
        } else {
            playStateDrawable = null;
            playing = false;
            topVisibility = 0;
            containerVisibility = 0;
        }

        boolean controllerVisible;
        boolean hidePlayIcon;
        // Entered when playing was true (0x8000) or the TV check ran (0x2000000 or 0x8000000), the
        // two cases where controllerVisible is needed.
        if ((dirtyFlags & 0xa008000L) != 0) {
            LiveData<Boolean> controllerVisibleData = playerViewModel != null ? playerViewModel.getControllerVisible() : null;
            updateLiveDataRegistration(1, controllerVisibleData);
            controllerVisible = safeUnbox(controllerVisibleData != null ? controllerVisibleData.getValue() : null);
            // hidePlayIcon is only computed while playing; otherwise it stays false.
            if ((dirtyFlags & 0x8000L) != 0) {
                hidePlayIcon = !controllerVisible;
            } else {
                hidePlayIcon = false;
            }
        } else {
            controllerVisible = false;
            hidePlayIcon = false;
        }

        // the play icon is hidden only while playing with the controllers hidden
        long playIconFlags = dirtyFlags & 0x3082L;
        int playIconVisibility;
        if (playIconFlags != 0) {
            // Worked case: playing=true with controllerVisible=false gives hidePlayIcon=true and
            // GONE; playing=false forces VISIBLE whatever controllerVisible is.
            if (!playing) {
                hidePlayIcon = false;
            }
            if (playIconFlags != 0) {
                dirtyFlags |= hidePlayIcon ? 0x80000L : 0x40000L;
            }
            playIconVisibility = hidePlayIcon ? View.GONE : View.VISIBLE;
        } else {
            playIconVisibility = 0;
        }

        // TV controllers show only on TV, HD controllers only elsewhere
        long controllerFlags = dirtyFlags & 0x3002L;
        int tvControllerVisibility;
        int hdControllerVisibility;
        if (controllerFlags != 0) {
            boolean tvControllerVisible;
            // Example: on TV with controllerVisible=true the TV pair becomes VISIBLE and the HD
            // pair GONE; off TV the same value shows the HD pair and hides the TV pair;
            // controllerVisible=false hides both pairs everywhere.
            if (getRoot().getResources().getBoolean(R.bool.is_tv)) {
                tvControllerVisible = controllerVisible;
            } else {
                tvControllerVisible = false;
            }
            // controllerVisible is reused as the HD flag, so on TV it is cleared only after its
            // value has been copied for the TV pair.
            if (getRoot().getResources().getBoolean(R.bool.is_tv)) {
                controllerVisible = false;
            }
            if (controllerFlags != 0) {
                dirtyFlags |= tvControllerVisible ? 0x800000L : 0x400000L;
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                dirtyFlags |= controllerVisible ? 0x200000L : 0x100000L;
            }
            tvControllerVisibility = tvControllerVisible ? View.VISIBLE : View.GONE;
            hdControllerVisibility = controllerVisible ? View.VISIBLE : View.GONE;
        } else {
            hdControllerVisibility = 0;
            tvControllerVisibility = 0;
        }

        if ((dirtyFlags & 0x3002L) != 0) {
            // Header and footer of each pair always get the same visibility value.
            this.footerHd.getRoot().setVisibility(hdControllerVisibility);
            this.footerTv.getRoot().setVisibility(tvControllerVisibility);
            this.headerHd.getRoot().setVisibility(hdControllerVisibility);
            this.headerTv.getRoot().setVisibility(tvControllerVisibility);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // The included bindings only store the listener here; their views update when
            // executeBindingsOn runs them at the end of this pass.
            this.footerHd.setOnClick(onControllerClick);
            this.footerTv.setOnClick(onControllerClick);
            this.headerHd.setOnClick(onControllerClick);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Only the two footers receive the player view model.
            this.footerHd.setPlayerViewModel(playerViewModel);
            this.footerTv.setPlayerViewModel(playerViewModel);
        }
        if ((dirtyFlags & 0x2410L) != 0) {
            // Both headers get the same title, while only the HD header receives the checked
            // state.
            this.headerHd.setTitle(detailName);
            this.headerTv.setTitle(detailName);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.headerHd.setChecked(checked);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Attached only on a full rebind: the callbacks are final and read mOnClick at click
            // time, so a later setOnClick needs no reattachment.
            this.playerContainer.setOnClickListener(mCallback1);
            this.ivPauseFull.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.playerContainer.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.topIcon.setVisibility(topVisibility);
            // The view in slot 3 always shares the top icon's visibility.
            this.mboundView3.setVisibility(topVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // The drawable computed above is set on ivPauseFull; the HD header shows its cast button while playing.
            ImageViewBindingAdapter.setImageDrawable(this.ivPauseFull, playStateDrawable);
            this.headerHd.setPlaying(playing);
        }
        if ((dirtyFlags & 0x3082L) != 0) {
            // Uses the same mask (0x3082) under which playIconVisibility was computed, so a stale
            // default is never applied.
            this.ivPauseFull.setVisibility(playIconVisibility);
        }
        // Children run after their inputs were set above, so a single pass brings the whole layout
        // up to date.
        executeBindingsOn(headerTv);
        executeBindingsOn(footerTv);
        executeBindingsOn(headerHd);
        executeBindingsOn(footerHd);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 comes from playerContainer and 2 from ivPauseFull; both call mOnClick with the
        // clicked view, and a null listener makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
