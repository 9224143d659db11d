/*
 * Scan overlay: darkens the preview outside a centred square frame, draws a blinking laser line
 * across the frame, the candidate points the decoder reports, and a status line under the frame.
 */
package com.velrevex.lib.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.velrevex.lib.zxing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the whole overlay in onDraw and keeps it animating by scheduling its own redraws. The
 * point list is shared by onDraw and addPossibleResultPoint, and both touch it only while holding
 * the view's monitor.
 */
public final class ViewfinderView extends View {

    /**
     * One blink cycle of eight alpha steps rising from 0 to 255 and back. At one step per redraw,
     * every 80 ms, a cycle lasts about 640 ms.
     */
    private static final int[] LASER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private static final long ANIMATION_DELAY = 80L;
    private static final int MAX_RESULT_POINTS = 20;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor;
    private final int laserColor;
    private final int resultPointColor;
    private final int statusColor;
    private int scannerAlpha;
    private List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskColor = context.getColor(R.color.viewfinder_mask);
        laserColor = context.getColor(R.color.viewfinder_laser);
        resultPointColor = context.getColor(R.color.possible_result_points);
        statusColor = context.getColor(R.color.status_text);
    }

    private Rect frame() {
        // Uses integer arithmetic: in a 1080 x 1920 view the side is 1080 * 5 / 8 = 675, left is
        // 405 / 2 = 202 and top is 1245 / 2 = 622.
        int side = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - side) / 2;
        int top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect frame = frame();
        int width = getWidth();
        int height = getHeight();
        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side bands end at frame.bottom + 1 and the right band starts at frame.right + 1, so
        // one column and one row past the Rect stay unmasked.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(laserColor);
        paint.setAlpha(LASER_ALPHA[scannerAlpha]);
        // Advances one step per draw and wraps with the modulo, so the index stays between 0 and
        // 7.
        scannerAlpha = (scannerAlpha + 1) % LASER_ALPHA.length;
        // A 3 px band on the frame's middle row: with top 622 and height 675 the middle is 959 and
        // the band covers 958 to 961.
        int middle = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);

        List<ResultPoint> points;
        synchronized (this) {
            // Swaps lists instead of clearing one, so points added while drawing go to the new
            // list and each point is drawn in a single frame only.
            points = possibleResultPoints;
            possibleResultPoints = new ArrayList<>();
        }
        paint.setAlpha(255);
        paint.setColor(resultPointColor);
        for (ResultPoint point : points) {
            // Point coordinates are taken as relative to the frame's top-left corner.
            canvas.drawCircle(frame.left + point.getX(), frame.top + point.getY(), 6f, paint);
        }

        paint.setColor(statusColor);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14);
        String status = getContext().getString(R.string.viewfinderview_status_text1);
        canvas.drawText(status, (width - paint.measureText(status)) / 2, frame.bottom + paint.getTextSize() * 2, paint);

        // Invalidates only the frame area, so the laser and points keep redrawing while the mask
        // and status text are not asked to redraw by this call.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void drawViewfinder() {
        invalidate();
    }

    public void addPossibleResultPoint(ResultPoint point) {
        synchronized (this) {
            possibleResultPoints.add(point);
            // Drops the oldest point once the list passes 20 entries, so at most 20 are kept.
            if (possibleResultPoints.size() > MAX_RESULT_POINTS) {
                possibleResultPoints.remove(0);
            }
        }
    }
}
