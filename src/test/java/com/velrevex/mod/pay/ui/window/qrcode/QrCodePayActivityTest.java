package com.velrevex.mod.pay.ui.window.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.test.StandIn;
import com.velrevex.common.bean.Payable;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.bean.order.QrcodeOrder;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.pay.ui.window.BaseWindowPayableActivity;
import stub.server.State;

/** The QR pay window orders the plan at the server's price, polls it unpaid, and closes once it is paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class QrCodePayActivityTest {

    private static State state;

    @BeforeClass
    public static void server() {
        state = StandIn.server().state();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** Like StandIn.idleUntil, but lets the main looper's clock run so delayed polls fire. */
    private static boolean runUntil(BooleanSupplier condition, long millis) {
        // The loop works in 100 ms steps, so 10000 ms gives 100 rounds. Each round advances the
        // looper clock and then checks the condition, and the method returns false once the time
        // is used up.
        for (long t = 0; t < millis; t += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return true;
            try {
                // The short real sleep gives work off the main thread time to finish before the
                // next round.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a timeout instead of throwing.
                return false;
            }
        }
        return false;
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
    public void ordersThePlanPollsUnpaidAndClosesWhenPaid() {
        State.User user = new State.User();
        user.uid = "pay-qr-test";
        user.id = state.nextId();
        synchronized (state) {
            state.users.put(user.uid, user);
        }
        UserInfo info = new UserInfo();
        info.setUid(user.uid);
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);

        // putPayable stores the Payable in the intent, so the window starts without the VIP page,
        // here for plan id 2 at 78.
        Intent intent = BaseWindowPayableActivity.putPayable(
                new Intent(RuntimeEnvironment.getApplication(), QrCodePayActivity.class),
                Payable.newVipType(78f, "2", "季度会员", "推荐"));
        ActivityController<QrCodePayActivity> window = Robolectric.buildActivity(QrCodePayActivity.class, intent).setup();

        assertTrue(runUntil(() -> orderOf(user.uid) != null, 10000));
        State.Order order = orderOf(user.uid);
        assertEquals("2", order.planId);
        assertEquals(78.0, order.price, 0.001);
        // The server records this VIP Payable's order with type id 1.
        assertEquals(1, order.typeId);
        // The price may be its own visible text or part of a longer one, so either form passes.
        assertTrue(StandIn.visibleTexts(window.get()).contains("￥78元") || StandIn.visibleTexts(window.get()).toString().contains("￥78"));

        // The window shows the QR image the server made with zxing; it encodes the order's pay page.
        assertTrue(runUntil(() -> window.get().ivQrcode.getDrawable() instanceof BitmapDrawable, 30000));
        Bitmap bmp = ((BitmapDrawable) window.get().ivQrcode.getDrawable()).getBitmap();
        assertTrue(bmp.getWidth() > 0);
        // The pay URL comes from the QrcodeOrder stored as the tag of layoutWeChat. Its decoded
        // content must end with the stub pay path and this order's out_trade_no.
        String payUrl = ((QrcodeOrder) window.get().getViewTag(window.get().layoutWeChat)).getPayUrl();
        String content = StandIn.decodeQr(payUrl);
        assertTrue(content, content.endsWith("stub/pay/order?out_trade_no=" + order.outTradeNo));

        // Unpaid: the window keeps polling and stays open.
        assertFalse(runUntil(() -> window.get().isFinishing(), 4000));

        synchronized (state) {
            // Only the server's order is flipped to paid. The window has to notice the change by
            // itself.
            order.paid = true;
        }
        // After that the window finishes by itself with RESULT_OK.
        assertTrue(runUntil(() -> window.get().isFinishing(), 10000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(window.get()).getResultCode());
    }

    /** Polling runs until the order is paid or the window closes: closing it leaves no poll pending and the order unpaid. */
    @Test
    public void closingTheWindowStopsPolling() {
        State.User user = new State.User();
        user.uid = "pay-qr-close-test";
        user.id = state.nextId();
        synchronized (state) {
            state.users.put(user.uid, user);
        }
        UserInfo info = new UserInfo();
        info.setUid(user.uid);
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);

        Intent intent = BaseWindowPayableActivity.putPayable(
                new Intent(RuntimeEnvironment.getApplication(), QrCodePayActivity.class),
                Payable.newVipType(30f, "1", "月度会员", ""));
        ActivityController<QrCodePayActivity> window = Robolectric.buildActivity(QrCodePayActivity.class, intent).setup();
        // The test waits until the poll runnable exists and is queued on the window's handler, so
        // that closing has a pending poll to cancel.
        assertTrue(runUntil(() -> window.get().pollRunnable != null
                && window.get().handler.hasCallbacks(window.get().pollRunnable), 10000));

        // The close button finishes the window, and the controller then drives it through pause,
        // stop and destroy before the handler is checked.
        window.get().ivClose.performClick();
        assertTrue(window.get().isFinishing());
        window.pause().stop().destroy();
        // After destroy, no poll callback is left on the handler.
        assertFalse(window.get().handler.hasCallbacks(window.get().pollRunnable));
        // Closing gives RESULT_CANCELED, and the order stays unpaid on the server.
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(window.get()).getResultCode());
        assertFalse(orderOf(user.uid).paid);
    }
}
