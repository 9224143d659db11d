/*
 * Binds the older TV search screen to a TvSearchViewModel. The title LiveData fills the bottom
 * hint, and the loading-flag LiveData shows or hides the hot-list title and picks one of three
 * fixed texts for the course title; two buttons call deleteKeyword. Setters and LiveData callbacks
 * OR bits into mDirtyFlags and request a rebind, and executeBindings takes and clears the bits
 * under the lock and updates only the views whose inputs changed. Bit 0x8 from invalidateAll
 * forces every block, including one-time listener and styling setup.
 */
package com.velrevex.mod.zxx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.velrevex.mod.zxx.R;

import com.velrevex.common.BR;
import app.ui.click.PositionClickListener;
import app.binding.adapters.ColorBindings;
import app.binding.adapters.ImageBindings;

public class ZxxActivityTvSearchBindingImpl extends ZxxActivityTvSearchBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views, stored at indices 7–9 of the 10-entry bindings array that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_key, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.rv_course, 9);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivTips;
    @Nullable
    public final View.OnClickListener mClickCallback2;
    @Nullable
    public final View.OnClickListener mClickCallback1;
    /**
     * Holds the bits listed in the flag mapping at the end of the class; invalidateAll replaces
     * the -1 initializer with 0x8 before the constructor returns.
     */
    public long mDirtyFlags = -1;

    public ZxxActivityTvSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ZxxActivityTvSearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two observable slots: slot 0 for the title LiveData and slot 1 for the loading flag.
        super(bindingComponent, root, 2
                , (com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[2]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (com.velrevex.common.widget.drawable.DrawableTextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[8]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivTips = (android.widget.ImageView) bindings[4];
        this.ivTips.setTag(null);
        // Both buttons get the text of a string resource as their tag instead of null.
        this.clearButton.setTag(this.clearButton.getResources().getString(R.string.focus_scale));
        this.deleteButton.setTag(this.deleteButton.getResources().getString(R.string.focus_scale));
        this.tvHotTitle.setTag(null);
        this.keywordText.setTag(null);
        this.tvCourseTitle.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback2 = new PositionClickListener(this, 2);
        mClickCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Position 1 passes true and position 2 false to deleteKeyword; the view model is read at
     * click time, and with none set, or for any other position, nothing happens.
     */
    @Override
    public final void onItemClick(int position, View v) {
        boolean viewModelNonNull = false;
        switch (position) {
            case 1: {
                // localize variables for thread safety
                com.velrevex.mod.zxx.ui.search.TvSearchViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) { viewModel.deleteKeyword(true);
                }
                break;
            }
            case 2: {
                com.velrevex.mod.zxx.ui.search.TvSearchViewModel viewModel = mViewModel;
                viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) { viewModel.deleteKeyword(false); }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask (0xf, 0xd, 0xe and the setup mask 0x8), so this single bit
            // forces a full pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.velrevex.mod.zxx.ui.search.TvSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrevex.mod.zxx.ui.search.TvSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only the _all field id, which LiveData changes carry, marks the slot dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrevex.mod.zxx.ui.search.TvSearchViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        int viewModelLoadingFlagViewVISIBLEViewGONE = 0;
        // read ViewDataBinding.safeUnbox(viewModel.loadingFlag.getValue())
        boolean viewModelLoadingFlagGetValueJavaLangObjectNull = false;
        // true while viewModel.loadingFlag has no value
        boolean viewModelLoadingFlagBooleanTrue = false;

        // 0xf covers a title or loading-flag change, a new view model, or a full refresh.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x8 | 0x4 | 0x1, so a loading-flag change (0x2) alone does not reread the
                // title.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel.title
                        LiveData<String> viewModelTitle1 = null;
                        if(viewModel != null) {
                            viewModelTitle1 = viewModel.getKeywordLiveData();
                        }
                        updateLiveDataRegistration(0, viewModelTitle1);

                        if (viewModelTitle1 != null) {
                            // read viewModel.title.getValue()
                            viewModelTitle = viewModelTitle1.getValue();
                        }
                }
                // 0xe is 0x8 | 0x4 | 0x2, so a title change alone does not reread the loading
                // flag.
                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel.loadingFlag
                        LiveData<Boolean> viewModelLoadingFlag1 = null;
                        // read viewModel.loadingFlag.getValue()
                        java.lang.Boolean viewModelLoadingFlagGetValue = null;

                        if(viewModel != null) {
                            viewModelLoadingFlag1 = viewModel.getResultStateLiveData();
                        }
                        updateLiveDataRegistration(1, viewModelLoadingFlag1);

                        if (viewModelLoadingFlag1 != null) {
                            viewModelLoadingFlagGetValue = viewModelLoadingFlag1.getValue();
                        }

                        // A missing value is kept apart from false: null later selects the third
                        // course-title text, while safeUnbox maps null to false for visibility.
                        viewModelLoadingFlagBooleanTrue = viewModelLoadingFlagGetValue == null;
                        viewModelLoadingFlagGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelLoadingFlagGetValue);
                        // Bit 0x100 (value present) is added only to the local flags; it decides
                        // below whether the true/false text choice applies.
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelLoadingFlagBooleanTrue) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                        if((dirtyFlags & 0xeL) != 0) {
                            if(viewModelLoadingFlagGetValueJavaLangObjectNull) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        if((dirtyFlags & 0x100L) != 0) {
                            if(viewModelLoadingFlagGetValueJavaLangObjectNull) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }

                        // read ViewDataBinding.safeUnbox(viewModel.loadingFlag.getValue()) ? View.VISIBLE : View.GONE
                        viewModelLoadingFlagViewVISIBLEViewGONE = ((viewModelLoadingFlagGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // With a value present, true picks the first literal and false the second; with no value
        // the text starts as null.
        String tvHotTitleAndroidStringCourseRecommend = (dirtyFlags & 0x100L) != 0 ? (viewModelLoadingFlagGetValueJavaLangObjectNull ? "\u5927\u5bb6\u90fd\u5728\u770b" : "\u76f8\u5173\u8bfe\u7a0b") : null;
        // Example: flag unset gives null, bit 0x200, a null start text and then the third literal
        // here; flag true gives the first literal and a VISIBLE hot title; flag false gives the
        // second literal and GONE. Without any 0xe bit the text stays null and tvCourseTitle is
        // not touched.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelLoadingFlagBooleanTrue) {
                        tvHotTitleAndroidStringCourseRecommend = "\u70ed\u95e8\u8bfe\u7a0b";
                }
        } else {
                tvHotTitleAndroidStringCourseRecommend = null;
        }

        // One-time setup on the 0x8 bit: the tips drawable, both click listeners, and a fixed
        // background color plus a first corner radius from R.dimen.qb_px_29 on keywordText.
        if ((dirtyFlags & 0x8L) != 0) {
                ImageBindings.loadDrawableWithTag(this.ivTips, AppCompatResources.getDrawable(this.ivTips.getContext(), R.drawable.zxx_img_tips_bottom), null);
                this.clearButton.setOnClickListener(mClickCallback1);
                this.deleteButton.setOnClickListener(mClickCallback2);
                ColorBindings.setBgColor(this.keywordText, ColorBindings.toColorInt("#33ffffff"));
                ColorBindings.setCornerRadii(this.keywordText, this.keywordText.getResources().getDimension(R.dimen.qb_px_29), 0f, 0f, 0f, 0f);
        }
        // The hot-title visibility and the course-title text change together, since both derive
        // from the loading flag.
        if ((dirtyFlags & 0xeL) != 0) {
                this.tvHotTitle.setVisibility(viewModelLoadingFlagViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.tvCourseTitle, tvHotTitleAndroidStringCourseRecommend);
        }
        // The title LiveData value is shown in keywordText; null empties it.
        if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.keywordText, viewModelTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.loadingFlag
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ViewDataBinding.safeUnbox(viewModel.loadingFlag.getValue()) is false
        flag 5 (0x20L): ViewDataBinding.safeUnbox(viewModel.loadingFlag.getValue()) is true
        flag 6 (0x40L): viewModel.loadingFlag has a value, safeUnbox is false
        flag 7 (0x80L): viewModel.loadingFlag has a value, safeUnbox is true
        flag 8 (0x100L): viewModel.loadingFlag.getValue() != null
        flag 9 (0x200L): viewModel.loadingFlag.getValue() == null
    flag mapping end*/
}
