/*
 * Runs QR-code OAuth login through the SDK's DiffDevOAuth. requestAuth builds and signs a request,
 * and the SDK then calls onAuthGotQrcode, onQrcodeScanned and onAuthFinish, each of which forwards
 * to the one registered LoginCallback. The last QR code and ticket are cached, so a repeated
 * request with the same ticket replays that QR code instead of starting a new auth. Set the
 * callback before requesting, because events that arrive with no listener are not delivered later.
 */
package wechat.login.support;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import wechat.login.AuthResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class WxLoginManager implements OAuthListener {

    public static WxLoginManager instance;
    public String ticket;
    public QrcodeData qrcode;
    public LoginCallback listener;

    public static WxLoginManager getInstance() {
        if (instance == null) {
            synchronized (WxLoginManager.class) {
                if (instance == null)
                    instance = new WxLoginManager();
            }
        }
        return instance;
    }

    public void requestAuth(@NonNull String appId, @NonNull String ticket) {
        // A replay needs a listener, the same ticket and a cached QR code; otherwise the new
        // ticket is stored and a fresh request is sent.
        if (listener != null && ticket.equals(this.ticket) && this.qrcode != null) {
            listener.onAuthGotQrcode(qrcode.url,qrcode.image);
            return;
        }else{
            this.ticket = ticket;
        }
        Map<String, String> map = new HashMap<>();
        map.put("appid", appId);
        map.put("noncestr", createNonce(appId));
        map.put("sdk_ticket", ticket);
        // The timestamp is seconds since the epoch, cast to int.
        map.put("timestamp", String.valueOf((int) (System.currentTimeMillis() / 1000)));

        // A TreeMap sorts by key, so the string to sign is always
        // "appid=a&noncestr=n&sdk_ticket=t&timestamp=s" in that order.
        map = new TreeMap<>(map);

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> p : map.entrySet()) {
            builder.append(builder.length() == 0 ? "" : "&").append(p.getKey()).append("=").
                    append(p.getValue());
        }
        // The signature is the SHA-1 of that joined string, and auth receives the same map values
        // so they match what was signed.
        String signature = Sha1Util.sha1(builder.toString());
        DiffDevOAuthFactory.getDiffDevOAuth().auth(map.get("appid"), "snsapi_userinfo", map.get("noncestr"), map.get("timestamp"), signature, this);
    }

    public final String createNonce(String appId) {
        // The nonce mixes the appId, a random number below 10000 and the current millis, then
        // hashes them with MD5 into 32 hex characters.
        Random random = new Random(System.currentTimeMillis());
        int r = random.nextInt(10000);
        String nonce = appId + r + System.currentTimeMillis();
        return Md5Util.md5(nonce);
    }

    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthFinish(OAuthErrCode errCode, String token) {
        // The cache is cleared on every finish, success or failure, so the next requestAuth always
        // starts a new auth.
        this.qrcode=null;
        if (listener != null) {
            listener.onLoginResult(new AuthResult(errCode, token));
        }
    }

    @Override
    public void onAuthGotQrcode(String url, byte[] image) {
        // The holder is reused, and a refreshed QR code replaces both the URL and the image.
        if (this.qrcode==null){
            this.qrcode=new QrcodeData();
        }
        this.qrcode.url=url;
        this.qrcode.image=image;
        if (listener != null) {
            listener.onAuthGotQrcode(url, image);
        }
    }

    @Override
    public void onQrcodeScanned() {
        if (listener != null) {
            listener.onQrcodeScanned();
        }
    }

    public class QrcodeData{
        public String url;
        public byte[] image;
    }

    public interface LoginCallback {

        void onLoginResult(AuthResult entity);

        void onAuthGotQrcode(String url, byte[] image);

        void onQrcodeScanned();
    }
}
