/*
 * Route group mod_cast_screen: cast screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import app.castscreen.CastScreenDialogService;
import app.castscreen.CastScreenServiceImpl;
import com.velrevex.mod.castscreen.activity.LeboCaptureActivity;

import java.util.Map;

/**
 * Registers group mod_cast_screen with two provider services under "service" and "service2" and
 * one capture activity. None of the three has typed parameters. The providers resolve to service
 * objects, and the activity resolves to a screen launch.
 */
public class ARouter$$Group$$mod_cast_screen implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The group argument matches the first path segment, and the path key matches the path
        // argument. Keep both pairs in step when renaming a route.
        atlas.put("/mod_cast_screen/service", RouteMeta.build(RouteType.PROVIDER, CastScreenServiceImpl.class, "/mod_cast_screen/service", "mod_cast_screen", null, -1, -2147483648));
        atlas.put("/mod_cast_screen/service2", RouteMeta.build(RouteType.PROVIDER, CastScreenDialogService.class, "/mod_cast_screen/service2", "mod_cast_screen", null, -1, -2147483648));
        atlas.put("/mod_cast_screen/capture", RouteMeta.build(RouteType.ACTIVITY, LeboCaptureActivity.class, "/mod_cast_screen/capture", "mod_cast_screen", null, -1, -2147483648));
    }
}
