/*
 * Tests AsrMonitorService's push-to-talk against CastHostActivity screens. AsrServiceStandIn is
 * reset before each test so spoken text and results do not carry over. startRecording shows an
 * AsrDialog over the current top screen, and stopAudioRecordAndDoAsr ends recording and hands the
 * audio to recognition, whose output shows up in AsrServiceStandIn's results. The second test
 * checks that after the first screen is destroyed the dialog opens over the newer one.
 */
package com.velrevex.common.tts.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.velrevex.mod.turing.AsrServiceStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.asr.AsrDialog;
import app.asr.AsrState;
import app.castscreen.ui.CastHostActivity;
import app.test.StandIn;

/** Push-to-talk: the key rule, then a press records over the top screen and a release recognises it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class AsrMonitorServiceTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        AsrServiceStandIn.reset();
    }

    @Test
    public void pushToTalkRecordsAndRecognises() {
        // A screen must be up, since the dialog is shown over the top activity.
        Robolectric.buildActivity(CastHostActivity.class).setup();
        AsrMonitorService service = Robolectric.buildService(AsrMonitorService.class).create().get();
        // The talk key is taken only where ChannelConfig allows it (debug builds).
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 188)));
        // No dialog appeared, so the key press did not start recording.
        assertNull(ShadowDialog.getLatestDialog());

        // The text that recognition will report for this recording.
        AsrServiceStandIn.setSpokenText("next lesson");
        service.startRecording();
        AsrDialog dialog = (AsrDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        service.stopAudioRecordAndDoAsr();
        assertTrue(StandIn.idleUntil(() -> !AsrServiceStandIn.getResults().isEmpty(), 10000));
        // The single result pairs the recorded file's name with the recognised text.
        assertEquals(Arrays.asList("audio_recd.amr: next lesson"), AsrServiceStandIn.getResults());
    }

    @Test
    public void aPressOnTheNextScreenShowsTheDialogThere() {
        ActivityController<CastHostActivity> first = Robolectric.buildActivity(CastHostActivity.class).setup();
        AsrMonitorService service = Robolectric.buildService(AsrMonitorService.class).create().get();
        service.startRecording();
        service.stopAudioRecordAndDoAsr();
        // A full press and release on the first screen, then that screen is destroyed, so the
        // service must not keep showing dialogs over it.
        first.pause().stop().destroy();

        CastHostActivity second = Robolectric.buildActivity(CastHostActivity.class).setup().get();
        service.startRecording();
        AsrDialog dialog = (AsrDialog) ShadowDialog.getLatestDialog();
        // The dialog belongs to the second screen, which is the top one now.
        assertSame(second, dialog.getOwnerActivity());
        assertTrue(dialog.isShowing());
    }
}
