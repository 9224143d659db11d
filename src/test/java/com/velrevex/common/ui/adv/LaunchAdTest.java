/*
 * Covers AdvertisingActivity2, the app's launcher activity, on two kinds of start. With both
 * consents preset, the ad container fills with an AdPromotionView, the skip button shows, and the
 * server records an event whose _path is the install report. A click on skip then starts
 * LoadingActivity and closes the ad. On a first start without consent, UserPrivateDialog2 shows,
 * the container stays empty and WxApiHelper stays unregistered. Only once both dialogs are
 * confirmed, in order, does the promotion load and registration happen.
 */
package com.velrevex.common.ui.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalleria.mod_main.ui.LoadingActivity;
import com.velrevex.common.R;
import com.velrevex.common.ui.dialog.ChildPrivateDialog;
import com.velrevex.common.ui.dialog.UserPrivateDialog2;
import com.velrevex.common.widget.AdPromotionView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.test.StandIn;
import app.util.PrefsUtil;
import wechat.login.support.WxApiHelper;

/** Launch ad (and its install report): the launcher is the launch ad; its promotion shows, the skip button ends it and the app goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class LaunchAdTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void promotionShowsThenSkipGoesOnToLoading() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        // The event count before this launch, so the report is found at that index even when
        // earlier tests have left events on the shared server.
        int before = StandIn.server().state().events.size();
        Intent launcher = StandIn.launcher();
        // StandIn.launcher() is the launch intent, and it must point at the ad screen.
        assertEquals(AdvertisingActivity2.class.getName(), launcher.getComponent().getClassName());
        AdvertisingActivity2 ad = Robolectric.buildActivity(AdvertisingActivity2.class, launcher).setup().get();
        ViewGroup container = ad.getBinding().layoutAdContainer;
        assertTrue(StandIn.idleUntil(() -> container.getChildCount() > 0, 20000));
        assertTrue(container.getChildAt(0) instanceof AdPromotionView);
        View skip = ad.getBinding().btSkip;
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Waits for an event beyond the earlier count; the first new one must be the install
        // report.
        assertTrue(StandIn.idleUntil(() -> StandIn.server().state().events.size() > before, 10000));
        Map<String, String> report = StandIn.server().state().events.get(before);
        assertEquals("api/user/add_app_download", report.get("_path"));

        skip.performClick();
        // The next started screen after the skip is the loading screen.
        Intent next = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    /** At the first start: both consents come before the launch ad loads, and consent runs the deferred start-up. */
    @Test
    public void firstStartAsksConsentBeforeTheAd() {
        // No consent prefs are set, so this is a first start.
        AdvertisingActivity2 ad = Robolectric.buildActivity(AdvertisingActivity2.class, StandIn.launcher()).setup().get();
        ViewGroup container = ad.getBinding().layoutAdContainer;
        Dialog user = ShadowDialog.getLatestDialog();
        assertTrue(user instanceof UserPrivateDialog2);
        // The condition is constant false, so only the 1000 limit ends this call; the container is
        // checked after that second passes.
        StandIn.idleUntil(() -> false, 1000);
        assertEquals(0, container.getChildCount());
        // Registration is part of the start-up held back until consent.
        assertFalse(WxApiHelper.getInstance().registered);

        StandIn.rearmClicks();
        user.findViewById(R.id.tv_ensure).performClick();
        // Confirming the first dialog brings up the child-privacy dialog in its place.
        Dialog child = ShadowDialog.getLatestDialog();
        assertTrue(child instanceof ChildPrivateDialog);
        StandIn.rearmClicks();
        child.findViewById(R.id.tv_ensure).performClick();

        // The ad loads only after both confirmations, and the deferred start-up has run
        // registration by then.
        assertTrue(StandIn.idleUntil(() -> container.getChildCount() > 0, 20000));
        assertTrue(WxApiHelper.getInstance().registered);
    }
}
