/*
 * Binds the HD search layout to an HdSearchViewModel and two counts. Setters and LiveData changes
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the lock and updates only the views whose inputs changed. Four LiveData from the view
 * model (button text, hasCourses, hasTeachers, historyVisible) are observed through local slots 0
 * to 3. They set the search button text and the visibility of the two tabs and the hot group,
 * while the totals fill the tab labels from format strings. A click on the search icon reaches
 * onItemClick, which clears the view model's history.
 */
package com.velrevex.mod.zxx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.zxx.R;

import app.ui.click.PositionClickListener;
import com.velrevex.common.BR;

public class ZxxActivityHdSearchBindingImpl extends ZxxActivityHdSearchBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no expressions to slots 7 to 14 of the bindings array; slots 0
     * to 6 hold the views that carry bindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Receives the search drawable only in a pass where bit 0x80 is set.
     */
    @NonNull
    public final ImageView mboundView1;
    /**
     * Built with this binding as its ClickHandler.Listener and id 1, then attached to ivDelete in
     * executeBindings.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 0x80; the
     * flag mapping at the end of the class lists what each bit means.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edt_search, 7);
        sViewsWithIds.put(R.id.iv_clear_edit, 8);
        sViewsWithIds.put(R.id.sv_content, 9);
        sViewsWithIds.put(R.id.cl_hot, 10);
        sViewsWithIds.put(R.id.tv_history, 11);
        sViewsWithIds.put(R.id.rv_history, 12);
        sViewsWithIds.put(R.id.rg_tab, 13);
        sViewsWithIds.put(R.id.rv, 14);
    }

    public ZxxActivityHdSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // 15 is the size of the bindings array: the 7 views with expressions plus the 8 id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }

    public ZxxActivityHdSearchBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // 4 is the number of observed local fields, matching the four cases in onFieldChange. Each
        // bindings index must match the view the superclass parameter expects; for example, clHot
        // sits at 10 and tvHistory at 11.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.EditText) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioGroup) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.TextView) bindings[11]
        );
        // The bound views' tags are cleared once mapping is done, and setRootTag then links the
        // root to this binding.
        this.btnSearch.setTag(null);
        this.groupHot.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rbCourseAmount.setTag(null);
        this.rbTeacherAmount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Schedules the first full pass so that every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 0x80 is enough, because every mask tested in executeBindings (0x9f,
            // 0x91, 0x92, 0x94, 0x98, 0xa0, 0xc0, 0x80) contains it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, such as BR.item; a value
        // of the wrong type for vm or either total throws ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((com.velrevex.mod.zxx.ui.search.HdSearchViewModel) variable);
        } else if (BR.courseTotal == variableId) {
            setCourseTotal((java.lang.Integer) variable);
        } else if (BR.teacherTotal == variableId) {
            setTeacherTotal((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.velrevex.mod.zxx.ui.search.HdSearchViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x10 falls inside 0x91, 0x92, 0x94 and 0x98, so a new view model makes all four
            // LiveData be read and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setCourseTotal(@Nullable java.lang.Integer CourseTotal) {
        this.mCourseTotal = CourseTotal;
        synchronized (this) {
            // Bit 0x20 matches only the 0xa0 mask, so just rbCourseAmount's label is rebuilt.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.courseTotal);
        super.requestRebind();
    }

    @Override
    public void setTeacherTotal(@Nullable java.lang.Integer TeacherTotal) {
        this.mTeacherTotal = TeacherTotal;
        synchronized (this) {
            // Bit 0x40 matches only the 0xc0 mask, so just rbTeacherAmount's label is rebuilt.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.teacherTotal);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings;
        // true means the change needs a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onKeywordChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onFlag1Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onFlag2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onFlag3Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onKeywordChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Keyword, int fieldId) {
        // Only a whole-value change (_all) marks bit 0x1, which drives the search button text; any
        // other field id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag1Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag1, int fieldId) {
        // Bit 0x2 drives rbCourseAmount's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag2, int fieldId) {
        // Bit 0x4 drives rbTeacherAmount's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFlag3Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag3, int fieldId) {
        // Bit 0x8 drives groupHot's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringKeywordButtonText = null;
        java.lang.Boolean Flag1Value = null;
        com.velrevex.mod.zxx.ui.search.HdSearchViewModel Vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag3 = null;
        java.lang.Boolean Flag2Value = null;
        int ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag1 = null;
        java.lang.Integer CourseTotal = mCourseTotal;
        boolean Flag1Value1 = false;
        int ViewGONEViewVISIBLE1 = 0;
        boolean Flag3Value1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> Keyword = null;
        boolean Flag2Value1 = false;
        java.lang.Boolean Flag3Value = null;
        java.lang.String courseAmountText = null;
        int ViewGONEViewVISIBLE2 = 0;
        java.lang.Integer TeacherTotal = mTeacherTotal;
        java.lang.String teacherAmountText = null;

        // 0x9f covers the four LiveData bits, the view model bit and the initial bit, which are
        // every input of the values computed in this block.
        if ((dirtyFlags & 0x9fL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    // read Keyword
                    Keyword = null;
                if (Vm != null) {
                    Keyword = Vm.getSearchButtonText();
                }
                // Slot 0 matches case 0 in onFieldChange, so later changes to this LiveData come
                // back through onKeywordChanged.
                updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) Keyword);


                if (Keyword != null) {
                    // read Keyword.getValue()
                    javaLangStringKeywordButtonText = Keyword.getValue();
                }
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    // read Flag1
                    Flag1 = null;
                if (Vm != null) {
                    Flag1 = Vm.getHasCourses();
                }
                updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) Flag1);


                // A missing view model or unset value leaves Flag1Value null, and safeUnbox turns
                // that into false, so rbCourseAmount ends up GONE.
                if (Flag1 != null) {
                    // read Flag1.getValue()
                    Flag1Value = Flag1.getValue();
                }


                // read safeUnbox(Flag1.getValue())
                Flag1Value1 = androidx.databinding.ViewDataBinding.safeUnbox(Flag1Value);
                if((dirtyFlags & 0x92L) != 0) {
                    if(Flag1Value1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read safeUnbox(Flag1.getValue()) ? View.VISIBLE : View.GONE
                ViewGONEViewVISIBLE1 = ((Flag1Value1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // For example, a hasTeachers change sets only 0x4; since 0x4 & 0x94 is nonzero, this
            // block and rbTeacherAmount's visibility update run, while the other LiveData blocks are
            // skipped.
            if ((dirtyFlags & 0x94L) != 0) {

                    // read Flag2
                    Flag2 = null;
                if (Vm != null) {
                    Flag2 = Vm.getHasTeachers();
                }
                updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<?>) Flag2);


                // As with Flag1, a null LiveData or value becomes false, which hides rbTeacherAmount.
                if (Flag2 != null) {
                    // read Flag2.getValue()
                    Flag2Value = Flag2.getValue();
                }


                // read safeUnbox(Flag2.getValue())
                Flag2Value1 = androidx.databinding.ViewDataBinding.safeUnbox(Flag2Value);
                if((dirtyFlags & 0x94L) != 0) {
                    if(Flag2Value1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // read safeUnbox(Flag2.getValue()) ? View.VISIBLE : View.GONE
                ViewGONEViewVISIBLE2 = ((Flag2Value1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x98L) != 0) {

                    // read Flag3
                    Flag3 = null;
                if (Vm != null) {
                    Flag3 = Vm.getHistoryVisible();
                }
                updateLiveDataRegistration(3, (androidx.lifecycle.LiveData<?>) Flag3);


                // A null LiveData or value becomes false, which hides groupHot.
                if (Flag3 != null) {
                    // read Flag3.getValue()
                    Flag3Value = Flag3.getValue();
                }


                // read safeUnbox(Flag3.getValue())
                Flag3Value1 = androidx.databinding.ViewDataBinding.safeUnbox(Flag3Value);
                if((dirtyFlags & 0x98L) != 0) {
                    if(Flag3Value1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read safeUnbox(Flag3.getValue()) ? View.VISIBLE : View.GONE
                ViewGONEViewVISIBLE = ((Flag3Value1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {

                // read @string/zxx_string_course_num_d
                courseAmountText = rbCourseAmount.getResources().getString(R.string.zxx_string_course_num_d);


                // read String.format(@string/zxx_string_course_num_d, CourseTotal)
                courseAmountText = java.lang.String.format(courseAmountText, CourseTotal);
        }
        // For example, setTeacherTotal(12) sets 0x40: 0x40 & 0xc0 is nonzero, so rbTeacherAmount's text is
        // rebuilt from the format string, while 0x40 & 0x9f is 0, so no LiveData is read again.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read @string/zxx_string_teacher_num_d
                teacherAmountText = rbTeacherAmount.getResources().getString(R.string.zxx_string_teacher_num_d);


                // read String.format(@string/zxx_string_teacher_num_d, TeacherTotal)
                teacherAmountText = java.lang.String.format(teacherAmountText, TeacherTotal);
        }
        // batch finished
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSearch, javaLangStringKeywordButtonText);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            this.groupHot.setVisibility(ViewGONEViewVISIBLE);
        }
        // Bit 0x80 is set only by invalidateAll, so the click listener and the fixed search
        // drawable are applied once per full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivDelete.setOnClickListener(mCallback1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.zxx_icon_search));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbCourseAmount, courseAmountText);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            this.rbCourseAmount.setVisibility(ViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbTeacherAmount, teacherAmountText);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            this.rbTeacherAmount.setVisibility(ViewGONEViewVISIBLE2);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.velrevex.mod.zxx.ui.search.HdSearchViewModel vm = mVm;



        // Position and view are ignored; with no view model set, the click does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.clearHistory();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.searchButtonText
        flag 1 (0x2L): vm.hasCourses
        flag 2 (0x4L): vm.hasTeachers
        flag 3 (0x8L): vm.historyVisible
        flag 4 (0x10L): vm
        flag 5 (0x20L): courseTotal
        flag 6 (0x40L): teacherTotal
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(Flag1.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(Flag1.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(Flag3.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(Flag3.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): safeUnbox(Flag2.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(Flag2.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
