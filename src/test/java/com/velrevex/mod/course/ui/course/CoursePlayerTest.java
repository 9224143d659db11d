package com.velrevex.mod.course.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.bean.PlaySpeed;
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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.castscreen.ui.CastDialog;
import app.dialog.TipDialog;
import app.route.Router;
import app.service.ServiceLocator;
import app.test.RouteProbe;
import app.test.StandIn;
import app.util.PrefsUtil;
import course.dialog.BaseCatalogDialog;
import stub.server.State;

/**
 * CO1/CT1 and AP2's cast button: Router.openPlayer → /mod_course/player → CourseActivity plays the
 * course's lessons in its VideoView; the controller's buttons open the catalog, clarity, speed and cast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CoursePlayerTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** The player as the program opens it: Router.openPlayer, then the activity the route starts. */
    static CourseActivity open(String courseId, String resourceId) {
        Router.create().openPlayer(courseId, resourceId);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(CourseActivity.class, started).setup().get();
    }

    static String playing(CourseActivity activity) {
        String url = activity.getBinding().videoView.getDataSource();
        return url == null ? "" : url;
    }

    static void frame() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The controller dialog a button opened, once its list is laid out. */
    static BaseCatalogDialog<?> shownDialog() {
        assertTrue(StandIn.idleUntil(() -> {
            frame();
            return ShadowDialog.getLatestDialog() instanceof BaseCatalogDialog && ShadowDialog.getLatestDialog().isShowing()
                    && ((BaseCatalogDialog<?>) ShadowDialog.getLatestDialog()).getRv().getChildCount() > 1;
        }, 10000));
        return (BaseCatalogDialog<?>) ShadowDialog.getLatestDialog();
    }

    @Test
    public void playsTheFirstLessonListsTheLessonsGoesToTheNextAndCollects() {
        String uid = MineTest.silentLogin("02:00:00:aa:bb:71");
        CourseActivity activity = open("1001", null);
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50011.mp4"), 10000));
        RecyclerView lessons = activity.getBinding().rvResource;
        assertTrue(StandIn.idleUntil(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 3, 10000));

        frame();
        activity.findViewById(R.id.iv_next).performClick();
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50012.mp4"), 10000));

        activity.findViewById(R.id.ll_collect).performClick();
        State.User user = StandIn.server().state().users.get(uid);
        assertTrue(StandIn.idleUntil(() -> user.collections.contains("1001"), 10000));
    }

    @Test
    public void aGivenLessonIsResumedAndLockedLessonsAskToBuyOrJoinVip() {
        MineTest.silentLogin("02:00:00:aa:bb:72");
        CourseActivity resumed = open("1001", "50013");
        assertTrue(StandIn.idleUntil(() -> playing(resumed).endsWith("50013.mp4"), 10000));

        // A paid course's second lesson asks the pay route and the first lesson keeps playing.
        CourseActivity paid = open("1004", null);
        assertTrue(StandIn.idleUntil(() -> playing(paid).endsWith("50041.mp4"), 10000));
        RouteProbe.install();
        RecyclerView lessons = paid.getBinding().rvResource;
        assertTrue(StandIn.idleUntil(() -> {
            frame();
            return lessons.getChildCount() == 3;
        }, 10000));
        lessons.getChildAt(1).performClick();
        RouteProbe.Routed[] r = new RouteProbe.Routed[1];
        assertTrue(StandIn.idleUntil(() -> (r[0] = RouteProbe.next()) != null, 10000));
        assertEquals("/mod_pay/course_pay", r[0].path);
        assertTrue(playing(paid).endsWith("50041.mp4"));

        // A VIP course's second lesson offers VIP.
        CourseActivity vip = open("1002", null);
        assertTrue(StandIn.idleUntil(() -> playing(vip).endsWith("50021.mp4"), 10000));
        RecyclerView vipLessons = vip.getBinding().rvResource;
        assertTrue(StandIn.idleUntil(() -> {
            frame();
            return vipLessons.getChildCount() == 3;
        }, 10000));
        vipLessons.getChildAt(1).performClick();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(playing(vip).endsWith("50021.mp4"));
    }

    @Test
    public void controllerButtonsPickLessonClarityAndSpeedAndOpenTheCastDialog() {
        MineTest.silentLogin("02:00:00:aa:bb:73");
        CourseActivity activity = open("1001", null);
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50011.mp4"), 10000));
        frame();

        activity.findViewById(R.id.tv_catalog).performClick();
        shownDialog().getRv().getChildAt(2).performClick();
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50013.mp4"), 10000));

        activity.findViewById(R.id.tv_clarity).performClick();
        BaseCatalogDialog<?> clarities = shownDialog();
        assertEquals("标清", clarities.getAdapter().getItem(0));
        clarities.getRv().getChildAt(0).performClick();
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50013_480.mp4"), 10000));
        assertEquals("标清", PrefsUtil.getByExample("key_clarity", ""));

        activity.findViewById(R.id.tv_speed).performClick();
        BaseCatalogDialog<?> speeds = shownDialog();
        float speed = ((PlaySpeed) speeds.getAdapter().getItem(0)).getSpeed();
        speeds.getRv().getChildAt(0).performClick();
        assertTrue(StandIn.idleUntil(() -> activity.getBinding().videoView.getSpeed() == speed, 10000));

        // As a new process would: no cast panel left from an earlier test.
        ServiceLocator.getCastScreenService().release();
        activity.findViewById(R.id.ib_tv).performClick();
        // With no receiver on the network the panel then says so in a dialog of its own.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CastDialog), 10000));
    }
}
