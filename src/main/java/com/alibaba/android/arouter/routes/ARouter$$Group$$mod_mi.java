/*
 * Route group mod_mi: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.MiServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_mi, so "/mod_mi/service" resolves to its service
 * class.
 */
public class ARouter$$Group$$mod_mi implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // No typed parameters are set; priority and extra keep the @Route defaults.
        atlas.put("/mod_mi/service", RouteMeta.build(RouteType.PROVIDER, MiServiceStandIn.class, "/mod_mi/service", "mod_mi", null, -1, -2147483648));
    }
}
