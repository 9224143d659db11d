/*
 * Route group mod_huawei_tv: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.HmsNewServiceStandIn;

import java.util.Map;

/**
 * Adds the provider at "/mod_huawei_tv/service" in group mod_huawei_tv. It shares its service
 * class with the mod_huawei_hd route.
 */
public class ARouter$$Group$$mod_huawei_tv implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The path and group differ from mod_huawei_hd, so the two routes never overwrite each
        // other in the atlas.
        atlas.put("/mod_huawei_tv/service", RouteMeta.build(RouteType.PROVIDER, HmsNewServiceStandIn.class, "/mod_huawei_tv/service", "mod_huawei_tv", null, -1, -2147483648));
    }
}
