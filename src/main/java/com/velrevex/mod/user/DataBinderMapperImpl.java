/*
 * Turns an inflated view's layout resource id and its root tag into the matching binding object
 * for 30 layouts, and answers the reverse questions: which layout a tag string belongs to, and
 * which property name a binding id stands for. A layout id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local number from 1 to 30. That number picks a switch case,
 * which checks the view's tag before building the binding. The tag strings in the switch, the keys
 * of InnerLayoutIdLookup and the lookup table all describe the same 30 layouts, so adding or
 * renaming a layout means editing all three together. Layouts outside this set are reported as not
 * handled, and collectDependencies names the other mappers that cover them.
 */
package com.velrevex.mod.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod.user.databinding.UserActivityExchangeBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityEyeProtectBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityFeedbackBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityLogoutBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityOrderingRecordsBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityProtocolBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityProtocolDescListBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityProtocolSingleBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityServiceBindingImpl;
import com.velrevex.mod.user.databinding.UserActivitySettingsBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityStudyBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityStudyUnityManagerBindingImpl;
import com.velrevex.mod.user.databinding.UserActivityVipActivationBindingImpl;
import com.velrevex.mod.user.databinding.UserFragmentMine2BindingImpl;
import com.velrevex.mod.user.databinding.UserFragmentMine3BackupBindingImpl;
import com.velrevex.mod.user.databinding.UserFragmentMineBindingImpl;
import com.velrevex.mod.user.databinding.UserFragmentMineLongyiBindingImpl;
import com.velrevex.mod.user.databinding.UserFragmentMineNewBindingImpl;
import com.velrevex.mod.user.databinding.UserFragmentMineV3BindingImpl;
import com.velrevex.mod.user.databinding.UserFragmentStudyBindingImpl;
import com.velrevex.mod.user.databinding.UserItemCollectionCourseBindingImpl;
import com.velrevex.mod.user.databinding.UserItemExchangeBindingImpl;
import com.velrevex.mod.user.databinding.UserItemFollowTeacherBindingImpl;
import com.velrevex.mod.user.databinding.UserItemMineWatchHistoryBindingImpl;
import com.velrevex.mod.user.databinding.UserItemOrderingRecordsBindingImpl;
import com.velrevex.mod.user.databinding.UserItemPurchasedCourseBindingImpl;
import com.velrevex.mod.user.databinding.UserLayoutExchangeKeyboardBindingImpl;
import com.velrevex.mod.user.databinding.UserLayoutMineBaseBindingImpl;
import com.velrevex.mod.user.databinding.UserLayoutMineEmptyBindingImpl;
import com.velrevex.mod.user.databinding.UserLayoutMineEmptyRemovableBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper holding only static tables, so every instance behaves the same and any number
 * of instances can be created without extra cost.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run from 1 to 30 with no gaps. 0 is never used, because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of
     * these layouts".
     */
    private static final int LAYOUT_USERACTIVITYEXCHANGE = 1;

    private static final int LAYOUT_USERACTIVITYEYEPROTECT = 2;

    private static final int LAYOUT_USERACTIVITYFEEDBACK = 3;

    private static final int LAYOUT_USERACTIVITYLOGOUT = 4;

    private static final int LAYOUT_USERACTIVITYORDERINGRECORDS = 5;

    private static final int LAYOUT_USERACTIVITYPROTOCOL = 6;

    private static final int LAYOUT_USERACTIVITYPROTOCOLDESCLIST = 7;

    private static final int LAYOUT_USERACTIVITYPROTOCOLSINGLE = 8;

    private static final int LAYOUT_USERACTIVITYSERVICE = 9;

    private static final int LAYOUT_USERACTIVITYSETTINGS = 10;

    private static final int LAYOUT_USERACTIVITYSTUDY = 11;

    private static final int LAYOUT_USERACTIVITYSTUDYUNITYMANAGER = 12;

    private static final int LAYOUT_USERACTIVITYVIPACTIVATION = 13;

    private static final int LAYOUT_USERFRAGMENTMINE = 14;

    private static final int LAYOUT_USERFRAGMENTMINE2 = 15;

    private static final int LAYOUT_USERFRAGMENTMINE3BACKUP = 16;

    private static final int LAYOUT_USERFRAGMENTMINELONGYI = 17;

    private static final int LAYOUT_USERFRAGMENTMINENEW = 18;

    private static final int LAYOUT_USERFRAGMENTMINEV3 = 19;

    private static final int LAYOUT_USERFRAGMENTSTUDY = 20;

    private static final int LAYOUT_USERITEMCOLLECTIONCOURSE = 21;

    private static final int LAYOUT_USERITEMEXCHANGE = 22;

    private static final int LAYOUT_USERITEMFOLLOWTEACHER = 23;

    private static final int LAYOUT_USERITEMMINEWATCHHISTORY = 24;

    private static final int LAYOUT_USERITEMORDERINGRECORDS = 25;

    private static final int LAYOUT_USERITEMPURCHASEDCOURSE = 26;

    private static final int LAYOUT_USERLAYOUTEXCHANGEKEYBOARD = 27;

    private static final int LAYOUT_USERLAYOUTMINEBASE = 28;

    private static final int LAYOUT_USERLAYOUTMINEEMPTY = 29;

    /**
     * This is the highest local number, 30, which equals the initial capacity given to
     * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. A new layout would take 31 and a matching
     * case in getDataBinder.
     */
    private static final int LAYOUT_USERLAYOUTMINEEMPTYREMOVABLE = 30;

    /**
     * Keys are R.layout resource ids and values are the local numbers above. The field is public,
     * static and mutable, so any put from elsewhere changes how every instance dispatches. The
     * initial capacity of 30 matches the number of entries filled in below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

    static {
        // The static block runs once when the class is initialised, before any method can read the
        // table. A repeated resource id would silently overwrite the earlier entry, because
        // SparseIntArray.put replaces the value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_exchange, LAYOUT_USERACTIVITYEXCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_eye_protect, LAYOUT_USERACTIVITYEYEPROTECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_feedback, LAYOUT_USERACTIVITYFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_logout, LAYOUT_USERACTIVITYLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_ordering_records, LAYOUT_USERACTIVITYORDERINGRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_protocol, LAYOUT_USERACTIVITYPROTOCOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_protocol_desc_list, LAYOUT_USERACTIVITYPROTOCOLDESCLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_protocol_single, LAYOUT_USERACTIVITYPROTOCOLSINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_service, LAYOUT_USERACTIVITYSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_settings, LAYOUT_USERACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_study, LAYOUT_USERACTIVITYSTUDY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_study_unity_manager, LAYOUT_USERACTIVITYSTUDYUNITYMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_vip_activation, LAYOUT_USERACTIVITYVIPACTIVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine, LAYOUT_USERFRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine2, LAYOUT_USERFRAGMENTMINE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine3_backup, LAYOUT_USERFRAGMENTMINE3BACKUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine_longyi, LAYOUT_USERFRAGMENTMINELONGYI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine_new, LAYOUT_USERFRAGMENTMINENEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_mine_v3, LAYOUT_USERFRAGMENTMINEV3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_study, LAYOUT_USERFRAGMENTSTUDY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_collection_course, LAYOUT_USERITEMCOLLECTIONCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_exchange, LAYOUT_USERITEMEXCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_follow_teacher, LAYOUT_USERITEMFOLLOWTEACHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_mine_watch_history, LAYOUT_USERITEMMINEWATCHHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_ordering_records, LAYOUT_USERITEMORDERINGRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_item_purchased_course, LAYOUT_USERITEMPURCHASEDCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_exchange_keyboard, LAYOUT_USERLAYOUTEXCHANGEKEYBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_mine_base, LAYOUT_USERLAYOUTMINEBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_mine_empty, LAYOUT_USERLAYOUTMINEEMPTY);
        // Last of the 30 entries. Each resource id here must also appear as a value in
        // InnerLayoutIdLookup, or getLayoutId and getDataBinder would disagree about which layouts
        // exist.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_layout_mine_empty_removable, LAYOUT_USERLAYOUTMINEEMPTYREMOVABLE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId gives 0, which skips the whole block and reaches return null. For
        // example, a layout from the home module is not in this table, so this mapper returns null
        // for it.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views of other
            // layouts may be untagged without causing an error.
            final Object tag = view.getTag();
            // A recognised layout whose root has no tag is treated as a hard error, not as "not
            // handled". It throws RuntimeException, which is a different exception type from the
            // per-case IllegalArgumentException below.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string, compared with equals. A tag of any other
            // value or type, for example a non-String object, fails the check and throws, so a tag
            // mismatch never falls through to return null.
            switch(localizedLayoutId) {
                case  LAYOUT_USERACTIVITYEXCHANGE: {
                    // Worked case: layoutId R.layout.user_activity_exchange maps to local number 1
                    // and lands here. If the tag is the string "layout/user_activity_exchange_0",
                    // a new UserActivityExchangeBindingImpl is built on the given view and
                    // component. Each call creates a fresh binding object; nothing is cached.
                    if ("layout/user_activity_exchange_0".equals(tag)) {
                        return new UserActivityExchangeBindingImpl(component, view);
                    }
                    // The message includes the received tag so a wrong layout variant or a changed
                    // root tag can be told apart in logs.
                    throw new IllegalArgumentException("The tag for user_activity_exchange is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYEYEPROTECT: {
                    if ("layout/user_activity_eye_protect_0".equals(tag)) {
                        return new UserActivityEyeProtectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_eye_protect is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYFEEDBACK: {
                    if ("layout/user_activity_feedback_0".equals(tag)) {
                        return new UserActivityFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYLOGOUT: {
                    if ("layout/user_activity_logout_0".equals(tag)) {
                        return new UserActivityLogoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_logout is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYORDERINGRECORDS: {
                    if ("layout/user_activity_ordering_records_0".equals(tag)) {
                        return new UserActivityOrderingRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_ordering_records is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYPROTOCOL: {
                    if ("layout/user_activity_protocol_0".equals(tag)) {
                        return new UserActivityProtocolBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_protocol is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYPROTOCOLDESCLIST: {
                    if ("layout/user_activity_protocol_desc_list_0".equals(tag)) {
                        return new UserActivityProtocolDescListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_protocol_desc_list is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYPROTOCOLSINGLE: {
                    if ("layout/user_activity_protocol_single_0".equals(tag)) {
                        return new UserActivityProtocolSingleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_protocol_single is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYSERVICE: {
                    if ("layout/user_activity_service_0".equals(tag)) {
                        return new UserActivityServiceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_service is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYSETTINGS: {
                    if ("layout/user_activity_settings_0".equals(tag)) {
                        return new UserActivitySettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_settings is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYSTUDY: {
                    if ("layout/user_activity_study_0".equals(tag)) {
                        return new UserActivityStudyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_study is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYSTUDYUNITYMANAGER: {
                    if ("layout/user_activity_study_unity_manager_0".equals(tag)) {
                        return new UserActivityStudyUnityManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_study_unity_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_USERACTIVITYVIPACTIVATION: {
                    if ("layout/user_activity_vip_activation_0".equals(tag)) {
                        return new UserActivityVipActivationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_activity_vip_activation is invalid. Received: " + tag);
                }
                // Case order follows the local numbers, not the alphabetical order of the names.
                // Here user_fragment_mine is 14, ahead of mine2 at 15, even though the two names
                // sort the other way.
                case  LAYOUT_USERFRAGMENTMINE: {
                    if ("layout/user_fragment_mine_0".equals(tag)) {
                        return new UserFragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_fragment_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_USERFRAGMENTMINE2: {
                    if ("layout/user_fragment_mine2_0".equals(tag)) {
                        return new UserFragmentMine2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_fragment_mine2 is invalid. Received: " + tag);
                }
                case  LAYOUT_USERFRAGMENTMINE3BACKUP: {
                    if ("layout/user_fragment_mine3_backup_0".equals(tag)) {
                        return new UserFragmentMine3BackupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_fragment_mine3_backup is invalid. Received: " + tag);
                }
                case  LAYOUT_USERFRAGMENTMINELONGYI: {
                    if ("layout/user_fragment_mine_longyi_0".equals(tag)) {
                        return new UserFragmentMineLongyiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_fragment_mine_longyi is invalid. Received: " + tag);
                }
                case  LAYOUT_USERFRAGMENTMINENEW: {
                    if ("layout/user_fragment_mine_new_0".equals(tag)) {
                        return new UserFragmentMineNewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_fragment_mine_new is invalid. Received: " + tag);
                }
                // The tag must carry the same layout name as the resource, so
                // user_fragment_mine_v3 expects a tag built from user_fragment_mine_v3 and not
                // from user_fragment_mine.
                case  LAYOUT_USERFRAGMENTMINEV3: {
                    if ("layout/user_fragment_mine_v3_0".equals(tag)) {
                        return new UserFragmentMineV3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_fragment_mine_v3 is invalid. Received: " + tag);
                }
                case  LAYOUT_USERFRAGMENTSTUDY: {
                    if ("layout/user_fragment_study_0".equals(tag)) {
                        return new UserFragmentStudyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_fragment_study is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMCOLLECTIONCOURSE: {
                    if ("layout/user_item_collection_course_0".equals(tag)) {
                        return new UserItemCollectionCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_collection_course is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMEXCHANGE: {
                    if ("layout/user_item_exchange_0".equals(tag)) {
                        return new UserItemExchangeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_exchange is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMFOLLOWTEACHER: {
                    if ("layout/user_item_follow_teacher_0".equals(tag)) {
                        return new UserItemFollowTeacherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_follow_teacher is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMMINEWATCHHISTORY: {
                    if ("layout/user_item_mine_watch_history_0".equals(tag)) {
                        return new UserItemMineWatchHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_mine_watch_history is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMORDERINGRECORDS: {
                    if ("layout/user_item_ordering_records_0".equals(tag)) {
                        return new UserItemOrderingRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_ordering_records is invalid. Received: " + tag);
                }
                case  LAYOUT_USERITEMPURCHASEDCOURSE: {
                    if ("layout/user_item_purchased_course_0".equals(tag)) {
                        return new UserItemPurchasedCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_item_purchased_course is invalid. Received: " + tag);
                }
                case  LAYOUT_USERLAYOUTEXCHANGEKEYBOARD: {
                    if ("layout/user_layout_exchange_keyboard_0".equals(tag)) {
                        return new UserLayoutExchangeKeyboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_layout_exchange_keyboard is invalid. Received: " + tag);
                }
                case  LAYOUT_USERLAYOUTMINEBASE: {
                    if ("layout/user_layout_mine_base_0".equals(tag)) {
                        return new UserLayoutMineBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_layout_mine_base is invalid. Received: " + tag);
                }
                case  LAYOUT_USERLAYOUTMINEEMPTY: {
                    if ("layout/user_layout_mine_empty_0".equals(tag)) {
                        return new UserLayoutMineEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_layout_mine_empty is invalid. Received: " + tag);
                }
                // Final case, local number 30. A local number with no matching case would leave
                // the switch and return null even though its tag was checked.
                case  LAYOUT_USERLAYOUTMINEEMPTYREMOVABLE: {
                    if ("layout/user_layout_mine_empty_removable_0".equals(tag)) {
                        return new UserLayoutMineEmptyRemovableBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_layout_mine_empty_removable is invalid. Received: " + tag);
                }
            }
        }
        // null tells the caller this mapper does not handle the layout. Only unknown layout ids
        // reach this line; known ones either return a binding or throw.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is only read
        // when at least one view exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is inspected; tags on the other views in the array are
            // never read here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so every known layout that passes the tag check ends at
            // return null. A known layout with an untagged first view still throws from the check
            // above.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
        // cases apart.
        if (tag == null) {
            return 0;
        }
        // The HashMap holds Integer values, so a missing key gives null. That null is turned into
        // 0 rather than being unboxed, which would throw. For example,
        // "layout/user_fragment_study_0" returns R.layout.user_fragment_study, while any other
        // string returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry. For example, 59 gives "vm", while
        // 61 or a negative id gives null, which is passed straight back to the caller.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is built fresh on every call with room for 3 entries. It contains new mapper
        // instances each time, in the order added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The library's base adapters mapper, followed by the com.velrevex.common and com.velrevex.mod.home
        // mappers. Layouts and binding ids that these cover are resolved by them, not by the
        // tables in this class.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrevex.common.DataBinderMapperImpl());
        result.add(new com.velrevex.mod.home.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps numeric binding property ids to their names, from 0 to 60 with no gaps. The initial
     * capacity of 61 equals the entry count. convertBrIdToString is the only reader shown.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(61);

        static {
            // Id 0 is named "_all", separate from the named properties at 1 to 60.
            sKeys.put(0, "_all");
            sKeys.put(1, "appMigrationVer");
            sKeys.put(2, "buttonBgResource");
            sKeys.put(3, "clickListener");
            sKeys.put(4, "config");
            sKeys.put(5, "countDown");
            sKeys.put(6, "countVisible");
            sKeys.put(7, "course");
            sKeys.put(8, "currentProgress");
            sKeys.put(9, "emptyAction");
            sKeys.put(10, "emptyButton");
            sKeys.put(11, "emptyButtonVisible");
            sKeys.put(12, "emptyContent");
            sKeys.put(13, "emptyVisible");
            sKeys.put(14, "gzh");
            sKeys.put(15, "gzhText");
            sKeys.put(16, "isBuyCourseVisible");
            sKeys.put(17, "isBuyRecordVisible");
            sKeys.put(18, "isBuyVisible");
            sKeys.put(19, "isContactVisible");
            sKeys.put(20, "isDownScrollTip");
            // Ids 21 and 22 are two different keys with different names. Each resolves only to its
            // own string, and neither stands in for the other.
            sKeys.put(21, "isExchangVisible");
            sKeys.put(22, "isExchangeVisible");
            sKeys.put(23, "isEyeProtectVisible");
            sKeys.put(24, "isFeedbackVisible");
            sKeys.put(25, "isLoginTagVisible");
            sKeys.put(26, "isPracticeVisible");
            sKeys.put(27, "isProtocolVisible");
            sKeys.put(28, "isShowScrollTip");
            sKeys.put(29, "isTv");
            sKeys.put(30, "isVipInfoVisible");
            sKeys.put(31, "item");
            sKeys.put(32, "logoVisible");
            sKeys.put(33, "managerMode");
            sKeys.put(34, "miSoundChannel");
            sKeys.put(35, "onBtClick");
            sKeys.put(36, "onClick");
            sKeys.put(37, "onLoginClick");
            sKeys.put(38, "onUserClick");
            sKeys.put(39, "phone");
            sKeys.put(40, "redemption");
            sKeys.put(41, "selectGradeVisible");
            sKeys.put(42, "servicePhone");
            sKeys.put(43, "showBackTop");
            sKeys.put(44, "showDangbeiIcon");
            sKeys.put(45, "showDownScrollTip");
            sKeys.put(46, "showFnButton");
            sKeys.put(47, "showGzh");
            sKeys.put(48, "showProgressBar");
            sKeys.put(49, "showScrollTip");
            sKeys.put(50, "showServiceGroup");
            sKeys.put(51, "showTips");
            sKeys.put(52, "showWx");
            sKeys.put(53, "showWxCopy");
            sKeys.put(54, "showWxGroup");
            sKeys.put(55, "simpleTabUI");
            sKeys.put(56, "title");
            sKeys.put(57, "uiState");
            sKeys.put(58, "updateInfo");
            sKeys.put(59, "vm");
            // The last id, 60. A new property added after it would take 61 and should go beyond
            // the initial capacity set above.
            sKeys.put(60, "wx");
        }
    }

    /**
     * The reverse direction of the dispatch: tag string to R.layout resource id, read only by
     * getLayoutId. Each key must match, character for character, the string that the corresponding
     * getDataBinder case compares against.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

        static {
            // Worked case: getLayoutId("layout/user_activity_exchange_0") returns
            // R.layout.user_activity_exchange. Passing that id to getDataBinder, together with a
            // view carrying the same tag, builds UserActivityExchangeBindingImpl.
            sKeys.put("layout/user_activity_exchange_0", R.layout.user_activity_exchange);
            sKeys.put("layout/user_activity_eye_protect_0", R.layout.user_activity_eye_protect);
            sKeys.put("layout/user_activity_feedback_0", R.layout.user_activity_feedback);
            sKeys.put("layout/user_activity_logout_0", R.layout.user_activity_logout);
            sKeys.put("layout/user_activity_ordering_records_0", R.layout.user_activity_ordering_records);
            sKeys.put("layout/user_activity_protocol_0", R.layout.user_activity_protocol);
            sKeys.put("layout/user_activity_protocol_desc_list_0", R.layout.user_activity_protocol_desc_list);
            sKeys.put("layout/user_activity_protocol_single_0", R.layout.user_activity_protocol_single);
            sKeys.put("layout/user_activity_service_0", R.layout.user_activity_service);
            sKeys.put("layout/user_activity_settings_0", R.layout.user_activity_settings);
            sKeys.put("layout/user_activity_study_0", R.layout.user_activity_study);
            sKeys.put("layout/user_activity_study_unity_manager_0", R.layout.user_activity_study_unity_manager);
            sKeys.put("layout/user_activity_vip_activation_0", R.layout.user_activity_vip_activation);
            sKeys.put("layout/user_fragment_mine_0", R.layout.user_fragment_mine);
            sKeys.put("layout/user_fragment_mine2_0", R.layout.user_fragment_mine2);
            sKeys.put("layout/user_fragment_mine3_backup_0", R.layout.user_fragment_mine3_backup);
            sKeys.put("layout/user_fragment_mine_longyi_0", R.layout.user_fragment_mine_longyi);
            sKeys.put("layout/user_fragment_mine_new_0", R.layout.user_fragment_mine_new);
            sKeys.put("layout/user_fragment_mine_v3_0", R.layout.user_fragment_mine_v3);
            sKeys.put("layout/user_fragment_study_0", R.layout.user_fragment_study);
            sKeys.put("layout/user_item_collection_course_0", R.layout.user_item_collection_course);
            sKeys.put("layout/user_item_exchange_0", R.layout.user_item_exchange);
            sKeys.put("layout/user_item_follow_teacher_0", R.layout.user_item_follow_teacher);
            sKeys.put("layout/user_item_mine_watch_history_0", R.layout.user_item_mine_watch_history);
            sKeys.put("layout/user_item_ordering_records_0", R.layout.user_item_ordering_records);
            sKeys.put("layout/user_item_purchased_course_0", R.layout.user_item_purchased_course);
            sKeys.put("layout/user_layout_exchange_keyboard_0", R.layout.user_layout_exchange_keyboard);
            sKeys.put("layout/user_layout_mine_base_0", R.layout.user_layout_mine_base);
            sKeys.put("layout/user_layout_mine_empty_0", R.layout.user_layout_mine_empty);
            // The 30th key, matching the 30 entries of INTERNAL_LAYOUT_ID_LOOKUP. A duplicate key
            // here would overwrite the earlier value without any error, because HashMap.put
            // replaces it.
            sKeys.put("layout/user_layout_mine_empty_removable_0", R.layout.user_layout_mine_empty_removable);
        }
    }
}
