/*
 * Walks from the click-read book list to the reader, then to its pay page. After the home activity
 * is built and a silent login is done, it grants the audio permission, opens the list through
 * Router, clicks the named book and builds ClickReadActivity from the started intent. It checks
 * the URL the WebView last loaded, then fetches the same path from StandIn's server to confirm the
 * page names the book. It then calls the WebView's nativeFn bridge by reflection and waits for a
 * result-request intent with code 1009 aimed at ClickReadBookPayActivity.
 */
package com.velrevex.mod_clickread.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.route.Router;
import app.test.StandIn;
import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_clickread.ui.book.BookListActivity;
import com.velrevex.mod_clickread.ui.pay.ClickReadBookPayActivity;
import com.velrevex.mod_practice.textbook.TextbookShelfTest;

/** A book of the list opens the reader, which loads the book's page; the page's pay area (nativeFn.openPay) opens the book's pay page for request 1009. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ClickReadActivityTest {

    /** The host that ContentUrls fixes for the reader's pages. */
    private static final String PAGE_HOST = "https://content.example/";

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
        Robolectric.buildActivity(HomeActivity2.class).setup();
        MineTest.silentLogin("02:00:00:aa:bb:82");
        // Granted before the reader is built, so the reader's setup sees the permission as already
        // held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Router.create().openClickReadList();
        Intent listIntent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BookListActivity list = Robolectric.buildActivity(BookListActivity.class, listIntent).setup().get();
        // The list fills asynchronously; TextbookShelfTest.find and clickItem search the decor
        // view for the row by its title.
        assertTrue(StandIn.idleUntil(() -> TextbookShelfTest.find(list.getWindow().getDecorView(), "英语点读三年级上册") != null, 10000));
        TextbookShelfTest.clickItem(list.getWindow().getDecorView(), "英语点读三年级上册");
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        ClickReadActivity page = Robolectric.buildActivity(ClickReadActivity.class, intent).setup().get();
        WebView web = page.getWebView();
        // the book's page with the reader's query, its fixed host pointed at the stand-in
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(PAGE_HOST + "app/page-content?id=") && url.contains("ccOutUserId="));
        // The WebView shadow records the URL without fetching it, so the part after the fixed host
        // is sent to the server's base URL instead. For example, PAGE_HOST +
        // "app/page-content?id=..." becomes baseUrl + "app/page-content?id=...".
        try (InputStream in = new URL(StandIn.server().baseUrl() + url.substring(PAGE_HOST.length())).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("英语点读三年级上册"));
        }

        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("nativeFn");
        // The bridge's class is not typed here, so openPay is looked up and invoked by reflection,
        // as the page's script would call it.
        bridge.getClass().getMethod("openPay").invoke(bridge);
        ShadowActivity shadow = Shadows.shadowOf(page);
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        // Each poll takes the next result-request intent and keeps only one with request code
        // 1009, so any other starts queued on the page are skipped.
        StandIn.idleUntil(() -> {
            ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
            if (next != null && next.requestCode == 1009) pay[0] = next;
            return pay[0] != null;
        }, 10000);
        // The wait's boolean is not asserted; this null check is what fails if the pay route never
        // started.
        assertNotNull(pay[0]);
        assertEquals(ClickReadBookPayActivity.class.getName(), pay[0].intent.getComponent().getClassName());
    }
}
