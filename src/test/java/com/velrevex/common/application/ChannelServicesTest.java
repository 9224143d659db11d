package com.velrevex.common.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.dialog.ExitDialog;
import com.velrevex.mod.channel.ChannelServices;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.channel.ChannelConfig;
import app.route.RouteRegister;
import app.test.StandIn;

/** Channel services: each channel's module, fetched at start-up after consent and called on exit, and OPPO's pay on back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ChannelServicesTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        ChannelServices.reset();
    }

    @After
    public void defaultChannel() {
        System.setProperty("walle.CHANNEL_ID", System.getProperty("channel", "26"));
    }

    /** The app as a package of that channel, once the user has given privacy consent. */
    private static GetLearnApplication startOn(String channel) {
        System.setProperty("walle.CHANNEL_ID", channel);
        GetLearnApplication app = (GetLearnApplication) RuntimeEnvironment.getApplication();
        app.initThirdPartySdkOrService(); // what privacy consent runs
        StandIn.idleUntil(() -> false, 200);
        return app;
    }

    /** The module the start-up fetched, then what the application's exit asks of it. */
    private static List<String> startedThenTerminate(GetLearnApplication app) {
        List<String> started = ChannelServices.calls();
        ChannelServices.reset();
        app.onTerminate();
        // Robolectric ends each test with onTerminate too: route tables back, as the next start would have them.
        RouteRegister.register();
        ARouter.init(app);
        started.addAll(ChannelServices.calls());
        return started;
    }

    @Test
    public void huaweiChecksPayReadyOnExit() {
        assertEquals(Arrays.asList("HmsNewService.started", "HmsNewService.checkPayReady"), startedThenTerminate(startOn("13")));
    }

    @Test
    public void aliTvLaunchesOttOnExit() {
        assertEquals(Arrays.asList("AliOttService.started", "AliOttService.launchOtt"), startedThenTerminate(startOn("5")));
    }

    @Test
    public void jdEduStartsItsModuleOnExit() {
        assertEquals(Arrays.asList("JdEduService.started", "JdEduService.init"), startedThenTerminate(startOn("80")));
    }

    @Test
    public void defaultChannelCallsNoModule() {
        assertEquals(Arrays.asList(), startedThenTerminate(startOn("26")));
    }

    /** Channel info without a channel id: the built-in default channel, as with no channel info. */
    @Test
    public void channelInfoWithoutChannelIdIsTheDefaultChannel() {
        System.clearProperty("walle.CHANNEL_ID");
        assertEquals("26", ChannelConfig.getChannelId());
    }

    @Test
    public void oppoGameBackStartsPayInsteadOfExitDialog() {
        startOn("72");
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        StandIn.idleUntil(() -> false, 500);
        ChannelServices.reset();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Arrays.asList("OppoService.started", "OppoService.launchPay"), ChannelServices.calls());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertFalse(home.isFinishing());
    }
}
