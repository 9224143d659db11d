package com.velrevex.mod.pay.ui.window.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.route.Router;
import app.test.StandIn;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.pay.R;
import com.velrevex.mod.pay.ui.vip.VipPayActivity;
import com.velrevex.mod.pay.ui.window.qrcode.QrCodePayActivity;
import stub.server.State;

/** In-app pay: with no WeChat app the window asks for scan pay and the VIP page opens the QR window; Alipay's order shows loading only while it is asked. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AppPayActivityTest {

    private static State state;
    /**
     * The VIP page is kept in a field so the wx test can send the window's result back to it after
     * the helper returns.
     */
    private VipPayActivity page;

    @BeforeClass
    public static void server() {
        state = StandIn.server().state();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** The VIP page of a new user, its first plan tapped twice: the pay window it asks for. */
    private ShadowActivity.IntentForResult payWindow(String uid) {
        State.User user = new State.User();
        user.uid = uid;
        user.id = state.nextId();
        synchronized (state) {
            state.users.put(user.uid, user);
        }
        UserInfo info = new UserInfo();
        info.setUid(user.uid);
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);

        Router.create().openVipPage();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        page = Robolectric.buildActivity(VipPayActivity.class, intent).setup().get();
        RecyclerView list = page.getMBinding().mealList;
        // Three plans must be listed before the first child can be clicked.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 10000));
        page.getMBinding().agreementCheckBox.setChecked(true);
        list.getChildAt(0).performClick();
        StandIn.idleUntil(() -> false, 300);
        // The first click focuses the plan and the second confirms it. The box is already checked,
        // so no warning stops the confirm.
        list.getChildAt(0).performClick();
        StandIn.idleUntil(() -> false, 300);
        // The window is read as started for a result, which yields the intent used later to
        // deliver a result back to the page.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(AppPayActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    @Test
    public void weChatPayWithoutWeChatFallsBackToTheQrWindow() {
        ShadowActivity.IntentForResult started = payWindow("pay-app-wx-test");
        AppPayActivity window = Robolectric.buildActivity(AppPayActivity.class, started.intent).setup().get();
        window.findViewById(R.id.iv_wx_pay).performClick();
        assertEquals("微信无法正常启动，请使用扫码支付", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(window.isFinishing());
        // The window finishes at once with result code 1002, without attempting any pay.
        assertEquals(1002, Shadows.shadowOf(window).getResultCode());

        // Returning 1002 to the page is what makes it start the QR window.
        Shadows.shadowOf(page).receiveResult(started.intent, 1002, null);
        StandIn.idleUntil(() -> false, 300);
        Intent qr = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(QrCodePayActivity.class.getName(), qr.getComponent().getClassName());
    }

    @Test
    public void alipayShowsLoadingOnlyWhileTheOrderIsAsked() {
        AppPayActivity window = Robolectric.buildActivity(AppPayActivity.class, payWindow("pay-app-ali-test").intent).setup().get();
        window.findViewById(R.id.iv_ali_pay).performClick();
        // The loading dialog shows right after the click, while the order is still being asked
        // for.
        assertTrue(window.loadingDialog != null && window.loadingDialog.isShowing());
        assertTrue(StandIn.idleUntil(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 10000));
        // Once that answer arrives, the dialog is dismissed.
        assertFalse(window.loadingDialog.isShowing());
    }
}
