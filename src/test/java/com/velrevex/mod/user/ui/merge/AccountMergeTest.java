/*
 * Follows a WeChat QR sign-in that ends in an account merge. A user already holding the phone is
 * put straight into the server state. The QR window is opened from the HD login and gets its
 * ticket, and the WeChat result is then handed to WxLoginManager directly. That sign-in has no
 * account, so a BindPhoneDialog asks for a phone, and the owner's phone brings the merge notice,
 * whose confirm starts AccountMergeActivity. There a wrong SMS code shows AccountMergeFailDialog.
 * The right one finishes the screen, writes the WeChat id onto the owner and makes it the current
 * user, and resuming home then shows AccountMergeSuccessDialog.
 */
package com.velrevex.mod.user.ui.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.velrevex.common.dialog.AccountMergeFailDialog;
import com.velrevex.common.dialog.AccountMergeNoticeDialog;
import com.velrevex.common.dialog.AccountMergeSuccessDialog;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.dialog.BindPhoneDialog;
import com.velrevex.mod.user.ui.login.hd.HdLoginActivity;
import com.velrevex.mod.user.ui.login.window.WindowLoginActivity;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;

import app.channel.ChannelConfig;
import app.test.StandIn;
import app.util.PrefsUtil;
import stub.server.State;
import wechat.login.support.WxLoginManager;

/**
 * A WeChat sign-in with no account asks for a phone; a phone of another account offers the merge, and the
 * merge screen's SMS code joins the WeChat to that account (a wrong code shows the merge failure).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AccountMergeTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void phoneOfAnotherAccountMergesTheWechatIntoIt() {
        String phone = "13800000107";
        State state = StandIn.server().state();
        State.User owner = new State.User(); // an account registered earlier with this phone
        // Built and added while holding the state's lock, so code that locks on the same state
        // sees the user only whole.
        synchronized (state) {
            owner.id = 107107;
            owner.uid = "107107";
            owner.phone = phone;
            owner.nickname = "学员0107";
            // Seconds since the epoch, not milliseconds.
            owner.createdAt = System.currentTimeMillis() / 1000;
            state.users.put(owner.uid, owner);
        }
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        ActivityController<HomeActivity2> homeController = Robolectric.buildActivity(HomeActivity2.class).setup();
        HomeActivity2 home = homeController.get();
        home.selectPosition(0);
        StandIn.idleUntil(() -> home.findViewById(R.id.ll_exchange) != null, 10000);
        home.findViewById(R.id.ll_exchange).performClick();
        // Home stays paused while the login and merge screens run; its resume at the end is when
        // the success dialog is awaited.
        homeController.pause();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HdLoginActivity login = Robolectric.buildActivity(HdLoginActivity.class, opened).setup().get();
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.ib_login_wechat).performClick(); // no WeChat app: the QR window
        ShadowActivity.IntentForResult window = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(WindowLoginActivity.class.getName(), window.intent.getComponent().getClassName());
        // WeChat's SDK asks WeChat's servers for the QR in an AsyncTask: held, so no answer of theirs lands in a later test.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        Robolectric.buildActivity(WindowLoginActivity.class, window.intent).setup();
        // String.valueOf makes a null ticket the text "null", so the poll fails rather than throws
        // until a ticket is set.
        assertTrue(StandIn.idleUntil(() -> String.valueOf(WxLoginManager.getInstance().ticket).startsWith("tkt"), 10000));

        // The phone's WeChat confirms the QR: WeChat's SDK hands over the sign-in code, which no account has yet.
        WxLoginManager.getInstance().onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, "wx0107");
        // The auth code handed over above has no account yet, so the app asks for a phone to bind.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BindPhoneDialog, 10000));
        BindPhoneDialog bindPhone = (BindPhoneDialog) ShadowDialog.getLatestDialog();
        ((EditText) bindPhone.findViewById(R.id.edt_phone)).setText(phone);
        bindPhone.findViewById(R.id.btn_get_code).performClick();
        // Asking for a code for a phone that another account holds brings the merge notice
        // instead.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AccountMergeNoticeDialog, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        Intent mergeIntent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(mergeIntent);
        assertEquals(AccountMergeActivity.class.getName(), mergeIntent.getComponent().getClassName());
        AccountMergeActivity merge = Robolectric.buildActivity(AccountMergeActivity.class, mergeIntent).setup().get();
        // The merge screen receives the phone entered in the bind dialog.
        assertEquals(phone, ((TextView) merge.findViewById(R.id.tv_phone)).getText().toString());
        merge.findViewById(R.id.tv_get_code).performClick();
        assertTrue(StandIn.idleUntil(() -> merge.smsCode != null, 10000));

        // This is the code the server sent for this phone; the code typed next is sure to differ:
        // 111111 if this is 000000, otherwise 000000.
        String code = state.latestSmsCode(phone);
        ((EditText) merge.findViewById(R.id.edt_code)).setText("000000".equals(code) ? "111111" : "000000");
        StandIn.idleUntil(() -> false, 100); // ButterKnife takes the next tap after the looper ran
        merge.findViewById(R.id.bt_merge).performClick();
        // A wrong code shows the failure dialog, and its close button is tapped so the code can be
        // tried again.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AccountMergeFailDialog, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();

        ((EditText) merge.findViewById(R.id.edt_code)).setText(code);
        StandIn.idleUntil(() -> false, 100);
        merge.findViewById(R.id.bt_merge).performClick();
        assertTrue(StandIn.idleUntil(merge::isFinishing, 10000));
        // owner is the object stored in the server state, so the merged WeChat id is read from it:
        // wx_ followed by the auth code wx0107.
        assertEquals("wx_wx0107", owner.unionid);
        // The owner's uid, not a new one, becomes the current user.
        assertEquals(owner.uid, ChannelConfig.getUid());

        // Back on the home, the mine page tells the merge went through.
        homeController.resume();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AccountMergeSuccessDialog, 10000));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
