/*
 * Tests the Lelink cast flow end to end under Robolectric. CastHostActivity's cast button opens
 * CastDialog with the receivers added to LelinkSourceSDK, and refresh lists one added later.
 * Choosing a row opens LinkControllerDialog, whose button clicks show up in the SDK's recorded
 * command list. withText and itemOf find list rows by their label and are shared with
 * CastScreenDialogTest.
 */
package app.castscreen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.velrevex.mod.castscreen.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.test.StandIn;

/** The cast button lists the receivers, casts the video to the one chosen and controls it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CastDialogTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        // As a new process would: no cast panel left from an earlier test.
        app.service.ServiceLocator.getCastScreenService().release();
        // The SDK instance lives on across tests, so it is reset before the two receivers for this
        // test are added.
        LelinkSourceSDK.getInstance().reset();
        LelinkSourceSDK.getInstance().addReceiver(new LelinkServiceInfo("Living room TV", "192.168.1.20", "tv-1"));
        LelinkSourceSDK.getInstance().addReceiver(new LelinkServiceInfo("Bedroom box", "192.168.1.21", "tv-2"));
    }

    /**
     * Searches depth-first from view for the first TextView whose text equals text. contentEquals
     * compares the CharSequence content, so styled text still matches. Returns null when nothing
     * in the tree matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Climbs from a view inside a list row to the row itself, the child whose parent is the
     * RecyclerView, and that row is what gets clicked. A view outside any RecyclerView makes the
     * loop run past the root and end in an exception instead of returning.
     */
    static View itemOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void castButtonListsReceiversCastsAndControls() {
        CastHostActivity host = Robolectric.buildActivity(CastHostActivity.class).setup().get();
        host.cast();
        // Waiting for Bedroom box, the second receiver added, means the list is filled, not just
        // the dialog shown.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CastDialog
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bedroom box") != null, 10000));
        CastDialog panel = (CastDialog) ShadowDialog.getLatestDialog();
        // Refresh searches again and lists a receiver that came on meanwhile.
        LelinkSourceSDK.getInstance().addReceiver(new LelinkServiceInfo("Kitchen TV", "192.168.1.22", "tv-3"));
        panel.findViewById(R.id.ivRefresh).performClick();
        assertTrue(StandIn.idleUntil(() -> withText(panel.getWindow().getDecorView(), "Kitchen TV") != null, 10000));
        View tv = withText(panel.getWindow().getDecorView(), "Living room TV");

        itemOf(tv).performClick();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LinkControllerDialog, 10000));
        Dialog controller = ShadowDialog.getLatestDialog();
        assertEquals("Living room TV", ((TextView) controller.findViewById(R.id.tvName)).getText().toString());
        // host.media's onStart ran once when the cast began.
        assertEquals(Arrays.asList("cast started"), host.events);
        View play = controller.findViewById(R.id.ibPlay);
        // The play button is selected while the video plays. Each click flips it: the first pauses
        // and the second resumes, matching the pause and resume commands below.
        assertTrue(play.isSelected());

        play.performClick();
        assertFalse(play.isSelected());
        play.performClick();
        assertTrue(play.isSelected());
        // Volume moves in steps of ten: add gives 60, then each reduce takes ten off, giving 50
        // and then 40, as the command list records.
        controller.findViewById(R.id.ibAdd).performClick();
        controller.findViewById(R.id.ibReduce).performClick();
        controller.findViewById(R.id.ibReduce).performClick();
        controller.findViewById(R.id.tvExit).performClick();
        // The condition never holds, so this only waits out its 300 limit, giving the work queued
        // by tvExit a chance to run.
        StandIn.idleUntil(() -> false, 300);

        // The full command sequence in order: play with the receiver name and URL, the two
        // play-button clicks, three volume changes and stop.
        assertEquals(Arrays.asList("play Living room TV " + CastHostActivity.VIDEO, "pause", "resume",
                "volume 60", "volume 50", "volume 40", "stop"), LelinkSourceSDK.getInstance().getCommands());
        // Exit closes both the controller and the receiver list.
        assertFalse(controller.isShowing());
        assertFalse(panel.isShowing());
    }
}
