/*
 * Supplies the data-binding framework with this package's binding ids. A fixed table turns numeric
 * BR ids into property names. The layout-name and binding-tag tables start empty and nothing here
 * fills them, so both getDataBinder overloads return null. collectDependencies gives the framework
 * two more mappers, the base adapters one and com.velrevex.common's, to consult for anything this class
 * cannot resolve.
 */
package com.velrevex.mod.alipay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static class BrNames {
    /**
     * Keyed by BR id, where id 0 is the "_all" entry and 1 to 10 are named properties; capacity 11
     * matches the entries put below.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(11);

    static {
      namesById.put(0, "_all");
      namesById.put(1, "config");
      namesById.put(2, "countDown");
      namesById.put(3, "countVisible");
      namesById.put(4, "currentProgress");
      namesById.put(5, "isTv");
      namesById.put(6, "onBtClick");
      namesById.put(7, "onClick");
      namesById.put(8, "showDangbeiIcon");
      namesById.put(9, "showProgressBar");
      namesById.put(10, "updateInfo");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }

  /**
   * While this stays empty, get returns the default 0 for any layoutId, so the tag check below
   * never throws.
   */
  public static final SparseIntArray bindingTagIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies(
) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrevex.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry, for example 11 or -1.
    return BrNames.namesById.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    if (bindingTagIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(java.lang.String tag) {
    // A null tag is answered with 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idsByName.get(tag);
    // The null check prevents an unboxing NullPointerException when the name is missing from
    // idsByName.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This returns before views[0] is read, so a null or empty array cannot throw here.
    if (views == null || views.length == 0) {
      return null;
    }
    if (bindingTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
