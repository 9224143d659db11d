/*
 * Covers device-based silent login. A device id is put into the AppViewModel's LiveData,
 * silentLogin sends it, and the test waits until ChannelConfig reports a user. It then checks the
 * server's record and the mine tab. silentLogin is public and static because other test classes
 * log in through it, each with its own device id, so each gets a distinct server user.
 */
package com.velrevex.mod.user.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.view.View;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.ui.adv.AdvertisingActivity2;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.user.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.channel.ChannelConfig;
import app.test.StandIn;
import app.util.MacAddressUtil;
import stub.server.State;

/** Silent device login, and the mine tab shows the user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class MineTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** Registers this device through the app's silent login and waits for the user. */
    public static String silentLogin(String deviceId) {
        // The id must be set before silentLogin runs; with no id the call only toasts, as the last
        // test shows.
        AppViewModel.getInstance().getDeviceIdLiveData().setValue(deviceId);
        AppViewModel.getInstance().silentLogin(false, false);
        // Fails the caller if no user arrives within 10000 ms. After that, ChannelConfig.getUid
        // gives the key of the new user in the server's users map.
        assertTrue(StandIn.idleUntil(ChannelConfig::hasUser, 10000));
        return ChannelConfig.getUid();
    }

    @Test
    public void silentLoginRegistersTheDeviceAndTheMineTabShowsTheUser() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // No user exists before the login, so the later checks prove that the login made one.
        assertFalse(ChannelConfig.hasUser());

        String uid = silentLogin("02:00:00:aa:bb:01");
        home.selectPosition(0);

        State.User user = StandIn.server().state().users.get(uid);
        // The server keeps the id with its colons removed, so 02:00:00:aa:bb:01 becomes
        // 020000aabb01.
        assertEquals("020000aabb01", user.mac);
        // The wait's result is not asserted here; the next line asserts the same condition, with
        // the visible texts as the failure message.
        StandIn.idleUntil(() -> StandIn.visibleTexts(home).contains(user.nickname), 10000);
        assertTrue(StandIn.visibleTexts(home).toString(), StandIn.visibleTexts(home).contains(user.nickname));
        assertEquals(View.GONE, home.findViewById(R.id.tv_login_text).getVisibility());
    }

    /** The start-up after consent gives the device id (Android ID where no MAC is read) that silent login registers. */
    @Test
    public void consentGivesTheDeviceIdThatSilentLoginRegisters() {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed Android ID gives the start-up a value to read when no MAC is found.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Robolectric.buildActivity(AdvertisingActivity2.class, StandIn.launcher()).setup();
        for (int i = 0; i < 2; i++) { // the privacy and the child-privacy consent
            StandIn.rearmClicks();
            ShadowDialog.getLatestDialog().findViewById(com.velrevex.common.R.id.tv_ensure).performClick();
        }
        String deviceId = MacAddressUtil.getDeviceId(app);
        // The consent path must produce a non-empty id and publish the same value to the LiveData
        // that silentLogin reads.
        assertFalse(deviceId.isEmpty());
        assertEquals(deviceId, AppViewModel.getInstance().getDeviceIdLiveData().getValue());

        AppViewModel.getInstance().silentLogin(false, false);
        assertTrue(StandIn.idleUntil(ChannelConfig::hasUser, 10000));
        // The server's mac field equals the device id with its colons stripped, which ties the
        // registered user to this id.
        assertEquals(deviceId.replace(":", ""), StandIn.server().state().users.get(ChannelConfig.getUid()).mac);
    }

    @Test
    public void silentLoginWithoutDeviceIdOnlyAsksToRetry() {
        // No device id has been set in this test, so the call only toasts a retry message and no
        // user is made.
        AppViewModel.getInstance().silentLogin(false, false);

        assertEquals("未获取到设备唯一ID，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ChannelConfig.hasUser());
    }
}
