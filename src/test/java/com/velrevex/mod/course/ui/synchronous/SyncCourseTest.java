package com.velrevex.mod.course.ui.synchronous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.adapter.quickadapter.QuickTvAdapter;
import com.velrevex.common.bean.ChainTag;
import com.velrevex.common.bean.Course;
import com.velrevex.mod.course.databinding.CourseActivitySyncCourseBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.route.Router;
import app.test.StandIn;

/** CO4: the synchronous courses opened as the home "course table" opens them, then narrowed by grade, subject and year. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SyncCourseTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    private static List<String> items(RecyclerView list) {
        QuickTvAdapter<?> adapter = (QuickTvAdapter<?>) list.getAdapter();
        List<String> out = new ArrayList<>();
        if (adapter == null || adapter.getData() == null) return out;
        for (Object item : adapter.getData()) {
            out.add(item instanceof Course ? ((Course) item).getName() : ((ChainTag) item).getAutoName());
        }
        return out;
    }

    private static void click(RecyclerView row, int position) {
        assertTrue(StandIn.idleUntil(() -> row.findViewHolderForAdapterPosition(position) != null, 10000));
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void gradeSubjectAndYearChoicesNarrowTheCourseList() {
        Router.create().openSync("1", "2");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SyncCourseActivity.class.getName(), started.getComponent().getClassName());
        SyncCourseActivity activity = Robolectric.buildActivity(SyncCourseActivity.class, started).setup().get();
        CourseActivitySyncCourseBinding b = activity.getBinding();
        RecyclerView grid = b.firstList, grades = b.secondList, subjects = b.fourthList, years = b.fifthList;

        // Grade 1 and maths come from the route: only 趣味口算 of that grade is maths.
        assertTrue(StandIn.idleUntil(() -> items(grid).equals(Arrays.asList("趣味口算")), 10000));
        assertEquals(Arrays.asList("全部", "一年", "二年", "三年", "七年"), items(grades));
        assertEquals("数学", b.stageText.getText().toString());

        // Grade 3 (all its subjects), then only its 2025 courses.
        click(grades, 3);
        assertTrue(StandIn.idleUntil(() -> items(grid).equals(Arrays.asList("自然拼读", "成语故事", "分数入门")), 10000));
        assertTrue(StandIn.idleUntil(() -> items(years).equals(Arrays.asList("全部", "2024年", "2025年")), 10000));
        click(years, 2);
        assertTrue(StandIn.idleUntil(() -> items(grid).equals(Arrays.asList("成语故事", "分数入门")), 10000));
        assertEquals("2025年", b.chapterText.getText().toString());

        // A subject choice puts the year back to the routed one (all years): grade 3 Chinese.
        assertEquals(Arrays.asList("全部", "语文", "数学", "英语"), items(subjects));
        click(subjects, 1);
        assertTrue(StandIn.idleUntil(() -> items(grid).equals(Arrays.asList("成语故事")), 10000));
        assertEquals("全部", b.chapterText.getText().toString());
    }
}
