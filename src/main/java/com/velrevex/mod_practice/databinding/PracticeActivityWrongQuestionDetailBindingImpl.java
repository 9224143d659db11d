/*
 * Binds the wrong-question detail layout, which takes no variables: it maps the views, runs a
 * one-time setup of the image, title, focus flags and rounded background, and forwards the rest to
 * the included base layout. The constructor's call to invalidateAll sets bit 0x1, the only bit
 * executeBindings checks, so this setup runs on the first pass and again after any later
 * invalidateAll.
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

/**
 * DataBinding: PracticeActivityWrongQuestionDetailBinding
 */
public class PracticeActivityWrongQuestionDetailBindingImpl extends PracticeActivityWrongQuestionDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 the root, 1 the list, 2 the background, 3 the image, 4 the included base
        // layout, and 5 to 7 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"practice_layout_base"}, new int[] {4},
            new int[] { R.layout.practice_layout_base});
        sViewsWithIds = new SparseIntArray();
        // These three views are located by their ids and stored in slots 5, 6 and 7.
        sViewsWithIds.put(R.id.group_empty, 5);
        sViewsWithIds.put(R.id.tv_none, 6);
        sViewsWithIds.put(R.id.tv_goto, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @Nullable
    public final com.velrevex.mod_practice.databinding.PracticeLayoutBaseBinding layoutBase;

    public PracticeActivityWrongQuestionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PracticeActivityWrongQuestionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Only the image, root, list and background have their tags cleared; the views found by id
        // are left untouched.
        this.ivEmpty.setTag(null);
        this.layoutBase = (com.velrevex.mod_practice.databinding.PracticeLayoutBaseBinding) bindings[4];
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutBase);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.bgView.setTag(null);
        setRootTag(root);
        // Forces the first full pass so the one-time setup is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // The included layout is invalidated with it, so its title and margin setup run again.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBase.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No fields are observed, so no change is ever reported as handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so an invalidateAll during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                ViewStateBindings.setFocusableAndTouchable(this.ivEmpty, false);
                ImageBindings.loadDrawableWithTag(this.ivEmpty, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivEmpty.getContext(), R.drawable.practice_img_jzsb), null);
                // The title is handed to the included layout and shown when executeBindingsOn runs
                // below.
                layoutBase.setText("错题详情");
                ViewStateBindings.setFocusableAndTouchable(this.recyclerView, false);
                ColorBindings.setBgColor(this.bgView, androidx.databinding.ViewDataBinding.getColorFromResource(bgView, R.color.practice_color_base_white));
                ViewStateBindings.setFocusableAndTouchable(this.bgView, false);
                // Only the first radius argument is non-zero.
                ColorBindings.setCornerRadii(this.bgView, this.bgView.getResources().getDimension(R.dimen.qb_px_16), 0.0F, 0.0F, 0.0F, 0.0F);
        }
        // Runs the included layout's bindings, including the title set above, in this same pass.
        executeBindingsOn(layoutBase);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
