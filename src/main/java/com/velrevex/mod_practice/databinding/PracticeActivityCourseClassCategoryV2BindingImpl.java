/*
 * Binds a list-and-two-texts layout to a header text, which is shown by an included base layout,
 * and to one click listener used by both texts. Each setter ORs its bit into dirtyFlags (0x1 text,
 * 0x2 listener) and requests a rebind, and invalidateAll sets 0x4 for a full refresh.
 * executeBindings snapshots and clears the bits, then runs only the blocks whose masks match. Both
 * texts hold handlers with fixed indexes that lead to onItemClick, which reads the listener at
 * click time.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.velrevex.mod_practice.R;

import com.velrevex.common.BR;
import app.binding.adapters.ColorBindings;
import app.binding.adapters.ViewStateBindings;
import app.ui.callback.PositionClickHandler;

public class PracticeActivityCourseClassCategoryV2BindingImpl extends PracticeActivityCourseClassCategoryV2Binding implements PositionClickHandler.ItemClickAction {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root, 1 tvWrongList, 2 tvReport, 3 list, and 4 the included base layout
        // nested in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"practice_layout_base"},
                new int[]{4},
                new int[]{R.layout.practice_layout_base});
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final PracticeLayoutBaseBinding including;
    @Nullable
    public final View.OnClickListener tvReportCallback;
    @Nullable
    public final View.OnClickListener tvWrongListCallback;

    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x4.
     */
    public long dirtyFlags = -1;

    public PracticeActivityCourseClassCategoryV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PracticeActivityCourseClassCategoryV2BindingImpl(DataBindingComponent bindingComponent,
                                                            View root,
                                                            Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.including = (PracticeLayoutBaseBinding) bindings[4];
        setContainedBinding(this.including);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tags that located each view while mapping.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.tvReport.setTag(null);
        this.tvWrongList.setTag(null);
        setRootTag(root);
        // listeners
        tvReportCallback = new PositionClickHandler(this, 2);
        // onItemClick switches on these indexes: 2 is tvReport and 1 is tvWrongList.
        tvWrongListCallback = new PositionClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough: it triggers the styling block and is also part of the 0x5 text
            // mask.
            dirtyFlags = 4;
        }
        including.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Still true when only the included layout has work waiting.
        if (including.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare. A wrongly typed value for a known id
        // throws in the cast.
        boolean variableSet = true;
        if (BR.text == variableId) {
            setText((String) variable);
        } else if (BR.clickListener == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            // OR-ed, so bits from earlier setters that are not yet bound survive.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Nothing in executeBindings reacts to 0x2 alone; the new listener takes effect at the
            // next click without any view update.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        including.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count zero), so nothing here ever needs a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The lock makes the copy and the reset one step, so a bit set during the bind is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Example: a full refresh gives 0x4, and 0x4 & 0x5 is nonzero, so the current text, even
        // null, is pushed to the include; a listener-only change gives 0x2 and skips this.
        if ((dirtyFlags & 0x5L) != 0) {
            this.including.setText(text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ColorBindings.setBgColor(this.recyclerView, getColorFromResource(this.recyclerView, R.color.practice_color_base_bg));
            ViewStateBindings.setFocusableAndTouchable(this.recyclerView, false);
            // The qb_px_16 dimension is the first radius value; the other four are zero.
            ColorBindings.setCornerRadii(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.qb_px_16), 0, 0, 0, 0);
            this.tvWrongList.setOnClickListener(tvWrongListCallback);
            this.tvReport.setOnClickListener(tvReportCallback);
        }
        // Comes after setText so the include applies it in this pass.
        executeBindingsOn(including);
    }

    @Override
    public final void onClick(int index, View view) {
        // Both cases pass the clicked view to the current listener and ignore the click when it is
        // null.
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
        }
    }
}
