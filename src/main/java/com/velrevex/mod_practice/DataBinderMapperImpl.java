/*
 * Resolves data-binding objects for the practice module's fifteen layouts. A layout resource id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 15. The root
 * view's tag is then checked against the expected "layout/<name>_0" string, and the matching
 * binding class is built. getLayoutId runs the reverse direction from tag to resource id,
 * convertBrIdToString turns variable ids into names, and collectDependencies lists two more
 * mappers. Ids this class doesn't know give null or 0 instead of an exception.
 */
package com.velrevex.mod_practice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.mod_practice.databinding.PracticeActivityCourseClassCategoryBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityCourseClassCategoryV2BindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityDelTextbookBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityDoPracticeBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityDoPracticeTvBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityPracticeCompleteBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityPracticeReportBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivitySyncHomeBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivitySyncHomeV2BindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityTextbookBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityWrongFeedbackBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityWrongListBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityWrongListTvBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeActivityWrongQuestionDetailBindingImpl;
import com.velrevex.mod_practice.databinding.PracticeLayoutBaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
     * stay free to mean "not one of these layouts". Each constant must also be unique for the
     * switch in getDataBinder.
     */
    private static final int LAYOUT_PRACTICEACTIVITYCOURSECLASSCATEGORY = 1;

    private static final int LAYOUT_PRACTICEACTIVITYCOURSECLASSCATEGORYV2 = 2;

    private static final int LAYOUT_PRACTICEACTIVITYDELTEXTBOOK = 3;

    private static final int LAYOUT_PRACTICEACTIVITYDOPRACTICE = 4;

    private static final int LAYOUT_PRACTICEACTIVITYDOPRACTICETV = 5;

    private static final int LAYOUT_PRACTICEACTIVITYPRACTICECOMPLETE = 6;

    private static final int LAYOUT_PRACTICEACTIVITYPRACTICEREPORT = 7;

    private static final int LAYOUT_PRACTICEACTIVITYSYNCHOME = 8;

    private static final int LAYOUT_PRACTICEACTIVITYSYNCHOMEV2 = 9;

    private static final int LAYOUT_PRACTICEACTIVITYTEXTBOOK = 10;

    private static final int LAYOUT_PRACTICEACTIVITYWRONGFEEDBACK = 11;

    private static final int LAYOUT_PRACTICEACTIVITYWRONGLIST = 12;

    private static final int LAYOUT_PRACTICEACTIVITYWRONGLISTTV = 13;

    private static final int LAYOUT_PRACTICEACTIVITYWRONGQUESTIONDETAIL = 14;

    private static final int LAYOUT_PRACTICELAYOUTBASE = 15;

    /**
     * The capacity of 15 matches the number of entries. The table is filled once when the class is
     * initialised and is shared by every instance.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Keys are R.layout resource ids and values are the local numbers above. A layout added
        // here also needs a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_course_class_category, LAYOUT_PRACTICEACTIVITYCOURSECLASSCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_course_class_category_v2, LAYOUT_PRACTICEACTIVITYCOURSECLASSCATEGORYV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_del_textbook, LAYOUT_PRACTICEACTIVITYDELTEXTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_do_practice, LAYOUT_PRACTICEACTIVITYDOPRACTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_do_practice_tv, LAYOUT_PRACTICEACTIVITYDOPRACTICETV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_practice_complete, LAYOUT_PRACTICEACTIVITYPRACTICECOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_practice_report, LAYOUT_PRACTICEACTIVITYPRACTICEREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_sync_home, LAYOUT_PRACTICEACTIVITYSYNCHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_sync_home_v2, LAYOUT_PRACTICEACTIVITYSYNCHOMEV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_textbook, LAYOUT_PRACTICEACTIVITYTEXTBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_wrong_feedback, LAYOUT_PRACTICEACTIVITYWRONGFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_wrong_list, LAYOUT_PRACTICEACTIVITYWRONGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_wrong_list_tv, LAYOUT_PRACTICEACTIVITYWRONGLISTTV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_activity_wrong_question_detail, LAYOUT_PRACTICEACTIVITYWRONGQUESTIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.practice_layout_base, LAYOUT_PRACTICELAYOUTBASE);
    }

    /**
     * Handles a single root view. The tag is read only after the layout id is known to belong
     * here, so foreign layouts never reach view.getTag().
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // An id missing from the table yields 0, which skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a binding, so it throws a
            // RuntimeException instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case checks the tag before building the binding. For example,
            // R.layout.practice_layout_base maps to 15, and its root must carry
            // "layout/practice_layout_base_0" to get a PracticeLayoutBaseBindingImpl.
            switch(localizedLayoutId) {
                case  LAYOUT_PRACTICEACTIVITYCOURSECLASSCATEGORY: {
                    if ("layout/practice_activity_course_class_category_0".equals(tag)) {
                        return new PracticeActivityCourseClassCategoryBindingImpl(component, view);
                    }
                    // A tag that is present but different, such as one ending in a suffix other
                    // than _0, throws IllegalArgumentException naming the layout and the tag
                    // received.
                    throw new IllegalArgumentException("The tag for practice_activity_course_class_category is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYCOURSECLASSCATEGORYV2: {
                    if ("layout/practice_activity_course_class_category_v2_0".equals(tag)) {
                        return new PracticeActivityCourseClassCategoryV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_course_class_category_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYDELTEXTBOOK: {
                    if ("layout/practice_activity_del_textbook_0".equals(tag)) {
                        return new PracticeActivityDelTextbookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_del_textbook is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYDOPRACTICE: {
                    if ("layout/practice_activity_do_practice_0".equals(tag)) {
                        return new PracticeActivityDoPracticeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_do_practice is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYDOPRACTICETV: {
                    if ("layout/practice_activity_do_practice_tv_0".equals(tag)) {
                        return new PracticeActivityDoPracticeTvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_do_practice_tv is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYPRACTICECOMPLETE: {
                    if ("layout/practice_activity_practice_complete_0".equals(tag)) {
                        return new PracticeActivityPracticeCompleteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_practice_complete is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYPRACTICEREPORT: {
                    if ("layout/practice_activity_practice_report_0".equals(tag)) {
                        return new PracticeActivityPracticeReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_practice_report is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYSYNCHOME: {
                    if ("layout/practice_activity_sync_home_0".equals(tag)) {
                        return new PracticeActivitySyncHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_sync_home is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYSYNCHOMEV2: {
                    if ("layout/practice_activity_sync_home_v2_0".equals(tag)) {
                        return new PracticeActivitySyncHomeV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_sync_home_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYTEXTBOOK: {
                    if ("layout/practice_activity_textbook_0".equals(tag)) {
                        return new PracticeActivityTextbookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_textbook is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYWRONGFEEDBACK: {
                    if ("layout/practice_activity_wrong_feedback_0".equals(tag)) {
                        return new PracticeActivityWrongFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_wrong_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYWRONGLIST: {
                    if ("layout/practice_activity_wrong_list_0".equals(tag)) {
                        return new PracticeActivityWrongListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_wrong_list is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYWRONGLISTTV: {
                    if ("layout/practice_activity_wrong_list_tv_0".equals(tag)) {
                        return new PracticeActivityWrongListTvBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_wrong_list_tv is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICEACTIVITYWRONGQUESTIONDETAIL: {
                    if ("layout/practice_activity_wrong_question_detail_0".equals(tag)) {
                        return new PracticeActivityWrongQuestionDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_activity_wrong_question_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_PRACTICELAYOUTBASE: {
                    if ("layout/practice_layout_base_0".equals(tag)) {
                        return new PracticeLayoutBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for practice_layout_base is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the
        // caller that this mapper has no binding for the id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For known layouts only the first view's tag is checked. No case builds a binding from
        // several roots, so every path that does not throw ends in null.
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
        // A null tag gives 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Lookup is an exact string match: "layout/practice_activity_textbook_0" returns
        // R.layout.practice_activity_textbook. The Integer is unboxed only after the null check,
        // so a missing key gives 0 and not a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 27, so an unknown id gives null
        // instead of throwing.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 fits the two mappers added below: androidx's base adapters mapper
        // first, then the one in com.velrevex.common.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrevex.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps variable ids to their names. Ids follow the alphabetical order of the names, with 0
     * held by "_all".
     */
    public static class InnerBrLookup {
        /**
         * The capacity of 28 equals the number of entries, ids 0 through 27; for example 13 gives
         * "onClick".
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(28);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "config");
            sKeys.put(2, "countDown");
            sKeys.put(3, "countVisible");
            sKeys.put(4, "current");
            sKeys.put(5, "currentProgress");
            sKeys.put(6, "duration");
            sKeys.put(7, "emptyData");
            sKeys.put(8, "isTv");
            sKeys.put(9, "lastQuestion");
            sKeys.put(10, "logoVisible");
            sKeys.put(11, "manageMode");
            sKeys.put(12, "onBtClick");
            sKeys.put(13, "onClick");
            sKeys.put(14, "practiceInfo");
            sKeys.put(15, "redoMode");
            sKeys.put(16, "showAgain");
            sKeys.put(17, "showContent");
            sKeys.put(18, "showDangbeiIcon");
            sKeys.put(19, "showEmptyView");
            sKeys.put(20, "showGrade");
            sKeys.put(21, "showInfoView");
            sKeys.put(22, "showProgressBar");
            sKeys.put(23, "showSelectAll");
            sKeys.put(24, "title");
            sKeys.put(25, "updateInfo");
            sKeys.put(26, "viewModel");
            sKeys.put(27, "vm");
        }
    }

    /**
     * Reverse of the switch in getDataBinder. Each tag string here must equal the one tested
     * there, or getLayoutId and getDataBinder will disagree about the same layout.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Keys are tag strings and values are the module's R.layout ids, fully qualified to the
         * com.velrevex.mod_practice R class.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            // Fifteen entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. Every key has the
            // form layout/<layout name>_0, matching the strings getDataBinder checks.
            sKeys.put("layout/practice_activity_course_class_category_0", com.velrevex.mod_practice.R.layout.practice_activity_course_class_category);
            sKeys.put("layout/practice_activity_course_class_category_v2_0", com.velrevex.mod_practice.R.layout.practice_activity_course_class_category_v2);
            sKeys.put("layout/practice_activity_del_textbook_0", com.velrevex.mod_practice.R.layout.practice_activity_del_textbook);
            sKeys.put("layout/practice_activity_do_practice_0", com.velrevex.mod_practice.R.layout.practice_activity_do_practice);
            sKeys.put("layout/practice_activity_do_practice_tv_0", com.velrevex.mod_practice.R.layout.practice_activity_do_practice_tv);
            sKeys.put("layout/practice_activity_practice_complete_0", com.velrevex.mod_practice.R.layout.practice_activity_practice_complete);
            sKeys.put("layout/practice_activity_practice_report_0", com.velrevex.mod_practice.R.layout.practice_activity_practice_report);
            sKeys.put("layout/practice_activity_sync_home_0", com.velrevex.mod_practice.R.layout.practice_activity_sync_home);
            sKeys.put("layout/practice_activity_sync_home_v2_0", com.velrevex.mod_practice.R.layout.practice_activity_sync_home_v2);
            sKeys.put("layout/practice_activity_textbook_0", com.velrevex.mod_practice.R.layout.practice_activity_textbook);
            sKeys.put("layout/practice_activity_wrong_feedback_0", com.velrevex.mod_practice.R.layout.practice_activity_wrong_feedback);
            sKeys.put("layout/practice_activity_wrong_list_0", com.velrevex.mod_practice.R.layout.practice_activity_wrong_list);
            sKeys.put("layout/practice_activity_wrong_list_tv_0", com.velrevex.mod_practice.R.layout.practice_activity_wrong_list_tv);
            sKeys.put("layout/practice_activity_wrong_question_detail_0", com.velrevex.mod_practice.R.layout.practice_activity_wrong_question_detail);
            sKeys.put("layout/practice_layout_base_0", com.velrevex.mod_practice.R.layout.practice_layout_base);
        }
    }
}
