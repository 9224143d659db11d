/*
 * Route group mod_huan: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.HuanServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_huan, so "/mod_huan/service" resolves to its service
 * class.
 */
public class ARouter$$Group$$mod_huan implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // No typed parameters are set; priority and extra keep the @Route defaults.
        atlas.put("/mod_huan/service", RouteMeta.build(RouteType.PROVIDER, HuanServiceStandIn.class, "/mod_huan/service", "mod_huan", null, -1, -2147483648));
    }
}
