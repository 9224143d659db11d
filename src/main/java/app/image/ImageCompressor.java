/*
 * Shrinks photos. compressImage reads the source's pixel size and works out target dimensions and
 * a size cap in KB from the aspect ratio and the long side. compress then decodes with
 * power-of-two sampling and rotates, and saveBitmap lowers JPEG quality until the cap is met and
 * writes the result into the app cache. outputBuffer is state shared by every saveBitmap call on
 * the same instance.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.jessyan.autosize.utils.Preconditions;

public class ImageCompressor {

    /**
     * Created on first save and reset, not replaced, on later saves.
     */
    public ByteArrayOutputStream outputBuffer;
    static public ImageCompressor create() {
        return new ImageCompressor();
    }
    /**
     * Decodes bounds only, with no pixel memory; on a decode error Android sets both values to -1.
     */
    public static int[] getImageSize(String imagePath) {
        int[] res = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(imagePath, options);
        res[0] = options.outWidth;
        res[1] = options.outHeight;
        return res;
    }

    public final Bitmap decodeSampledBitmapFromFile(String photoPath, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);

        // Calculate inSampleSize 计算实际缩放比例
        int scale = 1;
        // Doubles scale until both sides fit. For a 4000x3000 image and a 2000x1500 request, scale
        // 2 gives exactly 2000x1500, which is not larger, so the loop stops at 2.
        while (options.outHeight / scale > reqHeight || options.outWidth / scale > reqWidth) {
            scale *= 2;
        }
        options.inSampleSize = scale;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // Returns null if the file cannot be decoded.
        Bitmap bmp = BitmapFactory.decodeFile(photoPath, options);
        return bmp;
    }

    /**
     * @param srcPath    原始图片路径
     * @param desPath    压缩目标路径
     * @param width      目标压缩宽度
     * @param height     目标压缩高度
     * @param angle      偏转角度
     * @param maxSize    目标压缩文件大小
     * @return File
     * @throws IOException
     */
    public final File compress(String srcPath, String desPath, int width, int height, final int angle,
                          long maxSize) throws IOException {
        //按目标宽高采样解码并旋转
        Bitmap bitmap = rotate(angle, decodeSampledBitmapFromFile(srcPath, width, height));
        //按质量压缩到不超过maxSize(KB)后保存
        return saveBitmap(desPath, bitmap, maxSize);
    }

    public File compressImage(Context context, @NonNull File srcImage) throws IOException {
        String desImagePath = buildCachePath(context, srcImage.getPath());
        final String SrcPath = srcImage.getAbsolutePath();
        int[] image = getImageSize(SrcPath);
        int width = image[0];
        int height = getImageSize(SrcPath)[1];
        // Records landscape orientation, because the math below works with the short side as
        // thumbW and the long side as thumbH.
        boolean swapWidth = width > height;
        // Odd sides are rounded up to even, e.g. 3001 becomes 3002.
        if (width % 2 == 1) {
            width ++;
        }
        if (height % 2 == 1) {
            height ++;
        }
        //缩略图大小
        int thumbW = width < height ? width : height;
        int thumbH = width < height ? height : width;
        final double scale = ((double) thumbW / thumbH);
        double longSide = thumbH;
        double shortSide = thumbW;
        double maxSize;
        // 按短边/长边比例和长边长度确定缩放后的尺寸与文件大小上限(KB)
        if (scale <= 1 && scale > 0.5625) {
            double size = 60;
            if (longSide < 1664) {
                // A short image under 150 KB is returned as the same File, with no copy made.
                long currentSize = srcImage.length() / 1024;
                if (currentSize < 150) {
                    return srcImage;
                } else {
                    // Example: a 1000x1500 file of 200 KB gives 1.5e6/1664²*150 ≈ 81 KB.
                    size = shortSide * longSide / Math.pow(1664, 2) * 150;
                    size = size < 60 ? 60 : size;
                }
            } else if (longSide >= 1664 && longSide < 4990) {
                thumbW /= 2;
                thumbH /= 2;
                size = thumbW * thumbH / Math.pow(2495, 2) * 300;
                size = size < 60 ? 60 : size;
            } else if (longSide >= 4990 && longSide < 10240) {
                thumbW /= 4;
                thumbH /= 4;
                size = thumbW * thumbH / Math.pow(2560, 2) * 300;
                size = size < 100 ? 100 : size;
            } else {
                int multiple = thumbH / 1280;
                if (multiple == 0) {
                    multiple = 1;
                }
                thumbW /= multiple;
                thumbH /= multiple;
                size = ((thumbW * thumbH) / Math.pow(2560, 2)) * 300;
                size = size < 100 ? 100 : size;
            }
            maxSize = size;
        } else if (scale <= 0.5625 && scale > 0.5) {
            double size;
            // The source is returned unchanged only when it is both shorter than 1280 and smaller
            // than 200 KB.
            if (longSide < 1280 && srcImage.length() / 1024 < 200) {
                return srcImage;
            }
            int multiple = thumbH / 1280;
            if (multiple == 0) {
                multiple = 1;
            }
            thumbW /= multiple;
            thumbH /= multiple;
            size = ((thumbW * thumbH) / (1440.0 * 2560.0)) * 400;
            size = size < 100 ? 100 : size;
            maxSize = size;
        } else {
            double size;
            // Long side at which the short side would equal 1280, so multiple equals ceil(short
            // side / 1280). For 1000x3000, base is 3840, multiple is 1, and the cap is
            // 3e6/(3840*1280)*500 ≈ 305 KB.
            double baseLongSide = 1280.0 / scale;
            int multiple = (int) Math.ceil(longSide / baseLongSide);
            thumbW /= multiple;
            thumbH /= multiple;
            size = ((thumbW * thumbH) / (baseLongSide * 1280.0)) * 500;
            size = size < 100 ? 100 : size;
            maxSize = size;
        }
        // A landscape source gets its long side back as the width; angle 0 means no rotation.
        return compress(SrcPath, desImagePath, swapWidth ? thumbH : thumbW, swapWidth ? thumbW : thumbH, 0,
                (long) maxSize);
    }

    /**
     * The name joins the time, the path hash and a random number with no separators, so repeated
     * calls give distinct names.
     */
    public final String buildCachePath(Context context, String imageName) {
        long time = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append("mobile_android")
                .append("_")
                .append(time)
                .append(imageName.hashCode())
                .append(1000 * Math.random())
                .append(".jpg");
        return context.getCacheDir().getAbsolutePath() + File.separator + builder;
    }

    /**
     * Returns a new filtered bitmap from createBitmap; the input bitmap is not recycled here.
     */
    public final Bitmap rotate(int angle, Bitmap bitMap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        //旋转角度
        matrix.postRotate(angle);
        //返回新的图片
        bitMap = Bitmap.createBitmap(bitMap, 0, 0, bitMap.getWidth(), bitMap.getHeight(), matrix,
                true);
        return bitMap;
    }

    public final File saveBitmap(String desPath, Bitmap bitmap, long maxSize) throws IOException {
        //检查图片
        Preconditions.checkNotNull(bitmap, "CompressUtilbitmap cannot be null");

        //imagePath文件路径
        String imagePath = desPath;
        //此处判断文件夹路径是否存在，不存在则创建
        String tmpPath = desPath.substring(0, desPath.lastIndexOf(
                "/"));
        File path = new File(tmpPath);
        if (!path.exists()) {
            if (!path.mkdirs()) {
                // A folder that cannot be created yields null, and nothing is written.
                return null;
            }
        }
        //创建字节输出流对象,初始大小为位图宽乘高
        if (outputBuffer == null) {
            // The initial capacity of width*height bytes is only a sizing hint.
            outputBuffer = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        } else {
            outputBuffer.reset();
        }
        //以质量100压缩,数据存放到outputBuffer中
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputBuffer);
        //循环判断压缩后图片是否超过maxSize(KB),不超过则跳出
        while (outputBuffer.size() / 1024 > maxSize && quality > 6) {
            //重置outputBuffer重新写入
            outputBuffer.reset();
            //每次都减少6
            quality = quality - 6;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputBuffer);
        }
        //释放位图
        bitmap.recycle();
        //创建文件
        FileOutputStream stream = new FileOutputStream(imagePath);
        try {
            //写入到文件
            outputBuffer.writeTo(stream);
        } finally {
            stream.close();
        }
        //返回压缩完成的图片
        return new File(imagePath);
    }
}
