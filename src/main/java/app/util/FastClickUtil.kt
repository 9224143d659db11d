/*
 * Drops repeated clicks per call site, because the caller's file name and line number key a map of
 * last click times. The map is wiped once it holds more than 1100 keys.
 */
package app.util

object FastClickUtil {

    // 调用位置（文件名+行号）-> 上次点击时间
    private val lastClickTimes: MutableMap<String, Long> = HashMap()

    fun runIfNotFast(interval: Int = 999, clickEvent: (() -> Unit)) {
        if (lastClickTimes.size > 1100) {
            lastClickTimes.clear()
        }
        // Index 1 is the frame that called runIfNotFast.
        val st = Throwable().stackTrace[1]
        val key = "${st.fileName}${st.lineNumber}"
        val curr = System.currentTimeMillis()

        val last = lastClickTimes[key]
        // The time is stored even for a dropped click. With interval 999 and taps at 0, 500 and
        // 1200 ms, only the first runs, since 1200 minus 500 is still inside the window.
        lastClickTimes[key] = curr

        val onClick = (curr - (last ?: 0)).let {
            if ((1..interval).contains(it)) {
                Logger.logDebug("FastClickUtil", "click so fast")
                false
            } else {
                true
            }
        }

        if (onClick) {
            clickEvent.invoke()
            Logger.logDebug("FastClickUtil", "click event")
        }
    }
}
