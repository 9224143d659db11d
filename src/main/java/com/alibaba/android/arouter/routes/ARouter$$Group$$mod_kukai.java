/*
 * Route group mod_kukai: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.KukaiPayServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_kukai, a pay service at "/mod_kukai/service/pay".
 */
public class ARouter$$Group$$mod_kukai implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path has three segments, but the group argument names only the first. No parameters
        // are typed.
        atlas.put("/mod_kukai/service/pay", RouteMeta.build(RouteType.PROVIDER, KukaiPayServiceStandIn.class, "/mod_kukai/service/pay", "mod_kukai", null, -1, -2147483648));
    }
}
