/*
 * Route group mod_user: the account screens and the mine tab.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.user.ui.mine.MineFragment3;

import java.util.Map;

public class ARouter$$Group$$mod_user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/mod_user/fragment/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment3.class, "/mod_user/fragment/mine", "mod_user", null, -1, -2147483648));
    }
}
