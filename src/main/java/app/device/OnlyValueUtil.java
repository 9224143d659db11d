/*
 * Reads the device identifiers that go into the device-info report: Android ID, IMEI, serial
 * number and MAC address. A value the device does not give (or does not allow reading) is null.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.util.DeviceIdUtil;
import app.util.MacAddress;

public final class OnlyValueUtil {
    private OnlyValueUtil() {
    }

    public static String getAndroidId(Context context) {
        return DeviceIdUtil.getAndroidId(context);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return manager == null ? null : manager.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    @SuppressWarnings("deprecation")
    public static String getRawSerial() {
        return Build.SERIAL;
    }

    /**
     * The serial trimmed, or null when it is missing or the placeholder "unknown".
     */
    public static String processSerial(String serial) {
        if (serial == null) {
            return null;
        }
        String trimmed = serial.trim();
        return trimmed.isEmpty() || Build.UNKNOWN.equalsIgnoreCase(trimmed) ? null : trimmed;
    }

    public static String getMAC(Context context) {
        String mac = MacAddress.getMacAddress(context);
        return MacAddress.isInvalid(mac) ? null : mac;
    }
}
