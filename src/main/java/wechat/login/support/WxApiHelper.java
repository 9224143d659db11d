/*
 * Wraps the SDK's IWXAPI in one shared instance. It checks whether the app is installed, passes
 * callback intents on, opens customer-service chat, shares an image, and starts login or payment.
 * register must run first, because every request goes through api and toasts need its context.
 * Login and payment requests are posted to a Handler instead of being sent inline.
 */
package wechat.login.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WxApiHelper {

    public IWXAPI api;
    public Handler handler;
    public String appId;
    public boolean registered;
    public Context context;

    /**
     * The SuppressLint only silences the lint warning about a Context being reachable from this
     * static instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static WxApiHelper instance;

    public static WxApiHelper getInstance() {
        if (instance == null)
            instance = new WxApiHelper();
        return instance;
    }

    public boolean checkWxAvailable(boolean shouldToast) {
        // Returns false both when register has not run and when the app is not installed; the
        // toast uses the context that register stored.
        boolean yes = api != null && api.isWXAppInstalled();
        if (!yes && shouldToast) Toast.makeText(context, "微信无法正常启动", Toast.LENGTH_SHORT).show();
        return yes;
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler listener) {
        if (api != null) api.handleIntent(intent, listener);
    }

    /**
     * 微信 SDK 初始化
     *
     * @param context context
     * @param appId   微信开放平台appId
     */
    public void register(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        // The API object is created and registered only once; later calls update context and
        // appId, which payment requests read, but keep the first api.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, appId);
            api.registerApp(appId);
            registered = true;
            String message = "WXAPIFactory.createWXAPI appId=" + appId;
        }
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * @param accessUrl 消息来源URL
     * @param corpId    客服CorpID
     */
    public void openCustomerService(String accessUrl, String corpId) {
        // The request is sent only when the app is installed and its supported API level reaches
        // this threshold; failing the level check shows no toast.
        if (checkWxAvailable(true) && api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            req.url = accessUrl;

            api.sendReq(req);
        }
    }

    public final void postToHandler(Runnable action) {
        // The Handler is created lazily with the no-argument constructor, so it binds to the
        // Looper of the thread that first posts; that thread must have a Looper, as the main
        // thread does.
        if (handler == null) handler = new Handler();
        handler.post(action);
    }

    public final String makeUniqueTag(String prefix) {
        // Appends the current millis to the prefix, e.g. "img" plus millis; two calls in the same
        // millisecond return the same tag.
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : (prefix + System.currentTimeMillis());
    }

    public void shareImage(byte[] data) {
        if (!checkWxAvailable(true)) return;
        WXImageObject obj = new WXImageObject();
        obj.imageData = data;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = obj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeUniqueTag("img");
        req.message = msg;
        // The image is sent to the timeline scene rather than to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    public boolean authorize() {
        // Returns false, with no toast, when the app is unavailable; true only means the request
        // was queued on the handler.
        if (!checkWxAvailable(false)) return false;
        postToHandler(this::sendAuthRequest);
        return true;
    }

    public void pay(String partnerId, String prepayId, String nonceStr, String timestamps, String sign) {
        // Unlike authorize, this does no availability check; the request is built and sent later
        // on the handler's thread.
        postToHandler(() -> sendPayRequest(partnerId, prepayId, nonceStr, timestamps, sign));
    }

    private void sendPayRequest(String partnerId, String prepayId, String noncestr, String timestamps, String sign) {
        PayReq request = new PayReq();
        //应用id
        request.appId = appId;
        //商户id
        request.partnerId = partnerId;
        //预支付订单
        request.prepayId = prepayId;
        //固定值Sign=WXPay
        request.packageValue = "Sign=WXPay";
        //随机字符串
        request.nonceStr = noncestr;
        //时间戳
        request.timeStamp = timestamps;
        //签名
        request.sign = sign;
        api.sendReq(request);
    }

    private void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The same fixed state and transaction values are sent with every login request.
        req.state = "wyt_wx_login";
        req.transaction = "微信登录";
        if (api != null) api.sendReq(req);
    }
}
