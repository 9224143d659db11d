package com.velrevex.mod.course.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrevex.mod.course.ui.course.factory.CourseViewModelFactory;
import com.velrevex.mod.user.ui.mine.MineTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.test.StandIn;
import stub.server.State;

/**
 * BG7: the player's model (as CourseActivity builds it for /mod_course/player) reports the course
 * visit, the watched lesson, and a watch time only from a full minute on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CourseReportsTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    private static int hits(String courseId) {
        State state = StandIn.server().state();
        synchronized (state) {
            return state.courseHits.getOrDefault(courseId, 0);
        }
    }

    @Test
    public void visitLessonAndWatchTimeAreReported() {
        String uid = MineTest.silentLogin("02:00:00:aa:bb:63");
        State.User user = StandIn.server().state().users.get(uid);
        int before = hits("1003");

        CourseViewModel vm = new CourseViewModelFactory("1003", null).create(CourseViewModel.class);
        assertTrue(StandIn.idleUntil(() -> hits("1003") == before + 1, 10000));

        vm.reportResourceView("50031");
        assertTrue(StandIn.idleUntil(() -> !user.records.isEmpty() && "50031".equals(user.records.get(0).resourceId), 10000));

        vm.reportWatchTime("50031", 59_999);
        vm.reportWatchTime("50031", 60_000);
        assertTrue(StandIn.idleUntil(() -> hits("1003") == before + 2, 10000));
        StandIn.idleUntil(() -> false, 500);
        assertEquals(before + 2, hits("1003"));
    }
}
