package com.velrevex.mod.user.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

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

/** US10: settings from the mine tab; the nickname row renames the user on the server. */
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

    @Test
    public void mineSettingsChangesTheNickname() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        String uid = MineTest.silentLogin("02:00:00:aa:bb:10");
        StandIn.idleUntil(() -> home.findViewById(R.id.tv_setting) != null, 5000);
        home.findViewById(R.id.tv_setting).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();

        StandIn.idleUntil(() -> false, 300);
        settings.findViewById(R.id.ll_nickname).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof app.user.dialog.NicknameDialog);
        ((EditText) dialog.findViewById(R.id.edt_nickname)).setText("");
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertTrue(StandIn.idleUntil(() -> "请输入昵称".equals(ShadowToast.getTextOfLatestToast()), 5000));

        ((EditText) dialog.findViewById(R.id.edt_nickname)).setText("小明同学");
        dialog.findViewById(R.id.bt_confirm).performClick();
        assertTrue(StandIn.idleUntil(() -> "小明同学".equals(StandIn.server().state().users.get(uid).nickname), 10000));
        assertTrue(StandIn.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
