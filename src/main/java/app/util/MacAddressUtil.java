/*
 * Picks a device identifier string, preferring the MAC address and falling back to the Android ID.
 * It returns an empty string whenever reading is not allowed or a lookup throws.
 */
package app.util;

import android.content.Context;

import app.channel.ChannelConfig;

public class MacAddressUtil {

    public static String getDeviceId(Context context) {
        if (context == null) {
            context = AppContext.getContext();
        }
        // Nothing is read until ChannelConfig.isPrivacyAgreed() returns true.
        if (!ChannelConfig.isPrivacyAgreed()) {
            Logger.logDebug("LoginMacUtil", "未同意协议弹窗不获取");
            return "";
        }
        String DEVID = "";
        try {
            // For the OPPO_GAME channel the MAC step is skipped and the Android ID is used
            // directly.
            if (isOppoGame()) {
                DEVID = DeviceIdUtil.getAndroidId(context);
                Logger.logDebug("LoginMacUtil", "androidID=" + DEVID);
            } else {
                DEVID = MacAddress.getMacAddress(context);
                Logger.logDebug("LoginMacUtil", "mac=" + DEVID);
                if (MacAddress.isInvalid(DEVID)) {
                    DEVID = DeviceIdUtil.getAndroidId(context);
                }
            }
            Logger.logDebug("LoginMacUtil", "final mac=" + DEVID);
            return DEVID;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isOppoGame() {
        return ChannelConfig.getChannel().equals(ChannelConfig.Channel.OPPO_GAME);
    }
}
