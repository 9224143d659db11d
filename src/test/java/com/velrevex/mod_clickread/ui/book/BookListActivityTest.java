/*
 * Exercises BookListActivity's BookViewModel after a silent login. The first load must publish two
 * books. Setting the tag and keyword to "1" and reloading must narrow the list to a single titled
 * book. Clicking the purchased filter must leave only course 1102, marked purchased, with "全部课本"
 * still on screen. Each step is awaited by polling the model's LiveData, because loads finish
 * after the triggering call returns.
 */
package com.velrevex.mod_clickread.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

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

import app.route.Router;
import app.test.StandIn;
import com.velrevex.common.bean.third.AliBook;
import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.ui.mine.MineTest;
import com.velrevex.mod_clickread.R;

/** The book list loads the books with a fresh token, narrows them by grade and subject tag, and to the purchased (here the free) ones. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class BookListActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void listsBooksByTagAndPurchase() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        MineTest.silentLogin("02:00:00:aa:bb:81");

        Router.create().openClickReadList();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        BookListActivity page = Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
        // With the activity as owner, ViewModelProvider returns the activity-scoped instance, the
        // same one the screen's own lookups get, so its LiveData shows the screen's loads.
        BookViewModel model = new ViewModelProvider(page).get(BookViewModel.class);
        StandIn.idleUntil(() -> model.getBookLiveData().getValue() != null, 10000);
        assertEquals(2, model.getBookLiveData().getValue().size());

        model.setTagId("1");
        model.setKeyword("1");
        model.loadBooks(false);
        // getValue() is already non-null from the first load, so this size check cannot throw
        // while the reload is pending.
        StandIn.idleUntil(() -> model.getBookLiveData().getValue().size() == 1, 10000);
        List<AliBook> books = model.getBookLiveData().getValue();
        assertEquals("语文点读一年级上册", books.get(0).getTitle());

        // Cleared first so the purchased filter runs without the tag and keyword set above.
        model.setTagId(null);
        model.setKeyword(null);
        page.findViewById(R.id.tv_purchased).performClick();
        // Checking the course id as well as the size stops the stale one-book list from the tag
        // filter passing early.
        StandIn.idleUntil(() -> model.getBookLiveData().getValue().size() == 1 && "1102".equals(model.getBookLiveData().getValue().get(0).getCourseId()), 10000);
        assertEquals("1102", model.getBookLiveData().getValue().get(0).getCourseId());
        assertTrue(model.getBookLiveData().getValue().get(0).isPurchased());
        assertTrue(StandIn.visibleTexts(page).toString(), StandIn.visibleTexts(page).contains("全部课本"));
    }
}
