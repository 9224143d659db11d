/*
 * Route group mod_turing: push-to-talk recognition (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.turing.AsrServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_turing, so "/mod_turing/service" resolves to its
 * recognition service class.
 */
public class ARouter$$Group$$mod_turing implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The null map means no typed parameters; priority -1 and extra Integer.MIN_VALUE are the
        // defaults.
        atlas.put("/mod_turing/service", RouteMeta.build(RouteType.PROVIDER, AsrServiceStandIn.class, "/mod_turing/service", "mod_turing", null, -1, -2147483648));
    }
}
