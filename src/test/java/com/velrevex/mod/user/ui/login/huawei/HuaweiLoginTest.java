package com.velrevex.mod.user.ui.login.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.dialog.BindPhoneDialog;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.channel.ChannelConfig;
import app.test.StandIn;
import app.util.PrefsUtil;
import stub.server.State;

/** On the Huawei channel the mine entry opens the Huawei login; a new HUAWEI ID binds a phone, then logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HuaweiLoginTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        System.setProperty("walle.CHANNEL_ID", "13");
    }

    @After
    public void defaultChannel() {
        System.setProperty("walle.CHANNEL_ID", System.getProperty("channel", "26"));
    }

    /** HMS's sign-in screen that the tap started, answered with the given result. */
    private static void answerSignIn(HuaweiLoginActivity login, int resultCode, Intent data) {
        ShadowActivity shadow = Shadows.shadowOf(login);
        // The home's start of the login (request 1001) stays below; the sign-in may follow a request.
        StandIn.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null
                && shadow.peekNextStartedActivityForResult().requestCode == 8888, 10000);
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertNotNull(signIn);
        assertEquals(8888, signIn.requestCode);
        shadow.receiveResult(signIn.intent, resultCode, data);
    }

    @Test
    public void huaweiIdWithoutAccountBindsPhoneThenLogsIn() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        StandIn.idleUntil(() -> home.findViewById(R.id.ll_exchange) != null, 10000);
        home.findViewById(R.id.ll_exchange).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HuaweiLoginActivity.class.getName(), opened.getComponent().getClassName());
        HuaweiLoginActivity login = Robolectric.buildActivity(HuaweiLoginActivity.class, opened).setup().get();

        login.findViewById(R.id.ib_login_huawei).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.cb_agree).performClick();
        StandIn.idleUntil(() -> false, 100);

        // A device with no HUAWEI ID: the sign-in screen comes back without an account.
        login.findViewById(R.id.ib_login_huawei).performClick();
        answerSignIn(login, Activity.RESULT_CANCELED, new Intent());
        StandIn.idleUntil(() -> false, 300);
        assertFalse(ChannelConfig.hasUser());
        // The failed sign-in says so and leaves no loading dialog over the screen.
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(login.loadingDialog != null && login.loadingDialog.isShowing());

        // A HUAWEI ID no user has yet: the server asks for a phone to bind.
        StandIn.idleUntil(() -> false, 100);
        login.findViewById(R.id.ib_login_huawei).performClick();
        answerSignIn(login, Activity.RESULT_OK, new Intent().putExtra("authorizationCode", "hwcode4001"));
        assertEquals("华为帐号授权成功", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BindPhoneDialog, 10000));
        BindPhoneDialog dialog = (BindPhoneDialog) ShadowDialog.getLatestDialog();

        String phone = "13800004001";
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText(phone);
        dialog.findViewById(R.id.btn_get_code).performClick();
        State state = StandIn.server().state();
        // Login is refused until the dialog itself has the code's answer.
        assertTrue(StandIn.idleUntil(() -> dialog.smsCode != null, 10000));
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(state.latestSmsCode(phone));
        dialog.findViewById(R.id.btn_login).performClick();

        // The bound phone goes out with a fresh sign-in of the same HUAWEI ID.
        answerSignIn(login, Activity.RESULT_OK, new Intent().putExtra("authorizationCode", "hwcode4001"));
        assertTrue(StandIn.idleUntil(login::isFinishing, 10000));
        State.User user = state.userByPhone(phone);
        assertEquals(user.uid, ChannelConfig.getUid());
        assertEquals("hw_hwcode4001", user.huaweiId);
    }
}
