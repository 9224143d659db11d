/*
 * Binds one practice-question screen to its variables and to a view model's question-count
 * LiveData. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes a snapshot of the bits and updates only the views whose masks match.
 * The included practice_layout_base binding is invalidated, given the lifecycle owner and executed
 * along with this one. Clicks on two views go through PositionClickHandler to
 * _internalCallbackOnItemClick, which forwards them to the onClick listener that is current at
 * click time.
 */
package com.velrevex.mod_practice.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrevex.common.widget.drawable.DrawableTextView;
import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.practice.PracticeViewModel;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ViewStateBindings;
import com.velrevex.common.BR;
import app.ui.callback.PositionClickHandler;

public class PracticeActivityDoPracticeTvBindingImpl extends PracticeActivityDoPracticeTvBinding implements PositionClickHandler.ItemClickAction {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots are set up: views tagged 0 to 8 in the layout, plus slot 9 for the
        // include, which hangs off the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"practice_layout_base"},
            new int[] {9},
            new int[] {R.layout.practice_layout_base});
        // With null, every view is found through the binding tags and include table alone, with no
        // extra ID-only lookups.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    public final PracticeLayoutBaseBinding layoutBase;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final Group mboundView7;
    @NonNull
    public final TextView mboundView8;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;

    public PracticeActivityDoPracticeTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 10-entry array, one entry per slot; the
        // second constructor casts each entry to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public PracticeActivityDoPracticeTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the only one is field 0, the view
        // model's question-count LiveData.
        super(bindingComponent, root, 1
            , (FocusCenterRecyclerView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (DrawableTextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.layoutBase = (PracticeLayoutBaseBinding) bindings[9];
        // Registers the included binding as a child of this one, so it is tied to this binding.
        setContainedBinding(this.layoutBase);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Binding tags are cleared once mapping is done; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView7 = (Group) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvQuestion.setTag(null);
        this.tvComplete.setTag(null);
        this.tvCount.setTag(null);
        this.tvTimer.setTag(null);
        this.tvLabel.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickHandler(this, 2);
        // Each handler carries a fixed position, 1 or 2, which _internalCallbackOnItemClick uses
        // to tell the two clicked views apart.
        mCallback1 = new PositionClickHandler(this, 1);
        // Forces a first full binding pass, so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the 0x80 full-refresh bit. Every mask in executeBindings
                // includes 0x80, so one pass rebinds every view and also runs the one-time setup
                // block.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too; otherwise it keeps its old state after a full refresh.
        layoutBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding has dirty bits or the included binding still has
            // work to do.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable ID this layout doesn't declare; a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.lastQuestion == variableId) {
            setLastQuestion((Boolean) variable);
        }
        else if (BR.questionIndex == variableId) {
            setQuestionIndex((Integer) variable);
        }
        else if (BR.explanation == variableId) {
            setExplanation((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLastQuestion(@Nullable Boolean LastQuestion) {
        // Bit map used throughout: 0x1 question count, 0x2 lastQuestion, 0x4 questionIndex, 0x8
        // explanation, 0x10 title, 0x20 onClick, 0x40 viewModel, 0x80 all.
        this.mLastQuestion = LastQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lastQuestion);
        super.requestRebind();
    }
    @Override
    public void setQuestionIndex(@Nullable Integer QuestionIndex) {
        this.mQuestionIndex = QuestionIndex;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.questionIndex);
        super.requestRebind();
    }
    @Override
    public void setExplanation(@Nullable String Explanation) {
        this.mExplanation = Explanation;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.explanation);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // No executeBindings mask tests bit 0x20; the listener field is read only when a click
        // arrives, so a new listener takes effect without any view update.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PracticeViewModel ViewModel) {
        // A new view model sets bit 0x40, which makes executeBindings re-register the count
        // LiveData from this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        layoutBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered through updateLiveDataRegistration(0, ...) in
        // executeBindings; any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuestionCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelQuestionCount(MutableLiveData<Integer> ViewModelQuestionCount, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1 and returns true, which triggers a
        // rebind; other field IDs are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean lastQuestion = mLastQuestion;
        Integer questionIndex = mQuestionIndex;
        String explanation = mExplanation;
        String title = mTitle;
        PracticeViewModel viewModel = mViewModel;
        // A null index unboxes to 0, so the summary shows "0" rather than nothing.
        String questionIndexText = (dirtyFlags & 0x84L) != 0 ? String.valueOf(ViewDataBinding.safeUnbox(questionIndex)) : null;
        int explanationVisibility = 0;
        Integer questionCountValue = null;
        boolean questionCountNull = false;
        String questionCountText = null;
        boolean questionCountNonNull = false;
        boolean questionCountPositive = false;
        boolean questionCountZero = false;
        int countGroupVisibility = 0;
        boolean lastQuestionValue = false;
        int tvCompleteVisibility = 0;

        if ((dirtyFlags & 0x88L) != 0) {
            // read (explanation.length()) > (0)
            boolean hasExplanation = (explanation != null ? explanation.length() : 0) > 0;
            if (hasExplanation) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            explanationVisibility = hasExplanation ? View.VISIBLE : View.GONE;
        }
        // Mask 0xc3 covers a full refresh, a new view model, lastQuestion, or a changed count.
        if ((dirtyFlags & 0xc3L) != 0) {
                LiveData<Integer> viewModelQuestionCount = null;
                if (viewModel != null) {
                    // read viewModel.questionCount
                    viewModelQuestionCount = viewModel.getQuestionCount();
                }
                // Swaps the observer over to the current LiveData, or drops it when the view model
                // is null, so later value changes arrive through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelQuestionCount);

                if (viewModelQuestionCount != null) {
                    // read viewModel.questionCount.value
                    questionCountValue = viewModelQuestionCount.getValue();
                }

            // Mask 0xc1 leaves out lastQuestion, because the count text and group visibility don't
            // depend on it.
            if((dirtyFlags & 0xc1L) != 0) {
                    // read (viewModel.questionCount.value) == (null)
                    questionCountNull = questionCountValue == null;
                    // A null count unboxes to 0; the text then reads "0" while the group stays
                    // hidden.
                    int questionCount = ViewDataBinding.safeUnbox(questionCountValue);
                    if(questionCountNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                    questionCountText = String.valueOf(questionCount);
            }

                // read (viewModel.questionCount.value) != (null)
                questionCountNonNull = questionCountValue != null;
                if(questionCountNonNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
        }
        if ((dirtyFlags & 0x8100L) != 0) {
                int questionCount = ViewDataBinding.safeUnbox(questionCountValue);
                // For example, count 5 gives positive true and zero false; count 0 gives zero
                // true; a null count sets neither.
                questionCountPositive = (dirtyFlags & 0x8000L) != 0 && questionCount > 0;
                questionCountZero = (dirtyFlags & 0x100L) != 0 && questionCount == 0;
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                // the count group is hidden when there is no count or it is zero
                boolean hideCountGroup = questionCountNull || questionCountZero;
                if (hideCountGroup) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // For example, a null count or a count of 0 gives GONE, and a count of 3 gives
                // VISIBLE for the group.
                countGroupVisibility = hideCountGroup ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xc3L) != 0) {
                // Even if the block above ran, a null count forces positive back to false.
                if (!questionCountNonNull) {
                    questionCountPositive = false;
                }
                if (questionCountPositive) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        } else {
                questionCountPositive = false;
        }
        // lastQuestion is unboxed only when the count is positive; a null lastQuestion becomes
        // false.
        if ((dirtyFlags & 0x80000L) != 0) {
                lastQuestionValue = ViewDataBinding.safeUnbox(lastQuestion);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
                // shown only on the last question while the count is positive
                if (!questionCountPositive) {
                    lastQuestionValue = false;
                }
                if (lastQuestionValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // For example, lastQuestion true with count 3 gives VISIBLE; count 0 or null keeps
                // tvComplete GONE whatever lastQuestion is.
                tvCompleteVisibility = lastQuestionValue ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x90L) != 0) {
                // The title goes to the included layout's text, not to a view in this layout.
                this.layoutBase.setText(title);
        }
        // This block runs only on a full refresh: fixed view states, text style and the two click
        // listeners are applied once, not on every variable change.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.mboundView0, false);
            this.mboundView8.setTextColor(ColorBindings.toColorInt("#AD222222"));
            ViewStateBindings.setFocusableAndTouchable(this.mboundView8, false);
            TextView countTextView = this.mboundView8;
            // The size comes from the qb_px_28 dimension resource, read through the view's own
            // resources.
            countTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, countTextView.getResources().getDimension(R.dimen.qb_px_28));
            ViewStateBindings.setFocusableAndTouchable(this.rvQuestion, false);
            // tvComplete reports position 2 and tvTimer reports position 1 through their
            // PositionClickHandler.
            this.tvComplete.setOnClickListener(mCallback2);
            ViewStateBindings.setFocusableAndTouchable(this.tvCount, false);
            ViewStateBindings.setFocusableAndTouchable(this.tvTimer, false);
            this.tvTimer.setOnClickListener(mCallback1);
            ViewStateBindings.setFocusableAndTouchable(this.tvLabel, false);
            ViewStateBindings.setFocusableAndTouchable(this.tvTotal, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView7.setVisibility(countGroupVisibility);
            // tvTotal shows the count text worked out above, for example "3" for a count of 3.
            TextViewBindingAdapter.setText(this.tvTotal, questionCountText);
        }
        if ((dirtyFlags & 0xc3L) != 0) {
            this.tvComplete.setVisibility(tvCompleteVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, questionIndexText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.tvTimer, explanation);
            this.tvTimer.setVisibility(explanationVisibility);
        }
        // After this layout's views are updated, the included binding runs its own pending work.
        ViewDataBinding.executeBindingsOn(layoutBase);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int position, View view) {
        // Both positions forward to the same onClick listener, which is read at click time. When
        // it is null, the click is dropped.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // onClick
                View.OnClickListener onClick = mOnClick;

                if (onClick != null) {
                    onClick.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                View.OnClickListener onClick = mOnClick;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
