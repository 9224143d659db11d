/*
 * Sets the channel and payment type system properties before the test and restores them
 * afterwards, so the VIP page pays through a channel module rather than the app pay window. The
 * test checks which view model the page asked the channel module for. It then confirms a plan and
 * checks that nothing opens, that the unpaid toast shows, that the page stays, and that none of
 * the user's orders is paid.
 */
package com.velrevex.mod.pay.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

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

import app.route.Router;
import app.test.StandIn;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.channel.ChannelServices;
import stub.server.State;

/** Channel pay on Dangbei (device key 2): the VIP page pays through the channel's pay module, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class VipPayChannelTest {

    private static State state;

    @BeforeClass
    public static void server() {
        state = StandIn.server().state();
    }

    @Before
    public void dangbei() {
        StandIn.bindServices();
        // ChannelServices is reset before the properties change, and its calls() list is checked
        // later for this page's view model.
        ChannelServices.reset();
        System.setProperty("walle.CHANNEL_ID", "2");
        System.setProperty("walle.PAYMENT_TYPE", "2");
    }

    @After
    public void defaultChannel() {
        // The channel id falls back to the "channel" property or 26, and the payment type falls
        // back to 1, so later test classes in the same JVM see the default channel again.
        System.setProperty("walle.CHANNEL_ID", System.getProperty("channel", "26"));
        System.setProperty("walle.PAYMENT_TYPE", "1");
    }

    @Test
    public void thePickedPlanGoesToTheChannelPayWhichAnswersUnpaid() {
        State.User user = new State.User();
        user.uid = "pay-channel-test";
        user.id = state.nextId();
        synchronized (state) {
            state.users.put(user.uid, user);
        }
        UserInfo info = new UserInfo();
        info.setUid(user.uid);
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);

        Router.create().openVipPage();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), intent.getComponent().getClassName());
        VipPayActivity page = Robolectric.buildActivity(VipPayActivity.class, intent).setup().get();
        // The page asked the channel module for its view model during setup, before any plan
        // loaded.
        assertTrue(ChannelServices.calls().contains("DangbeiPayService.createViewModel"));

        RecyclerView list = page.getMBinding().mealList;
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 10000));
        // The box is checked first, so the second click confirms the plan instead of being
        // refused.
        page.getMBinding().agreementCheckBox.setChecked(true);
        list.getChildAt(1).performClick();
        StandIn.idleUntil(() -> false, 300);
        list.getChildAt(1).performClick();
        StandIn.idleUntil(() -> false, 300);

        // No app pay window: the channel's pay answered, not paid; the page stays and no order is paid.
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
        // String.valueOf makes a missing toast compare as the text "null" instead of throwing.
        assertEquals("支付未完成", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The page is not finishing, so the unpaid answer left it open.
        assertTrue(!page.isFinishing());
        synchronized (state) {
            // Every order of this user must be unpaid. Orders of other users are skipped, and
            // having no order at all also passes.
            for (State.Order o : state.orders.values()) assertTrue(!user.uid.equals(o.uid) || !o.paid);
        }
    }
}
