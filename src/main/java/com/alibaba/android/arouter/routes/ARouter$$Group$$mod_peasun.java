/*
 * Route group mod_peasun: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.PeasunServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_peasun, so "/mod_peasun/service" resolves to its
 * service class.
 */
public class ARouter$$Group$$mod_peasun implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The null map means no typed parameters; priority -1 and extra Integer.MIN_VALUE are the
        // defaults.
        atlas.put("/mod_peasun/service", RouteMeta.build(RouteType.PROVIDER, PeasunServiceStandIn.class, "/mod_peasun/service", "mod_peasun", null, -1, -2147483648));
    }
}
