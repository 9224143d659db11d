/*
 * Implements the subject screen binding by finding five views by layout index and keeping a
 * dirty-flag bitmask of which bound values changed. On executeBindings it pushes only the affected
 * values into the views. The setters for the view model, span count, selectable flag and ratio
 * store the value, set their bit, notify listeners and request a rebind. The view model's title
 * LiveData is observed as local field 0, so a title change sets bit 0x1 through onFieldChange. Bit
 * 0x100, set by invalidateAll, is part of every mask checked in executeBindings, so a full
 * invalidate reapplies everything.
 */
package com.velrevex.mod.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrevex.lib_focushandler.widget.recyclerview.FocusCenterRecyclerView;
import com.velrevex.mod.course.R;
import com.velrevex.mod.course.ui.subject.SubjectViewModel;

import app.binding.adapters.ImageBindings;
import app.binding.adapters.LayoutMarginBindings;
import com.velrevex.common.BR;

public class CourseActivitySubjectBindingImpl extends CourseActivitySubjectBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  /**
   * Index 0 of the mapped views is the layout root, while mask comes from index 2.
   */
  @NonNull
  public final ConstraintLayout mboundView0;
  /**
   * Receives the view model's title string through ImageBindings.loadRemoteRes in executeBindings.
   */
  @NonNull
  public final ImageView mboundView1;

  public CourseActivitySubjectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps five tagged views into an array, and the second constructor reads indexes 0 to 4 from
    // it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public CourseActivitySubjectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved; executeBindings uses it for the title LiveData.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[2]
      , (com.velrevex.lib_focushandler.widget.recyclerview.BetterRecyclerView) bindings[3]
      , (FocusCenterRecyclerView) bindings[4]
      );
    // The tags that mapBindings used to find these views are cleared, and setRootTag then links
    // the root to this binding.
    this.mask.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.rvCourse.setTag(null);
    this.rvTag.setTag(null);
    setRootTag(root);
    // invalidateAll runs last so that the first executeBindings applies every value to views that
    // are already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x100 alone is enough, because each mask in executeBindings (0x105, 0x108,
        // 0x140, 0x180) includes it.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id maps to one setter, and the cast throws ClassCastException for a value of the wrong
    // type. An id matching none of them returns false.
    if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((SubjectViewModel) variable);
    }
    else if (BR.spanCount == variableId) {
      setSpanCount((Integer) variable);
    }
    else if (BR.loading == variableId) {
      setLoading((Boolean) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.selectable == variableId) {
      setSelectable((Boolean) variable);
    }
    else if (BR.ratio == variableId) {
      setRatio((Float) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPosition(@Nullable Integer Position) {
  }
  @Override
  public void setViewModel(@Nullable SubjectViewModel ViewModel) {
    // The field is written before the bit is set, so a rebind that sees bit 0x4 also reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // notifyPropertyChanged informs property listeners, and requestRebind schedules
    // executeBindings rather than running it immediately.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public void setSpanCount(@Nullable Integer SpanCount) {
    this.mSpanCount = SpanCount;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.spanCount);
    super.requestRebind();
  }
  @Override
  public void setLoading(@Nullable Boolean Loading) {
    this.mLoading = Loading;
  }
  public void setTitle(@Nullable String Title) {
  }
  @Override
  public void setSelectable(@Nullable Boolean Selectable) {
    this.mSelectable = Selectable;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.selectable);
    super.requestRebind();
  }
  @Override
  public void setRatio(@Nullable Float Ratio) {
    this.mRatio = Ratio;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.ratio);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the title LiveData registered by updateLiveDataRegistration(0, ...).
        return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
    // Only a whole-object change marks bit 0x1 and returns true, which lets the base class
    // schedule a rebind; other field ids are ignored.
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
    long dirtyFlags;
    // The flags are copied and cleared under the lock. A setter that runs during the rebind
    // therefore sets a fresh bit for the next pass, and its change is kept.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SubjectViewModel viewModel = mViewModel;
    Integer spanCount1 = mSpanCount;
    Boolean selectable = mSelectable;
    Float ratio = mRatio;
    String viewModelTitle;

    // The title is re-read when the view model (0x4), the title LiveData (0x1) or a full
    // invalidate (0x100) changed. Re-registering on each pass moves the observer to the new
    // model's LiveData, or drops it when the model is null.
    if ((dirtyFlags & 0x105L) != 0) {
      LiveData<String> viewModelTitle1;
      if (viewModel != null) {
        viewModelTitle1 = viewModel.getTitle();
      } else {
        viewModelTitle1 = null;
      }
      updateLiveDataRegistration(0, viewModelTitle1);
      if (viewModelTitle1 != null) {
        viewModelTitle = viewModelTitle1.getValue();
      } else {
        viewModelTitle = null;
      }
    } else {
      viewModelTitle = null;
    }
    // The value is computed only when bit 0x8 or 0x100 is set, and a null span count unboxes to 0,
    // so the margin argument becomes 0f.
    float spanCount = (dirtyFlags & 0x108L) != 0 ? ViewDataBinding.safeUnbox(spanCount1) : 0f;
    long selectableFlags = dirtyFlags & 0x140L;
    int rvTagVisibility;
    float paddingEnd;
    float paddingStart;
    // The left list's padding and the right list's visibility follow "selectable"
    if (selectableFlags != 0) {
      // A null selectable unboxes to false.
      boolean selectableValue = ViewDataBinding.safeUnbox(selectable);
      if (selectableFlags != 0) {
        if (selectableValue) {
          dirtyFlags |= 0x400L | 0x1000L | 0x4000L;
        } else {
          dirtyFlags |= 0x200L | 0x800L | 0x2000L;
        }
      }
      // When selectable is true, the left list gets start padding qb_px_162 and end padding
      // qb_px_34, and the right list is visible (0 is View.VISIBLE). When it is false, both sides
      // get qb_px_98 and the right list is hidden (8 is View.GONE).
      paddingStart = selectableValue ? rvCourse.getResources().getDimension(R.dimen.qb_px_162)
          : rvCourse.getResources().getDimension(R.dimen.qb_px_98);
      paddingEnd = rvCourse.getResources().getDimension(selectableValue ? R.dimen.qb_px_34 : R.dimen.qb_px_98);
      rvTagVisibility = selectableValue ? 0 : 8;
    } else {
      // These defaults are never applied, since the block that sets padding and visibility checks
      // the same 0x140 mask.
      rvTagVisibility = 0;
      paddingStart = 0f;
      paddingEnd = 0f;
    }
    long ratioFlags = dirtyFlags & 0x180L;

    if ((dirtyFlags & 0x108L) != 0) {
      LayoutMarginBindings.applyMargins(this.mask, null, null, spanCount, null, null, null);
    }
    if (ratioFlags != 0) {
      LayoutMarginBindings.applySize(this.mask, null, ratio);
    }
    if ((dirtyFlags & 0x105L) != 0) {
      ImageBindings.loadUrl(this.mboundView1, viewModelTitle, false);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      // Padding and visibility are applied together, so the left list's padding always matches
      // whether the right list is shown.
      ViewBindingAdapter.setPaddingStart(this.rvCourse, paddingStart);
      ViewBindingAdapter.setPaddingEnd(this.rvCourse, paddingEnd);
      this.rvTag.setVisibility(rvTagVisibility);
    }
  }
  /**
   * Every bit is set until the constructor's invalidateAll replaces them with 0x100. The field is
   * declared after the methods, but it is initialized right after the super call, before the rest
   * of the constructor body runs.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
