/*
 * Device-dependent display switches.
 */
package app.util;

import app.channel.ChannelConfig;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Dialogs on smart-speaker devices (the sound-device channels) are shown without dimming the
     * screen behind them.
     */
    public static boolean shouldDisableDim() {
        return ChannelConfig.isSoundDeviceFlag();
    }
}
