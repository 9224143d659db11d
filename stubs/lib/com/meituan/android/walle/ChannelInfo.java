/*
 * Stand-in for Meituan Walle's com.meituan.android.walle.ChannelInfo (the channel block that Walle
 * writes into a signed APK), which no registry serves. Holds the channel name and the extra-info
 * map read by WalleChannelReader; only the members the app calls are here.
 */
package com.meituan.android.walle;

import java.util.Map;

public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
