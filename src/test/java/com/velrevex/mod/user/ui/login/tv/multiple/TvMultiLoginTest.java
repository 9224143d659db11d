package com.velrevex.mod.user.ui.login.tv.multiple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import app.channel.ChannelConfig;
import app.test.StandIn;
import stub.server.State;

/**
 * The phone-app QR tab of the TV multi-login (/mod_user/login/tv_multiple; Router picks it only on
 * debug channels, which this build has not) shows the server's login QR and polls it; the login
 * completes once the phone app confirms the scan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class TvMultiLoginTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void phoneAppScanLogsIn() throws Exception {
        ARouter.getInstance().build("/mod_user/login/tv_multiple").navigation();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TvMultiLoginActivity login = Robolectric.buildActivity(TvMultiLoginActivity.class, opened).setup().get();
        RecyclerView types = login.findViewById(R.id.rv_type);
        assertTrue(StandIn.idleUntil(() -> types.getChildCount() == 3, 10000));
        // The screen focuses the first row half a second in, which redraws the rows; a frame lays them out again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        types.requestLayout();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int before = StandIn.server().state().qrLogins.size();
        // The remote moves focus onto the second row (no focus moves in touch mode, where the test runs).
        View phoneQr = types.getChildAt(1);
        phoneQr.getOnFocusChangeListener().onFocusChange(phoneQr, true);
        assertTrue(StandIn.idleUntil(() -> StandIn.server().state().qrLogins.size() > before, 10000));
        String key = StandIn.server().state().qrLogins.keySet().toArray(new String[0])[before];

        // Not yet scanned: the check fails and is asked again two seconds later.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ChannelConfig.hasUser());

        // The phone app reads the QR the screen shows and confirms it for its account.
        String scanUrl = StandIn.decodeQr(StandIn.server().baseUrl() + "static/qrlogin/" + key + ".png");
        assertTrue(scanUrl, scanUrl.endsWith("stub/qrlogin/scan?key=" + key));
        try (InputStream scan = new URL(scanUrl + "&phone=13900003003").openStream()) {
            scan.readAllBytes();
        }
        assertTrue(StandIn.idleUntil(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return login.isFinishing();
        }, 15000));
        State.User user = StandIn.server().state().userByPhone("13900003003");
        assertEquals(user.uid, ChannelConfig.getUid());
    }
}
