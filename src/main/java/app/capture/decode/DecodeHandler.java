/*
 * Runs barcode decoding on a Looper thread: a decode message carrying frame bytes and dimensions
 * is rotated, built into a luminance source by the activity's camera manager, and read by a
 * MultiFormatReader set up once with the given hints. The result goes back to the activity's
 * handler as decode_succeeded with the Result and a JPEG thumbnail, or as decode_failed. A quit
 * message stops the Looper and turns every later message into a no-op.
 */
package app.capture.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.velrevex.lib.zxing.R;
import com.velrevex.lib.zxing.android.BaseCaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * 解码线程
 */
public final class DecodeHandler extends Handler {

    private static final String TAG = DecodeHandler.class.getSimpleName();
    private final BaseCaptureActivity activity;
    private final MultiFormatReader reader;
    /**
     * Set false by the quit message; after that every message is ignored, including decode
     * requests still queued.
     */
    private boolean running = true;

    public DecodeHandler(BaseCaptureActivity activity, Map<DecodeHintType, Object> hints) {
        reader = new MultiFormatReader();
        reader.setHints(hints);
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {

            // arg1 and arg2 are the frame's width and height, in the order PreviewFrameCallback
            // puts them.
            decode((byte[]) message.obj, message.arg1, message.arg2);

        } else if (message.what == R.id.quit) {
            running = false;
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
        }
    }

    private void decode(byte[] data, int width, int height) {
        long start = System.currentTimeMillis();
        Result rawResult = null;

        //修改旋转了90度的YUV数据
        byte[] rotatedData = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Turns the luminance plane 90 degrees clockwise: with width 4 and height 2, pixel
                // (x=0, y=0) lands at index 1 and pixel (x=3, y=1) at index 6. Only the first
                // width*height bytes are written; the rest of the copy stays zero.
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }

        // After rotation rows become columns, so the luminance source must be built with the
        // dimensions swapped.
        int tmp = width; // Here we are swapping width and height for the rotated data
        width = height;
        height = tmp;

        PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(rotatedData, width, height);

        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

            try {
                rawResult = reader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // continue
            } finally {
                // Reset runs whether or not decoding threw, so no state from this frame carries
                // into the next one.
                reader.reset();
            }
        }

        // When the activity has no handler, the outcome is dropped and nothing is sent.
        Handler handler = activity.getHandler();
        if (rawResult != null) {
            long end = System.currentTimeMillis();
            String textResult = "Found barcode in " + (end - start) + " ms";
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                putThumbnail(source, bundle);
                message.setData(bundle);
                message.sendToTarget();
            }
        } else {
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_failed);
                message.sendToTarget();
            }
        }
    }


    private static void putThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {

        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //存放压缩后的数据
        //压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        bundle.putByteArray("barcode_bitmap", out.toByteArray());
        // Ratio of thumbnail width to source width; a 480-pixel-wide source rendered to a
        // 240-pixel thumbnail gives 0.5.
        bundle.putFloat("barcode_scaled_factor", (float) width / source.getWidth());
    }

}
