/*
 * Route group mod_user: the account screens and the mine tab.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.mod.user.ui.ServiceActivity;
import com.velrevex.mod.user.ui.activation.ActivationActivity;
import com.velrevex.mod.user.ui.bindphone.UserPhoneActivity;
import com.velrevex.mod.user.ui.bindwechat.BindWechatActivity;
import com.velrevex.mod.user.ui.exchange.ExchangeActivity;
import com.velrevex.mod.user.ui.feedback.FeedBackActivity;
import com.velrevex.mod.user.ui.eyeprotect.EyeProtectActivity;
import com.velrevex.mod.user.ui.login.hd.HdLoginActivity;
import com.velrevex.mod.user.ui.login.huawei.HuaweiLoginActivity;
import com.velrevex.mod.user.ui.login.phone.PhoneLoginActivity;
import com.velrevex.mod.user.ui.login.tv.TvLoginActivity;
import com.velrevex.mod.user.ui.login.tv.multiple.TvMultiLoginActivity;
import com.velrevex.mod.user.ui.login.window.WindowLoginActivity;
import com.velrevex.mod.user.ui.merge.AccountMergeActivity;
import com.velrevex.mod.user.ui.migration.MigrationActivity;
import com.velrevex.mod.user.ui.migration.MigrationAppDownloadDescActivity;
import com.velrevex.mod.user.ui.mine.MineFragment3;
import com.velrevex.mod.user.ui.ordering.OrderingRecordsActivity;
import com.velrevex.mod.user.ui.protocol.ProtocolActivity;
import com.velrevex.mod.user.ui.protocol.ProtocolDescListActivity;
import com.velrevex.mod.user.ui.protocol.SingleProtocolActivity;
import com.velrevex.mod.user.ui.study.UserStudyActivity;
import com.velrevex.mod.user.ui.study.UserStudyUnifyManagerActivity;
import com.velrevex.mod.user.ui.setting.SettingsActivity;
import com.velrevex.mod.user.ui.setting.logout.LogoutActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers every mod_user route into the map ARouter passes in; the root class maps the key
 * "mod_user" to this class, and ARouter calls loadInto the first time a path of this group is
 * requested. Each entry's map key repeats the path given to RouteMeta.build, and each group
 * argument is "mod_user". Keep both equal to their counterparts when adding a route, so a lookup
 * by path finds the entry under the group the root points to.
 */
public class ARouter$$Group$$mod_user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The arguments are the route type, the destination class, the path, the group, a map from
        // extra names to type codes (null when the screen declares no extras), priority -1, and
        // the extra flag -2147483648, which is Integer.MIN_VALUE. Every route in this group passes
        // the same last two values.
        atlas.put("/mod_user/exchange", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/mod_user/exchange", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/ordering_records", RouteMeta.build(RouteType.ACTIVITY, OrderingRecordsActivity.class, "/mod_user/ordering_records", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/eye_protect", RouteMeta.build(RouteType.ACTIVITY, EyeProtectActivity.class, "/mod_user/eye_protect", "mod_user", null, -1, -2147483648));
        // The double-brace HashMap is an anonymous subclass built anew on each loadInto call. It
        // declares one extra, "redirect", with type code 8.
        atlas.put("/mod_user/setting", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/mod_user/setting", "mod_user", new HashMap<String, Integer>() {{ put("redirect", 8); }}, -1, -2147483648));
        // The login routes here, from hd to tv_multiple, declare no extras, so null is passed for
        // the map.
        atlas.put("/mod_user/login/hd", RouteMeta.build(RouteType.ACTIVITY, HdLoginActivity.class, "/mod_user/login/hd", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/login/phone", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/mod_user/login/phone", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/login/huawei", RouteMeta.build(RouteType.ACTIVITY, HuaweiLoginActivity.class, "/mod_user/login/huawei", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/login/tv", RouteMeta.build(RouteType.ACTIVITY, TvLoginActivity.class, "/mod_user/login/tv", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/login/tv_multiple", RouteMeta.build(RouteType.ACTIVITY, TvMultiLoginActivity.class, "/mod_user/login/tv_multiple", "mod_user", null, -1, -2147483648));
        // Here "redirect" has type code 0, not the 8 used on /mod_user/setting. The same extra
        // name is therefore declared with different codes on these two routes, and a caller must
        // match the route it opens.
        atlas.put("/mod_user/login/window", RouteMeta.build(RouteType.ACTIVITY, WindowLoginActivity.class, "/mod_user/login/window", "mod_user", new HashMap<String, Integer>() {{ put("redirect", 0); }}, -1, -2147483648));
        // The extra "phone" uses code 8, the same code it has on /mod_user/merge.
        atlas.put("/mod_user/phone", RouteMeta.build(RouteType.ACTIVITY, UserPhoneActivity.class, "/mod_user/phone", "mod_user", new HashMap<String, Integer>() {{ put("phone", 8); }}, -1, -2147483648));
        atlas.put("/mod_user/bind_wechat", RouteMeta.build(RouteType.ACTIVITY, BindWechatActivity.class, "/mod_user/bind_wechat", "mod_user", new HashMap<String, Integer>() {{ put("bind_wechat", 0); }}, -1, -2147483648));
        // This route declares two extras, "phone" and "key", and both use code 8.
        atlas.put("/mod_user/merge", RouteMeta.build(RouteType.ACTIVITY, AccountMergeActivity.class, "/mod_user/merge", "mod_user", new HashMap<String, Integer>() {{ put("phone", 8); put("key", 8); }}, -1, -2147483648));
        atlas.put("/mod_user/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/mod_user/feedback", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/activation", RouteMeta.build(RouteType.ACTIVITY, ActivationActivity.class, "/mod_user/activation", "mod_user", null, -1, -2147483648));
        // "position" uses code 3 here, and also on protocol_desc_list, study and study_manager.
        atlas.put("/mod_user/protocol", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/mod_user/protocol", "mod_user", new HashMap<String, Integer>() {{ put("position", 3); }}, -1, -2147483648));
        atlas.put("/mod_user/protocol_desc_list", RouteMeta.build(RouteType.ACTIVITY, ProtocolDescListActivity.class, "/mod_user/protocol_desc_list", "mod_user", new HashMap<String, Integer>() {{ put("position", 3); }}, -1, -2147483648));
        // This route declares one extra, "protocol_name", with code 8.
        atlas.put("/mod_user/protocol_single", RouteMeta.build(RouteType.ACTIVITY, SingleProtocolActivity.class, "/mod_user/protocol_single", "mod_user", new HashMap<String, Integer>() {{ put("protocol_name", 8); }}, -1, -2147483648));
        atlas.put("/mod_user/service", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/mod_user/service", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/study", RouteMeta.build(RouteType.ACTIVITY, UserStudyActivity.class, "/mod_user/study", "mod_user", new HashMap<String, Integer>() {{ put("position", 3); }}, -1, -2147483648));
        atlas.put("/mod_user/study_manager", RouteMeta.build(RouteType.ACTIVITY, UserStudyUnifyManagerActivity.class, "/mod_user/study_manager", "mod_user", new HashMap<String, Integer>() {{ put("position", 3); }}, -1, -2147483648));
        atlas.put("/mod_user/logout", RouteMeta.build(RouteType.ACTIVITY, LogoutActivity.class, "/mod_user/logout", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/app_migration", RouteMeta.build(RouteType.ACTIVITY, MigrationActivity.class, "/mod_user/app_migration", "mod_user", null, -1, -2147483648));
        atlas.put("/mod_user/app_migration_download_desc", RouteMeta.build(RouteType.ACTIVITY, MigrationAppDownloadDescActivity.class, "/mod_user/app_migration_download_desc", "mod_user", null, -1, -2147483648));
        // This is the only FRAGMENT route in the group. Navigating to it returns a MineFragment3
        // instance for the caller to host, instead of starting an activity.
        atlas.put("/mod_user/fragment/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment3.class, "/mod_user/fragment/mine", "mod_user", null, -1, -2147483648));
    }
}
