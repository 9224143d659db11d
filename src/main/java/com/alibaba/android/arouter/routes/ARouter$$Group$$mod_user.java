/*
 * Route group mod_user: the account screens and the mine tab.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.user.ui.exchange.ExchangeActivity;
import com.velrevex.mod.user.ui.eyeprotect.EyeProtectActivity;
import com.velrevex.mod.user.ui.mine.MineFragment3;
import com.velrevex.mod.user.ui.ordering.OrderingRecordsActivity;

import java.util.Map;

public class ARouter$$Group$$mod_user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/mod_user/exchange", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/mod_user/exchange", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/ordering_records", RouteMeta.build(RouteType.ACTIVITY, OrderingRecordsActivity.class, "/mod_user/ordering_records", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/eye_protect", RouteMeta.build(RouteType.ACTIVITY, EyeProtectActivity.class, "/mod_user/eye_protect", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/fragment/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment3.class, "/mod_user/fragment/mine", "mod_user", null, -1, -2147483648));
    }
}
