/*
 * Builds the signed request envelope. sign orders the parameters by key and stores them as
 * Base64-encoded JSON under "data". It puts an MD5 of the comma-joined values plus a key under
 * "sign". decodeBase64 reverses the Base64 step.
 */
package app.network.codec;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class SignUtils {

    /**
     * base64编码
     */
    @NonNull
    public static String encodeBase64(@NonNull String content) {
        return new String(Base64.encode(content.getBytes(), Base64.DEFAULT));
    }

    /**
     * MD5摘要，返回小写十六进制字符串；失败时原样返回
     */
    @NonNull
    public static String md5(@NonNull String content) {
        String result = content;
        //16进制数字
        char hexDigits[] = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            byte[] btInput = content.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            // MD5 yields 16 bytes, so this buffer holds 32 hex characters, two per byte.
            char str[] = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // A Java byte is signed and widens with sign extension, but the unsigned shift
                // plus the 0xf mask still leaves only the high nibble. For the byte 0xAB (-85),
                // this writes 'a' and then 'b'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            result = new String(str);
            result = result.toLowerCase();
        } catch (Exception e) {
            //ignore
        }
        return result;
    }

    /**
     * Base64解码
     */
    @NonNull
    public static String decodeBase64(String content) {
        String result = "";
        if (TextUtils.isEmpty(content)) {
            return result;
        }
        byte[] bytes = content.getBytes();
        result = new String(Base64.decode(bytes, Base64.DEFAULT));
        return result;
    }

    /**
     * 按键排序后，data 为参数 JSON 的 Base64，sign 为各值逗号拼接再加密钥的 MD5
     */
    @NonNull
    public static String sign(Map<String, String> params, String baseKey) {
        JsonObject jsonObject = new JsonObject();
        Map<String, String> sortedMap = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        // params must not be null, because TreeMap.putAll rejects a null map with a
        // NullPointerException. Keys sort by String.compareTo, so uppercase sorts before
        // lowercase.
        sortedMap.putAll(params);
        StringBuilder content = new StringBuilder();
        Set<Map.Entry<String, String>> set1 = sortedMap.entrySet();
        boolean first = true;
        for (Map.Entry<String, String> entry : set1) {
            if (first) {
                first = false;
                content.append(entry.getValue());
            } else {
                content.append(",");
                content.append(entry.getValue());
            }
        }
        // Only values enter the signed text, joined by commas in key order, with the key string
        // appended right after the last value. For example, {b:"2", a:"1"} with key K gives
        // "1,2K". An empty value still keeps its comma, as in "1,,3K".
        content.append(baseKey);

        JsonObject dataObject = new JsonObject();
        Set<Map.Entry<String, String>> set2 = sortedMap.entrySet();
        for (Map.Entry<String, String> entry : set2) {
            dataObject.addProperty(entry.getKey(), entry.getValue());
        }

        // Base64.DEFAULT wraps its output into lines and ends it with a newline, so every CR and
        // LF is removed to keep data on one line.
        String data = encodeBase64(dataObject.toString()).replaceAll("[\r\n]", "");
        String sign = md5(content.toString()).replaceAll("[\r\n]", "");

        jsonObject.addProperty("data", data);
        jsonObject.addProperty("sign", sign);
        return jsonObject.toString();
    }


}
