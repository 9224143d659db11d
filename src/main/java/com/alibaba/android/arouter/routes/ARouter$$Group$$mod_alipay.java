/*
 * Route group mod_alipay: Alipay.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.pay.alipay.AliPayServiceImpl;

/**
 * Adds the single route of group mod_alipay, a provider at "/mod_alipay/service" backed by
 * AliPayServiceImpl.
 */
public class ARouter$$Group$$mod_alipay implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Type PROVIDER makes the path resolve to a service object, not a launched screen. The
        // null map means no query parameters are typed.
        atlas.put("/mod_alipay/service", RouteMeta.build(RouteType.PROVIDER, AliPayServiceImpl.class, "/mod_alipay/service", "mod_alipay", null, -1, -2147483648));
    }
}
