/*
 * Hands one camera preview frame to a waiting Handler: requestPreviewFrame records the target
 * Handler and message code, and the next onPreviewFrame sends the frame bytes with the camera
 * resolution's x and y as arg1 and arg2.
 */
package app.capture.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * preview回调
 */
public final class PreviewFrameCallback implements Camera.PreviewCallback {

    private static final String TAG = PreviewFrameCallback.class.getSimpleName();

    private final CameraManager cameraManager;
    private Handler handler;
    private int what;

    PreviewFrameCallback(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    void requestPreviewFrame(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point cameraResolution = cameraManager.getCameraResolution();
        Handler thePreviewHandler = handler;
        if (cameraResolution != null && thePreviewHandler != null) {
            Message message = thePreviewHandler.obtainMessage(what, cameraResolution.x,
                    cameraResolution.y, data);
            message.sendToTarget();
            // Clearing the handler makes each request deliver a single frame; later frames are
            // dropped until requestPreviewFrame is called again.
            handler = null;
        }
    }


}
