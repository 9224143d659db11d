package com.velrevex.mod.radio.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.ui.activity.RadioPlayerActivity2;
import com.velrevex.mod.radio.ui.activity.RadioPlayerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.test.StandIn;

/** The player service goes on to the next chapter by itself and shows, and obeys, its notification. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class RadioPlayerServiceTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @After
    public void release() {
        RadioPlayerTest.releaseService();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    private static String notificationText(int id) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = Shadows.shadowOf(nm).getNotification(1001);
        View v = n.bigContentView.apply(app, new FrameLayout(app));
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Lets the player's time run, 100 ms a round, until the notification shows the title. */
    private static boolean shows(String title) {
        return StandIn.idleUntil(() -> {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return title.equals(notificationText(R.id.tv_title));
        }, 10000);
    }

    @Test
    public void nextChapterFollowsAndTheNotificationControlsPlayback() {
        RadioPlayerActivity2 a = RadioPlayerTest.open("1006");
        RadioPlayerService s = RadioPlayerTest.service;
        // each lesson is followed by the next, up to the last; the notification names lesson and course
        assertTrue(RadioPlayerTest.playUntil(() -> a.playerBinder.getCurrentIndex() == 2 && !a.playerBinder.isPlaying()));
        assertTrue(shows("第3集 画蛇添足"));
        assertEquals("成语故事", notificationText(R.id.tv_subtitle));

        // its close button, with the player screen still open: playback pauses, the notification goes
        s.onStartCommand(new Intent(s, RadioPlayerService.class).putExtra("action", 1), 0, 1);
        assertTrue(!a.playerBinder.isPlaying());
        NotificationManager nm = (NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(null, Shadows.shadowOf(nm).getNotification(1001));
    }
}
