/*
 * Checks that routing to the intro list with two images starts CourseIntroHorActivity, and that
 * the started intent, replayed into a Robolectric activity, gives its R.id.rv list one adapter
 * item per image, with an ImageView as its first laid-out child. The StandIn server is started
 * once per class, and services are bound before each test.
 */
package com.velrevex.mod.course.ui.course.intro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.bean.CourseDetail;
import com.velrevex.mod.course.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.route.Router;
import app.test.StandIn;

/** A course's intro images, opened through the intro route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CourseIntroHorActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void introRouteListsEveryImage() {
        // Router only records the start on the application's shadow, so the next started intent is
        // read back and handed to buildActivity. Both image URLs point at the StandIn server's
        // base URL.
        Router.create().openIntroList(new java.util.ArrayList<>(Arrays.asList(
                new CourseDetail.IntroImg(StandIn.server().baseUrl() + "img/intro1.png"),
                new CourseDetail.IntroImg(StandIn.server().baseUrl() + "img/intro2.png"))));
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseIntroHorActivity.class.getName(), started.getComponent().getClassName());

        CourseIntroHorActivity activity = Robolectric.buildActivity(CourseIntroHorActivity.class, started).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Children exist only after a measure and layout pass, so getChildAt(0) would be null
        // without these calls; measuring with 0, 0 passes unspecified specs, and the layout then
        // fixes the box at 960 by 540.
        rv.measure(0, 0);
        rv.layout(0, 0, 960, 540);
        assertEquals(true, rv.getChildAt(0) instanceof ImageView);
    }
}
