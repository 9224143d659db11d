/*
 * Runs the launch ad screen AdvertisingActivity2 as channel "2". The channel is set through the
 * walle.CHANNEL_ID system property before the test, and afterwards set to the "channel" property,
 * or "26" without it. With both consents and the install report preset, the screen closes on its
 * own, its ad container stays empty, and LoadingActivity starts next. ChannelServices records the
 * channel module's calls, and after a full lifecycle the list holds started, loadAd and init in
 * that order.
 */
package com.velrevex.common.ui.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dalleria.mod_main.ui.LoadingActivity;
import com.velrevex.mod.channel.ChannelServices;

import org.junit.After;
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

import java.util.Arrays;

import app.test.StandIn;
import app.util.PrefsUtil;

/** On Dangbei: the launch ad goes to the Dangbei ad module, which has no ad to show; the launch goes on to loading. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class DangbeiLaunchAdTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void dangbei() {
        StandIn.bindServices();
        ChannelServices.reset();
        // System properties outlive a single test, which is why the After method below sets the
        // channel back.
        System.setProperty("walle.CHANNEL_ID", "2");
    }

    @After
    public void defaultChannel() {
        System.setProperty("walle.CHANNEL_ID", System.getProperty("channel", "26"));
    }

    @Test
    public void dangbeiAdShowsNothingAndTheLaunchGoesOn() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        PrefsUtil.put("KEY_FIRST_RUN", false); // install already reported: no request outlives this test
        ActivityController<AdvertisingActivity2> ad = Robolectric.buildActivity(AdvertisingActivity2.class).setup();
        // No click is made: the screen must close itself once the module has no ad to show.
        assertTrue(StandIn.idleUntil(() -> ad.get().isFinishing(), 10000));
        // The container is still empty when the screen closes, so nothing was added.
        assertEquals(0, ad.get().getBinding().layoutAdContainer.getChildCount());
        Intent next = Shadows.shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());

        // The calls are read only after the full lifecycle, destroy included.
        ad.pause().stop().destroy();
        assertEquals(Arrays.asList("DangbeiAdService.started", "DangbeiAdService.loadAd", "DangbeiAdService.init"), ChannelServices.calls());
    }
}
