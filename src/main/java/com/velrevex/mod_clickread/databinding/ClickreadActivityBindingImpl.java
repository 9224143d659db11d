/*
 * Concrete binding for clickread_activity. mapBindings fills an 8-slot array with slot 0 for the
 * root and slots 1 to 7 from sViewsWithIds. The second constructor hands those slots to the base
 * class and then marks everything dirty. Rebinding is tracked with mDirtyFlags under this object's
 * lock.
 */
package com.velrevex.mod_clickread.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod_clickread.R;

import com.velrevex.common.BR;

public class ClickreadActivityBindingImpl extends ClickreadActivityBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Keys are view ids and values are slots in the bindings array. The views that get slots here
    // are exactly those the base constructor receives.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 1);
    sViewsWithIds.put(R.id.group_loading, 2);
    sViewsWithIds.put(R.id.iv_loading_bg, 3);
    sViewsWithIds.put(R.id.iv_loading, 4);
    sViewsWithIds.put(R.id.group_error, 5);
    sViewsWithIds.put(R.id.v_error_bg, 6);
    sViewsWithIds.put(R.id.tv_error, 7);
  }

  public ClickreadActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ClickreadActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this layout observes no fields, which fits onFieldChange
    // returning false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[6]
        , (android.webkit.WebView) bindings[1]
        );
    // Clears the root view's plain tag that the mapper checked. setRootTag then ties the root to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value makes hasPendingBindings report true until executeBindings sets it back
      // to 0.
      mDirtyFlags = 4L;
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
    // Ids outside this layout's variables return false, so the caller can tell the value was not
    // taken.
    if (BR.flag == variableId) {
      setFlag((java.lang.Boolean) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    public void setFlag(@Nullable java.lang.Boolean Flag) {
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll call replaces that value before any
   * binding runs.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
