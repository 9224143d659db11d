/*
 * Drives the radio player under Robolectric and checks the FloatingView that other activities add
 * to their content frame. RadioPlayerTest.open starts the player and binds its service. A click on
 * the description row starts RemarkDetailActivity, which is built from the captured intent so its
 * ball can be found and tapped. The StandIn server starts once per class and services are bound
 * before each test. The service that open() bound is destroyed after each test, so no test sees
 * another's playback or notification 1001.
 */
package com.velrevex.mod.radio.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velrevex.mod.radio.R;
import com.velrevex.mod.radio.ui.activity.RadioPlayerActivity2;
import com.velrevex.mod.radio.ui.activity.RadioPlayerTest;
import com.velrevex.mod.zxx.ui.remark_detail.RemarkDetailActivity;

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

import java.time.Duration;

import app.test.StandIn;

/** While the radio plays, other screens show the floating ball; its cover reopens the player, its close button stops. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class FloatingBallTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @After
    public void release() {
        // Destroys the RadioPlayerService kept in RadioPlayerTest.service and clears that field,
        // so the next open() starts with a fresh service.
        RadioPlayerTest.releaseService();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    /** The floating ball on a screen, or null. */
    private static FloatingView ball(Activity a) {
        // Runs pending main-looper tasks first, so a ball the activity attaches after setup is
        // already in the view tree when the children are scanned.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup content = a.findViewById(android.R.id.content);
        // Only direct children of android.R.id.content are checked and the first FloatingView
        // found is returned; a ball nested deeper would give null.
        for (int i = 0; i < content.getChildCount(); i++)
            if (content.getChildAt(i) instanceof FloatingView) return (FloatingView) content.getChildAt(i);
        return null;
    }

    @Test
    public void ballOnOtherScreensReopensThePlayerAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        RadioPlayerActivity2 player = RadioPlayerTest.open("1006");
        // Waits up to 10000 ms for the course title to be visible, so the course details have
        // loaded before the test goes on.
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(player).contains("成语故事"), 10000));
        assertNull(ball(player)); // not on the player itself

        player.findViewById(R.id.tv_all).performClick(); // another screen: the course description
        // The click records the started intent instead of launching anything, so the next lines
        // build RemarkDetailActivity from that intent by hand.
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RemarkDetailActivity.class.getName(), opened.getComponent().getClassName());
        RemarkDetailActivity other = Robolectric.buildActivity(RemarkDetailActivity.class, opened).setup().get();
        FloatingView ball = ball(other);
        assertNotNull(ball);
        assertEquals(View.VISIBLE, ball.getVisibility());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 1001 is the player service's; polling for it shows that playback has
        // started before the ball is tapped.
        assertTrue(StandIn.idleUntil(() -> Shadows.shadowOf(nm).getNotification(1001) != null, 10000)); // the radio plays

        // the first tap on the cover opens the ball, the second reopens the player on the course
        ball.findViewById(R.id.iv_cover).performClick();
        // Gives anything the first tap posted 600 ms of looper time to run before isExpanded is
        // read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ball.getViewHolder().isExpanded());
        ball.findViewById(R.id.iv_cover).performClick();
        // The second tap on the expanded cover starts RadioPlayerActivity2 again, with the course
        // id in the course_id extra.
        Intent reopened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(RadioPlayerActivity2.class.getName(), reopened.getComponent().getClassName());
        assertEquals("1006", reopened.getStringExtra("course_id"));

        // close: playback stops and the ball goes
        ball.findViewById(R.id.iv_close).performClick();
        // The player activity opened at the start still holds the binder, so its isPlaying
        // reflects the service after the close button.
        assertFalse(player.playerBinder.isPlaying());
        assertEquals(View.GONE, ball.getVisibility());
        assertNull(Shadows.shadowOf(nm).getNotification(1001));
    }

    /** A finger that shifts a few pixels while tapping the cover still taps: the ball opens, it is not dragged. */
    @Test
    public void aTapThatShiftsAFewPixelsStillOpensTheBall() {
        Application app = RuntimeEnvironment.getApplication();
        RadioPlayerActivity2 player = RadioPlayerTest.open("1006");
        assertTrue(StandIn.idleUntil(() -> StandIn.visibleTexts(player).contains("成语故事"), 10000));
        player.findViewById(R.id.tv_all).performClick();
        RemarkDetailActivity other = Robolectric.buildActivity(RemarkDetailActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        FloatingView ball = ball(other);
        View cover = ball.findViewById(R.id.iv_cover);
        int[] at = new int[2], coverAt = new int[2];
        ball.getLocationInWindow(at);
        cover.getLocationInWindow(coverAt);
        // The coordinates are relative to the ball: the cover's window offset minus the ball's,
        // plus half the cover's size, gives the cover's centre. For example, a ball at x 800 and a
        // 60-pixel-wide cover at x 820 give x = 20 + 30 = 50.
        float x = coverAt[0] - at[0] + cover.getWidth() / 2f, y = coverAt[1] - at[1] + cover.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share downTime t. The shift of 3 and 2 pixels must stay small enough
        // for the ball to treat the gesture as a tap rather than a drag.
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x + 3, y + 2, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + 3, y + 2, 0));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(ball.getViewHolder().isExpanded());
    }
}
