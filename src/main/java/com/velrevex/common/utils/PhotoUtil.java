/*
 * Loads a picture (url, file, uri or drawable id) into an ImageView with Glide. loadImageSafe does
 * nothing for a missing view or one whose activity is already destroyed, where Glide would throw.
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
}
