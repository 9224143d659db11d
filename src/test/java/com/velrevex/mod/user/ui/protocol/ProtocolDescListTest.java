/*
 * Opens settings from the mine tab after a silent login, then opens the agreement list twice: once
 * from the personal-info row and once from the third-party SDK row. Each time it waits for text
 * the server supplies to that tab. Both lists are started from the same settings instance, and
 * each is built from the Intent its own row started.
 */
package com.velrevex.mod.user.ui.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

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
import org.robolectric.annotation.Config;

import app.test.StandIn;

/** The settings personal-info and third-party SDK rows open the agreement list at their tab, with the server's text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ProtocolDescListTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void settingsPersonalInfoRowShowsTheList() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        MineTest.silentLogin("02:00:00:aa:bb:23");
        StandIn.idleUntil(() -> home.findViewById(R.id.tv_setting) != null, 10000);
        home.findViewById(R.id.tv_setting).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        // Idles 300 ms so the settings screen's queued work runs before its rows are tapped.
        StandIn.idleUntil(() -> false, 300);
        settings.findViewById(R.id.ll_user_info_list).performClick();
        Intent list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProtocolDescListActivity.class.getName(), list.getComponent().getClassName());
        ProtocolDescListActivity protocol = Robolectric.buildActivity(ProtocolDescListActivity.class, list).setup().get();
        // Passes once the personal-info text appears in the list within 10000 ms.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(protocol).toString().contains("设备型号、应用版本"), 10000));

        settings.findViewById(R.id.ll_sdk_list).performClick();
        Intent sdk = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An HD (touch) device: no tab takes focus on its own, whose focus would select it (the TV way).
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Built only after touch mode is on, so it opens at the tab its Intent names.
        ProtocolDescListActivity sdkList = Robolectric.buildActivity(ProtocolDescListActivity.class, sdk).setup().get();
        // The SDK tab's text shows that the second list opened at that tab rather than the first
        // one.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(sdkList).toString().contains("不向第三方共享信息"), 10000));
    }
}
