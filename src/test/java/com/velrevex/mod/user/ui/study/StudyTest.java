/*
 * Covers the study screens. Each test logs a device in, adds play records, collections, follows or
 * a paid order to the server's user, then opens a screen from the mine tab. It waits for text the
 * server derives from those entries. open is shared by the entries that start UserStudyActivity.
 * Some actions are reached through the screens' mBinding fields rather than by view id.
 */
package com.velrevex.mod.user.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod.user.ui.setting.SettingsActivity;
import com.velrevex.mod.user.ui.study.watch.WatchHistoryFragment;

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
import stub.server.State;

/** The study pages list the user's watch history, collections and followed teachers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StudyTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /**
     * entry is a view id on the mine tab. The helper waits for it to be inflated, taps it, and
     * asserts the tap started UserStudyActivity before building that screen.
     */
    private static UserStudyActivity open(HomeActivity2 home, int entry) {
        StandIn.idleUntil(() -> home.findViewById(entry) != null, 10000);
        home.findViewById(entry).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(UserStudyActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(UserStudyActivity.class, opened).setup().get();
    }

    /** The watch history lists the record; clearing it empties the user's history. */
    @Test
    public void moreHistoryListsAndClearsTheWatchHistory() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // The user is looked up by the uid that silentLogin returned. The clear below is checked
        // on this same object.
        State.User user = StandIn.server().state().users.get(MineTest.silentLogin("02:00:00:aa:bb:18"));
        State.PlayRecord record = new State.PlayRecord();
        record.resourceId = "50011";
        record.courseId = "1001";
        // Seconds since the epoch, as in the other records.
        record.time = System.currentTimeMillis() / 1000;
        user.records.add(record);

        UserStudyActivity study = open(home, R.id.tv_more_history);
        // The record names resource 50011 of course 1001, and the list shows the lesson title for
        // it.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(study).contains("第1课 单韵母 a o e"), 10000));

        // Scans the activity's fragments for the history page; if more than one matches, the last
        // one seen is kept.
        WatchHistoryFragment page = null;
        for (Fragment f : study.getSupportFragmentManager().getFragments()) {
            if (f instanceof WatchHistoryFragment) page = (WatchHistoryFragment) f;
        }
        page.mBinding.tvClear.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The positive button confirms the clear, and the user's record list is then awaited until
        // empty.
        confirm.findViewById(R.id.tv_positive).performClick();
        assertTrue(StandIn.idleUntil(user.records::isEmpty, 10000));
    }

    /** The collections and followed-teacher pages show what the user keeps. */
    @Test
    public void collectionsAndFollowedTeachersAreListed() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        State.User user = StandIn.server().state().users.get(MineTest.silentLogin("02:00:00:aa:bb:19"));
        State.PlayRecord record = new State.PlayRecord();
        record.resourceId = "50012";
        record.courseId = "1001";
        record.time = System.currentTimeMillis() / 1000;
        user.records.add(record);
        // Collections and follows are stored as ids; the pages show the titles and names the
        // server gives for them.
        user.collections.add("1001");
        user.follows.add("201");

        UserStudyActivity study = open(home, R.id.ll_collections);
        // Uses the string form of the visible texts, so a text that is only part of a longer view
        // text still matches.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(study).toString().contains("第2课 声母 b p m f"), 10000));

        // The button switches the same activity to the followed-teacher page, which shows the name
        // for followed id 201.
        study.mBinding.btFollowTeacher.performClick();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(study).contains("林晓雨"), 10000));
    }

    /** Settings → record manager deletes the ticked record type; nothing ticked only asks to pick one. */
    @Test
    public void recordManagerDeletesTheTickedType() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        State.User user = StandIn.server().state().users.get(MineTest.silentLogin("02:00:00:aa:bb:22"));
        State.PlayRecord record = new State.PlayRecord();
        record.resourceId = "50013";
        record.courseId = "1001";
        record.time = System.currentTimeMillis() / 1000;
        user.records.add(record);
        // A collection is added too, so the test can show that the delete touches only the ticked
        // type.
        user.collections.add("1002");

        StandIn.idleUntil(() -> home.findViewById(R.id.tv_setting) != null, 10000);
        home.findViewById(R.id.tv_setting).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        settings.findViewById(R.id.ll_user_record_manager).performClick();
        opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserStudyUnifyManagerActivity.class.getName(), opened.getComponent().getClassName());
        UserStudyUnifyManagerActivity manager = Robolectric.buildActivity(UserStudyUnifyManagerActivity.class, opened).setup().get();
        // 500 ms of idling lets the manager load before the taps.
        StandIn.idleUntil(() -> false, 500);

        // Enters manage mode. Deleting with no type ticked only toasts a prompt to pick one.
        manager.findViewById(R.id.tv_manager).performClick();
        manager.findViewById(R.id.tv_del).performClick();
        assertEquals("请选择要删除的记录类型", ShadowToast.getTextOfLatestToast());

        manager.mBinding.btWatchRecord.performClick(); // the watch-history tab ticks its box
        manager.findViewById(R.id.tv_del).performClick();
        // Confirming deletes the watch records, and the single collection is left in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        assertTrue(StandIn.idleUntil(user.records::isEmpty, 10000));
        assertEquals(1, user.collections.size());
    }

    /** The mine page's purchased entry opens the study screen on the purchased page with the user's bought course. */
    @Test
    public void purchasedEntryListsTheBoughtCourses() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        String uid = MineTest.silentLogin("02:00:00:aa:bb:21");
        State state = StandIn.server().state();
        // The order is marked paid, with paidAt equal to createdAt, and its courseIds name course
        // 1004 for the purchased page.
        synchronized (state) {
            // A course order the pay flow made and the payment provider then paid.
            State.Order order = new State.Order();
            order.outTradeNo = "T21000001";
            order.uid = uid;
            order.type = 2;
            order.courseId = "1004";
            order.courseIds.add("1004");
            order.title = "乘法口诀";
            order.price = 9.9;
            order.createdAt = System.currentTimeMillis() / 1000;
            order.paid = true;
            order.paidAt = order.createdAt;
            state.orders.put(order.outTradeNo, order);
        }

        UserStudyActivity study = open(home, R.id.ll_purchased);
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(study).contains("乘法口诀"), 10000));
        // The purchased entry opens the screen on index 3 of the view pager, its fourth page.
        assertEquals(3, study.mBinding.viewPager.getCurrentItem());
        // The empty-list text must not show alongside the bought course.
        assertFalse(StandIn.visibleTexts(study).contains("还没有已购课程"));
    }
}
