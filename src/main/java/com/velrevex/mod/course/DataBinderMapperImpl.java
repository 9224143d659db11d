/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small private index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the expected "layout/<name>_0" string before the matching BindingImpl is built.
 * InnerLayoutIdLookup gives the reverse path from tag to layout id, and InnerBrLookup turns
 * binding property ids into names. Layouts not listed here yield null or 0, and
 * collectDependencies names the two other mappers this module relies on.
 */
package com.velrevex.mod.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.course.databinding.CourseActivityPackageBindingImpl;
import com.velrevex.mod.course.databinding.CourseActivityPlayerBindingImpl;
import com.velrevex.mod.course.databinding.CourseActivityPlayerNewBindingImpl;
import com.velrevex.mod.course.databinding.CourseActivityPlayerTestBindingImpl;
import com.velrevex.mod.course.databinding.CourseActivityPlayerWebBindingImpl;
import com.velrevex.mod.course.databinding.CourseActivitySubjectBindingImpl;
import com.velrevex.mod.course.databinding.CourseActivitySyncCourseBindingImpl;
import com.velrevex.mod.course.databinding.CourseItemCatalogTvBindingImpl;
import com.velrevex.mod.course.databinding.CourseItemGridCatalogBindingImpl;
import com.velrevex.mod.course.databinding.CourseItemGridCatalogChildBindingImpl;
import com.velrevex.mod.course.databinding.CourseItemGridCatalogNewBindingImpl;
import com.velrevex.mod.course.databinding.CourseItemGridCatalogPreschoolBindingImpl;
import com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterHdBindingImpl;
import com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerFooterTvBindingImpl;
import com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderHdBindingImpl;
import com.velrevex.mod.course.databinding.CourseLayoutPlayerControllerHeaderTvBindingImpl;
import com.velrevex.mod.course.databinding.CourseLayoutPlayerFullscreenBindingImpl;
import com.velrevex.mod.course.databinding.CourseLayoutSingleTeacherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All tables are static and are filled once, when the class loads. The index constants, the switch
 * cases and both lookup tables must be kept in step whenever a layout is added or removed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand for
   * "not one of ours".
   */
  private static final int LAYOUT_COURSEACTIVITYPACKAGE = 1;

  private static final int LAYOUT_COURSEACTIVITYPLAYER = 2;

  private static final int LAYOUT_COURSEACTIVITYPLAYERNEW = 3;

  private static final int LAYOUT_COURSEACTIVITYPLAYERTEST = 4;

  private static final int LAYOUT_COURSEACTIVITYPLAYERWEB = 5;

  private static final int LAYOUT_COURSEACTIVITYSUBJECT = 6;

  private static final int LAYOUT_COURSEACTIVITYSYNCCOURSE = 7;

  private static final int LAYOUT_COURSEITEMCATALOGTV = 8;

  private static final int LAYOUT_COURSEITEMGRIDCATALOG = 9;

  private static final int LAYOUT_COURSEITEMGRIDCATALOGCHILD = 10;

  private static final int LAYOUT_COURSEITEMGRIDCATALOGNEW = 11;

  private static final int LAYOUT_COURSEITEMGRIDCATALOGPRESCHOOL = 12;

  private static final int LAYOUT_COURSELAYOUTPLAYERCONTROLLERFOOTERHD = 13;

  private static final int LAYOUT_COURSELAYOUTPLAYERCONTROLLERFOOTERTV = 14;

  private static final int LAYOUT_COURSELAYOUTPLAYERCONTROLLERHEADERHD = 15;

  private static final int LAYOUT_COURSELAYOUTPLAYERCONTROLLERHEADERTV = 16;

  private static final int LAYOUT_COURSELAYOUTPLAYERFULLSCREEN = 17;

  private static final int LAYOUT_COURSELAYOUTSINGLETEACHER = 18;

  /**
   * Keyed by R.layout id, with the private index as the value. The initial capacity of 18 matches
   * the number of entries below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each entry pairs a layout resource with its index. A layout missing here is never bound by
    // this mapper, even if a case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_package, LAYOUT_COURSEACTIVITYPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_player, LAYOUT_COURSEACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_player_new, LAYOUT_COURSEACTIVITYPLAYERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_player_test, LAYOUT_COURSEACTIVITYPLAYERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_player_web, LAYOUT_COURSEACTIVITYPLAYERWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_subject, LAYOUT_COURSEACTIVITYSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_activity_sync_course, LAYOUT_COURSEACTIVITYSYNCCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_catalog_tv, LAYOUT_COURSEITEMCATALOGTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_grid_catalog, LAYOUT_COURSEITEMGRIDCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_grid_catalog_child, LAYOUT_COURSEITEMGRIDCATALOGCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_grid_catalog_new, LAYOUT_COURSEITEMGRIDCATALOGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_item_grid_catalog_preschool, LAYOUT_COURSEITEMGRIDCATALOGPRESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_layout_player_controller_footer_hd, LAYOUT_COURSELAYOUTPLAYERCONTROLLERFOOTERHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_layout_player_controller_footer_tv, LAYOUT_COURSELAYOUTPLAYERCONTROLLERFOOTERTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_layout_player_controller_header_hd, LAYOUT_COURSELAYOUTPLAYERCONTROLLERHEADERHD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_layout_player_controller_header_tv, LAYOUT_COURSELAYOUTPLAYERCONTROLLERHEADERTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_layout_player_fullscreen, LAYOUT_COURSELAYOUTPLAYERFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_layout_single_teacher, LAYOUT_COURSELAYOUTSINGLETEACHER);
  }

  /**
   * Builds the binding for a layout inflated with a single root view, or returns null when the
   * layout id is not in this module's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, layoutId R.layout.course_item_catalog_tv gives 8, while an id from another
    // module gives the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive index means the layout is handled here, and only then do the tag check and the
    // switch run.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error rather than a null result, so callers
      // cannot mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case tests the tag for exact equality. For index 8 the tag must be
      // "layout/course_item_catalog_tv_0", and any other value, such as one with a different
      // suffix, reaches the throw after the if.
      switch(localizedLayoutId) {
        // Every case below has the same shape: a matching tag constructs the BindingImpl from the
        // component and the root view, and anything else throws IllegalArgumentException naming
        // the layout.
        case  LAYOUT_COURSEACTIVITYPACKAGE: {
          if ("layout/course_activity_package_0".equals(tag)) {
            return new CourseActivityPackageBindingImpl(component, view);
          }
          // The message carries the received tag, so a root whose tag was changed shows up with
          // its actual value.
          throw new IllegalArgumentException("The tag for course_activity_package is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYPLAYER: {
          if ("layout/course_activity_player_0".equals(tag)) {
            return new CourseActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYPLAYERNEW: {
          if ("layout/course_activity_player_new_0".equals(tag)) {
            return new CourseActivityPlayerNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_player_new is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYPLAYERTEST: {
          if ("layout/course_activity_player_test_0".equals(tag)) {
            return new CourseActivityPlayerTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_player_test is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYPLAYERWEB: {
          if ("layout/course_activity_player_web_0".equals(tag)) {
            return new CourseActivityPlayerWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_player_web is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYSUBJECT: {
          if ("layout/course_activity_subject_0".equals(tag)) {
            return new CourseActivitySubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEACTIVITYSYNCCOURSE: {
          if ("layout/course_activity_sync_course_0".equals(tag)) {
            return new CourseActivitySyncCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_activity_sync_course is invalid. Received: " + tag);
        }
        // Each call creates a fresh binding object for the given view; nothing is cached between
        // calls.
        case  LAYOUT_COURSEITEMCATALOGTV: {
          if ("layout/course_item_catalog_tv_0".equals(tag)) {
            return new CourseItemCatalogTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_catalog_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMGRIDCATALOG: {
          if ("layout/course_item_grid_catalog_0".equals(tag)) {
            return new CourseItemGridCatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_grid_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMGRIDCATALOGCHILD: {
          if ("layout/course_item_grid_catalog_child_0".equals(tag)) {
            return new CourseItemGridCatalogChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_grid_catalog_child is invalid. Received: " + tag);
        }
        // The grid catalog variants at indices 9 to 12 are distinct layouts, and each one needs
        // its own tag.
        case  LAYOUT_COURSEITEMGRIDCATALOGNEW: {
          if ("layout/course_item_grid_catalog_new_0".equals(tag)) {
            return new CourseItemGridCatalogNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_grid_catalog_new is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEITEMGRIDCATALOGPRESCHOOL: {
          if ("layout/course_item_grid_catalog_preschool_0".equals(tag)) {
            return new CourseItemGridCatalogPreschoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_item_grid_catalog_preschool is invalid. Received: " + tag);
        }
        // The player controller header and footer layouts come in hd and tv pairs, and each member
        // has its own index and tag.
        case  LAYOUT_COURSELAYOUTPLAYERCONTROLLERFOOTERHD: {
          if ("layout/course_layout_player_controller_footer_hd_0".equals(tag)) {
            return new CourseLayoutPlayerControllerFooterHdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_layout_player_controller_footer_hd is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSELAYOUTPLAYERCONTROLLERFOOTERTV: {
          if ("layout/course_layout_player_controller_footer_tv_0".equals(tag)) {
            return new CourseLayoutPlayerControllerFooterTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_layout_player_controller_footer_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSELAYOUTPLAYERCONTROLLERHEADERHD: {
          if ("layout/course_layout_player_controller_header_hd_0".equals(tag)) {
            return new CourseLayoutPlayerControllerHeaderHdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_layout_player_controller_header_hd is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSELAYOUTPLAYERCONTROLLERHEADERTV: {
          if ("layout/course_layout_player_controller_header_tv_0".equals(tag)) {
            return new CourseLayoutPlayerControllerHeaderTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_layout_player_controller_header_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSELAYOUTPLAYERFULLSCREEN: {
          if ("layout/course_layout_player_fullscreen_0".equals(tag)) {
            return new CourseLayoutPlayerFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_layout_player_fullscreen is invalid. Received: " + tag);
        }
        // Index 18 is the last case. An index with no case leaves the switch, and the method then
        // returns null.
        case  LAYOUT_COURSELAYOUTSINGLETEACHER: {
          if ("layout/course_layout_single_teacher_0".equals(tag)) {
            return new CourseLayoutSingleTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_layout_single_teacher is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts outside this module and for any index that has no case.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views; the first view's tag is the one
   * inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Here too, a known layout whose first view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known layout with a tagged first view still ends in
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout resource id; 0 stands for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/course_activity_subject_0" gives R.layout.course_activity_subject.
    // "layout/course_activity_subject_1" is absent, so the map returns null, which the check turns
    // into 0 instead of unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a binding id, or null for an id not in InnerBrLookup. For
   * example, 14 gives "isTv" and 39 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers this one depends on: the data-binding base adapters and the
   * com.velrevex.common module. A new instance of each is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.velrevex.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Property ids run from 0 to 38 in alphabetical order of name, with "_all" at 0. The ids are
   * dense, so each id also equals the entry's position.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 39 equals the entry count for ids 0 through 38.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      // "_all" at id 0 is the data-binding library's id for a change notice that covers every
      // property.
      sKeys.put(0, "_all");
      sKeys.put(1, "bgUrl");
      sKeys.put(2, "config");
      sKeys.put(3, "countDown");
      sKeys.put(4, "countVisible");
      sKeys.put(5, "courseListHeight");
      sKeys.put(6, "courseListMarginTop");
      sKeys.put(7, "courseVm");
      sKeys.put(8, "currentProgress");
      sKeys.put(9, "filterHeight");
      sKeys.put(10, "filterVisible");
      sKeys.put(11, "grade");
      sKeys.put(12, "gradeVisible");
      sKeys.put(13, "isGetRecommend");
      sKeys.put(14, "isTv");
      sKeys.put(15, "item");
      sKeys.put(16, "marginEnd");
      sKeys.put(17, "marginStart");
      sKeys.put(18, "marginTop");
      sKeys.put(19, "maskRes");
      sKeys.put(20, "multiTeacherInTV");
      sKeys.put(21, "onBtClick");
      sKeys.put(22, "onClick");
      sKeys.put(23, "onControllerClick");
      sKeys.put(24, "pageResourceNumLess");
      sKeys.put(25, "playVm");
      sKeys.put(26, "publisher");
      sKeys.put(27, "rvMarTop");
      sKeys.put(28, "screenHeight");
      sKeys.put(29, "showCastScreen");
      sKeys.put(30, "showDangbeiIcon");
      sKeys.put(31, "showFilter");
      sKeys.put(32, "showProgressBar");
      sKeys.put(33, "subject");
      sKeys.put(34, "title");
      sKeys.put(35, "updateInfo");
      sKeys.put(36, "verticalStyle");
      sKeys.put(37, "vm");
      sKeys.put(38, "year");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. It holds the same 18 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag string that getDataBinder expects on the root
   * view.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Every tag is "layout/" plus the resource name plus "_0". A key that differs from the
      // string tested in getDataBinder would let getLayoutId return a layout whose binding then
      // fails.
      sKeys.put("layout/course_activity_package_0", R.layout.course_activity_package);
      sKeys.put("layout/course_activity_player_0", R.layout.course_activity_player);
      sKeys.put("layout/course_activity_player_new_0", R.layout.course_activity_player_new);
      sKeys.put("layout/course_activity_player_test_0", R.layout.course_activity_player_test);
      sKeys.put("layout/course_activity_player_web_0", R.layout.course_activity_player_web);
      sKeys.put("layout/course_activity_subject_0", R.layout.course_activity_subject);
      sKeys.put("layout/course_activity_sync_course_0", R.layout.course_activity_sync_course);
      sKeys.put("layout/course_item_catalog_tv_0", R.layout.course_item_catalog_tv);
      sKeys.put("layout/course_item_grid_catalog_0", R.layout.course_item_grid_catalog);
      sKeys.put("layout/course_item_grid_catalog_child_0", R.layout.course_item_grid_catalog_child);
      sKeys.put("layout/course_item_grid_catalog_new_0", R.layout.course_item_grid_catalog_new);
      sKeys.put("layout/course_item_grid_catalog_preschool_0", R.layout.course_item_grid_catalog_preschool);
      sKeys.put("layout/course_layout_player_controller_footer_hd_0", R.layout.course_layout_player_controller_footer_hd);
      sKeys.put("layout/course_layout_player_controller_footer_tv_0", R.layout.course_layout_player_controller_footer_tv);
      sKeys.put("layout/course_layout_player_controller_header_hd_0", R.layout.course_layout_player_controller_header_hd);
      sKeys.put("layout/course_layout_player_controller_header_tv_0", R.layout.course_layout_player_controller_header_tv);
      sKeys.put("layout/course_layout_player_fullscreen_0", R.layout.course_layout_player_fullscreen);
      // Keys are unique, so a duplicated tag here would silently replace an earlier layout id.
      sKeys.put("layout/course_layout_single_teacher_0", R.layout.course_layout_single_teacher);
    }
  }
}
