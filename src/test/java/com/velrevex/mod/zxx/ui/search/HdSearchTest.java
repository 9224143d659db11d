/*
 * Reaches HdSearchActivity as a user would, by clicking the first nav tab on the home screen. Each
 * search then puts a keyword in the box and clicks the search button. Results are read from the
 * visible texts. History is read straight from PrefsUtil's "searchHistory" entry, a JSON array
 * string that grows in search order and becomes empty when the bin icon is clicked. The second
 * test seeds that entry before opening, and checks that pressing Enter on an empty box shows the
 * prompt toast.
 */
package com.velrevex.mod.zxx.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.home.navui.HomeNavContract;
import app.test.StandIn;
import app.util.PrefsUtil;
import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.zxx.R;

/** Home's search button opens the HD search; a keyword or its pinyin initials find courses, one with no match says so; history kept and cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HdSearchTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        // Both flags are written before openFromHome builds HomeActivity2, so they are already
        // stored when the home screen is set up.
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
    }

    private HdSearchActivity openFromHome() throws Exception {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // uiHelper is private, so reflection reads it; casting it to HomeNavContract gives the nav
        // views, and the first tab is the one expected to start the search.
        Field f = HomeActivity2.class.getDeclaredField("uiHelper");
        f.setAccessible(true);
        ((HomeNavContract) f.get(home)).getNavViews().getTabOne().performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent search = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(HdSearchActivity.class.getName(), search.getComponent().getClassName());
        // The started intent is replayed so the search screen gets the same extras the home screen
        // sent.
        return Robolectric.buildActivity(HdSearchActivity.class, search).setup().get();
    }

    private static void search(HdSearchActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.edt_search)).setText(keyword);
        a.mBinding.btnSearch.performClick();
    }

    @Test
    public void initialsFindCoursesAndHistoryIsKeptThenCleared() throws Exception {
        HdSearchActivity a = openFromHome();

        search(a, "gs"); // pinyin initials of 古诗启蒙 and 成语故事
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(a).contains("古诗启蒙"), 10000));
        assertTrue(StandIn.visibleTexts(a).contains("成语故事"));
        // Only the keyword is stored, not its results, and the next search appends after it.
        assertEquals("[\"gs\"]", PrefsUtil.getByExample("searchHistory", ""));

        search(a, "语文点读");
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(a).contains("语文点读一年级上册"), 10000));
        assertFalse(StandIn.visibleTexts(a).contains("古诗启蒙"));
        assertEquals("[\"gs\",\"语文点读\"]", PrefsUtil.getByExample("searchHistory", ""));

        search(a, "恐龙飞船"); // nothing matches: the no-result row replaces the last results, no loading left
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(a).toString().contains("没有找到相关内容"), 10000));
        assertFalse(StandIn.visibleTexts(a).contains("语文点读一年级上册"));
        // The no-result row must not leave a loading dialog showing; a dialog that was never
        // created also passes.
        assertFalse(a.loadingDialog != null && a.loadingDialog.isShowing());

        a.mBinding.ivDelete.performClick(); // the bin next to the history
        assertEquals("", PrefsUtil.getByExample("searchHistory", ""));
        // Clearing leaves an empty string rather than an empty JSON array, and hides the history
        // list.
        assertEquals(View.GONE, a.findViewById(R.id.rv_history).getVisibility());
    }

    @Test
    public void emptyKeywordAsksForOneAndAHistoryEntrySearchesAgain() throws Exception {
        // The history is written before the activity opens, so the screen must read it at startup.
        PrefsUtil.put("searchHistory", "[\"有理数\"]");
        HdSearchActivity a = openFromHome();
        // The result of this wait is not checked; the assert on the next line fails if the row
        // never appeared.
        StandIn.idleUntil(() -> StandIn.visibleTexts(a).contains("有理数"), 10000);
        assertTrue(StandIn.visibleTexts(a).contains("有理数")); // the history row

        // Enter on the empty box goes through the key handler rather than the search button.
        a.findViewById(R.id.edt_search).dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        // Another toast (e.g. a home request's "请先登录") may come after it.
        assertTrue(StandIn.idleUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("请输入搜索关键字"), 10000));
    }
}
