/*
 * Computes the MD5 digest of a string and returns it as a 32-character lowercase hex string.
 */
package wechat.login.support;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具类
 */

public class Md5Util {

    public static String md5(String str) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset, so the hash of non-ASCII input depends on
        // that charset.
        digest.update(str.getBytes());
        byte[] cs = digest.digest();
        return toHex(cs);
    }

    public static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0–255, and values below 16 get a
            // leading zero, so every byte gives two characters, e.g. 0x0A becomes "0a".
            int b = bytes[i] & 0xFF;
            if (b < 0x10) sb.append("0");
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }
}
