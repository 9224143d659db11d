/*
 * Keeps the TV player footer views in step with a PlayerViewModel, using the same dirty-bit scheme
 * as the HD footer plus one more LiveData for whether the speed dialog is showing. Bits 0x1 to
 * 0x20 belong to playing, speed-dialog, quality label, position, speed and duration; 0x40 to the
 * view model, 0x80 to the click listener and 0x100 to full invalidation. Setters and change
 * callbacks only set bits and request a rebind. executeBindings reads and clears the bits once,
 * recomputes the affected values, and writes the play icon, the Group and message visibility, the
 * seek bar and the texts. Four indexed click listeners forward to the listener from setOnClick.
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
import androidx.constraintlayout.widget.Group;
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

public class CourseLayoutPlayerControllerFooterTvBindingImpl extends CourseLayoutPlayerControllerFooterTvBinding implements IndexClickListener.ItemClickCallback {

    /**
     * With no included layouts, mapBindings only has to resolve plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the guideline gl2 is mapped by id, to slot 10; slots 0 to 9, including the root and
        // the Group in slot 1, are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl2, 10);
    }
    // bit set of the bindings that still have to be re-evaluated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The Group in slot 1 is not passed to the superclass, so this binding holds it for the
     * visibility write.
     */
    @NonNull
    public final Group mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Inflation entry point: resolves the 11 view slots under root, then delegates.
     */
    public CourseLayoutPlayerControllerFooterTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 given to super is the number of LiveData slots, 0 to 5 in onFieldChange. The
     * slot-to-view casts must match what mapBindings assigned; for example, the seek bar is in
     * slot 9 here.
     */
    public CourseLayoutPlayerControllerFooterTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (Guideline) bindings[10]
            , (ImageView) bindings[6]
            , (SeekBar) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            );
        // Binding tags are cleared once mapping is done.
        this.playButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Group) bindings[1];
        this.mboundView1.setTag(null);
        this.seekBar.setTag(null);
        this.tvCatalog.setTag(null);
        this.tvClarity.setTag(null);
        this.tvProgress.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvDuration.setTag(null);
        this.tvMsg.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback4 = new IndexClickListener(this, 4);
        mCallback2 = new IndexClickListener(this, 2);
        mCallback3 = new IndexClickListener(this, 3);
        mCallback1 = new IndexClickListener(this, 1);
        // Runs last so the first pass sees the listeners assigned and writes every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 alone. Every write mask contains 0x100, so every view is
     * rewritten, including the click listeners that only 0x100 covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
     * Returns false for unknown variable ids so the caller knows the value was ignored.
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
     * Sets 0x40, which every LiveData mask contains, so all six LiveData are re-read and
     * re-registered. A null view model gives defaults: not playing, the speed dialog treated as
     * hidden, 0 position and duration, null texts.
     */
    @Override
    public void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Sets 0x80, which no write mask contains (0x17f excludes it). The new listener is picked up
     * by onItemClick at the next click without any view write.
     */
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 playing, 1 speed dialog
     * showing, 2 quality label, 3 position, 4 speed, 5 duration. Returning true marks the binding
     * dirty and schedules a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onProgressChanged((MutableLiveData<Long>) object, fieldId);
            case 4 :
                return onSpeedChanged((MutableLiveData<PlaySpeed>) object, fieldId);
            case 5 :
                return onDurationChanged((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 1, which holds isSpeedDialogShowing(). Only a whole-value change (_all) sets
     * the bit.
     */
    public final boolean onVisibilityChanged(MutableLiveData<Boolean> ViewModelIsSpeedDialogShowing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 0, which holds getPlaying().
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
     * Handles slot 2, which holds getQualityLabel().
     */
    public final boolean onTitleChanged(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressChanged(MutableLiveData<Long> ViewModelProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSpeedChanged(MutableLiveData<PlaySpeed> ViewModelSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDurationChanged(MutableLiveData<Long> ViewModelDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        // The flags are copied and cleared under the lock, so a change during this pass sets its
        // bit again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlayerViewModel viewModel = mViewModel;
        int tvMsgVisibility;
        int progressToInt;
        int durationToInt;
        String durationText;
        String speedName;
        String titleText;
        int groupVisibility;
        Drawable playItem;
        String progressText;

        // 0x17f is every bit except 0x80, so a listener-only change skips all LiveData reads.
        if ((dirtyFlags & 0x17fL) != 0L) {
            // Each mask is 0x100 (invalidate) | 0x40 (view model) | the field's own bit; 0x1 here.
            // For example, if only the duration changed, the flags are 0x20 and only the 0x160
            // blocks run.
            long playingDirty = dirtyFlags & 0x141L;
            if (playingDirty != 0L) {
                LiveData<Boolean> viewModelPlaying;
                if (viewModel != null) {
                    viewModelPlaying = viewModel.getPlaying();
                } else {
                    viewModelPlaying = null;
                }
                // Re-pointing slot 0 keeps change callbacks tied to the current view model's
                // LiveData; null unregisters the slot.
                updateLiveDataRegistration(0, viewModelPlaying);
                // safeUnbox turns a missing LiveData or value into false.
                boolean playing = ViewDataBinding.safeUnbox(viewModelPlaying != null ? viewModelPlaying.getValue() : null);
                if (playingDirty != 0L) {
                    dirtyFlags |= playing ? 0x4000L : 0x2000L;
                }
                Context context;
                int drawableId;
                // Playing true shows course_icon_start; false shows course_icon_pause.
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
            // 0x142 covers invalidation, the view model and the speed-dialog LiveData.
            long speedDialogDirty = dirtyFlags & 0x142L;
            if (speedDialogDirty != 0L) {
                LiveData<Boolean> viewModelIsSpeedDialogShowing;
                if (viewModel != null) {
                    viewModelIsSpeedDialogShowing = viewModel.isSpeedDialogShowing();
                } else {
                    viewModelIsSpeedDialogShowing = null;
                }
                updateLiveDataRegistration(1, viewModelIsSpeedDialogShowing);
                // A missing value counts as not showing, so the Group is GONE and tvMsg is
                // VISIBLE.
                boolean showing = ViewDataBinding.safeUnbox(viewModelIsSpeedDialogShowing != null ? viewModelIsSpeedDialogShowing.getValue() : null);
                if (speedDialogDirty != 0L) {
                    if (showing) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                // the group is shown while the speed dialog is showing, the message otherwise
                groupVisibility = showing ? View.VISIBLE : View.GONE;
                tvMsgVisibility = showing ? View.GONE : View.VISIBLE;
            } else {
                // These zeros are never written to views, because the visibility write is guarded
                // by the same 0x142 mask that computes the real values.
                tvMsgVisibility = 0;
                groupVisibility = 0;
            }
            if ((dirtyFlags & 0x144L) != 0L) {
                LiveData<String> viewModelQualityLabel;
                if (viewModel != null) {
                    viewModelQualityLabel = viewModel.getQualityLabel();
                } else {
                    viewModelQualityLabel = null;
                }
                // Slot 2 tracks the quality label, whose value becomes the tvClarity text.
                updateLiveDataRegistration(2, viewModelQualityLabel);
                if (viewModelQualityLabel != null) {
                    titleText = viewModelQualityLabel.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x148L) != 0L) {
                LiveData<Long> viewModelCurrentPosition;
                if (viewModel != null) {
                    viewModelCurrentPosition = viewModel.getCurrentPosition();
                } else {
                    viewModelCurrentPosition = null;
                }
                updateLiveDataRegistration(3, viewModelCurrentPosition);
                // A null position becomes 0; the int cast keeps the low 32 bits, so a position of
                // 90000 gives seek-bar progress 90000 and its formatDuration text.
                long progress = ViewDataBinding.safeUnbox(viewModelCurrentPosition != null ? viewModelCurrentPosition.getValue() : null);
                progressText = PriceFormatter.formatDuration(progress);
                progressToInt = (int) progress;
            } else {
                progressToInt = 0;
                progressText = null;
            }
            if ((dirtyFlags & 0x150L) != 0L) {
                LiveData<PlaySpeed> viewModelSpeed;
                if (viewModel != null) {
                    viewModelSpeed = viewModel.getSpeed();
                } else {
                    viewModelSpeed = null;
                }
                updateLiveDataRegistration(4, viewModelSpeed);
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
            if ((dirtyFlags & 0x160L) != 0L) {
                LiveData<Long> viewModelDuration;
                if (viewModel != null) {
                    viewModelDuration = viewModel.getDuration();
                } else {
                    viewModelDuration = null;
                }
                updateLiveDataRegistration(5, viewModelDuration);
                // A missing duration becomes 0, which sets the seek bar max to 0 and shows
                // formatDuration(0).
                long duration = ViewDataBinding.safeUnbox(viewModelDuration != null ? viewModelDuration.getValue() : null);
                durationToInt = (int) duration;
                durationText = PriceFormatter.formatDuration(duration);
            } else {
                durationToInt = 0;
                durationText = null;
            }
        } else {
            durationToInt = 0;
            progressText = null;
            tvMsgVisibility = 0;
            titleText = null;
            durationText = null;
            speedName = null;
            groupVisibility = 0;
            playItem = null;
            progressToInt = 0;
        }
        // Only full invalidation attaches the click listeners, since they never change.
        if ((dirtyFlags & 0x100L) != 0L) {
                this.playButton.setOnClickListener(mCallback4);
                this.tvCatalog.setOnClickListener(mCallback2);
                this.tvClarity.setOnClickListener(mCallback1);
                this.tvSpeed.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x141L) != 0L) {
                ImageViewBindingAdapter.setImageDrawable(this.playButton, playItem);
        }
        if ((dirtyFlags & 0x142L) != 0L) {
                // The Group and tvMsg are always written together, so exactly one of them is
                // visible.
                this.mboundView1.setVisibility(groupVisibility);
                this.tvMsg.setVisibility(tvMsgVisibility);
        }
        // Max is applied before progress because ProgressBar clamps progress to the current max,
        // so a larger new position is not cut down to a stale max.
        if ((dirtyFlags & 0x160L) != 0L) {
                this.seekBar.setMax(durationToInt);
                TextViewBindingAdapter.setText(this.tvDuration, durationText);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
                SeekBarBindingAdapter.setProgress(this.seekBar, progressToInt);
                TextViewBindingAdapter.setText(this.tvProgress, progressText);
        }
        // The quality label is shown on tvClarity; tvCatalog gets no text from this binding.
        if ((dirtyFlags & 0x144L) != 0L) {
                TextViewBindingAdapter.setText(this.tvClarity, titleText);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
                TextViewBindingAdapter.setText(this.tvSpeed, speedName);
        }
    }

    // every callback index forwards the click to the bound listener
    @Override
    public final void onItemClick(int index, View v) {
        // Every index takes the same path, so the listener has to tell the views apart by v. The
        // listener is read once into a local, and a null listener drops the click.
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
        }
    }
}
