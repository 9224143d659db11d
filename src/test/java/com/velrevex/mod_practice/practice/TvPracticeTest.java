/*
 * Drives the TV practice screen end to end against the test server. A freshly logged-in user
 * routes to it by path with a course, a title and a chapter, and the test builds the screen from
 * the intent captured from the application. The screen loads the chapter's two questions, and
 * completing with none answered goes through a confirm dialog and then submits. The test then
 * reads the practice record the server stored and opens the result screen from the intent the
 * practice screen started. Each screen is reached only through getNextStartedActivity, so the
 * steps must run in this order.
 */
package com.velrevex.mod_practice.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.practice.complete.PracticeCompleteActivity;

import org.greenrobot.eventbus.EventBus;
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

import java.time.Duration;

import app.test.StandIn;
import stub.server.State;

/**
 * The TV practice screen (/mod_practice/do_practice_tv, what Router.openPracticeCatalog opens in debug):
 * the chapter's questions load, and completing with questions unanswered asks first, then submits;
 * The result screen lists this practice's questions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class TvPracticeTest {

    /**
     * Runs once before any test of the class, ahead of the StandIn.bindServices call made before
     * each test.
     */
    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void chapterLoadsAndCompletingSubmitsIt() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        EventBus.getDefault().removeAllStickyEvents(); // no list left by an earlier practice
        String uid = MineTest.silentLogin("02:00:00:aa:b8:93");
        // Under Robolectric the navigation only records a started intent; the activity is built
        // from that intent below, so the extras set here are the ones the screen reads.
        ARouter.getInstance().build("/mod_practice/do_practice_tv").withString("course_id", "1002")
                .withString("title", "1. 认识加号").withString("catalog_id", "2101").navigation();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TvPracticeActivity.class.getName(), intent.getComponent().getClassName());
        TvPracticeActivity practice = Robolectric.buildActivity(TvPracticeActivity.class, intent).setup().get();

        RecyclerView pager = practice.findViewById(R.id.rv_question);
        // The adapter is attached after the questions arrive, so a null adapter and a count other
        // than 2 both keep the wait going; asserting the result makes a timeout fail here rather
        // than at the text checks.
        assertTrue(StandIn.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2, 10000));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the chapter's 2 questions loaded, the total reads 2 and the counter starts on 1.
        assertEquals("2", ((TextView) practice.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("1", ((TextView) practice.findViewById(R.id.tv_count)).getText().toString());

        // No question has been answered, so completing opens the confirm dialog first; tv_ensure
        // goes on with the submission.
        practice.findViewById(R.id.tv_complete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        assertTrue(StandIn.idleUntil(practice::isFinishing, 10000));
        Intent result = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PracticeCompleteActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2101", result.getStringExtra("catalog_id"));
        // Both questions were left unanswered, so the first entry of the user's practice list on
        // the server counts 2 questions and 0 right.
        State.PracticeRecord record = StandIn.server().state().users.get(uid).practice.get(0);
        assertEquals(2, record.num);
        assertEquals(0, record.right);

        PracticeCompleteActivity done = Robolectric.buildActivity(PracticeCompleteActivity.class, result).setup().get();
        // The pager shows one of the chapter's two questions.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(done).stream()
                .anyMatch(t -> t.startsWith("3 + 4 = ?") || t.startsWith("2 + 5 = 7")), 10000));
    }
}
