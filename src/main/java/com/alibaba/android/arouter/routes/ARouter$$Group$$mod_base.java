/*
 * Route group mod_base: the shared screens (web, poster, ad detail, help, share).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.common.ui.AdDetailActivity;
import com.velrevex.common.ui.HelpActivity;
import com.velrevex.common.ui.WebActivity;
import com.velrevex.common.ui.WebMultifunctionActivity;
import com.velrevex.common.ui.poster.PosterActivity;
import com.velrevex.common.ui.poster.ShareActivity;

import java.util.HashMap;

import java.util.Map;

/**
 * Fills ARouter's route atlas with the six shared screens of group mod_base, each keyed by its
 * path. Each entry also records which query parameters ARouter converts, and to which type, when
 * the screen is opened from a URI.
 */
public class ARouter$$Group$$mod_base implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Help takes no typed parameters, so its map is null.
        atlas.put("/mod_base/help", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/mod_base/help", "mod_base", null, -1, -2147483648));
        // In ARouter's TypeKind, code 8 is String, so "url" is passed on as a String extra.
        atlas.put("/mod_base/poster", RouteMeta.build(RouteType.ACTIVITY, PosterActivity.class, "/mod_base/poster", "mod_base", new HashMap<String, Integer>() {{ put("url", 8); }}, -1, -2147483648));
        // Two String parameters, "url" and "referer". The web_multifunction route below takes the
        // same two plus a String "title".
        atlas.put("/mod_base/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/mod_base/web", "mod_base", new HashMap<String, Integer>() {{ put("url", 8); put("referer", 8); }}, -1, -2147483648));
        atlas.put("/mod_base/ad_detail", RouteMeta.build(RouteType.ACTIVITY, AdDetailActivity.class, "/mod_base/ad_detail", "mod_base", new HashMap<String, Integer>() {{ put("url", 8); }}, -1, -2147483648));
        atlas.put("/mod_base/web_multifunction", RouteMeta.build(RouteType.ACTIVITY, WebMultifunctionActivity.class, "/mod_base/web_multifunction", "mod_base", new HashMap<String, Integer>() {{ put("url", 8); put("referer", 8); put("title", 8); }}, -1, -2147483648));
        // Each put is keyed by path, so a second put with the same path would replace the earlier
        // entry.
        atlas.put("/mod_base/share", RouteMeta.build(RouteType.ACTIVITY, ShareActivity.class, "/mod_base/share", "mod_base", new HashMap<String, Integer>() {{ put("img_url", 8); put("remark_url", 8); }}, -1, -2147483648));
    }
}
