// Stand-in for the app's HTTP API (content host and operate host), not the real backend.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

import static stub.server.Beans.img;
import static stub.server.Beans.m;
import static stub.server.Data.d;
import static stub.server.Data.n;
import static stub.server.Data.objs;
import static stub.server.Data.s;
import static stub.server.Data.strs;

/**
 * All API paths of both hosts, one handler per path. A handler returns the envelope's data, or
 * throws ApiError for a business error (HTTP stays 200; code/msg carry the error).
 */
final class Router {
    interface H {
        Object handle(Req r) throws Exception;
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply written as is, without the {code,msg,data} envelope. */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    /** A reply whose envelope also carries the server time (TimeEntity). */
    static final class Timed {
        final Object data;

        Timed(Object data) {
            this.data = data;
        }
    }

    static final int NOT_LOGGED_IN = 1001;
    static final int BAD_PARAM = 10001;

    private final Map<String, H> routes = new LinkedHashMap<>();
    private final Map<String, String> lowerCase = new LinkedHashMap<>();
    private final Data data;
    private final State state;
    private final Beans beans;
    private final SecureRandom rnd = new SecureRandom();

    Router(Data data, State state) {
        this.data = data;
        this.state = state;
        this.beans = new Beans(data, state);
        registerAccount();
        registerHome();
        registerCourses();
        registerSearch();
        registerTeachers();
        registerRecords();
        registerPay();
        registerPractice();
        registerClickRead();
        registerTelemetry();
        for (String k : routes.keySet()) lowerCase.put(k.toLowerCase(Locale.ROOT), k);
    }

    private void on(String path, H h) {
        routes.put(path, h);
    }

    /** The handler for a path; also accepts an operate path behind an extra api/ or op/api/ prefix. */
    H find(String path) {
        String p = path.replaceAll("^/+", "");
        for (String cand : new String[]{p, p.replaceFirst("^op/api/", ""), p.replaceFirst("^api/", "")}) {
            H h = routes.get(cand);
            if (h == null) {
                String k = lowerCase.get(cand.toLowerCase(Locale.ROOT));
                if (k != null) h = routes.get(k);
            }
            if (h != null) return h;
        }
        return null;
    }

    /** Handles one request and returns the reply object (envelope or raw). */
    Object handle(Req r) {
        H h = find(r.path);
        if (h == null) return envelope(404, "not found", null);
        synchronized (state) {
            try {
                Object out = h.handle(r);
                if (out instanceof Raw) return ((Raw) out).body;
                if (out instanceof Timed) {
                    Map<String, Object> env = envelope(200, "success", ((Timed) out).data);
                    env.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                    return env;
                }
                return envelope(200, "success", out);
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                return envelope(500, "服务器异常：" + e, null);
            }
        }
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    // ==== helpers ================================================================================

    private State.User userOrNull(Req r) {
        if (r.token != null) {
            String uid = state.tokens.get(r.token);
            if (uid != null && state.users.containsKey(uid)) return state.users.get(uid);
        }
        String uid = r.s("uid");
        return uid.isEmpty() ? null : state.users.get(uid);
    }

    /** The calling user: X-token first, then uid. Revoked or unknown tokens give 100/401. */
    private State.User user(Req r) {
        if (r.token != null) {
            Integer code = state.revokedTokens.get(r.token);
            if (code != null) throw new ApiError(code, code == 401 ? "您的账号已在其他设备登录" : "登录已过期，请重新登录");
        }
        State.User u = userOrNull(r);
        if (u != null) return u;
        if (r.token != null && !state.tokens.containsKey(r.token)) throw new ApiError(100, "登录已过期，请重新登录");
        if (r.has("uid")) throw new ApiError(100, "用户不存在，请重新登录");
        throw new ApiError(NOT_LOGGED_IN, "请先登录");
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private State.User newUser() {
        State.User u = new State.User();
        u.id = state.nextId();
        u.uid = String.valueOf(100000 + u.id);
        u.createdAt = State.now();
        u.nickname = "学员" + u.uid.substring(u.uid.length() - 4);
        state.users.put(u.uid, u);
        return u;
    }

    private String issueToken(State.User u) {
        String t = "tk" + hex(16);
        state.tokens.put(t, u.uid);
        return t;
    }

    private String anyToken(State.User u) {
        for (Map.Entry<String, String> e : state.tokens.entrySet()) if (e.getValue().equals(u.uid)) return e.getKey();
        return issueToken(u);
    }

    /** BaseList {total, curr, pages, list, use_time}; an empty later page is code 404. */
    private Map<String, Object> page(Req r, List<?> all, int defLimit) {
        int curr = Math.max(1, r.i("curr", r.i("page", 1)));
        int limits = r.i("limits", defLimit);
        if (limits <= 0) limits = defLimit;
        int total = all.size();
        int pages = (total + limits - 1) / limits;
        int from = (curr - 1) * limits;
        if (curr > 1 && from >= total) throw new ApiError(404, "没有更多数据了");
        List<Object> list = new ArrayList<>(all.subList(Math.min(from, total), Math.min(total, from + limits)));
        return m("total", total, "curr", curr, "pages", pages, "list", list, "use_time", 0);
    }

    private static Map<String, Object> whole(List<?> all) {
        return m("total", all.size(), "curr", 1, "pages", all.isEmpty() ? 0 : 1, "list", all, "use_time", 0);
    }

    private static boolean isPhone(String p) {
        return p.matches("^1[3-9]\\d{9}$");
    }

    private void checkSms(String phone, String id, String code) {
        checkSms(phone, id, code, true);
    }

    /** With consume false the code stays valid: a verify before the change that uses it. */
    private void checkSms(String phone, String id, String code, boolean consume) {
        if (phone.isEmpty()) throw new ApiError(BAD_PARAM, "请输入手机号");
        if (code.isEmpty()) throw new ApiError(10003, "请输入验证码");
        State.SmsCode c = id.isEmpty() ? null : state.smsCodes.get(id);
        if (c == null && id.isEmpty()) {
            for (State.SmsCode x : state.smsCodes.values()) if (x.phone.equals(phone) && !x.used) c = x;
        }
        if (c == null || c.used || State.now() - c.createdAt > 600) throw new ApiError(10002, "验证码已失效，请重新获取");
        if (!c.phone.equals(phone)) throw new ApiError(10003, "手机号与验证码不匹配");
        if (!c.code.equals(code)) throw new ApiError(10003, "验证码错误");
        if (consume) c.used = true;
    }

    private State.User phoneUser(String phone, Req r) {
        State.User u = state.userByPhone(phone);
        if (u == null) {
            u = newUser();
            u.phone = phone;
            u.nickname = "用户" + phone.substring(phone.length() - 4);
            u.mac = r.s("mac_address");
            u.deviceModel = r.s("device_model");
            int gift = n(data.vip().getAsJsonObject("register_gift"), "days");
            if (gift > 0) u.grants.add(new State.Grant(State.now(), gift, "register"));
        }
        return u;
    }

    private Map<String, Object> login(State.User u, boolean fresh) {
        int gift = 0;
        if (fresh) for (State.Grant g : u.grants) if ("register".equals(g.source)) gift = g.days;
        return beans.uid(u, issueToken(u), gift);
    }

    private JsonObject course(String id) {
        JsonObject c = data.courseById.get(id);
        if (c == null) throw new ApiError(20011, "课程不存在或已下架");
        return c;
    }

    private static boolean eq(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private static long parseTime(String v, long def) {
        if (v == null || v.isEmpty()) return def;
        try {
            long x = (long) Double.parseDouble(v);
            return x > 100000000000L ? x / 1000 : x;
        } catch (NumberFormatException ignored) {
        }
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd"}) {
            try {
                return new SimpleDateFormat(p).parse(v).getTime() / 1000;
            } catch (Exception ignored) {
            }
        }
        return def;
    }

    private void event(Req r) {
        Map<String, String> e = new LinkedHashMap<>(r.p);
        e.put("_path", r.path);
        e.put("_time", String.valueOf(State.now()));
        state.events.add(e);
    }

    // ==== account ================================================================================

    private void registerAccount() {
        H silent = r -> {
            String mac = r.any("mac", "mac_address");
            if (mac.isEmpty()) throw new ApiError(BAD_PARAM, "设备标识不能为空");
            State.User u = null;
            for (State.User x : state.users.values()) if (mac.equals(x.mac) && x.phone == null) u = x;
            if (u == null) {
                u = newUser();
                u.mac = mac;
                u.deviceModel = r.s("device_model");
            }
            return beans.userInfo(u, issueToken(u));
        };
        on("user/api/userRegister", silent);
        on("user/api/macRegister", silent);

        on("user/index/getUserInfo", r -> {
            State.User u = user(r);
            return beans.userInfo(u, r.token != null && state.tokens.containsKey(r.token) ? r.token : anyToken(u));
        });

        on("api/user/get_phone_code", r -> {
            String phone = r.s("phone");
            if (phone.isEmpty()) throw new ApiError(BAD_PARAM, "请输入手机号");
            if (!isPhone(phone)) throw new ApiError(BAD_PARAM, "手机号格式不正确");
            if ("check_phone".equals(r.s("type"))) {
                // A phone to bind to a sign-in: one of another account asks for an account merge first.
                State.User owner = state.userByPhone(phone);
                if (owner != null && owner != userOrNull(r)) throw new ApiError(10016, "该手机号已绑定其他账号");
            }
            State.SmsCode c = new State.SmsCode();
            c.id = "vc" + state.nextId();
            c.phone = phone;
            c.code = String.format("%06d", rnd.nextInt(1000000));
            c.type = r.s("type");
            c.createdAt = State.now();
            state.smsCodes.put(c.id, c);
            // The code only goes to standard output and no text message is sent, unlike a
            // phone-code service, which delivers the six digits to the phone.
            System.out.println("SMS code for " + phone + ": " + c.code);
            return m("phone", phone, "verifycode", "", "verifycode_id", c.id);
        });

        on("user/api/register", r -> {
            String phone = r.s("phone");
            if (phone.isEmpty()) throw new ApiError(BAD_PARAM, "请输入手机号");
            if (!isPhone(phone)) throw new ApiError(BAD_PARAM, "手机号格式不正确");
            if (!r.has("verifycode") && r.has("password")) {
                State.User u = state.userByPhone(phone);
                if (u == null || u.password == null || !u.password.equals(r.s("password")))
                    throw new ApiError(10005, "手机号或密码错误");
                return login(u, false);
            }
            checkSms(phone, r.s("verifycode_id"), r.s("verifycode"));
            boolean fresh = state.userByPhone(phone) == null;
            return login(phoneUser(phone, r), fresh);
        });

        // Orphan caller getUserService().login(Params): no declared path; this guess serves phone + password/SMS login.
        on("api/user/login", routes.get("user/api/register"));

        H thirdParty = r -> {
            boolean huawei = r.path.contains("Huawei");
            String code = r.s("code");
            String phone = r.s("phone");
            String thirdId = code.isEmpty() ? "" : (huawei ? "hw_" : "wx_") + code;
            if (!phone.isEmpty()) {
                if (!isPhone(phone)) throw new ApiError(BAD_PARAM, "手机号格式不正确");
                checkSms(phone, r.s("verifycode_id"), r.s("verifycode"));
                boolean fresh = state.userByPhone(phone) == null;
                State.User u = phoneUser(phone, r);
                if (!thirdId.isEmpty()) bindThird(u, thirdId);
                return login(u, fresh);
            }
            if (thirdId.isEmpty()) throw new ApiError(BAD_PARAM, "授权码不能为空");
            for (State.User u : state.users.values())
                if (thirdId.equals(u.unionid) || thirdId.equals(u.huaweiId)) return login(u, false);
            String key = "rk" + hex(8);
            state.pendingBinds.put(key, thirdId);
            throw new ApiError(10026, key); // the app takes msg as the redis_key for login/api/user_merge
        };
        on("user/api/appWxLogin", thirdParty);
        on("user/api/appHuaweiLogin", thirdParty);

        // Orphan caller getUserService().loginWechat(Params): no declared path; this guess logs in by openid/unionid,
        // or, for a signed-in user (uid or token; settings' bind), binds the WeChat account to that user.
        on("api/weixin_login/login", r -> {
            String id = r.any("unionid", "openid");
            if (id.isEmpty()) throw new ApiError(BAD_PARAM, "授权信息不能为空");
            State.User me = userOrNull(r);
            for (State.User u : state.users.values())
                if (u != me && id.equals(u.unionid)) {
                    if (me != null) throw new ApiError(10017, "该微信已绑定其他账号");
                    return login(u, false);
                }
            if (me != null) {
                me.unionid = id;
                return null;
            }
            String key = "rk" + hex(8);
            state.pendingBinds.put(key, id);
            throw new ApiError(10026, key);
        });

        on("login/api/user_merge", r -> {
            String third = state.pendingBinds.get(r.s("redis_key"));
            if (third == null) throw new ApiError(10027, "绑定信息已失效，请重新登录");
            String phone = r.s("phone");
            if (!isPhone(phone)) throw new ApiError(BAD_PARAM, "手机号格式不正确");
            checkSms(phone, r.s("verifycode_id"), r.s("verifycode"));
            boolean fresh = state.userByPhone(phone) == null;
            State.User u = phoneUser(phone, r);
            bindThird(u, third);
            state.pendingBinds.remove(r.s("redis_key"));
            return login(u, fresh);
        });

        on("user/api/getQrcodeLogin", r -> {
            State.QrLogin q = new State.QrLogin();
            q.key = hex(12);
            q.createdAt = State.now();
            state.qrLogins.put(q.key, q);
            return m("login_url", "/static/qrlogin/" + q.key + ".png", "key", q.key);
        });
        on("user/api/checkLogin", r -> {
            State.QrLogin q = state.qrLogins.get(r.s("key"));
            if (q == null || q.disabled || State.now() - q.createdAt > 600) throw new ApiError(10011, "二维码已失效，请刷新");
            if (!q.confirmed) throw new ApiError(10010, "等待手机扫码确认");
            State.User u = state.users.get(q.uid);
            if (u == null) throw new ApiError(10011, "二维码已失效，请刷新");
            return login(u, false);
        });
        on("user/api/setCodeStatus", r -> {
            State.QrLogin q = state.qrLogins.get(r.s("key"));
            if (q == null) throw new ApiError(10011, "二维码不存在");
            q.disabled = true;
            return null;
        });

        on("user/api/getOpenid", r -> {
            if (!r.has("code")) throw new ApiError(BAD_PARAM, "授权码不能为空");
            // The openid and unionid are the code with a wx_ prefix, and the access token is cut
            // from the code's MD5, so the same code always gives the same ids. WeChat's OAuth
            // token exchange issues its own ids and also returns refresh_token and scope, which
            // are absent here.
            return m("access_token", "at" + md5(r.s("code")).substring(0, 16), "openid", "wx_" + r.s("code"),
                    "unionid", "wx_" + r.s("code"), "expires_in", 7200);
        });
        on("user/api/getWxInfo", r -> {
            String openid = r.s("openid");
            if (openid.isEmpty() || !r.has("access_token")) throw new ApiError(BAD_PARAM, "授权信息不能为空");
            State.User owner = null;
            for (State.User u : state.users.values()) if (openid.equals(u.unionid)) owner = u;
            return beans.wechatInfo(openid, owner);
        });
        on("user/index/getWxInfoUid", r -> {
            State.User u = user(r);
            if (u.unionid == null) throw new ApiError(10018, "尚未绑定微信");
            return beans.wechatInfo(u.unionid, u);
        });
        on("user/api/getSdkTicket", r -> m("ticket", "tkt" + hex(12), "expires_in", 7200));

        on("api/weixin_login/bind_wx", r -> {
            State.User u = user(r);
            String id = r.s("unionid");
            if (id.isEmpty()) throw new ApiError(BAD_PARAM, "微信授权信息不能为空");
            for (State.User x : state.users.values())
                if (x != u && id.equals(x.unionid)) throw new ApiError(10017, "该微信已绑定其他账号");
            u.unionid = id;
            return null;
        });
        on("api/weixin_login/unbind_wx", r -> {
            State.User u = user(r);
            if (u.unionid == null) throw new ApiError(10018, "尚未绑定微信");
            u.unionid = null;
            return null;
        });

        on("api/user/verify_phone_code", r -> {
            State.User u = user(r);
            State.SmsCode c = state.smsCodes.get(r.s("verifycode_id"));
            String phone = u.phone != null ? u.phone : c == null ? "" : c.phone;
            if (phone.isEmpty()) throw new ApiError(10002, "验证码已失效，请重新获取");
            checkSms(phone, r.s("verifycode_id"), r.s("verifycode"), false); // change_bind_phone consumes it
            return null;
        });
        on("api/user/bind_phone", r -> {
            State.User u = user(r);
            String phone = r.s("phone");
            if (!isPhone(phone)) throw new ApiError(BAD_PARAM, phone.isEmpty() ? "请输入手机号" : "手机号格式不正确");
            State.User owner = state.userByPhone(phone);
            if (owner != null && owner != u) throw new ApiError(10016, "该手机号已绑定其他账号");
            checkSms(phone, r.s("verifycode_id"), r.s("verifycode"));
            u.phone = phone;
            return null;
        });
        on("api/user/change_bind_phone", r -> {
            State.User u = user(r);
            if (u.phone == null) throw new ApiError(10019, "当前账号未绑定手机号");
            String phone = r.s("new_phone");
            if (!isPhone(phone)) throw new ApiError(BAD_PARAM, phone.isEmpty() ? "请输入新手机号" : "手机号格式不正确");
            State.User owner = state.userByPhone(phone);
            if (owner != null && owner != u) throw new ApiError(10016, "该手机号已绑定其他账号");
            checkSms(u.phone, r.s("old_verifycode_id"), r.s("old_verifycode"));
            checkSms(phone, r.s("verifycode_id"), r.s("verifycode"));
            u.phone = phone;
            return null;
        });
        on("api/user/update_password", r -> {
            String pw = r.any("password", "new_password");
            if (pw.length() < 6) throw new ApiError(BAD_PARAM, "密码至少 6 位");
            if (userOrNull(r) == null && r.has("verifycode")) {
                // A password forgotten on the login screen: the phone's SMS code names the account.
                String phone = r.s("phone");
                checkSms(phone, r.s("verifycode_id"), r.s("verifycode"));
                State.User owner = state.userByPhone(phone);
                if (owner == null) throw new ApiError(10005, "该手机号尚未注册");
                owner.password = pw;
                return null;
            }
            State.User u = user(r);
            if (r.has("verifycode")) checkSms(u.phone == null ? r.s("phone") : u.phone, r.s("verifycode_id"), r.s("verifycode"));
            else if (u.password != null && !u.password.equals(r.s("old_password"))) throw new ApiError(10005, "原密码错误");
            u.password = pw;
            return null;
        });
        on("api/user/update_user_info", r -> {
            State.User u = user(r);
            String nick = r.s("nickname");
            if (nick.isEmpty()) throw new ApiError(BAD_PARAM, "昵称不能为空");
            if (nick.length() > 16) throw new ApiError(BAD_PARAM, "昵称不能超过 16 个字");
            u.nickname = nick;
            return null;
        });
        on("user/index/cancel_user", r -> {
            State.User u = user(r);
            String phone = r.s("phone");
            if (u.phone != null && !u.phone.equals(phone)) throw new ApiError(10003, "手机号与当前账号不一致");
            checkSms(phone, r.s("verifycode_id"), r.s("verifycode"));
            state.users.remove(u.uid);
            for (Iterator<Map.Entry<String, String>> it = state.tokens.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> e = it.next();
                if (e.getValue().equals(u.uid)) {
                    state.revokedTokens.put(e.getKey(), 100);
                    it.remove();
                }
            }
            return null;
        });
        on("user/index/recommend_course_is_hide", r -> m("is_hide", user(r).isHide));
        on("user/index/recommend_course_update_hide", r -> {
            State.User u = user(r);
            int v = r.i("is_hide", 0);
            if (v != 1 && v != 2) throw new ApiError(BAD_PARAM, "参数错误");
            u.isHide = v;
            return null;
        });
        on("user/index/upgradekUserVip", r -> {
            State.User u = user(r);
            if (u.migrated) throw new ApiError(10048, "账号已迁移，无需重复操作");
            u.migrated = true;
            return null;
        });
        on("user/api/shareRewardVip", r -> {
            State.User u = user(r);
            if (u.shareRewarded) throw new ApiError(10047, "您已领取过分享奖励");
            JsonObject reward = data.vip().getAsJsonObject("share_reward");
            u.shareRewarded = true;
            u.grants.add(new State.Grant(State.now(), n(reward, "days"), "share"));
            return m("image", s(reward, "image"));
        });
    }

    private void bindThird(State.User u, String thirdId) {
        for (State.User x : state.users.values()) {
            if (x == u) continue;
            if (thirdId.equals(x.unionid)) x.unionid = null;
            if (thirdId.equals(x.huaweiId)) x.huaweiId = null;
        }
        if (thirdId.startsWith("hw_")) u.huaweiId = thirdId;
        else u.unionid = thirdId;
    }

    // ==== home / config ==========================================================================

    private void registerHome() {
        H navs = r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject n : data.navs)
                out.add(m("name", s(n, "name"), "page_code", s(n, "page_code"), "code_attr", n(n, "code_attr"), "tab_img", s(n, "tab_img")));
            return out;
        };
        on("login/api/get_page_tab", navs);
        on("login/api/get_new_page_tab", navs);
        on("login/api/new_get_jp_page", r -> {
            String code = r.s("page_code");
            if (code.isEmpty()) throw new ApiError(BAD_PARAM, "页面编码不能为空");
            JsonObject page = data.pages.get(code);
            if (page == null) throw new ApiError(10045, "页面不存在");
            return beans.pageArea(page, userOrNull(r));
        });
        on("api/product/get_service_info", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject o : objs(data.app(), "services"))
                out.add(m("name", s(o, "name"), "value", s(o, "value"), "remark", s(o, "remark")));
            return out;
        });
        on("api/product/get_app_version", r -> {
            JsonObject a = data.app().getAsJsonObject("app_update");
            String[] rel = state.appRelease;
            if (rel != null)
                return m("id", s(a, "id"), "name", s(a, "name"), "remark", rel[2], "fileurl", "/static/apk/update_" + rel[1] + ".apk",
                        "version", rel[0], "vcode", rel[1], "icon", s(a, "icon"), "bigimg", s(a, "bigimg"),
                        "pinyin", s(a, "pinyin"), "forceUpdate", false, "force_update", 0);
            return m("id", s(a, "id"), "name", s(a, "name"), "remark", s(a, "remark"), "fileurl", s(a, "fileurl"),
                    "version", s(a, "version"), "vcode", s(a, "vcode"), "icon", s(a, "icon"), "bigimg", s(a, "bigimg"),
                    "pinyin", s(a, "pinyin"), "forceUpdate", Data.b(a, "forceUpdate"), "force_update", n(a, "force_update"));
        });
        on("login/api/get_protocol", r -> {
            String name = r.s("name");
            if (name.isEmpty()) throw new ApiError(BAD_PARAM, "协议名称不能为空");
            for (JsonObject p : objs(data.app(), "protocols"))
                if (s(p, "name").equals(name))
                    return m("id", s(p, "id"), "name", name, "remark", s(p, "remark"), "value", s(p, "value"),
                            "download", s(p, "download"), "switch", p.has("switch") ? n(p, "switch") : 1);
            throw new ApiError(10046, "协议不存在");
        });
        on("other/projectfunc/info", r -> {
            for (JsonObject f : objs(data.app(), "func_apks"))
                if (s(f, "key_id").equals(r.s("key_id"))) return m("id", s(f, "id"), "key_id", s(f, "key_id"), "name", s(f, "name"));
            throw new ApiError(10043, "该功能未开通");
        });
        on("login/api/get_active_register_info", r ->
                m("info", m("login_img", s(data.app().getAsJsonObject("register_promotion"), "login_img"))));
        on("active/index/marketing_info", r -> promotions(r, userOrNull(r), r.s("show_type"), r.s("location")));
        on("login/api/marketing_info", r -> promotions(r, userOrNull(r), "1", ""));
        on("login/api/marketing_report", r -> {
            event(r);
            State.User u = userOrNull(r);
            if (u != null && r.i("is_close", 0) == 1 && r.has("active_id")) u.closedPromotions.add(r.i("active_id", 0));
            return null;
        });
        on("login/Api/adcontent_client_info", r -> {
            for (JsonObject a : objs(data.app(), "ads")) {
                if (!s(a, "ad_space_id").equals(r.s("ad_space_id"))) continue;
                long day = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
                List<Object> hours = new ArrayList<>();
                for (JsonElement h : a.getAsJsonArray("hours")) {
                    JsonArray pair = h.getAsJsonArray();
                    hours.add(m("start_hour", day + pair.get(0).getAsLong() * 3600, "end_hour", day + pair.get(1).getAsLong() * 3600 - 1));
                }
                return m("info", m("type", n(a, "type"), "background_img", s(a, "background_img"), "video", s(a, "video"),
                        "link", s(a, "link"), "id", s(a, "id"), "ad_space_id", s(a, "ad_space_id"), "self_product_id", "9",
                        "robot_product_id", "", "channel_id", r.s("channel_id"), "terminal_id", r.s("terminal_id"),
                        "exh_id", "", "customer_id", "", "other_id", "", "ad_hour_id", hours, "currentTime", State.now()));
            }
            throw new ApiError(10044, "暂无广告");
        });
        on("api/product/get_loading_list", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject a : objs(data.app(), "loading_list"))
                out.add(m("id", s(a, "id"), "name", s(a, "name"), "bigimg", s(a, "bigimg"), "link", s(a, "link"),
                        "type", n(a, "type"), "duration", n(a, "duration")));
            return page(r, out, 50);
        });
    }

    private List<Object> promotions(Req r, State.User u, String showType, String location) {
        List<Object> out = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = State.now();
        for (JsonObject p : objs(data.app(), "promotions")) {
            if (!showType.isEmpty() && !showType.equals(s(p, "show_type"))) continue;
            if (!location.isEmpty() && !location.equals(s(p, "location"))) continue;
            if (u != null && u.closedPromotions.contains(n(p, "id"))) continue;
            JsonObject e = p.getAsJsonObject("element");
            out.add(m("id", n(p, "id"), "name", s(p, "name"),
                    "start_time", f.format(new java.util.Date((now - 86400) * 1000)),
                    "end_time", f.format(new java.util.Date((now + n(p, "days") * 86400L) * 1000)),
                    "show_type", n(p, "show_type"), "location", s(p, "location"), "is_close", n(p, "is_close"),
                    "duration", n(p, "duration"),
                    "element", m("element_type", n(e, "element_type"), "element_name", s(e, "element_name"),
                            "content_id", s(e, "content_id"), "img_url", s(e, "img_url"), "video_url", s(e, "video_url"),
                            "link_url", s(e, "link_url"), "buy_link", s(e, "buy_link"), "poster", s(e, "poster"),
                            "big_img", s(e, "big_img"), "rule_img", s(e, "rule_img"), "share_img", s(e, "share_img"))));
        }
        return out;
    }

    // ==== courses ================================================================================

    private List<JsonObject> courses(Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : data.courses) if (keep.test(c)) out.add(c);
        return out;
    }

    private List<Object> map(List<JsonObject> cs, java.util.function.Function<JsonObject, Object> f) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : cs) out.add(f.apply(c));
        return out;
    }

    /** Courses matching the request's grade / subject / press / year / stage / module filters. */
    private List<JsonObject> filtered(Req r) {
        String nj = r.filter("nianji_id"), xk = r.filter("xueke_id"), press = r.filter("press_id"),
                year = r.filter("nianfen_id"), stage = r.filter("xueduan_id"), module = r.filter("module_id");
        boolean withQuestions = r.has("questionNum") || r.has("question_num");
        return courses(c -> eq(nj, s(c, "nianji_id")) && eq(xk, s(c, "xueke_id")) && eq(press, s(c, "press_id"))
                && eq(year, s(c, "nianfen_id")) && eq(stage, s(c, "xueduan_id")) && eq(module, s(c, "module_id"))
                && (!withQuestions || data.chapters.containsKey(s(c, "id"))));
    }

    private void registerCourses() {
        on("api/resource.course/get_jd_course_list", r -> {
            State.User u = userOrNull(r);
            return page(r, map(filtered(r), c -> beans.course(c, u)), 30);
        });
        on("api/resource.course/get_course_details", r -> {
            String id = r.any("course_id", "id");
            if (id.isEmpty()) throw new ApiError(BAD_PARAM, "课程ID不能为空");
            JsonObject c = data.courseById.get(id);
            if (c == null) throw new ApiError(20011, "课程不存在或已下架");
            int curr = Math.max(1, r.i("curr", 1));
            int limits = r.i("limits", 500);
            return new Timed(beans.courseDetail(c, userOrNull(r), curr, limits <= 0 ? 500 : limits));
        });
        on("api/resource.course/get_course_package_details", r -> {
            JsonObject p = data.packageById.get(r.any("id", "course_package_id"));
            if (p == null) throw new ApiError(20014, "课程包不存在或已下架");
            return beans.coursePackage(p, userOrNull(r), Math.max(1, r.i("curr", 1)), Math.max(1, r.i("limits", 50)));
        });
        on("api/resource.resources_jd/get_package_resource_details", r -> {
            String id = r.s("resources_id");
            JsonObject e = data.episodeById.get(id);
            if (e == null) throw new ApiError(20012, "资源不存在或已下架");
            return beans.resourceDetail(data.courseById.get(data.episodeCourse.get(id)), e, userOrNull(r));
        });
        on("api/resource.resources_jd/get_format_resource_details", r -> {
            String id = r.s("resources_id");
            JsonObject e = data.episodeById.get(id);
            if (e == null) throw new ApiError(20012, "资源不存在或已下架");
            return beans.radio(data.courseById.get(data.episodeCourse.get(id)), e);
        });
        on("api/resource.search/search_info", r -> {
            // The lesson's place in its course's lesson list: the player opens the page and cell of it.
            String rid = r.s("resources_id");
            JsonObject c = data.courseById.get(data.episodeCourse.get(rid));
            int offset = 0;
            if (c != null) {
                List<JsonObject> eps = objs(c, "episodes");
                for (int i = 0; i < eps.size(); i++) if (s(eps.get(i), "id").equals(rid)) offset = i;
            }
            return m("offset", offset);
        });
        on("api/resource.subject/get_subject_detail", r -> {
            JsonObject sj = data.subjectById.get(r.s("subject_id"));
            if (sj == null) throw new ApiError(20013, "专题不存在");
            return beans.subjectDetail(sj);
        });
        on("login/api/get_subject_course", r -> {
            JsonObject sj = data.subjectById.get(r.s("subject_id"));
            if (sj == null) throw new ApiError(20013, "专题不存在");
            List<String> ids = strs(sj, "course_ids");
            List<Object> tags = new ArrayList<>();
            for (JsonObject t : objs(sj, "tags")) {
                tags.add(m("id", s(t, "id"), "name", s(t, "name")));
                if (s(t, "id").equals(r.filter("tag_id"))) ids = strs(t, "course_ids");
            }
            List<JsonObject> cs = new ArrayList<>();
            for (String id : ids) if (data.courseById.containsKey(id)) cs.add(data.courseById.get(id));
            return subjectList(r, cs, tags);
        });
        on("login/api/get_hot_course", r -> {
            String nj = r.filter("nianji");
            List<JsonObject> cs = courses(c -> !"99".equals(s(c, "module_id"))
                    && (nj.isEmpty() || nj.equals(s(c, "nianji_id")) || nj.equals(data.gradeName(s(c, "nianji_id")))));
            if (cs.isEmpty()) cs = courses(c -> !"99".equals(s(c, "module_id")));
            cs.sort(Comparator.comparingInt(c -> -beans.hits(c)));
            return subjectList(r, cs, new ArrayList<>());
        });
        on("api/resource.tag/new_get_tag", r -> {
            if ("3".equals(r.s("type"))) return whole(bookTags(r.filter("xueduan_id")));
            return whole(gradeTree(filtered(r)));
        });
        on("api/resource.tag/get_tag_nianfen", r -> {
            Set<String> ys = new LinkedHashSet<>();
            for (JsonObject c : filtered(r)) ys.add(s(c, "nianfen_id"));
            List<Object> out = new ArrayList<>();
            int sort = 0;
            for (JsonObject y : data.years)
                if (ys.contains(s(y, "id"))) out.add(chainTag(s(y, "id"), s(y, "name"), null, sort++));
            return whole(out);
        });
        on("api/resource.course/get_jp_course", r -> {
            State.User u = userOrNull(r);
            JsonObject sj = data.subjectById.get(r.s("subject_id"));
            List<JsonObject> cs = new ArrayList<>();
            if (sj != null) {
                for (String id : strs(sj, "course_ids")) if (data.courseById.containsKey(id)) cs.add(data.courseById.get(id));
            } else {
                cs = courses(c -> "98".equals(s(c, "module_id")));
            }
            return page(r, map(cs, c -> beans.subjectCourse(c, u)), 50);
        });
        on("api/resource.course/get_jd_hot_course", r -> {
            State.User u = userOrNull(r);
            List<JsonObject> cs = courses(c -> !"99".equals(s(c, "module_id")));
            cs.sort(Comparator.comparingInt(c -> -beans.hits(c)));
            return page(r, map(cs, c -> beans.hotCourse(c, u)), 12);
        });
    }

    private Map<String, Object> subjectList(Req r, List<JsonObject> cs, List<Object> tags) {
        State.User u = userOrNull(r);
        int curr = Math.max(1, r.i("curr", 1));
        int limits = Math.max(1, r.i("limits", 50));
        List<Object> rows = new ArrayList<>();
        for (int i = (curr - 1) * limits; i < cs.size() && i < curr * limits; i++) rows.add(beans.subjectCourse(cs.get(i), u));
        int last = Math.max(1, (cs.size() + limits - 1) / limits);
        return m("course_list", m("current_page", curr, "last_page", last, "per_page", limits, "total", cs.size(), "data", rows),
                "layout_content", m("course_name_show", 1, "cover_img", 1, "filtrate", tags.isEmpty() ? 0 : 1),
                "tag_list", tags);
    }

    private static Map<String, Object> chainTag(String id, String name, List<Object> content, int sort) {
        return m("id", id, "name", name, "short_name", name, "content", content, "sort", sort);
    }

    /** ChainTag tree grade -> subject -> press over the given courses. */
    private List<Object> gradeTree(List<JsonObject> cs) {
        List<Object> out = new ArrayList<>();
        int gs = 0;
        for (JsonObject g : data.grades) {
            List<Object> subjects = new ArrayList<>();
            int ss = 0;
            for (JsonObject x : data.xuekes) {
                List<Object> presses = new ArrayList<>();
                int ps = 0;
                for (JsonObject p : data.presses) {
                    boolean any = false;
                    for (JsonObject c : cs)
                        any |= s(c, "nianji_id").equals(s(g, "id")) && s(c, "xueke_id").equals(s(x, "id")) && s(c, "press_id").equals(s(p, "id"));
                    if (any) presses.add(chainTag(s(p, "id"), s(p, "name"), null, ps++));
                }
                if (!presses.isEmpty()) subjects.add(chainTag(s(x, "id"), s(x, "name"), presses, ss++));
            }
            if (!subjects.isEmpty()) {
                Map<String, Object> t = chainTag(s(g, "id"), s(g, "name"), subjects, gs++);
                t.put("short_name", s(g, "short_name"));
                out.add(t);
            }
        }
        return out;
    }

    private List<Object> bookTags(String stage) {
        List<JsonObject> asCourses = new ArrayList<>();
        for (JsonObject b : data.books) if (eq(stage, s(b, "xueduan_id"))) asCourses.add(b);
        return gradeTree(asCourses);
    }

    // ==== search =================================================================================

    private boolean matches(JsonObject c, String kw) {
        if (kw.isEmpty()) return false;
        if (kw.contains(",")) { // the app joins suggested terms with commas: any of them
            for (String k : kw.split(",")) if (matches(c, k)) return true;
            return false;
        }
        String up = kw.toUpperCase(Locale.ROOT);
        return s(c, "name").contains(kw) || s(c, "initials").contains(up) || s(c, "remark").contains(kw)
                || data.xuekeName(s(c, "xueke_id")).equals(kw) || data.gradeName(s(c, "nianji_id")).equals(kw);
    }

    private List<JsonObject> searchCourses(Req r, boolean initialsOnly) {
        String kw = r.s("keyword");
        String up = kw.toUpperCase(Locale.ROOT);
        String teacher = r.filter("teacher_id");
        return courses(c -> (initialsOnly ? !kw.isEmpty() && s(c, "initials").startsWith(up) : matches(c, kw))
                && (teacher.isEmpty() || strs(c, "teacher_ids").contains(teacher)));
    }

    private List<JsonObject> searchTeachers(String kw, boolean initialsOnly) {
        List<JsonObject> out = new ArrayList<>();
        if (kw.isEmpty()) return out;
        if (!initialsOnly && kw.contains(",")) { // comma-joined terms: any of them
            for (String k : kw.split(",")) for (JsonObject t : searchTeachers(k, false)) if (!out.contains(t)) out.add(t);
            return out;
        }
        String up = kw.toUpperCase(Locale.ROOT);
        for (JsonObject t : data.teachers)
            if (initialsOnly ? s(t, "initials").startsWith(up) : s(t, "name").contains(kw) || s(t, "initials").contains(up)
                    || s(t, "zhicheng").contains(kw))
                out.add(t);
        return out;
    }

    private void registerSearch() {
        H courseSearch = r -> {
            State.User u = userOrNull(r);
            return page(r, map(searchCourses(r, false), c -> beans.searchCourse(c, u)), 50);
        };
        on("api/resource.course/jd_search", courseSearch);
        on("api/resource.course/xj_search", courseSearch);
        on("api/resource.course/xbw_search", courseSearch);
        on("api/resource.course/xiaodu_course_list", courseSearch);
        on("login/api/courseSearch", courseSearch);
        on("login/api/coursePySearch", r -> {
            State.User u = userOrNull(r);
            return page(r, map(searchCourses(r, true), c -> beans.searchCourse(c, u)), 10);
        });
        on("login/api/teacherSearch", r -> page(r, map(searchTeachers(r.s("keyword"), false), t -> beans.teacher(t, userOrNull(r), false)), 50));
        on("login/api/teacherPySearch", r -> page(r, map(searchTeachers(r.s("keyword"), true), t -> beans.teacher(t, userOrNull(r), false)), 50));
        on("login/api/termSearch", r -> {
            String kw = r.s("keyword");
            Set<String> keys = new LinkedHashSet<>();
            for (JsonObject c : searchCourses(r, false)) keys.add(s(c, "name"));
            for (JsonObject t : searchTeachers(kw, false)) keys.add(s(t, "name"));
            if (!kw.isEmpty()) for (String w : strs(data.app(), "hot_words")) if (w.contains(kw)) keys.add(w);
            if (keys.isEmpty() && !kw.isEmpty()) keys.add(kw); // no known term: the query is its own term
            return m("key", new ArrayList<>(keys).subList(0, Math.min(10, keys.size())));
        });
        on("api/resource.course/search", r -> {
            List<JsonObject> hits = searchCourses(r, false);
            List<Object> items = new ArrayList<>();
            for (JsonObject c : hits)
                items.add(m("courseId", s(c, "id"), "course_id", s(c, "id"), "id", s(c, "id"), "title", s(c, "name"),
                        "path", img("course", s(c, "id")), "content", s(c, "remark")));
            Map<String, Object> out = paged(r, items);
            // the voice search reads the same path as a BaseList of SearchCourse (curr, pages, list)
            State.User u = userOrNull(r);
            try {
                out.putAll(page(r, map(hits, c -> beans.searchCourse(c, u)), 50));
            } catch (ApiError pastTheEnd) {
                // the old search screen pages by total: no 404 for it
            }
            return out;
        });
        on("api/resource.resources/search", r -> {
            String kw = r.s("keyword");
            List<Object> items = new ArrayList<>();
            if (!kw.isEmpty())
                for (Map.Entry<String, JsonObject> e : data.episodeById.entrySet()) {
                    JsonObject c = data.courseById.get(data.episodeCourse.get(e.getKey()));
                    if (s(e.getValue(), "name").contains(kw) || matches(c, kw))
                        items.add(m("content", s(c, "name"), "path", img("episode", e.getKey()), "page", 1,
                                "width", 320, "height", 180, "title", s(e.getValue(), "name")));
                }
            return paged(r, items);
        });
        on("api/resource.subject/subject_search", r -> {
            String kw = r.s("keyword");
            List<Object> out = new ArrayList<>();
            for (JsonObject sj : data.subjects) {
                boolean hit = !kw.isEmpty() && s(sj, "name").contains(kw);
                for (String id : strs(sj, "course_ids")) hit |= matches(data.courseById.get(id), kw);
                if (hit) out.add(beans.searchSubject(sj));
            }
            return page(r, out, 50);
        });
        on("api/product/get_trending", r -> {
            List<String> words = strs(data.app(), "hot_words");
            int n = Math.max(1, r.i("limits", 20));
            return m("items", words.subList(0, Math.min(n, words.size())));
        });
        on("login/api/courseSearchList", r -> {
            State.User u = user(r);
            List<JsonObject> cs = new ArrayList<>();
            for (String id : u.searchJoined) if (data.courseById.containsKey(id)) cs.add(data.courseById.get(id));
            return whole(map(cs, c -> beans.searchCourse(c, u)));
        });
        on("login/api/courseSearchAdd", r -> {
            State.User u = user(r);
            String id = r.s("course_id");
            course(id);
            u.searchJoined.remove(id);
            u.searchJoined.add(0, id);
            return null;
        });
    }

    /** PagedResult {items, total} paged by curr/limits (no 404: the old search screen reads total). */
    private static Map<String, Object> paged(Req r, List<Object> items) {
        int curr = Math.max(1, r.i("curr", 1));
        int limits = Math.max(1, r.i("limits", 20));
        int from = Math.min(items.size(), (curr - 1) * limits);
        return m("items", new ArrayList<>(items.subList(from, Math.min(items.size(), from + limits))), "total", items.size());
    }

    // ==== teachers ===============================================================================

    private void registerTeachers() {
        on("login/api/get_teacher_info", r -> {
            JsonObject t = data.teacherById.get(r.s("id"));
            if (t == null) throw new ApiError(20015, "老师不存在");
            return m("info", beans.teacherDetail(t, userOrNull(r), Math.max(1, r.i("curr", 1)), Math.max(1, r.i("limits", 30))));
        });
        on("login/api/get_teacher_list", r -> {
            String xk = r.filter("xueke_id");
            List<JsonObject> ts = new ArrayList<>();
            for (JsonObject t : data.teachers) if (eq(xk, s(t, "xueke_id"))) ts.add(t);
            State.User u = userOrNull(r);
            return page(r, map(ts, t -> beans.teacher(t, u, true)), 50);
        });
        on("login/api/get_teacher_xueke_list", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject t : data.teachers) ids.add(s(t, "xueke_id"));
            List<Object> out = new ArrayList<>();
            for (JsonObject x : data.xuekes) if (ids.contains(s(x, "id"))) out.add(m("id", s(x, "id"), "name", s(x, "name")));
            return whole(out);
        });
        on("user/index/userFollowTeacher", r -> {
            State.User u = user(r);
            String id = r.s("teacher_id");
            if (!data.teacherById.containsKey(id)) throw new ApiError(20015, "老师不存在");
            boolean now = !u.follows.remove(id);
            if (now) u.follows.add(0, id);
            return m("is_follow", now ? 1 : 0);
        });
        on("user/index/getUserTeacherList", r -> {
            State.User u = user(r);
            List<JsonObject> ts = new ArrayList<>();
            for (String id : u.follows) if (data.teacherById.containsKey(id)) ts.add(data.teacherById.get(id));
            return page(r, map(ts, t -> beans.teacher(t, u, true)), 50);
        });
        on("user/index/userCancelTeacher", r -> {
            user(r).follows.clear();
            return null;
        });
    }

    // ==== records / collections ==================================================================

    private State.PlayRecord record(State.User u, String resourceId) {
        JsonObject e = data.episodeById.get(resourceId);
        if (e == null) throw new ApiError(20012, "资源不存在或已下架");
        State.PlayRecord rec = null;
        for (State.PlayRecord p : u.records) if (p.resourceId.equals(resourceId)) rec = p;
        if (rec == null) {
            rec = new State.PlayRecord();
            rec.resourceId = resourceId;
            rec.courseId = data.episodeCourse.get(resourceId);
        }
        u.records.remove(rec);
        u.records.add(0, rec);
        rec.time = State.now();
        while (u.records.size() > 200) u.records.remove(u.records.size() - 1);
        return rec;
    }

    private void registerRecords() {
        on("api/user/add_resources_record", r -> {
            record(user(r), r.any("resource_id", "resources_id"));
            return null;
        });
        on("api/user/add_playback_length", r -> {
            State.User u = user(r);
            State.PlayRecord rec = record(u, r.any("resource_id", "resources_id"));
            float played = (float) parseTime(r.s("playback_time"), 0);
            float total = (float) parseTime(r.s("total_time"), 0);
            rec.length = Math.max(rec.length, played);
            rec.offset = total > 0 && played >= total - 3 ? 0 : (int) played;
            return null;
        });
        on("api/user/add_course_record", r -> {
            String id = r.s("course_id");
            course(id);
            state.courseHits.merge(id, 1, Integer::sum);
            return null;
        });
        on("api/user/add_video_play_times", r -> {
            event(r);
            String cid = data.episodeCourse.get(r.s("resources_id"));
            if (cid != null) state.courseHits.merge(cid, 1, Integer::sum);
            return null;
        });
        on("api/user/get_my_resources_record_list", r -> {
            State.User u = user(r);
            List<Object> out = new ArrayList<>();
            for (State.PlayRecord p : u.records) out.add(beans.playRecord(p, u));
            return page(r, out, 50);
        });
        on("api/user/del_record", r -> {
            State.User u = user(r);
            List<String> ids = r.list("resource_id");
            if (ids.isEmpty()) u.records.clear();
            else u.records.removeIf(p -> ids.contains(p.resourceId) || ids.contains(p.courseId));
            return null;
        });
        on("api/user/save_course_collection", r -> {
            State.User u = user(r);
            String id = r.s("course_id");
            course(id);
            boolean added = !u.collections.remove(id);
            if (added) {
                u.collections.add(0, id);
                u.collectedAt.put(id, State.now());
            }
            return m("collection_id", id, "status", added ? 1 : 2);
        });
        on("api/user/get_my_collection_list", r -> {
            State.User u = user(r);
            List<Object> out = new ArrayList<>();
            for (String id : u.collections) if (data.courseById.containsKey(id)) out.add(beans.courseCollection(id, u));
            return page(r, out, 50);
        });
        on("api/user/clean_collection", r -> {
            user(r).collections.clear();
            return null;
        });
        on("user/index/user_clean", r -> {
            State.User u = user(r);
            List<String> types = r.list("type");
            if (types.isEmpty()) throw new ApiError(BAD_PARAM, "请选择要清除的内容");
            if (types.contains("1")) u.records.clear();
            if (types.contains("2")) u.collections.clear();
            if (types.contains("3")) u.follows.clear();
            return null;
        });
        on("api/feedback/index", r -> {
            String text = r.any("remark", "content");
            if (text.isEmpty()) throw new ApiError(BAD_PARAM, "请填写反馈内容");
            if (text.length() > 500) throw new ApiError(BAD_PARAM, "反馈内容不能超过 500 字");
            Map<String, String> f = new LinkedHashMap<>(r.p);
            f.put("_path", r.path);
            state.feedback.add(f);
            return null;
        });
        on("api/homework.api/add_correction", r -> {
            if (!r.has("tk_id")) throw new ApiError(BAD_PARAM, "题目ID不能为空");
            if (!r.has("type") && !r.has("content")) throw new ApiError(BAD_PARAM, "请选择或填写纠错内容");
            Map<String, String> f = new LinkedHashMap<>(r.p);
            f.put("_path", r.path);
            state.feedback.add(f);
            return null;
        });
        on("tool/upload/up", r -> {
            Codec.Part part = r.files.get("file");
            if (part == null && !r.files.isEmpty()) part = r.files.values().iterator().next();
            if (part == null || part.bytes.length == 0) throw new ApiError(BAD_PARAM, "请选择要上传的文件");
            String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')) : "";
            State.Upload up = new State.Upload();
            up.name = "u" + state.nextId() + ext;
            up.contentType = part.contentType;
            up.bytes = part.bytes;
            state.uploads.put(up.name, up);
            String hash = md5(new String(part.bytes, StandardCharsets.ISO_8859_1));
            return m("domain", "/static/uploads/", "hash", hash, "https_domain", "/static/uploads/", "savename", up.name,
                    "size", part.bytes.length);
        });
    }

    // ==== pay / VIP ==============================================================================

    private JsonObject plan(String id) {
        for (JsonObject p : data.plans) if (s(p, "id").equals(id)) return p;
        return null;
    }

    private State.Order createOrder(Req r, String path) {
        State.User u = user(r);
        int type = r.i("type", 0);
        State.Order o = new State.Order();
        o.uid = u.uid;
        o.path = path;
        o.type = type;
        o.typeId = r.i("type_id", path.contains("zfb") ? 2 : 1);
        if (o.typeId != 1 && o.typeId != 2) throw new ApiError(BAD_PARAM, "不支持的支付方式");
        boolean vip = beans.isVip(u);
        switch (type) {
            case 1: {
                JsonObject p = plan(r.s("order_type"));
                if (p == null) throw new ApiError(10020, "请选择会员套餐");
                o.planId = s(p, "id");
                o.price = d(p, "price");
                o.days = n(p, "validity");
                o.title = s(p, "name");
                break;
            }
            case 2:
            case 4: {
                JsonObject c = course(r.s("course_id"));
                double price = type == 4 || vip ? d(c, "vip_price") : d(c, "price");
                if (n(c, "type") != 3 || price <= 0) throw new ApiError(10022, "该课程无需单独购买");
                if (beans.purchased(u, s(c, "id"))) throw new ApiError(10023, "您已购买过该课程");
                o.courseId = s(c, "id");
                o.courseIds.add(o.courseId);
                o.price = price;
                o.title = s(c, "name");
                break;
            }
            case 3:
            case 5: {
                JsonObject p = data.packageById.get(r.s("course_package_id"));
                if (p == null) throw new ApiError(20014, "课程包不存在或已下架");
                for (State.Order x : state.orders.values())
                    if (x.paid && u.uid.equals(x.uid) && s(p, "id").equals(x.packageId)) throw new ApiError(10023, "您已购买过该课程包");
                o.packageId = s(p, "id");
                o.courseIds.addAll(strs(p, "course_ids"));
                o.price = type == 5 || vip ? d(p, "vip_price") : d(p, "price");
                o.title = s(p, "name");
                break;
            }
            default:
                throw new ApiError(BAD_PARAM, "订单类型错误");
        }
        long id = state.nextId();
        o.outTradeNo = "ST" + new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + id;
        o.outPayNo = "PN" + id + hex(4);
        o.payUrl = "/static/qr/" + o.outTradeNo + ".png";
        o.createdAt = State.now();
        state.orders.put(o.outTradeNo, o);
        return o;
    }

    private void registerPay() {
        on("login/api/get_new_vip_price_list", r -> {
            List<Object> meals = new ArrayList<>();
            for (JsonObject p : data.plans)
                meals.add(m("id", s(p, "id"), "name", s(p, "name"), "price", d(p, "price"), "cost_price", d(p, "cost_price"),
                        "real_price", d(p, "real_price"), "validity", n(p, "validity"), "remark", s(p, "remark"),
                        "now_remark", s(p, "now_remark"), "replenish_remark", s(p, "replenish_remark"),
                        "discount", d(p, "discount"), "selected_img", img("plan", s(p, "id") + "_selected"),
                        "layer", s(p, "layer"), "giveGift", null, "default_gift_img", "", "is_activity", Data.b(p, "is_activity")));
            JsonElement access = data.vip().get("activity_access");
            return m("price_list", meals, "activity_access", access == null || access.isJsonNull() ? null : access);
        });
        on("login/api/interests_explain_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : objs(data.vip(), "rights")) rows.add(m("long_explain_img", strs(o, "long_explain_img")));
            return m("total", rows.size(), "per_page", 20, "current_page", 1, "data", rows);
        });
        H qr = r -> {
            State.Order o = createOrder(r, r.path.replaceAll("^/+", ""));
            return m("out_trade_no", o.outTradeNo, "out_pay_no", o.outPayNo, "pay_url", o.payUrl);
        };
        on("pay/api/wxQrcodePay", qr);
        on("pay/api/zfb_qrcode", qr);
        on("pay/api/shijiuPay", qr);
        on("pay/api/wxAppPay", r -> {
            State.Order o = createOrder(r, "pay/api/wxAppPay");
            // These SDK parameters are made up. appid and partnerid are fixed words, and sign is
            // the upper-case MD5 of the two order numbers. WeChat Pay expects the merchant's
            // registered ids and a signature made with the merchant key over the sorted
            // parameters. Only package matches WeChat Pay's fixed Sign=WXPay.
            return m("out_trade_no", o.outTradeNo, "out_pay_no", o.outPayNo,
                    "parameters", m("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", "prepay_" + o.outPayNo,
                            "noncestr", hex(8), "timestamp", String.valueOf(o.createdAt),
                            "sign", md5(o.outTradeNo + o.outPayNo).toUpperCase(Locale.ROOT), "package", "Sign=WXPay"));
        });
        on("pay/api/zfbAppPay", r -> {
            try {
                State.Order o = createOrder(r, "pay/api/zfbAppPay");
                // order_info is a plain, unsigned out_trade_no/total_amount/subject string. The
                // Alipay app SDK expects an order string that carries app_id, method, biz_content
                // and a sign.
                return new Raw(m("order_info", "out_trade_no=" + o.outTradeNo + "&total_amount=" + o.price + "&subject=" + o.title,
                        "out_trade_no", o.outTradeNo, "out_pay_no", o.outPayNo));
            } catch (ApiError e) {
                return new Raw(m("order_info", "", "out_trade_no", "", "out_pay_no", "", "code", e.code, "msg", e.getMessage()));
            }
        });
        H query = r -> {
            String no = r.s("out_trade_no");
            if (no.isEmpty()) throw new ApiError(BAD_PARAM, "订单号不能为空");
            State.Order o = state.orders.get(no);
            if (o == null) throw new ApiError(10024, "订单不存在");
            if (!o.paid) throw new ApiError(10025, "订单未支付");
            return m("out_trade_no", o.outTradeNo, "status", 2);
        };
        on("pay/api/wx_queryorder", query);
        on("pay/api/zfb_queryorder", query);
        on("pay/api/shijiuQueryorder", query);

        on("api/user/get_my_order_list", r -> {
            State.User u = user(r);
            String status = r.filter("status");
            List<State.Order> os = new ArrayList<>();
            for (State.Order o : state.orders.values())
                if (u.uid.equals(o.uid) && (status.isEmpty() || status.equals(o.paid ? "2" : "1"))) os.add(0, o);
            List<Object> out = new ArrayList<>();
            for (State.Order o : os) out.add(beans.orderRecord(o));
            return page(r, out, 50);
        });
        on("api/user/get_my_course_list", r -> {
            State.User u = user(r);
            List<Object> out = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            List<State.Order> os = new ArrayList<>(state.orders.values());
            java.util.Collections.reverse(os);
            for (State.Order o : os) {
                if (!o.paid || !u.uid.equals(o.uid)) continue;
                for (String id : o.courseIds)
                    if (seen.add(id) && data.courseById.containsKey(id)) out.add(beans.purchasedCourse(data.courseById.get(id), o));
            }
            return page(r, out, 50);
        });
        H redeem = r -> {
            State.User u = user(r);
            String code = r.s("code").toUpperCase(Locale.ROOT);
            if (code.isEmpty()) throw new ApiError(BAD_PARAM, "请输入兑换码");
            JsonObject card = null;
            for (JsonObject c : data.cards) if (s(c, "code").equalsIgnoreCase(code)) card = c;
            if (card == null) throw new ApiError(10030, "兑换码无效，请核对后重试");
            if (state.usedCards.containsKey(s(card, "code"))) throw new ApiError(10031, "该兑换码已被使用");
            state.usedCards.put(s(card, "code"), u.uid);
            u.grants.add(new State.Grant(State.now(), n(card, "days"), "card:" + s(card, "code")));
            u.cardName = s(card, "typename");
            return m("days", n(card, "days"), "end_time", beans.vipEnd(u), "typename", s(card, "typename"));
        };
        on("api/price.product/use_card", redeem);
        on("api/custom.Api/code_activate", redeem);
        on("api/price.product/get_user_cards", r -> {
            State.User u = user(r);
            List<Object> out = new ArrayList<>();
            for (int i = u.grants.size() - 1; i >= 0; i--) {
                State.Grant g = u.grants.get(i);
                if (!g.source.startsWith("card:")) continue;
                String code = g.source.substring(5);
                String name = "";
                for (JsonObject c : data.cards) if (s(c, "code").equals(code)) name = s(c, "typename");
                String when = Beans.date(g.time, "yyyy-MM-dd HH:mm");
                out.add(m("id", code, "code", code, "typename", name, "type_name", name, "days", g.days,
                        "useDate", when, "use_date", when, "use_time", g.time));
            }
            return page(r, out, 100);
        });
    }

    // ==== practice ===============================================================================

    private void registerPractice() {
        on("other/resource/get_catalog_list", r -> {
            String cid = r.s("course_id");
            if (cid.isEmpty()) throw new ApiError(BAD_PARAM, "课程ID不能为空");
            course(cid);
            List<Object> out = new ArrayList<>();
            JsonArray ch = data.chapters.get(cid);
            if (ch != null) for (JsonElement e : ch) out.add(beans.catalog(e.getAsJsonObject()));
            return page(r, out, 50);
        });
        on("other/resource/get_question_list", r -> {
            int cat = r.i("catalog_id", 0);
            if (!data.catalogById.containsKey(cat)) throw new ApiError(8, "该章节暂无题目");
            return pickQuestions(data.questionsUnder(cat), r.s("type_id"), r.i("quantity", 10));
        });
        on("api/question.api/get_random_question", r -> {
            int cat = r.i("resources_id", 0);
            List<JsonObject> pool = data.catalogById.containsKey(cat) ? data.questionsUnder(cat) : new ArrayList<>(data.questions);
            java.util.Collections.shuffle(pool, rnd);
            return pickQuestions(pool, r.s("type"), r.i("quantity", 10));
        });
        H submit = r -> submit(r, false);
        on("api/homework.api/submit", submit);
        on("homework/api/submit", submit);
        H redo = r -> submit(r, true);
        on("api/homework.api/wrong_submit", redo);
        on("homework/api/wrong_submit", redo);

        H report = r -> {
            State.User u = user(r);
            List<Object> out = new ArrayList<>();
            for (State.PracticeRecord p : reportRecords(r, u))
                out.add(m("id", p.id, "num", p.num, "rate", rate(p.right, p.num), "time", p.time, "use_time", p.useTime, "course_name", p.courseName,
                        "resources_id", p.catalogId, "resources_name", p.catalogName));
            return page(r, out, 20);
        };
        on("api/homework.api/practice_report", report);
        on("homework/api/practice_report", report);
        H stats = r -> {
            State.User u = user(r);
            Map<String, int[]> by = new TreeMap<>();
            int useTime = 0;
            for (State.PracticeRecord p : reportRecords(r, u)) {
                int[] v = by.computeIfAbsent(p.xuekeId, k -> new int[2]);
                v[0] += p.num;
                v[1] += p.right;
                useTime += p.useTime;
            }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, int[]> e : by.entrySet())
                out.add(m("count", e.getValue()[0], "yes_count", e.getValue()[1], "xueke_id", Integer.parseInt(e.getKey()),
                        "xueke_name", data.xuekeName(e.getKey())));
            Map<String, Object> res = page(r, out, 50);
            res.put("use_time", useTime);
            return res;
        };
        on("api/homework.api/practice_statistics", stats);
        on("homework/api/practice_statistics", stats);
        H detail = r -> {
            State.User u = user(r);
            int id = r.i("id", -1);
            for (State.PracticeRecord p : u.practice)
                if (p.id == id)
                    return m("num", p.num, "rate", rate(p.right, p.num), "use_time", p.useTime, "y_count", p.right, "list", p.questions);
            throw new ApiError(10040, "练习记录不存在");
        };
        on("api/homework.api/practice_info", detail);
        on("homework/api/practice_detail", detail);
        H tags = r -> {
            State.User u = user(r);
            List<String[]> pairs = new ArrayList<>();
            for (State.PracticeRecord p : reportRecords(r, u)) pairs.add(new String[]{p.nianjiId, p.xuekeId});
            return whole(gradeTags(pairs));
        };
        on("api/homework.api/nianji_xueke", tags);
        on("homework/api/nianji_xueke", tags);
        H wrongTags = r -> {
            State.User u = user(r);
            List<String[]> pairs = new ArrayList<>();
            for (State.WrongItem w : u.wrong.values()) pairs.add(new String[]{w.nianjiId, w.xuekeId});
            return whole(gradeTags(pairs));
        };
        on("api/homework.api/wrong_nianji_xueke", wrongTags);
        on("homework/api/wrong_nianji_xueke", wrongTags);
        H wrongList = r -> {
            State.User u = user(r);
            String nj = r.filter("nianji_id"), xk = r.filter("xueke_id");
            List<State.WrongItem> ws = new ArrayList<>(u.wrong.values());
            ws.sort((a, b) -> Long.compare(b.time, a.time));
            List<Object> out = new ArrayList<>();
            for (State.WrongItem w : ws)
                if (eq(nj, w.nianjiId) && eq(xk, w.xuekeId))
                    out.add(beans.questionItem(w.id, w.questionId, w.catalogId, 2, w.content, w.time));
            return page(r, out, 50);
        };
        on("api/homework.api/wrong_list", wrongList);
        on("homework/api/wrong_list", wrongList);
        H delWrong = r -> {
            State.User u = user(r);
            List<String> ids = r.list("id");
            if (ids.isEmpty()) throw new ApiError(BAD_PARAM, "请选择要删除的错题");
            boolean any = u.wrong.values().removeIf(w -> ids.contains(w.id) || ids.contains(String.valueOf(w.questionId)));
            if (!any) throw new ApiError(10041, "错题不存在或已删除");
            return null;
        };
        on("api/homework.api/del_wrong", delWrong);
        on("homework/api/del_wrong", delWrong);

        on("api/homework.api/course_homework_collection_list", r -> {
            State.User u = user(r);
            List<Object> out = new ArrayList<>();
            for (State.ShelfItem it : u.shelf) {
                JsonObject c = data.courseById.get(it.courseId);
                out.add(m("id", it.id, "course_id", it.courseId, "name", s(c, "name"), "bgimg", img("course", it.courseId + "_v")));
            }
            return page(r, out, 50);
        });
        on("api/homework.api/add_course_homework_collection", r -> {
            State.User u = user(r);
            List<String> ids = r.list("course_id");
            if (ids.isEmpty()) throw new ApiError(BAD_PARAM, "请选择教材");
            for (String id : ids) course(id);
            for (String id : ids) {
                boolean has = false;
                for (State.ShelfItem it : u.shelf) has |= it.courseId.equals(id);
                if (has) continue;
                State.ShelfItem it = new State.ShelfItem();
                it.id = String.valueOf(state.nextId());
                it.courseId = id;
                it.time = State.now();
                u.shelf.add(0, it);
            }
            return null;
        });
        on("api/homework.api/delete_course_homework_collection", r -> {
            State.User u = user(r);
            List<String> ids = r.list("id");
            List<String> courses = r.list("course_id");
            if (ids.isEmpty() && courses.isEmpty()) throw new ApiError(BAD_PARAM, "请选择要移除的教材");
            if (!u.shelf.removeIf(it -> ids.contains(it.id) || courses.contains(it.courseId)))
                throw new ApiError(10042, "教材不在书架上");
            return null;
        });
        on("third/tencent/ocr_img", r -> {
            String b64 = r.s("ImageBase64");
            if (b64.isEmpty()) throw new ApiError(BAD_PARAM, "图片不能为空");
            byte[] img;
            try {
                img = java.util.Base64.getMimeDecoder().decode(b64.replaceFirst("^data:[^,]*,", ""));
            } catch (IllegalArgumentException e) {
                throw new ApiError(BAD_PARAM, "图片格式错误");
            }
            // The text comes from ocr's fixed rules rather than from character recognition, unlike
            // Tencent Cloud OCR, which recognizes the text in the image. Each detection here
            // carries only DetectedText, without the confidence and position fields that Tencent
            // returns with it.
            String text = ocr(img);
            List<Object> det = new ArrayList<>();
            if (!text.isEmpty()) det.add(m("DetectedText", text));
            return m("TextDetections", det);
        });
    }

    private List<Object> pickQuestions(List<JsonObject> pool, String typeFilter, int quantity) {
        Set<Integer> types = new HashSet<>();
        JsonObject old = data.practice().getAsJsonObject("old_type_ids");
        for (String t : typeFilter.split(",")) {
            t = t.trim();
            if (t.isEmpty()) continue;
            try {
                int v = Integer.parseInt(t);
                types.add(v);
                if (old.has(t)) types.add(old.get(t).getAsInt());
            } catch (NumberFormatException ignored) {
            }
        }
        List<Object> out = new ArrayList<>();
        for (JsonObject q : pool) {
            if (!types.isEmpty() && !types.contains(n(q, "type_id"))) continue;
            if (quantity > 0 && out.size() >= quantity) break;
            out.add(beans.question(q));
        }
        return out;
    }

    private static String rate(int right, int num) {
        return String.valueOf(num == 0 ? 0 : Math.round(right * 100f / num));
    }

    private List<State.PracticeRecord> reportRecords(Req r, State.User u) {
        long start = parseTime(r.s("start_time"), 0);
        long end = parseTime(r.s("end_time"), Long.MAX_VALUE);
        String nj = r.filter("nianji_id"), xk = r.filter("xueke_id");
        List<State.PracticeRecord> out = new ArrayList<>();
        for (State.PracticeRecord p : u.practice)
            if (p.time >= start && p.time <= end && eq(nj, p.nianjiId) && eq(xk, p.xuekeId)) out.add(p);
        return out;
    }

    private List<Object> gradeTags(List<String[]> pairs) {
        Map<String, Set<String>> by = new LinkedHashMap<>();
        for (JsonObject g : data.grades) by.put(s(g, "id"), new LinkedHashSet<>());
        for (String[] p : pairs) if (by.containsKey(p[0])) by.get(p[0]).add(p[1]);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Set<String>> e : by.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            List<Object> subs = new ArrayList<>();
            for (JsonObject x : data.xuekes)
                if (e.getValue().contains(s(x, "id"))) subs.add(m("id", s(x, "id"), "xueke_name", s(x, "name")));
            out.add(m("nianji_id", e.getKey(), "xueke_id", ((Map<?, ?>) subs.get(0)).get("id"),
                    "nianji_name", data.gradeName(e.getKey()), "xueke_list", subs));
        }
        return out;
    }

    /** Grades an answer_list (JSON array of Question beans) against the bank; records it; fills the wrong book. */
    private Map<String, Object> submit(Req r, boolean redo) {
        State.User u = user(r);
        JsonArray answers;
        try {
            JsonElement el = JsonParser.parseString(r.s("answer_list"));
            answers = el.isJsonArray() ? el.getAsJsonArray() : new JsonArray();
        } catch (Exception e) {
            throw new ApiError(BAD_PARAM, "答题数据格式错误");
        }
        if (answers.size() == 0) throw new ApiError(BAD_PARAM, "请先作答");
        int right = 0;
        int firstCatalog = 0;
        List<Object> items = new ArrayList<>();
        for (JsonElement el : answers) {
            if (!el.isJsonObject()) continue;
            JsonObject item = el.getAsJsonObject();
            JsonObject content = item.has("content") && item.get("content").isJsonObject() ? item.getAsJsonObject("content") : new JsonObject();
            int qid = n(content, "id");
            if (qid <= 0) qid = n(content, "question_id");
            if (qid <= 0) qid = n(item, "tk_id");
            JsonObject bank = data.questionById.get(qid);
            int result = bank == null ? (n(item, "is_yes") == 1 ? 1 : n(item, "is_yes") == 3 ? 3 : 2) : grade(bank, content);
            if (result == 1) right++;
            int catalog = bank != null ? n(bank, "catalog_id") : Integer.parseInt("0" + Data.s(item, "resources_id").replaceAll("\\D", ""));
            if (firstCatalog == 0) firstCatalog = catalog;
            Map<String, Object> shown = bank != null ? beans.question(bank) : new LinkedHashMap<>();
            for (String k : new String[]{"selected_options", "user_answer", "fill_answers", "answer_title"})
                if (content.has(k)) shown.put(k, content.get(k));
            items.add(beans.questionItem(String.valueOf(state.nextId()), qid, catalog, result, shown, State.now()));
            String courseId = data.catalogCourse.get(catalog);
            JsonObject c = data.courseById.get(courseId);
            if (result == 1 && redo) {
                u.wrong.remove(qid);
            } else if (result != 1 && qid > 0) {
                State.WrongItem w = u.wrong.computeIfAbsent(qid, k -> new State.WrongItem());
                if (w.id == null) w.id = String.valueOf(state.nextId());
                w.questionId = qid;
                w.catalogId = catalog;
                w.nianjiId = s(c, "nianji_id");
                w.xuekeId = s(c, "xueke_id");
                w.time = State.now();
                w.content = shown;
            }
        }
        int num = items.size();
        int useTime = Math.max(0, r.i("use_time", 0));
        if (!redo) {
            State.PracticeRecord p = new State.PracticeRecord();
            p.id = (int) state.nextId();
            int catalog = data.catalogById.containsKey(r.i("resources_id", 0)) ? r.i("resources_id", 0)
                    : data.catalogById.containsKey(r.i("course_id", 0)) ? r.i("course_id", 0) : firstCatalog;
            p.catalogId = catalog;
            p.catalogName = s(data.catalogById.get(catalog), "name");
            p.courseId = data.catalogCourse.getOrDefault(catalog, r.s("course_id"));
            JsonObject c = data.courseById.get(p.courseId);
            p.courseName = s(c, "name");
            p.nianjiId = s(c, "nianji_id");
            p.xuekeId = s(c, "xueke_id");
            p.time = State.now();
            p.useTime = useTime;
            p.num = num;
            p.right = right;
            p.questions = items;
            u.practice.add(0, p);
        }
        return m("num", num, "rate", rate(right, num), "use_time", useTime, "y_count", right);
    }

    /** 1 right, 2 wrong, 3 partly right. */
    private int grade(JsonObject bank, JsonObject content) {
        int type = n(bank, "type_id");
        if (type == 23) {
            List<String> want = Arrays.asList(s(bank, "answer").replace("|||", "`").split("`"));
            List<String> got = new ArrayList<>();
            JsonElement fills = content.get("fill_answers");
            if (fills != null && fills.isJsonObject()) {
                TreeMap<Integer, String> sorted = new TreeMap<>();
                for (Map.Entry<String, JsonElement> e : fills.getAsJsonObject().entrySet()) {
                    String v = e.getValue().isJsonObject() ? s(e.getValue().getAsJsonObject(), "my_answer")
                            : e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
                    try {
                        sorted.put(Integer.parseInt(e.getKey().trim()), v);
                    } catch (NumberFormatException ex) {
                        sorted.put(sorted.size(), v);
                    }
                }
                got.addAll(sorted.values());
            } else if (!s(content, "user_answer").isEmpty()) {
                got.addAll(Arrays.asList(s(content, "user_answer").replace("|||", "`").split("`")));
            }
            int ok = 0;
            for (int i = 0; i < want.size(); i++)
                if (i < got.size() && got.get(i).replaceAll("</?fill>", "").trim().equalsIgnoreCase(want.get(i).trim())) ok++;
            return ok == want.size() ? 1 : ok > 0 ? 3 : 2;
        }
        if (type == 25 || type == 4) {
            String want = s(bank, "answer").replace("|||", "`").trim();
            String got = s(content, "user_answer").replace("|||", "`").trim();
            if (got.isEmpty() && content.has("selected_options")) {
                List<String> parts = new ArrayList<>();
                for (JsonElement e : content.getAsJsonArray("selected_options")) parts.add(e.getAsString());
                got = String.join("`", parts);
            }
            return want.equals(got) ? 1 : 2;
        }
        List<Integer> wanted = Beans.rightIndexes(bank);
        List<Integer> chosen = new ArrayList<>();
        JsonElement sel = content.get("selected_options");
        if (sel != null && sel.isJsonArray()) for (JsonElement e : sel.getAsJsonArray()) chosen.add(e.getAsInt());
        if (chosen.isEmpty()) for (char ch : s(content, "user_answer").toUpperCase(Locale.ROOT).toCharArray())
            if (ch >= 'A' && ch <= 'Z') chosen.add(ch - 'A');
        if (chosen.isEmpty()) return 2;
        if (type == 22 || type == 1) return wanted.contains(chosen.get(0)) ? 1 : 2;
        Set<Integer> a = new HashSet<>(wanted), b = new HashSet<>(chosen);
        if (a.equals(b)) return 1;
        return a.containsAll(b) ? 3 : 2;
    }

    /**
     * Handwriting stand-in: a PNG's tEXt chunk "text"; else the PNG's ink read by a fixed rule (the number of
     * separate marks, so three strokes read "3"); or UTF-8 text sent as is; else the data set's default.
     */
    private String ocr(byte[] img) {
        if (img.length > 8 && (img[0] & 0xff) == 0x89 && img[1] == 'P') {
            int i = 8;
            while (i + 8 <= img.length) {
                int len = ((img[i] & 0xff) << 24) | ((img[i + 1] & 0xff) << 16) | ((img[i + 2] & 0xff) << 8) | (img[i + 3] & 0xff);
                String type = new String(img, i + 4, 4, StandardCharsets.ISO_8859_1);
                if (len < 0 || i + 8 + len > img.length) break;
                if (type.equals("tEXt")) {
                    String chunk = new String(img, i + 8, len, StandardCharsets.ISO_8859_1);
                    int z = chunk.indexOf('\0');
                    if (z > 0 && chunk.substring(0, z).equals("text"))
                        return new String(chunk.substring(z + 1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
                i += 12 + len;
            }
            String marks = countMarks(img);
            if (!marks.isEmpty()) return marks;
        } else {
            String t = new String(img, StandardCharsets.UTF_8);
            if (!t.contains("\uFFFD") && t.chars().noneMatch(ch -> ch < 0x20 && ch != '\n' && ch != '\t')) return t.trim();
        }
        return s(data.practice().getAsJsonObject("ocr"), "default");
    }

    /** The number of separate marks (8-connected runs of drawn pixels) in a PNG, as text; "" for none or no image. */
    private static String countMarks(byte[] png) {
        java.awt.image.BufferedImage im;
        try {
            im = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(png));
        } catch (java.io.IOException e) {
            return "";
        }
        if (im == null) return "";
        int w = im.getWidth(), h = im.getHeight(), marks = 0;
        boolean[] seen = new boolean[w * h];
        java.util.ArrayDeque<Integer> todo = new java.util.ArrayDeque<>();
        for (int p = 0; p < w * h; p++) {
            if (seen[p] || !ink(im, p % w, p / w)) continue;
            marks++;
            seen[p] = true;
            todo.add(p);
            while (!todo.isEmpty()) {
                int q = todo.poll(), x = q % w, y = q / w;
                for (int dy = -1; dy <= 1; dy++)
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy, n = ny * w + nx;
                        if (nx < 0 || ny < 0 || nx >= w || ny >= h || seen[n] || !ink(im, nx, ny)) continue;
                        seen[n] = true;
                        todo.add(n);
                    }
            }
        }
        return marks == 0 ? "" : String.valueOf(marks);
    }

    /** A drawn pixel: mostly opaque and dark. */
    private static boolean ink(java.awt.image.BufferedImage im, int x, int y) {
        int argb = im.getRGB(x, y);
        int a = argb >>> 24, r = (argb >> 16) & 0xff, g = (argb >> 8) & 0xff, b = argb & 0xff;
        return a > 127 && r + g + b < 384;
    }

    // ==== click-to-read ==========================================================================

    private void registerClickRead() {
        on("diandu/api/getAccessToken", r -> {
            String who = r.s("outUserId");
            if (who.isEmpty()) throw new ApiError(BAD_PARAM, "用户标识不能为空");
            return m("access_token", "ali_" + md5("ali" + who).substring(0, 20));
        });
        on("diandu/api/getBookList", r -> {
            State.User u = user(r);
            if (!r.has("token")) throw new ApiError(10049, "点读授权已失效");
            String stage = r.filter("xueduan_id"), nj = r.filter("nianji_id"), xk = r.filter("xueke_id"), press = r.filter("press_id");
            boolean onlyBought = "1".equals(r.s("is_purchased"));
            List<Object> out = new ArrayList<>();
            for (JsonObject b : data.books) {
                if (!eq(stage, s(b, "xueduan_id")) || !eq(nj, s(b, "nianji_id")) || !eq(xk, s(b, "xueke_id")) || !eq(press, s(b, "press_id")))
                    continue;
                Map<String, Object> bean = beans.book(b, u);
                if (onlyBought && !Integer.valueOf(1).equals(bean.get("is_purchased"))) continue;
                out.add(bean);
            }
            return page(r, out, 50);
        });
        on("diandu/api/updateOrder", r -> {
            State.User u = state.users.get(r.s("outUserId"));
            if (u == null) u = user(r);
            JsonObject c = course(r.s("course_id"));
            if (n(c, "type") == 1 || beans.purchased(u, s(c, "id"))) return m("is_purchased", 1);
            throw new ApiError(10050, "尚未购买该点读书");
        });
    }

    // ==== telemetry ==============================================================================

    private void registerTelemetry() {
        H record = r -> {
            event(r);
            return null;
        };
        for (String p : new String[]{"api/user/add_app_download", "ad/index/open_total", "ad/index/click_total",
                "tool/applog/logadd"})
            on(p, record);
        on("other/parents/report_add", r -> {
            event(r);
            return null;
        });
    }
}
