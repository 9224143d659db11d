/*
 * Maps Android layout resource ids and view tags to this module's seven data-binding classes, and
 * turns binding-variable ids into their names. The layoutIds table converts a resource id into a
 * small local constant. getDataBinder switches on that constant and checks the root view's tag
 * before it builds the matching binding, while getLayoutId works the other way, from tag string to
 * resource id. The nested lookup tables are filled once in static initializers and are only read
 * after that. collectDependencies names the base-adapters mapper as this mapper's single
 * dependency.
 */
package com.velrevex.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.common.databinding.CommonActivityAdvertisingBindingImpl;
import com.velrevex.common.databinding.CommonDialogInitBindingImpl;
import com.velrevex.common.databinding.CommonFragmentBoutiquePreviewBindingImpl;
import com.velrevex.common.databinding.CommonLayoutAdBindingImpl;
import com.velrevex.common.databinding.CommonLayoutAdPromotionBindingImpl;
import com.velrevex.common.databinding.CommonYibaifengDialogInitBindingImpl;
import com.velrevex.common.databinding.DialogAppUpdateBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can stand for a layout that doesn't belong to this module. The check in getDataBinder depends
   * on that.
   */
  private static final int LAYOUT_COMMONACTIVITYADVERTISING = 1;

  private static final int LAYOUT_COMMONDIALOGINIT = 2;

  private static final int LAYOUT_COMMONFRAGMENTBOUTIQUEPREVIEW = 3;

  private static final int LAYOUT_COMMONLAYOUTAD = 4;

  private static final int LAYOUT_COMMONLAYOUTADPROMOTION = 5;

  private static final int LAYOUT_COMMONYIBAIFENGDIALOGINIT = 6;

  private static final int LAYOUT_DIALOGAPPUPDATE = 7;

  /**
   * Each key is a resource id and each value one of the local constants above. The capacity of 7
   * matches the seven entries put in the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(com.velrevex.common.R.layout.common_activity_advertising, LAYOUT_COMMONACTIVITYADVERTISING);
    layoutIds.put(com.velrevex.common.R.layout.common_dialog_init, LAYOUT_COMMONDIALOGINIT);
    layoutIds.put(com.velrevex.common.R.layout.common_fragment_boutique_preview, LAYOUT_COMMONFRAGMENTBOUTIQUEPREVIEW);
    layoutIds.put(com.velrevex.common.R.layout.common_layout_ad, LAYOUT_COMMONLAYOUTAD);
    layoutIds.put(com.velrevex.common.R.layout.common_layout_ad_promotion, LAYOUT_COMMONLAYOUTADPROMOTION);
    layoutIds.put(com.velrevex.common.R.layout.common_yibaifeng_dialog_init, LAYOUT_COMMONYIBAIFENGDIALOGINIT);
    layoutIds.put(com.velrevex.common.R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is 1 because exactly one dependency is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 10, so unknown ids give null, not an
    // exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A resource id that is not in layoutIds gives 0. That skips the whole block and ends at the
    // final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal the layout's name with the "layout/" prefix and "_0" suffix. For
      // example, common_layout_ad with the tag "layout/common_layout_ad_0" builds a
      // CommonLayoutAdBindingImpl. Any other non-null tag throws IllegalArgumentException with the
      // tag in the message, so a known layout never returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONACTIVITYADVERTISING: {
          if ("layout/common_activity_advertising_0".equals(tag)) {
            return new CommonActivityAdvertisingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_advertising is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGINIT: {
          if ("layout/common_dialog_init_0".equals(tag)) {
            return new CommonDialogInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_init is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTBOUTIQUEPREVIEW: {
          if ("layout/common_fragment_boutique_preview_0".equals(tag)) {
            return new CommonFragmentBoutiquePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_boutique_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTAD: {
          if ("layout/common_layout_ad_0".equals(tag)) {
            return new CommonLayoutAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLAYOUTADPROMOTION: {
          if ("layout/common_layout_ad_promotion_0".equals(tag)) {
            return new CommonLayoutAdPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_layout_ad_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONYIBAIFENGDIALOGINIT: {
          if ("layout/common_yibaifeng_dialog_init_0".equals(tag)) {
            return new CommonYibaifengDialogInitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_yibaifeng_dialog_init is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is used, which is the same result an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, so an unknown tag gives 0 and not a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // In this version, which takes several views, a null or empty array returns null before any
    // lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. If that tag is null it throws. Otherwise no binding is
      // built for any layout here, so every non-empty array ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    /**
     * The keys run from 0 ("_all") to 10, with one name for each binding variable. The capacity of
     * 11 matches the entry count.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "countDown");
      sKeys.put(3, "countVisible");
      sKeys.put(4, "currentProgress");
      sKeys.put(5, "isTv");
      sKeys.put(6, "onBtClick");
      sKeys.put(7, "onClick");
      sKeys.put(8, "showDangbeiIcon");
      sKeys.put(9, "showProgressBar");
      sKeys.put(10, "updateInfo");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings that getDataBinder compares against, and the values are
     * the matching resource ids. Taken together with layoutIds, this lets a tag be traced to its
     * binding class.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/common_activity_advertising_0", com.velrevex.common.R.layout.common_activity_advertising);
      sKeys.put("layout/common_dialog_init_0", com.velrevex.common.R.layout.common_dialog_init);
      sKeys.put("layout/common_fragment_boutique_preview_0", com.velrevex.common.R.layout.common_fragment_boutique_preview);
      sKeys.put("layout/common_layout_ad_0", com.velrevex.common.R.layout.common_layout_ad);
      sKeys.put("layout/common_layout_ad_promotion_0", com.velrevex.common.R.layout.common_layout_ad_promotion);
      sKeys.put("layout/common_yibaifeng_dialog_init_0", com.velrevex.common.R.layout.common_yibaifeng_dialog_init);
      sKeys.put("layout/dialog_app_update_0", com.velrevex.common.R.layout.dialog_app_update);
    }
  }
}
