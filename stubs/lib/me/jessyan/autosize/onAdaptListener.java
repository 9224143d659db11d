/*
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.onAdaptListener (JessYanCoding), which no
 * registry serves: called around each adaptation of an activity's density.
 */
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
