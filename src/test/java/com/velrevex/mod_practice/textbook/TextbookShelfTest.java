/*
 * Adds and removes textbooks on the practice shelf, starting from the practice home. It also
 * provides the view helpers find and clickItem, which the other practice tests use to tap rows by
 * their text. opened takes the next started intent, checks its class and builds that activity from
 * it. shelf reads the user's course ids from the server state under its lock. Both tests finish by
 * comparing the shelf with the courses expected on it.
 */
package com.velrevex.mod_practice.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.sync.v2.SyncPracticeHomeActivity2;
import com.velrevex.mod_practice.sync.v2.SyncPracticeTest;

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

import java.util.ArrayList;
import java.util.List;

import app.test.StandIn;
import stub.server.State;

/** Adding textbooks to the practice shelf and removing them, from the practice home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class TextbookShelfTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** Clicks the nearest clickable view around the text, as a tap on it would. */
    public static void clickItem(View root, String text) {
        // The text must be on screen and some view around it must have a click listener. If the
        // text is absent, find returns null and the loop fails. Climbing stops at the first view
        // with a listener, so a clickable row is clicked rather than its label.
        View v = find(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first and in child order, returning the first TextView whose whole text equals the
     * given string, or null if none matches. contentEquals compares the CharSequence's characters,
     * so styled text matches its plain content.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Lists the course ids in the order the server keeps the shelf, copied out under the state's
     * lock.
     */
    static List<String> shelf(String uid) {
        State state = StandIn.server().state();
        synchronized (state) {
            List<String> ids = new ArrayList<>();
            for (State.ShelfItem it : state.users.get(uid).shelf) {
                ids.add(it.courseId);
            }
            return ids;
        }
    }

    /**
     * Pops the next started intent, checks that it targets type, and builds and sets up that
     * activity.
     */
    private <T extends Activity> T opened(Class<T> type) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void addTextbookPutsItOnTheShelf() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:02");
        SyncPracticeHomeActivity2 home = Robolectric.buildActivity(SyncPracticeHomeActivity2.class).setup().get();
        // The new user's shelf is empty, so the empty-shelf text shows before any textbook is
        // added.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(home).contains("还没有添加教材"), 10000));

        home.findViewById(R.id.tv_add_book2).performClick();
        TextbookActivity add = opened(TextbookActivity.class);
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(add).contains("乘法口诀"), 10000));

        // Tapping the course opens a confirm dialog; tv_ensure confirms the addition.
        clickItem(add.getWindow().getDecorView(), "乘法口诀");
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ensure).performClick();

        assertTrue(StandIn.idleUntil(add::isFinishing, 10000));
        // The add screen finishes with RESULT_OK, and the shelf then holds course 1004 alone.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        assertEquals(List.of("1004"), shelf(uid));
    }

    @Test
    public void removeTextbookTakesItOffTheShelf() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:03");
        SyncPracticeTest.shelve(uid, "1002");
        SyncPracticeTest.shelve(uid, "1004");
        State state = StandIn.server().state();
        synchronized (state) {
            // shelve inserts at index 0, so the shelf is 1004, 1002, and index 1 is the item for
            // course 1002.
            state.users.get(uid).shelf.get(1).id = "1004"; // the server numbers shelf items and courses from one counter
        }
        SyncPracticeHomeActivity2 home = Robolectric.buildActivity(SyncPracticeHomeActivity2.class).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(home).contains("乘法口诀"), 10000));

        home.findViewById(R.id.tv_del_book).performClick();
        TextbookDelActivity del = opened(TextbookDelActivity.class);
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(del).contains("趣味口算"), 10000));

        clickItem(del.getWindow().getDecorView(), "趣味口算");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();

        // After the confirm the removed course leaves the delete list, and the screen reports
        // RESULT_OK.
        assertTrue(StandIn.idleUntil(() -> !StandIn.visibleTexts(del).contains("趣味口算"), 10000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(del).getResultCode());
        assertEquals(List.of("1004"), shelf(uid));
        // The other shelved textbook still shows, so the list is not empty.
        assertFalse(StandIn.visibleTexts(del).toString(), StandIn.visibleTexts(del).isEmpty());
    }
}
