/*
 * Checks the eye-protection screen opened from the mine tab: picking a span stores it in
 * DurationUtils in milliseconds, picking another replaces it and marks its icon as chosen, and
 * picking the chosen span again clears it to zero.
 */
package com.velrevex.mod.user.ui.eyeprotect;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ImageView;

import com.dalleria.mod_main.ui.HomeActivity2;
import com.velrevex.mod.user.R;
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

import app.test.StandIn;
import app.util.DurationUtils;

/** Choose, change and clear the eye-protection time span from the mine tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class EyeProtectTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
    }

    @Test
    public void mineEyeCareSetsChangesAndClearsTheSpan() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        MineTest.silentLogin("02:00:00:aa:bb:13");
        StandIn.idleUntil(() -> home.findViewById(R.id.tv_eye) != null, 10000);
        home.findViewById(R.id.tv_eye).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EyeProtectActivity.class.getName(), opened.getComponent().getClassName());
        EyeProtectActivity eye = Robolectric.buildActivity(EyeProtectActivity.class, opened).setup().get();

        eye.findViewById(R.id.tv_20).performClick();
        // The condition is never true, so this only lets 200 ms of queued work run before the
        // stored duration is read; the same pause follows each tap.
        StandIn.idleUntil(() -> false, 200);
        // Twenty minutes: 20 * 60 * 1000 = 1,200,000 ms.
        assertEquals(20 * 60 * 1000L, DurationUtils.getInstance().getDuration());
        eye.findViewById(R.id.iv_60).performClick();
        StandIn.idleUntil(() -> false, 200);
        // Sixty minutes: 60 * 60 * 1000 = 3,600,000 ms, replacing the earlier 20.
        assertEquals(60 * 60 * 1000L, DurationUtils.getInstance().getDuration());
        // the screen marks the span just picked
        assertEquals(R.drawable.user_eye_icon_open, Shadows.shadowOf(((ImageView) eye.findViewById(R.id.iv_60)).getDrawable()).getCreatedFromResId());
        // tv_60 is the label of the span just set, so this tap is a second pick of it.
        eye.findViewById(R.id.tv_60).performClick();
        StandIn.idleUntil(() -> false, 200);
        // Zero means no span is set.
        assertEquals(0L, DurationUtils.getInstance().getDuration());
    }
}
