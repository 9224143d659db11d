/*
 * Cancels a phone account through the full UI. The user logs in with an SMS code from the mine
 * tab's login, opens settings and confirms the cancel row's dialog. The test then waits out the
 * cancel screen's countdown, ticks the agreement, and sends a second SMS code from the dialog.
 * Success is read in two places: the server's users map losing the uid, and ChannelConfig no
 * longer holding a user.
 */
package com.velrevex.mod.user.ui.setting.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.login.hd.HdLoginActivity;
import com.velrevex.mod.user.ui.setting.SettingsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.channel.ChannelConfig;
import app.test.StandIn;
import app.util.PrefsUtil;
import stub.server.State;

/** A phone user's settings → cancel account; after the countdown and the agreement, the phone's SMS code deletes the account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class LogoutTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void phoneCodeCancelsTheAccount() {
        // Both values are stored before the home screen is built, so its first start already sees
        // them.
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        State state = StandIn.server().state();
        String phone = "13800004012";
        // Logged in with the phone's SMS code, from the mine tab's login.
        StandIn.idleUntil(() -> home.findViewById(R.id.ll_exchange) != null, 10000);
        home.findViewById(R.id.ll_exchange).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HdLoginActivity login = Robolectric.buildActivity(HdLoginActivity.class, opened).setup().get();
        // The agreement is ticked before the phone and the code request.
        login.findViewById(R.id.cb_agree).performClick();
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        login.findViewById(R.id.btn_get_code).performClick();
        // smsCode is set once the request returns, after which the server holds a code for this
        // phone.
        assertTrue(StandIn.idleUntil(() -> login.smsCode != null, 10000));
        ((EditText) login.findViewById(R.id.edt_code)).setText(state.latestSmsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(StandIn.idleUntil(login::isFinishing, 10000));
        // Both the user and the phone flag must be in place before settings opens, since the
        // cancel path tested here is the phone-code one.
        assertTrue(StandIn.idleUntil(() -> ChannelConfig.hasUser() && AppViewModel.getInstance().getHasPhone() == Boolean.TRUE, 10000));
        // Kept to check the server record after cancelling, when ChannelConfig no longer has it.
        String uid = ChannelConfig.getUid();

        StandIn.idleUntil(() -> home.findViewById(R.id.tv_setting) != null, 10000);
        home.findViewById(R.id.tv_setting).performClick();
        opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();

        settings.findViewById(R.id.ll_logout).performClick();
        // Confirming the first dialog starts the cancel screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogoutActivity.class.getName(), opened.getComponent().getClassName());
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class, opened).setup().get();

        TextView button = logout.findViewById(R.id.tv_logout);
        assertTrue(StandIn.idleUntil(() -> {
            // Each check moves the main looper's clock on by one second so the countdown runs. The
            // button shows the cancel label only once the countdown has ended.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return "注销账号".equals(button.getText().toString());
        }, 15000));
        // The agreement box is ticked before the button is tapped, and that tap opens the code
        // dialog.
        logout.findViewById(R.id.iv_select).performClick();
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_get).performClick();
        TextView getCode = dialog.findViewById(R.id.tv_get);
        // Waits for the get-code button to turn disabled before reading the phone's latest code.
        // The value read is then the one sent for this dialog, not the login's.
        assertTrue(StandIn.idleUntil(() -> !getCode.isEnabled(), 10000));
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(state.latestSmsCode(phone));
        dialog.findViewById(R.id.tv_logout).performClick();

        // The server's record is checked first, and the app's own user is awaited separately.
        assertTrue(StandIn.idleUntil(() -> !state.users.containsKey(uid), 10000));
        assertTrue(StandIn.idleUntil(() -> !ChannelConfig.hasUser(), 10000));
    }
}
