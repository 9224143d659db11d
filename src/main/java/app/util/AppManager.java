/*
 * Keeps the stack of live activities, in creation order, so code without an activity of its own
 * can reach the top one, finish some or all of them, or leave the app.
 */
package app.util;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager instance;

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public synchronized boolean hasActivity(Activity activity) {
        return activities.contains(activity);
    }

    /**
     * The activity added last that is still held, or null when there is none.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * True when another held activity was added after the given one, so it is not on top.
     */
    public synchronized boolean hasTopActivity(Activity activity) {
        int index = activities.indexOf(activity);
        return index >= 0 && index < activities.size() - 1;
    }

    public Activity getCurrentActivity() {
        return getTopActivity();
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    public synchronized void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public synchronized void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void exitApp() {
        finishAllActivities();
        Process.killProcess(Process.myPid());
    }

    public void exit() {
        exitApp();
    }
}
