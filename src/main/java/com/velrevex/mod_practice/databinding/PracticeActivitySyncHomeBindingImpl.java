/*
 * Binds the sync home screen. It maps the inflated views into fields, shows or hides two groups
 * from the loadingState and syncVisible flags, and sends taps on six option texts to one shared
 * click listener. Setters OR a bit into mDirtyFlags and request a rebind, and executeBindings
 * snapshots and clears the bits before updating only the views whose mask matches. Bit 0x8,
 * written by invalidateAll, is in every mask, so the first pass also applies styling, focus
 * settings, tap callbacks and the header title. No LiveData or observable fields are tracked, so
 * only setters cause rebinds.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.ui.callback.PositionClickHandler;
import com.velrevex.mod_practice.R;

public class PracticeActivitySyncHomeBindingImpl extends PracticeActivitySyncHomeBinding implements PositionClickHandler.ItemClickAction {
    /**
     * Twenty binding slots. Slot 15 receives the included base layout binding, and slots 16 to 19
     * receive the id-only views listed in the static block.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final PracticeLayoutBaseBinding mboundView1;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bits: 0x1 loadingState, 0x2 syncVisible, 0x4 click listener, 0x8 full refresh. Guarded by
     * synchronized (this), and replaced by 0x8 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    // included base layout and the views that only carry an id
    static {
        sIncludes.setIncludes(0, new String[]{"practice_layout_base"}, new int[]{15}, new int[]{R.layout.practice_layout_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.v_line2, 18);
        sViewsWithIds.put(R.id.tv_none, 19);
    }

    public PracticeActivitySyncHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
                sIncludes, sViewsWithIds));
    }

    /**
     * Group taken from slot 1; it is shown only when loadingState is true.
     */
    @NonNull
    public final Group mboundView10;
    /**
     * Group taken from slot 11; it is shown only when syncVisible is true.
     */
    @NonNull
    public final Group mboundView4;
    /**
     * Tap callbacks carrying positions 5, 3, 1, 6, 2 and 4, in declaration order. They are
     * attached on a full refresh and dispatched through onItemClick.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    public PracticeActivitySyncHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[18]
        );
        // Clears the layout-time binding tags on the bound views, so none keeps a tag value after
        // binding.
        this.iconImage.setTag(null);
        this.mboundView1 = (PracticeLayoutBaseBinding) bindings[15];
        // Marks the included base binding as owned by this one before invalidation is forwarded to
        // it.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (Group) bindings[1];
        this.mboundView10.setTag(null);
        this.mboundView4 = (Group) bindings[11];
        this.mboundView4.setTag(null);
        this.listView.setTag(null);
        this.carousel.setTag(null);
        this.cardBackground.setTag(null);
        this.optionOneText.setTag(null);
        this.optionTwoText.setTag(null);
        this.optionThreeText.setTag(null);
        this.optionFourText.setTag(null);
        this.optionFiveText.setTag(null);
        this.optionSixText.setTag(null);
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickHandler(this, 5);
        mCallback2 = new PositionClickHandler(this, 3);
        mCallback3 = new PositionClickHandler(this, 1);
        mCallback4 = new PositionClickHandler(this, 6);
        mCallback6 = new PositionClickHandler(this, 4);
        mCallback5 = new PositionClickHandler(this, 2);
        // Runs last so the first pass finds every field and callback already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. 0x8 is in both masks, so it already covers any bit that was
            // pending.
            mDirtyFlags = 0x8L;
        }
        // The included layout is invalidated as well, so its own expressions are re-run.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if either this binding or the included binding has bits left.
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
        // Here visibleFlag sets syncVisible. Unknown ids return false, and a wrongly typed value
        // fails at the cast.
        if (BR.loadingState == variableId) {
            setLoadingState((Boolean) variable);
        } else if (BR.visibleFlag == variableId) {
            setSyncVisible((java.lang.Boolean) variable);
        } else if (BR.clickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoadingState(@Nullable Boolean LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized (this) {
            // Bit 0x1 reaches mboundView10's visibility on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingState);
        super.requestRebind();
    }

    public void setSyncVisible(@Nullable java.lang.Boolean SyncVisible) {
        this.mSyncVisible = SyncVisible;
        synchronized (this) {
            // Bit 0x2 reaches mboundView4's visibility on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visibleFlag);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mClickListener = OnClick;
        synchronized (this) {
            // Bit 0x4 matches no refresh mask. Taps read mClickListener when they happen, so no
            // view needs updating.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares the owner, so its LiveData, if any, observes on the same
        // lifecycle.
        mboundView1.setLifecycleOwner (lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields there is never a change to report.
        return false;
    }

    @Override
    public final void onClick(int position, android.view.View view) {
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Every position hands the tapped view to the current listener, so that listener must tell
        // options apart by view. The mapping is optionSixText 1, optionFiveText 2, optionThreeText
        // 3, optionOneText 4, optionFourText 5 and optionTwoText 6. A null listener ignores the
        // tap.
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
            case 5: {
                // clickListener
                clickListener = mClickListener;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(view);
                }
                break;
            }
            case 6: {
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
        // Snapshot and clear under the lock, so a setter running during this pass schedules a new
        // pass instead of losing its bit.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingState = mLoadingState;
        java.lang.Boolean syncVisible = mSyncVisible;
        // The zero and false defaults are never written, because each visibility write sits under
        // the same mask that computes its value.
        int loadingStateViewVISIBLEViewGONE = 0;
        boolean safeUnboxLoadingState = false;
        int syncVisibleViewVISIBLEViewGONE = 0;
        boolean safeUnboxSyncVisible = false;

        // Mask 0x9 means loadingState changed or a full refresh is pending. For example,
        // setLoadingState(true) leaves 0x1, so this block yields VISIBLE and mboundView10 is shown
        // below. A null value skips the unbox, stays false and gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {


                if (loadingState != null) {
                    // read safeUnbox(loadingState)
                    safeUnboxLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(loadingState);
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (safeUnboxLoadingState) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read safeUnbox(loadingState) ? View.VISIBLE : View.GONE
                loadingStateViewVISIBLEViewGONE = safeUnboxLoadingState ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0xa works the same way for syncVisible, which drives mboundView4. For example, a
        // flag of false or null sets it to GONE.
        if ((dirtyFlags & 0xaL) != 0) {


                if (syncVisible != null) {
                    // read safeUnbox(syncVisible)
                    safeUnboxSyncVisible = androidx.databinding.ViewDataBinding.safeUnbox(syncVisible);
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (safeUnboxSyncVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read safeUnbox(syncVisible) ? View.VISIBLE : View.GONE
                syncVisibleViewVISIBLEViewGONE = safeUnboxSyncVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Full-refresh-only work: disabling focus and touch on display views, background colours
        // and corner radii, the header title, and wiring the six option callbacks.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.iconImage, false);
            ImageBindings.loadDrawableWithTag(this.iconImage, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.practice_img_jzsb), null);
            this.mboundView1.setText("同步练习");
            ViewStateBindings.setFocusableAndTouchable(this.listView, false);
            ViewStateBindings.setFocusableAndTouchable(this.carousel, false);
            ColorBindings.setBgColor(this.cardBackground, getColorFromResource(this.cardBackground, R.color.practice_color_base_bg));
            ColorBindings.setCornerRadii(this.cardBackground, 0.0f, 0.0f, this.cardBackground.getResources().getDimension(R.dimen.qb_px_8), 0.0f, this.cardBackground.getResources().getDimension(R.dimen.qb_px_8));
            // Each option gets its own position callback. The position numbers do not follow the
            // option order; see onItemClick for the mapping.
            this.optionOneText.setOnClickListener(mCallback6);
            this.optionTwoText.setOnClickListener(mCallback4);
            this.optionThreeText.setOnClickListener(mCallback2);
            this.optionFourText.setOnClickListener(mCallback1);
            this.optionFiveText.setOnClickListener(mCallback5);
            this.optionSixText.setOnClickListener(mCallback3);
            ColorBindings.setBgColor(this.leftPanel, getColorFromResource(this.leftPanel, R.color.practice_color_base_bg));
            ColorBindings.setCornerRadii(this.leftPanel, 0.0f, this.leftPanel.getResources().getDimension(R.dimen.qb_px_8), 0.0f, this.leftPanel.getResources().getDimension(R.dimen.qb_px_8), 0.0f);
            ColorBindings.setBgColor(this.rightPanel, getColorFromResource(this.rightPanel, R.color.practice_color_base_bg));
            ColorBindings.setCornerRadii(this.rightPanel, 0.0f, this.rightPanel.getResources().getDimension(R.dimen.qb_px_8), 0.0f, this.rightPanel.getResources().getDimension(R.dimen.qb_px_8), 0.0f);
        }
        // Written only under the same 0x9 mask that computed the value, so a change to syncVisible
        // alone leaves this group untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView10.setVisibility(loadingStateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView4.setVisibility(syncVisibleViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work in the same pass, after its title may have been
        // set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
