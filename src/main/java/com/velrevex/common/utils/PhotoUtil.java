/*
 * Loads a picture (url, file, uri or drawable id) into an ImageView with Glide. loadImageSafe does
 * nothing for a missing view or one whose activity is already destroyed, where Glide would throw.
 * isImageFile tells a picture url from a video one by its extension.
 */
package com.velrevex.common.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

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
