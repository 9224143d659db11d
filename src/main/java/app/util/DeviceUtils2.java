/*
 * Device-type checks.
 */
package app.util;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class DeviceUtils2 {
    private DeviceUtils2() {
    }

    /**
     * True when the system runs in television UI mode.
     */
    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * True on a large screen (a pad or a TV), where the screens use their wide layouts.
     */
    public static boolean isPad(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE || isTvDevice(context);
    }

    /**
     * True when the wide login layout fits: the same test as isPad.
     */
    public static boolean isAvailable(Context context) {
        return isPad(context);
    }

    /**
     * True when the wide Huawei login layout fits: the same test as isAvailable.
     */
    public static boolean supportsHuaweiLogin(Context context) {
        return isAvailable(context);
    }
}
