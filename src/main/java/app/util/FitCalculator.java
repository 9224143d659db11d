/*
 * Chooses width or height fitting for an image once, in the constructor, and stores the matching
 * image dimension as size.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.annotation.Px;

public class FitCalculator {

    public int size;

    public boolean fitWidth;

    public FitCalculator(Context context, @Px int imageWidth, @Px int imageHeight) {
        // In portrait, fitWidth is set without comparing ratios, and size takes the image height.
        if (isPortrait(context)) {
            fitWidth = true;
            size = imageHeight;
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = imageWidth;
        // E.g. a 1920x1080 screen (1.78) and a 1000x1000 image (1.0) take the height branch: size
        // 1000, fitWidth false. A zero image height gives Infinity or NaN, so the width branch is
        // taken.
        int height = imageHeight;
        // 屏幕宽高比大于图片宽高比时按高度适配
        if (dm.widthPixels * 1.0F / dm.heightPixels > width * 1.0F / height) {
            this.size = height;
            fitWidth = false;
        } else {
            this.size = width;
            fitWidth = true;
        }
    }


    public int getSize() {
        return size;
    }

    public boolean isFitWidth() {
        return fitWidth;
    }

    public final boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
