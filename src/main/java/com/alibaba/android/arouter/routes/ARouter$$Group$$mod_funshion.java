/*
 * Route group mod_funshion: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.FunshionServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_funshion, so a lookup of "/mod_funshion/service"
 * resolves to its service class.
 */
public class ARouter$$Group$$mod_funshion implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The null map means no typed parameters; priority and extra keep the @Route defaults.
        atlas.put("/mod_funshion/service", RouteMeta.build(RouteType.PROVIDER, FunshionServiceStandIn.class, "/mod_funshion/service", "mod_funshion", null, -1, -2147483648));
    }
}
