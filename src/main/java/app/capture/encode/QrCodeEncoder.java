/*
 * Renders text as a QR code bitmap of the requested size: ZXing's QRCodeWriter builds a bit
 * matrix, which is copied pixel by pixel into an int array and wrapped in an RGB_565 Bitmap; null
 * is returned when encoding fails.
 */
package app.capture.encode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeEncoder {


    public static Bitmap encodeQrCode(String content, int width, int height) {


        QRCodeWriter writer = new QRCodeWriter();

        Map hints = new HashMap();
        // The UTF-8 character set hint makes the writer encode non-ASCII content as UTF-8.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            //设置条码相关参数,初始化一个二维条码矩阵
            BitMatrix matrix = writer.encode(content, BarcodeFormat
                    .QR_CODE, width, height, hints);
            //利用二维条码图片矩阵值各个像素值
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become 0x000000 and unset ones 0xffffffff, stored row by row to
                    // match the stride of width passed to createBitmap.
                    if (matrix.get(x, y))
                        pixels[y * width + x] = 0x000000;
                    else
                        pixels[y * width + x] = 0xffffffff;
                }
            }
            //创建图片，设定宽高,ARGB_8888会显示更多的像素点，这里采用RBG_565
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


}
