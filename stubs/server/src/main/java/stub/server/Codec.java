// Stand-in for the app's HTTP API (content host and operate host), not the real backend.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;

/**
 * Request decoding for both hosts.
 * Content host: the raw body is JSON {"data":"<base64 json>","sign":"..."} (sent with a form content type).
 * Operate host: a form whose single field params holds RSA/ECB/PKCS1 blocks of the MIME-Base64 JSON;
 * values of all keys except RAW_KEYS are still percent-encoded inside that JSON.
 * A form without params, and multipart uploads, are taken as plain fields.
 */
final class Codec {
    /** Keys whose values the app's interceptor puts into the JSON already decoded. */
    static final Set<String> RAW_KEYS = Set.of("keyword", "out_trade_no", "id", "productId", "study",
            "grade", "subject", "course", "class_name", "ImageBase64");

    final KeyPair keys;

    Codec() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keys = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    /** An uploaded part of a multipart body. */
    static final class Part {
        final String name, filename, contentType;
        final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** What a request carried: its fields, uploaded files and which codec read it. */
    static final class Decoded {
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        String codec = "none";
    }

    static final class BadRequest extends RuntimeException {
        BadRequest(String msg, Throwable cause) {
            super(msg, cause);
        }
    }

    Decoded decode(String contentType, byte[] body, String rawQuery) {
        Decoded d = new Decoded();
        if (rawQuery != null && !rawQuery.isEmpty()) d.params.putAll(parseForm(rawQuery));
        if (body == null || body.length == 0) return d;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            parseMultipart(contentType, body, d);
            d.codec = "multipart";
            return d;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject o;
            try {
                o = JsonParser.parseString(text).getAsJsonObject();
            } catch (Exception e) {
                throw new BadRequest("请求数据格式错误", e);
            }
            JsonElement data = o.get("data");
            if (data != null && data.isJsonPrimitive()) {
                try {
                    byte[] raw = Base64.getMimeDecoder().decode(data.getAsString());
                    putAll(d.params, JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject(), false);
                } catch (Exception e) {
                    throw new BadRequest("请求数据解析失败", e);
                }
            } else {
                putAll(d.params, o, false);
            }
            d.codec = "content";
            return d;
        }
        Map<String, String> form = parseForm(text);
        String enc = form.remove("params");
        if (enc != null) {
            try {
                String json = decrypt(enc);
                putAll(d.params, JsonParser.parseString(json).getAsJsonObject(), true);
            } catch (Exception e) {
                throw new BadRequest("参数解密失败", e);
            }
            d.codec = "operate";
        } else {
            d.codec = "form";
        }
        form.forEach(d.params::putIfAbsent);
        return d;
    }

    /** Undoes the app's ParamsEncryptor: 172-char Base64 RSA blocks -> MIME Base64 text -> JSON. */
    String decrypt(String enc) throws Exception {
        String s = enc.replace(' ', '+').replaceAll("[\\r\\n\\t]", "");
        int keyBytes = (((RSAPublicKey) keys.getPublic()).getModulus().bitLength() + 7) / 8;
        int blockChars = 4 * ((keyBytes + 2) / 3);
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i += blockChars) {
            String piece = s.substring(i, Math.min(s.length(), i + blockChars));
            out.write(c.doFinal(Base64.getDecoder().decode(piece)));
        }
        byte[] b64 = out.toByteArray();
        return new String(Base64.getMimeDecoder().decode(b64), StandardCharsets.UTF_8);
    }

    private static void putAll(Map<String, String> into, JsonObject o, boolean urlDecode) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            String s = v.isJsonPrimitive() ? v.getAsString() : v.toString();
            if (urlDecode && !RAW_KEYS.contains(e.getKey())) s = urlDecode(s);
            into.put(e.getKey(), s);
        }
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = urlDecode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : urlDecode(pair.substring(i + 1));
            m.put(k, v);
        }
        return m;
    }

    private static void parseMultipart(String contentType, byte[] body, Decoded d) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2);
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            String ctype = "application/octet-stream";
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase().startsWith("content-type:")) ctype = h.substring(13).trim();
            }
            if (name != null) {
                if (filename != null) d.files.put(name, new Part(name, filename, ctype, content));
                else d.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
