/*
 * Stand-in for Meituan Walle's com.meituan.android.walle.WalleChannelReader, which no registry
 * serves. The real reader parses the channel block of the installed APK; here the channel info
 * comes from system properties instead:
 *
 *   every system property named "walle.KEY" gives the extra-info entry KEY
 *   (and "walle.channel", if set, also gives the channel name).
 *
 * With no "walle.*" property at all, getChannelInfo returns null, as on a device whose APK has no
 * channel block; app.channel.AppConfig then uses its built-in defaults. Once any "walle.*"
 * property is set, AppConfig.readConfig reads every key from the map, and a key that is missing
 * gives the same built-in default. The keys the app reads:
 *
 *   walle.API_HOST_GELING   content host base URL   (AppConfig.getApiHost,     default https://www.content-host.example/)
 *   walle.API_HOST_OPERATE  operate host base URL   (AppConfig.getOperateHost, default https://app.operate-host.example/api/)
 *   walle.CHANNEL_ID        channel id              (AppConfig.getChannelId,   default 26)
 *   walle.PAYMENT_TYPE      payment type            (AppConfig.getPaymentType, default 1)
 *
 * e.g. -Dwalle.API_HOST_GELING=http://127.0.0.1:PORT/ -Dwalle.API_HOST_OPERATE=http://127.0.0.1:PORT/
 *      -Dwalle.CHANNEL_ID=26 -Dwalle.PAYMENT_TYPE=1
 */
package com.meituan.android.walle;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class WalleChannelReader {
    private static final String PREFIX = "walle.";

    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        Map<String, String> extraInfo = new HashMap<>();
        Properties properties = System.getProperties();
        for (String name : properties.stringPropertyNames()) {
            if (name.startsWith(PREFIX) && name.length() > PREFIX.length()) {
                extraInfo.put(name.substring(PREFIX.length()), properties.getProperty(name));
            }
        }
        if (extraInfo.isEmpty()) {
            return null;
        }
        return new ChannelInfo(extraInfo.get("channel"), extraInfo);
    }
}
