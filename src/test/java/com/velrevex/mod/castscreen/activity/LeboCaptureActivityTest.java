/*
 * Checks the QR scan path of the cast panel. The host opens CastDialog, and its scan button starts
 * LeboCaptureActivity for a result. The test drives the camera by hand: it signals surface
 * creation, reads the camera by reflection, and feeds NV21 preview frames built by frameOf until
 * the activity finishes with the decoded text. That result goes back to the host, which must send
 * one play command to the receiver whose uid the code carries. A code with an unknown uid must add
 * no command and must show a toast.
 */
package com.velrevex.mod.castscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.velrevex.mod.castscreen.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import app.castscreen.CastScreenServiceImpl;
import app.castscreen.ui.CastDialog;
import app.castscreen.ui.CastHostActivity;
import app.test.StandIn;

/** The cast panel's scan button opens the camera; a receiver's QR code casts the video to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class LeboCaptureActivityTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Before
    public void bind() {
        StandIn.bindServices();
        // As a new process would: no cast panel left from an earlier test.
        app.service.ServiceLocator.getCastScreenService().release();
        LelinkSourceSDK.getInstance().reset();
        // Registers one receiver, whose uid tv-9 matches the QR code scanned below.
        LelinkSourceSDK.getInstance().addReceiver(new LelinkServiceInfo("Study room TV", "192.168.1.30", "tv-9"));
        // Camera permission is granted up front so the scan screen opens the camera without a
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** A preview frame (NV21) whose luminance shows text as a QR code. */
    static byte[] frameOf(String text, int width, int height) throws Exception {
        // The code's side is 20 px less than the short edge, leaving a white margin. For example,
        // a 640x480 preview gives side 460, left 90 and top 10.
        int side = Math.min(width, height) - 20;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // An NV21 frame is width*height luminance bytes followed by width*height/2 chroma bytes,
        // so 3/2 of the pixel count in total.
        byte[] frame = new byte[width * height * 3 / 2];
        // Filling with 255 makes every pixel white; only the luminance plane is then drawn on.
        Arrays.fill(frame, (byte) 255);
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++)
                if (matrix.get(x, y)) frame[(top + y) * width + left + x] = 0;
        return frame;
    }

    @Test
    public void scanningReceiverCodeCastsToIt() throws Exception {
        CastHostActivity host = Robolectric.buildActivity(CastHostActivity.class).setup().get();
        host.cast();
        assertTrue(StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CastDialog, 10000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvScan).performClick();
        Intent[] started = new Intent[1];
        // Waits for any started activity, then reads the start-for-result record to check its
        // target and request code.
        assertTrue(StandIn.idleUntil(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        ShadowActivity.IntentForResult scan = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LeboCaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The request code must equal the cast service's, or the service would not take the scan
        // result as its own.
        assertEquals(CastScreenServiceImpl.ImplCompanion.getRequestCode(), scan.requestCode);

        LeboCaptureActivity capture = Robolectric.buildActivity(LeboCaptureActivity.class, scan.intent).setup().get();
        SurfaceView surface = capture.findViewById(R.id.surface);
        SurfaceHolder holder = Shadows.shadowOf(surface).getFakeSurfaceHolder();
        // Robolectric never creates the surface on its own, so each registered callback is told by
        // hand that it now exists.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(holder);
        // The camera sits in a non-public field, so it is read by reflection in order to push
        // preview frames into its callback.
        Field cameraField = capture.getCameraManager().getClass().getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(capture.getCameraManager());
        // The camera resolution sets the frame size that frameOf must fill.
        Point size = capture.getCameraManager().getCameraResolution();

        // A frame without a code, then the receiver's code.
        Shadows.shadowOf(camera).invokePreviewCallback(new byte[size.x * size.y * 3 / 2]);
        byte[] code = frameOf("http://lebo.example/connect?uid=tv-9&name=Study", size.x, size.y);
        // The code frame is fed again on each poll until the activity finishes, because decoding
        // may need more than one frame.
        assertTrue(StandIn.idleUntil(() -> {
            if (capture.isFinishing()) return true;
            Shadows.shadowOf(camera).invokePreviewCallback(code);
            return false;
        }, 10000));
        Intent result = Shadows.shadowOf(capture).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(capture).getResultCode());
        assertEquals("http://lebo.example/connect?uid=tv-9&name=Study", result.getStringExtra("codedContent"));

        // Hands the scan result back to the host, as onActivityResult would receive it.
        Shadows.shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, result);
        assertTrue(StandIn.idleUntil(() -> !LelinkSourceSDK.getInstance().getCommands().isEmpty(), 10000));
        // Exactly one play command must be sent, naming the matched receiver and the host's video.
        assertEquals(Arrays.asList("play Study room TV " + CastHostActivity.VIDEO), LelinkSourceSDK.getInstance().getCommands());

        // A code no receiver carries: nothing plays, the user is told.
        Intent unknown = new Intent().putExtra("codedContent", "http://lebo.example/connect?uid=tv-404");
        Shadows.shadowOf(host).receiveResult(scan.intent, Activity.RESULT_OK, unknown);
        StandIn.idleUntil(() -> false, 300);
        // The command count stays at 1, showing the unknown code sent nothing.
        assertEquals(1, LelinkSourceSDK.getInstance().getCommands().size());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
