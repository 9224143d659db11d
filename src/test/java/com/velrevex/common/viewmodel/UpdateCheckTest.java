/*
 * Checks the in-house update check: once home is running, checkAppUpdate(true) asks the server for
 * its newest version. The test waits up to 10000 ms for the toast saying the app is already the
 * newest version, because the server offers nothing newer.
 */
package com.velrevex.common.viewmodel;

import static org.junit.Assert.assertTrue;

import com.dalleria.mod_main.ui.HomeActivity2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.test.StandIn;

/** The in-house update check asks the server for the newest version; nothing newer: "up to date". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class UpdateCheckTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void nothingNewerSaysUpToDate() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        AppViewModel.getInstance().checkAppUpdate(true);
        assertTrue(StandIn.idleUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
