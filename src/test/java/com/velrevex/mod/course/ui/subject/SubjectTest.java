/*
 * Opens subject 101 through its route and checks that SubjectActivity's course grid first lists
 * five courses in server order. After the tag at position 1 is clicked, it must list only the
 * three of them that the tag keeps, in the same relative order. Both lists fill asynchronously, so
 * each step polls until the expected count appears before the names are compared.
 */
package com.velrevex.mod.course.ui.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.bean.SubjectList;
import com.velrevex.mod.course.ui.subject.adapter.SubjectAdapter;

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

/** A subject's course list opened through its route, narrowed by choosing one of its tags. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class SubjectTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /**
     * Reads names from the adapter's data rather than from views, so items outside the laid-out
     * area still count. Each item is cast to SubjectList.CourseList.Subject, and getFormatName
     * gives the name compared.
     */
    private static List<String> names(RecyclerView list) {
        SubjectAdapter adapter = (SubjectAdapter) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            out.add(((SubjectList.CourseList.Subject) adapter.getItem(i)).getFormatName());
        }
        return out;
    }

    @Test
    public void subjectListsItsCoursesAndATagNarrowsThem() {
        Router.create().openSubject("101");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), started.getComponent().getClassName());
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class, started).setup().get();
        RecyclerView grid = activity.getBinding().rvCourse;
        RecyclerView tags = activity.getBinding().rvTag;

        assertTrue(StandIn.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5, 10000));
        assertEquals(Arrays.asList("拼音乐园", "趣味口算", "乘法口诀", "成语故事", "分数入门"), names(grid));

        // Waiting for the holder avoids a null itemView when the tag row has not been laid out
        // yet.
        assertTrue(StandIn.idleUntil(() -> tags.findViewHolderForAdapterPosition(1) != null, 10000));
        tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The count dropping from 5 to 3 shows the narrowed list has arrived; the names are
        // checked only after that.
        assertTrue(StandIn.idleUntil(() -> grid.getAdapter().getItemCount() == 3, 10000));
        assertEquals(Arrays.asList("趣味口算", "乘法口诀", "分数入门"), names(grid));
    }
}
