/*
 * Drives the course description screen through Router: the router call must start
 * RemarkDetailActivity, and that intent is replayed into a Robolectric activity. The test waits
 * for the teacher list to render, then checks that the description, the heading and both names are
 * visible. Finally it clicks the first teacher row and checks that, with the router's last
 * argument false, no other activity starts.
 */
package com.velrevex.mod.zxx.ui.remark_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import app.route.Router;
import app.test.StandIn;
import com.velrevex.common.bean.Teacher;

/** A course description with its teachers, as the players open it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class RemarkDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once for the class, so every test in it uses the same server.
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void showsTheDescriptionAndTeachersAndAClickDoesNothingWhenNotAllowed() {
        List<Teacher> teachers = Arrays.asList(
                new Teacher("201", "王老师", null, null, null, null, null, null, null),
                new Teacher("202", "李老师", null, null, null, null, null, null, null));
        // The final false is what the click check at the end relies on: with it, clicking a
        // teacher must start nothing.
        Router.create().openRemarkWithTeachers("古诗启蒙：跟着老师读古诗。", teachers, false);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RemarkDetailActivity.class.getName(), started.getComponent().getClassName());

        RemarkDetailActivity remark = Robolectric.buildActivity(RemarkDetailActivity.class, started).setup().get();
        // Waits on the second teacher's name because the list fills after setup returns; the first
        // name and the heading are then checked without waiting.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(remark).contains("李老师"), 10000));
        List<String> texts = StandIn.visibleTexts(remark);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("古诗启蒙：跟着老师读古诗。", "授课老师", "王老师")));

        remark.rvTeacher.getChildAt(0).performClick();
        // getNextStartedActivity removes what it returns, and the router's intent was already
        // taken above, so null here means the click started nothing.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
