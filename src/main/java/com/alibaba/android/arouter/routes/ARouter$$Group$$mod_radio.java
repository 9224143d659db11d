/*
 * Route group mod_radio: radio lessons.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.velrevex.mod.radio.ui.activity.RadioPlayerActivity2;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers group mod_radio's one screen, the radio player, with typed query parameters for a URI
 * launch.
 */
public class ARouter$$Group$$mod_radio implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // "course_id" and "resource_id" are Strings (code 8), and "percent" is a float (code 6).
        // For example, a query value "0.5" becomes 0.5f.
        atlas.put("/mod_radio/player", RouteMeta.build(RouteType.ACTIVITY, RadioPlayerActivity2.class, "/mod_radio/player", "mod_radio", new HashMap<String, Integer>() {{ put("course_id", 8); put("resource_id", 8); put("percent", 6); }}, -1, -2147483648));
    }
}
