/*
 * Puts plain text on the system clipboard and reports success as a boolean instead of throwing.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪切板工具类
 */
public class ClipboardUtil {

    /**
     * 复制文本到剪切板
     *
     * @param context 上下文
     * @param text    要复制的文本
     */
    public static boolean copyToClipboard(Context context, String text) {
        // Any failure, such as a null context or service, is caught and returns false; "Label"
        // becomes the clip's description label.
        try {
            // 获取剪切板管理器
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            // 创建剪切板数据
            ClipData clip = ClipData.newPlainText("Label", text);

            // 设置到剪切板
            clipboardManager.setPrimaryClip(clip);

            return true;

        } catch (Exception e) {
            return false;
        }
    }
}
