package com.velrevex.common.arouter.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.velrevex.common.ui.dialog.UserPrivateDialog2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.test.RouteProbe;
import app.test.StandIn;
import app.util.PrefsUtil;

/** A deep link opens the page its path names, after privacy consent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SchemeRouterActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        RouteProbe.install();
    }

    private static SchemeRouterActivity open(String link) {
        // The link becomes the activity's launch intent, as it would when the system opens the
        // deep link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(SchemeRouterActivity.class, intent).setup().get();
    }

    private static RouteProbe.Routed routed() {
        // A one-element array so the polling lambda can store the route it takes.
        RouteProbe.Routed[] r = new RouteProbe.Routed[1];
        StandIn.idleUntil(() -> (r[0] = RouteProbe.next()) != null, 10000);
        return r[0];
    }

    @Test
    public void pathsOpenTheirPages() {
        // Both consent flags are set first; withoutConsentAsksFirst shows that routing waits on
        // the privacy dialog otherwise.
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);

        SchemeRouterActivity a = open("wyt://glkt/mod_course/list?nianji_id=3&xueke_id=2");
        RouteProbe.Routed r = routed();
        // The link's path and the route differ: mod_course/list leads to /mod_course/sync, with
        // the parameters carried over.
        assertEquals("/mod_course/sync", r.path);
        assertEquals("3", r.get("nianji_id"));
        assertEquals("2", r.get("xueke_id"));
        // The router screen closes itself once it has routed.
        assertTrue(a.isFinishing());

        open("wyt://glkt/mod_home/main?index=2");
        r = routed();
        assertEquals("/mod_home/main", r.path);
        assertEquals("2", r.get("index"));
        open("wyt://glkt/mod_home/main");
        // With no index the home route still gets one, "1"; the next link shows that a non-numeric
        // index also falls back to it.
        assertEquals("1", routed().get("index"));
        open("wyt://glkt/mod_home/main?index=abc"); // not a number: tab 1, as with none
        assertEquals("1", routed().get("index"));

        open("wyt://glkt/mod_zxx/subject?subject_id=101");
        r = routed();
        // mod_zxx/subject is mapped onto the /mod_course/subject route.
        assertEquals("/mod_course/subject", r.path);
        assertEquals("101", r.get("subject_id"));

        a = open("wyt://glkt/mod_base/web?url=https%3A%2F%2Fexample.com%2Fa.html");
        r = routed();
        assertEquals("/mod_base/web", r.path);
        // The url parameter is percent-encoded in the link and reaches the web route decoded.
        assertEquals("https://example.com/a.html", r.get("url"));
        assertTrue(a.isFinishing());

        // any route: ARouter copies the query parameters its route table names for the screen
        open("wyt://glkt/mod_course/player?course_id=1003&resource_id=7");
        r = routed();
        assertEquals("/mod_course/player", r.path);
        assertEquals("1003", r.get("course_id"));
        assertEquals("7", r.get("resource_id"));
    }

    @Test
    public void withoutConsentAsksFirst() {
        // No consent prefs are set in this test, so the first-start privacy path runs.
        SchemeRouterActivity a = open("wyt://glkt/mod_zxx/subject?subject_id=101");
        StandIn.idleUntil(() -> false, 300);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserPrivateDialog2);
        // next() gives null: nothing was routed, and the router screen stays open behind the
        // dialog.
        assertNull(RouteProbe.next());
        assertFalse(a.isFinishing());
    }
}
