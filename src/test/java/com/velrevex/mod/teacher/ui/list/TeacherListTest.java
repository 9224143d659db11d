package com.velrevex.mod.teacher.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.velrevex.common.bean.PageArea2;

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

import app.launch.LinkHandler;
import app.test.StandIn;

/** TE1: a home element linking to the teacher list; all teachers, then one subject's. */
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
        Application app = RuntimeEnvironment.getApplication();
        PageArea2.Line.Element.ElementContent element = new Gson().fromJson(
                "{\"link_url\":\"/mod_teacher/list\",\"type\":1}", PageArea2.Line.Element.ElementContent.class);
        LinkHandler.INSTANCE.handleContent(app, element);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TeacherListActivity.class.getName(), started.getComponent().getClassName());

        TeacherListActivity list = Robolectric.buildActivity(TeacherListActivity.class, started).setup().get();
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(list).contains("陈安娜"), 10000));
        List<String> texts = StandIn.visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("全部", "林晓雨", "王一鸣")));

        androidx.recyclerview.widget.RecyclerView subjects = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) list.findViewById(com.velrevex.mod.teacher.R.id.tv_title).getParent()).getChildAt(1);
        subjects.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(StandIn.idleUntil(() -> !StandIn.visibleTexts(list).contains("陈安娜"), 10000));
        texts = StandIn.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("王一鸣"));
        assertFalse(texts.toString(), texts.contains("林晓雨"));
    }
}
