/*
 * Reaches TeacherListActivity from the home screen. The first_user_private and first_child_private
 * prefs are set first, then HomeActivity2 selects position 4. The tile keyed "4:全部名师" is found
 * through PageFragment2Test.items and clicked, and the captured intent builds the list screen. The
 * list is checked first with all teachers and then after tapping the subject at adapter position
 * 2, which must drop some names and keep others.
 */
package com.velrevex.mod.teacher.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.home.ui.page.PageFragment2Test;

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

import app.test.StandIn;
import app.util.PrefsUtil;

/** The home element linking to the teacher list (家长 page); all teachers, then one subject's. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class TeacherListTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void listsAllTeachersThenASubjectsTeachers() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        home.selectPosition(4); // 家长
        View[] tile = new View[1];
        // The one-slot array lets the lambda hand back the tile it found. The key pairs the page
        // position with the tile's label, and the wait allows 20000 ms for the page to load.
        assertTrue(StandIn.idleUntil(() -> (tile[0] = PageFragment2Test.items(home.getWindow().getDecorView()).get("4:全部名师")) != null, 20000));
        tile[0].performClick();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeacherListActivity.class.getName(), started.getComponent().getClassName());

        TeacherListActivity list = Robolectric.buildActivity(TeacherListActivity.class, started).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(list).contains("陈安娜"), 10000));
        List<String> texts = StandIn.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("全部", "林晓雨", "王一鸣")));

        // The subject row is found by layout position, as the second child of the title's parent
        // cast to RecyclerView; a change to that layout breaks the lookup.
        androidx.recyclerview.widget.RecyclerView subjects = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) list.findViewById(com.velrevex.mod.teacher.R.id.tv_title).getParent()).getChildAt(1);
        // Position 2 must already have a laid-out view holder for the click. After the filter, 陈安娜
        // and 林晓雨 disappear while 王一鸣 stays.
        subjects.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(StandIn.idleUntil(() -> !StandIn.visibleTexts(list).contains("陈安娜"), 10000));
        texts = StandIn.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("王一鸣"));
        assertFalse(texts.toString(), texts.contains("林晓雨"));
    }
}
