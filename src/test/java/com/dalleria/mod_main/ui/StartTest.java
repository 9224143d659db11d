/*
 * Exercises the app's launch sequence under Robolectric on a landscape xhdpi screen. It covers the
 * start-up state, the loading screen on a first and a later run, and the home screen's tab bar
 * both online and offline. StandIn.server() runs once for the class, and services are rebound
 * before each test. Started screens are read back through nextStarted, which takes one intent per
 * call from the application shadow's queue. The offline test swaps ApiFactory's main service for a
 * proxy and puts the real one back in a finally block, so a failing assertion cannot leave the
 * proxy in place.
 */
package com.dalleria.mod_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;


import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;
import java.net.UnknownHostException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.config.ApiService2;

import app.crash.CrashHandler;
import app.dialog.FirstLoadingDialog;
import app.home.cache.dao.HomeDatabaseProvider;
import app.network.ApiFactory;
import app.test.StandIn;
import app.util.PrefsUtil;

/** The start: start-up tasks, the launcher's first and later runs, the home screen's tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /**
     * Takes the oldest started intent not read yet from the application shadow and returns it, or
     * returns null once none are left; the loops below call it until null to drain everything
     * started.
     */
    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startupTasksRanBeforeTheFirstScreen() {
        // assertSame demands the very CrashHandler singleton, not just some handler of that class.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // The example 0 makes the value read as an int; 3 is what the start-up must have stored
        // for playerId.
        assertEquals(3, PrefsUtil.getByExample("playerId", 0));
        Postcard home = ARouter.getInstance().build("/mod_home/main");
        // completion looks the path up in ARouter's route table and fills in the postcard's
        // destination, so this proves the home route is registered and points at HomeActivity2.
        LogisticsCenter.completion(home);
        assertEquals(HomeActivity2.class, home.getDestination());
    }

    @Test
    public void firstRunShowsWelcomePreloadsEveryTabThenOpensHome() {
        // setup() takes the activity through create, start and resume, so the first-run dialog is
        // already showing when the next line reads it.
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class).setup();

        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome instanceof FirstLoadingDialog);
        // A one-element array lets the lambda hand out the intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] home = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (home[0] = nextStarted()) != null, 20000));
        assertEquals(HomeActivity2.class.getName(), home[0].getComponent().getClassName());
        // The loading screen must close itself once home is started, not stay behind in the back
        // stack.
        assertTrue(loading.get().isFinishing());
        // This flag marks the first run as done; laterRunGoesStraightHome sets it by hand to take
        // the other path.
        assertTrue((Boolean) PrefsUtil.getByExample("loading_first", false));

        Application app = RuntimeEnvironment.getApplication();
        List<String> cached = new ArrayList<>();
        // The cache is written on a background thread, so this polls until four codes appear; the
        // exact list is checked on the next line, so a timeout still fails there.
        StandIn.idleUntil(() -> cachedPages(app, cached).size() == 4, 10000);
        // cachedPages sorts by page_code, which is why the expected codes are in alphabetical
        // order.
        assertEquals(Arrays.asList("jiazhang", "jingpin", "tingxue", "tuijian"), cached);

        // A first run again with every page cached (the last one left through the error path): each
        // page emits for its cache and then for its network answer, and counts once, so home opens once.
        PrefsUtil.put("loading_first", false);
        // The flag is reset just above, so this launch takes the first-run path again, now with
        // every page already in the cache.
        Robolectric.buildActivity(LoadingActivity.class).setup();
        List<String> opened = new ArrayList<>();
        // Drains every intent started so far into opened and reports whether anything has been
        // opened at all.
        BooleanSupplier collect = () -> {
            for (Intent i; (i = nextStarted()) != null; ) opened.add(i.getComponent().getClassName());
            return !opened.isEmpty();
        };
        assertTrue(StandIn.idleUntil(collect, 20000));
        // opened is already non-empty here, so the condition stays false and the call uses up its
        // 3000 limit while draining; a second home start in that time would show up as a second
        // entry.
        StandIn.idleUntil(() -> !collect.getAsBoolean(), 3000); // and the pages' network answers that follow
        assertEquals(Collections.singletonList(HomeActivity2.class.getName()), opened);
    }

    /** The page codes in the home page cache (written on a background thread). */
    private static List<String> cachedPages(Application app, List<String> cached) {
        // Cleared on each poll so that the list holds only the rows present now and does not pile
        // up across polls.
        cached.clear();
        // Reads straight through the database's open helper with raw SQL; try-with-resources
        // closes the cursor after every poll.
        try (Cursor pages = HomeDatabaseProvider.INSTANCE.getDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT page_code FROM home_page_area ORDER BY page_code")) {
            while (pages.moveToNext()) {
                cached.add(pages.getString(0));
            }
        }
        return cached;
    }

    @Test
    public void laterRunGoesStraightHome() {
        PrefsUtil.put("loading_first", true);
        Robolectric.buildActivity(LoadingActivity.class).setup();

        // Read without waiting, so home must be started during setup() itself.
        Intent home = nextStarted();
        assertEquals(HomeActivity2.class.getName(), home.getComponent().getClassName());
        // instanceof is false for null too, so this passes whether no dialog or some other dialog
        // was shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof FirstLoadingDialog);
    }

    @Test
    public void homeShowsTheServersTabs() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();

        // Waits until the tab title that the loop checks last is visible, then checks all four in
        // one snapshot.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(home).contains("家长"), 20000));
        List<String> texts = StandIn.visibleTexts(home);
        for (String tab : new String[]{"推荐", "精品课", "听学", "家长"}) {
            // The message carries every visible text, so a failure shows what did appear.
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
    }

    @Test
    public void offlineHomeAsksForTheTabsAgainAfterAPause() {
        // Kept so that the proxy can delegate to it and the finally block can restore it.
        ApiService2 real = ApiFactory.getMainService();
        AtomicInteger tabs = new AtomicInteger();
        // Every method whose name starts with getNavTab counts one call and fails with
        // UnknownHostException, as it would offline; any other call goes to the real service with
        // the same arguments.
        ApiFactory.instance.mainService = (ApiService2) Proxy.newProxyInstance(ApiService2.class.getClassLoader(),
                new Class<?>[]{ApiService2.class}, (proxy, method, args) -> {
                    if (!method.getName().startsWith("getNavTab")) return method.invoke(real, args);
                    tabs.incrementAndGet();
                    return Observable.error(new UnknownHostException("offline"));
                });
        try {
            Robolectric.buildActivity(HomeActivity2.class).setup();
            // The condition is constant false, so only the 1000 limit ends this call.
            StandIn.idleUntil(() -> false, 1000);
            // Exactly one tab request so far: the failure is not retried at once.
            assertEquals(1, tabs.get());
            // Moves the main looper's clock on by three seconds, so a retry posted with a delay
            // comes due.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(StandIn.idleUntil(() -> tabs.get() == 2, 5000));
        } finally {
            ApiFactory.instance.mainService = real;
        }
    }
}
