package app.test;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps static state from test to test, while each test makes a new Application. Before
 * each one is made, this drops the per-process state a new process would not have: the start-up
 * manager's singleton and Glide's "view tag used" flag (set once per process by the start-up task).
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        set("app.startup.StartupManager", "instance", null);
        set("com.bumptech.glide.request.target.ViewTarget", "isTagUsedAtLeastOnce", false);
    }

    private static void set(String className, String field, Object value) {
        try {
            Field f = Class.forName(className, true, Thread.currentThread().getContextClassLoader()).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
