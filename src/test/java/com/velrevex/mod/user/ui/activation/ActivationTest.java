/*
 * Sets the walle.CHANNEL_ID system property to 141 before each test and restores it afterwards. A
 * freshly signed-in user then goes from the home item "4:算术闯关" at position 4 to
 * ActivationActivity. There the test taps activate with an empty field and expects a prompt toast.
 * It then enters ACT90DAYS and checks on the StandIn server that the card is recorded against the
 * user's uid and that the user now has grants.
 */
package com.velrevex.mod.user.ui.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.home.ui.page.PageFragment2Test;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.mine.MineTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.test.StandIn;
import app.util.PrefsUtil;
import stub.server.State;

/**
 * On an auto-auth channel (141), a user without VIP who opens an H5 partner app from the parents tab is
 * sent to activation; the activation code gives the VIP days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ActivationTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        System.setProperty("walle.CHANNEL_ID", "141");
    }

    @After
    public void defaultChannel() {
        // Restores the channel from the channel property, or 26 when that is unset, so later tests
        // do not run on channel 141.
        System.setProperty("walle.CHANNEL_ID", System.getProperty("channel", "26"));
    }

    @Test
    public void partnerAppWithoutVipOpensActivationAndTheCodeActivates() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        State.User user = StandIn.server().state().users.get(MineTest.silentLogin("02:00:00:aa:bb:15"));
        View root = home.getWindow().getDecorView();
        // A one-slot array lets the polling lambda keep the item map it last built for use after
        // the wait.
        Map<String, View>[] items = new Map[1];
        home.selectPosition(4);
        assertTrue(StandIn.idleUntil(() -> (items[0] = PageFragment2Test.items(root)).containsKey("4:算术闯关"), 20000));
        // Drains every intent the home started while loading, so the next getNextStartedActivity
        // returns only the one the item click starts.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the home opened before
        }
        items[0].get("4:算术闯关").performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ActivationActivity.class.getName(), opened.getComponent().getClassName());
        ActivationActivity activation = Robolectric.buildActivity(ActivationActivity.class, opened).setup().get();

        activation.findViewById(R.id.bt_activation).performClick();
        // The toast is read right after the click, so the empty-input check must run
        // synchronously, before any request.
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());

        activation.mBinding.input.setText("ACT90DAYS");
        activation.findViewById(R.id.bt_activation).performClick();
        // The activity finishes once the code is accepted; waiting on isFinishing lets the request
        // complete before server state is read.
        assertTrue(StandIn.idleUntil(activation::isFinishing, 10000));
        assertEquals(user.uid, StandIn.server().state().usedCards.get("ACT90DAYS"));
        assertTrue(ShadowToast.showedToast("激活成功"));
        assertFalse(user.grants.isEmpty());
    }
}
