/*
 * Route group mod_pay: VIP, course and package purchase.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

import com.velrevex.mod.pay.ui.course.CoursePayActivity;
import com.velrevex.mod.pay.ui.course.CourseQrCodePayActivity;
import com.velrevex.mod.pay.ui.vip.VipPayActivity;
import com.velrevex.mod.pay.ui.vip.VipQrCodePayActivity;

/**
 * Registers four purchase screens in group mod_pay. Course pay and course QR-code pay each take a
 * "coursePay" object, while VIP pay and VIP QR-code pay take String values. Each entry records how
 * ARouter types its query parameters on a URI launch.
 */
public class ARouter$$Group$$mod_pay implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Type code 10 is Parcelable, and both course routes expect the same "coursePay" parcel.
        atlas.put("/mod_pay/course_pay", RouteMeta.build(RouteType.ACTIVITY, CoursePayActivity.class, "/mod_pay/course_pay", "mod_pay", new HashMap<String, Integer>() {{ put("coursePay", 10); }}, -1, -2147483648));
        atlas.put("/mod_pay/course_qrcode_pay", RouteMeta.build(RouteType.ACTIVITY, CourseQrCodePayActivity.class, "/mod_pay/course_qrcode_pay", "mod_pay", new HashMap<String, Integer>() {{ put("coursePay", 10); }}, -1, -2147483648));
        // "redirect" is a String (code 8) on both VIP routes.
        atlas.put("/mod_pay/vip_qrcode", RouteMeta.build(RouteType.ACTIVITY, VipQrCodePayActivity.class, "/mod_pay/vip_qrcode", "mod_pay", new HashMap<String, Integer>() {{ put("redirect", 8); }}, -1, -2147483648));
        // Only the VIP pay route also lists "scheme_tag"; vip_qrcode takes just "redirect".
        atlas.put("/mod_pay/vip", RouteMeta.build(RouteType.ACTIVITY, VipPayActivity.class, "/mod_pay/vip", "mod_pay", new HashMap<String, Integer>() {{ put("redirect", 8); put("scheme_tag", 8); }}, -1, -2147483648));
    }
}
