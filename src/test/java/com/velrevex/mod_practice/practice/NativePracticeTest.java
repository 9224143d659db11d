/*
 * Runs a full native practice round. After a silent login, Router opens PracticeActivity for a
 * chapter; the test answers both loaded questions and submits. It then checks that the server's
 * per-user State recorded two questions, both right. The result activity is built from the next
 * started intent and must show 100% and a two-row answer sheet. Its again button must start
 * PracticeActivity with the same resource id. Started intents are read in start order through
 * next().
 */
package com.velrevex.mod_practice.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_practice.R;
import com.velrevex.mod_practice.practice.complete.PracticeCompleteActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.route.Router;
import app.test.StandIn;
import stub.server.State;

/**
 * A chapter's questions answered natively (a choice and a judge question), submitted,
 * the result with its answer sheet, and "practise again" opening the same chapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class NativePracticeTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    private static Intent next() {
        // Each call removes the intent it returns, so calls must follow the order in which
        // activities were started.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The question page at position, laid out by the pager. */
    private static View page(PracticeActivity practice, int position) {
        RecyclerView pager = practice.findViewById(R.id.rv_question);
        // The pager lays out pages asynchronously, so this waits for the holder at the position to
        // exist before reading its view.
        assertTrue(StandIn.idleUntil(() -> pager.findViewHolderForAdapterPosition(position) != null, 10000));
        return pager.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void answerSubmitSeeResultAndPractiseAgain() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:81");
        Router.create().openDoPractice("1002", "1. 认识加号", "2101");
        Intent intent = next();
        assertEquals(PracticeActivity.class.getName(), intent.getComponent().getClassName());
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class, intent).setup().get();

        // Choice "3 + 4 = ?": B (7); judge "2 + 5 = 7": right. Each answer moves on to the next page.
        RecyclerView pager = practice.findViewById(R.id.rv_question);
        // Waits until the adapter holds both questions before any page is looked up.
        assertTrue(StandIn.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 2, 10000));
        // The "current / total" count follows the loaded questions.
        TextView total = practice.findViewById(R.id.tv_total);
        assertTrue(StandIn.idleUntil(() -> total.isShown() && "2".equals(total.getText().toString()), 10000));
        for (int i = 0; i < 2; i++) {
            RecyclerView rows = page(practice, i).findViewById(R.id.rv_answer_option);
            assertTrue(StandIn.idleUntil(() -> rows.getChildCount() > 0, 10000));
            // The question type is told by its option row count. Four rows mean the choice
            // question, where index 1 is B. Otherwise, the first row's right button answers the
            // judge question.
            if (rows.getChildCount() == 4) {
                rows.getChildAt(1).performClick();
            } else {
                rows.getChildAt(0).findViewById(R.id.layout_right).performClick();
            }
            // Idles for two seconds so the automatic move to the next page finishes before the
            // next page is looked up.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // With both questions answered, the next button submits instead of paging.
        practice.findViewById(R.id.tv_next).performClick();

        assertTrue(StandIn.idleUntil(practice::isFinishing, 10000));
        intent = next();
        assertEquals(PracticeCompleteActivity.class.getName(), intent.getComponent().getClassName());
        State.User user = StandIn.server().state().users.get(uid);
        // The first practice record is this round: num 2 and right 2 give the 100% checked on the
        // result screen.
        assertEquals(2, user.practice.get(0).num);
        assertEquals(2, user.practice.get(0).right);

        PracticeCompleteActivity result = Robolectric.buildActivity(PracticeCompleteActivity.class, intent).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(result).contains("100%"), 10000));
        RecyclerView sheet = result.findViewById(R.id.rv_sheet);
        // A child count of 2 means both sheet rows are laid out, one per question.
        assertTrue(StandIn.idleUntil(() -> sheet.getChildCount() == 2, 10000));

        result.findViewById(R.id.tv_again).performClick();
        intent = next();
        assertNotNull(intent);
        assertEquals(PracticeActivity.class.getName(), intent.getComponent().getClassName());
        // The chapter passed to openDoPractice as 2101 must come back as the resource_id extra.
        assertEquals("2101", intent.getStringExtra("resource_id"));
    }
}
