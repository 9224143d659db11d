/*
 * Binds the book list screen's views to three variables: enabled chooses the title and coupon
 * texts and the coupon's selected state, selected shows or hides the back image and the title, and
 * clickListener receives clicks from the subscribe, buy and coupon views. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * then takes and clears those bits in one step and updates only the views whose mask matches. An
 * included base layout is carried along: invalidation, pending checks, the lifecycle owner and
 * binding execution are all forwarded to it.
 */
package com.velrevex.mod_clickread.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.mod_clickread.R;

import com.velrevex.common.BR;
import app.ui.listener2.PositionListener;
import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;

/**
 * Implementing PositionListener.ItemCallback lets the three PositionListener instances built in
 * the constructor send their clicks back through onItemClick, each carrying its own id.
 */
public class ClickreadActivityBookListBindingImpl extends ClickreadActivityBookListBinding implements PositionListener.ItemCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots: index 0 is the root, 1 to 6 are the bound views, and 7 is the
        // included base layout, which setIncludes attaches under the root with the
        // clickread_layout_base layout. sViewsWithIds stays null because no view is mapped by id
        // alone.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"clickread_layout_base"},
            new int[] {7},
            new int[] {R.layout.clickread_layout_base});
        sViewsWithIds = null;
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final com.velrevex.mod_clickread.databinding.ClickreadLayoutBaseBinding includedLayoutBase;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // status bits
    public long mDirtyFlags = -1L;
    
    /**
     * mapBindings walks the inflated root and fills all eight slots described by sIncludes before
     * the main constructor casts them.
     */
    public ClickreadActivityBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ClickreadActivityBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field or LiveData is tracked. The casts
        // must follow the superclass constructor's parameter order, and each slot index must match
        // where mapBindings placed that view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[4]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[3]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[1]
            );
        // Tags used to locate views during mapping are cleared once each view has been found.
        this.ivBack.setTag(null);
        this.includedLayoutBase = (com.velrevex.mod_clickread.databinding.ClickreadLayoutBaseBinding) bindings[7];
        // Registering the included binding as a child makes it part of this binding's rebind
        // cycle.
        setContainedBinding(this.includedLayoutBase);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvBooks.setTag(null);
        this.tvBuy.setTag(null);
        this.tvTitle.setTag(null);
        this.tvPurchased.setTag(null);
        this.tvFilter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new PositionListener(this, 3);
        // Ids travel back to onItemClick: 1 goes with subscribe, 2 with buy and 3 with coupon,
        // matching where the setup block attaches each listener.
        mCallback1 = new PositionListener(this, 1);
        mCallback2 = new PositionListener(this, 2);
        // Schedules the first full pass so every view gets its initial state before it is first
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 enabled, 0x2 selected, 0x4 clickListener, 0x8 setup. Assigning
                // only 0x8 is enough for a full pass, because 0x8 is part of both the 0x9 and 0xa
                // masks in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // Cascades so the included title layout also rebinds everything.
        includedLayoutBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout counts as pending here, so a caller that
        // flushes bindings waits for both layouts.
        if (includedLayoutBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller this layout has no such variable. A
        // value of the wrong type fails at the cast.
        if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        // The value is stored before the bit is set, so a pass that clears the flags and then
        // reads this.mEnabled sees the new value.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Bit 0x4 belongs to none of the masks in executeBindings. Clicks read clickListener at
        // click time, so a new listener takes effect without any view being updated.
        this.mClickListener = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe with the same lifecycle as this
        // one.
        includedLayoutBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no local field is ever registered, so this always
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter running during the pass sets its bit
        // again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvPurchasedText = null;
        java.lang.String tvTitleAndroidStringClickreadTextbookNonePurchasedTvTitleAndroidStringClickreadTextbookNone = null;
        boolean enabledNot = false;
        java.lang.Boolean enabled = this.mEnabled;
        int ivBackSelectedInvGONEVISIBLE = 0;
        boolean enabledNotEnabled = false;
        boolean enabledGetValue = false;
        java.lang.Boolean selected = this.mSelected;
        boolean ivBackSelectedGetValue = false;

        // Mask 0x9 covers the enabled bit or the setup bit. For example, setEnabled(true) leaves
        // flags at 0x1 and unboxes to true, so the title gets clickread_textbook_none_purchased,
        // the coupon gets clickread_all_book and the coupon is not selected. A false or null value
        // gives clickread_textbook_none, clickread_purchased_book and a selected coupon.
        if ((dirtyFlags & 0x9L) != 0) {

                enabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x9L) != 0) {
                if(enabledGetValue) {
                        // These higher bits only record, in the local copy, which enabled branch
                        // was taken; they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                if(enabledGetValue) {
                    tvPurchasedText = tvPurchased.getResources().getString(R.string.clickread_all_book);
                }
                else {
                    tvPurchasedText = tvPurchased.getResources().getString(R.string.clickread_purchased_book);
                }
            if(enabledGetValue) {
                    tvTitleAndroidStringClickreadTextbookNonePurchasedTvTitleAndroidStringClickreadTextbookNone = tvTitle.getResources().getString(R.string.clickread_textbook_none_purchased);
                }
                else {
                    tvTitleAndroidStringClickreadTextbookNonePurchasedTvTitleAndroidStringClickreadTextbookNone = tvTitle.getResources().getString(R.string.clickread_textbook_none);
                }

                enabledNot = !(enabledGetValue);

                enabledNotEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledNot);
        }
        // Mask 0xa covers the selected bit or the setup bit. A null selected unboxes to false,
        // which yields GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                ivBackSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0xaL) != 0) {
                if(ivBackSelectedGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if (ivBackSelectedGetValue) {
                ivBackSelectedInvGONEVISIBLE = android.view.View.VISIBLE;
            }
                else {
                    ivBackSelectedInvGONEVISIBLE = android.view.View.GONE;
                }
        }
        // The setup bit alone triggers this block, on the first pass and after invalidateAll. It
        // sets values that depend on no variable, including the included layout's title text and
        // the three click routes.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewStateBindings.setLayoutVisible(this.ivBack, false);
            ImageBindings.loadDrawableWithTag(this.ivBack, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBack.getContext(), R.drawable.clickread_img_jzsb), null);
            this.includedLayoutBase.setText("选择课本");
            ColorBindings.setBgColor(this.rvBooks, androidx.databinding.ViewDataBinding.getColorFromResource(this.rvBooks, R.color.common_translate_base_bg));
            ViewStateBindings.setLayoutVisible(this.rvBooks, false);
            ColorBindings.setCornerRadii(this.rvBooks, this.rvBooks.getResources().getDimension(R.dimen.qb_px_8), 0F, 0F, 0F, 0F);
            // Buy, coupon and subscribe clicks all end in the same clickListener, so the receiver
            // tells them apart by the view it is given.
            this.tvBuy.setOnClickListener(mCallback2);
            this.tvPurchased.setOnClickListener(mCallback3);
            this.tvFilter.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The back image and the title always share one visibility value.
            this.ivBack.setVisibility(ivBackSelectedInvGONEVISIBLE);
            this.tvTitle.setVisibility(ivBackSelectedInvGONEVISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // These values are computed in the 0x9 block above, which always runs whenever this
            // block does, so they are never left at their null or false defaults here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidStringClickreadTextbookNonePurchasedTvTitleAndroidStringClickreadTextbookNone);
            this.tvPurchased.setSelected(enabledNotEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPurchased, tvPurchasedText);
        }
        // Runs the included layout's own pending bindings, such as the title text set in the setup
        // block, within this same pass.
        executeBindingsOn(includedLayoutBase);
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id, android.view.View v){
        // A null clickListener makes any of the three clicks do nothing, and an id outside 1 to 3
        // is ignored.
        switch(id) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(v);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(v);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = this.mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(v);
                }
                break;
            }
        }
    }
}
