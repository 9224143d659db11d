/*
 * Route group mod_course: courses.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.velrevex.mod.course.ui.course.intro.CourseIntroHorActivity;

import java.util.Map;

public class ARouter$$Group$$mod_course implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/mod_course/intro_hor", RouteMeta.build(RouteType.ACTIVITY, CourseIntroHorActivity.class, "/mod_course/intro_hor", "mod_course", null, -1, -2147483648));
    }
}
