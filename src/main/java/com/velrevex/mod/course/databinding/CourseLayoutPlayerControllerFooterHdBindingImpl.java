/*
 * Keeps the HD player footer views in step with a PlayerViewModel. Each of the view model's
 * playing flag, quality label, current position, speed and duration LiveData owns one bit in
 * mDirtyFlags, and the view model, the click listener and full invalidation own three more.
 * Setters and LiveData change callbacks only set bits and request a rebind. executeBindings later
 * reads and clears the bits in one pass and rewrites only the views whose bits are set. Five
 * index-numbered click listeners all route through onItemClick to the single listener given by
 * setOnClick.
 */
package com.velrevex.mod.course.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrevex.common.bean.PlaySpeed;
import com.velrevex.mod.course.R;
import com.velrevex.mod.course.ui.course.PlayerViewModel;

import app.util.PriceFormatter;
import com.velrevex.common.BR;
import app.ui.click.index.IndexClickListener;

public class CourseLayoutPlayerControllerFooterHdBindingImpl extends CourseLayoutPlayerControllerFooterHdBinding implements IndexClickListener.ItemClickCallback {

    /**
     * With no included layouts, mapBindings only has to resolve plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of the two guidelines, which have no binding expressions, to slots 9 and 10
        // of the 11-slot bindings array; the views in slots 0 to 8 are found through their binding
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl1, 9);
        sViewsWithIds.put(R.id.gl2, 10);
    }
    // bit set of the bindings that still have to be re-evaluated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Inflation entry point: resolves all 11 view slots under root, then hands the array to the
     * main constructor.
     */
    public CourseLayoutPlayerControllerFooterHdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below depend on the slot numbers mapBindings assigned, so they must match the
     * layout. The 5 given to super is the number of LiveData slots tracked, the same 0 to 4 that
     * onFieldChange switches on.
     */
    public CourseLayoutPlayerControllerFooterHdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (SeekBar) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Once mapping is done the binding tags are not needed, so each bound view's tag is
        // cleared.
        this.nextButton.setTag(null);
        this.playButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.tvCatalog.setTag(null);
        this.tvClarity.setTag(null);
        this.tvProgress.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvDuration.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new IndexClickListener(this, 4);
        mCallback2 = new IndexClickListener(this, 2);
        mCallback5 = new IndexClickListener(this, 5);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback1 = new IndexClickListener(this, 1);
        // Runs last, after every field is assigned, so the first executeBindings sees non-null
        // listeners and writes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 alone. Every mask that executeBindings tests contains 0x80, so
     * this one bit forces all views to be rewritten, including the click listeners, next icon and
     * title text that only 0x80 covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; only executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for variable ids this layout does not declare, so a caller can tell that the
     * value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((PlayerViewModel) variable);
            }
            else if (BR.onClick == variableId) {
                setOnClick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets 0x20, which is part of all five LiveData masks, so a new view model re-reads and
     * re-registers every LiveData. A null view model unregisters them and yields defaults: not
     * playing, position and duration 0, null texts.
     */
    @Override
    public void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Sets 0x40, which no view-writing mask contains, so changing the listener rewrites no view.
     * onItemClick reads mOnClick at click time, so a new listener applies to the next click.
     */
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 playing,
     * 1 quality label, 2 current position, 3 speed, 4 duration. Returning true marks the binding
     * dirty and schedules a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onProgressChanged((MutableLiveData<Long>) object, fieldId);
            case 3 :
                return onSpeedChanged((MutableLiveData<PlaySpeed>) object, fieldId);
            case 4 :
                return onDurationChanged((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0, which holds getPlaying(). Only a whole-value change (_all) sets the bit; any
     * other fieldId is ignored and returns false.
     */
    public final boolean onPlayingChanged(MutableLiveData<Boolean> ViewModelPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, which holds getQualityLabel().
     */
    public final boolean onTitleChanged(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(MutableLiveData<Long> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSpeedChanged(MutableLiveData<PlaySpeed> ViewModelSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDurationChanged(MutableLiveData<Long> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes the values for the dirty groups, then writes only the views whose masks intersect
     * the captured flags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlayerViewModel viewModel = mViewModel;
        Drawable playItem;
        int progressToInt;
        int durationToInt;
        String durationText;
        String speedName;
        String titleText;
        String progressText;

        // 0xbf is every bit except 0x40, so a listener-only change skips all LiveData reads.
        if ((dirtyFlags & 0xbfL) != 0L) {
            // Each mask is 0x80 (invalidate) | 0x20 (view model) | the field's own bit; here 0x1
            // for playing. For example, after playing changes the flags are 0x1, and only this
            // block and the playButton write below run.
            long playingDirty = dirtyFlags & 0xa1L;
            if (playingDirty != 0L) {
                LiveData<Boolean> viewModelPlaying;
                if (viewModel != null) {
                    viewModelPlaying = viewModel.getPlaying();
                } else {
                    viewModelPlaying = null;
                }
                // Re-pointing slot 0 at the current LiveData means a replaced view model's
                // LiveData no longer triggers rebinds; null unregisters the slot.
                updateLiveDataRegistration(0, viewModelPlaying);
                // safeUnbox turns a missing LiveData or value into false.
                boolean playing = ViewDataBinding.safeUnbox(viewModelPlaying != null ? viewModelPlaying.getValue() : null);
                if (playingDirty != 0L) {
                    dirtyFlags |= playing ? 0x200L : 0x100L;
                }
                Context context;
                int drawableId;
                // Playing true shows course_icon_start; false, including when there is no view
                // model, shows course_icon_pause.
                if (playing) {
                    context = playButton.getContext();
                    drawableId = R.drawable.course_icon_start;
                } else {
                    context = playButton.getContext();
                    drawableId = R.drawable.course_icon_pause;
                }
                playItem = AppCompatResources.getDrawable(context, drawableId);
            } else {
                playItem = null;
            }
            if ((dirtyFlags & 0xa2L) != 0L) {
                LiveData<String> viewModelQualityLabel;
                if (viewModel != null) {
                    viewModelQualityLabel = viewModel.getQualityLabel();
                } else {
                    viewModelQualityLabel = null;
                }
                updateLiveDataRegistration(1, viewModelQualityLabel);
                if (viewModelQualityLabel != null) {
                    titleText = viewModelQualityLabel.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0xa4L) != 0L) {
                LiveData<Long> viewModelCurrentPosition;
                if (viewModel != null) {
                    viewModelCurrentPosition = viewModel.getCurrentPosition();
                } else {
                    viewModelCurrentPosition = null;
                }
                updateLiveDataRegistration(2, viewModelCurrentPosition);
                // A null position becomes 0. The int cast keeps only the low 32 bits, so a
                // position above Integer.MAX_VALUE wraps. A position of 90000 gives seek-bar
                // progress 90000 and the text formatDuration(90000).
                long progress = ViewDataBinding.safeUnbox(viewModelCurrentPosition != null ? viewModelCurrentPosition.getValue() : null);
                progressText = PriceFormatter.formatDuration(progress);
                progressToInt = (int) progress;
            } else {
                progressToInt = 0;
                progressText = null;
            }
            if ((dirtyFlags & 0xa8L) != 0L) {
                LiveData<PlaySpeed> viewModelSpeed;
                if (viewModel != null) {
                    viewModelSpeed = viewModel.getSpeed();
                } else {
                    viewModelSpeed = null;
                }
                updateLiveDataRegistration(3, viewModelSpeed);
                PlaySpeed viewModelSpeedGetValue;
                if (viewModelSpeed != null) {
                    viewModelSpeedGetValue = viewModelSpeed.getValue();
                } else {
                    viewModelSpeedGetValue = null;
                }
                // speedName stays null if there is no speed LiveData or it holds no value.
                if (viewModelSpeedGetValue != null) {
                    speedName = viewModelSpeedGetValue.getName();
                } else {
                    speedName = null;
                }
            } else {
                speedName = null;
            }
            if ((dirtyFlags & 0xb0L) != 0L) {
                LiveData<Long> viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = viewModel.getDuration();
                } else {
                    viewModelDuration = null;
                }
                updateLiveDataRegistration(4, viewModelDuration);
                long duration = ViewDataBinding.safeUnbox(viewModelDuration != null ? viewModelDuration.getValue() : null);
                durationToInt = (int) duration;
                durationText = PriceFormatter.formatDuration(duration);
            } else {
                durationText = null;
                durationToInt = 0;
            }
        } else {
            // These defaults are never written to views: every write below is guarded by the same
            // mask whose branch computed the real value.
            durationText = null;
            playItem = null;
            progressText = null;
            titleText = null;
            speedName = null;
            durationToInt = 0;
            progressToInt = 0;
        }
        // Only full invalidation sets the click listeners, the next icon and the fixed title text,
        // because none of them depends on a variable.
        if ((dirtyFlags & 0x80L) != 0L) {
                this.nextButton.setOnClickListener(mCallback2);
                ImageViewBindingAdapter.setImageDrawable(this.nextButton,
                        AppCompatResources.getDrawable(this.nextButton.getContext(), R.drawable.course_icon_next));
                this.playButton.setOnClickListener(mCallback1);
                this.tvCatalog.setOnClickListener(mCallback5);
                // tvCatalog gets a fixed literal; the quality label goes to tvClarity further
                // down.
                TextViewBindingAdapter.setText(this.tvCatalog, "\u76ee\u5f55");
                this.tvClarity.setOnClickListener(mCallback4);
                this.tvSpeed.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
                ImageViewBindingAdapter.setImageDrawable(this.playButton, playItem);
        }
        // Max is applied before progress because ProgressBar clamps progress to the current max;
        // with a stale max of 0, a new progress of 5000 would otherwise become 0.
        if ((dirtyFlags & 0xb0L) != 0L) {
                this.seekBar.setMax(durationToInt);
                TextViewBindingAdapter.setText(this.tvDuration, durationText);
        }
        if ((dirtyFlags & 0xa4L) != 0L) {
                SeekBarBindingAdapter.setProgress(this.seekBar, progressToInt);
                TextViewBindingAdapter.setText(this.tvProgress, progressText);
        }
        // The quality label is shown in tvClarity.
        if ((dirtyFlags & 0xa2L) != 0L) {
                TextViewBindingAdapter.setText(this.tvClarity, titleText);
        }
        if ((dirtyFlags & 0xa8L) != 0L) {
                TextViewBindingAdapter.setText(this.tvSpeed, speedName);
        }
    }

    // every callback index forwards the click to the bound listener
    @Override
    public final void onItemClick(int index, View v) {
        // Every index takes the same path, so the listener has to identify the source by v. The
        // listener is read once into a local, and when none is set the click is dropped.
        switch(index) {
            case 1: {
                View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(v);
                }
                break;
            }
            case 2: {
                View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(v);
                }
                break;
            }
            case 3: {
                View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(v);
                }
                break;
            }
            case 4: {
                View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(v);
                }
                break;
            }
            case 5: {
                View.OnClickListener onClick = mOnClick;
                if (onClick != null) {
                    onClick.onClick(v);
                }
                break;
            }
        }
    }
}
