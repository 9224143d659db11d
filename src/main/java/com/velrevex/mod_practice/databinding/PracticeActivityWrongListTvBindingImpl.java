/*
 * Binds the TV wrong-question list screen: it maps the inflated views, wires six click targets to
 * one shared listener, and turns a view model's total count plus five Boolean flags into text and
 * visibility. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose inputs
 * changed, and applies them to the views. A full invalidation sets bit 0x100, which also runs
 * one-time setup and reaches the included base layout, whose bindings run at the end of every
 * pass.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod_practice.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.ui.callback.PositionClickHandler;

/**
 * DataBinding: PracticeActivityWrongListTvBinding
 */
public class PracticeActivityWrongListTvBindingImpl extends PracticeActivityWrongListTvBinding implements PositionClickHandler.ItemClickAction {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 14 to match the bindings array that mapBindings fills for the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The base layout included under the root is bound at index 12, and the constructor reads
        // it back from there as layoutBase.
        sIncludes.setIncludes(0, new String[] {"practice_layout_base"}, new int[] {12},
            new int[] { R.layout.practice_layout_base});
        sViewsWithIds = new SparseIntArray();
        // tv_none is located by its id and stored in the last slot, index 13.
        sViewsWithIds.put(R.id.tv_none, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Binding of the included base layout; invalidation, pending checks, the lifecycle owner and
     * execution are all forwarded to it.
     */
    @Nullable
    public final com.velrevex.mod_practice.databinding.PracticeLayoutBaseBinding layoutBase;
    /**
     * Shown when showEmpty is true and hidden otherwise, with a null flag counting as false.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupEmpty;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback2;
    /**
     * Each click callback is a PositionClickHandler that reports back to onItemClick with a fixed
     * position from 1 to 6; which view gets which position is decided in executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener clickCallback4;
    @Nullable
    public final android.view.View.OnClickListener clickCallback3;
    @Nullable
    public final android.view.View.OnClickListener clickCallback5;
    @Nullable
    public final android.view.View.OnClickListener clickCallback1;
    @Nullable
    public final android.view.View.OnClickListener clickCallback6;

    /**
     * Inflation entry point: mapBindings walks the root and returns the 14 views by index, which
     * the other constructor unpacks.
     */
    public PracticeActivityWrongListTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PracticeActivityWrongListTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is used for the view model's total
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tag each mapped view carried from the layout.
        this.ivEmpty.setTag(null);
        this.layoutBase = (com.velrevex.mod_practice.databinding.PracticeLayoutBaseBinding) bindings[12];
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutBase);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.groupEmpty = (androidx.constraintlayout.widget.Group) bindings[9];
        this.groupEmpty.setTag(null);
        this.tvHeader.setTag(null);
        this.recyclerView.setTag(null);
        this.tvAllSelect.setTag(null);
        this.tvGoto.setTag(null);
        this.tvGrade.setTag(null);
        this.tvManager.setTag(null);
        this.tvAgain.setTag(null);
        this.tvNone.setTag(null);
        this.bgView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickCallback2 = new PositionClickHandler(this, 2);
        clickCallback4 = new PositionClickHandler(this, 4);
        clickCallback3 = new PositionClickHandler(this, 3);
        clickCallback5 = new PositionClickHandler(this, 5);
        clickCallback1 = new PositionClickHandler(this, 1);
        clickCallback6 = new PositionClickHandler(this, 6);
        // Forces a first full pass so every view is set before any variable is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit 0x100 is set, and every block keyed to an input
                // bit in executeBindings includes 0x100 in its mask, so all of them run.
                mDirtyFlags = 0x100L;
        }
        // The included layout is invalidated too, so its own setup runs in the same pass.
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
        // A change still waiting in the included layout also counts as pending here.
        if (layoutBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for ids this layout does not know; each known id is cast to its
        // setter's type, so a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod_practice.wrong.WrongViewModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.showNone == variableId) {
            setShowNone((java.lang.Boolean) variable);
        }
        else if (BR.showEmpty == variableId) {
            setShowEmpty((java.lang.Boolean) variable);
        }
        else if (BR.showGoto == variableId) {
            setShowGoto((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.showDetail == variableId) {
            setShowDetail((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read the total LiveData from the new view model and move the
     * observer to it.
     */
    @Override
    public void setViewModel(@Nullable com.velrevex.mod_practice.wrong.WrongViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches no block in executeBindings: onItemClick reads the listener at click time,
     * so a new listener takes effect without rebinding any view.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClickListener = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives the visibility of the list, tvManager and tvNone.
     */
    @Override
    public void setShowNone(@Nullable java.lang.Boolean ShowNone) {
        this.mShowNone = ShowNone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showNone);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives groupEmpty and tvHeader.
     */
    @Override
    public void setShowEmpty(@Nullable java.lang.Boolean ShowEmpty) {
        this.mShowEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showEmpty);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives the visibility of tvGrade.
     */
    @Override
    public void setShowGoto(@Nullable java.lang.Boolean ShowGoto) {
        this.mShowGoto = ShowGoto;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showGoto);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
    }
    /**
     * Bit 0x80 drives tvAllSelect and, together with showNone, the list.
     */
    @Override
    public void setShowDetail(@Nullable java.lang.Boolean ShowDetail) {
        this.mShowDetail = ShowDetail;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showDetail);
        super.requestRebind();
    }

    /**
     * Forwarded so the included layout shares this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBase.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the total LiveData registered in executeBindings; any other id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountLiveData, int fieldId) {
        // Only a change reported with the total id marks bit 0x1 and returns true, which requests
        // a rebind; other ids return false and leave the views as they are.
        if (fieldId == BR.total) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one snapshot.
        com.velrevex.mod_practice.wrong.WrongViewModel viewModel = mViewModel;
        java.lang.Boolean ShowNone = mShowNone;
        java.lang.Boolean ShowEmpty = mShowEmpty;
        java.lang.Boolean ShowGoto = mShowGoto;
        java.lang.Boolean ShowDetail = mShowDetail;
        java.lang.String countCountViewIntName = null;
        boolean showNoText = false;
        int ShowNoneDetailViewVISIBLEViewGONE = 0;
        int groupEmptyIsVisibileShowEmptyviewVISIBLEViewGONE = 0;
        int ShowEmptyInv = 0;
        int ShowGotoviewVISIBLEViewGONE = 0;
        boolean showDetailOrNoText = false;
        int ShowDetailviewVISIBLEViewGONE = 0;
        int ShowNoneviewVISIBLEViewGONE = 0;

        // Runs on a total change (0x1), a new view model (0x2) or a full invalidation (0x100).
        if ((dirtyFlags & 0x103L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> count = null;
                // A null view model leaves count null, which clears slot 0 and formats a total
                // of 0.
                if (viewModel != null) {
                    count = viewModel.getTotalLiveData();
                }
                // Observes the LiveData under local field 0, replacing any LiveData registered
                // there before.
                updateLiveDataRegistration(0, count);
                java.lang.Integer total = count != null ? count.getValue() : null;
                // The count text comes from a string resource; total is taken straight from the
                // LiveData value and may be null, for example before the view model posts one,
                // in which case it is shown as 0.
                countCountViewIntName = java.lang.String.format(this.tvNone.getResources().getString(R.string.practice_wrong_question_count_d), androidx.databinding.ViewDataBinding.safeUnbox(total));
        }
        if ((dirtyFlags & 0x188L) != 0) {
                // safeUnbox turns a null showNone into false, so showNoText stays true until
                // showNone is set to true.
                showNoText = !androidx.databinding.ViewDataBinding.safeUnbox(ShowNone);
                if((dirtyFlags & 0x108L) != 0) {
                    if(showNoText) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(showNoText) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            // When showNone is true, bit 0x20000 is set so the block below reads
                            // showDetail even if only showNone changed in this pass.
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x108L) != 0) {
                    // Example: showNone true gives showNoText false, so tvManager and tvNone
                    // become VISIBLE; a null or false showNone hides both.
                    ShowNoneDetailViewVISIBLEViewGONE = showNoText ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x110L) != 0) {
                boolean showEmptyUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ShowEmpty);
                if((dirtyFlags & 0x110L) != 0) {
                    if(showEmptyUnboxed) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Example: showEmpty true shows groupEmpty and hides tvHeader; null or false
                // does the opposite.
                groupEmptyIsVisibileShowEmptyviewVISIBLEViewGONE = showEmptyUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
                ShowEmptyInv = showEmptyUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x120L) != 0) {
                boolean showGotoUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ShowGoto);
                if((dirtyFlags & 0x120L) != 0) {
                    if(showGotoUnboxed) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // tvGrade is visible only when showGoto is true.
                ShowGotoviewVISIBLEViewGONE = showGotoUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // The same local holds showDetail here and is forced to true further down when
                // showNoText is true.
                showDetailOrNoText = androidx.databinding.ViewDataBinding.safeUnbox(ShowDetail);
                if((dirtyFlags & 0x180L) != 0) {
                    if(showDetailOrNoText) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                ShowDetailviewVISIBLEViewGONE = showDetailOrNoText ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Re-reads showDetail when only showNone changed, so the list visibility below does not
        // use the initial false in place of the current detail flag.
        if ((dirtyFlags & 0x20000L) != 0) {
            showDetailOrNoText = androidx.databinding.ViewDataBinding.safeUnbox(ShowDetail);
            if((dirtyFlags & 0x180L) != 0) {
                if(showDetailOrNoText) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // the list is hidden when there is nothing to show or the detail is open
            if (showNoText) {
                showDetailOrNoText = true;
            }
            if((dirtyFlags & 0x188L) != 0) {
                if(showDetailOrNoText) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // Worked cases: showNone true with showDetail false gives VISIBLE; showNone true with
            // showDetail true gives GONE, and a null showNone also gives GONE.
            ShowNoneviewVISIBLEViewGONE = showDetailOrNoText ? android.view.View.GONE : android.view.View.VISIBLE;
        }


        // One-time setup on full invalidation: the image, the base title text, focus flags, click
        // listeners and the rounded white background.
        if ((dirtyFlags & 0x100L) != 0) {
                ViewStateBindings.setFocusableAndTouchable(this.ivEmpty, false);
                ImageBindings.loadDrawableWithTag(this.ivEmpty, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivEmpty.getContext(), R.drawable.practice_img_jzsb), null);
                // Sets the title on the included layout, which shows it when executeBindingsOn
                // runs at the end of this pass.
                layoutBase.setText("错题本");
                ViewStateBindings.setFocusableAndTouchable(this.tvHeader, false);
                // These positions must match the cases in onItemClick: 1 tvGrade, 2 tvAgain, 3
                // recyclerView, 4 tvAllSelect, 5 tvManager, 6 tvGoto.
                this.recyclerView.setOnClickListener(this.clickCallback3);
                this.tvAllSelect.setOnClickListener(this.clickCallback4);
                this.tvGoto.setOnClickListener(this.clickCallback6);
                this.tvGrade.setOnClickListener(this.clickCallback1);
                this.tvManager.setOnClickListener(this.clickCallback5);
                this.tvAgain.setOnClickListener(this.clickCallback2);
                ColorBindings.setBgColor(this.bgView, androidx.databinding.ViewDataBinding.getColorFromResource(bgView, R.color.practice_color_base_white));
                ViewStateBindings.setFocusableAndTouchable(this.bgView, false);
                // Only the first radius argument gets the qb_px_16 dimension; the other four are
                // zero.
                ColorBindings.setCornerRadii(this.bgView, this.bgView.getResources().getDimension(R.dimen.qb_px_16), 0.0F, 0.0F, 0.0F, 0.0F);
        }
        // Each apply block uses the same mask as the block that computed its value, so a view is
        // updated only when its input changed or on a full invalidation.
        if ((dirtyFlags & 0x110L) != 0) {
                this.groupEmpty.setVisibility(groupEmptyIsVisibileShowEmptyviewVISIBLEViewGONE);
                this.tvHeader.setVisibility(ShowEmptyInv);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                this.tvGrade.setVisibility(ShowGotoviewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                this.tvAllSelect.setVisibility(ShowDetailviewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                this.recyclerView.setVisibility(ShowNoneviewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                this.tvManager.setVisibility(ShowNoneDetailViewVISIBLEViewGONE);
                this.tvNone.setVisibility(ShowNoneDetailViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x103L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNone, countCountViewIntName);
        }
        // Runs the included layout's pending bindings in this same pass, after its text was set
        // above.
        executeBindingsOn(layoutBase);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int position, View v) {
        // Every position forwards the clicked view to the same mOnClickListener, read at click
        // time, so the listener tells targets apart by the view; a null listener makes the click
        // do nothing, and unknown positions are ignored.
        switch(position){
            case 1:
                // OnClick (android.view.View.OnClickListener)
                android.view.View.OnClickListener mOnClickListener = this.mOnClickListener;


                // Copying the field into a local first means a single null check covers the call
                // even if the listener is replaced in the meantime.
                if (mOnClickListener != null) {


                    mOnClickListener.onClick(v);
                }
                break;
            case 2:
                // OnClick (android.view.View.OnClickListener)
                android.view.View.OnClickListener mOnClickListener1 = this.mOnClickListener;


                if (mOnClickListener1 != null) {


                    mOnClickListener1.onClick(v);
                }
                break;
            case 3:
                // OnClick (android.view.View.OnClickListener)
                android.view.View.OnClickListener mOnClickListener2 = this.mOnClickListener;


                if (mOnClickListener2 != null) {


                    mOnClickListener2.onClick(v);
                }
                break;
            case 4:
                // OnClick (android.view.View.OnClickListener)
                android.view.View.OnClickListener mOnClickListener3 = this.mOnClickListener;


                if (mOnClickListener3 != null) {


                    mOnClickListener3.onClick(v);
                }
                break;
            case 5:
                // OnClick (android.view.View.OnClickListener)
                android.view.View.OnClickListener mOnClickListener4 = this.mOnClickListener;


                if (mOnClickListener4 != null) {


                    mOnClickListener4.onClick(v);
                }
                break;
            case 6:
                // OnClick (android.view.View.OnClickListener)
                android.view.View.OnClickListener mOnClickListener5 = this.mOnClickListener;


                if (mOnClickListener5 != null) {


                    mOnClickListener5.onClick(v);
                }
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
