/*
 * Caps fling velocity on both axes at 8000 in either direction before RecyclerView starts the
 * fling.
 */
package com.velrevex.mod_practice.uitl.gallery;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedRecyclerView extends RecyclerView {
    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 将速度限制在 [-8000, 8000] 之内
    public final int limitVelocity(int velocity) {
        // For example, 12000 becomes 8000, -9500 becomes -8000, and 3000 is unchanged.
        if (velocity > 0) {
            return Math.min(velocity, 8000);
        }
        return Math.max(velocity, -8000);
    }

    // 限制最大滑动速度
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // fling uses the same clamp as limitVelocity, repeated inline for each axis.
        velocityX = velocityX > 0 ? Math.min(velocityX, 8000) : Math.max(velocityX, -8000);
        velocityY = velocityY > 0 ? Math.min(velocityY, 8000) : Math.max(velocityY, -8000);
        return super.fling(velocityX, velocityY);

    }
}
