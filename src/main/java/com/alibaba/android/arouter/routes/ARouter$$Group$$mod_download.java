/*
 * Route group mod_download: app upgrade and downloads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.velrevex.mod.download.AppUpdateActivity;
import com.velrevex.mod.download.DownloadDetailActivity;

import java.util.Map;

/**
 * Registers three download screens in group mod_download, none with typed parameters.
 */
public class ARouter$$Group$$mod_download implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The two app_update paths both open AppUpdateActivity. They are distinct keys, so neither
        // entry replaces the other, and either path reaches the same screen.
        atlas.put("/mod_download/app_update", RouteMeta.build(RouteType.ACTIVITY, AppUpdateActivity.class, "/mod_download/app_update", "mod_download", null, -1, -2147483648));
        atlas.put("/mod_download/app_update2", RouteMeta.build(RouteType.ACTIVITY, AppUpdateActivity.class, "/mod_download/app_update2", "mod_download", null, -1, -2147483648));
        // The detail screen's null map leaves any query values on its path untyped.
        atlas.put("/mod_download/detail", RouteMeta.build(RouteType.ACTIVITY, DownloadDetailActivity.class, "/mod_download/detail", "mod_download", null, -1, -2147483648));
    }
}
