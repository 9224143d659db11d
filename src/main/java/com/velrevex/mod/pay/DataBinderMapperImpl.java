/*
 * Connects the pay module's nine layouts to their binding classes. getDataBinder looks up an
 * Android layout resource id in INTERNAL_LAYOUT_ID_LOOKUP to get a local index from 1 to 9. It
 * then checks that the root view's tag matches that layout's expected tag string before building
 * the matching binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns a bindable-variable id into its name through
 * InnerBrLookup. collectDependencies names the other mappers consulted alongside this one.
 */
package com.velrevex.mod.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.pay.databinding.PayActivityCoursePayBindingImpl;
import com.velrevex.mod.pay.databinding.PayActivityCourseQrcodePayBindingImpl;
import com.velrevex.mod.pay.databinding.PayActivityVipBindingImpl;
import com.velrevex.mod.pay.databinding.PayActivityVipQrcodePayBindingImpl;
import com.velrevex.mod.pay.databinding.PayActivityVipQrcodePayV2BindingImpl;
import com.velrevex.mod.pay.databinding.PayItemVipSetMealBindingImpl;
import com.velrevex.mod.pay.databinding.PayItemVipSetMealMultiBindingImpl;
import com.velrevex.mod.pay.databinding.PayItemVipSetMealV2BindingImpl;
import com.velrevex.mod.pay.databinding.PayItemVipSetMealV3BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_PAYACTIVITYCOURSEPAY = 1;

  private static final int LAYOUT_PAYACTIVITYCOURSEQRCODEPAY = 2;

  private static final int LAYOUT_PAYACTIVITYVIP = 3;

  private static final int LAYOUT_PAYACTIVITYVIPQRCODEPAY = 4;

  private static final int LAYOUT_PAYACTIVITYVIPQRCODEPAYV2 = 5;

  private static final int LAYOUT_PAYITEMVIPSETMEAL = 6;

  private static final int LAYOUT_PAYITEMVIPSETMEALMULTI = 7;

  private static final int LAYOUT_PAYITEMVIPSETMEALV2 = 8;

  private static final int LAYOUT_PAYITEMVIPSETMEALV3 = 9;

  /**
   * Holds one entry per layout, keyed by R.layout id and valued with a local index; nine entries,
   * matching the initial capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_course_pay, LAYOUT_PAYACTIVITYCOURSEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_course_qrcode_pay, LAYOUT_PAYACTIVITYCOURSEQRCODEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_vip, LAYOUT_PAYACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_vip_qrcode_pay, LAYOUT_PAYACTIVITYVIPQRCODEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_vip_qrcode_pay_v2, LAYOUT_PAYACTIVITYVIPQRCODEPAYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_vip_set_meal, LAYOUT_PAYITEMVIPSETMEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_vip_set_meal_multi, LAYOUT_PAYITEMVIPSETMEALMULTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_vip_set_meal_v2, LAYOUT_PAYITEMVIPSETMEALV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item_vip_set_meal_v3, LAYOUT_PAYITEMVIPSETMEALV3);
  }

  /**
   * Returns the binding for a single-root layout, or null when layoutId does not belong to this
   * module so another mapper can try it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout from another module, for example, is absent here, so get yields 0, the branch is
    // skipped and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name plus a suffix; it is the only check that the
      // inflated view really matches layoutId.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYACTIVITYCOURSEPAY: {
          // The tag must equal this exact string; a course_pay layoutId whose view is tagged
          // "layout/pay_activity_vip_0" throws below rather than building the wrong binding.
          if ("layout/pay_activity_course_pay_0".equals(tag)) {
            return new PayActivityCoursePayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_course_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYCOURSEQRCODEPAY: {
          if ("layout/pay_activity_course_qrcode_pay_0".equals(tag)) {
            return new PayActivityCourseQrcodePayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_course_qrcode_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYVIP: {
          if ("layout/pay_activity_vip_0".equals(tag)) {
            return new PayActivityVipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYVIPQRCODEPAY: {
          if ("layout/pay_activity_vip_qrcode_pay_0".equals(tag)) {
            return new PayActivityVipQrcodePayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_vip_qrcode_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYVIPQRCODEPAYV2: {
          if ("layout/pay_activity_vip_qrcode_pay_v2_0".equals(tag)) {
            return new PayActivityVipQrcodePayV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_vip_qrcode_pay_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMVIPSETMEAL: {
          if ("layout/pay_item_vip_set_meal_0".equals(tag)) {
            return new PayItemVipSetMealBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_vip_set_meal is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMVIPSETMEALMULTI: {
          if ("layout/pay_item_vip_set_meal_multi_0".equals(tag)) {
            return new PayItemVipSetMealMultiBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_vip_set_meal_multi is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMVIPSETMEALV2: {
          if ("layout/pay_item_vip_set_meal_v2_0".equals(tag)) {
            return new PayItemVipSetMealV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_vip_set_meal_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEMVIPSETMEALV3: {
          if ("layout/pay_item_vip_set_meal_v3_0".equals(tag)) {
            return new PayItemVipSetMealV3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_item_vip_set_meal_v3 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant: a null or empty array returns null at once. For a known layout it only
   * requires a tag on views[0]; every path that passes that check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Tags not in InnerLayoutIdLookup give null from the map and so 0; a known tag such as
    // "layout/pay_item_vip_set_meal_0" yields that layout's resource id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 24 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds the base-adapter mapper first, then the common module's mapper; capacity 2
    // matches the two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrevex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps bindable-variable ids to their names; id 0 is "_all", and the rest run alphabetically
   * from 1 to 24.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "countDown");
      sKeys.put(3, "countVisible");
      sKeys.put(4, "coursePay");
      sKeys.put(5, "currentProgress");
      sKeys.put(6, "hideService");
      sKeys.put(7, "isChannelDuer");
      sKeys.put(8, "isHmsPay");
      sKeys.put(9, "isMulti");
      sKeys.put(10, "isOpenVolume");
      sKeys.put(11, "isPlaying");
      sKeys.put(12, "isSelected");
      sKeys.put(13, "isTv");
      sKeys.put(14, "item");
      sKeys.put(15, "nonsupportWithVip");
      sKeys.put(16, "onBtClick");
      sKeys.put(17, "onClick");
      sKeys.put(18, "openVip");
      sKeys.put(19, "setMeal");
      sKeys.put(20, "showDangbeiIcon");
      sKeys.put(21, "showProgressBar");
      sKeys.put(22, "showProtocol");
      sKeys.put(23, "updateInfo");
      sKeys.put(24, "vm");
    }
  }

  /**
   * Maps each layout tag string to its R.layout id; it holds the same nine layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed the other way.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/pay_activity_course_pay_0", com.velrevex.mod.pay.R.layout.pay_activity_course_pay);
      sKeys.put("layout/pay_activity_course_qrcode_pay_0", com.velrevex.mod.pay.R.layout.pay_activity_course_qrcode_pay);
      sKeys.put("layout/pay_activity_vip_0", com.velrevex.mod.pay.R.layout.pay_activity_vip);
      sKeys.put("layout/pay_activity_vip_qrcode_pay_0", com.velrevex.mod.pay.R.layout.pay_activity_vip_qrcode_pay);
      sKeys.put("layout/pay_activity_vip_qrcode_pay_v2_0", com.velrevex.mod.pay.R.layout.pay_activity_vip_qrcode_pay_v2);
      sKeys.put("layout/pay_item_vip_set_meal_0", com.velrevex.mod.pay.R.layout.pay_item_vip_set_meal);
      sKeys.put("layout/pay_item_vip_set_meal_multi_0", com.velrevex.mod.pay.R.layout.pay_item_vip_set_meal_multi);
      sKeys.put("layout/pay_item_vip_set_meal_v2_0", com.velrevex.mod.pay.R.layout.pay_item_vip_set_meal_v2);
      sKeys.put("layout/pay_item_vip_set_meal_v3_0", com.velrevex.mod.pay.R.layout.pay_item_vip_set_meal_v3);
    }
  }
}
