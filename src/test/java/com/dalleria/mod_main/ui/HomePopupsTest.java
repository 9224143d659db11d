package com.dalleria.mod_main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;

import com.velrevex.common.R;
import com.velrevex.common.dialog.ExitDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import app.dialog.PromotionDialog;
import app.test.RouteProbe;
import app.test.StandIn;
import app.util.PrefsUtil;

/** Home pop-ups (register gift, promotion poster and its click); leaving from home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class HomePopupsTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        RouteProbe.install();
        PrefsUtil.put("first_user_private", true);
        PrefsUtil.put("first_child_private", true);
    }

    /**
     * Returns a showing PromotionDialog whose private showImg field ends with the given file name,
     * or null while none does.
     */
    private static Dialog promotion(String img) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PromotionDialog && d.isShowing() && String.valueOf(field(d, "showImg")).endsWith(img)) return d;
        }
        return null;
    }

    /**
     * Reads a field declared on the object's own class only, not an inherited one; any reflection
     * failure becomes an IllegalStateException.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void promotionsPopUpAndTheirClickOpensThePromotedPage() {
        Robolectric.buildActivity(HomeActivity2.class).setup();
        assertTrue(StandIn.idleUntil(() -> promotion("promo_winter.png") != null && promotion("register_promo.png") != null, 20000));
        // The number of events already logged, so the later check skips them and looks only at
        // reports made after the click.
        int events = StandIn.server().state().events.size();

        Dialog winter = promotion("promo_winter.png");
        winter.findViewById(R.id.iv_cover).performClick();
        RouteProbe.Routed[] r = new RouteProbe.Routed[1];
        assertTrue(StandIn.idleUntil(() -> (r[0] = RouteProbe.next()) != null, 10000));
        assertEquals("/mod_course/subject", r[0].path);
        assertEquals("101", r[0].get("subject_id"));
        assertFalse(winter.isShowing());
        // A report matches when its _path ends with marketing_report and its active_id is 2.
        assertTrue("click reported", StandIn.idleUntil(() -> StandIn.server().state().events.stream().skip(events)
                .anyMatch(e -> e.get("_path").endsWith("marketing_report") && "2".equals(e.get("active_id"))), 10000));
    }

    @Test
    public void backShowsTheExitDialogAndExitLeaves() {
        HomeActivity2 home = Robolectric.buildActivity(HomeActivity2.class).setup().get();
        // The condition never holds, so this just runs the looper for 500 ms to let start-up work
        // settle before Back is pressed.
        StandIn.idleUntil(() -> false, 500);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog);
        assertTrue(exit.isShowing());
        // Each click turns ButterKnife's static debounce flag off until a post re-arms it, so the
        // flag is re-armed by hand before the cancel click.
        StandIn.rearmClicks();
        exit.findViewById(R.id.tv_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        // Re-armed again because the cancel click just turned the flag off, which would drop the
        // exit click.
        StandIn.rearmClicks();

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The same instance shows again, so the activity reuses one ExitDialog across Back
        // presses.
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.tv_exit).performClick();
        assertTrue(home.isFinishing());
    }
}
