/*
 * Gives the data-binding framework the BR-id-to-name table for this package, with fields and
 * methods matching the alipay mapper entry for entry. Layout lookups resolve nothing, because
 * idsByName and bindingTagIds start empty and are never filled here. The framework also consults
 * the two mappers returned by collectDependencies, the base adapters mapper and the com.velrevex.common
 * mapper.
 */
package com.velrevex.mod.castscreen;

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
     * Index is the BR id; entries 0 through 10 exactly fill the initial capacity of 11.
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
   * An empty SparseIntArray yields 0 for every key, so "> 0" is false and no tag is demanded.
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
    // Unmapped ids such as 42 come back as null rather than throwing.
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
    // Null and unknown tags both map to layout id 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idsByName.get(tag);
    // An absent key yields null from the HashMap and is turned into 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access on the next check; both cases return null.
    if (views == null || views.length == 0) {
      return null;
    }
    if (bindingTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
