/*
 * Maps the radio module's layout resource ids to data-binding classes. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number. getDataBinder then checks the
 * root view's tag against the expected tag string before creating the binding. getLayoutId and
 * convertBrIdToString answer the reverse lookups from the nested tables. Layouts not listed here
 * yield null, and collectDependencies returns the mappers of the libraries this module builds on.
 */
package com.velrevex.mod.radio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.radio.databinding.RadioActivityPlayerBindingImpl;
import com.velrevex.mod.radio.databinding.RadioActivityPlayerNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_RADIOACTIVITYPLAYER = 1;

  private static final int LAYOUT_RADIOACTIVITYPLAYERNEW = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_activity_player, LAYOUT_RADIOACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.radio_activity_player_new, LAYOUT_RADIOACTIVITYPLAYERNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id missing from the table gives 0, the check below fails and the method returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag must equal the layout's tag string; a view with no tag is rejected
      // outright, and one with a different tag is rejected in its case below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RADIOACTIVITYPLAYER: {
          if ("layout/radio_activity_player_0".equals(tag)) {
            return new RadioActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOACTIVITYPLAYERNEW: {
          if ("layout/radio_activity_player_new_0".equals(tag)) {
            return new RadioActivityPlayerNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_activity_player_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 14.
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
     * The value at key i is the name of binding variable id i; key 0, "_all", stands for all
     * variables at once.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "countDown");
      sKeys.put(3, "countVisible");
      sKeys.put(4, "course");
      sKeys.put(5, "currentProgress");
      sKeys.put(6, "isCollect");
      sKeys.put(7, "isTv");
      sKeys.put(8, "onBtClick");
      sKeys.put(9, "onClick");
      sKeys.put(10, "onUserClick");
      sKeys.put(11, "showDangbeiIcon");
      sKeys.put(12, "showProgressBar");
      sKeys.put(13, "updateInfo");
      sKeys.put(14, "userInfo");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check: maps each tag string to its layout resource id, used by
     * getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/radio_activity_player_0", R.layout.radio_activity_player);
      sKeys.put("layout/radio_activity_player_new_0", R.layout.radio_activity_player_new);
    }
  }
}
