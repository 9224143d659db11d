/*
 * Eye-protection timer. The chosen duration (ms, 0 = off) is kept in preferences; after init,
 * the time the app spends in the foreground is counted, and once it reaches the duration the
 * eye-protection notice (com.velrevex.common.ui.EyeProtectionActivity) opens and counting starts
 * again from zero. Only screens started after init are counted, so the stop of one started before
 * (the launcher, when init follows the first consent) does not take the count below the screens
 * really started.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

import app.lib.base.widget.LifecycleAdapter;

public final class DurationUtils {
    private static final String KEY_DURATION = "eye_protection_duration";
    private static final String NOTICE_ACTIVITY = "com.velrevex.common.ui.EyeProtectionActivity";
    private static volatile DurationUtils instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Application application;
    private final Set<Activity> startedActivities = new HashSet<>();
    private long foregroundSince;
    private long usedMillis;
    private final Runnable noticeRunnable = this::showNotice;

    private DurationUtils() {
    }

    public static DurationUtils getInstance() {
        if (instance == null) {
            synchronized (DurationUtils.class) {
                if (instance == null) {
                    instance = new DurationUtils();
                }
            }
        }
        return instance;
    }

    public static long toMillis(long minutes) {
        return minutes * 60_000L;
    }

    /**
     * Milliseconds as minutes, for display.
     */
    public static float toDisplayValue(long millis) {
        return millis / 60_000F;
    }

    public long getDuration() {
        return (Long) PrefsUtil.getByExample(KEY_DURATION, 0L);
    }

    public void setDuration(long duration) {
        PrefsUtil.put(KEY_DURATION, duration);
        usedMillis = 0;
        foregroundSince = SystemClock.elapsedRealtime();
        schedule();
    }

    public void clear() {
        PrefsUtil.remove(KEY_DURATION);
        usedMillis = 0;
        handler.removeCallbacks(noticeRunnable);
    }

    public void init(Application application) {
        if (this.application != null) {
            return;
        }
        this.application = application;
        application.registerActivityLifecycleCallbacks(new LifecycleAdapter() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                if (startedActivities.add(activity) && startedActivities.size() == 1) {
                    foregroundSince = SystemClock.elapsedRealtime();
                    schedule();
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (startedActivities.remove(activity) && startedActivities.isEmpty()) {
                    usedMillis += SystemClock.elapsedRealtime() - foregroundSince;
                    handler.removeCallbacks(noticeRunnable);
                }
            }
        });
    }

    private void schedule() {
        handler.removeCallbacks(noticeRunnable);
        long duration = getDuration();
        if (application == null || startedActivities.isEmpty() || duration <= 0) {
            return;
        }
        long used = usedMillis + SystemClock.elapsedRealtime() - foregroundSince;
        handler.postDelayed(noticeRunnable, Math.max(0, duration - used));
    }

    private void showNotice() {
        usedMillis = 0;
        foregroundSince = SystemClock.elapsedRealtime();
        Intent intent = new Intent().setClassName(application, NOTICE_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
        schedule();
    }
}
