/*
 * Binds the eye-protection screen. The view model's timeData LiveData decides which of three icons
 * shows the open drawable. Six click callbacks send label and icon clicks either to the view
 * model's selectProtectTime or to the onClick listener. Setters, invalidateAll and LiveData change
 * reports set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears these bits, re-registers the LiveData, recomputes the three drawables, writes
 * fixed styling only on a full pass, and runs the included base layout last.
 */
package com.velrevex.mod.user.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrevex.mod.user.R;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.user.duration.TimeSpan;
import app.ui.index.IndexClickListener;

public class UserActivityEyeProtectBindingImpl extends UserActivityEyeProtectBinding implements IndexClickListener.IndexClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen binding slots. The root, slot 0, includes user_layout_mine_base into slot 11,
        // and tv1 and tv2 are found by id into slots 12 and 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"user_layout_mine_base"}, new int[]{11},
                new int[]{R.layout.user_layout_mine_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.tv2, 13);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding mboundView01;
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.ImageView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    // pending binding flags
    public long mDirtyFlags = -1L;

    public UserActivityEyeProtectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public UserActivityEyeProtectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the timeData LiveData. Slot order: 1
        // background, 2/5/8 the 20/40/60 labels, 3/6/9 the images given user_icon_left, 4/7/10 the
        // 20/40/60 icons.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.icon20.setTag(null);
        this.icon40.setTag(null);
        this.icon60.setTag(null);
        this.bgImage.setTag(null);
        this.mboundView01 = (com.velrevex.mod.user.databinding.UserLayoutMineBaseBinding) bindings[11];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        // The three labels keep a focus_no_scale string tag, while the other bound views have
        // their binding tags cleared.
        this.text20.setTag(text20.getResources().getString(R.string.focus_no_scale));
        this.text40.setTag(text40.getResources().getString(R.string.focus_no_scale));
        this.text60.setTag(text60.getResources().getString(R.string.focus_no_scale));
        setRootTag(root);
        // listeners
        mCallback3 = new IndexClickListener(this, 3);
        mCallback1 = new IndexClickListener(this, 1);
        mCallback4 = new IndexClickListener(this, 4);
        mCallback2 = new IndexClickListener(this, 2);
        mCallback6 = new IndexClickListener(this, 6);
        mCallback5 = new IndexClickListener(this, 5);
        // Placed after mboundView01 is assigned because invalidateAll calls into it. It sets the
        // full-pass bit 0x8 in place of the -1 start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is a full pass. Mask 0xb (0x1 timeData, 0x2 view model, 0x8) covers
                // everything that affects the icons.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.user.ui.eyeprotect.EyeProtectViewModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.mod.user.ui.eyeprotect.EyeProtectViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new view model changes which LiveData is observed, so its bit is part of mask 0xb.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings, because mOnClick is read only when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the timeData LiveData registered in executeBindings. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeData((MutableLiveData<TimeSpan>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTimeData(MutableLiveData<TimeSpan> ViewModelTimeData, int fieldId) {
        // Only a report whose fieldId equals BR.timeData marks bit 0x1 and returns true. Any other
        // fieldId returns false and leaves the flags untouched.
        if (fieldId == BR.timeData) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so that a change arriving while views are being
            // written sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        com.velrevex.mod.user.ui.eyeprotect.EyeProtectViewModel viewModel = mViewModel;
        long viewModelDirty = dirtyFlags & 0xbL;
        Drawable icon40Drawable;
        Drawable icon60Drawable;
        Drawable icon20Drawable;
        if (viewModelDirty != 0L) {
            LiveData<TimeSpan> viewModelTimeData;
            if (viewModel != null) {
                viewModelTimeData = viewModel.getTimeData();
            } else {
                viewModelTimeData = null;
            }
            // Registers the current LiveData as local field 0, replacing any earlier one, so that
            // its updates reach onFieldChange. A null view model clears the registration. LiveData
            // updates arrive only while a lifecycle owner is set.
            updateLiveDataRegistration(0, viewModelTimeData);
            TimeSpan viewModelTimeDataGetValue;
            if (viewModelTimeData != null) {
                viewModelTimeDataGetValue = viewModelTimeData.getValue();
            } else {
                viewModelTimeDataGetValue = null;
            }
            // These are enum identity checks, and a null value makes all three false. Example:
            // MIN_60 makes isMin60 true and adds bits 0x40, 0x200 and 0x10, so only icon60 gets
            // user_eye_icon_open.
            boolean isMin40 = viewModelTimeDataGetValue == TimeSpan.MIN_40;
            boolean isMin60 = viewModelTimeDataGetValue == TimeSpan.MIN_60;
            boolean isMin20 = viewModelTimeDataGetValue == TimeSpan.MIN_20;
            if (viewModelDirty != 0L) {
                dirtyFlags |= isMin40 ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= isMin60 ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xbL) != 0L) {
                dirtyFlags |= isMin20 ? 0x20L : 0x10L;
            }
            // the icon of the selected time span is shown open, the others closed
            icon40Drawable = AppCompatResources.getDrawable(icon40.getContext(),
                    isMin40 ? R.drawable.user_eye_icon_open : R.drawable.user_icon_close);
            icon60Drawable = AppCompatResources.getDrawable(icon60.getContext(),
                    isMin60 ? R.drawable.user_eye_icon_open : R.drawable.user_icon_close);
            icon20Drawable = AppCompatResources.getDrawable(icon20.getContext(),
                    isMin20 ? R.drawable.user_eye_icon_open : R.drawable.user_icon_close);
        } else {
            // These nulls are never applied, because the icon block below uses the same mask 0xb,
            // which is clear on this branch.
            icon40Drawable = null;
            icon60Drawable = null;
            icon20Drawable = null;
        }
        // Full-pass work that depends on no variable: click callbacks, the background and arrow
        // drawables, a fixed title with a visible logo in the included layout, and false passed to
        // setFocusableAndTouchable for the root.
        if ((dirtyFlags & 0x8L) != 0) {
            this.icon20.setOnClickListener(mCallback2);
            this.icon40.setOnClickListener(mCallback4);
            this.icon60.setOnClickListener(mCallback6);
            ImageBindings.loadDrawableWithTag(this.bgImage, AppCompatResources.getDrawable(this.bgImage.getContext(), R.drawable.user_img_ben1), null);
            this.mboundView01.setLogoVisible(Boolean.TRUE);
            this.mboundView01.setTitle("护眼设置");
            ViewStateBindings.setFocusableAndTouchable(this.mboundView0, false);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.user_icon_left));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.user_icon_left));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.user_icon_left));
            ViewBindingAdapter.setBackground(this.text20, AppCompatResources.getDrawable(this.text20.getContext(), R.drawable.user_bg_frame));
            this.text20.setOnClickListener(mCallback1);
            ViewBindingAdapter.setBackground(this.text40, AppCompatResources.getDrawable(this.text40.getContext(), R.drawable.user_bg_frame));
            this.text40.setOnClickListener(mCallback3);
            ViewBindingAdapter.setBackground(this.text60, AppCompatResources.getDrawable(this.text60.getContext(), R.drawable.user_bg_frame));
            this.text60.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon20, icon20Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.icon40, icon40Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.icon60, icon60Drawable);
        }
        // Runs the included base layout after its logo and title were set above.
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void onIndexClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId identifies the clicked view. Ids 1 and 2, the 20 label and icon, forward to
        // mOnClick. Ids 3 and 4 select TimeSpan.MIN_40 and ids 5 and 6 select TimeSpan.MIN_60 on
        // the current view model. A null listener or view model drops the click. The icons change
        // only after timeData changes and the change is reported through onFieldChange.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mOnClick;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mOnClick;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.velrevex.mod.user.ui.eyeprotect.EyeProtectViewModel eyeProtectViewModel = mViewModel;
                if (eyeProtectViewModel != null) {
                    eyeProtectViewModel.selectProtectTime(TimeSpan.MIN_40);
                }
                break;
            }
            case 4: {
                com.velrevex.mod.user.ui.eyeprotect.EyeProtectViewModel eyeProtectViewModel = mViewModel;
                if (eyeProtectViewModel != null) {
                    eyeProtectViewModel.selectProtectTime(TimeSpan.MIN_40);
                }
                break;
            }
            case 5: {
                com.velrevex.mod.user.ui.eyeprotect.EyeProtectViewModel eyeProtectViewModel = mViewModel;
                if (eyeProtectViewModel != null) {
                    eyeProtectViewModel.selectProtectTime(TimeSpan.MIN_60);
                }
                break;
            }
            case 6: {
                com.velrevex.mod.user.ui.eyeprotect.EyeProtectViewModel eyeProtectViewModel = mViewModel;
                if (eyeProtectViewModel != null) {
                    eyeProtectViewModel.selectProtectTime(TimeSpan.MIN_60);
                }
                break;
            }
            default:
                break;
        }
    }
}
