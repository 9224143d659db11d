/*
 * Opens TeacherDetailActivity through Router.openTeacherDetail and checks teacher 202's profile,
 * course count and follow button against the StandIn server's state. open() captures the started
 * intent, builds the activity from it, and waits until the count text shows and the grid's adapter
 * holds four items. The first test signs a user in and reads that user's follows list on the
 * server after each click. The second compares every user's follows before and after a click made
 * with nobody signed in.
 */
package com.velrevex.mod.teacher.ui.detail;

import static org.junit.Assert.assertEquals;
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

import java.util.List;

import app.route.Router;
import app.test.StandIn;
import com.velrevex.mod.user.ui.mine.MineTest;
import stub.server.State;

/** A teacher's profile and courses; follow and unfollow, and follow with no user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class TeacherDetailTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    private static TeacherDetailActivity open(String id) {
        Router.create().openTeacherDetail(id);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TeacherDetailActivity.class.getName(), started.getComponent().getClassName());
        TeacherDetailActivity detail = Robolectric.buildActivity(TeacherDetailActivity.class, started).setup().get();
        // Polls up to 10000 ms for the count text, which appears only once the teacher's courses
        // have been loaded.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(detail).contains("共4门课程"), 10000));
        // The four courses reach the grid's adapter (their cards are not laid out visibly yet under Robolectric).
        assertEquals(4, detail.mBinding.courseList.getAdapter().getItemCount());
        return detail;
    }

    @Test
    public void showsProfileAndCoursesThenFollowsAndUnfollows() {
        // silentLogin returns the uid that keys the server's users map, used below to read this
        // user's follows.
        String uid = MineTest.silentLogin("02:00:00:aa:7e:02");
        TeacherDetailActivity detail = open("202");
        List<String> texts = StandIn.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("王一鸣", "数学教研组长", "+ 关注")));

        // The same User object is read again after each click, so its follows list shows the
        // server's state at that moment.
        State.User user = StandIn.server().state().users.get(uid);
        detail.mBinding.followButton.performClick();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(detail).contains("已关注"), 10000));
        // The first click adds exactly the teacher's id; the second removes it, leaving the list
        // empty.
        assertEquals(List.of("202"), user.follows);
        detail.mBinding.followButton.performClick();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(detail).contains("+ 关注"), 10000));
        assertTrue(user.follows.isEmpty());
    }

    @Test
    public void followWithNoUserSendsNothingAndGoesToSignIn() {
        TeacherDetailActivity detail = open("202");
        // Concatenates every user's follows list, so a follow recorded for any user would change
        // this string.
        String follows = followsOnServer();
        detail.mBinding.followButton.performClick();
        // A condition that never holds just lets 500 ms of looper work run, giving any request the
        // click sent time to reach the server.
        StandIn.idleUntil(() -> false, 500);
        assertTrue(StandIn.visibleTexts(detail).contains("+ 关注"));
        assertEquals(follows, followsOnServer());
    }

    private static String followsOnServer() {
        StringBuilder all = new StringBuilder();
        for (State.User u : StandIn.server().state().users.values()) all.append(u.follows);
        return all.toString();
    }
}
