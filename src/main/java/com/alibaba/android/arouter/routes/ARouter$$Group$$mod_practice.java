/*
 * Route group mod_practice: practice.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.velrevex.mod_practice.practice.PracticeActivity;
import com.velrevex.mod_practice.practice.TvPracticeActivity;
import com.velrevex.mod_practice.practice.complete.PracticeCompleteActivity;
import com.velrevex.mod_practice.practice.feedback.WrongFeedbackActivity;
import com.velrevex.mod_practice.practice.web.WebPracticeActivity;
import com.velrevex.mod_practice.practice.web.WebWrongListActivity;
import com.velrevex.mod_practice.report.PracticeReportActivity2;
import com.velrevex.mod_practice.sync.CoursePracticeActivity2;
import com.velrevex.mod_practice.sync.v2.SyncPracticeHomeActivity2;
import com.velrevex.mod_practice.textbook.TextbookActivity;
import com.velrevex.mod_practice.textbook.TextbookDelActivity;
import com.velrevex.mod_practice.wrong.WrongDetailActivity;
import com.velrevex.mod_practice.wrong.TvWrongListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers thirteen practice screens in group mod_practice. They cover adding and removing
 * textbooks, doing practice, the completion screen, wrong-answer lists and feedback. Each entry
 * maps a path to its activity and, where given, to the query parameters converted when the screen
 * is opened from a URI. The type codes used here are 8 for String, 10 for Parcelable and 0 for
 * boolean.
 */
public class ARouter$$Group$$mod_practice implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The sync-practice home, textbook and report screens take no typed parameters, so their
        // maps are null.
        atlas.put("/mod_practice/sync_practice", RouteMeta.build(RouteType.ACTIVITY, SyncPracticeHomeActivity2.class, "/mod_practice/sync_practice", "mod_practice", null, -1, -2147483648));
        atlas.put("/mod_practice/add_textbook", RouteMeta.build(RouteType.ACTIVITY, TextbookActivity.class, "/mod_practice/add_textbook", "mod_practice", null, -1, -2147483648));
        atlas.put("/mod_practice/remove_textbook", RouteMeta.build(RouteType.ACTIVITY, TextbookDelActivity.class, "/mod_practice/remove_textbook", "mod_practice", null, -1, -2147483648));
        // All six web-practice parameters, "quantity" included, are Strings, so a count arrives as
        // text rather than a number.
        atlas.put("/mod_practice/web_practice", RouteMeta.build(RouteType.ACTIVITY, WebPracticeActivity.class, "/mod_practice/web_practice", "mod_practice", new HashMap<String, Integer>() {{ put("title", 8); put("course_id", 8); put("catalog_id", 8); put("type_id", 8); put("quantity", 8); put("report_id", 8); }}, -1, -2147483648));
        // This web wrong-list route and the TV wrong list further down open different screens.
        // Only this one takes parameters.
        atlas.put("/mod_practice/web_practice_wrong_list", RouteMeta.build(RouteType.ACTIVITY, WebWrongListActivity.class, "/mod_practice/web_practice_wrong_list", "mod_practice", new HashMap<String, Integer>() {{ put("xueduan_id", 8); put("nianji_id", 8); put("type", 8); }}, -1, -2147483648));
        atlas.put("/mod_practice/practice_report", RouteMeta.build(RouteType.ACTIVITY, PracticeReportActivity2.class, "/mod_practice/practice_report", "mod_practice", null, -1, -2147483648));
        // "id" is a String here and on the wrong_detail route, so both read the same kind of
        // value.
        atlas.put("/mod_practice/feedback", RouteMeta.build(RouteType.ACTIVITY, WrongFeedbackActivity.class, "/mod_practice/feedback", "mod_practice", new HashMap<String, Integer>() {{ put("id", 8); }}, -1, -2147483648));
        atlas.put("/mod_practice/course_practice", RouteMeta.build(RouteType.ACTIVITY, CoursePracticeActivity2.class, "/mod_practice/course_practice", "mod_practice", new HashMap<String, Integer>() {{ put("course_id", 8); put("title", 8); }}, -1, -2147483648));
        // Type code 0 is boolean, so "redo_mode" is parsed as true or false, while every other
        // parameter here stays a String.
        atlas.put("/mod_practice/do_practice", RouteMeta.build(RouteType.ACTIVITY, PracticeActivity.class, "/mod_practice/do_practice", "mod_practice", new HashMap<String, Integer>() {{ put("course_id", 8); put("resource_id", 8); put("title", 8); put("redo_mode", 0); put("nianji_id", 8); put("xueke_id", 8); }}, -1, -2147483648));
        // The TV variant uses "catalog_id" where do_practice uses "resource_id"; the other five
        // parameters match. A caller switching between the two must change that key.
        atlas.put("/mod_practice/do_practice_tv", RouteMeta.build(RouteType.ACTIVITY, TvPracticeActivity.class, "/mod_practice/do_practice_tv", "mod_practice", new HashMap<String, Integer>() {{ put("course_id", 8); put("catalog_id", 8); put("title", 8); put("redo_mode", 0); put("nianji_id", 8); put("xueke_id", 8); }}, -1, -2147483648));
        atlas.put("/mod_practice/wrong_list_tv", RouteMeta.build(RouteType.ACTIVITY, TvWrongListActivity.class, "/mod_practice/wrong_list_tv", "mod_practice", null, -1, -2147483648));
        // "practice_info" (code 10) is a Parcelable, so this screen gets a parceled object
        // together with String ids and the boolean "redo_mode".
        atlas.put("/mod_practice/practice_complete", RouteMeta.build(RouteType.ACTIVITY, PracticeCompleteActivity.class, "/mod_practice/practice_complete", "mod_practice", new HashMap<String, Integer>() {{ put("title", 8); put("course_id", 8); put("resource_id", 8); put("practice_info", 10); put("redo_mode", 0); }}, -1, -2147483648));
        // Each put is keyed by path, so adding a route here with an existing path would replace
        // the earlier entry.
        atlas.put("/mod_practice/wrong_detail", RouteMeta.build(RouteType.ACTIVITY, WrongDetailActivity.class, "/mod_practice/wrong_detail", "mod_practice", new HashMap<String, Integer>() {{ put("id", 8); }}, -1, -2147483648));
    }
}
