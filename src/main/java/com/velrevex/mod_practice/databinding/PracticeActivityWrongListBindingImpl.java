/*
 * Binds practice_activity_wrong_list: the list shows when there is data, the empty views when
 * the list is empty, the remove/select-all row in manager mode, the grade and subject tabs when
 * showFilter is true; every clickable view goes to the bound listener.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.BR;
import com.velrevex.mod_practice.R;

public class PracticeActivityWrongListBindingImpl extends PracticeActivityWrongListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has one entry per mapped slot, 12 in all. The practice_layout_base include
        // sits inside the root (slot 0), and its binding is stored in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"practice_layout_base"}, new int[] {11},
            new int[] {R.layout.practice_layout_base});
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final PracticeLayoutBaseBinding layoutBase;
    @NonNull
    public final android.widget.TextView tvEmpty;
    /**
     * Dirty bits: 0x1 empty, 0x2 managerMode, 0x4 hasData, 0x8 showFilter, 0x20 onClick and 0x40
     * full rebind; the shown code never sets 0x10. Starting at -1 sets every bit, so the first
     * pass applies all groups.
     */
    public long mDirtyFlags = -1L;

    public PracticeActivityWrongListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 to 9 are the views given to the superclass in order, slot 10
        // is the empty text and slot 11 is the included base binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PracticeActivityWrongListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutBase = (PracticeLayoutBaseBinding) bindings[11];
        // Registering the included binding as contained links it to this binding's rebind cycle.
        setContainedBinding(this.layoutBase);
        this.tvEmpty = (android.widget.TextView) bindings[10];
        this.tvEmpty.setTag(null);
        this.rvWrong.setTag(null);
        this.ivAllSelect.setTag(null);
        this.tvGrade.setTag(null);
        this.tvSubject.setTag(null);
        this.tvManager.setTag(null);
        this.tvGoto.setTag(null);
        this.tvAgain.setTag(null);
        this.tvAllSelect.setTag(null);
        this.tvRemove.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but every mask in executeBindings includes
                // 0x40, so each view group is rewritten. The included layout keeps its own flags
                // and is invalidated separately.
                mDirtyFlags = 0x40L;
        }
        layoutBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        return layoutBase.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its setter; an id outside this layout returns false.
        if (BR.empty == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (BR.managerMode == variableId) {
            setManagerMode((Boolean) variable);
        }
        else if (BR.hasData == variableId) {
            setHasData((Boolean) variable);
        }
        else if (BR.showFilter == variableId) {
            setShowFilter((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod_practice.wrong.WrongViewModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(@Nullable Boolean Empty) {
        this.mEmpty = Empty;
        // The bit is set under the lock that executeBindings uses to read and clear the flags, so
        // a change made mid-pass is picked up by the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.empty);
        super.requestRebind();
    }
    @Override
    public void setManagerMode(@Nullable Boolean ManagerMode) {
        this.mManagerMode = ManagerMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.managerMode);
        super.requestRebind();
    }
    @Override
    public void setHasData(@Nullable Boolean HasData) {
        this.mHasData = HasData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasData);
        super.requestRebind();
    }
    @Override
    public void setShowFilter(@Nullable Boolean ShowFilter) {
        this.mShowFilter = ShowFilter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showFilter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velrevex.mod_practice.wrong.WrongViewModel ViewModel) {
        // This only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings never reads it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding gets the same lifecycle owner as this
        // one.
        layoutBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null Boolean into false, so a flag that was never set hides the views
        // it controls.
        boolean empty = safeUnbox(mEmpty);
        boolean managerMode = safeUnbox(mManagerMode);
        boolean hasData = safeUnbox(mHasData);
        boolean showFilter = safeUnbox(mShowFilter);
        View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x40L) != 0) {
                // The fixed header text for the included layout is written only on a full rebind,
                // because no variable changes it.
                layoutBase.setText("错题本");
        }
        // Mask 0x45 covers empty, hasData or a full rebind. The list, manager and again buttons
        // follow hasData, while the empty text and goto button follow empty. The two flags are
        // independent: with both true both groups show, and with both false neither shows.
        if ((dirtyFlags & 0x45L) != 0) {
                this.rvWrong.setVisibility(hasData ? View.VISIBLE : View.GONE);
                this.tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                this.tvGoto.setVisibility(empty ? View.VISIBLE : View.GONE);
                this.tvManager.setVisibility(hasData ? View.VISIBLE : View.GONE);
                this.tvAgain.setVisibility(hasData ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x46L) != 0) {
                // Mask 0x46: the select-all and remove row needs both manager mode and data. For
                // example, managerMode true with hasData false gives GONE, so the row hides once
                // the list has no data even in manager mode.
                int manager = managerMode && hasData ? View.VISIBLE : View.GONE;
                this.ivAllSelect.setVisibility(manager);
                this.tvAllSelect.setVisibility(manager);
                this.tvRemove.setVisibility(manager);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // Mask 0x48 covers showFilter or a full rebind; the grade and subject tabs show
                // and hide together.
                this.tvGrade.setVisibility(showFilter ? View.VISIBLE : View.GONE);
                this.tvSubject.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        }
        // Mask 0x60: one listener, possibly null, serves all eight clickable views, so it has to
        // tell them apart by the view it receives.
        if ((dirtyFlags & 0x60L) != 0) {
                this.ivAllSelect.setOnClickListener(onClick);
                this.tvGrade.setOnClickListener(onClick);
                this.tvSubject.setOnClickListener(onClick);
                this.tvManager.setOnClickListener(onClick);
                this.tvGoto.setOnClickListener(onClick);
                this.tvAgain.setOnClickListener(onClick);
                this.tvAllSelect.setOnClickListener(onClick);
                this.tvRemove.setOnClickListener(onClick);
        }
        // This runs the included layout's pending bindings after this layout's own views have been
        // set.
        executeBindingsOn(layoutBase);
    }
}
