/*
 * Route group mod_huawei_hd: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.HmsNewServiceStandIn;

import java.util.Map;

/**
 * Adds the provider at "/mod_huawei_hd/service" in group mod_huawei_hd. Group mod_huawei_tv maps
 * its own path to this same service class.
 */
public class ARouter$$Group$$mod_huawei_hd implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // This route has no typed parameters, and priority and extra keep the @Route defaults.
        atlas.put("/mod_huawei_hd/service", RouteMeta.build(RouteType.PROVIDER, HmsNewServiceStandIn.class, "/mod_huawei_hd/service", "mod_huawei_hd", null, -1, -2147483648));
    }
}
