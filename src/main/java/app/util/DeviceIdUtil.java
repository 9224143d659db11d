/*
 * Reads device identifiers: the Android ID from secure settings, and a serial number fetched by
 * reflection.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.lang.reflect.Method;

public class DeviceIdUtil {

    /**
     * 获取设备唯一标识 android_id
     *
     * @return android_id
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取序列号
     *
     * @return 序列号
     */
    public static String getSerialNumber() {
        String serial = "";
        try {
            Class<?> c = Class.forName("android.os.Build");
            Method method = c.getMethod("getPhoneSerial");
            // The method is invoked with the Class as receiver, which reflection ignores for
            // static methods; any lookup or call failure leaves the empty string.
            serial = (String) method.invoke(c);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serial;
    }
}
