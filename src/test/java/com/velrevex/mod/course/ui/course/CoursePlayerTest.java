/*
 * Checks the course player end to end. open goes through Router.openPlayer and builds
 * CourseActivity2 from the started intent. playing reads the VideoView's data source, and the
 * lesson URL's suffix identifies the lesson playing. lesson and shownDialog poll while frame
 * advances the main looper 100 ms at a time, until the pager page or dialog list is laid out, and
 * only then hand out child views. The tests cover next, collect, practice routing, login on
 * practice, closing without an id, locked lessons, controller dialogs, and casting, including a
 * cast controller's next button.
 */
package com.velrevex.mod.course.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.common.bean.PlaySpeed;
import com.velrevex.mod.course.R;
import com.velrevex.mod.user.ui.mine.MineTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.cybergarage.control.AllShareProxy;
import org.cybergarage.upnp.Device;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.castscreen.ui.CastScreenDialog;
import app.castscreen.ui.LinkControllerDialog3;
import app.dialog.VipDialog;
import app.route.Router;
import app.service.ServiceLocator;
import app.test.RouteProbe;
import app.test.StandIn;
import app.util.PrefsUtil;
import course.dialog.BaseCatalogDialog;
import stub.server.State;

/**
 * The course player and its cast button: Router.openPlayer → /mod_course/player → CourseActivity2 plays the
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
    static CourseActivity2 open(String courseId, String resourceId) {
        // openPlayer only starts an intent; the activity is built from that intent below.
        Router.create().openPlayer(courseId, resourceId);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseActivity2.class.getName(), started.getComponent().getClassName());
        // setup() runs the lifecycle to resume, which starts loading the course.
        return Robolectric.buildActivity(CourseActivity2.class, started).setup().get();
    }

    static String playing(CourseActivity2 activity) {
        String url = activity.getBinding().videoView.getDataSource();
        // A missing source becomes "", so endsWith checks simply fail until a lesson is set.
        return url == null ? "" : url;
    }

    /** Lesson i of the resource pager's first page, once laid out. */
    static android.view.View lesson(CourseActivity2 activity, int i) {
        // rvResource holds pages, and each page is itself a RecyclerView of lessons.
        RecyclerView pages = activity.getBinding().rvResource;
        assertTrue(StandIn.idleUntil(() -> {
            frame();
            // Each poll advances the clock, and waits until the first page has laid out its three
            // lessons, so that getChildAt(i) returns a view.
            return pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0)).getChildCount() == 3;
        }, 10000));
        return ((RecyclerView) pages.getChildAt(0)).getChildAt(i);
    }

    static void frame() {
        // idleFor advances the main looper clock and runs what falls due, which lets layout and
        // posted work progress.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The controller dialog a button opened, once its list is laid out. */
    static BaseCatalogDialog<?> shownDialog() {
        assertTrue(StandIn.idleUntil(() -> {
            frame();
            // Requires more than one laid-out row as well as a showing dialog, so callers can
            // index rows such as 2.
            return ShadowDialog.getLatestDialog() instanceof BaseCatalogDialog && ShadowDialog.getLatestDialog().isShowing()
                    && ((BaseCatalogDialog<?>) ShadowDialog.getLatestDialog()).getRv().getChildCount() > 1;
        }, 10000));
        return (BaseCatalogDialog<?>) ShadowDialog.getLatestDialog();
    }

    @Test
    public void playsTheFirstLessonListsTheLessonsGoesToTheNextCollectsAndOpensThePractice() {
        String uid = MineTest.silentLogin("02:00:00:aa:bb:71");
        // A null lesson id makes the player start at the course's first lesson, 50011.
        CourseActivity2 activity = open("1001", null);
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50011.mp4"), 10000));
        RecyclerView lessons = activity.getBinding().rvResource;
        // The pager must hold all three lessons before next is pressed.
        assertTrue(StandIn.idleUntil(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() == 3, 10000));

        // A frame lets the controller lay out before its buttons are clicked.
        frame();
        activity.findViewById(R.id.iv_next).performClick();
        // Next moves from lesson 50011 to 50012.
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50012.mp4"), 10000));

        activity.findViewById(R.id.ll_collect).performClick();
        State.User user = StandIn.server().state().users.get(uid);
        // Collect must add the course id to the server user's collections.
        assertTrue(StandIn.idleUntil(() -> user.collections.contains("1001"), 10000));

        // The probe is installed just before the practice click, whose route is read back below.
        RouteProbe.install();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_practice).getVisibility());
        activity.findViewById(R.id.ll_practice).performClick();
        RouteProbe.Routed[] r = new RouteProbe.Routed[1];
        assertTrue(StandIn.idleUntil(() -> (r[0] = RouteProbe.next()) != null, 10000));
        assertEquals("/mod_practice/course_practice", r[0].path);
        // The practice route must carry the course id as course_id.
        assertEquals("1001", r[0].get("course_id"));
    }

    @Test
    public void practiceAsksALoggedOutUserToSignInWhichLeavesTheCollectionAlone() {
        // No login here, so the practice click must ask for sign-in first.
        CourseActivity2 activity = open("1001", null);
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50011.mp4"), 10000));
        frame();
        activity.findViewById(R.id.ll_practice).performClick();
        // Sign-in is started for a result, so the player can act on the answer.
        ShadowActivity.IntentForResult login = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(login);
        String uid = MineTest.silentLogin("02:00:00:aa:bb:74");
        // The user logs in while sign-in is open, and the player then receives RESULT_OK with no
        // data.
        Shadows.shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        StandIn.idleUntil(() -> false, 2000);
        // Coming back from sign-in must not add the course to the new user's collections.
        assertFalse(StandIn.server().state().users.get(uid).collections.contains("1001"));
    }

    @Test
    public void withoutACourseIdThePlayerClosesCleanly() {
        Router.create().openPlayer(null, null);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // With no course id the player must finish during setup.
        ActivityController<CourseActivity2> player = Robolectric.buildActivity(CourseActivity2.class, started).setup();
        assertTrue(player.get().isFinishing());
        // The rest of the lifecycle is run as well, and must complete without throwing.
        player.pause().stop().destroy();
    }

    @Test
    public void aGivenLessonIsResumedAndLockedLessonsAskToBuyOrJoinVip() {
        MineTest.silentLogin("02:00:00:aa:bb:72");
        CourseActivity2 resumed = open("1001", "50013");
        // A given lesson id is played directly, not the first lesson.
        assertTrue(StandIn.idleUntil(() -> playing(resumed).endsWith("50013.mp4"), 10000));
        frame();
        // Course 1001 needs no purchase, so the pay bar stays hidden.
        assertEquals(View.GONE, resumed.getBinding().flPay.getVisibility());

        // A paid course shows the buy button with its price; its second lesson asks the pay route and the
        // first lesson keeps playing.
        CourseActivity2 paid = open("1004", null);
        assertTrue(StandIn.idleUntil(() -> playing(paid).endsWith("50041.mp4"), 10000));
        // The price text shows the course's price and starts with 19.9.
        assertTrue(StandIn.idleUntil(() -> paid.getBinding().tvPrice.getText().toString().startsWith("19.9"), 10000));
        assertEquals(View.VISIBLE, paid.getBinding().flPay.getVisibility());
        RouteProbe.install();
        // The second lesson of the paid course is locked, so clicking it issues the pay route.
        lesson(paid, 1).performClick();
        RouteProbe.Routed[] r = new RouteProbe.Routed[1];
        assertTrue(StandIn.idleUntil(() -> (r[0] = RouteProbe.next()) != null, 10000));
        assertEquals("/mod_pay/course_pay", r[0].path);
        // The locked click leaves the first lesson playing.
        assertTrue(playing(paid).endsWith("50041.mp4"));

        // A VIP course's second lesson offers VIP.
        CourseActivity2 vip = open("1002", null);
        assertTrue(StandIn.idleUntil(() -> playing(vip).endsWith("50021.mp4"), 10000));
        lesson(vip, 1).performClick();
        // The dialog must be both latest and showing, since an earlier dialog may still be on
        // record.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VipDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertTrue(playing(vip).endsWith("50021.mp4"));
    }

    @Test
    public void controllerButtonsPickLessonClarityAndSpeedAndOpenTheCastDialog() {
        MineTest.silentLogin("02:00:00:aa:bb:73");
        CourseActivity2 activity = open("1001", null);
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50011.mp4"), 10000));
        frame();

        activity.findViewById(R.id.tv_catalog).performClick();
        // Row 2 of the catalog is the third lesson, 50013.
        shownDialog().getRv().getChildAt(2).performClick();
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50013.mp4"), 10000));

        activity.findViewById(R.id.tv_clarity).performClick();
        BaseCatalogDialog<?> clarities = shownDialog();
        // Row 0 of the clarity list is the low-clarity label. Picking it switches to the _480
        // source and stores the label under key_clarity.
        assertEquals("标清", clarities.getAdapter().getItem(0));
        clarities.getRv().getChildAt(0).performClick();
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50013_480.mp4"), 10000));
        assertEquals("标清", PrefsUtil.getByExample("key_clarity", ""));

        activity.findViewById(R.id.tv_speed).performClick();
        BaseCatalogDialog<?> speeds = shownDialog();
        // The speed is read from the adapter's first item, so the check needs no hard-coded value.
        float speed = ((PlaySpeed) speeds.getAdapter().getItem(0)).getSpeed();
        speeds.getRv().getChildAt(0).performClick();
        // The comparison is exact, because the VideoView is expected to get back the very float
        // the item holds.
        assertTrue(StandIn.idleUntil(() -> activity.getBinding().videoView.getSpeed() == speed, 10000));

        // As a new process would: no cast panel left from an earlier test. The cast button is in the
        // fullscreen controller's header, shown while the lesson plays.
        ServiceLocator.getCastScreenService2().release();
        // Fullscreen shows the controller header that holds the cast button.
        activity.findViewById(R.id.ll_full).performClick();
        View cast = activity.findViewById(R.id.ib_tv);
        assertTrue(StandIn.idleUntil(() -> {
            frame();
            // Waits until the cast button is shown and has a size, so the click reaches a laid-out
            // view.
            return cast.isShown() && cast.getWidth() > 0 && cast.getHeight() > 0;
        }, 10000));
        cast.performClick();
        // Any shown CastScreenDialog passes the check, since another dialog may be latest.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CastScreenDialog), 10000));
    }

    /** While a lesson is cast, the cast controller's next button moves the course to the next lesson. */
    @Test
    public void theCastControllersNextButtonPlaysTheNextLesson() {
        MineTest.silentLogin("02:00:00:aa:bb:75");
        // The DLNA proxy is reset and given one renderer, so the cast dialog lists exactly that
        // device.
        AllShareProxy dlna = AllShareProxy.getInstance(null);
        dlna.reset();
        dlna.addRenderer(new Device("Living room TV", "http://192.168.1.20:49152/description.xml"));
        CourseActivity2 activity = open("1001", null);
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50011.mp4"), 10000));
        frame();
        // The cast service is released before casting, so the cast dialog opens as it would in a
        // fresh process.
        ServiceLocator.getCastScreenService2().release();
        activity.findViewById(R.id.ll_full).performClick();
        View cast = activity.findViewById(R.id.ib_tv);
        assertTrue(StandIn.idleUntil(() -> {
            frame();
            return cast.isShown() && cast.getWidth() > 0 && cast.getHeight() > 0;
        }, 10000));
        cast.performClick();
        RecyclerView[] devices = new RecyclerView[1];
        // Waits until the latest dialog is the cast dialog and its device list has a row to click.
        assertTrue(StandIn.idleUntil(() -> {
            frame();
            return ShadowDialog.getLatestDialog() instanceof CastScreenDialog
                    && (devices[0] = ShadowDialog.getLatestDialog().findViewById(com.velrevex.mod.castscreen.R.id.rvDevice)).getChildCount() > 0;
        }, 10000));
        // Picking the device starts casting and opens LinkControllerDialog3.
        devices[0].getChildAt(0).performClick();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LinkControllerDialog3, 10000));
        ShadowDialog.getLatestDialog().findViewById(com.velrevex.mod.castscreen.R.id.tvNext).performClick();
        // The controller's next button must move the player from lesson 50011 to 50012.
        assertTrue(StandIn.idleUntil(() -> playing(activity).endsWith("50012.mp4"), 10000));
    }
}
