/*
 * Route group mod_mi_sound: channel service (stand-in).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.channel.MiSoundServiceStandIn;

import java.util.Map;

/**
 * Adds the single provider route of group mod_mi_sound. It is separate from group mod_mi, with its
 * own path and service class.
 */
public class ARouter$$Group$$mod_mi_sound implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The null map means no typed parameters; priority -1 and extra Integer.MIN_VALUE are the
        // defaults.
        atlas.put("/mod_mi_sound/service", RouteMeta.build(RouteType.PROVIDER, MiSoundServiceStandIn.class, "/mod_mi_sound/service", "mod_mi_sound", null, -1, -2147483648));
    }
}
