/*
 * Route group mod_lenovo: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.LenovoServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_lenovo, so "/mod_lenovo/service" resolves to its
 * service class.
 */
public class ARouter$$Group$$mod_lenovo implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The null map means no typed parameters; priority -1 and extra Integer.MIN_VALUE are the
        // defaults.
        atlas.put("/mod_lenovo/service", RouteMeta.build(RouteType.PROVIDER, LenovoServiceStandIn.class, "/mod_lenovo/service", "mod_lenovo", null, -1, -2147483648));
    }
}
