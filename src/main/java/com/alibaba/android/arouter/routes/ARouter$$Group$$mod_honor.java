/*
 * Route group mod_honor: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.HonorServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_honor, so "/mod_honor/service" resolves to its
 * service class.
 */
public class ARouter$$Group$$mod_honor implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The null map means no typed parameters; priority -1 and extra Integer.MIN_VALUE are the
        // defaults.
        atlas.put("/mod_honor/service", RouteMeta.build(RouteType.PROVIDER, HonorServiceStandIn.class, "/mod_honor/service", "mod_honor", null, -1, -2147483648));
    }
}
