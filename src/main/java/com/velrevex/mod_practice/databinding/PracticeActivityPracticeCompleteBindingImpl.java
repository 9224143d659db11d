/*
 * Binds a practice-complete screen. Each of the five variables (passed, practiceInfo, perfect,
 * onClick, summary) is stored by its setter, which sets one bit in mDirtyFlags and asks for a
 * rebind; executeBindings later reads and clears those bits and updates only the views that depend
 * on the changed variables. Bit 0x20 means a full invalidation and also drives one-time setup such
 * as focus, background and click-listener wiring. The included base layout is kept in step:
 * invalidation, pending checks, the lifecycle owner and execution are all forwarded to it. Clicks
 * on two views come back through _internalCallbackOnItemClick and go to whatever onClick listener
 * is current at click time.
 */
package com.velrevex.mod_practice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrevex.mod_practice.R;

import app.binding.adapters.ColorBindings;
import app.binding.adapters.ViewStateBindings;
import app.util.DataUtils;
import com.velrevex.common.BR;
import app.ui.callback.PositionClickHandler;

/**
 * Acts as the binding itself and as the handler passed to its two PositionClickHandler listeners,
 * together with the ids 1 and 2.
 */
public class PracticeActivityPracticeCompleteBindingImpl extends PracticeActivityPracticeCompleteBinding implements PositionClickHandler.ItemClickAction {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        // The binding array has 30 slots; the practice_layout_base include sits inside view 0, and
        // its binding goes into slot 16.
        sIncludes.setIncludes(0, 
            new String[] {"practice_layout_base"},
            new int[] {16},
            new int[] {com.velrevex.mod_practice.R.layout.practice_layout_base});
        // Views found by plain id rather than by binding tag take slots 17 to 29 of the same
        // array, and mapBindings uses this map to place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.sv_info, 17);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.pb_correct, 18);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_slash, 19);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.v_bg_correct_rate, 20);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.v_bg_time, 21);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.v_time_icon, 22);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_time, 23);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_answer_sheet, 24);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_right, 25);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_wrong, 26);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_part, 27);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_none, 28);
        sViewsWithIds.put(com.velrevex.mod_practice.R.id.tv_tips, 29);
    }
    // views
    @Nullable
    public final com.velrevex.mod_practice.databinding.PracticeLayoutBaseBinding layoutBase;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    // bit set of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    /**
     * Scans the inflated tree once into a 30-entry array (slots 0 to 15 for the remaining views,
     * 16 for the include, 17 to 29 for id-only views) and hands it to the main constructor.
     */
    public PracticeActivityPracticeCompleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public PracticeActivityPracticeCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, so the array index in each
        // cast decides which view goes where, not its place in this list. The 0 is the count of
        // observed fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.velrevex.mod_practice.widget.ArcProgressBar) bindings[18]
            , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[28]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[26]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            );
        this.layoutBase = (com.velrevex.mod_practice.databinding.PracticeLayoutBaseBinding) bindings[16];
        // Links the included binding to this one as its parent.
        setContainedBinding(this.layoutBase);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding markers that mapBindings used to find these views, leaving each tag
        // free for other use.
        this.rootLayout.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[11];
        this.group.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[5];
        this.imageView.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.contentLayout.setTag(null);
        this.focusRecyclerView.setTag(null);
        this.questionList.setTag(null);
        this.rvIndicator.setTag(null);
        this.vAnswerBg.setTag(null);
        this.tvAgain.setTag(null);
        this.tvComplete.setTag(null);
        this.tvRightCount.setTag(null);
        this.tvRate.setTag(null);
        this.tvResultTitle.setTag(null);
        this.tvNum.setTag(null);
        this.tvUseTime.setTag(null);
        this.vResultBg.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickHandler(this, 1);
        // Both handlers call back into this object, and the id is what
        // _internalCallbackOnItemClick switches on.
        mCallback2 = new PositionClickHandler(this, 2);
        // Replaces the initial -1 with the full-invalidation bit, so the first executeBindings
        // applies every binding, including the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: every update block in executeBindings also tests 0x20,
                // so this bit alone covers all variable bits.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        layoutBase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any bit of this binding is set or if the include still has
            // work of its own.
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
        // An id not listed here returns false and changes nothing. A value of the wrong type fails
        // with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.passed == variableId) {
            setPassed((java.lang.Boolean) variable);
        }
        else if (BR.practiceInfo == variableId) {
            setPracticeInfo((com.velrevex.common.bean.PracticeInfo) variable);
        }
        else if (BR.perfect == variableId) {
            setPerfect((java.lang.Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.summary == variableId) {
            setSummary((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Follows the same pattern as the other four setters: store the value, set the variable's own
     * bit (passed 0x1, practiceInfo 0x2, perfect 0x4, onClick 0x8, summary 0x10), notify property
     * observers, then request a rebind. Views change only when executeBindings runs.
     */
    @Override
    public void setPassed(@Nullable java.lang.Boolean Passed) {
        this.mPassed = Passed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.passed);
        super.requestRebind();
    }
    @Override
    public void setPracticeInfo(@Nullable com.velrevex.common.bean.PracticeInfo PracticeInfo) {
        this.mPracticeInfo = PracticeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.practiceInfo);
        super.requestRebind();
    }
    @Override
    public void setPerfect(@Nullable java.lang.Boolean Perfect) {
        this.mPerfect = Perfect;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.perfect);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // No update block tests bit 0x8, because the click callbacks read this field when a click
        // happens and no view needs changing.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setSummary(@Nullable java.lang.String Summary) {
        this.mSummary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.summary);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings follow one lifecycle.
        layoutBase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields.
        return false;
    }

    /**
     * Applies all pending changes in one pass, then runs the include's own pending bindings, so
     * the include is updated after the title has been set on it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so every view in this pass sees the same value
        // even if a setter runs meanwhile.
        java.lang.Boolean passed = this.mPassed;
        com.velrevex.common.bean.PracticeInfo practiceInfo = this.mPracticeInfo;
        java.lang.Boolean perfect = this.mPerfect;
        java.lang.String summary = this.mSummary;
        int tvAgainVisibility = 0;
        int groupVisibility = 0;
        java.lang.String numText = null;
        java.lang.String rateText = null;
        java.lang.String useTimeText = null;
        java.lang.String rightCountText = null;

        // 0x21 is the passed bit plus full invalidation.
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns null into false, so an unset passed hides tvAgain.
            boolean passedValue = androidx.databinding.ViewDataBinding.safeUnbox(passed);
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= passedValue ? 0x800L : 0x400L;
            }
            // tvAgain is shown only when passed and not running on a TV
            boolean showTvAgain = passedValue && !this.tvAgain.getResources().getBoolean(R.bool.is_tv);
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= showTvAgain ? 0x2000L : 0x1000L;
            }
            // For example, passed true on a device whose is_tv resource is false gives VISIBLE,
            // while passed true on a TV, or passed null, gives GONE.
            tvAgainVisibility = showTvAgain ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            int num = 0;
            java.lang.String rate = null;
            int useTime = 0;
            int rightCount = 0;
            // With no practiceInfo, num, useTime and rightCount stay 0, and those texts show the
            // zero values instead of keeping old text.
            if (practiceInfo != null) {
                // read practiceInfo.getNum()
                num = practiceInfo.getNum();
                // read practiceInfo.getRate()
                rate = practiceInfo.getRate();
                // read practiceInfo.getUseTime()
                useTime = practiceInfo.getUseTime();
                // read practiceInfo.getRightCount()
                rightCount = practiceInfo.getRightCount();
            }
            numText = String.valueOf(num);
            // rate is already a String, so "80" is shown as "80%".
            rateText = rate + "%";
            useTimeText = DataUtils.formatDuration(useTime);
            rightCountText = String.valueOf(rightCount);
        }

        // When perfect is true the whole group is hidden; null counts as false, so the group stays
        // visible until perfect is set to true.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean perfectValue = androidx.databinding.ViewDataBinding.safeUnbox(perfect);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= perfectValue ? 0x200L : 0x100L;
            }
            // read perfect ? View.GONE : View.VISIBLE
            groupVisibility = perfectValue ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            dirtyFlags |= !this.tvComplete.getResources().getBoolean(R.bool.is_tv) ? 0x80L : 0x40L;
        }
        // 0x30 is the summary bit plus full invalidation; the summary becomes the title of the
        // included base layout.
        if ((dirtyFlags & 0x30L) != 0) {
            this.layoutBase.setText(summary);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.group.setVisibility(groupVisibility);
        }
        // Runs only on full invalidation because none of this depends on a variable. Several views
        // are made neither focusable nor touchable, vAnswerBg and vResultBg get a white
        // background and a corner radius from qb_px_16, and the two click listeners are attached.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewStateBindings.setFocusableAndTouchable(this.imageView, false);
            ViewStateBindings.setFocusableAndTouchable(this.contentLayout, false);
            ViewStateBindings.setFocusableAndTouchable(this.focusRecyclerView, false);
            ViewStateBindings.setFocusableAndTouchable(this.questionList, false);
            ViewStateBindings.setFocusableAndTouchable(this.rvIndicator, false);
            ColorBindings.setBgColor(this.vAnswerBg, getColorFromResource(this.vAnswerBg, R.color.practice_color_base_white));
            ViewStateBindings.setFocusableAndTouchable(this.vAnswerBg, false);
            ColorBindings.setCornerRadii(this.vAnswerBg, this.vAnswerBg.getResources().getDimension(R.dimen.qb_px_16), 0.0f, 0.0f, 0.0f, 0.0f);
            // tvAgain reports as source 2 and tvComplete as source 1, but both reach the same
            // onClick listener.
            this.tvAgain.setOnClickListener(mCallback2);
            // tvComplete is shown only where is_tv is false; this is decided once per full
            // invalidation, not on each variable change.
            this.tvComplete.setVisibility(!this.tvComplete.getResources().getBoolean(R.bool.is_tv) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.tvComplete.setOnClickListener(mCallback1);
            ViewStateBindings.setFocusableAndTouchable(this.tvResultTitle, false);
            ColorBindings.setBgColor(this.vResultBg, getColorFromResource(this.vResultBg, R.color.practice_color_base_white));
            ViewStateBindings.setFocusableAndTouchable(this.vResultBg, false);
            ColorBindings.setCornerRadii(this.vResultBg, this.vResultBg.getResources().getDimension(R.dimen.qb_px_16), 0.0f, 0.0f, 0.0f, 0.0f);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.tvAgain.setVisibility(tvAgainVisibility);
        }
        // Each formatted value goes to its own text view: the right count to tvRightCount, the rate to
        // tvRate, num to tvNum and the formatted time to tvUseTime.
        if ((dirtyFlags & 0x22L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightCount, rightCountText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, rateText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, numText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseTime, useTimeText);
        }
        // batch finished
        executeBindingsOn(layoutBase);
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources pass the clicked view to the current onClick listener, and a null listener
        // means the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = this.mOnClick;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;


                // finished set java-null-cmp
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                // The test is made on the local copy, so a setOnClick(null) from another thread
                // after the test cannot make the call fail.
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = this.mOnClick;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;


                // finished set java-null-cmp
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
