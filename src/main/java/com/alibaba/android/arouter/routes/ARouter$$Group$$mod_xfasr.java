/*
 * Route group mod_xfasr: speech input (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.xfasr.XfAsrServiceStandIn;

import java.util.Map;

/**
 * Holds the single route of the mod_xfasr group; the root maps the key "mod_xfasr" to this class.
 */
public class ARouter$$Group$$mod_xfasr implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // PROVIDER makes ARouter return an instance of XfAsrServiceStandIn for this path rather
        // than opening a screen. No extras are declared.
        atlas.put("/mod_xfasr/service", RouteMeta.build(RouteType.PROVIDER, XfAsrServiceStandIn.class, "/mod_xfasr/service", "mod_xfasr", null, -1, -2147483648));
    }
}
