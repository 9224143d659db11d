/*
 * Checks that the payment service found through ServiceLocator is AliPayServiceImpl, and that a
 * pay call here ends in onFailure with the expected message rather than onSuccess.
 * VipRightsActivity only hosts the call. The server starts once per class and services are bound
 * before each test.
 */
package app.pay.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.service.ServiceLocator;
import app.test.StandIn;
import com.velrevex.common.arouter.service.AliPayService;
import com.velrevex.mod.pay.ui.VipRightsActivity;

/** Alipay: the provider at /mod_alipay/service runs the SDK pay, which here never ends paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AliPayServiceImplTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void alipayReportsFailureNotPaid() {
        Activity host = Robolectric.buildActivity(VipRightsActivity.class).setup().get();
        AliPayService service = ServiceLocator.getAliPayService();
        assertTrue(service instanceof AliPayServiceImpl);
        // The callbacks may come later on the main looper, so each outcome is added to a list that
        // the test polls for up to 10 s.
        List<String> results = new ArrayList<>();
        service.pay(host, "out_trade_no=ST1&total_amount=30.0", new AliPayService.PayCallback() {
            @Override
            public void onSuccess() {
                results.add("paid");
            }

            @Override
            public void onFailure(String msg) {
                results.add(msg);
            }
        });
        assertTrue(StandIn.idleUntil(() -> !results.isEmpty(), 10000));
        // Only the first outcome is checked; a success would put "paid" there and fail the
        // equality.
        assertEquals("支付失败", results.get(0));
    }
}
