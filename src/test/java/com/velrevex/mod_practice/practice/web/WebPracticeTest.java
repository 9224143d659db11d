/*
 * Checks two ways into the H5 pages hosted in a WebView. A chapter chosen from a shelved textbook
 * on the practice home opens the practice page. The home's wrong-book button opens the wrong-book
 * page. In both cases the test checks the URL the WebView last loaded and the parameter string
 * that the android JavaScript interface returns to the page, calling that interface by reflection
 * as the page's script would.
 */
package com.velrevex.mod_practice.practice.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.sync.v2.SyncPracticeHomeActivity2;
import com.velrevex.mod_practice.sync.v2.SyncPracticeTest;
import com.velrevex.mod_practice.textbook.TextbookShelfTest;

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

/** A chapter of the shelved textbook opens the H5 practice page with its parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class WebPracticeTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void chapterPracticeLoadsTheH5PageWithTheChapter() throws Exception {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:06");
        // Without a textbook on the shelf the home has no units to show, so the shelf entry is
        // written straight into the server state before the screen opens.
        SyncPracticeTest.shelve(uid, "1002");
        SyncPracticeHomeActivity2 home = Robolectric.buildActivity(SyncPracticeHomeActivity2.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(home).contains("第一单元 10以内的加法"), 10000));

        // Clicking the unit expands it; its chapter titles become visible only after that, hence
        // the second wait.
        TextbookShelfTest.clickItem(home.getWindow().getDecorView(), "第一单元 10以内的加法");
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(home).contains("1. 认识加号"), 10000));
        TextbookShelfTest.clickItem(home.getWindow().getDecorView(), "1. 认识加号");

        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPracticeActivity.class.getName(), intent.getComponent().getClassName());
        WebPracticeActivity page = Robolectric.buildActivity(WebPracticeActivity.class, intent).setup().get();

        WebView web = page.findViewById(R.id.web_view);
        // The H5 host is the API base URL with api/ removed, followed by answer_h5/ and the hash
        // route. replace drops every occurrence of api/, not only the last one.
        assertEquals(StandIn.server().baseUrl().replace("api/", "") + "answer_h5/#/home/home",
                Shadows.shadowOf(web).getLastLoadedUrl());
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("android");
        // The check is loose: params only has to contain the chapter id 2101 and the course id
        // 1002 somewhere. The string is passed as the failure message.
        String params = (String) bridge.getClass().getMethod("getAndroidParams").invoke(bridge);
        assertTrue(params, params.contains("2101"));
        assertTrue(params, params.contains("1002"));
    }

    /** The practice home's wrong-book button opens the H5 wrong book with the user's filter. */
    @Test
    public void wrongBookOpensTheH5WrongList() throws Exception {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:09");
        SyncPracticeHomeActivity2 home = Robolectric.buildActivity(SyncPracticeHomeActivity2.class).setup().get();
        // No textbook is shelved for this user, so the button works on an empty shelf as well.
        home.findViewById(R.id.tv_wrong_list).performClick();

        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebWrongListActivity.class.getName(), intent.getComponent().getClassName());
        WebWrongListActivity page = Robolectric.buildActivity(WebWrongListActivity.class, intent).setup().get();

        WebView web = page.findViewById(R.id.web_view);
        assertEquals(StandIn.server().baseUrl().replace("api/", "") + "answer_h5/#/wrongbook/list",
                Shadows.shadowOf(web).getLastLoadedUrl());
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface("android");
        String params = (String) bridge.getClass().getMethod("getAndroidParams").invoke(bridge);
        // The wrong-book page receives the logged-in user's id in its parameters.
        assertTrue(params, params.contains(uid));
    }
}
