/*
 * Hands out implementations of the shared service interfaces by asking a newly created Router to
 * open a fixed route path and casting the result to the requested interface. Every getter is
 * static and holds no state. Nothing is cached, so each call repeats the lookup. Only the
 * HmsNewService getter depends on outside state, choosing its path from ChannelConfig.
 */
package app.service;

import com.velrevex.common.arouter.service.AliOttService;
import com.velrevex.common.arouter.service.AliPayService;
import com.velrevex.common.arouter.service.AsrService;
import com.velrevex.common.arouter.service.CastScreenService;
import com.velrevex.common.arouter.service.DangbeiAdService;
import com.velrevex.common.arouter.service.DangbeiPayService;
import com.velrevex.common.arouter.service.DuerService;
import com.velrevex.common.arouter.service.FunshionService;
import com.velrevex.common.arouter.service.HmsNewService;
import com.velrevex.common.arouter.service.HonorService;
import com.velrevex.common.arouter.service.HuanService;
import com.velrevex.common.arouter.service.JdEduService;
import com.velrevex.common.arouter.service.KukaiPayService;
import com.velrevex.common.arouter.service.LenovoService;
import com.velrevex.common.arouter.service.MiService;
import com.velrevex.common.arouter.service.MiSoundService;
import com.velrevex.common.arouter.service.OppoService;
import com.velrevex.common.arouter.service.PeasunService;
import com.velrevex.common.arouter.service.UnicomService;
import com.velrevex.common.arouter.service.XfAsrService;

import app.channel.ChannelConfig;
import app.route.Router;

public class ServiceLocator {
    public static FunshionService getFunshionService() {
        // The cast succeeds only if the object opened at this path implements FunshionService, and
        // anything else throws ClassCastException here. A null result passes through the cast and
        // reaches the caller unchanged. The same holds for every getter below.
        return (FunshionService) Router.create().openPage("/mod_funshion/service");
    }

    public static HonorService getHonorService() {
        return (HonorService) Router.create().openPage("/mod_honor/service");
    }

    public static LenovoService getLenovoService() {
        return (LenovoService) Router.create().openPage("/mod_lenovo/service");
    }

    public static OppoService getOppoService() {
        return (OppoService) Router.create().openPage("/mod_oppo/service");
    }

    public static HuanService getHuanService() {
        return (HuanService) Router.create().openPage("/mod_huan/service");
    }

    public static MiService getMiService() {
        return (MiService) Router.create().openPage("/mod_mi/service");
    }

    public static MiSoundService getMiSoundService() {
        return (MiSoundService) Router.create().openPage("/mod_mi_sound/service");
    }

    public static DuerService getDuerService() {
        return (DuerService) Router.create().openPage("/mod_duer/service");
    }

    public static UnicomService getUnicomService() {
        return (UnicomService) Router.create().openPage("/mod_unicom/service");
    }

    public static XfAsrService getXfAsrService() {
        return (XfAsrService) Router.create().openPage("/mod_xfasr/service");
    }

    public static AliOttService getAliOttService() {
        return (AliOttService) Router.create().openPage("/mod_ali_ott/service");
    }

    public static JdEduService getJdEduService() {
        return (JdEduService) Router.create().openPage("/mod_jd_edu/service");
    }

    public static HmsNewService getHmsNewService() {
        // The route depends on ChannelConfig.isDebug(). True opens "/mod_huawei_tv/service" and
        // false opens "/mod_huawei_hd/service", so each path must lead to an HmsNewService for
        // whichever setting is in use.
        return (HmsNewService) Router.create().openPage(ChannelConfig.isDebug()
                ? "/mod_huawei_tv/service" : "/mod_huawei_hd/service");
    }

    public static DangbeiAdService getDangbeiAdService() {
        // Ad and pay share the "/mod_dangbei/service" prefix and differ only in the last path
        // segment, so each getter reaches a separate object.
        return (DangbeiAdService) Router.create().openPage("/mod_dangbei/service/ad");
    }

    public static DangbeiPayService getDangbeiPayService() {
        return (DangbeiPayService) Router.create().openPage("/mod_dangbei/service/pay");
    }

    public static KukaiPayService getKukaiPayService() {
        return (KukaiPayService) Router.create().openPage("/mod_kukai/service/pay");
    }

    public static PeasunService getPeasunService() {
        return (PeasunService) Router.create().openPage("/mod_peasun/service");
    }

    public static CastScreenService getCastScreenService() {
        return (CastScreenService) Router.create().openPage("/mod_cast_screen/service");
    }

    public static CastScreenService getCastScreenService2() {
        // Returns the same interface as getCastScreenService but from the "service2" path, so
        // callers choose between two registered implementations by which getter they call.
        return (CastScreenService) Router.create().openPage("/mod_cast_screen/service2");
    }

    public static AsrService getAsrService() {
        // AsrService is opened from the turing module path, which is separate from the path
        // getXfAsrService uses.
        return (AsrService) Router.create().openPage("/mod_turing/service");
    }

    public static AliPayService getAliPayService() {
        return (AliPayService) Router.create().openPage("/mod_alipay/service");
    }

}
