/*
 * Reads the device's MAC address from its network interfaces (Ethernet first, as on TV boxes,
 * then Wi-Fi), as upper-case "AA:BB:CC:DD:EE:FF". Gives "" when none can be read; isInvalid tells
 * such values and the placeholder addresses Android reports apart from a real one.
 */
package app.util;

import android.content.Context;

import java.net.NetworkInterface;

public final class MacAddress {
    private static final String[] INTERFACES = {"eth0", "wlan0"};

    private MacAddress() {
    }

    public static String getMacAddress(Context context) {
        for (String name : INTERFACES) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(name);
                byte[] address = networkInterface == null ? null : networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            } catch (Exception e) {
                Logger.logError("MacAddress", "read " + name + " failed: " + e);
            }
        }
        return "";
    }

    public static boolean isInvalid(String mac) {
        return mac == null || mac.isEmpty()
                || "02:00:00:00:00:00".equals(mac) || "00:00:00:00:00:00".equals(mac);
    }
}
