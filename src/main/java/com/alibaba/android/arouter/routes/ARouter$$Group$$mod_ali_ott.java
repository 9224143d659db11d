/*
 * Route group mod_ali_ott: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.AliOttServiceStandIn;

import java.util.Map;

/**
 * Adds one provider route to ARouter's atlas for group mod_ali_ott. A lookup of
 * "/mod_ali_ott/service" resolves to the service class rather than to a screen.
 */
public class ARouter$$Group$$mod_ali_ott implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // A null parameter map, priority -1 and extra Integer.MIN_VALUE are the @Route defaults,
        // so this route sets no typed parameters, priority or flags.
        atlas.put("/mod_ali_ott/service", RouteMeta.build(RouteType.PROVIDER, AliOttServiceStandIn.class, "/mod_ali_ott/service", "mod_ali_ott", null, -1, -2147483648));
    }
}
