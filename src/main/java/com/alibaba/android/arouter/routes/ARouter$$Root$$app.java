/*
 * The app's route root: each route group and the table that holds it, in the form ARouter's
 * annotation processor writes it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("mod_home", ARouter$$Group$$mod_home.class);
        routes.put("mod_user", ARouter$$Group$$mod_user.class);
    }
}
