/*
 * Builds CourseViewModel2, and once CourseViewModel, through their factories, without any
 * activity, and checks both the server's counters and the models' LiveData. hits reads the
 * per-course hit count under the state's lock. The reporting test expects one hit when the model
 * is created and one more once watch progress reaches 60000 ms, plus a watch record for the
 * lesson. The other tests cover the lesson the model selects: an open lesson loads, a paid one
 * sets pay state 2, a given lesson lands at its page and child index, and after a paid order is
 * added a reload shows the lesson given at creation.
 */
package com.velrevex.mod.course.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrevex.mod.course.ui.course.factory.CourseViewModelFactory;
import com.velrevex.mod.course.ui.course.factory.CourseViewModelFactory2;
import com.velrevex.mod.user.ui.mine.MineTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.test.StandIn;
import paging.model.OrdinalResourceDetail;
import stub.server.State;

/**
 * The player's model, as CourseActivity2 builds it for /mod_course/player: its reports (course visit,
 * watched lesson, watch time only from a full minute on) and the rules it plays by (a lesson
 * open to all loads, a paid one asks to buy, a given lesson is resumed at its place).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CoursePlayerModelTest {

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
            // A course with no hits yet counts as 0.
            return state.courseHits.getOrDefault(courseId, 0);
        }
    }

    @Test
    public void visitLessonAndWatchTimeAreReported() {
        // silentLogin signs in with the given device id and returns the server uid of that user.
        String uid = MineTest.silentLogin("02:00:00:aa:bb:63");
        State.User user = StandIn.server().state().users.get(uid);
        // The count is read before the model exists, so hits left by other tests do not matter.
        int before = hits("1003");

        CourseViewModel2 vm = new CourseViewModelFactory2("1003", null).create(CourseViewModel2.class);
        // Creating the model alone must report one course visit.
        assertTrue(StandIn.idleUntil(() -> hits("1003") == before + 1, 10000));

        vm.addResourceRecord("50031");
        assertTrue(StandIn.idleUntil(() -> !user.records.isEmpty() && "50031".equals(user.records.get(0).resourceId), 10000));

        // 59_999 ms is just under a full minute and must not report; 60_000 ms reports once,
        // bringing the total to before + 2.
        vm.reportProgress("50031", 59_999);
        vm.reportProgress("50031", 60_000);
        assertTrue(StandIn.idleUntil(() -> hits("1003") == before + 2, 10000));
        // Idles another 500 ms and checks the count again, so a late extra report would fail the
        // test.
        StandIn.idleUntil(() -> false, 500);
        assertEquals(before + 2, hits("1003"));
    }

    @Test
    public void openLessonLoadsPaidLessonAsksToBuyAndAGivenLessonIsResumed() {
        MineTest.silentLogin("02:00:00:aa:bb:65");
        CourseViewModel2 paid = new CourseViewModelFactory2("1004", null).create(CourseViewModel2.class);
        assertTrue(StandIn.idleUntil(() -> paid.getResourceDetailLiveData().getValue() != null, 10000));
        assertEquals("50041", paid.getResourceDetailLiveData().getValue().getResourceDetail().getId());
        // Clicks the second lesson of course 1004; pay state 2 means the model asks to buy instead
        // of loading it.
        paid.onResourceClick(paid.getResourceGroupLiveData().getValue().getResourceList().get(1), 0, 1);
        assertEquals(Integer.valueOf(2), paid.getPayStateLiveData().getValue());

        // Lesson 50013 is given at creation, and the model must land on it at page 0, child 2, the
        // third lesson of the first page.
        CourseViewModel2 resumed = new CourseViewModelFactory2("1001", "50013").create(CourseViewModel2.class);
        assertTrue(StandIn.idleUntil(() -> resumed.getResourceDetailLiveData().getValue() != null, 10000));
        OrdinalResourceDetail at = resumed.getResourceDetailLiveData().getValue();
        assertEquals(0, at.getPage());
        assertEquals(2, at.getChild());
        assertEquals("50013", at.getResourceDetail().getId());
    }

    /** CourseActivity's model: a given lesson that asks to buy is the one shown once the course is bought and the page reloads. */
    @Test
    public void givenLessonAskingToBuyIsShownAfterBuying() {
        String uid = MineTest.silentLogin("02:00:00:aa:bb:66");
        CourseViewModel vm = new CourseViewModelFactory("1004", "50042").create(CourseViewModel.class);
        // The given lesson 50042 sits behind payment, so the model first reports pay state 2.
        assertTrue(StandIn.idleUntil(() -> Integer.valueOf(2).equals(vm.getPayStateLiveData().getValue()), 10000));
        State state = StandIn.server().state();
        synchronized (state) {
            // The paid order is added straight to server state, under its lock, as a finished
            // purchase of course 1004 by this user.
            State.Order order = new State.Order();
            order.outTradeNo = "T66000001";
            order.uid = uid;
            order.type = 2;
            order.courseId = "1004";
            order.paid = true;
            state.orders.put(order.outTradeNo, order);
        }

        // After the reload the model must show lesson 50042, the one given at creation, not the
        // course's first lesson.
        vm.reload();
        assertTrue(StandIn.idleUntil(() -> vm.getResourceDetailLiveData().getValue() != null, 10000));
        assertEquals("50042", vm.getResourceDetailLiveData().getValue().getResourceDetail().getId());
    }
}
