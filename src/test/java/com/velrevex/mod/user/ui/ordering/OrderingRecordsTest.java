/*
 * Checks that a paid order written straight into the server's State appears on the order records
 * screen opened from the mine tab. The order is keyed by its outTradeNo and tied to the user by
 * the uid that silentLogin returned.
 */
package com.velrevex.mod.user.ui.ordering;

import static org.junit.Assert.assertEquals;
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
import stub.server.State;

/** The mine tab's order records list the user's paid orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class OrderingRecordsTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void mineOrderRecordsListThePaidOrders() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        String uid = MineTest.silentLogin("02:00:00:aa:bb:17");
        State state = StandIn.server().state();
        // Written under the state's monitor before the records screen opens, so the list request
        // finds the order.
        synchronized (state) {
            // An order the pay flow made and the payment provider then paid.
            State.Order order = new State.Order();
            order.outTradeNo = "T17000001";
            order.uid = uid;
            order.type = 1;
            order.title = "月度会员";
            order.price = 30;
            order.days = 31;
            // Times are stored in seconds, hence the division by 1000.
            order.createdAt = System.currentTimeMillis() / 1000;
            order.paid = true;
            order.paidAt = System.currentTimeMillis() / 1000;
            state.orders.put(order.outTradeNo, order);
        }

        // Waits until the mine tab has inflated the entry, since findViewById would return null
        // before then and the click would throw.
        StandIn.idleUntil(() -> home.findViewById(R.id.ll_buy_record) != null, 10000);
        home.findViewById(R.id.ll_buy_record).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderingRecordsActivity.class.getName(), opened.getComponent().getClassName());
        OrderingRecordsActivity records = Robolectric.buildActivity(OrderingRecordsActivity.class, opened).setup().get();

        // The list loads after the screen starts, so the test waits for the order number line. It
        // then asserts with the visible texts as the failure message.
        StandIn.idleUntil(() -> StandIn.visibleTexts(records).contains("订单号：T17000001"), 10000);
        assertTrue(StandIn.visibleTexts(records).toString(), StandIn.visibleTexts(records).contains("订单号：T17000001"));
        assertTrue(StandIn.visibleTexts(records).contains("月度会员"));
    }
}
