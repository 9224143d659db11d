/*
 * Exercises the practice report screen against practice records written straight into the server
 * state. The practised helper back-dates each record by whole days, and the day helper turns the
 * same day offsets into the year, month and day that the date dialog takes. Each test opens the
 * report from the practice home and waits for record titles, correct-rate percentages and the
 * total use time. The default range covers today only; a range set in the dialog replaces it.
 */
package com.velrevex.mod_practice.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.sync.v2.SyncPracticeHomeActivity2;
import com.velrevex.mod_practice.widget.DateFilterDialog;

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

import java.util.Calendar;

import app.test.StandIn;
import stub.server.State;

/** The practice report lists the records of the chosen date range with their figures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PracticeReportTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** A practice the user submitted daysAgo days ago. */
    private static void practised(String uid, int daysAgo, String courseId, String courseName, int catalogId, String catalogName, int num, int right, int useTime) {
        // Writes the record under the state's lock. time is in Unix seconds and daysAgo counts
        // back whole days of 86400 s, so 10 gives a time ten days before now. The grade and
        // subject ids are the same for every record, and add(0, ...) puts each new record first in
        // the user's list.
        State state = StandIn.server().state();
        synchronized (state) {
            State.PracticeRecord p = new State.PracticeRecord();
            p.id = (int) state.nextId();
            p.courseId = courseId;
            p.courseName = courseName;
            p.nianjiId = "1";
            p.xuekeId = "2";
            p.catalogId = catalogId;
            p.catalogName = catalogName;
            p.time = System.currentTimeMillis() / 1000 - daysAgo * 86400L;
            p.useTime = useTime;
            p.num = num;
            p.right = right;
            state.users.get(uid).practice.add(0, p);
        }
    }

    /**
     * Calendar.add handles month and year boundaries when stepping back. The month is 0-based, so
     * 1 is added, giving year, month 1 to 12, day of month, the form setDate receives below.
     */
    private static int[] day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    @Test
    public void reportShowsTheRecordsOfTheChosenDates() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:08");
        // Today: 4 questions, 3 right, 75 s. Ten days ago: 5 questions, 1 right, 130 s. Eight days
        // ago: 2 questions, 2 right, 50 s.
        practised(uid, 0, "1002", "趣味口算", 2101, "1. 认识加号", 4, 3, 75);
        practised(uid, 10, "1004", "乘法口诀", 2201, "1. 2的乘法口诀", 5, 1, 130);
        practised(uid, 8, "1004", "乘法口诀", 2202, "2. 3的乘法口诀", 2, 2, 50);
        SyncPracticeHomeActivity2 home = Robolectric.buildActivity(SyncPracticeHomeActivity2.class).setup().get();
        home.findViewById(R.id.tv_report).performClick();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PracticeReportActivity2.class.getName(), intent.getComponent().getClassName());
        PracticeReportActivity2 report = Robolectric.buildActivity(PracticeReportActivity2.class, intent).setup().get();

        // Today only, the default range.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(report).contains("1. 认识加号"), 10000));
        // 3 right of 4 gives 75%.
        assertTrue(StandIn.visibleTexts(report).toString(), StandIn.visibleTexts(report).contains("75%"));
        // The record from 10 days ago lies outside today's range.
        assertFalse(StandIn.visibleTexts(report).contains("1. 2的乘法口诀"));
        // 练习用时: the use time of the range's records, in seconds.
        assertTrue(StandIn.idleUntil(() -> "01:15".equals(report.getBinding().tvUseTime.getText().toString()), 10000));

        // From 15 to 5 days ago.
        report.getBinding().tvDate.performClick();
        DateFilterDialog dates = (DateFilterDialog) ShadowDialog.getLatestDialog();
        // A range from 15 to 5 days ago takes in the records from 10 and 8 days ago and leaves out
        // today's.
        dates.startDateView.setDate(day(15));
        dates.endDateView.setDate(day(5));
        dates.tvConfirm.performClick();

        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(report).contains("1. 2的乘法口诀"), 10000));
        // 1 right of 5 in the 2201 record gives 20%.
        assertTrue(StandIn.visibleTexts(report).toString(), StandIn.visibleTexts(report).contains("20%"));
        assertFalse(StandIn.visibleTexts(report).contains("1. 认识加号"));
        assertTrue(StandIn.idleUntil(() -> "03:00".equals(report.getBinding().tvUseTime.getText().toString()), 10000)); // 130 + 50
    }

    /** A use time of an hour or more shows its hours, minutes and seconds. */
    @Test
    public void reportShowsAnHourOfUseTime() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:3b");
        // 3600 s is exactly one hour, so the time gains an hours field and reads 01:00:00 rather
        // than a minutes:seconds value.
        practised(uid, 0, "1002", "趣味口算", 2101, "1. 认识加号", 4, 3, 3600);
        SyncPracticeHomeActivity2 home = Robolectric.buildActivity(SyncPracticeHomeActivity2.class).setup().get();
        home.findViewById(R.id.tv_report).performClick();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PracticeReportActivity2 report = Robolectric.buildActivity(PracticeReportActivity2.class, intent).setup().get();

        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(report).contains("1. 认识加号"), 10000));
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(report).contains("01:00:00"), 10000));
    }
}
