// Stand-in for the app's HTTP API (content host and operate host), not the real backend.
package stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** One decoded API request: path, fields, files, X-token. */
final class Req {
    final String path;
    final Map<String, String> p;
    final Map<String, Codec.Part> files;
    final String token;
    final String codec;

    Req(String path, Codec.Decoded d, String token) {
        this.path = path;
        this.p = d.params;
        this.files = d.files;
        this.token = token == null || token.isBlank() ? null : token.trim();
        this.codec = d.codec;
    }

    /** A field, or "" when missing. The strings "null" and "undefined" count as missing. */
    String s(String k) {
        String v = p.get(k);
        if (v == null || v.equals("null") || v.equals("undefined")) return "";
        return v.trim();
    }

    /** The first non-empty of several field names. */
    String any(String... keys) {
        for (String k : keys) if (!s(k).isEmpty()) return s(k);
        return "";
    }

    boolean has(String k) {
        return !s(k).isEmpty();
    }

    int i(String k, int def) {
        try {
            return has(k) ? (int) Double.parseDouble(s(k)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A filter value: empty, "0", "-1" and "all" mean "no filter" and give "". */
    String filter(String k) {
        String v = s(k);
        return v.equals("0") || v.equals("-1") || v.equalsIgnoreCase("all") ? "" : v;
    }

    /** Comma-separated ids. */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        for (String x : s(k).split(",")) if (!x.isBlank()) out.add(x.trim());
        return out;
    }
}
