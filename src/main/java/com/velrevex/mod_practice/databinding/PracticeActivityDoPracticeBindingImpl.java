/*
 * Binds the practice screen's views to six variables and to one question-count LiveData taken from
 * PracticeViewModel. Each setter stores its value, ORs its own bit into mDirtyFlags and asks for a
 * rebind. executeBindings then snapshots and clears those bits and updates only the views whose
 * inputs changed. The LiveData is observed through local field slot 0, so its changes come back
 * through onFieldChange. Clicks on three views go through ClickHandler into onItemClick, which
 * forwards them to the current onClick listener. The included base layout's binding is kept in
 * step for invalidation, lifecycle owner, pending checks and execution.
 */
package com.velrevex.mod_practice.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.velrevex.mod_practice.practice.PracticeViewModel;

import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.modules.practice.generated.callback.ClickHandler;

public class PracticeActivityDoPracticeBindingImpl extends PracticeActivityDoPracticeBinding implements ClickHandler.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots are mapped, and the root in slot 0 includes practice_layout_base,
        // whose binding is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"practice_layout_base"}, new int[]{8}, new int[]{com.velrevex.mod_practice.R.layout.practice_layout_base});
        sViewsWithIds = new SparseIntArray();
        // The view with id tv_slash has no binding expression; it is only captured in slot 9 so
        // the constructor can pass it to the base class.
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_slash, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    public final android.view.View.OnClickListener clickListenerOne;

    @Nullable
    public final android.view.View.OnClickListener clickListenerTwo;

    @Nullable
    public final android.view.View.OnClickListener clickListenerThree;

    @NonNull
    public final androidx.constraintlayout.widget.Group group;

    /**
     * Starting at -1 marks everything dirty until the constructor's invalidateAll replaces it with
     * 0x80. The bits are 0x1 question-count LiveData, 0x2 enabled, 0x4 onClick, 0x8 count, 0x10
     * title, 0x20 subtitle, 0x40 viewModel and 0x80 full rebind. Higher bits are only ever set on
     * the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final com.velrevex.mod_practice.databinding.PracticeLayoutBaseBinding layoutBase;

    /**
     * The ClickHandler listeners call this with their id. Ids 1 to 3 all forward the click to
     * whatever onClick holds at that moment and do nothing while it is null; any other id is
     * ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                android.view.View.OnClickListener nullableViewClickListener = clickListener;
                boolean nullableViewClickListenerJavaLangObjectNull = (nullableViewClickListener != null) ? true : false;
                if (nullableViewClickListenerJavaLangObjectNull) {
                    nullableViewClickListener.onClick(view);
                }
                break;
            case 2:
                android.view.View.OnClickListener nullableViewClickListener_1 = clickListener;
                boolean nullableViewClickListenerJavaLangObjectNull_1 = (nullableViewClickListener_1 != null) ? true : false;
                if (nullableViewClickListenerJavaLangObjectNull_1) {
                    nullableViewClickListener_1.onClick(view);
                }
                break;
            case 3:
                android.view.View.OnClickListener nullableViewClickListener_2 = clickListener;
                boolean nullableViewClickListenerJavaLangObjectNull_2 = (nullableViewClickListener_2 != null) ? true : false;
                if (nullableViewClickListenerJavaLangObjectNull_2) {
                    nullableViewClickListener_2.onClick(view);
                }
                break;
            default:
                break;
        }
    }

    public PracticeActivityDoPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills the 10-slot array using the include and id tables
        // above, before the main constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public PracticeActivityDoPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that is later used for the
        // question-count LiveData.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                );
        this.layoutBase = (com.velrevex.mod_practice.databinding.PracticeLayoutBaseBinding) bindings[8];
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutBase);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[7];
        this.group.setTag(null);
        this.recyclerView.setTag(null);
        this.tvCount.setTag(null);
        this.tvTimer.setTag(null);
        this.tvNext.setTag(null);
        this.tvPrevious.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        // The ClickHandler id picks the case taken in onItemClick: id 3 goes on tvNext, 1 on
        // tvTimer and 2 on tvPrevious. Because every case reads onClick at click time, replacing the
        // listener later needs no reattachment.
        this.clickListenerOne = new ClickHandler(this, 3);
        this.clickListenerTwo = new ClickHandler(this, 1);
        this.clickListenerThree = new ClickHandler(this, 2);
        // Sets the full-rebind bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PracticeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a liveCount field id sets bit 0x1. Returning true tells the base class that a rebind is
     * needed; other ids are ignored and return false.
     */
    public final boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<Integer> dataLiveCount, int fieldId) {
        switch (fieldId) {
            case BR.liveCount: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means setters called during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        java.lang.Integer count = this.count;
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        com.velrevex.mod_practice.practice.PracticeViewModel viewModel = this.viewModel;

        java.lang.String tvNextText;
        Drawable tvNextBackground;
        // Mask 0x82 means enabled changed or a full rebind. True shows practice_complete on the
        // orange gradient; false or null (safeUnbox gives false) shows practice_next_question on
        // blue. The bits added here only mark the branch taken on the local copy.
        if ((dirtyFlags & 0x82L) != 0) {
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x82L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                }
            }
            tvNextText = tvNext.getResources().getString(enabledValue
                    ? com.velrevex.mod_practice.R.string.practice_complete
                    : com.velrevex.mod_practice.R.string.practice_next_question);
            tvNextBackground = AppCompatResources.getDrawable(tvNext.getContext(), enabledValue
                    ? com.velrevex.mod_practice.R.drawable.practice_shape_gradient_orange
                    : com.velrevex.mod_practice.R.drawable.practice_shape_gradient_blue);
        } else {
            tvNextBackground = null;
            tvNextText = null;
        }

        Drawable tvPreviousBackground;
        java.lang.String countText;
        // For count 1 the text is "1" and tvPrevious turns gray. Any other value, including null
        // unboxed to 0 and shown as "0", gives the blue background.
        if ((dirtyFlags & 0x88L) != 0) {
            int countValue = ViewDataBinding.safeUnbox(count);
            countText = java.lang.String.valueOf(countValue);
            boolean countEquals1 = countValue == 1;
            if ((dirtyFlags & 0x88L) != 0) {
                dirtyFlags |= countEquals1 ? 0x80000L : 0x40000L;
            }
            tvPreviousBackground = AppCompatResources.getDrawable(tvPrevious.getContext(), countEquals1
                    ? com.velrevex.mod_practice.R.drawable.practice_shape_base_gray
                    : com.velrevex.mod_practice.R.drawable.practice_shape_gradient_blue);
        } else {
            tvPreviousBackground = null;
            countText = null;
        }

        int titleVisibility;
        // tvTimer is shown only for a non-null, non-empty title. The fallback of 0 is never
        // applied, because the matching view update is guarded by the same mask.
        if ((dirtyFlags & 0x90L) != 0) {
            boolean titleNotEmpty = (title != null ? title.length() : 0) > 0;
            if ((dirtyFlags & 0x90L) != 0) {
                dirtyFlags |= titleNotEmpty ? 0x200L : 0x100L;
            }
            titleVisibility = titleNotEmpty ? View.VISIBLE : View.GONE;
        } else {
            titleVisibility = 0;
        }

        boolean questionCountNull;
        int questionCountInt;
        java.lang.String questionCountText;
        // Mask 0xC1 covers a new viewModel, a LiveData change or a full rebind.
        if ((dirtyFlags & 0xC1L) != 0) {
            LiveData<java.lang.Integer> questionCount;
            if (viewModel != null) {
                questionCount = viewModel.getQuestionCount();
            } else {
                questionCount = null;
            }
            // Points observable slot 0 at the current LiveData, or clears it when viewModel is
            // null, so that later value changes reach onFieldChange.
            updateLiveDataRegistration(0, questionCount);
            java.lang.Integer questionCountValue;
            if (questionCount != null) {
                questionCountValue = questionCount.getValue();
            } else {
                questionCountValue = null;
            }
            questionCountNull = questionCountValue == null;
            questionCountInt = ViewDataBinding.safeUnbox(questionCountValue);
            if ((dirtyFlags & 0xC1L) != 0) {
                if (questionCountNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            questionCountText = java.lang.String.valueOf(questionCountInt);
        } else {
            questionCountNull = false;
            questionCountText = null;
            questionCountInt = 0;
        }

        // the group is hidden while the question count is missing or zero
        boolean questionCountEmpty = (dirtyFlags & 0x4000L) != 0 && questionCountInt == 0;
        int groupVisibility;
        // Bit 0x4000 is set above only for a non-null value, so a value of 0 counts as empty, and
        // a null value is forced empty here. For example, 5 keeps the group visible, while 0 or
        // null makes it GONE and tvTotal shows "0".
        if ((dirtyFlags & 0xC1L) != 0) {
            if (questionCountNull) {
                questionCountEmpty = true;
            }
            if ((dirtyFlags & 0xC1L) != 0) {
                dirtyFlags |= questionCountEmpty ? 0x2000L : 0x1000L;
            }
            groupVisibility = questionCountEmpty ? View.GONE : View.VISIBLE;
        } else {
            groupVisibility = 0;
        }

        // The subtitle goes to the included layout's title, which is applied when
        // executeBindingsOn runs at the end.
        if ((dirtyFlags & 0xA0L) != 0) {
            this.layoutBase.setText(subtitle);
        }
        if ((dirtyFlags & 0xC1L) != 0) {
            this.group.setVisibility(groupVisibility);
            TextViewBindingAdapter.setText(this.tvTotal, questionCountText);
        }
        // On a full rebind only, the option list is made neither focusable nor touchable and the
        // three click handlers are attached once.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.recyclerView, false);
            this.tvTimer.setOnClickListener(this.clickListenerTwo);
            this.tvNext.setOnClickListener(this.clickListenerOne);
            this.tvPrevious.setOnClickListener(this.clickListenerThree);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, countText);
            ViewBindingAdapter.setBackground(this.tvPrevious, tvPreviousBackground);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimer, title);
            this.tvTimer.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            ViewBindingAdapter.setBackground(this.tvNext, tvNextBackground);
            TextViewBindingAdapter.setText(this.tvNext, tvNextText);
        }
        // Runs the include's pending bindings after its title was set in this pass.
        executeBindingsOn(layoutBase);
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any of this binding's own bits is set, or if the include has
        // pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener onClick) {
        this.clickListener = onClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 0x80 alone is enough because every mask in
            // executeBindings includes it. The include is invalidated as well.
            mDirtyFlags = 0x80L;
        }
        layoutBase.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the include so its LiveData bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod_practice.practice.PracticeViewModel) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
