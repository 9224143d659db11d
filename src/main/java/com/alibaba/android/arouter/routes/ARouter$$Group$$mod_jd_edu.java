/*
 * Route group mod_jd_edu: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.JdEduServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_jd_edu, so "/mod_jd_edu/service" resolves to its
 * service class.
 */
public class ARouter$$Group$$mod_jd_edu implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The null map means no typed parameters; priority and extra keep the @Route defaults.
        atlas.put("/mod_jd_edu/service", RouteMeta.build(RouteType.PROVIDER, JdEduServiceStandIn.class, "/mod_jd_edu/service", "mod_jd_edu", null, -1, -2147483648));
    }
}
