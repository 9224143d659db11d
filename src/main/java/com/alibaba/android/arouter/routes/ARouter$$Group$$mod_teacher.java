/*
 * Route group mod_teacher: teachers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.velrevex.mod.teacher.ui.detail.TeacherDetailActivity;
import com.velrevex.mod.teacher.ui.detail.TeacherDetailTVActivity;
import com.velrevex.mod.teacher.ui.list.TeacherListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers three teacher screens in group mod_teacher: a list with no parameters and two detail
 * screens, one regular and one for TV.
 */
public class ARouter$$Group$$mod_teacher implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Both detail routes take the same String "id" (code 8), so a caller can switch between
        // them by path alone.
        atlas.put("/mod_teacher/detail", RouteMeta.build(RouteType.ACTIVITY, TeacherDetailActivity.class, "/mod_teacher/detail", "mod_teacher", new HashMap<String, Integer>() {{ put("id", 8); }}, -1, -2147483648));
        atlas.put("/mod_teacher/detail_tv", RouteMeta.build(RouteType.ACTIVITY, TeacherDetailTVActivity.class, "/mod_teacher/detail_tv", "mod_teacher", new HashMap<String, Integer>() {{ put("id", 8); }}, -1, -2147483648));
        // The list screen's map is null, so no query parameters are typed for it.
        atlas.put("/mod_teacher/list", RouteMeta.build(RouteType.ACTIVITY, TeacherListActivity.class, "/mod_teacher/list", "mod_teacher", null, -1, -2147483648));
    }
}
