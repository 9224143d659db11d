/*
 * Signs a user in on HomeActivity2 and waits for the tv_gzh entry to exist. It clicks the entry,
 * checks that the started intent targets ServiceActivity, then builds that activity and waits up
 * to 10000 ms for its contact text.
 */
package com.velrevex.mod.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;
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

import app.test.StandIn;

/** The mine tab's service entry opens the customer-service screen with its contact text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ServiceTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void mineServiceEntryShowsTheContact() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // Login runs after the home is built, so the entry is polled for rather than expected at
        // once. The wait's result is not asserted; a missing view would instead fail on the click.
        MineTest.silentLogin("02:00:00:aa:bb:25");
        StandIn.idleUntil(() -> home.findViewById(R.id.tv_gzh) != null, 10000);
        home.findViewById(R.id.tv_gzh).performClick();
        // assertNotNull fails with a clear message if the click started nothing, before
        // getComponent would throw on null.
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ServiceActivity.class.getName(), opened.getComponent().getClassName());
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, opened).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(service).contains("微信扫码联系客服"), 10000));
    }
}
