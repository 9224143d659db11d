/*
 * Route group mod_duer: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.DuerServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_duer at "/mod_duer/service".
 */
public class ARouter$$Group$$mod_duer implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // This route has no typed parameters and keeps the default priority -1 and extra
        // Integer.MIN_VALUE.
        atlas.put("/mod_duer/service", RouteMeta.build(RouteType.PROVIDER, DuerServiceStandIn.class, "/mod_duer/service", "mod_duer", null, -1, -2147483648));
    }
}
