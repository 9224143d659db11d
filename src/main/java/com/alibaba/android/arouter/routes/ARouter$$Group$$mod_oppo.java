/*
 * Route group mod_oppo: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.OppoServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_oppo, so "/mod_oppo/service" resolves to its service
 * class.
 */
public class ARouter$$Group$$mod_oppo implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // No typed parameters are set; priority and extra keep the @Route defaults.
        atlas.put("/mod_oppo/service", RouteMeta.build(RouteType.PROVIDER, OppoServiceStandIn.class, "/mod_oppo/service", "mod_oppo", null, -1, -2147483648));
    }
}
