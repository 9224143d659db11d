/*
 * Route group mod_dangbei: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.DangbeiAdServiceStandIn;
import com.velrevex.mod.channel.DangbeiPayServiceStandIn;

import java.util.Map;

/**
 * Registers two provider services in group mod_dangbei, one for ads and one for pay. Each sits on
 * its own path under "/mod_dangbei/service/".
 */
public class ARouter$$Group$$mod_dangbei implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // A path may have more than two segments; the group argument still names only the first
        // one.
        atlas.put("/mod_dangbei/service/ad", RouteMeta.build(RouteType.PROVIDER, DangbeiAdServiceStandIn.class, "/mod_dangbei/service/ad", "mod_dangbei", null, -1, -2147483648));
        atlas.put("/mod_dangbei/service/pay", RouteMeta.build(RouteType.PROVIDER, DangbeiPayServiceStandIn.class, "/mod_dangbei/service/pay", "mod_dangbei", null, -1, -2147483648));
    }
}
