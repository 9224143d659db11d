/*
 * Text formatting for counts, prices and names, and the checks of the login fields.
 */
package app.util;

import android.content.Context;

import java.text.DecimalFormat;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * A count with thousands separators: 12345 gives "12,345".
     */
    public static String formatThousandNum(int number) {
        return new DecimalFormat("#,###").format(number);
    }

    /**
     * A price or discount without trailing zeros, as PriceFormatter.format.
     */
    public static String fxPrice(float price) {
        return PriceFormatter.format(price);
    }

    /**
     * A name without the prefix before its first full-width colon, as PriceFormatter.format.
     */
    public static String formatName(String name) {
        return PriceFormatter.format(name);
    }

    /**
     * A phone number is 11 digits starting with 1; otherwise a toast says what is wrong.
     */
    public static boolean checkPhone(Context context, String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            ToastUtils.show(context, "请输入手机号");
            return false;
        }
        if (!phone.trim().matches("1\\d{10}")) {
            ToastUtils.show(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * A password has 6 to 20 characters; otherwise a toast says what is wrong.
     */
    public static boolean checkPassword(Context context, String password) {
        if (password == null || password.isEmpty()) {
            ToastUtils.show(context, "请输入密码");
            return false;
        }
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils.show(context, "密码长度为6-20位");
            return false;
        }
        return true;
    }

    /**
     * The image code may not be empty.
     */
    public static boolean checkImageCode(Context context, String imageCode) {
        if (imageCode == null || imageCode.trim().isEmpty()) {
            ToastUtils.show(context, "请输入图形验证码");
            return false;
        }
        return true;
    }
}
