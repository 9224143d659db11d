package app.practice.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.bean.PracticeInfo;
import com.velrevex.common.bean.PracticeRecord;
import com.velrevex.common.bean.qeustion.Question;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.mod.user.ui.mine.MineTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.record.api.RecordApi;
import app.test.StandIn;
import com.velrevex.common.network.base.BaseList;

/**
 * The rules the practice jobs rest on, through the app's own request code on both routes (content
 * host and operate host): each question type is scored, wrong answers fill the wrong book and a
 * right redo empties it, and the report counts the practices of the date range asked for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PracticeRulesTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    private static List<Integer> wrongBook(PracticeRepository repo) {
        List<Integer> ids = new ArrayList<>();
        BaseEntity<BaseList<Question>> book = repo.getWrongQuestions(null, null).blockingFirst();
        if (book.data != null && book.data.list != null) {
            for (Question q : book.data.list) {
                ids.add(q.getQuestionId());
            }
        }
        return ids;
    }

    @Test
    public void scoringWrongBookAndReportFigures() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        MineTest.silentLogin("02:00:00:aa:b8:0a");
        PracticeRepository repo = new PracticeRepository();

        // Choice right, judge wrong, fill-in right, multiple choice only partly right.
        String answers = "[{\"tk_id\":9001,\"content\":{\"id\":9001,\"selected_options\":[1]}},"
                + "{\"tk_id\":9002,\"content\":{\"id\":9002,\"user_answer\":\"0\"}},"
                + "{\"tk_id\":9003,\"content\":{\"id\":9003,\"fill_answers\":{\"0\":{\"tag_position\":0,\"my_answer\":\"5\"}}}},"
                + "{\"tk_id\":9004,\"content\":{\"id\":9004,\"selected_options\":[0,1]}}]";
        PracticeInfo info = repo.submitCourseAnswers("1002", "2101", answers, 40).blockingFirst().data;
        assertEquals(4, info.getNum());
        assertEquals(2, info.getRightCount());
        assertEquals("50", info.getRate());
        assertEquals(List.of(9002, 9004), wrongBook(repo).stream().sorted().toList());

        // A wrong answer on the other route; then a right redo takes the judge question out.
        PracticeInfo second = repo.submitSession("1002", "2111", "[{\"tk_id\":9006,\"content\":{\"id\":9006,\"user_answer\":\"1\"}}]", 20).blockingFirst().data;
        assertEquals(0, second.getRightCount());
        repo.submitRedo("[{\"tk_id\":9002,\"content\":{\"id\":9002,\"user_answer\":\"1\"}}]").blockingFirst();
        assertEquals(List.of(9004, 9006), wrongBook(repo).stream().sorted().toList());

        // Today's report holds both practices; a range that ended yesterday holds none.
        long now = System.currentTimeMillis();
        List<PracticeRecord> today = new RecordApi().getPracticeRecords(String.valueOf(now - 3_600_000L), String.valueOf(now + 3_600_000L), null, null, 1)
                .blockingFirst().data.list;
        assertEquals(2, today.size());
        BaseEntity<BaseList<PracticeRecord>> past = new RecordApi().getRecordList(String.valueOf(now - 10 * 86_400_000L), String.valueOf(now - 86_400_000L), null, null, 1)
                .blockingFirst();
        assertTrue(past.data == null || past.data.list == null || past.data.list.isEmpty());
    }
}
