/*
 * Drives VideoPlayerWebActivity from the player-mode route for course 1004 as a logged-in user. It
 * waits for the web view to load the player page under ApiService.baseUrl, then fakes messages
 * from the page through the bridge registered as "player". The created event comes first, and the
 * test waits for JavaScript calling appMessage with the course id. The pay event is sent only
 * after RouteProbe is installed, so the next recorded route is the one that event triggered.
 */
package com.velrevex.mod.course.ui.course.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.velrevex.mod.user.ui.mine.MineTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import app.config.ApiService;
import app.route.Router;
import app.test.RouteProbe;
import app.test.StandIn;

/**
 * The H5 video player opened for a course loads the player page, answers the page's
 * "created" event with the course, and the page's "pay" event asks the pay route.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class VideoPlayerWebTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /**
     * Calls onmessage by reflection on whatever object the activity registered under the name
     * "player", so the bridge's class need not be visible here; getMethod finds only a public
     * method, and a missing one throws NoSuchMethodException.
     */
    private static void pageSays(ShadowWebView web, String json) throws Exception {
        Object bridge = web.getJavascriptInterface("player");
        Method onmessage = bridge.getClass().getMethod("onmessage", String.class);
        onmessage.invoke(bridge, json);
    }

    @Test
    public void playerPageGetsTheCourseAndItsPayEventAsksThePayRoute() throws Exception {
        MineTest.silentLogin("02:00:00:aa:bb:64");
        Router.create().openPlayerMode("1004", true);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayerWebActivity.class.getName(), started.getComponent().getClassName());
        VideoPlayerWebActivity activity = Robolectric.buildActivity(VideoPlayerWebActivity.class, started).setup().get();
        WebView webView = activity.getBinding().webView;
        ShadowWebView web = Shadows.shadowOf(webView);

        String page = ApiService.baseUrl + "zcl/player/#/video";
        // The page loads after setup, not during it, so the last loaded URL is polled rather than
        // checked once.
        assertTrue(StandIn.idleUntil(() -> page.equals(web.getLastLoadedUrl()), 10000));

        pageSays(web, "{\"event\":\"created\"}");
        assertTrue(StandIn.idleUntil(() -> web.getLastEvaluatedJavascript() != null
                && web.getLastEvaluatedJavascript().startsWith("javascript:appMessage(")
                && web.getLastEvaluatedJavascript().contains("\"course_id\":\"1004\""), 10000));

        RouteProbe.install();
        pageSays(web, "{\"event\":\"pay\"}");
        // The one-element array lets the lambda keep the route it dequeues, since captured locals
        // must be effectively final.
        RouteProbe.Routed[] r = new RouteProbe.Routed[1];
        assertTrue(StandIn.idleUntil(() -> (r[0] = RouteProbe.next()) != null, 10000));
        assertEquals("/mod_pay/course_pay", r[0].path);
    }
}
