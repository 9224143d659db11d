/*
 * Opens settings from the mine tab after a silent login and drives two rows. The nickname dialog
 * is checked against the server's user record and the toasts; the player picker is checked against
 * the playerId preference. openSettings is shared by both tests and asserts that the tap started
 * the settings screen before building it from that Intent.
 */
package com.velrevex.mod.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.test.StandIn;
import app.util.PrefsUtil;

/** Settings from the mine tab; the nickname row renames the user on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SettingsTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** The mine tab's settings entry. */
    private static SettingsActivity openSettings(HomeActivity2 home) {
        // Waits for the mine tab to inflate the entry, then checks that the started Intent is
        // non-null and names SettingsActivity. A wrong target therefore fails here rather than
        // later as a missing screen.
        StandIn.idleUntil(() -> home.findViewById(R.id.tv_setting) != null, 10000);
        home.findViewById(R.id.tv_setting).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
    }

    @Test
    public void mineSettingsChangesTheNickname() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        String uid = MineTest.silentLogin("02:00:00:aa:bb:10");
        SettingsActivity settings = openSettings(home);

        // 300 ms of idling lets settings finish starting before the nickname row is tapped.
        StandIn.idleUntil(() -> false, 300);
        settings.findViewById(R.id.ll_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof app.user.dialog.NicknameDialog);
        ((EditText) dialog.findViewById(R.id.edt_nickname)).setText("");
        // An empty nickname is rejected with a toast, and the second try reuses the same dialog
        // instance.
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertTrue(StandIn.idleUntil(() -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()), 10000));

        ((EditText) dialog.findViewById(R.id.edt_nickname)).setText("小明同学");
        dialog.findViewById(R.id.bt_confirm).performClick();
        // The rename is awaited on the server's record first, then the success toast; both are
        // waited for because they come after the request the tap sends.
        assertTrue(StandIn.idleUntil(() -> "小明同学".equals(StandIn.server().state().users.get(uid).nickname), 10000));
        assertTrue(StandIn.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The player row switches the player engine to another one and closes settings. */
    @Test
    public void playerRowSwitchesThePlayerEngine() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        MineTest.silentLogin("02:00:00:aa:bb:11");
        SettingsActivity settings = openSettings(home);
        settings.findViewById(R.id.ll_player).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // The picker fills its list after opening, so the test waits for at least two rows, which
        // gives one to switch to.
        StandIn.idleUntil(() -> rows.getChildCount() > 1, 10000);
        // -1 is the value used when no playerId is stored yet, so the later inequality also holds
        // on a first switch.
        int before = (Integer) PrefsUtil.getByExample("playerId", -1);
        View other = null;
        // Takes the first row whose button is not selected, meaning not the current engine. With
        // row 0 selected and row 1 not, row 1 is taken.
        for (int i = 0; i < rows.getChildCount() && other == null; i++) {
            if (!rows.getChildAt(i).findViewById(R.id.bt).isSelected()) other = rows.getChildAt(i);
        }
        String name = ((TextView) other.findViewById(R.id.bt)).getText().toString();
        other.performClick();

        // The toast ends with the chosen row's button text, and settings closes after the switch.
        assertEquals("已为您更换为" + name, ShadowToast.getTextOfLatestToast());
        assertTrue((Integer) PrefsUtil.getByExample("playerId", -1) != before);
        assertTrue(settings.isFinishing());
    }
}
