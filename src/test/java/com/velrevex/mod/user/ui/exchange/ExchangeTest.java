/*
 * Drives code redemption end to end. A silently logged-in user taps the exchange entry on the home
 * screen, and the intent that tap started is built into an ExchangeActivity. Three submissions
 * follow in order. An empty field is refused on the spot with a toast. An unknown code draws the
 * server's rejection toast. A known code is recorded by the server against the user's uid before
 * the success toast and the card's title appear.
 */
package com.velrevex.mod.user.ui.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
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
import org.robolectric.shadows.ShadowToast;

import app.test.StandIn;

/** Redeem an exchange code from the mine tab and see the redeemed card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ExchangeTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void mineExchangeRedeemsACodeAndListsTheCard() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        String uid = MineTest.silentLogin("02:00:00:aa:bb:14");
        // The entry appears only after the mine page is laid out, so the wait runs up to 10 s; its
        // result is not asserted, and a missing view would fail at the click.
        StandIn.idleUntil(() -> home.findViewById(R.id.ll_exchange) != null, 10000);
        home.findViewById(R.id.ll_exchange).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(ExchangeActivity.class.getName(), opened.getComponent().getClassName());
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, opened).setup().get();

        exchange.mBinding.submitButton.performClick();
        // The empty field is refused before any request, so the toast is already there without
        // waiting.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());

        exchange.mBinding.inputEdit.setText("NOSUCHCODE");
        exchange.mBinding.submitButton.performClick();
        assertTrue(StandIn.idleUntil(() -> "兑换码无效，请核对后重试".equals(ShadowToast.getTextOfLatestToast()), 10000));

        exchange.mBinding.inputEdit.setText("VIP7DAYS");
        exchange.mBinding.submitButton.performClick();
        // usedCards maps a code to the uid that redeemed it.
        assertTrue(StandIn.idleUntil(() -> uid.equals(StandIn.server().state().usedCards.get("VIP7DAYS")), 10000));
        assertTrue(StandIn.idleUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(exchange).contains("7天会员体验卡"), 10000));
    }
}
