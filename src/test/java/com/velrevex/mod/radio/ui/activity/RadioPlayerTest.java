package com.velrevex.mod.radio.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.dialog.AlarmDialog;
import com.velrevex.mod.radio.service.RadioPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.route.Router;
import app.test.RouteProbe;
import app.test.StandIn;

/** A home audio course opens the radio player: details, catalog, playback, next, speed; collecting wants a user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class RadioPlayerTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        RouteProbe.install();
    }

    /** The service the last open() bound. */
    public static RadioPlayerService service;

    /** Destroys that service, releasing its player, whose late callbacks would reach the next test. */
    @After
    public void release() {
        releaseService();
    }

    public static void releaseService() {
        if (service != null) service.onDestroy();
        service = null;
    }

    /** Opens the player as a home audio item does, the system binding its service. */
    public static RadioPlayerActivity2 open(String courseId) {
        Application app = RuntimeEnvironment.getApplication();
        Router.create().openRadioOrCourse(courseId, false);
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RadioPlayerActivity2.class.getName(), intent.getComponent().getClassName());
        Intent service = new Intent(app, RadioPlayerService.class);
        RadioPlayerService s = RadioPlayerTest.service = Robolectric.buildService(RadioPlayerService.class, service).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, RadioPlayerService.class), s.onBind(service));
        return Robolectric.buildActivity(RadioPlayerActivity2.class, intent).setup().get();
    }

    /**
     * Lets time pass, 100 ms a round, until the condition holds. The stand-in's lessons are silent
     * and Robolectric's audio track takes them at once, so a lesson ends soon after it starts.
     */
    public static boolean playUntil(java.util.function.BooleanSupplier condition) {
        return StandIn.idleUntil(() -> {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, 30000);
    }

    @Test
    public void audioCourseShowsAndPlaysItsChapters() {
        RadioPlayerActivity2 a = open("1006");
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(a).contains("成语故事"), 10000));
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(a).contains("第2集 亡羊补牢"), 10000));
        assertTrue(StandIn.visibleTexts(a).toString(), StandIn.visibleTexts(a).contains("第1集 守株待兔"));
        // the lessons play one after the other, in the catalog's order, and playback stops after the last
        assertTrue(playUntil(() -> a.playerBinder.getCurrentIndex() == 2 && !a.playerBinder.isPlaying()));

        a.findViewById(R.id.tv_speed).performClick();
        android.view.ViewGroup speeds = a.presenter.clarityDialog.rvClarity;
        StandIn.idleUntil(() -> speeds.getChildCount() == 5, 10000);
        speeds.getChildAt(3).performClick(); // 1.5X
        assertEquals("1.5X", ((android.widget.TextView) a.findViewById(R.id.tv_speed)).getText().toString());

        RouteProbe.Routed[] routed = new RouteProbe.Routed[1];
        a.findViewById(R.id.tv_all).performClick(); // the whole description with its teachers
        assertTrue(StandIn.idleUntil(() -> (routed[0] = RouteProbe.next()) != null, 10000));
        assertEquals("/mod_zxx/remark_detail", routed[0].path);

        a.findViewById(R.id.ll_collect).performClick(); // no user yet: the login page opens
        assertTrue(StandIn.idleUntil(() -> (routed[0] = RouteProbe.next()) != null, 10000));
        assertTrue(routed[0].path, routed[0].path.startsWith("/mod_user/login"));
    }

    /** The sleep timer stops after a number of chapters (the first one here) or after minutes. */
    @Test
    public void sleepTimerStopsAfterChaptersOrMinutes() {
        RadioPlayerActivity2 a = open("1006");
        assertTrue(StandIn.idleUntil(() -> a.playerBinder != null, 10000));
        a.findViewById(R.id.tv_alarm).performClick();
        AlarmDialog d = a.alarmDialog;
        d.findViewById(R.id.bt_p1).performClick(); // after one chapter
        assertEquals("1集", d.tvTip1.getText().toString());
        assertTrue(a.playerBinder.getPlaybackTimer().isActive());
        assertTrue(playUntil(() -> "已停止定时播放".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.playerBinder.isPlaying());
        assertFalse(a.playerBinder.getPlaybackTimer().isActive());
        assertFalse(d.swCollection.isChecked());
        assertEquals("定时关闭未开启", d.tvTip2.getText().toString());

        ShadowToast.reset();
        d.findViewById(R.id.bt_min2).performClick(); // after 30 minutes
        assertTrue(d.swTime.isChecked());
        assertEquals(30 * 60 * 1000L, a.playerBinder.getPlaybackTimer().getDuration());
        ShadowLooper.idleMainLooper(29, TimeUnit.MINUTES);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertEquals("已停止定时播放", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.playerBinder.getPlaybackTimer().getDuration());
        assertFalse(d.swTime.isChecked());
    }
}
