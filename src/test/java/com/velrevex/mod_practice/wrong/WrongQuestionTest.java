/*
 * Drives the TV wrong book against the test server. Each test first submits answers to question
 * 9002 through PracticeRepository, which puts the question into the user's wrong book. The tests
 * then route to the TV list, open a question row, and check the detail screen. One test removes
 * the question from the detail screen. Another adds 50 more wrong questions to reach a second
 * page. The third checks that a skipped judge question shows no answer. Sticky events are cleared
 * before each list opens.
 */
package com.velrevex.mod_practice.wrong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_practice.R;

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

import java.time.Duration;

import app.practice.api.PracticeRepository;
import app.test.StandIn;
import stub.server.State;

/**
 * A question of the wrong book opened from the TV list (/mod_practice/wrong_list_tv, what
 * Router.openWrongList opens in debug), and removed from the book.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class WrongQuestionTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void openAWrongQuestionAndRemoveIt() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:82");
        // The judge question "2 + 5 = 7" answered wrong puts it into the wrong book.
        new PracticeRepository().submitCourseAnswers("1002", "2101",
                "[{\"tk_id\":9002,\"content\":{\"id\":9002,\"user_answer\":\"0\"}}]", 12).blockingFirst();
        // blockingFirst waits for the submission to finish, so the wrong entry already exists
        // here. user is a live reference to the server's record, and its wrong map is checked
        // again after the removal.
        State.User user = StandIn.server().state().users.get(uid);
        assertEquals(1, user.wrong.size());

        EventBus.getDefault().removeAllStickyEvents(); // no list left by an earlier screen
        // The route only records a started intent; the list is built from it on the next lines.
        ARouter.getInstance().build("/mod_practice/wrong_list_tv").navigation();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TvWrongListActivity.class.getName(), opened.getComponent().getClassName());
        TvWrongListActivity list = Robolectric.buildActivity(TvWrongListActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_wrong);
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(list).stream().anyMatch(t -> t.startsWith("2 + 5 = 7")), 10000));
        // The list's header counts one wrong question.
        assertTrue(StandIn.visibleTexts(list).toString(), StandIn.visibleTexts(list).contains("错1题"));
        View question = null;
        // Date rows have no tv_title, so the loop keeps the last child that does, which is the one
        // question row.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.tv_title) != null) question = rows.getChildAt(i);
        }
        question.performClick();

        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WrongDetailActivity.class.getName(), intent.getComponent().getClassName());
        WrongDetailActivity detail = Robolectric.buildActivity(WrongDetailActivity.class, intent).setup().get();
        RecyclerView pages = detail.findViewById(R.id.rv_answer);
        // The detail screen fills its pager a moment after it opens.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One wrong question gives the detail pager exactly one page.
        assertTrue(StandIn.idleUntil(() -> pages.getChildCount() == 1 && StandIn.visibleTexts(detail).contains("错题详情"), 10000));
        assertTrue(StandIn.visibleTexts(detail).toString(), StandIn.visibleTexts(detail).stream().anyMatch(t -> t.startsWith("2 + 5 = 7")));

        // Removing from the detail screen must empty the server's wrong map and show the empty
        // state.
        pages.getChildAt(0).findViewById(R.id.tv_remove).performClick();
        assertTrue(StandIn.idleUntil(() -> detail.findViewById(R.id.group_empty).getVisibility() == View.VISIBLE, 10000));
        assertTrue(user.wrong.isEmpty());
        // The list drops the removed question too.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(list).stream().noneMatch(t -> t.startsWith("2 + 5 = 7")), 10000));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        String uid = MineTest.silentLogin("02:00:00:aa:b8:84");
        new PracticeRepository().submitCourseAnswers("1002", "2101",
                "[{\"tk_id\":9002,\"content\":{\"id\":9002,\"user_answer\":\"0\"}}]", 12).blockingFirst();
        // 51 wrong questions from two days: one more than a page of 50.
        State state = StandIn.server().state();
        synchronized (state) {
            // The wrong map is keyed by question id; the 9002 entry from the submission gives the
            // chapter, grade, subject and content that the added entries copy.
            State.WrongItem first = state.users.get(uid).wrong.get(9002);
            for (int i = 1; i <= 50; i++) {
                State.WrongItem w = new State.WrongItem();
                // Each entry gets a fresh id from the server's counter, and question ids 90001 to
                // 90050 keep the map keys distinct.
                w.id = String.valueOf(state.nextId());
                w.questionId = 90000 + i;
                w.catalogId = first.catalogId;
                w.nianjiId = first.nianjiId;
                w.xuekeId = first.xuekeId;
                // Entries 1 to 25 fall on the first question's day and entries 26 to 50 a day
                // earlier. Subtracting i also gives every entry its own time; for example, i = 30
                // gives first.time - 86430.
                w.time = first.time - (i > 25 ? 86400 : 0) - i;
                w.content = first.content;
                state.users.get(uid).wrong.put(w.questionId, w);
            }
        }

        EventBus.getDefault().removeAllStickyEvents();
        ARouter.getInstance().build("/mod_practice/wrong_list_tv").navigation();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TvWrongListActivity list = Robolectric.buildActivity(TvWrongListActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_wrong);
        // Page one: 50 questions under two date rows.
        assertTrue(StandIn.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 52, 10000));
        // 51 is the last adapter position, and scrolling there asks for the next page.
        rows.smoothScrollToPosition(51);
        // The next page adds a single item: the test expects the remaining question to join the
        // date row already shown rather than start a new one.
        assertTrue(StandIn.idleUntil(() -> rows.getAdapter().getItemCount() == 53, 10000));
    }

    @Test
    public void aSkippedJudgeQuestionOpensWithNoAnswer() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        MineTest.silentLogin("02:00:00:aa:b8:83");
        // The judge question "2 + 5 = 7" left unanswered goes into the wrong book with an empty answer.
        new PracticeRepository().submitCourseAnswers("1002", "2101",
                "[{\"tk_id\":9002,\"content\":{\"id\":9002,\"user_answer\":\"\"}}]", 12).blockingFirst();

        EventBus.getDefault().removeAllStickyEvents();
        ARouter.getInstance().build("/mod_practice/wrong_list_tv").navigation();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TvWrongListActivity list = Robolectric.buildActivity(TvWrongListActivity.class, opened).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_wrong);
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(list).stream().anyMatch(t -> t.startsWith("2 + 5 = 7")), 10000));
        // Only one question row exists, so exactly one row is clicked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(R.id.tv_title) != null) rows.getChildAt(i).performClick();
        }

        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WrongDetailActivity detail = Robolectric.buildActivity(WrongDetailActivity.class, intent).setup().get();
        RecyclerView pages = detail.findViewById(R.id.rv_answer);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(StandIn.idleUntil(() -> pages.getChildCount() == 1 && StandIn.visibleTexts(detail).contains("错题详情"), 10000));
        // The empty user_answer is shown as 未答.
        assertTrue(StandIn.visibleTexts(detail).toString(), StandIn.visibleTexts(detail).contains("未答"));
    }
}
