package app.test;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps static state from test to test, while each test makes a new Application. Before
 * each one is made, this drops the per-process state a new process would not have: the start-up
 * manager's, the WeChat helpers', the eye-care timer's and ARouter's provider instances, Glide's "view tag used" flag (set once per process by the start-up task) and
 * the times of the last clicks, which would make a click within a second of an earlier test's count
 * as a double click, the file provider's roots (kept per authority, in the last test's folders) and
 * the partner key that a custom module sets.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        settleLastTest();
        set("app.startup.StartupManager", "instance", null);
        set("com.bumptech.glide.request.target.ViewTarget", "isTagUsedAtLeastOnce", false);
        set("wechat.login.support.WxApiHelper", "instance", null);
        set("app.util.DurationUtils", "instance", null);
        set("wechat.login.support.WxLoginManager", "instance", null);
        set("app.util.listener.InterceptorManager", "instance", null);
        set("app.channel.ChannelConfig", "wytKeyValue", null);
        ((java.util.Map<?, ?>) get("com.alibaba.android.arouter.core.Warehouse", "providers")).clear();
        ((java.util.Map<?, ?>) get("app.util.FastClickUtil", "lastClickTimes")).clear();
        ((java.util.Map<?, ?>) get("androidx.core.content.FileProvider", "sCache")).clear();
    }

    /**
     * An answer to a request of the last test would otherwise reach this test's new AppViewModel (the
     * callbacks find it by its static accessor): wait until the app's calls are done and run what
     * they posted while the last test's objects are still the current ones.
     */
    private static void settleLastTest() {
        try {
            Object factory = get("app.network.ApiFactory", "instance");
            Field client = factory == null ? null : factory.getClass().getDeclaredField("okHttpClient");
            if (client == null) return;
            client.setAccessible(true);
            okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) client.get(factory);
            long end = System.currentTimeMillis() + 10000;
            while (http != null && http.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            Thread.sleep(50);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        } catch (Throwable lastTestsLeftovers) {
            // What fails on the last test's objects is no part of this test.
        }
    }

    private static Object get(String className, String field) {
        try {
            return field(className, field).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String className, String field) throws ReflectiveOperationException {
        Field f = Class.forName(className, true, Thread.currentThread().getContextClassLoader()).getDeclaredField(field);
        f.setAccessible(true);
        return f;
    }

    private static void set(String className, String field, Object value) {
        try {
            field(className, field).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
