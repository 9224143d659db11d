/*
 * Keeps AppManager's activity stack complete: activities of the given base class add and remove
 * themselves, so these callbacks record every other activity (library and system screens) from
 * creation to destruction.
 */
package com.base.core.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lib.base.widget.LifecycleAdapter;
import app.util.AppManager;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void registerCallbacks(Application application, final Class<? extends Activity> selfRegistering) {
        application.registerActivityLifecycleCallbacks(new LifecycleAdapter() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (!selfRegistering.isInstance(activity)) {
                    AppManager.getInstance().addActivity(activity);
                }
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (!selfRegistering.isInstance(activity)) {
                    AppManager.getInstance().removeActivity(activity);
                }
            }
        });
    }
}
