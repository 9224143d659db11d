/*
 * Maps this module's layout resources to their binding classes for the data binding library. A
 * layout resource id is first turned into a small local code through layoutCodes. The view's tag
 * must then equal the expected "layout/<name>_0" string before the matching binding is built.
 * getLayoutId does the reverse lookup from tag to resource id, and convertBrIdToString turns
 * variable ids into names. collectDependencies lists the mappers of the base adapters library and
 * the common module.
 */
package com.velrevex.mod.zxx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.zxx.databinding.ZxxActivityHdSearchBindingImpl;
import com.velrevex.mod.zxx.databinding.ZxxActivityTvNew2SearchBindingImpl;
import com.velrevex.mod.zxx.databinding.ZxxActivityTvNewSearchBindingImpl;
import com.velrevex.mod.zxx.databinding.ZxxActivityTvSearchBindingImpl;
import com.velrevex.mod.zxx.databinding.ZxxItemTeacherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means the layout is not one of this module's.
   */
  private static final int LAYOUT_ZXXACTIVITYHDSEARCH = 1;

  private static final int LAYOUT_ZXXACTIVITYTVNEW2SEARCH = 2;

  private static final int LAYOUT_ZXXACTIVITYTVNEWSEARCH = 3;

  private static final int LAYOUT_ZXXACTIVITYTVSEARCH = 4;

  private static final int LAYOUT_ZXXITEMTEACHER = 5;

  public static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(R.layout.zxx_activity_hd_search, LAYOUT_ZXXACTIVITYHDSEARCH);
    layoutCodes.put(R.layout.zxx_activity_tv_new2_search, LAYOUT_ZXXACTIVITYTVNEW2SEARCH);
    layoutCodes.put(R.layout.zxx_activity_tv_new_search, LAYOUT_ZXXACTIVITYTVNEWSEARCH);
    layoutCodes.put(R.layout.zxx_activity_tv_search, LAYOUT_ZXXACTIVITYTVSEARCH);
    layoutCodes.put(R.layout.zxx_item_teacher, LAYOUT_ZXXITEMTEACHER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module yields 0, skips the whole switch and falls
    // through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag is treated as an error and throws, rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ZXXACTIVITYHDSEARCH: {
          // Calling equals on the constant string also works when the tag is not a String; such a
          // tag simply fails the match and the method throws below.
          if ("layout/zxx_activity_hd_search_0".equals(tag)) {
            return new ZxxActivityHdSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zxx_activity_hd_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ZXXACTIVITYTVNEW2SEARCH: {
          if ("layout/zxx_activity_tv_new2_search_0".equals(tag)) {
            return new ZxxActivityTvNew2SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zxx_activity_tv_new2_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ZXXACTIVITYTVNEWSEARCH: {
          if ("layout/zxx_activity_tv_new_search_0".equals(tag)) {
            return new ZxxActivityTvNewSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zxx_activity_tv_new_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ZXXACTIVITYTVSEARCH: {
          if ("layout/zxx_activity_tv_search_0".equals(tag)) {
            return new ZxxActivityTvSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zxx_activity_tv_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ZXXITEMTEACHER: {
          if ("layout/zxx_item_teacher_0".equals(tag)) {
            return new ZxxItemTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zxx_item_teacher is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // No case here builds a binding from several root views, so a known layout with a tag still
    // ends with null; only a missing tag throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same "not found" value that layoutCodes uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrevex.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0, "_all", is the id that the binding's change handlers compare against for
     * whole-value changes; indices 1 to 15 name the binding variables in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "countDown");
      sKeys.put(3, "countVisible");
      sKeys.put(4, "courseTotal");
      sKeys.put(5, "currentProgress");
      sKeys.put(6, "isTv");
      sKeys.put(7, "item");
      sKeys.put(8, "onBtClick");
      sKeys.put(9, "onClick");
      sKeys.put(10, "showDangbeiIcon");
      sKeys.put(11, "showProgressBar");
      sKeys.put(12, "showTeacherResult");
      sKeys.put(13, "teacherTotal");
      sKeys.put(14, "updateInfo");
      sKeys.put(15, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must stay identical to the tag strings checked in getDataBinder; otherwise a tag
     * would resolve to a layout but fail to bind, or the other way round.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/zxx_activity_hd_search_0", R.layout.zxx_activity_hd_search);
      sKeys.put("layout/zxx_activity_tv_new2_search_0", R.layout.zxx_activity_tv_new2_search);
      sKeys.put("layout/zxx_activity_tv_new_search_0", R.layout.zxx_activity_tv_new_search);
      sKeys.put("layout/zxx_activity_tv_search_0", R.layout.zxx_activity_tv_search);
      sKeys.put("layout/zxx_item_teacher_0", R.layout.zxx_item_teacher);
    }
  }
}
