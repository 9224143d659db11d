/*
 * Route group mod_unicom: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.UnicomServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_unicom, so "/mod_unicom/service" resolves to its
 * service class.
 */
public class ARouter$$Group$$mod_unicom implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // No typed parameters are set; priority and extra keep the @Route defaults.
        atlas.put("/mod_unicom/service", RouteMeta.build(RouteType.PROVIDER, UnicomServiceStandIn.class, "/mod_unicom/service", "mod_unicom", null, -1, -2147483648));
    }
}
