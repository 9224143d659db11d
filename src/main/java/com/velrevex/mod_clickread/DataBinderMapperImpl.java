/*
 * Resolves the clickread module's layout resource ids to their data binding classes. layoutIds
 * turns a global R.layout id into a local number from 1 to 6. getDataBinder then checks the view's
 * tag against the expected "layout/<name>_0" string before it builds the binding.
 * collectDependencies names the mappers of the libraries this module uses. getLayoutId and
 * convertBrIdToString read the two inner lookup tables.
 */
package com.velrevex.mod_clickread;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod_clickread.databinding.ClickreadActivityBindingImpl;
import com.velrevex.mod_clickread.databinding.ClickreadActivityBookListBindingImpl;
import com.velrevex.mod_clickread.databinding.ClickreadActivityBookPayBindingImpl;
import com.velrevex.mod_clickread.databinding.ClickreadLayoutBaseBindingImpl;
import com.velrevex.mod_clickread.databinding.ClickreadLayoutSideControlBarBindingImpl;
import com.velrevex.mod_clickread.databinding.ClickreadLayoutTopMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. So 0 always
   * means "not a layout of this module".
   */
  private static final int LAYOUT_CLICKREADACTIVITY = 1;
  private static final int LAYOUT_CLICKREADACTIVITYBOOKLIST = 2;
  private static final int LAYOUT_CLICKREADACTIVITYBOOKPAY = 3;
  private static final int LAYOUT_CLICKREADLAYOUTBASE = 4;
  private static final int LAYOUT_CLICKREADLAYOUTSIDECONTROLBAR = 5;
  private static final int LAYOUT_CLICKREADLAYOUTTOPMENU = 6;

  public static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(R.layout.clickread_activity, LAYOUT_CLICKREADACTIVITY);
    layoutIds.put(R.layout.clickread_activity_book_list, LAYOUT_CLICKREADACTIVITYBOOKLIST);
    layoutIds.put(R.layout.clickread_activity_book_pay, LAYOUT_CLICKREADACTIVITYBOOKPAY);
    layoutIds.put(R.layout.clickread_layout_base, LAYOUT_CLICKREADLAYOUTBASE);
    layoutIds.put(R.layout.clickread_layout_side_control_bar, LAYOUT_CLICKREADLAYOUTSIDECONTROLBAR);
    layoutIds.put(R.layout.clickread_layout_top_menu, LAYOUT_CLICKREADLAYOUTTOPMENU);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrevex.common.DataBinderMapperImpl());
    result.add(new com.velrevex.mod.pay.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table, e.g. 30 or above.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.clickread_activity_book_pay gives 3. A layout from another module
    // gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module whose view has no tag is an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLICKREADACTIVITY: {
          // Only this exact tag is accepted. A view with any other tag value throws
          // IllegalArgumentException, which names the layout.
          if ("layout/clickread_activity_0".equals(tag)) {
            return new ClickreadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clickread_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CLICKREADACTIVITYBOOKLIST: {
          if ("layout/clickread_activity_book_list_0".equals(tag)) {
            return new ClickreadActivityBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clickread_activity_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CLICKREADACTIVITYBOOKPAY: {
          if ("layout/clickread_activity_book_pay_0".equals(tag)) {
            return new ClickreadActivityBookPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clickread_activity_book_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_CLICKREADLAYOUTBASE: {
          if ("layout/clickread_layout_base_0".equals(tag)) {
            return new ClickreadLayoutBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clickread_layout_base is invalid. Received: " + tag);
        }
        case  LAYOUT_CLICKREADLAYOUTSIDECONTROLBAR: {
          if ("layout/clickread_layout_side_control_bar_0".equals(tag)) {
            return new ClickreadLayoutSideControlBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clickread_layout_side_control_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_CLICKREADLAYOUTTOPMENU: {
          if ("layout/clickread_layout_top_menu_0".equals(tag)) {
            return new ClickreadLayoutTopMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for clickread_layout_top_menu is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no single-view binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists here, so for a layout of this module with a tagged first view this method
      // still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only happens when the tag was found, so an unknown tag returns 0 instead of
    // throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps each layout tag string to its resource id. It holds the same six tags that getDataBinder
   * checks.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/clickread_activity_0", R.layout.clickread_activity);
      sKeys.put("layout/clickread_activity_book_list_0", R.layout.clickread_activity_book_list);
      sKeys.put("layout/clickread_activity_book_pay_0", R.layout.clickread_activity_book_pay);
      sKeys.put("layout/clickread_layout_base_0", R.layout.clickread_layout_base);
      sKeys.put("layout/clickread_layout_side_control_bar_0", R.layout.clickread_layout_side_control_bar);
      sKeys.put("layout/clickread_layout_top_menu_0", R.layout.clickread_layout_top_menu);
    }
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is "_all" and the other 29 names follow in alphabetical order. For example,
     * convertBrIdToString(13) returns "isPlaying".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "aliBook");
      sKeys.put(2, "config");
      sKeys.put(3, "countDown");
      sKeys.put(4, "countVisible");
      sKeys.put(5, "coursePay");
      sKeys.put(6, "currentProgress");
      sKeys.put(7, "emptyData");
      sKeys.put(8, "hideService");
      sKeys.put(9, "isChannelDuer");
      sKeys.put(10, "isHmsPay");
      sKeys.put(11, "isMulti");
      sKeys.put(12, "isOpenVolume");
      sKeys.put(13, "isPlaying");
      sKeys.put(14, "isSelected");
      sKeys.put(15, "isTv");
      sKeys.put(16, "item");
      sKeys.put(17, "logoVisible");
      sKeys.put(18, "nonsupportWithVip");
      sKeys.put(19, "onBtClick");
      sKeys.put(20, "onClick");
      sKeys.put(21, "openVip");
      sKeys.put(22, "setMeal");
      sKeys.put(23, "showDangbeiIcon");
      sKeys.put(24, "showProgressBar");
      sKeys.put(25, "showProtocol");
      sKeys.put(26, "showPurchased");
      sKeys.put(27, "title");
      sKeys.put(28, "updateInfo");
      sKeys.put(29, "vm");
    }
  }
}
