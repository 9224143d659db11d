package com.velrevex.mod.user.ui.bindwechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.test.StandIn;
import wechat.login.support.WxLoginManager;

/**
 * Settings → WeChat row for a user with no WeChat bound opens the bind screen; with no WeChat
 * app it shows the bind QR, for which it takes a ticket from the server and asks WeChat's SDK; the
 * scanned WeChat account is bound to the user, and settings show it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class BindWechatTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void wechatRowOpensTheBindQr() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        String uid = MineTest.silentLogin("02:00:00:aa:bb:05");
        StandIn.idleUntil(() -> home.findViewById(R.id.tv_setting) != null, 10000);
        home.findViewById(R.id.tv_setting).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SettingsActivity> settingsController = Robolectric.buildActivity(SettingsActivity.class, opened).setup();
        SettingsActivity settings = settingsController.get();
        ShadowActivity shadow = Shadows.shadowOf(settings);
        while (shadow.getNextStartedActivityForResult() != null) {
            // the screens opened before this one
        }
        // The row acts once settings has the user; until then a tap does nothing and the user taps again.
        long[] lastTap = {0};
        assertTrue(StandIn.idleUntil(() -> {
            if (shadow.peekNextStartedActivityForResult() != null) return true;
            if (System.currentTimeMillis() - lastTap[0] > 1100) {
                lastTap[0] = System.currentTimeMillis();
                settings.findViewById(R.id.ll_wx).performClick();
            }
            return false;
        }, 15000));
        ShadowActivity.IntentForResult bind = shadow.getNextStartedActivityForResult();
        assertEquals(BindWechatActivity.class.getName(), bind.intent.getComponent().getClassName());
        settingsController.pause();
        // WeChat's SDK asks WeChat's servers for the QR in an AsyncTask: held, so no answer of theirs
        // lands here or in a later test; the phone's answer is handed over below.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        BindWechatActivity screen = Robolectric.buildActivity(BindWechatActivity.class, bind.intent).setup().get();
        assertEquals("绑定微信", ((TextView) screen.findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(StandIn.idleUntil(() -> String.valueOf(WxLoginManager.getInstance().ticket).startsWith("tkt"), 10000));

        // The phone's WeChat confirms the QR: WeChat's SDK hands over the code of an account no one holds.
        WxLoginManager.getInstance().onAuthFinish(OAuthErrCode.WechatAuth_Err_OK, "wx0105");
        assertTrue(StandIn.idleUntil(screen::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertEquals("wx_wx0105", StandIn.server().state().users.get(uid).unionid);
        settingsController.resume();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(settings).contains("微信：微信用户0105"), 10000));
    }
}
