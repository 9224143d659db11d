package com.velrevex.mod.pay.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.route.Router;
import app.test.StandIn;
import com.velrevex.common.bean.Payable;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.pay.ui.window.app.AppPayActivity;
import stub.server.State;

/** The VIP page (home's VIP route) lists the server's plans; picking one asks the pay window for its price. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class VipPayActivityTest {

    private static State state;

    @BeforeClass
    public static void server() {
        state = StandIn.server().state();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void listsPlansAndPaysThePickedOneOnceTheProtocolIsAgreed() {
        State.User user = new State.User();
        user.uid = "pay-vip-test";
        user.id = state.nextId();
        // Writes to the shared state are made under its lock, as every state access in these tests
        // is.
        synchronized (state) {
            state.users.put(user.uid, user);
        }
        UserInfo info = new UserInfo();
        info.setUid(user.uid);
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);

        Router.create().openVipPage();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(VipPayActivity.class.getName(), intent.getComponent().getClassName());
        VipPayActivity page = Robolectric.buildActivity(VipPayActivity.class, intent).setup().get();

        RecyclerView list = page.getMBinding().mealList;
        // The test waits for exactly three plans, since the clicks below use child 1 of the
        // laid-out list.
        assertTrue(StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3, 10000));
        List<String> texts = StandIn.visibleTexts(page);
        assertTrue(texts.toString(), texts.toString().contains("季度会员"));

        // Focus the second plan, then confirm it: without the protocol agreed, only a warning.
        list.getChildAt(1).performClick();
        StandIn.idleUntil(() -> false, 300);
        list.getChildAt(1).performClick();
        assertTrue(StandIn.idleUntil(() -> ShadowToast.showedToast("请先阅读并同意会员服务协议"), 10000));
        // The refused confirm started nothing, so the next read of started activities after the
        // box is checked returns the pay window.
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());

        page.getMBinding().agreementCheckBox.setChecked(true);
        // With the box checked, one more click is enough because the second plan is still focused.
        list.getChildAt(1).performClick();
        StandIn.idleUntil(() -> false, 300);
        Intent window = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull(window);
        assertEquals(AppPayActivity.class.getName(), window.getComponent().getClassName());
        Payable payable = window.getParcelableExtra("payable");
        // 78 is the second plan's price as the server lists it. The QR window test orders plan id
        // 2 at the same 78.
        assertEquals(78f, payable.getPrice(), 0.001f);
    }
}
