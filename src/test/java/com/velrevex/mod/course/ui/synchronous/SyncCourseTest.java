package com.velrevex.mod.course.ui.synchronous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.adapter.quickadapter.QuickTvAdapter;
import com.velrevex.common.bean.ChainTag;
import com.velrevex.common.bean.Course;
import com.velrevex.common.widget.focus.FocusBannerView;
import com.velrevex.mod.course.databinding.CourseActivitySyncCourseBinding;
import com.youth.banner.Banner;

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

import app.test.StandIn;
import app.util.PrefsUtil;

/** The synchronous courses opened from the home "course table" banner, then narrowed by grade, edition, year and subject. */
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

    /** The sync courses the banner started, with grade 1 and maths from the route: only 趣味口算 of that grade is maths. */
    private static CourseActivitySyncCourseBinding opened() {
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SyncCourseActivity.class.getName(), started.getComponent().getClassName());
        CourseActivitySyncCourseBinding b = Robolectric.buildActivity(SyncCourseActivity.class, started).setup().get().getBinding();
        assertTrue(StandIn.idleUntil(() -> items(b.rvCourse).equals(Arrays.asList("趣味口算")), 10000));
        assertEquals(Arrays.asList("全部", "一年", "二年", "三年", "七年"), items(b.rvGrade));
        assertEquals("数学", b.stageText.getText().toString());
        return b;
    }

    @Test
    public void gradeSubjectAndYearChoicesNarrowTheCourseList() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // The 推荐 page's module row: its banner's one page is the course table.
        Banner<?, ?>[] banner = new Banner[1];
        assertTrue(StandIn.idleUntil(() -> {
            View row = home.findViewById(com.velrevex.mod.home.R.id.child_view1);
            banner[0] = row instanceof FocusBannerView ? row.findViewById(com.velrevex.common.R.id.banner) : null;
            return banner[0] != null && banner[0].getRealCount() == 1;
        }, 20000));
        // The remote's OK on the focused banner runs the banner view's own click listener.
        home.findViewById(com.velrevex.mod.home.R.id.child_view1).performClick();
        opened();
        // A touch on the banner's page goes through LinkHandler.
        RecyclerView pages = (RecyclerView) banner[0].getViewPager2().getChildAt(0);
        assertTrue(StandIn.idleUntil(() -> pages.findViewHolderForAdapterPosition(banner[0].getCurrentItem()) != null, 10000));
        pages.findViewHolderForAdapterPosition(banner[0].getCurrentItem()).itemView.performClick();
        CourseActivitySyncCourseBinding b = opened();
        RecyclerView grid = b.rvCourse, grades = b.rvGrade, subjects = b.rvSubject, years = b.rvYear;

        // Grade 3 (all its subjects), then its 人教版 courses, then only their 2025 one.
        click(grades, 3);
        assertTrue(StandIn.idleUntil(() -> items(grid).equals(Arrays.asList("自然拼读", "成语故事", "分数入门")), 10000));
        click(b.rvPublish, items(b.rvPublish).indexOf("人教版"));
        assertTrue(StandIn.idleUntil(() -> items(grid).equals(Arrays.asList("自然拼读", "分数入门")), 10000));
        assertTrue(StandIn.idleUntil(() -> items(years).equals(Arrays.asList("全部", "2024年", "2025年")), 10000));
        click(years, 2);
        assertTrue(StandIn.idleUntil(() -> items(grid).equals(Arrays.asList("分数入门")), 10000));
        assertEquals("2025年", b.chapterText.getText().toString());

        // A subject choice clears the edition and puts the year back to the routed one (all years): grade 3 Chinese.
        assertEquals(Arrays.asList("全部", "语文", "数学", "英语"), items(subjects));
        click(subjects, 1);
        assertTrue(StandIn.idleUntil(() -> items(grid).equals(Arrays.asList("成语故事")), 10000));
        assertEquals("全部", b.chapterText.getText().toString());
    }
}
