// Stand-in for the app's HTTP API (content host and operate host), not the real backend.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Loads the stand-in's data set from the classpath resources /stub/data/*.json and indexes it. */
final class Data {
    static final String[] FILES = {"catalog", "courses", "people", "practice", "clickread", "vip", "app", "home"};

    final Map<String, JsonObject> files = new LinkedHashMap<>();
    final List<JsonObject> courses = new ArrayList<>(), packages = new ArrayList<>(), teachers = new ArrayList<>(),
            subjects = new ArrayList<>(), questions = new ArrayList<>(), books = new ArrayList<>(), navs = new ArrayList<>();
    final List<JsonObject> grades, xuekes, presses, years, xueduans, plans, cards;
    final Map<String, JsonObject> courseById = new LinkedHashMap<>(), packageById = new LinkedHashMap<>(),
            teacherById = new LinkedHashMap<>(), subjectById = new LinkedHashMap<>(), pages = new LinkedHashMap<>(),
            episodeById = new LinkedHashMap<>();
    /** Episode id -> course id. */
    final Map<String, String> episodeCourse = new LinkedHashMap<>();
    final Map<Integer, JsonObject> questionById = new LinkedHashMap<>();
    /** Catalog id -> node {id, name, pid, children?}; catalog id -> course id. */
    final Map<Integer, JsonObject> catalogById = new LinkedHashMap<>();
    final Map<Integer, String> catalogCourse = new LinkedHashMap<>();
    /** Course id -> top-level chapters. */
    final Map<String, JsonArray> chapters = new LinkedHashMap<>();

    static Data load() {
        return new Data();
    }

    private Data() {
        for (String f : FILES) files.put(f, read("/stub/data/" + f + ".json"));
        JsonObject cat = files.get("catalog");
        grades = objs(cat, "grades");
        xuekes = objs(cat, "subjects");
        presses = objs(cat, "presses");
        years = objs(cat, "years");
        xueduans = objs(cat, "xueduan");
        courses.addAll(objs(files.get("courses"), "courses"));
        packages.addAll(objs(files.get("courses"), "packages"));
        teachers.addAll(objs(files.get("people"), "teachers"));
        subjects.addAll(objs(files.get("people"), "subjects"));
        questions.addAll(objs(files.get("practice"), "questions"));
        books.addAll(objs(files.get("clickread"), "books"));
        navs.addAll(objs(files.get("home"), "navs"));
        plans = objs(files.get("vip"), "price_list");
        cards = objs(files.get("vip"), "cards");
        for (JsonObject c : courses) {
            courseById.put(s(c, "id"), c);
            for (JsonObject e : objs(c, "episodes")) {
                episodeById.put(s(e, "id"), e);
                episodeCourse.put(s(e, "id"), s(c, "id"));
            }
        }
        for (JsonObject p : packages) packageById.put(s(p, "id"), p);
        for (JsonObject t : teachers) teacherById.put(s(t, "id"), t);
        for (JsonObject t : subjects) subjectById.put(s(t, "id"), t);
        for (JsonObject q : questions) questionById.put(n(q, "id"), q);
        for (Map.Entry<String, JsonElement> e : files.get("home").getAsJsonObject("pages").entrySet())
            pages.put(e.getKey(), e.getValue().getAsJsonObject());
        for (JsonObject c : objs(files.get("practice"), "catalogs")) {
            String courseId = s(c, "course_id");
            JsonArray list = c.getAsJsonArray("chapters");
            chapters.put(courseId, list);
            indexCatalog(list, 0, courseId);
        }
    }

    private void indexCatalog(JsonArray list, int pid, String courseId) {
        if (list == null) return;
        for (JsonElement el : list) {
            JsonObject node = el.getAsJsonObject();
            node.addProperty("pid", pid);
            catalogById.put(n(node, "id"), node);
            catalogCourse.put(n(node, "id"), courseId);
            indexCatalog(node.getAsJsonArray("children"), n(node, "id"), courseId);
        }
    }

    private static JsonObject read(String res) {
        try (InputStream in = Data.class.getResourceAsStream(res)) {
            if (in == null) throw new IllegalStateException("missing resource " + res);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small accessors -------------------------------------------------------------------

    JsonObject app() {
        return files.get("app");
    }

    JsonObject vip() {
        return files.get("vip");
    }

    JsonObject practice() {
        return files.get("practice");
    }

    /** Questions of a catalog node and of all nodes below it. */
    List<JsonObject> questionsUnder(int catalogId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions) {
            int c = n(q, "catalog_id");
            while (c != 0) {
                if (c == catalogId) {
                    out.add(q);
                    break;
                }
                JsonObject node = catalogById.get(c);
                c = node == null ? 0 : n(node, "pid");
            }
        }
        return out;
    }

    String gradeName(String id) {
        return name(grades, id);
    }

    String xuekeName(String id) {
        return name(xuekes, id);
    }

    String pressName(String id) {
        return name(presses, id);
    }

    String xueduanName(String id) {
        return name(xueduans, id);
    }

    String termName(int id) {
        for (JsonObject t : objs(files.get("catalog"), "terms")) if (n(t, "id") == id) return s(t, "name");
        return "";
    }

    static String name(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (s(o, "id").equals(id)) return s(o, "name");
        return "";
    }

    static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o == null || !o.has(key) || !o.get(key).isJsonArray()) return out;
        for (JsonElement e : o.getAsJsonArray(key)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strs(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o == null || !o.has(key) || !o.get(key).isJsonArray()) return out;
        for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsString());
        return out;
    }

    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String key) {
        if (o == null) return 0;
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        if (o == null) return 0;
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String key) {
        if (o == null) return false;
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : !"0".equals(e.getAsString()));
    }
}
