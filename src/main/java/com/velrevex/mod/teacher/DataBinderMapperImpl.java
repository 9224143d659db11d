/*
 * Resolves the teacher module's data-binding layouts: given a layout resource id and an inflated
 * root view, it picks the matching binding class by checking the root's tag. Layout ids are first
 * mapped to local codes 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. A miss (0) means the layout is
 * not one of this module's, so null is returned and another mapper can try. The reverse
 * tag-to-layout map and the BR id-to-name table answer lookups in the other direction.
 * collectDependencies chains in the mappers of the libraries this module builds on.
 */
package com.velrevex.mod.teacher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.teacher.databinding.TeacherActivityDetailBindingImpl;
import com.velrevex.mod.teacher.databinding.TeacherActivityDetailTvBindingImpl;
import com.velrevex.mod.teacher.databinding.TeacherActivityListBindingImpl;
import com.velrevex.mod.teacher.databinding.TeacherItemLabelBindingImpl;
import com.velrevex.mod.teacher.databinding.TeacherItemTecherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has
   * to mean "not a layout of this module".
   */
  private static final int LAYOUT_TEACHERACTIVITYDETAIL = 1;

  private static final int LAYOUT_TEACHERACTIVITYDETAILTV = 2;

  private static final int LAYOUT_TEACHERACTIVITYLIST = 3;

  private static final int LAYOUT_TEACHERITEMLABEL = 4;

  private static final int LAYOUT_TEACHERITEMTECHER = 5;

  /**
   * Maps R.layout ids to the local codes above; it is filled once in the static block and only
   * read afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_activity_detail, LAYOUT_TEACHERACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_activity_detail_tv, LAYOUT_TEACHERACTIVITYDETAILTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_activity_list, LAYOUT_TEACHERACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_item_label, LAYOUT_TEACHERITEMLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.teacher_item_techer, LAYOUT_TEACHERITEMTECHER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is how the inflated layout identifies itself. Without it there is no
      // way to confirm which layout the view came from, so a missing tag is a hard error rather
      // than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string of its own layout's root. For example,
      // R.layout.teacher_item_label maps to 4, and the view is accepted only if its tag equals
      // "layout/teacher_item_label_0", giving a TeacherItemLabelBindingImpl. Any other tag throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_TEACHERACTIVITYDETAIL: {
          if ("layout/teacher_activity_detail_0".equals(tag)) {
            return new TeacherActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYDETAILTV: {
          if ("layout/teacher_activity_detail_tv_0".equals(tag)) {
            return new TeacherActivityDetailTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_detail_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERACTIVITYLIST: {
          if ("layout/teacher_activity_list_0".equals(tag)) {
            return new TeacherActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERITEMLABEL: {
          if ("layout/teacher_item_label_0".equals(tag)) {
            return new TeacherItemLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_item_label is invalid. Received: " + tag);
        }
        case  LAYOUT_TEACHERITEMTECHER: {
          if ("layout/teacher_item_techer_0".equals(tag)) {
            return new TeacherItemTecherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for teacher_item_techer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the five; returning null lets a dependent
    // mapper handle it.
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
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Inverse of the tag check in getDataBinder: turns a root tag back into its R.layout id, with
    // 0 for a null or unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 18, so unknown BR ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These are the mappers of the libraries whose layouts or BR ids this module relies on; the
    // capacity of 2 matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrevex.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is _all, the id the change handlers in the bindings compare against. The other
     * entries are the bindable variable names in alphabetical order, and the size of 19 holds ids
     * 0 through 18.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bgColor");
      sKeys.put(2, "config");
      sKeys.put(3, "countDown");
      sKeys.put(4, "countVisible");
      sKeys.put(5, "courseListMarginTop");
      sKeys.put(6, "currentProgress");
      sKeys.put(7, "infoVisible");
      sKeys.put(8, "isTv");
      sKeys.put(9, "item");
      sKeys.put(10, "onBtClick");
      sKeys.put(11, "onClick");
      sKeys.put(12, "onFollowClick");
      sKeys.put(13, "showDangbeiIcon");
      sKeys.put(14, "showProgressBar");
      sKeys.put(15, "text");
      sKeys.put(16, "textColor");
      sKeys.put(17, "updateInfo");
      sKeys.put(18, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder checks, so every layout accepted there can
     * be resolved back to its id here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/teacher_activity_detail_0", R.layout.teacher_activity_detail);
      sKeys.put("layout/teacher_activity_detail_tv_0", R.layout.teacher_activity_detail_tv);
      sKeys.put("layout/teacher_activity_list_0", R.layout.teacher_activity_list);
      sKeys.put("layout/teacher_item_label_0", R.layout.teacher_item_label);
      sKeys.put("layout/teacher_item_techer_0", R.layout.teacher_item_techer);
    }
  }
}
