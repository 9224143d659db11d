/*
 * Base of the QR scan screens. A subclass gives the layout, the preview SurfaceView and the
 * ViewfinderView. When the preview surface exists the camera opens and single frames go to a
 * decode thread (DecodeHandler); a failed frame asks for the next one. The first decoded text
 * beeps and finishes the screen with RESULT_OK, the text under "codedContent" and the subclass's
 * encodeBitmap of the barcode under "codedBitmap"; the caller reads them with deliverResult.
 */
package com.velrevex.lib.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.velrevex.lib.zxing.R;
import com.velrevex.lib.zxing.view.ViewfinderView;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.capture.camera.CameraManager;
import app.capture.decode.DecodeHandler;
import app.capture.viewfinder.ResultPointForwarder;

public abstract class BaseCaptureActivity extends Activity implements SurfaceHolder.Callback {

    /**
     * Extra keys shared by handleDecode, which writes them, and deliverResult, which reads them.
     */
    public static final String CODED_CONTENT = "codedContent";
    public static final String CODED_BITMAP = "codedBitmap";

    /** Receives what a scan screen returned. */
    public interface ResultCallback {
        void onDecoded(String result, Bitmap barcode);
    }

    private CameraManager cameraManager;
    /**
     * Main-thread handler for decode results. It is made anew in each onResume and nulled in
     * onPause.
     */
    private Handler handler;
    private HandlerThread decodeThread;
    /**
     * Volatile because it is written on the decode thread and read on the main thread.
     */
    private volatile DecodeHandler decodeHandler;
    /**
     * Whether the preview surface exists. It outlives a pause, so onResume can start the camera at
     * once.
     */
    private boolean hasSurface;

    public abstract SurfaceView getPreviewSurface();

    public abstract ViewfinderView getViewfinderView();

    public abstract int getLayoutId();

    public abstract Bitmap encodeBitmap(Bitmap bm);

    public abstract void showMessage(String msg);

    /** Reads a scan screen's result intent into callback; no intent, no call. */
    public static void deliverResult(Intent data, ResultCallback callback) {
        // callback is called whenever data is present, so it must be non-null then.
        if (data == null) {
            return;
        }
        callback.onDecoded(data.getStringExtra(CODED_CONTENT), (Bitmap) data.getParcelableExtra(CODED_BITMAP));
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getLayoutId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera manager and handler are recreated each resume because onPause closes the
        // driver and drops the handler.
        cameraManager = new CameraManager();
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                onDecodeMessage(message);
            }
        };
        SurfaceHolder holder = getPreviewSurface().getHolder();
        // If the surface survived the pause, the camera starts now; otherwise surfaceCreated
        // starts it.
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    public void onPause() {
        if (decodeHandler != null) {
            // Asks the decode thread's handler to quit. Nulling it makes requestFrame a no-op for
            // late failure messages.
            Message.obtain(decodeHandler, R.id.quit).sendToTarget();
            decodeHandler = null;
            decodeThread = null;
        }
        handler = null;
        cameraManager.stopPreview();
        cameraManager.closeDriver();
        if (!hasSurface) {
            getPreviewSurface().getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera(SurfaceHolder holder) {
        // Both onResume and surfaceCreated can reach here, so an already open camera is left
        // alone.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
        } catch (Exception e) {
            showMessage(getString(R.string.viewfinderview_status_text2));
            return;
        }
        // Limits decoding to QR codes read as UTF-8, and forwards result points to the viewfinder
        // only when there is one to draw on.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        if (getViewfinderView() != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ResultPointForwarder(getViewfinderView()));
        }
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // DecodeHandler binds to the looper of the thread that makes it: make it on the decode thread.
        CountDownLatch made = new CountDownLatch(1);
        new Handler(decodeThread.getLooper()).post(() -> {
            decodeHandler = new DecodeHandler(this, hints);
            made.countDown();
        });
        try {
            // Blocks the main thread until decodeHandler exists, so requestFrame never sees it
            // null. On interrupt the flag is restored and the preview is never started.
            made.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        cameraManager.startPreview();
        requestFrame();
    }

    /**
     * Each call asks for one preview frame, delivered to the decode handler as R.id.decode.
     * Scanning keeps going only because each failure calls this again.
     */
    private void requestFrame() {
        if (decodeHandler != null) {
            cameraManager.requestPreviewFrame(decodeHandler, R.id.decode);
            if (getViewfinderView() != null) {
                getViewfinderView().drawViewfinder();
            }
        }
    }

    private void onDecodeMessage(Message message) {
        if (message.what == R.id.decode_succeeded) {
            Bundle bundle = message.getData();
            Bitmap barcode = null;
            // The success message carries the Result in obj and, when present, the barcode bytes
            // under "barcode_bitmap". Missing bytes leave barcode null, and encodeBitmap receives
            // that null.
            byte[] bytes = bundle == null ? null : bundle.getByteArray("barcode_bitmap");
            if (bytes != null) {
                barcode = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed) {
            requestFrame();
        }
    }

    public void handleDecode(Result rawResult, Bitmap barcode) {
        playBeep();
        // Copies the launching intent so its extras come back alongside the scan result.
        Intent intent = getIntent() == null ? new Intent() : new Intent(getIntent());
        intent.putExtra(CODED_CONTENT, rawResult.getText());
        intent.putExtra(CODED_BITMAP, encodeBitmap(barcode));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void playBeep() {
        // MediaPlayer.create can return null, in which case there is no beep. The player releases
        // itself when the sound ends.
        MediaPlayer player = MediaPlayer.create(this, R.raw.beep);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guarded so a repeated callback does not open the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume then waits for surfaceCreated instead of opening the camera on a dead
        // surface.
        hasSurface = false;
    }
}
