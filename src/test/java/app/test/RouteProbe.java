/*
 * Reports which route the app asked ARouter for. A registered route shows up as a started
 * activity, whose class name is mapped back to a path by scanning the app's generated route
 * tables. A route missing from the build falls to ARouter's DegradeService, which is supplied here
 * through the class's own root, group and provider tables. Its onLost keeps the postcard in a
 * static field. install runs before each test, and each call to next consumes at most one route.
 */
package app.test;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Tells which route the app asked ARouter for: a registered route starts its activity (read back
 * from the started intent), a route not registered in this build reaches ARouter's DegradeService,
 * which this class stands in for (as an app's own degrade service would), keeping the postcard.
 */
public final class RouteProbe {

    /** A route asked for: its path and extras. */
    public static final class Routed {
        public final String path;
        public final Bundle extras;

        Routed(String path, Bundle extras) {
            this.path = path;
            // A missing bundle becomes an empty one, so get can be called on any route.
            this.extras = extras == null ? new Bundle() : extras;
        }

        /**
         * Values of any type come back as String.valueOf text, so a number extra such as 101
         * compares equal to "101"; a missing key gives null.
         */
        public String get(String key) {
            Object v = extras.get(key);
            return v == null ? null : String.valueOf(v);
        }

        @Override
        public String toString() {
            return path + " " + extras;
        }
    }

    /**
     * Set by Degrade.onLost and cleared as soon as next reads it. Because it is static it would
     * outlive a test, which is why install resets it.
     */
    private static Postcard lost;

    /** Registers the degrade service with ARouter (once per sandbox). */
    public static void install() {
        try {
            // LogisticsCenter.register is private, so it is called by reflection with the names of
            // the root and provider tables, adding the test group and the degrade provider beside
            // the app's own tables.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, Root.class.getName());
            register.invoke(null, Providers.class.getName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        lost = null;
        next();
    }

    /** The next route asked for since the last call, or null. */
    public static Routed next() {
        Application app = RuntimeEnvironment.getApplication();
        // The started intent is taken off the shadow's queue before the lost postcard is checked.
        // A call that returns a lost route therefore also discards one started intent.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        if (lost != null) {
            Postcard p = lost;
            lost = null;
            return new Routed(p.getPath(), p.getExtras());
        }
        // An intent with no component cannot be mapped to a route class, so it counts as no route.
        if (started == null || started.getComponent() == null) {
            return null;
        }
        return new Routed(pathOf(started.getComponent().getClassName()), started.getExtras());
    }

    /**
     * Loads each group listed in the app's generated root and returns the path of the first route
     * whose destination has this class name. If none matches, the class name itself is returned,
     * so an assertion shows the class.
     */
    private static String pathOf(String className) {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        for (Class<? extends IRouteGroup> group : groups.values()) {
            Map<String, RouteMeta> metas = new HashMap<>();
            try {
                group.getDeclaredConstructor().newInstance().loadInto(metas);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (RouteMeta meta : metas.values()) {
                if (meta.getDestination() != null && meta.getDestination().getName().equals(className)) {
                    return meta.getPath();
                }
            }
        }
        return className;
    }

    public static final class Degrade implements DegradeService {
        @Override
        public void onLost(Context context, Postcard postcard) {
            lost = postcard;
        }

        @Override
        public void init(Context context) {
        }
    }

    private static RouteMeta degradeMeta() {
        // A provider route for Degrade at /test/degrade in group test, with no parameter types,
        // priority -1 and extra Integer.MIN_VALUE.
        return RouteMeta.build(RouteType.PROVIDER, Degrade.class, "/test/degrade", "test", null, -1, -2147483648);
    }

    public static final class Providers implements IProviderGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> providers) {
            // Keyed by the DegradeService interface name, which is how ARouter finds a provider by
            // its type.
            providers.put(DegradeService.class.getName(), degradeMeta());
        }
    }

    public static final class Root implements IRouteRoot {
        @Override
        public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
            // Lists group test so ARouter can load the /test/degrade entry when that group is
            // first needed.
            routes.put("test", Group.class);
        }
    }

    public static final class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/test/degrade", degradeMeta());
        }
    }
}
