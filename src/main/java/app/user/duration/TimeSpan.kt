/*
 * Three preset spans whose millis come from DurationUtils.toMillis of 20, 40 and 60.
 */
package app.user.duration

import app.util.DurationUtils

enum class TimeSpan(val millis: Long) {
    MIN_20(DurationUtils.toMillis(20L)),
    MIN_40(DurationUtils.toMillis(40L)),
    MIN_60(DurationUtils.toMillis(60L));
}
