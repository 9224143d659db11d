package com.velrevex.mod.user.ui.login.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.test.StandIn;
import app.util.PrefsUtil;
import wechat.login.support.WxLoginManager;

/**
 * With no WeChat app on the device, the HD login's WeChat button opens the QR window, which
 * takes a ticket from the server and asks WeChat's SDK for the QR code (WeChat's own answer stands).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class WindowLoginTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void wechatButtonWithoutWechatAppOpensTheQrWindow() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        StandIn.idleUntil(() -> home.findViewById(R.id.ll_exchange) != null, 10000);
        home.findViewById(R.id.ll_exchange).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HdLoginActivity login = Robolectric.buildActivity(HdLoginActivity.class, opened).setup().get();
        login.findViewById(R.id.cb_agree).performClick();
        login.findViewById(R.id.ib_login_wechat).performClick();

        ShadowActivity.IntentForResult window = Shadows.shadowOf(login).getNextStartedActivityForResult();
        assertEquals(WindowLoginActivity.class.getName(), window.intent.getComponent().getClassName());
        assertEquals(1, window.requestCode);
        // WeChat's SDK asks WeChat's servers for the QR in an AsyncTask: held, so no answer of theirs lands in a later test.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        Robolectric.buildActivity(WindowLoginActivity.class, window.intent).setup();
        assertTrue(StandIn.idleUntil(() -> String.valueOf(WxLoginManager.getInstance().ticket).startsWith("tkt"), 10000));
    }
}
