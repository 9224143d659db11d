/*
 * Sends error messages to the Android log only while the static enabled flag is true; the flag
 * starts false, so nothing is logged until a caller sets it.
 */
package app.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Logger {
    public static boolean enabled;

    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);


    public static void logDebug(String tag, String content) {
        // produces no output
    }

    public static void logChunked(String tag, String content) {
        if (enabled) {
            // Chunk length shrinks as the tag grows: a 10-character tag gives 1991.
            int chunkSize = 2001 - tag.length();
            while (content.length() > chunkSize) {
                // chunks are split off but not output
                String chunk = content.substring(0, chunkSize);
                content = content.substring(chunkSize);
            }
        }
    }

    public static void logError(String tag, String content) {
        if (enabled) {
            Log.e(tag, content);
        }
    }
}
