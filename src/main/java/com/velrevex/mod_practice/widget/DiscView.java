/*
 * Draws a ring chart in which each PracticeStatistics item gets a slice sized by its share of the
 * total count, filled with that item's colour. onMeasure derives the outer and inner radius from
 * the width, setItems stores the list and its total, and onDraw paints the slices around the
 * centre and then a white circle over the middle to leave a ring.
 */
package com.velrevex.mod_practice.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrevex.common.bean.PracticeStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * 按各项数量绘制的环形统计图
 */

public class DiscView extends View {
    /**
     * Replaced wholesale by setItems; drawing reads it straight from this field.
     */
    public List<PracticeStatistics> items = new ArrayList<>();
    // 颜色画笔
    public Paint arcPaint;
    // 文字画笔
    public Paint textPaint;
    public RectF arcBounds;

    public int radius;
    public int textSize = 12;
    /**
     * Sum of every item's count, recomputed in setItems and used as the denominator for slice
     * angles.
     */
    public int totalCount;

    // 绘制时的纵向偏移量
    public int midValue = 0;


    public DiscView(Context context) {
        this(context, null);
    }

    public DiscView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#8f8e8e"));
        textPaint.setTextSize(textSize);

    }

    public final void drawSlices(Canvas canvas) {
        // 在画布上画各个部分
        float curValue = 0.0f;
        float curAngle = 0.0f;

        // Moves the origin to the horizontal middle, so arcBounds and the hole can be expressed
        // around (0, 0). With midValue 0 the centre is exactly radius below the top.
        canvas.translate(getWidth() / 2, radius - midValue / 2 + (Math.abs(midValue) >> 3));

        arcBounds = new RectF(-radius, -radius, radius, radius);
        for (int i = 0; i < items.size(); i++) {
            PracticeStatistics item = items.get(i);
            arcPaint.setColor(Color.parseColor(item.getBgColor()));
            arcPaint.setStrokeWidth(20);
            // curValue accumulates the previous sweep, so each slice starts where the last one
            // ended.
            curValue += curAngle;
            // For example, counts 1 and 3 give a total of 4, so the first slice sweeps 0 to 90
            // degrees and the second sweeps 90 to 360.
            curAngle = item.getCount() * 1.0f / totalCount * 360;
            canvas.drawArc(arcBounds, curValue, curAngle, true, arcPaint);

        }

    }

    /**
     * Set in onMeasure to one sixth of the width; the outer radius is one quarter.
     */
    public int innerRadius;

    /**
     * Must run after drawSlices, which leaves the canvas translated to the chart centre, so this
     * white circle covers the middle of the slices.
     */
    public final void drawCenterHole(Canvas canvas) {
        arcPaint.setColor(Color.WHITE);
        canvas.drawCircle(0, 0, innerRadius, arcPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSlices(canvas);
        drawCenterHole(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);

        // For example, a 400 px width gives a radius of 100 and an inner radius of 66 after
        // integer division.
        radius = width / 4;
        innerRadius = width / 6;

        setMeasuredDimension(width, heightMeasureSpec);
    }

    public void setItems(List<PracticeStatistics> items) {
        this.items = items;
        int total = 0;
        for (PracticeStatistics item : items) {
            total += item.getCount();
        }
        totalCount = total;
        // requestLayout followed by invalidate remeasures the view and redraws it with the new
        // slices.
        requestLayout();
        invalidate();
    }
}
