package com.velrevex.mod_clickread.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.webkit.WebView;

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

import app.route.Router;
import app.test.StandIn;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.bean.third.AliBookSimple;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod_clickread.ui.pay.ClickReadBookPayActivity;

/** CR2: the reader loads the book's page; the page's pay area (nativeFn.openPay) opens the book's pay page for request 1009. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ClickReadActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void opensTheBookAndItsPayAreaAsksThePayRoute() throws Exception {
        UserInfo info = new UserInfo();
        info.setUid("clickread-read-test");
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);
        String url = StandIn.server().baseUrl() + "static/page/book_1.html";
        AliBookSimple book = new AliBookSimple("", "英语点读三年级上册", "1101", url);

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Router.create().openClickRead(book, url);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        ClickReadActivity page = Robolectric.buildActivity(ClickReadActivity.class, intent).setup().get();
        WebView web = page.getWebView();
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());

        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("nativeFn");
        bridge.getClass().getMethod("openPay").invoke(bridge);
        ShadowActivity shadow = Shadows.shadowOf(page);
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        StandIn.idleUntil(() -> {
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && next.requestCode == 1009) pay[0] = next;
            return pay[0] != null;
        }, 10000);
        assertNotNull(pay[0]);
        assertEquals(ClickReadBookPayActivity.class.getName(), pay[0].intent.getComponent().getClassName());
    }
}
