/*
 * Screen sizes, system bar heights and window fixes used by the activities.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.WindowManager;

import java.lang.reflect.Field;

public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The status bar height in px, or 0 without a context or when the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        return context == null ? 0 : systemDimension(context.getResources(), "status_bar_height");
    }

    /**
     * The navigation bar height in px, or 0 when the system defines none.
     */
    public static int getNavBarHeight(Context context) {
        return systemDimension(context.getResources(), "navigation_bar_height");
    }

    private static int systemDimension(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Keeps screenshots and screen recording out of the activity's window.
     */
    public static void applySecureWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Android 8.0 refuses a fixed orientation on a translucent or floating activity; such an
     * activity needs fixOrientation before super.onCreate.
     */
    public static boolean needsOrientationFix(Activity activity) {
        TypedArray array = activity.obtainStyledAttributes(
                new int[]{android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        try {
            return array.getBoolean(0, false) || array.getBoolean(1, false);
        } finally {
            array.recycle();
        }
    }

    /**
     * Clears the activity's requested orientation so Android 8.0 does not throw for a translucent
     * activity. Returns whether it was cleared.
     */
    public static boolean fixOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            return true;
        } catch (Exception e) {
            Logger.logError("ScreenUtils2", "fixOrientation failed: " + e);
            return false;
        }
    }

    /**
     * Sets the status bar colour of the activity's window.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
