/*
 * Checks the install guides reached from the cast panel. With the SDK reset and no receivers,
 * cast() shows NonDeviceDialog. Its download button starts LeboInstallActivity, which must show
 * the TV guide title and load the server's guide page for the product code. After that guide is
 * closed, the still-shown CastDialog's guide button opens LeboInstallDialog. Its install button
 * starts the same activity again, this time with the receiver tutorial title and its external
 * page. nextStarted and open wrap the start lookup and the build-then-idle step both paths share.
 */
package com.velrevex.mod.castscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.velrevex.mod.castscreen.R;
import com.velrevex.mod.castscreen.dialog.LeboInstallDialog;
import com.velrevex.mod.castscreen.dialog.NonDeviceDialog;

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

import app.castscreen.ui.CastDialog;
import app.castscreen.ui.CastHostActivity;
import app.channel.ChannelConfig;
import app.config.ApiService;
import app.test.StandIn;

/** With no receiver found the TV guide is offered; the panel's guide button opens the install guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class LeboInstallActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        // As a new process would: no cast panel left from an earlier test.
        app.service.ServiceLocator.getCastScreenService().release();
        // No receiver is added after the reset, so the device search finds none and the no-device
        // dialog appears.
        LelinkSourceSDK.getInstance().reset();
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static LeboInstallActivity open(Intent intent) {
        LeboInstallActivity guide = Robolectric.buildActivity(LeboInstallActivity.class, intent).setup().get();
        // Idles 200 ms after setup, so the title and the web view's URL are set before the caller
        // reads them.
        StandIn.idleUntil(() -> false, 200);
        return guide;
    }

    @Test
    public void noReceiverOffersTvGuideAndPanelOpensInstallGuide() {
        CastHostActivity host = Robolectric.buildActivity(CastHostActivity.class).setup().get();
        host.cast();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NonDeviceDialog, 10000));
        Dialog none = ShadowDialog.getLatestDialog();
        // The dialog text must name the TV install guide that its download button leads to.
        assertTrue(((TextView) none.findViewById(R.id.tv_content)).getText().toString().contains("在电视上安装GetLearn"));
        none.findViewById(R.id.bt_dl).performClick();

        Intent[] tv = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (tv[0] = nextStarted()) != null, 10000));
        LeboInstallActivity tvGuide = open(tv[0]);
        assertEquals("在电视上安装GetLearn", ((TextView) tvGuide.findViewById(R.id.tv_title)).getText().toString());
        WebView web = tvGuide.findViewById(R.id.web_view);
        // The TV guide URL is the API base URL plus a fixed path, ending with the channel's
        // product code.
        assertEquals(ApiService.baseUrl + "h5/help/install/#/guide/" + ChannelConfig.getProductCode(),
                Shadows.shadowOf(web).getLastLoadedUrl());
        tvGuide.findViewById(R.id.ib_close).performClick();
        // The close button must finish the guide, which brings the cast panel back into use.
        assertTrue(tvGuide.isFinishing());
        StandIn.idleUntil(() -> false, 200);

        Dialog panel = null;
        // The last CastDialog among the shown dialogs is taken. If none is shown, panel stays null
        // and the click below fails the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CastDialog) panel = d;
        panel.findViewById(R.id.btGuide).performClick();
        Dialog install = ShadowDialog.getLatestDialog();
        assertTrue(install instanceof LeboInstallDialog);
        install.findViewById(R.id.bt_install).performClick();
        Intent[] next = new Intent[1];
        assertTrue(StandIn.idleUntil(() -> (next[0] = nextStarted()) != null, 10000));
        LeboInstallActivity leboGuide = open(next[0]);
        assertEquals("投屏接收端安装教程", ((TextView) leboGuide.findViewById(R.id.tv_title)).getText().toString());
        // The receiver tutorial loads a fixed external page, not one built from the API base URL.
        assertEquals("http://cdn.hpplay.com.cn/h5/app/InstallationTutorial.html",
                Shadows.shadowOf((WebView) leboGuide.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
