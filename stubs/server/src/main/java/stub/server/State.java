// Stand-in for the app's HTTP API (content host and operate host), not the real backend.
package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's in-memory state. Fields are public so that test code can inspect and change it
 * (flip an order to paid, confirm a QR login, revoke a token). The server itself never marks an
 * order paid. Lock on this object (synchronized (state)) when changing it from another thread;
 * every request is handled while holding that lock.
 */
public final class State {
    /** Users by uid. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Valid tokens: token -> uid. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Tokens that no longer work: token -> the code to answer with (100 = expired, 401 = logged in elsewhere). */
    public final Map<String, Integer> revokedTokens = new HashMap<>();
    /** SMS codes by verifycode_id. */
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** QR login keys. */
    public final Map<String, QrLogin> qrLogins = new LinkedHashMap<>();
    /** Orders by out_trade_no. Created unpaid; only test code sets paid. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    /** Third-party logins waiting for a phone bind: redis_key -> third-party id (wx_... / hw_...). */
    public final Map<String, String> pendingBinds = new HashMap<>();
    /** Exchange / activation codes already used: code -> uid. */
    public final Map<String, String> usedCards = new LinkedHashMap<>();
    /** Feedback, question corrections and parent reports as received. */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** Telemetry, ad reports, crash logs as received (path + fields). */
    public final List<Map<String, String>> events = new ArrayList<>();
    /** Uploaded files by saved name (served at /static/uploads/NAME). */
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** Course play counts added at run time (course id -> count). */
    public final Map<String, Integer> courseHits = new HashMap<>();
    /** A newer app release that test code publishes (version name, code, notes); null: the data set's. */
    public volatile String[] appRelease;

    private long seq = 1000;

    public synchronized long nextId() {
        return ++seq;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- test hooks ------------------------------------------------------------------------

    /** The newest SMS code sent to a phone, or null. */
    public synchronized String latestSmsCode(String phone) {
        String code = null;
        for (SmsCode c : smsCodes.values()) if (c.phone.equals(phone)) code = c.code;
        return code;
    }

    /** Makes a token answer with code 100 (expired) or 401 (logged in elsewhere) from now on. */
    public synchronized void revokeToken(String token, int code) {
        tokens.remove(token);
        revokedTokens.put(token, code);
    }

    /** Finds a user by phone, or null. */
    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    // ---- records -----------------------------------------------------------------------------

    public static final class User {
        public long id;
        public String uid;
        public String mac;
        public String phone;
        public String password;
        public String nickname;
        public String unionid;
        public String huaweiId;
        public String deviceModel;
        public long createdAt;
        /** Recommendation switch: 1 = hidden, 2 = shown. */
        public int isHide = 2;
        public boolean shareRewarded;
        public boolean migrated;
        /** An account due to move to the new app: getUserInfo carries upgrade_notice 1 until it has moved. */
        public boolean upgradeNotice;
        public String cardName = "";
        /** VIP days granted by cards, share rewards or gifts (paid VIP orders count on top). */
        public final List<Grant> grants = new ArrayList<>();
        /** Watch history, newest first. */
        public final List<PlayRecord> records = new ArrayList<>();
        /** Collected course ids, newest first. */
        public final List<String> collections = new ArrayList<>();
        public final Map<String, Long> collectedAt = new HashMap<>();
        /** Followed teacher ids, newest first. */
        public final List<String> follows = new ArrayList<>();
        /** Practice textbook shelf, newest first. */
        public final List<ShelfItem> shelf = new ArrayList<>();
        /** Practice sessions, newest first. */
        public final List<PracticeRecord> practice = new ArrayList<>();
        /** Wrong book by question id, in insertion order. */
        public final Map<Integer, WrongItem> wrong = new LinkedHashMap<>();
        /** Courses the search screen "joined". */
        public final List<String> searchJoined = new ArrayList<>();
        /** Promotion ids this user closed. */
        public final Set<Integer> closedPromotions = new LinkedHashSet<>();
    }

    public static final class Grant {
        public long time;
        public int days;
        public String source;

        public Grant(long time, int days, String source) {
            this.time = time;
            this.days = days;
            this.source = source;
        }
    }

    public static final class SmsCode {
        public String id, phone, code, type;
        public long createdAt;
        public boolean used;
    }

    public static final class QrLogin {
        public String key;
        public long createdAt;
        public boolean confirmed;
        public boolean disabled;
        public String uid;
    }

    public static final class Order {
        public String outTradeNo, outPayNo, uid;
        /** The create path: pay/api/wxQrcodePay, pay/api/zfb_qrcode, pay/api/shijiuPay, pay/api/wxAppPay, pay/api/zfbAppPay. */
        public String path;
        /** 1 VIP, 2 course, 3 course package, 4 VIP course, 5 VIP course package. */
        public int type;
        /** 1 WeChat, 2 Alipay. */
        public int typeId;
        public String planId, courseId, packageId, title;
        public double price;
        /** VIP days bought (type 1). */
        public int days;
        public List<String> courseIds = new ArrayList<>();
        public String payUrl;
        public long createdAt;
        public volatile boolean paid;
        public long paidAt;
    }

    public static final class PlayRecord {
        public String courseId, resourceId;
        public long time;
        /** Seconds watched (add_playback_length). */
        public float length;
        /** Resume position in seconds. */
        public int offset;
    }

    public static final class ShelfItem {
        public String id, courseId;
        public long time;
    }

    public static final class PracticeRecord {
        public int id;
        public String courseId, courseName, nianjiId, xuekeId;
        public int catalogId;
        public String catalogName;
        public long time;
        public int useTime, num, right;
        /** Question beans with the user's answers and is_yes, as shown by the detail screen. */
        public List<Object> questions = new ArrayList<>();
    }

    public static final class WrongItem {
        public String id;
        public int questionId, catalogId;
        public String nianjiId, xuekeId;
        public long time;
        /** The question content with the user's last wrong answer. */
        public Object content;
    }

    public static final class Upload {
        public String name, contentType;
        public byte[] bytes;
    }
}
