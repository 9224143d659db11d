/*
 * Tests voice input on CastHostActivity under Robolectric. A mic key press opens nothing, and
 * showing voice input without RECORD_AUDIO asks for the permission. With the permission granted, a
 * dialog records while the key is held and recognises the speech on key-up. XfAsrServiceStandIn
 * supplies the spoken text, the listening flag and the results.
 */
package app.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velrevex.common.R;
import com.velrevex.mod.xfasr.XfAsrServiceStandIn;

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

import java.util.Arrays;

import app.castscreen.ui.CastHostActivity;
import app.test.StandIn;

/** Voice input on a screen of the app: the mic key rule, the audio permission, recording, recognising. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class XfAsrDialogTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        // Reset after binding, so state set by an earlier test, such as setSpokenText, does not
        // carry over into this one.
        XfAsrServiceStandIn.reset();
    }

    @Test
    public void micKeyVoiceInputRecordsThenRecognises() throws Exception {
        CastHostActivity screen = Robolectric.buildActivity(CastHostActivity.class).setup().get();
        // The mic key opens voice input only where ChannelConfig allows it (debug builds).
        screen.onKeyDown(188, new KeyEvent(KeyEvent.ACTION_DOWN, 188));
        assertNull(ShadowDialog.getLatestDialog());
        // Without the microphone permission it is asked for first.
        screen.showAsrDialog();
        assertNull(ShadowDialog.getLatestDialog());
        // A permission request is recorded instead of a dialog being shown. Its list must include
        // RECORD_AUDIO and may hold other permissions too.
        assertTrue(Arrays.asList(Shadows.shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));

        // Granted on the application shadow, so the next showAsrDialog call passes the permission
        // check. The spoken text is set before the dialog starts listening.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        XfAsrServiceStandIn.setSpokenText("open lesson three");
        screen.showAsrDialog();
        XfAsrDialog dialog = (XfAsrDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(AsrState.RECORDING, dialog.getState());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.iv_anim).getVisibility());
        assertTrue(XfAsrServiceStandIn.isListening());

        // Thread.sleep waits on the wall clock and runs no looper tasks, so the key is held for
        // 600 ms of real time before the key-up ends the recording.
        Thread.sleep(600);
        dialog.onKeyUp(188, new KeyEvent(KeyEvent.ACTION_UP, 188));
        assertEquals(AsrState.ASR, dialog.getState());
        TextView status = dialog.findViewById(R.id.tv_asr);
        assertEquals(screen.getString(R.string.common_asr_doing), status.getText().toString());
        assertEquals(View.VISIBLE, status.getVisibility());
        // Recognition produced exactly one result, the text set before recording, and listening
        // has stopped.
        assertEquals(Arrays.asList("open lesson three"), XfAsrServiceStandIn.getResults());
        assertFalse(XfAsrServiceStandIn.isListening());
    }
}
