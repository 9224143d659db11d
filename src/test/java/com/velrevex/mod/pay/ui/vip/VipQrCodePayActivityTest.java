package com.velrevex.mod.pay.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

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
import org.robolectric.shadows.ShadowDialog;

import app.route.Router;
import app.test.StandIn;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.channel.ChannelServices;
import pay.dialog.PaySuccessDialog;
import stub.server.State;

/**
 * On the Lenovo channel (its pay module, device key 14, gives the QR pay model): the QR VIP page
 * shows the first plan's unpaid order as a QR code, stays locked while the order is unpaid, and
 * ends in the success dialog once the order is paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class VipQrCodePayActivityTest {

    private static State state;

    @BeforeClass
    public static void server() {
        state = StandIn.server().state();
    }

    @Before
    public void lenovo() {
        StandIn.bindServices();
        ChannelServices.reset();
        // Both properties are set before the page is built, and the After method puts them back to
        // the default channel.
        System.setProperty("walle.CHANNEL_ID", "18");
        System.setProperty("walle.PAYMENT_TYPE", "14");
    }

    @After
    public void defaultChannel() {
        System.setProperty("walle.CHANNEL_ID", System.getProperty("channel", "26"));
        System.setProperty("walle.PAYMENT_TYPE", "1");
    }

    /**
     * Returns the first order with this uid, read under the state's lock, or null while none
     * exists.
     */
    private static State.Order orderOf(String uid) {
        synchronized (state) {
            for (State.Order o : state.orders.values()) if (uid.equals(o.uid)) return o;
        }
        return null;
    }

    @Test
    public void showsThePlansQrUnpaidThenSucceedsOncePaid() {
        State.User user = new State.User();
        user.uid = "pay-vipqr-test";
        user.id = state.nextId();
        synchronized (state) {
            state.users.put(user.uid, user);
        }
        UserInfo info = new UserInfo();
        info.setUid(user.uid);
        // This test sets the user through updateUserInfo rather than by setting the LiveData value
        // directly.
        AppViewModel.getInstance().updateUserInfo(info);

        Router.create().openVipQrcode(null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(VipQrCodePayActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept rather than the activity, so page.get() is read again on every
        // check.
        ActivityController<VipQrCodePayActivity> page = Robolectric.buildActivity(VipQrCodePayActivity.class, intent).setup();
        assertTrue(ChannelServices.calls().contains("LenovoService.createViewModel"));

        // The first plan is ordered at the server's price and its QR shows.
        assertTrue(StandIn.idleUntil(() -> orderOf(user.uid) != null, 10000));
        State.Order order = orderOf(user.uid);
        assertEquals("1", order.planId);
        // Plan 1 is ordered at 30, the same plan and price that the QR window test's second case
        // uses.
        assertEquals(30.0, order.price, 0.001);
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(page.get()).toString().contains("月度会员"), 10000));
        // The QR bitmap is the slowest step here, hence the 20000 ms limit.
        assertTrue(StandIn.idleUntil(() -> page.get().getMBinding().ivQrcode.getDrawable() instanceof BitmapDrawable, 20000));

        // Unpaid: polled, still open, no success, the user is no VIP.
        assertFalse(StandIn.idleUntil(() -> page.get().isFinishing() || ShadowDialog.getLatestDialog() instanceof PaySuccessDialog, 4000));
        // The view model's user is still not VIP, and the page shows its non-member text.
        assertFalse(AppViewModel.getInstance().getUserInfoLiveData().getValue().isVip());
        assertTrue(StandIn.visibleTexts(page.get()).contains("您还不是会员"));

        synchronized (state) {
            // Only the server's order is flipped to paid. The page has to notice the change by
            // itself.
            order.paid = true;
        }
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog, 10000));
        // The page sets RESULT_OK once the success dialog appears.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page.get()).getResultCode());
    }
}
