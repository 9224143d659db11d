/*
 * Route group mod_home: the launcher and the home screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dalleria.mod_main.ui.HomeActivity2;
import com.dalleria.mod_main.ui.LoadingActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers group mod_home: a loading screen with no parameters and the main home screen, which
 * takes an int "index".
 */
public class ARouter$$Group$$mod_home implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/mod_home/loading", RouteMeta.build(RouteType.ACTIVITY, LoadingActivity.class, "/mod_home/loading", "mod_home", null, -1, -2147483648));
        // Type code 3 is int, so an "index" query value from a URI is parsed as an integer before
        // the screen receives it.
        atlas.put("/mod_home/main", RouteMeta.build(RouteType.ACTIVITY, HomeActivity2.class, "/mod_home/main", "mod_home", new HashMap<String, Integer>() {{ put("index", 3); }}, -1, -2147483648));
    }
}
