/*
 * Opens package 301 through its route as a logged-in user and checks CoursePackageActivity. Once
 * the course list adapter holds two items, the package title, the course count line and the buy
 * label must all be visible. Clicking R.id.ll_pay with RouteProbe installed must route to the
 * course pay screen, carrying a CoursePay extra whose id is the package id.
 */
package com.velrevex.mod.course.ui.pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.velrevex.common.bean.CoursePay;
import com.velrevex.mod.course.R;
import com.velrevex.mod.user.ui.mine.MineTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.route.Router;
import app.test.RouteProbe;
import app.test.StandIn;

/** A course package opened through its route shows its courses and price; buying asks the pay route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CoursePackageTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void packageShowsItsCoursesAndBuyingAsksThePayRoute() {
        MineTest.silentLogin("02:00:00:aa:bb:61");
        Router.create().openCoursePackage("301");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CoursePackageActivity.class.getName(), started.getComponent().getClassName());
        CoursePackageActivity activity = Robolectric.buildActivity(CoursePackageActivity.class, started).setup().get();

        // The adapter is set only after the package loads, so the wait checks that it is non-null
        // before counting its items.
        assertTrue(StandIn.idleUntil(() -> activity.getBinding().courseList.getAdapter() != null
                && activity.getBinding().courseList.getAdapter().getItemCount() == 2, 10000));
        // The binding redraws on the next frame.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Each failure message prints the whole visible text list, so a missing or changed string
        // can be compared at once.
        List<String> texts = StandIn.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("小学数学思维礼包"));
        assertTrue(texts.toString(), texts.contains("包含以下课程（共2门课程）"));
        assertTrue(texts.toString(), texts.contains("点击购买"));

        // Installed right before the click, so RouteProbe.next() yields the route that this click
        // made.
        RouteProbe.install();
        activity.findViewById(R.id.ll_pay).performClick();
        RouteProbe.Routed[] r = new RouteProbe.Routed[1];
        assertTrue(StandIn.idleUntil(() -> (r[0] = RouteProbe.next()) != null, 10000));
        assertEquals("/mod_pay/course_pay", r[0].path);
        // The extra is read from r[0].extras under the key coursePay and cast; the cast fails if
        // the activity put another type there.
        CoursePay pay = (CoursePay) r[0].extras.get("coursePay");
        assertEquals("301", pay.getId());
    }
}
