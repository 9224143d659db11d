/*
 * The app's route root: each route group and the table that holds it, in the form ARouter's
 * annotation processor writes it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps each route group name to the class that loads that group's routes. ARouter reads this map
 * at init and instantiates a group class only when a path in that group is first used, so the
 * group classes do no work until then.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // The entries are independent map keys, so their order has no effect on lookups.
        routes.put("mod_home", ARouter$$Group$$mod_home.class);
        routes.put("mod_user", ARouter$$Group$$mod_user.class);
        routes.put("mod_base", ARouter$$Group$$mod_base.class);
        routes.put("mod_download", ARouter$$Group$$mod_download.class);
        routes.put("mod_pay", ARouter$$Group$$mod_pay.class);
        routes.put("mod_alipay", ARouter$$Group$$mod_alipay.class);
        routes.put("mod_course", ARouter$$Group$$mod_course.class);
        routes.put("mod_player", ARouter$$Group$$mod_player.class);
        routes.put("mod_radio", ARouter$$Group$$mod_radio.class);
        routes.put("mod_teacher", ARouter$$Group$$mod_teacher.class);
        // ARouter$$Group$$mod_zxx registers the remark detail route and the two search routes
        // under this key.
        routes.put("mod_zxx", ARouter$$Group$$mod_zxx.class);
        routes.put("mod_practice", ARouter$$Group$$mod_practice.class);
        routes.put("mod_clickread", ARouter$$Group$$mod_clickread.class);
        routes.put("mod_cast_screen", ARouter$$Group$$mod_cast_screen.class);
        // The mod_xfasr group holds only a PROVIDER route, not a screen.
        routes.put("mod_xfasr", ARouter$$Group$$mod_xfasr.class);
        routes.put("mod_turing", ARouter$$Group$$mod_turing.class);
        routes.put("mod_funshion", ARouter$$Group$$mod_funshion.class);
        routes.put("mod_honor", ARouter$$Group$$mod_honor.class);
        routes.put("mod_lenovo", ARouter$$Group$$mod_lenovo.class);
        routes.put("mod_oppo", ARouter$$Group$$mod_oppo.class);
        routes.put("mod_huan", ARouter$$Group$$mod_huan.class);
        routes.put("mod_mi", ARouter$$Group$$mod_mi.class);
        routes.put("mod_mi_sound", ARouter$$Group$$mod_mi_sound.class);
        routes.put("mod_duer", ARouter$$Group$$mod_duer.class);
        routes.put("mod_unicom", ARouter$$Group$$mod_unicom.class);
        routes.put("mod_ali_ott", ARouter$$Group$$mod_ali_ott.class);
        routes.put("mod_jd_edu", ARouter$$Group$$mod_jd_edu.class);
        routes.put("mod_huawei_tv", ARouter$$Group$$mod_huawei_tv.class);
        routes.put("mod_huawei_hd", ARouter$$Group$$mod_huawei_hd.class);
        routes.put("mod_dangbei", ARouter$$Group$$mod_dangbei.class);
        routes.put("mod_kukai", ARouter$$Group$$mod_kukai.class);
        routes.put("mod_peasun", ARouter$$Group$$mod_peasun.class);
    }
}
