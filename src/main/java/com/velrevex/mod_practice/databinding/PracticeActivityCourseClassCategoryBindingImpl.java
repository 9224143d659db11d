/*
 * Binds a layout with a list and two text items to two values: a header text, which is passed to
 * an included base layout, and one click listener shared by both texts. Setters set bits in
 * dirtyFlags (0x1 text, 0x2 listener, 0x4 full refresh) and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose bits are set.
 * Clicks go through fixed handlers into onItemClick, which reads clickListener at that moment.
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

public class PracticeActivityCourseClassCategoryBindingImpl extends PracticeActivityCourseClassCategoryBinding implements PositionClickHandler.ItemClickAction {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 root, 1 secondText, 2 firstText, 3 list, and 4 the included base layout
        // placed under the root.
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
    public final View.OnClickListener firstTextCallback;
    @Nullable
    public final View.OnClickListener secondTextCallback;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1;

    public PracticeActivityCourseClassCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                          @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings
                (bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PracticeActivityCourseClassCategoryBindingImpl(DataBindingComponent bindingComponent,
                                                          View root,
                                                          Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.including = (PracticeLayoutBaseBinding) bindings[4];
        setContainedBinding(this.including);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that identified each view during mapping.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // listeners
        firstTextCallback = new PositionClickHandler(this, 2);
        // The fixed indexes, 2 for firstText and 1 for secondText, are what onItemClick switches
        // on.
        secondTextCallback = new PositionClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, because 0x4 alone selects the styling block and, through the
            // 0x5 mask, the text as well.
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
        if (including.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false. A value of the wrong type for a known id fails in the cast.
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

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            // OR keeps bits left by other setters, so several changes made before one rebind are
            // all applied.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // No mask in executeBindings tests 0x2 by itself, so this change redraws nothing;
            // onItemClick reads the field when a click happens.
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
        // The local field count is zero, so no observed field can report a change.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and reset under the lock, so a setter running during the bind leaves its bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;

        // Example: after setText("A") the flags are 0x1. 0x1 & 0x5 is nonzero, so "A" goes to the
        // include, while 0x1 & 0x4 is zero and the styling below is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            this.including.setText(text);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ColorBindings.setBgColor(this.recyclerView, getColorFromResource(this.recyclerView, R.color.practice_color_base_bg));
            ViewStateBindings.setFocusableAndTouchable(this.recyclerView, false);
            // The qb_px_16 dimension is the first radius value; the other four are zero.
            ColorBindings.setCornerRadii(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.qb_px_16), 0, 0, 0, 0);
            this.firstText.setOnClickListener(firstTextCallback);
            this.secondText.setOnClickListener(secondTextCallback);
        }
        // Runs last, so the included binding applies the text set above in this same pass.
        executeBindingsOn(including);
    }

    @Override
    public final void onClick(int index, View view) {
        // Both indexes forward the clicked view to the current listener and do nothing when it is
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
