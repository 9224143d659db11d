/*
 * Opens ClickReadBookPayActivity through Router with a hand-built book and course, both for course
 * 1101, after putting a user with a uid into AppViewModel's shared LiveData. Clicking buy must
 * start a window whose "payable" extra carries that course id. Invoking the close action must then
 * leave the page open, with a result code other than RESULT_OK.
 */
package com.velrevex.mod_clickread.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.route.Router;
import app.test.StandIn;
import com.velrevex.common.bean.CoursePay;
import com.velrevex.common.bean.Payable;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.bean.third.AliBookSimple;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod_clickread.R;

/** Buying a book asks the pay window for the book's course; closing it checks access, which stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ClickReadBookPayActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void buyAsksThePayWindowAndStaysUnpaid() {
        UserInfo info = new UserInfo();
        info.setUid("clickread-pay-test");
        // The shared user is set before the page is built, so it is already present when the page
        // reads it.
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);
        AliBookSimple book = new AliBookSimple("", "英语点读三年级上册", "1101", StandIn.server().baseUrl() + "static/page/book_1.html");
        CoursePay course = new CoursePay("1101", true, false, null, null, null, null, null, "英语点读三年级上册", 29.9f, 39.9f, 0f, 8,
                "永久有效", "三年级上册英语点读", 39.9f, 29.9f, false, false, false);

        Router.create().openClickReadPay(book, course);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        ClickReadBookPayActivity page = Robolectric.buildActivity(ClickReadBookPayActivity.class, intent).setup().get();
        // A condition that is never true just idles the main looper for the full 300 ms, giving
        // the page time to show its title.
        StandIn.idleUntil(() -> false, 300);
        assertTrue(StandIn.visibleTexts(page).toString(), StandIn.visibleTexts(page).contains("英语点读三年级上册"));

        page.findViewById(R.id.tv_buy).performClick();
        // peek leaves the intent queued, so getNextStartedActivity on the next line can still take
        // it.
        StandIn.idleUntil(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null, 10000);
        Intent window = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull(window);
        Payable payable = window.getParcelableExtra("payable");
        assertEquals("1101", payable.getCourseId());

        // The close action is invoked directly in place of closing the real pay window.
        page.getCloseAction().invoke();
        // Idles for a full second so the access check started by the close can settle before the
        // page state is read.
        StandIn.idleUntil(() -> false, 1000);
        assertFalse(page.isFinishing());
        assertNotEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
    }
}
