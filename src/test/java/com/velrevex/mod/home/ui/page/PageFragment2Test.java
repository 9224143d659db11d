/*
 * Exercises the home page grid of HomeActivity2. The first test gathers each FocusElementView
 * under the window by element type and name, scrolling the PageElementAdapter2 grid to reach more
 * rows. It then clicks each expected item and checks the route that RouteProbe records and, where
 * given, one extra. The second test detaches and reattaches the current fragment and expects the
 * grid to fill again; the third lays out a PageElementAdapter holding one scroll block in a bare
 * activity and expects one child.
 */
package com.velrevex.mod.home.ui.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.common.bean.PageArea2;
import com.velrevex.common.bean.PageElement2;
import com.velrevex.common.widget.focus.FocusElementView;
import com.velrevex.mod.home.ui.page.adapter.PageElementAdapter;
import com.velrevex.mod.home.ui.page.adapter.PageElementAdapter2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.test.RouteProbe;
import app.test.StandIn;
import app.util.PrefsUtil;

/** A home page grid; each kind of item opens its route with its extras. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class PageFragment2Test {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        RouteProbe.install();
    }

    /** The shown grid items by element name. */
    public static Map<String, View> items(View root) {
        Map<String, View> out = new LinkedHashMap<>();
        collect(root, out);
        return out;
    }

    /**
     * Walks the view tree depth first. The key joins the element's type and name with a colon, as
     * in 1:拼音乐园, and putIfAbsent keeps the first view found for each key. Views whose element
     * field is null are skipped.
     */
    private static void collect(View v, Map<String, View> out) {
        if (v instanceof FocusElementView) {
            PageArea2.Line.Element e = element(v);
            if (e != null) out.putIfAbsent(e.getType() + ":" + e.getName(), v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView whose adapter is a
     * PageElementAdapter2, or null when none is attached yet.
     */
    static RecyclerView grid(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof PageElementAdapter2) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = grid(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Reads the private element field of FocusElementView by reflection; a missing or renamed
     * field throws IllegalStateException rather than returning null.
     */
    static PageArea2.Line.Element element(View v) {
        try {
            Field f = FocusElementView.class.getDeclaredField("element");
            f.setAccessible(true);
            return (PageArea2.Line.Element) f.get(v);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void eachKindOfItemOpensItsRoute() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        View root = home.getWindow().getDecorView();
        Map<String, View>[] found = new Map[1];
        // Waits for at least four items; the result is not asserted, so a slow load shows up later
        // as a missing item in the click loop.
        StandIn.idleUntil(() -> (found[0] = items(root)).size() >= 4, 20000);
        RecyclerView grid = grid(root);
        // Twelve scrolls of 300 pixels, each followed by a short idle, an exact re-measure and a
        // relayout, bring later rows into view; merging with putIfAbsent keeps the view first
        // found for each key.
        for (int i = 0; i < 12; i++) {
            grid.scrollBy(0, 300);
            // A condition that is never true makes idleUntil idle for its whole limit of 100, so
            // scroll-triggered binding can run.
            StandIn.idleUntil(() -> false, 100);
            grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
            grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
            items(root).forEach(found[0]::putIfAbsent);
        }
        // Each row holds the map key, the expected route path, an extra name and its expected
        // value; a null extra name, as for the search item, skips the extra check.
        String[][] expected = {
                {"1:拼音乐园", "/mod_course/player", "course_id", "1001"},
                {"1:古诗启蒙", "/mod_radio/player", "course_id", "1003"},
                // class courses (bj_id > 0) play in the H5 players
                {"1:看图说话", "/mod_course/video_web", "course_id", "1009"},
                {"1:英文儿歌", "/mod_course/radio_web", "course_id", "1010"},
                {"2:寒假衔接专题", "/mod_course/subject", "subject_id", "101"},
                {"3:学习指南", "/mod_base/web", "url", StandIn.server().baseUrl() + "static/page/guide.html"},
                {"4:搜索课程", "/mod_zxx/search_hd", null, null},
                {"5:小学数学思维礼包", "/mod_course/course_package", "packageId", "301"},
                {"6:寒假海报", "/mod_base/poster", "url", StandIn.server().baseUrl() + "static/img/poster_winter.png"},
                {"7:林晓雨", "/mod_teacher/detail", "id", "201"},
                // practice/activation and click-to-read want a user first
                {"10:同步练习", "/mod_user/login/hd", "redirect", "true"},
                {"11:点读书架", "/mod_user/login/hd", "redirect", "true"},
        };
        for (String[] e : expected) {
            View item = found[0].get(e[0]);
            assertTrue(e[0] + " in " + found[0].keySet(), item != null);
            item.performClick();
            RouteProbe.Routed[] routed = new RouteProbe.Routed[1];
            assertTrue(e[0], StandIn.idleUntil(() -> (routed[0] = RouteProbe.next()) != null, 10000));
            assertEquals(e[0], e[1], routed[0].path);
            // For the two login rows the extra checked is redirect, not an id of the element.
            if (e[2] != null) assertEquals(e[0], e[3], routed[0].get(e[2]));
        }
    }

    /** A page whose view is made again, as a pager that keeps its fragments does, shows its grid again. */
    @Test
    public void aPageViewMadeAgainShowsItsGrid() {
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        View root = home.getWindow().getDecorView();
        assertTrue(StandIn.idleUntil(() -> items(root).size() >= 4, 20000));
        Fragment page = home.getCurrentFragment();
        // Detaching and then attaching with commitNow destroys and recreates the fragment's view
        // while keeping the fragment itself, so the second wait checks that the new view fills
        // again.
        home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertTrue(StandIn.idleUntil(() -> items(root).size() >= 4, 10000));
    }

    /** The older grid adapter lays out a scroll line as a row. */
    @Test
    public void olderAdapterLaysOutAScrollLine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // The adapter is given null as its second argument and is bound to the list with a linear
        // layout manager before any data is set.
        PageElementAdapter adapter = new PageElementAdapter(activity, null);
        adapter.bindRecyclerView(list, new LinearLayoutManager(activity));
        // replaceData sets a single element built by newScrollBlock; after an exact 960 by 540
        // layout, exactly one child must exist.
        adapter.replaceData(Collections.singletonList(PageElement2.Companion.newScrollBlock(1, 100, null)));
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 540);
        assertEquals(1, list.getChildCount());
    }
}
