/*
 * Exercises the forgotten-password path. A phone account is put into the server's State, and the
 * login is opened from the mine tab. The forgot link on the login's password tab starts the change
 * screen, where an SMS code read back from the server sets the new password. The login activity
 * stays open throughout, so once the change screen finishes, the same login instance signs in with
 * the new password.
 */
package com.velrevex.mod.user.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.login.hd.HdLoginActivity;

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

import app.channel.ChannelConfig;
import app.test.StandIn;
import app.util.PrefsUtil;
import stub.server.State;

/** The password tab's "forgot" entry of the login opens the password change; the SMS code sets the new one, which then logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AlterPasswordTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void forgottenPasswordIsChangedBySmsCodeAndLogsIn() {
        String phone = "13800000108";
        State state = StandIn.server().state();
        State.User user = new State.User(); // an account registered earlier with this phone
        // The user is filled in and added under the state's monitor. uid is the map key and is
        // later compared with ChannelConfig.getUid.
        synchronized (state) {
            user.id = 108108;
            user.uid = "108108";
            user.phone = phone;
            user.password = "oldpass108";
            user.nickname = "学员0108";
            user.createdAt = System.currentTimeMillis() / 1000;
            state.users.put(user.uid, user);
        }
        // Stored before the home screen is built, so the activity sees both values from its first
        // start.
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        StandIn.idleUntil(() -> home.findViewById(R.id.ll_exchange) != null, 10000);
        home.findViewById(R.id.ll_exchange).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HdLoginActivity login = Robolectric.buildActivity(HdLoginActivity.class, opened).setup().get();
        // The agreement box is ticked before any other action on the login.
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.btn_password).performClick();
        StandIn.idleUntil(() -> false, 100); // ButterKnife takes the next tap after the looper ran
        login.findViewById(R.id.tv_forget).performClick();
        // The change screen is started from the login activity, so its Intent is read from that
        // activity's shadow rather than the application's.
        opened = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(AlterPasswordActivity.class.getName(), opened.getComponent().getClassName());
        AlterPasswordActivity alter = Robolectric.buildActivity(AlterPasswordActivity.class, opened).setup().get();

        ((EditText) alter.findViewById(R.id.edt_phone)).setText(phone);
        alter.findViewById(R.id.btn_get_code).performClick();
        // smsCode becomes non-null once the code request returns; only then does the server hold a
        // code for this phone to read back.
        assertTrue(StandIn.idleUntil(() -> alter.smsCode != null, 10000));
        ((EditText) alter.findViewById(R.id.edt_code)).setText(state.latestSmsCode(phone));
        ((EditText) alter.findViewById(R.id.edt_pwd)).setText("new1");
        // A four-character password fails the 6 to 20 length check, so this tap yields only the
        // toast.
        alter.findViewById(R.id.btn_ensure).performClick();
        assertEquals("密码长度为6-20位", ShadowToast.getTextOfLatestToast());

        ((EditText) alter.findViewById(R.id.edt_pwd)).setText("newpass108");
        // Lets the main looper settle before the second tap, as with the login's tab switch.
        StandIn.idleUntil(() -> false, 100);
        alter.findViewById(R.id.btn_ensure).performClick();
        assertTrue(StandIn.idleUntil(alter::isFinishing, 10000));
        // The server's user is the same object put in above, so its field shows the change
        // directly.
        assertEquals("newpass108", user.password);

        // Back on the login's password tab, the new password logs the account in.
        ((EditText) login.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_password)).setText("newpass108");
        login.findViewById(R.id.btn_login).performClick();
        // The login finishes once the account is signed in, and ChannelConfig then holds that
        // account's uid.
        assertTrue(StandIn.idleUntil(login::isFinishing, 10000));
        assertEquals(user.uid, ChannelConfig.getUid());
    }
}
