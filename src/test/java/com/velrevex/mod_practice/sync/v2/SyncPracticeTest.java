/*
 * Covers the mine tab's practice entry. It also provides shelve, which other practice tests call
 * to put a textbook on a user's shelf directly in the server state, without going through the add
 * screen. The test shelves a course, selects the home's first tab, and taps the practice entry. It
 * then checks that the practice home shows the course's name and both of its units.
 */
package com.velrevex.mod_practice.sync.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import app.test.StandIn;
import stub.server.State;

/** The mine tab's practice entry shows the shelf's textbook and its chapters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SyncPracticeTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** Puts a textbook on the user's practice shelf, as an earlier visit to the add screen would. */
    public static void shelve(String uid, String courseId) {
        // The item id is s followed by the course id, and time is the current Unix time in
        // seconds. add(0, ...) puts the item first, so a later call lands ahead of an earlier one.
        State state = StandIn.server().state();
        synchronized (state) {
            State.ShelfItem item = new State.ShelfItem();
            item.id = "s" + courseId;
            item.courseId = courseId;
            item.time = System.currentTimeMillis() / 1000;
            state.users.get(uid).shelf.add(0, item);
        }
    }

    @Test
    public void practiceEntryShowsTheShelvedTextbookAndItsChapters() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:01");
        shelve(uid, "1002");
        // Selecting the first tab puts tv_practice into the view hierarchy; it is looked up
        // through the user module's R.
        home.selectPosition(0);
        StandIn.idleUntil(() -> home.findViewById(R.id.tv_practice) != null, 10000);

        home.findViewById(R.id.tv_practice).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SyncPracticeHomeActivity2.class.getName(), opened.getComponent().getClassName());
        SyncPracticeHomeActivity2 practice = Robolectric.buildActivity(SyncPracticeHomeActivity2.class, opened).setup().get();

        // Waiting for the second unit means the chapters have loaded before the three checks
        // below.
        StandIn.idleUntil(() -> StandIn.visibleTexts(practice).contains("第二单元 10以内的减法"), 10000);
        assertTrue(StandIn.visibleTexts(practice).toString(), StandIn.visibleTexts(practice).contains("趣味口算"));
        assertTrue(StandIn.visibleTexts(practice).contains("第一单元 10以内的加法"));
        assertTrue(StandIn.visibleTexts(practice).contains("第二单元 10以内的减法"));
    }
}
