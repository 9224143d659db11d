/*
 * Builds Glide request options that aim to keep every loaded bitmap in RGB_565. The options ask
 * decoders to prefer RGB_565, and they register a bitmap transformation that redraws any other
 * bitmap onto a pooled RGB_565 bitmap over white. The redrawn bitmap is then swapped into the
 * BitmapResource through reflection. The same transformation is wrapped for Drawable and
 * BitmapDrawable results, while GIF drawables get a pass-through transformation. The reflective
 * Field handles are looked up on the first conversion and kept in static fields for later
 * transforms.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;
import com.bumptech.glide.request.RequestOptions;

import app.util.Logger;

import java.lang.reflect.Field;
import java.security.MessageDigest;

/**
 * 加载图片时, 使 Glide 默认采用 RGB_565 编码
 */
public class GlideRgb565Options {

  /**
   * Handle to BitmapResource's "bitmapPool" field. It stays null until the first conversion and is
   * reused by every later one.
   */
  public static Field bitmapPoolField;

  /**
   * Handle to BitmapResource's "bitmap" field, cached the same way as bitmapPoolField.
   */
  public static Field bitmapField;

  public static Field setBitmapPoolField(Field bitmapPoolField) {
    GlideRgb565Options.bitmapPoolField = bitmapPoolField;
    return bitmapPoolField;
  }

  public static Field getBitmapPoolField() {
    return bitmapPoolField;
  }

  public static Field setBitmapField(Field bitmapField) {
    GlideRgb565Options.bitmapField = bitmapField;
    return bitmapField;
  }

  public static Field getBitmapField() {
    return bitmapField;
  }

  public static RequestOptions createRgb565Options() {
    Transformation<Bitmap> bitmapTransformation = new Transformation<Bitmap>() {
      @SuppressWarnings("JavaReflectionMemberAccess") @NonNull @Override
      public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // A null bitmap or one already in RGB_565 is returned as is, so no pool allocation or
        // redraw happens.
        Bitmap bitmap = resource.get();
        if (bitmap == null) {
          return resource;
        } else {
          if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
            return resource;
          }
        }

        try {
          if (getBitmapPoolField() == null) {
            // getDeclaredField throws if the field name is absent, and the catch below then
            // returns the resource unchanged.
            Field bmpInBitmapPool = BitmapResource.class.getDeclaredField("bitmapPool");
            setBitmapPoolField(bmpInBitmapPool);
            bmpInBitmapPool.setAccessible(true);
          }
          if (getBitmapField() == null) {
            Field bmpInBitmapResource = BitmapResource.class.getDeclaredField("bitmap");
            setBitmapField(bmpInBitmapResource);
            bmpInBitmapResource.setAccessible(true);
          }

          // Reading the field requires the resource to be a BitmapResource. Any other Resource
          // makes get throw, which is caught below.
          BitmapPool bitmapPool = (BitmapPool) getBitmapPoolField().get(resource);
          // The new bitmap has the source's size, so drawing at 0,0 copies pixel for pixel: a
          // 200x100 ARGB_8888 bitmap becomes a 200x100 RGB_565 one.
          Bitmap bitmap565 = bitmapPool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
          Canvas canvas = new Canvas(bitmap565);
          // RGB_565 has no alpha, so transparent source pixels end up white rather than keeping
          // whatever the pooled bitmap held.
          canvas.drawColor(Color.WHITE);
          canvas.drawBitmap(bitmap, 0, 0, null);
          // The field is replaced in place, so the same Resource object is returned, now holding
          // the RGB_565 copy.
          getBitmapField().set(resource, bitmap565);
          Logger.logChunked("GlideAppModule", "bmpInBitmapResource.set(resource, bitmap565)");
          // The original goes back to the pool only after the swap succeeded. If an earlier step
          // throws, the resource keeps it.
          bitmapPool.put(bitmap);
        } catch (Exception e) {
          // 反射失败时保留原 Bitmap
        }
        return resource;
      }

      @Override
      public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      }
    };
    // Identity transformation, used so GifDrawableTransformation leaves GIF frames in their
    // decoded config.
    Transformation<Bitmap> gifTransformation = new Transformation<Bitmap>() {
      @NonNull @Override
      public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        return resource;
      }

      @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
      }
    };

    DrawableTransformation drawableTransformation = new DrawableTransformation(bitmapTransformation, true);

    RequestOptions requestOptions = new RequestOptions();

    // Registering a transformation per resource class applies the matching one to whatever type
    // the request decodes to. PREFER_RGB_565 is only a preference, so decoded bitmaps in other
    // configs are still caught by the bitmap transformation.
    requestOptions =
      requestOptions.transform(Bitmap.class, bitmapTransformation)
        .transform(Drawable.class, drawableTransformation)
        .transform(BitmapDrawable.class, drawableTransformation.asBitmapDrawable())
        .transform(GifDrawable.class, new GifDrawableTransformation(gifTransformation))
        .format(DecodeFormat.PREFER_RGB_565);
    return requestOptions;
  }
}
