/*
 * Loads a picture (url, file, uri or drawable id) into an ImageView with Glide. loadImageSafe does
 * nothing for a missing view or one whose activity is already destroyed, where Glide would throw.
 * loadBlurredBackground puts a shrunk, blurred copy of a picture behind a view.
 * isImageFile tells a picture url from a video one by its extension.
 */
package com.velrevex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class PhotoUtil {

    public static void loadImage(Context context, ImageView imageView, Object model) {
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadImageSafe(ImageView imageView, Object model) {
        if (imageView == null) {
            return;
        }
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        loadImage(context, imageView, model);
    }

    /**
     * Loads model, shrinks it by scale (4.5 gives a 4.5 times smaller picture), blurs it with a box
     * of the given radius in pixels of the shrunk picture and sets it as the view's background.
     */
    public static void loadBlurredBackground(View view, Object model, float scale, int radius) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        Glide.with(context).asBitmap().load(model).into(new CustomViewTarget<View, Bitmap>(view) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int w = Math.max(1, Math.round(resource.getWidth() / scale));
                int h = Math.max(1, Math.round(resource.getHeight() / scale));
                Bitmap small = Bitmap.createScaledBitmap(resource, w, h, true);
                view.setBackground(new BitmapDrawable(view.getResources(), boxBlur(small, radius)));
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /** A box blur, one horizontal and one vertical pass, of radius r pixels. */
    static Bitmap boxBlur(Bitmap src, int r) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] px = new int[w * h];
        src.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(px, tmp, w, h, r, true);
        blurPass(tmp, px, w, h, r, false);
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static void blurPass(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[horizontal ? line * w + k : k * w + line];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] =
                        (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** Whether the url names a picture file, by its extension (query and fragment left out). */
    public static boolean isImageFile(String url) {
        if (url == null) {
            return false;
        }
        String path = url.split("[?#]")[0].toLowerCase(java.util.Locale.ROOT);
        return path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png")
                || path.endsWith(".gif") || path.endsWith(".bmp") || path.endsWith(".webp");
    }
}
