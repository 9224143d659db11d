/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSize (JessYanCoding), which no registry
 * serves: adapts an activity's (and the application's) density to the global design size held
 * in AutoSizeConfig, calling the adapt listener around it.
 */
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        boolean baseOnWidth = config.isBaseOnWidth();
        float sizeInDp = baseOnWidth ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, baseOnWidth);
        AutoSizeCompat.autoConvertDensity(activity.getApplication().getResources(), sizeInDp, baseOnWidth);
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }
}
