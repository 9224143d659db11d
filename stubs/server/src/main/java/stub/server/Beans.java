// Stand-in for the app's HTTP API (content host and operate host), not the real backend.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stub.server.Data.b;
import static stub.server.Data.d;
import static stub.server.Data.n;
import static stub.server.Data.objs;
import static stub.server.Data.s;
import static stub.server.Data.strs;

/**
 * Turns data-set entries and state into the JSON shapes of the app's beans (every field present,
 * keys as the beans' Gson names). Image and media paths are relative (/static/...); the server
 * makes them absolute when it writes the reply.
 */
final class Beans {
    final Data data;
    final State state;

    Beans(Data data, State state) {
        this.data = data;
        this.state = state;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static String img(String kind, String id) {
        return "/static/img/" + kind + "_" + id + ".png";
    }

    static String date(long sec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(sec * 1000));
    }

    static long now() {
        return State.now();
    }

    // ---- entitlement ---------------------------------------------------------------------------

    /** VIP end (epoch seconds) from grants and paid VIP orders, each period starting at the later of its time and the previous end. */
    long vipEnd(State.User u) {
        if (u == null) return 0;
        List<long[]> periods = new ArrayList<>();
        for (State.Grant g : u.grants) periods.add(new long[]{g.time, g.days});
        for (State.Order o : state.orders.values())
            if (o.paid && o.type == 1 && u.uid.equals(o.uid)) periods.add(new long[]{o.paidAt > 0 ? o.paidAt : o.createdAt, o.days});
        periods.sort((a, b2) -> Long.compare(a[0], b2[0]));
        long end = 0;
        for (long[] p : periods) end = Math.max(end, p[0]) + p[1] * 86400L;
        return end;
    }

    boolean isVip(State.User u) {
        return vipEnd(u) > now();
    }

    /** Whether the user bought the course itself or a package holding it (paid orders only). */
    boolean purchased(State.User u, String courseId) {
        if (u == null || courseId == null) return false;
        for (State.Order o : state.orders.values()) {
            if (!o.paid || !u.uid.equals(o.uid)) continue;
            if (courseId.equals(o.courseId) || o.courseIds.contains(courseId)) return true;
        }
        return false;
    }

    boolean hasPaid(State.User u) {
        if (u == null) return false;
        for (State.Order o : state.orders.values()) if (o.paid && u.uid.equals(o.uid)) return true;
        return false;
    }

    int isPay(State.User u, String courseId) {
        return purchased(u, courseId) ? 1 : 0;
    }

    int hits(JsonObject c) {
        return n(c, "hits") + state.courseHits.getOrDefault(s(c, "id"), 0);
    }

    // ---- user ----------------------------------------------------------------------------------

    Map<String, Object> userInfo(State.User u, String token) {
        long end = vipEnd(u);
        boolean vip = end > now();
        String endStr = end > 0 ? date(end, "yyyy-MM-dd") : "";
        return m("id", u.id, "uid", u.uid, "username", u.phone != null ? u.phone : "device_" + u.uid,
                "nickname", u.nickname, "realname", "", "identity", 0, "email", "",
                "phone", u.phone == null ? "" : u.phone, "icon", img("avatar", u.uid),
                "create_time", date(u.createdAt, "yyyy-MM-dd HH:mm:ss"), "status", 1, "del", 0,
                "is_vip", vip, "end_time", end, "end_time_str", endStr, "points", 0,
                "remind_str", vip ? "会员有效期至 " + endStr : (end > 0 ? "会员已于 " + endStr + " 到期" : "开通会员，畅学全部课程"),
                "concise_remind", vip ? endStr + " 到期" : "未开通会员", "gender", 0,
                "old_token", "", "token", token == null ? "" : token, "has_pay", hasPaid(u),
                "card_name", u.cardName, "upgrade_notice", u.upgradeNotice && !u.migrated ? 1 : 0, "tb_vip_tip", 0,
                "is_diandu", hasClickReadBook(u) ? 1 : 0);
    }

    boolean hasClickReadBook(State.User u) {
        for (JsonObject b : data.books) if (purchased(u, s(b, "course_id"))) return true;
        return false;
    }

    Map<String, Object> uid(State.User u, String token, int giftDays) {
        return m("uid", u.uid, "token", token, "old_token", "", "is_give_vip", giftDays > 0 ? 1 : 0,
                "give_vip_day", giftDays, "vip_img", giftDays > 0 ? s(data.vip().getAsJsonObject("register_gift"), "vip_img") : "");
    }

    Map<String, Object> wechatInfo(String unionid, State.User u) {
        return m("country", "中国", "city", "", "openid", unionid, "sex", 0, "headimgurl", img("wx", unionid),
                "nickname", "微信用户" + unionid.substring(Math.max(0, unionid.length() - 4)), "language", "zh_CN",
                "province", "", "id", u == null ? 0 : u.id, "third_id", 1, "uid", u == null ? 0 : Long.parseLong(u.uid),
                "unionid", unionid, "product_id", 9);
    }

    // ---- courses -------------------------------------------------------------------------------

    String media(JsonObject course, String episodeId) {
        return n(course, "format_id") == 2 ? "/static/audio/" + episodeId + ".wav" : "/static/video/" + episodeId + ".mp4";
    }

    /** com.velrevex.common.bean.Course */
    Map<String, Object> course(JsonObject c, State.User u) {
        String id = s(c, "id");
        return m("id", id, "name", s(c, "name"), "bigimg", img("course", id), "remark", s(c, "remark"),
                "bgimg", img("course", id + "_v"), "module_id", s(c, "module_id"),
                "press_name", data.pressName(s(c, "press_id")), "xueqi_name", data.termName(n(c, "xueqi_id")),
                "resources_count", objs(c, "episodes").size(), "type", n(c, "type"), "is_pay", isPay(u, id),
                "format_id", n(c, "format_id"), "bj_id", n(c, "bj_id"), "wh_id", 0L);
    }

    /** SearchCourse */
    Map<String, Object> searchCourse(JsonObject c, State.User u) {
        String id = s(c, "id");
        return m("id", Integer.parseInt(id), "icon", img("course", id + "_icon"), "name", s(c, "name"),
                "bigimg", img("course", id), "bgimg", img("course", id + "_v"), "type", n(c, "type"),
                "is_pay", isPay(u, id), "format_id", n(c, "format_id"), "bj_id", n(c, "bj_id"), "wh_id", 0L);
    }

    /** HotCourse (is_free carries the course type: 1 free, 2 VIP, 3 paid). */
    Map<String, Object> hotCourse(JsonObject c, State.User u) {
        String id = s(c, "id");
        return m("id", Integer.parseInt(id), "name", s(c, "name"), "icon", img("course", id + "_icon"),
                "bigimg", img("course", id), "bgimg", img("course", id + "_v"), "remark", s(c, "remark"),
                "is_free", n(c, "type"), "is_pay", isPay(u, id), "bj_id", n(c, "bj_id"), "wh_id", 0L);
    }

    /** Subject and SubjectList.Subject (superset). */
    Map<String, Object> subjectCourse(JsonObject c, State.User u) {
        String id = s(c, "id");
        return m("bgimg", img("course", id + "_v"), "bigimg", img("course", id), "icon", img("course", id + "_icon"),
                "id", id, "is_collection", u != null && u.collections.contains(id) ? 1 : 0, "is_free", n(c, "type"),
                "is_pay", isPay(u, id), "module_id", s(c, "module_id"), "name", s(c, "name"),
                "press_id", n(c, "press_id"), "press_name", data.pressName(s(c, "press_id")), "remark", s(c, "remark"),
                "xueqi_id", n(c, "xueqi_id"), "xueqi_name", data.termName(n(c, "xueqi_id")),
                "format_id", n(c, "format_id"), "bj_id", n(c, "bj_id"), "wh_id", 0L, "isTag", false, "tagStr", null);
    }

    /** CourseDetail; the lesson list is paged by curr/limits. */
    Map<String, Object> courseDetail(JsonObject c, State.User u, int curr, int limits) {
        String id = s(c, "id");
        List<JsonObject> eps = objs(c, "episodes");
        List<Object> res = new ArrayList<>();
        int from = Math.max(0, (curr - 1) * limits);
        for (int i = from; i < eps.size() && i < from + limits; i++) {
            JsonObject e = eps.get(i);
            // As the player decides: type is the course's type (3 paid), is_free 2 a lesson open to all.
            res.add(m("id", s(e, "id"), "name", s(e, "name"), "bigimg", img("episode", s(e, "id")),
                    "type", n(c, "type"), "is_pay", isPay(u, id), "is_free", n(e, "is_free") == 1 ? 2 : 1));
        }
        List<Object> teachers = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (String tid : strs(c, "teacher_ids")) {
            JsonObject t = data.teacherById.get(tid);
            if (t != null) {
                teachers.add(teacher(t, u, false));
                names.add(s(t, "name"));
            }
        }
        int qn = 0;
        JsonArray chapters = data.chapters.get(id);
        if (chapters != null) for (JsonElement ch : chapters) qn += data.questionsUnder(n(ch.getAsJsonObject(), "id")).size();
        String pkg = "";
        for (JsonObject p : data.packages) if (strs(p, "course_ids").contains(id)) pkg = s(p, "id");
        long vipEnd = vipEnd(u);
        return m("id", id, "name", s(c, "name"), "bigimg", img("course", id), "bgimg", img("course", id + "_v"),
                "remark", s(c, "remark"), "xueduan", data.xueduanName(s(c, "xueduan_id")),
                "xueke", data.xuekeName(s(c, "xueke_id")), "nianji", data.gradeName(s(c, "nianji_id")),
                "hits", hits(c), "status", 1, "type", n(c, "type"), "price", d(c, "price"), "vip_price", d(c, "vip_price"),
                "original_price", d(c, "price"), "original_vip_price", d(c, "vip_price"), "year_price", 0.0,
                "discount", null, "validity", "永久有效", "month_num", 0, "is_activity", false,
                "is_collection", u != null && u.collections.contains(id) ? 1 : 0, "is_pay", isPay(u, id),
                "teacher_name", String.join("、", names), "vip_end_time", vipEnd, "module_id", s(c, "module_id"),
                "resource_list", m("total", eps.size(), "data", res), "activity_data", null,
                "course_package_id", pkg, "past_time", null, "format_id", n(c, "format_id"), "teacher_list", teachers,
                "bj_id", n(c, "bj_id"), "wh_id", 0L, "questionNum", qn, "show_question", qn > 0 ? 1 : 0,
                "across_img", List.of(m("show", img("intro", id + "_h"))), "vertical_img", List.of(m("show", img("intro", id + "_v"))));
    }

    /** ResourceDetail (one lesson with its media URLs). */
    Map<String, Object> resourceDetail(JsonObject c, JsonObject e, State.User u) {
        String eid = s(e, "id");
        String url = media(c, eid);
        List<String> names = new ArrayList<>();
        for (String tid : strs(c, "teacher_ids")) names.add(s(data.teacherById.get(tid), "name"));
        int count = 0;
        for (State.User x : state.users.values()) for (State.PlayRecord r : x.records) if (eid.equals(r.resourceId)) count++;
        return m("id", eid, "name", s(e, "name"), "icon", img("episode", eid), "bigimg", img("episode", eid),
                "teacher_name", String.join("、", names), "remark", s(c, "remark"), "clarity", "高清",
                "video_url", url, "record_count", count, "video_bqurl", clarity(url, "480"), "video_gqurl", url,
                "video_cqurl", clarity(url, "720"));
    }

    /** The lesson's file at another clarity (标清 480, 超清 720; 高清 is the plain file). */
    static String clarity(String url, String lines) {
        int dot = url.lastIndexOf('.');
        return url.substring(0, dot) + "_" + lines + url.substring(dot);
    }

    /** Radio (one audio lesson). */
    Map<String, Object> radio(JsonObject c, JsonObject e) {
        String eid = s(e, "id");
        String url = "/static/audio/" + eid + ".wav";
        String text = s(e, "text").isEmpty() ? s(e, "name") : s(e, "text");
        return m("id", eid, "sku_id", Integer.parseInt(s(c, "id")), "content_id", Integer.parseInt(eid), "datafile_id", 0,
                "en_level", 0, "en_content", "", "cn_content", text, "en_url", "", "cn_url", url, "sound_p", "");
    }

    /** CoursePackage; its course list is paged by curr/limits. */
    Map<String, Object> coursePackage(JsonObject p, State.User u, int curr, int limits) {
        List<Object> list = new ArrayList<>();
        List<String> ids = strs(p, "course_ids");
        int from = Math.max(0, (curr - 1) * limits);
        for (int i = from; i < ids.size() && i < from + limits; i++) {
            JsonObject c = data.courseById.get(ids.get(i));
            if (c == null) continue;
            String id = s(c, "id");
            list.add(m("id", id, "name", s(c, "name"), "bigimg", img("course", id), "bgimg", img("course", id + "_v"),
                    "remark", s(c, "remark"), "type", n(c, "type")));
        }
        boolean paid = false;
        for (State.Order o : state.orders.values())
            if (o.paid && u != null && u.uid.equals(o.uid) && s(p, "id").equals(o.packageId)) paid = true;
        return m("id", s(p, "id"), "name", s(p, "name"), "price", d(p, "price"), "vip_price", d(p, "vip_price"),
                "year_price", d(p, "year_price"), "validity", s(p, "validity"), "month_num", n(p, "month_num"),
                "remark", s(p, "remark"), "layer", img("package", s(p, "id") + "_layer"), "poster", img("package", s(p, "id")),
                "list", m("total", ids.size(), "data", list), "is_pay", paid ? 1 : 0, "is_activity", false,
                "activity_data", null, "discount", null);
    }

    // ---- teachers / subjects ---------------------------------------------------------------------

    /** Teacher (list item); with courses when withCourses. */
    Map<String, Object> teacher(JsonObject t, State.User u, boolean withCourses) {
        List<String> ids = strs(t, "course_ids");
        List<Object> courses = new ArrayList<>();
        if (withCourses) for (String id : ids) if (data.courseById.containsKey(id)) courses.add(course(data.courseById.get(id), u));
        JsonObject first = ids.isEmpty() ? null : data.courseById.get(ids.get(0));
        return m("id", s(t, "id"), "name", s(t, "name"), "bigimg", img("teacher", s(t, "id")), "content", s(t, "content"),
                "course_id", first == null ? "" : s(first, "id"), "course_name", first == null ? "" : s(first, "name"),
                "course_list", courses, "zhicheng", s(t, "zhicheng"),
                "personality_label", String.join(",", strs(t, "personality_label")));
    }

    Map<String, Object> teacherDetail(JsonObject t, State.User u, int curr, int limits) {
        List<String> ids = strs(t, "course_ids");
        List<Object> courses = new ArrayList<>();
        int from = Math.max(0, (curr - 1) * limits);
        for (int i = from; i < ids.size() && i < from + limits; i++) {
            JsonObject c = data.courseById.get(ids.get(i));
            if (c != null) courses.add(course(c, u));
        }
        return m("id", s(t, "id"), "name", s(t, "name"), "bigimg", img("teacher", s(t, "id")), "content", s(t, "content"),
                "course_list", courses, "is_follow", u != null && u.follows.contains(s(t, "id")) ? 1 : 0,
                "personality_label", strs(t, "personality_label"), "course_total", ids.size(), "zhicheng", s(t, "zhicheng"));
    }

    Map<String, Object> subjectDetail(JsonObject sj) {
        String id = s(sj, "id");
        return m("id", id, "name", s(sj, "name"), "icon", img("subject", id + "_icon"), "background", img("subject", id + "_bg"),
                "poster", img("subject", id), "is_free", b(sj, "is_free"), "more_course", s(sj, "more_course"),
                "intro", strs(sj, "intro"));
    }

    Map<String, Object> searchSubject(JsonObject sj) {
        String id = s(sj, "id");
        return m("id", Integer.parseInt(id), "layer", img("subject", id + "_layer"), "poster", img("subject", id), "name", s(sj, "name"));
    }

    // ---- records -------------------------------------------------------------------------------

    Map<String, Object> playRecord(State.PlayRecord r, State.User u) {
        JsonObject c = data.courseById.get(r.courseId);
        JsonObject e = data.episodeById.get(r.resourceId);
        return m("course_id", r.courseId, "is_free", n(c, "type"), "is_pay", isPay(u, r.courseId),
                "resource_id", r.resourceId, "resources_name", s(e, "name"), "format_id", n(c, "format_id"),
                "time", r.time, "length", r.length, "resources_bigimg", img("episode", r.resourceId),
                "course_bgimg", img("course", r.courseId + "_v"), "course_bigimg", img("course", r.courseId),
                "bj_id", n(c, "bj_id"), "isDate", false, "dateStr", null);
    }

    Map<String, Object> courseCollection(String courseId, State.User u) {
        JsonObject c = data.courseById.get(courseId);
        State.PlayRecord last = null;
        int watched = 0;
        for (State.PlayRecord r : u.records) {
            if (!courseId.equals(r.courseId)) continue;
            if (last == null) last = r;
            watched++;
        }
        return m("course_id", courseId, "course_name", s(c, "name"), "course_bigimg", img("course", courseId),
                "course_bgimg", img("course", courseId + "_v"), "format_id", n(c, "format_id"), "is_pay", isPay(u, courseId),
                "is_free", n(c, "type"), "before_record", last == null ? 0L : last.time,
                "before_resource_name", last == null ? "" : s(data.episodeById.get(last.resourceId), "name"),
                "before_resource_id", last == null ? "" : last.resourceId, "record_total", watched,
                "course_total", objs(c, "episodes").size(), "end_time", 0L, "bj_id", n(c, "bj_id"), "wh_id", 0L);
    }

    Map<String, Object> orderRecord(State.Order o) {
        List<String> names = new ArrayList<>();
        for (String id : o.courseIds) names.add(s(data.courseById.get(id), "name"));
        long end = o.type == 1 && o.paid ? (o.paidAt > 0 ? o.paidAt : o.createdAt) + o.days * 86400L : 0;
        return m("id", o.outTradeNo, "remake", o.title, "out_trade_no", o.outTradeNo, "status", o.paid ? 2 : 1,
                "type", o.type, "price", o.price, "update_time", o.paidAt > 0 ? o.paidAt : o.createdAt, "end_time", end,
                "course_arr", names);
    }

    Map<String, Object> purchasedCourse(JsonObject c, State.Order o) {
        String id = s(c, "id");
        JsonObject pkg = o.packageId == null ? null : data.packageById.get(o.packageId);
        List<JsonObject> eps = objs(c, "episodes");
        long start = o.paidAt > 0 ? o.paidAt : o.createdAt;
        return m("id", id, "name", s(c, "name"), "start_time", start, "end_time", start + 365L * 86400, "course_icon", img("course", id + "_icon"),
                "status", 1, "resource_id", eps.isEmpty() ? "" : s(eps.get(0), "id"),
                "course_package_name", pkg == null ? "" : s(pkg, "name"), "format_id", n(c, "format_id"),
                "bj_id", n(c, "bj_id"), "wh_id", 0L, "endTimeStr", "永久有效");
    }

    // ---- practice ------------------------------------------------------------------------------

    String typeName(int typeId) {
        return s(data.practice().getAsJsonObject("type_names"), String.valueOf(typeId));
    }

    /** QuestionContent without a user answer. */
    Map<String, Object> question(JsonObject q) {
        int typeId = n(q, "type_id");
        List<Object> options = new ArrayList<>();
        List<String> opts = strs(q, "options");
        List<Integer> right = rightIndexes(q);
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < opts.size(); i++) {
            String letter = String.valueOf((char) ('A' + i));
            options.add(m("title", letter, "content", opts.get(i), "is_answer", right.contains(i) ? 1 : 0));
            if (right.contains(i)) letters.append(letter);
        }
        String answer = opts.isEmpty() ? s(q, "answer") : letters.toString();
        String courseId = data.catalogCourse.get(n(q, "catalog_id"));
        JsonObject c = data.courseById.get(courseId);
        return m("id", n(q, "id"), "question_id", n(q, "id"), "analysis", s(q, "analysis"), "parsing", s(q, "analysis"),
                "options", options, "stem", m("name", s(q, "stem"), "title", s(q, "stem"), "content", s(q, "stem")),
                "type", typeName(typeId), "type_id", typeId, "xueduan", data.xueduanName(s(c, "xueduan_id")),
                "xueke", data.xuekeName(s(c, "xueke_id")), "xueqi", n(c, "xueqi_id"), "answer", answer,
                "selected_options", new ArrayList<>(), "user_answer", null, "fill_answers", null, "answer_title", null);
    }

    static List<Integer> rightIndexes(JsonObject q) {
        List<Integer> out = new ArrayList<>();
        if (q.has("right")) for (JsonElement e : q.getAsJsonArray("right")) out.add(e.getAsInt());
        return out;
    }

    /** Question (wrapper) as in the wrong book and record details. */
    Map<String, Object> questionItem(String id, int questionId, int catalogId, int isYes, Object content, long time) {
        return m("id", id, "tk_id", questionId, "resources_id", String.valueOf(catalogId), "is_yes", isYes,
                "content", content, "create_time", date(time, "yyyy-MM-dd"), "isDate", false);
    }

    Map<String, Object> catalog(JsonObject node) {
        List<Object> children = new ArrayList<>();
        JsonArray ch = node.getAsJsonArray("children");
        if (ch != null) for (JsonElement e : ch) children.add(catalog(e.getAsJsonObject()));
        int id = n(node, "id");
        return m("id", id, "name", s(node, "name"), "pid", n(node, "pid"), "icon", img("catalog", String.valueOf(id)),
                "is_last", ch == null || ch.size() == 0 ? 1 : 0, "children", children);
    }

    /** AliBook for the click-to-read shelf. */
    Map<String, Object> book(JsonObject bk, State.User u) {
        int id = n(bk, "id");
        long t = 1700000000L * 1000;
        return m("copyrightLevel", 1, "description", s(bk, "description"), "gmtCreate", t, "gmtModified", t, "id", id,
                "providerBizId", "book-" + id, "providerId", 1, "providerName", s(bk, "providerName"),
                "providerThumbnail", img("provider", "1"), "resourceDetailUrl", "/static/page/book_" + id + ".html",
                "rootCatalogCode", "root-" + id, "standardCodes", s(bk, "nianji_id") + "," + s(bk, "xueke_id"),
                "standardMap", m("xueduan_id", s(bk, "xueduan_id"), "nianji_id", s(bk, "nianji_id"),
                        "xueke_id", s(bk, "xueke_id"), "press_id", s(bk, "press_id")),
                "state", 1, "stateName", "已上架", "thumbnail", img("book", String.valueOf(id)), "title", s(bk, "title"),
                "typeCode", s(bk, "typeCode"), "typeCodeName", s(bk, "typeCodeName"), "used", 0,
                "is_purchased", purchased(u, s(bk, "course_id")) || n(data.courseById.get(s(bk, "course_id")), "type") == 1 ? 1 : 0,
                "course_id", s(bk, "course_id"));
    }

    // ---- home page ---------------------------------------------------------------------------

    /** PageArea2 (also readable as PageArea): each element is completed from what its ref names. */
    Map<String, Object> pageArea(JsonObject page, State.User u) {
        List<Object> lines = new ArrayList<>();
        for (JsonObject line : objs(page, "list")) {
            List<Object> els = new ArrayList<>();
            for (JsonObject el : objs(line, "content_area")) els.add(element(el, u));
            lines.add(m("content", s(line, "content"), "content_area", els, "height", n(line, "height"),
                    "num", n(line, "num"), "type", n(line, "type")));
        }
        JsonObject cfg = page.getAsJsonObject("config");
        return m("config", m("margin", n(cfg, "margin"), "spacing", n(cfg, "spacing"), "width", n(cfg, "width")), "list", lines);
    }

    private Map<String, Object> element(JsonObject el, State.User u) {
        int type = n(el, "type");
        String ref = s(el, "ref");
        String name = s(el, "name");
        String cover = "";
        String link = s(el, "link_url");
        JsonObject ec = el.has("element_content") ? el.getAsJsonObject("element_content") : new JsonObject();
        Map<String, Object> content = m("bgimg", "", "bigimg", "", "type", type, "link_url", s(ec, "link_url"),
                "page_code", s(ec, "page_code"), "content", args(ec, "content"), "format_id", 1, "is_pay", 0,
                "bj_id", 0L, "img", "", "value", ref, "name", "", "title", "", "params", args(ec, "params"),
                "jump_img", s(ec, "jump_img"), "isAudio", false, "isZclResource", false);
        switch (type) {
            case 1: {
                JsonObject c = data.courseById.get(ref);
                name = s(c, "name");
                cover = img("course", ref);
                content.put("type", n(c, "type"));
                content.put("format_id", n(c, "format_id"));
                content.put("bj_id", n(c, "bj_id"));
                content.put("is_pay", isPay(u, ref));
                content.put("isAudio", n(c, "format_id") == 2);
                content.put("bgimg", img("course", ref + "_v"));
                break;
            }
            case 2:
                name = s(data.subjectById.get(ref), "name");
                cover = img("subject", ref);
                break;
            case 5:
                name = s(data.packageById.get(ref), "name");
                cover = img("package", ref);
                break;
            case 7:
                name = s(data.teacherById.get(ref), "name");
                cover = img("teacher", ref);
                break;
            case 3:
                content.put("name", link);
                cover = img("page", String.valueOf(name.hashCode() & 0xffff));
                break;
            default:
                cover = img("tile", type + "_" + (name.hashCode() & 0xffff));
        }
        if (!s(ec, "jump_img").isEmpty()) cover = s(ec, "jump_img");
        content.put("bigimg", cover);
        content.put("img", cover);
        content.put("name", content.get("name").toString().isEmpty() ? name : content.get("name"));
        content.put("title", name);
        List<Object> banner = new ArrayList<>();
        for (JsonObject b : objs(el, "banner")) banner.add(element(b, u).get("element_content"));
        return m("type", type, "content_id", ref, "cover_img1", cover, "cover_img2", cover, "img_remark", name,
                "left_ico", "", "right_ico", "", "element_content", content, "banner", banner,
                "link_url", link, "name", name, "sort_name", "", "isAudio", Boolean.TRUE.equals(content.get("isAudio")));
    }

    private static List<Object> args(JsonObject o, String key) {
        List<Object> out = new ArrayList<>();
        for (JsonObject a : objs(o, key)) out.add(m("key", s(a, "key"), "value", s(a, "value")));
        return out;
    }
}
