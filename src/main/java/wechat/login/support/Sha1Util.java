/*
 * Computes the SHA-1 digest of a string as 40 lowercase hex characters. It returns null for null
 * input and wraps any digest failure in a RuntimeException. WxLoginManager uses it to sign login
 * requests.
 */
package wechat.login.support;

import java.security.MessageDigest;

public final class Sha1Util {

    /**
     * Hex 码表.
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * 对指定字符串进行SHA1摘要运算, 并以16进制Hex字符串的形式返回运算后的摘要串.
     * <p>
     * 如若成功则摘要串固定为 40位
     *
     * @param content 需要运算的字符串
     * @return 16进制Hex字符串形式的SHA1摘要
     */
    public static String sha1(final String content) {
        if (content == null) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            digest.update(content.getBytes());
            return toHex(digest.digest());
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * 将指定byte数组以16进制的形式打印到字符串中
     *
     * @param input byte数组
     * @return 16进制表示形式
     */
    public static String toHex(final byte[] input) {
        final int length = input.length;
        // The capacity is twice the input length because each byte becomes two hex digits.
        final StringBuilder builder = new StringBuilder(length << 1);
        for (int i = 0; i < length; i++) {
            // The high nibble is written first, then the low one; masking after the shift removes
            // sign-extension bits, e.g. byte -1 shifted right by 4 stays -1 and masks to 15,
            // giving "ff".
            builder.append(HEX_DIGITS[(input[i] >> 4) & 0x0F]).append(HEX_DIGITS[input[i] & 0x0F]);
        }

        return builder.toString();
    }
}
