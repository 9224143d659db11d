/*
 * Binding mapper for the app package that resolves no layouts itself and hands lookups to the
 * mappers of the other packages. The two getDataBinder overloads always return null, after an
 * optional check that the view carries a tag. getLayoutId returns 0 for tags it does not know. The
 * real lookups go to the thirteen mappers returned by collectDependencies. BrIdMap turns binding
 * property ids into names. tagRequiredBrIds and LayoutIdMap.ids are created empty and nothing in
 * this class fills them.
 */
package com.velrevex.geling_education;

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
  /**
   * SparseIntArray.get returns 0 for a missing key, so a layout needs a tag check only when it
   * maps to a positive value; with nothing added, every lookup yields 0 and the check never fires.
   */
  public static final SparseIntArray tagRequiredBrIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 13 matches the thirteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    // The first mapper comes from the androidx data binding library; the other twelve are in the
    // com.dalleria and com.velrevex packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dalleria.mod_main.DataBinderMapperImpl());
    result.add(new com.velrevex.common.DataBinderMapperImpl());
    result.add(new com.velrevex.mod.alipay.DataBinderMapperImpl());
    result.add(new com.velrevex.mod.castscreen.DataBinderMapperImpl());
    result.add(new com.velrevex.mod.course.DataBinderMapperImpl());
    result.add(new com.velrevex.mod.pay.DataBinderMapperImpl());
    result.add(new com.velrevex.mod.radio.DataBinderMapperImpl());
    result.add(new com.velrevex.mod.teacher.DataBinderMapperImpl());
    result.add(new com.velrevex.mod.user.DataBinderMapperImpl());
    result.add(new com.velrevex.mod.zxx.DataBinderMapperImpl());
    result.add(new com.velrevex.mod_clickread.DataBinderMapperImpl());
    result.add(new com.velrevex.mod_practice.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds no binding; it only enforces the tag rule, throwing RuntimeException when a
   * tag-requiring layout's view has no tag, and returns null so the caller treats the layout as
   * unknown here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // checking tag
    if (tagRequiredBrIds.get(layoutId) > 0) {
      Object tagObj = view.getTag();
      if (tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    // checking tag
    if (tagRequiredBrIds.get(layoutId) > 0) {
      // Only the first root view's tag is checked; the other views in the array are not inspected.
      Object tagObj = views[0].getTag();
      if (tagObj == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id not in the table, so 0 gives "_all" while 130 gives
    // null.
    return BrIdMap.names.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, meaning no layout, before the HashMap is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.ids.get(tag);
    // The value is unboxed only when it is non-null, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids run densely from 0 to 129 with names in alphabetical order, which fills the capacity of
   * 130 exactly; put with an id already present would replace that id's name.
   */
  public static class BrIdMap {
    public static final SparseArray<String> names = new SparseArray<String>(130);

    static {
      names.put(0, "_all");
      names.put(1, "aliBook");
      names.put(2, "appMigrationVer");
      names.put(3, "bgColor");
      names.put(4, "bgUrl");
      names.put(5, "buttonBgResource");
      names.put(6, "clickListener");
      names.put(7, "config");
      names.put(8, "countDown");
      names.put(9, "countVisible");
      names.put(10, "course");
      names.put(11, "courseListHeight");
      names.put(12, "courseListMarginTop");
      names.put(13, "coursePay");
      names.put(14, "courseTotal");
      names.put(15, "courseVm");
      names.put(16, "current");
      names.put(17, "currentProgress");
      names.put(18, "duration");
      names.put(19, "emptyAction");
      names.put(20, "emptyButton");
      names.put(21, "emptyButtonVisible");
      names.put(22, "emptyContent");
      names.put(23, "emptyData");
      names.put(24, "emptyVisible");
      names.put(25, "filterHeight");
      names.put(26, "filterVisible");
      names.put(27, "grade");
      names.put(28, "gradeVisible");
      names.put(29, "guideEnd");
      names.put(30, "gzh");
      names.put(31, "gzhText");
      names.put(32, "hideService");
      names.put(33, "infoVisible");
      names.put(34, "isBuyCourseVisible");
      names.put(35, "isBuyRecordVisible");
      names.put(36, "isBuyVisible");
      names.put(37, "isChannelDuer");
      names.put(38, "isCollect");
      names.put(39, "isContactVisible");
      names.put(40, "isDownScrollTip");
      names.put(41, "isExchangVisible");
      names.put(42, "isExchangeVisible");
      names.put(43, "isEyeProtectVisible");
      names.put(44, "isFeedbackVisible");
      names.put(45, "isGetRecommend");
      names.put(46, "isHmsPay");
      names.put(47, "isLoginTagVisible");
      names.put(48, "isMulti");
      names.put(49, "isNavOnTop");
      names.put(50, "isOpenVolume");
      names.put(51, "isPlaying");
      names.put(52, "isPracticeVisible");
      names.put(53, "isProtocolVisible");
      names.put(54, "isSelected");
      names.put(55, "isShowScrollTip");
      names.put(56, "isTv");
      names.put(57, "isVipInfoVisible");
      names.put(58, "item");
      names.put(59, "lastQuestion");
      names.put(60, "logoMarginTop");
      names.put(61, "logoVisible");
      names.put(62, "manageMode");
      names.put(63, "managerMode");
      names.put(64, "marginEnd");
      names.put(65, "marginStart");
      names.put(66, "marginTop");
      names.put(67, "maskRes");
      names.put(68, "miSoundChannel");
      names.put(69, "multiTeacherInTV");
      names.put(70, "navMarginEnd");
      names.put(71, "nonsupportWithVip");
      names.put(72, "onBtClick");
      names.put(73, "onClick");
      names.put(74, "onControllerClick");
      names.put(75, "onFollowClick");
      names.put(76, "onLoginClick");
      names.put(77, "onUserClick");
      names.put(78, "onlyHistoryBtn");
      names.put(79, "openVip");
      names.put(80, "pageResourceNumLess");
      names.put(81, "phone");
      names.put(82, "playVm");
      names.put(83, "practiceInfo");
      names.put(84, "publisher");
      names.put(85, "redemption");
      names.put(86, "redoMode");
      names.put(87, "rvMarTop");
      names.put(88, "screenHeight");
      names.put(89, "selectGradeVisible");
      names.put(90, "servicePhone");
      names.put(91, "setMeal");
      names.put(92, "showAgain");
      names.put(93, "showBackTop");
      names.put(94, "showCastScreen");
      names.put(95, "showContent");
      names.put(96, "showDangbeiIcon");
      names.put(97, "showDownScrollTip");
      names.put(98, "showEmptyView");
      names.put(99, "showFilter");
      names.put(100, "showFnButton");
      names.put(101, "showGrade");
      names.put(102, "showGzh");
      names.put(103, "showInfoView");
      names.put(104, "showProgressBar");
      names.put(105, "showProtocol");
      names.put(106, "showPurchased");
      names.put(107, "showScrollTip");
      names.put(108, "showSelectAll");
      names.put(109, "showServiceGroup");
      names.put(110, "showTeacherResult");
      names.put(111, "showTips");
      names.put(112, "showWx");
      names.put(113, "showWxCopy");
      names.put(114, "showWxGroup");
      names.put(115, "simpleTabUI");
      names.put(116, "subject");
      names.put(117, "teacherTotal");
      names.put(118, "text");
      names.put(119, "textColor");
      names.put(120, "title");
      names.put(121, "uiState");
      names.put(122, "updateInfo");
      names.put(123, "userInfo");
      names.put(124, "verticalStyle");
      names.put(125, "viewModel");
      names.put(126, "vipExchange");
      names.put(127, "vm");
      names.put(128, "wx");
      names.put(129, "year");
    }
  }

  /**
   * The layout table is created empty here, so getLayoutId returns 0 for every tag unless entries
   * are added elsewhere.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }
}
