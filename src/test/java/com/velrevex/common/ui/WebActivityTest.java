/*
 * Calls Router.openWeb with a page on StandIn's server and checks that the started intent targets
 * WebActivity. It then builds WebActivity from that intent and reads, through the WebView shadow,
 * the last URL its web_view loaded, which must equal the URL passed in, unchanged. RouteProbe is
 * installed before the test.
 */
package com.velrevex.common.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import com.velrevex.common.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.route.Router;
import app.test.RouteProbe;
import app.test.StandIn;

/** Router.openWeb opens the web screen, which loads the page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class WebActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        RouteProbe.install();
    }

    @Test
    public void openWebLoadsThePage() {
        String url = StandIn.server().baseUrl() + "static/page/guide.html";
        Router.create().openWeb(url);
        // Takes the one intent openWeb started, so the screen below is built exactly as routed.
        Intent started = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());

        WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(url, Shadows.shadowOf(view).getLastLoadedUrl());
    }
}
