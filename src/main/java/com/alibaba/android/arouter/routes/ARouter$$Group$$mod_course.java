/*
 * Route group mod_course: courses.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.velrevex.mod.course.ui.course.CourseActivity2;
import com.velrevex.mod.course.ui.course.intro.CourseIntroHorActivity;
import com.velrevex.mod.course.ui.course.web.RadioPlayerWebActivity;
import com.velrevex.mod.course.ui.course.web.VideoPlayerWebActivity;
import com.velrevex.mod.course.ui.pkg.CoursePackageActivity;
import com.velrevex.mod.course.ui.subject.SubjectActivity;
import com.velrevex.mod.course.ui.synchronous.SyncCourseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers seven course screens in group mod_course, each with the query parameters ARouter
 * should convert when the screen is opened from a URI. Most take String ids, and one intro screen
 * takes a Serializable list. The path is both the map key and the third build argument, so the two
 * must change together.
 */
public class ARouter$$Group$$mod_course implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Type code 9 is Serializable in ARouter's TypeKind, so "intro_list" is typed as a
        // Serializable value.
        atlas.put("/mod_course/intro_hor", RouteMeta.build(RouteType.ACTIVITY, CourseIntroHorActivity.class, "/mod_course/intro_hor", "mod_course", new HashMap<String, Integer>() {{ put("intro_list", 9); }}, -1, -2147483648));
        atlas.put("/mod_course/subject", RouteMeta.build(RouteType.ACTIVITY, SubjectActivity.class, "/mod_course/subject", "mod_course", new HashMap<String, Integer>() {{ put("subject_id", 8); }}, -1, -2147483648));
        // This route has five String parameters. A HashMap keeps no order, so the order of these
        // puts has no effect.
        atlas.put("/mod_course/sync", RouteMeta.build(RouteType.ACTIVITY, SyncCourseActivity.class, "/mod_course/sync", "mod_course", new HashMap<String, Integer>() {{ put("nianji_id", 8); put("xueke_id", 8); put("press_id", 8); put("year_id", 8); put("xueduan_id", 8); }}, -1, -2147483648));
        // video_web and radio_web take the same single String "course_id" but open different
        // screens.
        atlas.put("/mod_course/video_web", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerWebActivity.class, "/mod_course/video_web", "mod_course", new HashMap<String, Integer>() {{ put("course_id", 8); }}, -1, -2147483648));
        atlas.put("/mod_course/radio_web", RouteMeta.build(RouteType.ACTIVITY, RadioPlayerWebActivity.class, "/mod_course/radio_web", "mod_course", new HashMap<String, Integer>() {{ put("course_id", 8); }}, -1, -2147483648));
        // The player adds a String "resource_id" next to "course_id".
        atlas.put("/mod_course/player", RouteMeta.build(RouteType.ACTIVITY, CourseActivity2.class, "/mod_course/player", "mod_course", new HashMap<String, Integer>() {{ put("course_id", 8); put("resource_id", 8); }}, -1, -2147483648));
        // "packageId" is camel case, unlike the other keys, so a URI must spell it exactly that
        // way.
        atlas.put("/mod_course/course_package", RouteMeta.build(RouteType.ACTIVITY, CoursePackageActivity.class, "/mod_course/course_package", "mod_course", new HashMap<String, Integer>() {{ put("packageId", 8); }}, -1, -2147483648));
    }
}
