/*
 * Tests the DLNA casting path under Robolectric. The service from getCastScreenService2 opens
 * CastScreenDialog over the renderers added to the AllShareProxy singleton, and picking one opens
 * LinkControllerDialog3. The tests cover refresh during a search, play and seek, a pause followed
 * by a resume from the renderer, switching renderers while the next lesson is posted on EventBus,
 * and a renderer that has left. Each test opens the panel through openPanel and checks the proxy's
 * recorded commands and host.events.
 */
package app.castscreen.ui;

import static app.castscreen.ui.CastDialogTest.itemOf;
import static app.castscreen.ui.CastDialogTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrevex.common.arouter.service.CastScreenService;
import com.velrevex.common.bean.event.NextPlayData;
import com.velrevex.mod.castscreen.R;

import org.cybergarage.control.AllShareProxy;
import org.cybergarage.control.base.GetDeviceListener;
import org.cybergarage.upnp.Device;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.service.ServiceLocator;
import app.test.StandIn;

/** DLNA variant: the player's cast button (service2) lists the renderers, casts to one and controls it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CastScreenDialogTest {
    /**
     * Two renderers shared by the tests. bind() adds both again to the reset proxy before each
     * test.
     */
    final Device living = new Device("Living room TV", "http://192.168.1.20:49152/description.xml");
    final Device bedroom = new Device("Bedroom box", "http://192.168.1.21:49152/description.xml");
    AllShareProxy dlna;
    CastHostActivity host;

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        // Released first, so no panel or controller from an earlier test stays attached to the
        // service.
        ServiceLocator.getCastScreenService2().release();
        // reset drops the renderers and commands left on the shared proxy by earlier tests.
        dlna = AllShareProxy.getInstance(null);
        dlna.reset();
        dlna.addRenderer(living);
        dlna.addRenderer(bedroom);
    }

    /** The cast button as PlayerControlClickListener wires it: service2, the media, attach. */
    Dialog openPanel() {
        // Each call builds a fresh host. attach opens the panel, and the wait lasts until Bedroom
        // box, the last renderer added, appears in the list.
        host = Robolectric.buildActivity(CastHostActivity.class).setup().get();
        CastScreenService service = ServiceLocator.getCastScreenService2();
        service.setCastListener(host.media);
        service.attach(host);
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CastScreenDialog
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bedroom box") != null, 10000));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the text of the controller's tvState label, which the tests compare with the label
     * shown while playing and the one shown while paused.
     */
    static String state(Dialog controller) {
        return ((TextView) controller.findViewById(R.id.tvState)).getText().toString();
    }

    @Test
    public void listsRenderersCastsAndControls() throws InterruptedException {
        Dialog panel = openPanel();
        // Refresh searches again; a second press while searching only asks to wait.
        dlna.addRenderer(new Device("Kitchen TV", "http://192.168.1.22:49152/description.xml"));
        // Two presses back to back: the first starts a search, and the second arrives while it
        // runs, so it only shows the wait toast.
        panel.findViewById(R.id.ivRefresh).performClick();
        panel.findViewById(R.id.ivRefresh).performClick();
        assertEquals("搜索设备中,请稍后", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.idleUntil(() -> withText(panel.getWindow().getDecorView(), "Kitchen TV") != null, 10000));

        itemOf(withText(panel.getWindow().getDecorView(), "Living room TV")).performClick();
        // Waits until the controller shows its playing label, not just until it appears, so the
        // play and seek commands are in place before the check below.
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LinkControllerDialog3
                && "暂停".equals(state(ShadowDialog.getLatestDialog())), 10000));
        Dialog controller = ShadowDialog.getLatestDialog();
        assertEquals("Living room TV", ((TextView) controller.findViewById(R.id.tvName)).getText().toString());
        // The player's position (600 s) is sought once the renderer reports the duration.
        assertEquals(Arrays.asList("play Living room TV " + CastHostActivity.VIDEO, "seek Living room TV 600"), dlna.getCommands());
        assertEquals(Arrays.asList("cast started"), host.events);

        View play = controller.findViewById(R.id.ibPlay);
        play.performClick();
        // The pause shows as the button turning unselected and the label switching to the paused
        // text.
        StandIn.idleUntil(() -> !play.isSelected(), 10000);
        assertEquals("播放", state(controller));
        // The renderer resumes by itself: its AVTransport event turns the button back.
        dlna.onEvent(living, "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\"><InstanceID val=\"0\">"
                + "<TransportState val=\"PLAYING\"/></InstanceID></Event>");
        // Waits until the event has been handled and the button is selected again.
        StandIn.idleUntil(() -> play.isSelected(), 10000);
        assertEquals("暂停", state(controller));

        Thread.sleep(1000); // the controller drops a second click within a second
        controller.findViewById(R.id.tvExit).performClick();
        StandIn.idleUntil(() -> !controller.isShowing(), 10000);
        assertFalse(controller.isShowing());
        assertFalse(panel.isShowing());
        // The third command, after play and seek, is the pause from the click. stop is checked
        // only with contains, so this test does not fix its position in the list.
        assertEquals("pause Living room TV", dlna.getCommands().get(2));
        assertTrue(dlna.getCommands().contains("stop Living room TV"));
        // The cast listener got both onStart and, after exit, onStop.
        assertEquals(Arrays.asList("cast started", "cast stopped"), host.events);
    }

    /** The DLNA stack reports "searching" and then the list from its own thread: refresh searches again afterwards. */
    @Test
    public void refreshSearchesAgainAfterResultsFromTheWorkerThread() throws InterruptedException {
        Dialog panel = openPanel();
        // Reads the panel's private deviceListener so the worker thread below can call it
        // directly, off the main thread.
        GetDeviceListener listener = ReflectionHelpers.getField(panel, "deviceListener");
        Thread worker = new Thread(() -> {
            listener.getDeviceState(2);
            listener.getDeviceList(new ArrayList<>(Arrays.asList(living, bedroom)));
        });
        // join lets both listener calls finish before the main looper is idled, so anything they
        // posted to the main thread runs on the next line.
        worker.start();
        worker.join();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Clears the toasts shown so far, so the null check below sees only a toast from this
        // refresh.
        ShadowToast.reset();
        panel.findViewById(R.id.ivRefresh).performClick();
        // No wait toast appears: after the list arrived from the worker thread, the panel no
        // longer counts as searching, and refresh starts a new search.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchingRendererSendsTheNextLessonOnlyToTheNewOne() throws InterruptedException {
        Dialog panel = openPanel();
        itemOf(withText(panel.getWindow().getDecorView(), "Living room TV")).performClick();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LinkControllerDialog3
                && "暂停".equals(state(ShadowDialog.getLatestDialog())), 10000));
        Dialog controller = ShadowDialog.getLatestDialog();
        Thread.sleep(1000); // the controller drops a second click within a second
        // tvDevice hides the controller and returns to the renderer list, which is still open.
        controller.findViewById(R.id.tvDevice).performClick();
        assertTrue(StandIn.idleUntil(() -> !controller.isShowing(), 10000));
        assertTrue(panel.isShowing());
        try {
            // The player moves on while the list is open: the closed controller casts nothing.
            EventBus.getDefault().postSticky(new NextPlayData("http://media.example/course/1/lesson-2.m3u8", false, false));
            StandIn.idleUntil(() -> false, 300);
            // The message shows the full command list if the check fails.
            assertFalse(dlna.getCommands().toString(), dlna.getCommands().contains("play Living room TV http://media.example/course/1/lesson-2.m3u8"));

            itemOf(withText(panel.getWindow().getDecorView(), "Bedroom box")).performClick();
            // The same controller object shows again, now for the new renderer.
            assertTrue(StandIn.idleUntil(() -> controller.isShowing(), 10000));
            EventBus.getDefault().postSticky(new NextPlayData("http://media.example/course/1/lesson-3.m3u8", false, false));
            // Only the newly chosen renderer, Bedroom box, is sent lesson 3.
            assertTrue(dlna.getCommands().toString(), StandIn.idleUntil(
                    () -> dlna.getCommands().contains("play Bedroom box http://media.example/course/1/lesson-3.m3u8"), 10000));
        } finally {
            // Sticky events stay on the default EventBus across tests unless they are removed.
            EventBus.getDefault().removeStickyEvent(NextPlayData.class);
        }
    }

    @Test
    public void rendererThatLeftFailsTheCast() {
        Dialog panel = openPanel();
        // Removed from the proxy but still in the list, so the click targets a renderer that is
        // gone.
        dlna.removeRenderer(bedroom);
        itemOf(withText(panel.getWindow().getDecorView(), "Bedroom box")).performClick();
        assertTrue(StandIn.idleUntil(() -> "投屏失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The latest dialog is the controller that the click opened.
        Dialog controller = ShadowDialog.getLatestDialog();
        // Advances the main looper's clock by three seconds, after which the controller has
        // closed.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(controller.isShowing());
        // Only the controller closes: the list stays to choose another renderer.
        assertTrue(panel.isShowing());
    }
}
