package com.velrevex.mod.user.ui.bindphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod.user.ui.setting.SettingsActivity;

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
import org.robolectric.shadows.ShadowToast;

import app.test.StandIn;
import stub.server.State;

/**
 * The settings phone row of a user without a phone opens the bind screen; the SMS code binds it.
 * Back on settings, the row opens the change screen: the old number's code, then the new number's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class UserPhoneTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void settingsPhoneRowBindsThenChangesThePhone() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        State.User user = StandIn.server().state().users.get(MineTest.silentLogin("02:00:00:aa:bb:06"));
        StandIn.idleUntil(() -> home.findViewById(R.id.tv_setting) != null, 10000);
        home.findViewById(R.id.tv_setting).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SettingsActivity> settingsScreen = Robolectric.buildActivity(SettingsActivity.class, opened).setup();
        SettingsActivity settings = settingsScreen.get();
        UserPhoneActivity bind = openPhoneScreen(settings);

        String phone = "13800000106";
        ((EditText) bind.findViewById(R.id.edt_phone)).setText(phone);
        bind.findViewById(R.id.btn_ensure).performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        StandIn.idleUntil(() -> false, 100); // ButterKnife takes the next tap after the looper ran
        bind.findViewById(R.id.btn_get_code).performClick();
        State state = StandIn.server().state();
        assertTrue(StandIn.idleUntil(() -> bind.bindSmsCode != null, 10000));
        ((EditText) bind.findViewById(R.id.edt_code)).setText(state.latestSmsCode(phone));
        bind.findViewById(R.id.btn_ensure).performClick();
        assertTrue(StandIn.idleUntil(() -> phone.equals(user.phone), 10000));

        // Back on settings (it refreshes on resume), the row opens the change screen at the bound number.
        assertTrue(StandIn.idleUntil(bind::isFinishing, 10000));
        settingsScreen.pause().resume();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(settings).contains("手机号：" + phone), 10000));
        UserPhoneActivity change = openPhoneScreen(settings);
        assertEquals(phone, ((EditText) change.findViewById(R.id.edt_phone)).getText().toString());
        change.findViewById(R.id.btn_get_code).performClick();
        assertTrue(StandIn.idleUntil(() -> change.checkSmsCode != null, 10000));
        ((EditText) change.findViewById(R.id.edt_code)).setText(state.latestSmsCode(phone));
        change.findViewById(R.id.btn_ensure).performClick();
        assertTrue(StandIn.idleUntil(() -> change.step == UserPhoneActivity.Step.CHANGE_PHONE, 10000));

        String newPhone = "13800000116";
        ((EditText) change.findViewById(R.id.edt_phone)).setText(newPhone);
        change.findViewById(R.id.btn_get_code).performClick();
        assertTrue(StandIn.idleUntil(() -> change.bindSmsCode != null, 10000));
        ((EditText) change.findViewById(R.id.edt_code)).setText(state.latestSmsCode(newPhone));
        change.findViewById(R.id.btn_ensure).performClick();
        assertTrue(StandIn.idleUntil(() -> newPhone.equals(user.phone), 10000));
        assertTrue(StandIn.idleUntil(change::isFinishing, 10000));
        settingsScreen.pause().resume();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(settings).contains("手机号：" + newPhone), 10000));
    }

    /** Taps the settings phone row and opens the phone screen it starts. */
    private static UserPhoneActivity openPhoneScreen(SettingsActivity settings) {
        StandIn.idleUntil(() -> false, 300);
        try {
            Thread.sleep(1100); // the row drops a second tap within FastClickUtil's 999 ms
        } catch (InterruptedException ignored) {
        }
        settings.findViewById(R.id.ll_phone).performClick();
        // The row starts the phone screen once the user info refresh answers; anything started meanwhile is skipped.
        Intent[] started = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (started[0] = Shadows.shadowOf(settings).getNextStartedActivity()) != null && started[0].getComponent() != null
                && UserPhoneActivity.class.getName().equals(started[0].getComponent().getClassName()), 10000));
        return Robolectric.buildActivity(UserPhoneActivity.class, started[0]).setup().get();
    }
}
