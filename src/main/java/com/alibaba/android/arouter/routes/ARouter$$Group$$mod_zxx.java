/*
 * Route group mod_zxx: search and course descriptions.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.velrevex.mod.zxx.ui.remark_detail.RemarkDetailActivity;
import com.velrevex.mod.zxx.ui.search.HdSearchActivity;
import com.velrevex.mod.zxx.ui.search.TvSearchActivity2;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers three routes under the group "mod_zxx", which is the key the root uses to point to
 * this class.
 */
public class ARouter$$Group$$mod_zxx implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // This is the only route here with extras: "remark", "teachers" and "allow_open_detail"
        // carry the type codes 8, 9 and 0. Each code fixes how the extra of that name is typed for
        // this route.
        atlas.put("/mod_zxx/remark_detail", RouteMeta.build(RouteType.ACTIVITY, RemarkDetailActivity.class, "/mod_zxx/remark_detail", "mod_zxx", new HashMap<String, Integer>() {{ put("remark", 8); put("teachers", 9); put("allow_open_detail", 0); }}, -1, -2147483648));
        // The two search screens declare no extras, so null is passed for the map; apart from the
        // class and path, both entries are identical.
        atlas.put("/mod_zxx/search_hd", RouteMeta.build(RouteType.ACTIVITY, HdSearchActivity.class, "/mod_zxx/search_hd", "mod_zxx", null, -1, -2147483648));
        atlas.put("/mod_zxx/search_tv", RouteMeta.build(RouteType.ACTIVITY, TvSearchActivity2.class, "/mod_zxx/search_tv", "mod_zxx", null, -1, -2147483648));
    }
}
