/*
 * Covers the default login reached when a logged-out user taps a mine entry, and that screen's
 * conduct in the background. The first test sets the two first-run flags, opens the login from the
 * exchange entry and tries SMS login step by step. The agreement must be ticked, the phone must be
 * well formed, and the code request must come back. A wrong code stores no user, and the right
 * code finishes the screen with the server's uid for that phone as the current user. The second
 * test marks the app's process as cached, pauses and stops the screen, and waits for a warning
 * toast and for no thread to be left in showSafeWarning.
 */
package com.velrevex.mod.user.ui.login.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;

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

import java.util.Arrays;
import java.util.Collections;

import app.channel.ChannelConfig;
import app.test.StandIn;
import app.util.PrefsUtil;
import stub.server.State;

/** A logged-out mine entry opens the default (HD) login; the SMS code logs the phone in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HdLoginTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void mineEntryOpensHdLoginAndTheSmsCodeLogsIn() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        StandIn.idleUntil(() -> home.findViewById(R.id.ll_exchange) != null, 10000);
        // With no user logged in, this entry leads to the login screen, not to the exchange
        // screen.
        home.findViewById(R.id.ll_exchange).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(HdLoginActivity.class.getName(), opened.getComponent().getClassName());
        HdLoginActivity login = Robolectric.buildActivity(HdLoginActivity.class, opened).setup().get();
        // The form is SMS-only: the password field is hidden.
        assertEquals(View.GONE, login.findViewById(R.id.edt_password).getVisibility());

        String phone = "13800000101";
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        // The number is valid, so this shows the agreement is checked before the phone.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.cb_agree).performClick();
        ((EditText) login.findViewById(R.id.edt_phone)).setText("1380000");
        login.findViewById(R.id.btn_get_code).performClick();
        // Seven digits fail the phone check.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        State state = StandIn.server().state();
        // Waits for the screen to hold the request's answer, not just for the server to have sent
        // it.
        assertTrue(StandIn.idleUntil(() -> login.smsCode != null, 10000));

        ((EditText) login.findViewById(R.id.edt_code)).setText("000000".equals(state.latestSmsCode(phone)) ? "111111" : "000000");
        // The code typed above is sure to differ from the one sent: 111111 when the server sent
        // 000000, otherwise 000000.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(StandIn.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(ChannelConfig.hasUser());

        ((EditText) login.findViewById(R.id.edt_code)).setText(state.latestSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(StandIn.idleUntil(login::isFinishing, 10000));
        assertEquals(state.userByPhone(phone).uid, ChannelConfig.getUid());
    }

    @Test
    public void aLoginScreenLeftForTheBackgroundWarnsAndLeavesNoThreadBehind() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        // Robolectric's ActivityManager returns this list as the running processes, so the app's
        // own process now looks cached, as when it is in the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setProcesses(Collections.singletonList(process));
        Robolectric.buildActivity(HdLoginActivity.class).setup().pause().stop();
        assertTrue(StandIn.idleUntil(() -> "GetLearn已切换到后台运行".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Scans every live thread's stack for a showSafeWarning frame and passes once none remains
        // within 10 s.
        assertTrue(StandIn.idleUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(frames ->
                Arrays.stream(frames).anyMatch(frame -> frame.getMethodName().equals("showSafeWarning"))), 10000));
    }
}
