/*
 * Checks that opening a home item is held behind two consent dialogs, and that the deferred
 * start-up runs only once both are accepted. webItem builds HomeActivity2 and polls the page until
 * the wanted item is laid out. click presses one dialog button and idles so the next dialog or
 * route can appear. The consent test walks the user-privacy dialog and then the child-privacy
 * dialog, and expects three results: the route to the item, both stored consent flags, and WeChat
 * registration. The decline test presses cancel on the first dialog and expects none of these.
 */
package com.velrevex.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.R;
import com.velrevex.mod.home.ui.page.PageFragment2Test;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.test.RouteProbe;
import app.test.StandIn;
import app.util.PrefsUtil;
import wechat.login.support.WxApiHelper;

/** A home item asks for privacy and child-privacy consent first; consent runs the deferred start-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PrivacyConsentTest {

    /**
     * Runs once for the class, before any test, so every test can rely on the server
     * StandIn.server provides.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        // The probe is installed before each test so that RouteProbe.next can report the route a
        // consented item click issues.
        RouteProbe.install();
    }

    private static View webItem() {
        // setup() takes the activity through create, start and resume, so the home page starts
        // loading its items.
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        View root = home.getWindow().getDecorView();
        // A one-element array lets the polling lambda hand the found view back, since a lambda can
        // only capture effectively final locals.
        View[] item = new View[1];
        // Polls for up to 20000 ms, because the item only exists once the page has loaded. The key
        // is used exactly as PageFragment2Test.items builds it.
        assertTrue(StandIn.idleUntil(() -> {
            Map<String, View> items = PageFragment2Test.items(root);
            return (item[0] = items.get("2:寒假衔接专题")) != null;
        }, 20000));
        return item[0];
    }

    private static void click(Dialog dialog, int id) {
        // StandIn.rearmClicks is called before every dialog button press, because the consent flow
        // presses two buttons in a row.
        StandIn.rearmClicks();
        dialog.findViewById(id).performClick();
        // The condition is never true, so this only lets the loopers run for 200 ms, giving the
        // click's dialog or route time to appear.
        StandIn.idleUntil(() -> false, 200);
    }

    @Test
    public void consentOpensTheItemAndRunsTheDeferredStartUp() {
        webItem().performClick();
        Dialog user = ShadowDialog.getLatestDialog();
        assertTrue(user instanceof UserPrivateDialog2);
        // Before any consent the WeChat helper is still unregistered, which shows that
        // registration is part of the deferred start-up.
        assertFalse(WxApiHelper.getInstance().registered);

        click(user, R.id.tv_ensure);
        Dialog child = ShadowDialog.getLatestDialog();
        assertTrue(child instanceof ChildPrivateDialog);
        // Accepting the first dialog alone must not open the item; the route only follows the
        // child-privacy consent.
        assertNull(RouteProbe.next());
        click(child, R.id.tv_ensure);

        RouteProbe.Routed[] routed = new RouteProbe.Routed[1];
        // Waits up to 10000 ms, because the route is issued asynchronously after the second
        // consent.
        assertTrue(StandIn.idleUntil(() -> (routed[0] = RouteProbe.next()) != null, 10000));
        assertEquals("/mod_course/subject", routed[0].path);
        // getByExample is given false as its default, so this passes only if the consent flag was
        // actually stored as true.
        assertTrue((Boolean) PrefsUtil.getByExample("first_user_private", false));
        assertTrue((Boolean) PrefsUtil.getByExample("first_child_private", false));
        assertTrue("WeChat registered after consent", WxApiHelper.getInstance().registered);
    }

    @Test
    public void declineOpensNothing() {
        webItem().performClick();
        // Cancels the first dialog, so the child-privacy dialog never appears.
        click(ShadowDialog.getLatestDialog(), R.id.tv_cancel);
        // Idles 300 ms so that any late route would already be queued before the test asserts
        // there is none.
        StandIn.idleUntil(() -> false, 300);
        assertNull(RouteProbe.next());
        assertFalse((Boolean) PrefsUtil.getByExample("first_user_private", false));
        assertFalse(WxApiHelper.getInstance().registered);
    }
}
