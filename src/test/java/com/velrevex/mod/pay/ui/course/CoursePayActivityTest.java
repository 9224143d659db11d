/*
 * Drives the course pay page through the router, as the app does, and checks the Payable that the
 * page hands to the app pay window. Each test puts a user in the shared AppViewModel before
 * routing. It then captures the intent the router started, builds the page from that intent and
 * clicks pay, and the started window's "payable" extra carries the price. The second test also
 * returns a VIP result to the page before it pays.
 */
package com.velrevex.mod.pay.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.route.Router;
import app.test.StandIn;
import com.velrevex.common.bean.CoursePay;
import com.velrevex.common.bean.Payable;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.pay.R;
import com.velrevex.mod.pay.ui.window.app.AppPayActivity;

/** Buying a paid course opens the course pay page; pay asks the pay window for the course at its price. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CoursePayActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void paysTheCourseAtItsPriceOnceTheProtocolIsAgreed() {
        UserInfo info = new UserInfo();
        info.setUid("pay-course-test");
        // The page reads the user from the singleton AppViewModel, so the user is set before
        // routing. Each test uses its own uid.
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);
        // The course carries 9.9 and 19.9 twice over. The third float is 0 here and 99 in the
        // second test, where the year card is checked.
        CoursePay course = new CoursePay("1004", true, false, null, null, null, null, null, "乘法口诀", 9.9f, 19.9f, 0f, 8,
                "永久有效", "从2的口诀到9的口诀", 19.9f, 9.9f, false, false, false);

        Router.create().openCoursePay(course);
        // The router starts the page from the application context, so the intent is read from the
        // application's shadow rather than from an activity.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        CoursePayActivity page = Robolectric.buildActivity(CoursePayActivity.class, intent).setup().get();
        // A condition that is never true makes idleUntil run for its full 300 ms, which lets
        // pending loads and layout settle before the texts are read.
        StandIn.idleUntil(() -> false, 300);
        assertTrue(StandIn.visibleTexts(page).toString(), StandIn.visibleTexts(page).contains("乘法口诀"));

        View pay = page.findViewById(R.id.bt_pay);
        // The agree box may be hidden. Only when it shows must the first click be refused with the
        // protocol warning toast, after which the box is checked.
        if (page.getBinding().cbAgree.getVisibility() == View.VISIBLE) {
            pay.performClick();
            assertTrue(StandIn.idleUntil(() -> ShadowToast.showedToast("请先阅读并同意会员服务协议"), 10000));
            page.getBinding().cbAgree.setChecked(true);
        }
        pay.performClick();
        StandIn.idleUntil(() -> false, 300);
        // The pay window is started by the page itself, so its intent sits on the page's shadow.
        Intent window = Shadows.shadowOf(page).getNextStartedActivity();
        assertNotNull(window);
        assertEquals(AppPayActivity.class.getName(), window.getComponent().getClassName());
        Payable payable = window.getParcelableExtra("payable");
        // This user is not VIP, so the course is paid at 19.9. The comparison allows 0.001 because
        // the price is a float.
        assertEquals(19.9f, payable.getPrice(), 0.001f);
    }

    /** A year card checked before joining VIP on the way: back as a VIP, the course alone is bought at the VIP price. */
    @Test
    public void joiningVipFromThePageDropsTheCheckedYearCard() {
        UserInfo info = new UserInfo();
        info.setUid("pay-course-year");
        AppViewModel.getInstance().getUserInfoLiveData().setValue(info);
        CoursePay course = new CoursePay("1004", true, false, null, null, null, null, null, "乘法口诀", 9.9f, 19.9f, 99f, 8,
                "永久有效", "从2的口诀到9的口诀", 19.9f, 9.9f, false, false, false);
        Router.create().openCoursePay(course);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CoursePayActivity page = Robolectric.buildActivity(CoursePayActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> false, 300);
        // The year card box is checked before joining VIP, so the later purchase shows whether the
        // page keeps it.
        page.getBinding().cbYearCard.setChecked(true);

        page.findViewById(R.id.tv_open_vip).performClick();
        // Opening VIP is started for a result, and the captured intent is used below to return
        // RESULT_OK as if the VIP page had finished.
        ShadowActivity.IntentForResult vipPage = Shadows.shadowOf(page).getNextStartedActivityForResult();
        UserInfo vip = new UserInfo();
        vip.setUid("pay-course-year");
        vip.setVip(true);
        // The user becomes VIP in the shared view model before the result arrives, so the page
        // sees a member when it handles that result.
        AppViewModel.getInstance().getUserInfoLiveData().setValue(vip);
        Shadows.shadowOf(page).receiveResult(vipPage.intent, Activity.RESULT_OK, null);
        StandIn.idleUntil(() -> false, 300);

        page.getBinding().cbAgree.setChecked(true);
        page.findViewById(R.id.bt_pay).performClick();
        StandIn.idleUntil(() -> false, 300);
        Payable payable = Shadows.shadowOf(page).getNextStartedActivity().getParcelableExtra("payable");
        // TYPE_COURSE at 9.9 shows that only the course is bought at the member price, without the
        // year card.
        assertEquals(Payable.Type.TYPE_COURSE, payable.getType());
        assertEquals(9.9f, payable.getPrice(), 0.001f);
    }
}
