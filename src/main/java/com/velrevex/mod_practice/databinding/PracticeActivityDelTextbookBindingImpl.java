/*
 * Binds a layout with an icon, a list and four texts to two visibility flags and one shared click
 * listener, plus styling applied once. Setters OR bits into dirtyFlags (0x1 primaryVisible, 0x2
 * secondaryVisible, 0x4 listener), and invalidateAll sets 0x8 for a full refresh. executeBindings
 * snapshots and clears the bits, then updates only the views whose masks match. Three texts carry
 * fixed-index click handlers that all end in the same listener, so that listener must tell them
 * apart by the view it receives.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.velrevex.mod_practice.R;

import com.velrevex.common.BR;
import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;
import app.binding.adapters.ViewStateBindings;
import app.ui.callback.PositionClickHandler;

public class PracticeActivityDelTextbookBindingImpl extends PracticeActivityDelTextbookBinding implements PositionClickHandler.ItemClickAction {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 root, 1 tvManage, 2 tvSelect, 3 tvRemove, 4 list, 5 icon, 6
        // tvEmpty, and 7 the included base layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"practice_layout_base"},
                new int[]{7},
                new int[]{R.layout.practice_layout_base});
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final PracticeLayoutBaseBinding including;
    @Nullable
    public final View.OnClickListener tvSelectCallback;
    @Nullable
    public final View.OnClickListener tvRemoveCallback;
    @Nullable
    public final View.OnClickListener tvManageCallback;

    public long dirtyFlags = -1;

    public PracticeActivityDelTextbookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PracticeActivityDelTextbookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        this.iconView.setTag(null);
        this.including = (PracticeLayoutBaseBinding) bindings[7];
        setContainedBinding(this.including);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.tvManage.setTag(null);
        this.tvEmpty.setTag(null);
        this.tvRemove.setTag(null);
        this.tvSelect.setTag(null);
        setRootTag(root);
        // listeners
        tvSelectCallback = new PositionClickHandler(this, 2);
        // Indexes are tvManage 1, tvSelect 2 and tvRemove 3. The icon and tvEmpty get no
        // handler.
        tvRemoveCallback = new PositionClickHandler(this, 3);
        tvManageCallback = new PositionClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone is enough: it falls inside the 0x9 and 0xa masks too, so a full refresh
            // also reapplies both visibilities.
            dirtyFlags = 8;
        }
        including.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true when only the included layout has pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (including.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A non-Boolean value for a flag id fails in the cast.
        if (BR.primaryVisible == variableId) {
            setPrimaryVisible((Boolean) variable);
        } else if (BR.secondaryVisible == variableId) {
            setSecondaryVisible((Boolean) variable);
        } else if (BR.clickListener == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryVisible(@Nullable Boolean PrimaryVisible) {
        this.primaryVisible = PrimaryVisible;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryVisible);
        super.requestRebind();
    }

    @Override
    public void setSecondaryVisible(@Nullable Boolean SecondaryVisible) {
        this.secondaryVisible = SecondaryVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryVisible);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // No mask in executeBindings reacts to 0x4 alone. onItemClick reads clickListener when
            // a click happens, so nothing on screen needs updating.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner.
        including.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observed field can change.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;

        final boolean primaryVisibleBoolean;
        final boolean secondaryVisibleBoolean;
        synchronized (this) {
            // Snapshot and reset under the lock, so a bit set by a concurrent setter survives for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean primaryVisible = this.primaryVisible;
        java.lang.Boolean secondaryVisible = this.secondaryVisible;
        boolean isTvTethered = false;
        int primaryVisibility = 0;
        int tvManageVisibility = 0;
        int secondaryVisibility = 0;

        if ((dirtyFlags & 0x8L) != 0) {
            // The third text's background differs on TV devices
            isTvTethered = this.tvRemove.getResources().getBoolean(R.bool.is_tv);
            if ((dirtyFlags & 0x8L) != 0) {
                if (isTvTethered) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns null into false. Example: primaryVisible null with flags 0x1 gives
            // false, so the icon and tvEmpty become GONE.
            primaryVisibleBoolean = safeUnbox(primaryVisible);
            if ((dirtyFlags & 0x9L) != 0) {
                if (primaryVisibleBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            primaryVisibility = primaryVisibleBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: TRUE hides tvManage and shows tvRemove and tvSelect; FALSE or null does
            // the reverse. Here the first text is always set opposite to the pair.
            secondaryVisibleBoolean = safeUnbox(secondaryVisible);
            if ((dirtyFlags & 0xaL) != 0) {
                if (secondaryVisibleBoolean) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            tvManageVisibility = secondaryVisibleBoolean ? View.GONE : View.VISIBLE;
            secondaryVisibility = secondaryVisibleBoolean ? View.VISIBLE : View.GONE;
        }
        // Full refresh only: sets the icon image and a fixed title for the include, the list
        // background and radii, tvRemove's background by device type, and the three click
        // handlers.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.iconView, false);
            ImageBindings.loadDrawableWithTag(this.iconView, AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.practice_img_jzsb), null);
            this.including.setText("移除课本");
            ColorBindings.setBgColor(this.recyclerView, getColorFromResource(this.recyclerView, R.color.practice_color_base_bg));
            ViewStateBindings.setFocusableAndTouchable(this.recyclerView, false);
            // qb_px_8 goes to the second and third radius values; the first, fourth and fifth are
            // zero.
            ColorBindings.setCornerRadii(this.recyclerView, 0, this.recyclerView.getResources().getDimension(R.dimen.qb_px_8), this.recyclerView.getResources().getDimension(R.dimen.qb_px_8), 0, 0);
            this.tvManage.setOnClickListener(tvManageCallback);
            // Uses practice_selector_common_bg when is_tv is true, otherwise
            // practice_shape_gradient_red.
            ViewBindingAdapter.setBackground(this.tvRemove, AppCompatResources.getDrawable(isTvTethered ? this.tvRemove.getContext() : this.tvRemove.getContext(), isTvTethered ? R.drawable.practice_selector_common_bg : R.drawable.practice_shape_gradient_red));
            this.tvRemove.setOnClickListener(tvRemoveCallback);
            this.tvSelect.setOnClickListener(tvSelectCallback);
        }
        // Trace: right after construction the flags are 0x8, and 0x8 & 0x9 is nonzero. So
        // visibilities are applied before any flag is set, and a null primaryVisible starts the
        // icon hidden.
        if ((dirtyFlags & 0x9L) != 0) {
            this.iconView.setVisibility(primaryVisibility);
            this.tvEmpty.setVisibility(primaryVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvManage.setVisibility(tvManageVisibility);
            this.tvRemove.setVisibility(secondaryVisibility);
            this.tvSelect.setVisibility(secondaryVisibility);
        }
        // Runs last, so the include applies the title set above in the same pass.
        executeBindingsOn(including);
    }

    @Override
    public final void onClick(int index, View view) {
        // All three indexes forward the clicked view to the current listener and ignore the click
        // when the listener is null.
        switch (index) {
            case 1: {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerNotNull = clickListener != null;
                if (clickListenerNotNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerNotNull = clickListener != null;
                if (clickListenerNotNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerNotNull = clickListener != null;
                if (clickListenerNotNull) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
}
