/*
 * Opens a course's chapter practice through Router.openCoursePractice, with a course id and name.
 * The test expands the first unit once it shows and clicks its first chapter. It then checks that
 * the H5 practice page is started with that chapter's id and the course's id. Only the started
 * intent is checked; the practice page itself is not built.
 */
package com.velrevex.mod_practice.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_practice.practice.web.WebPracticeActivity;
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

import app.route.Router;
import app.test.StandIn;

/** A course's chapter practice lists its chapters and starts one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CoursePracticeTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void coursePracticeStartsAChapter() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        MineTest.silentLogin("02:00:00:aa:b8:04");
        // The route only records a started intent, which is read back on the next line.
        Router.create().openCoursePractice("1004", "乘法口诀");
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoursePracticeActivity2.class.getName(), intent.getComponent().getClassName());
        CoursePracticeActivity2 course = Robolectric.buildActivity(CoursePracticeActivity2.class, intent).setup().get();

        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(course).contains("第一单元 乘法的初步认识"), 10000));
        // Clicking the unit expands it; the chapter becomes visible only after that, hence the
        // second wait.
        TextbookShelfTest.clickItem(course.getWindow().getDecorView(), "第一单元 乘法的初步认识");
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(course).contains("1. 2的乘法口诀"), 10000));
        TextbookShelfTest.clickItem(course.getWindow().getDecorView(), "1. 2的乘法口诀");

        Intent practice = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPracticeActivity.class.getName(), practice.getComponent().getClassName());
        // 2201 belongs to the chapter clicked, and 1004 is the course passed to
        // openCoursePractice.
        assertEquals("2201", practice.getStringExtra("catalog_id"));
        assertEquals("1004", practice.getStringExtra("course_id"));
    }
}
