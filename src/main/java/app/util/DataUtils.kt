/*
 * Formats and parses timestamps for display, with mixed units: format treats 10-digit values as
 * seconds, startOfDay, endOfDay and parseDateTime return seconds, and parseDate returns
 * milliseconds. The age checks isOver7Days and isOver90Days both measure whole days through
 * daysSince. Countdown and duration strings share padTwo for their two-digit fields. Day
 * boundaries and formatting use the device's default time zone.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DataUtils {

    /**
     * Built on first use and then shared by every formatDate call.
     */
    @get:JvmName("lazyDateFormat")
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    }

    @JvmStatic
    fun formatDate(date: Long?): String {
        // A null timestamp gives an empty string.
        return date?.let {
            format(getDateFormat(), it)
        } ?: ""
    }

    /**
     * 10 位时间戳按秒处理，其余按毫秒处理
     */
    @JvmStatic
    fun format(format: SimpleDateFormat, timestamp: Long): String {
        // Example: 1700000000 has 10 digits and is scaled by 1000, while 1700000000000 is used as
        // it is.
        val multiple = if (timestamp.toString().length == 10) 1000 else 1
        return format.format(Date(timestamp * multiple))
    }

    /**
     * 一天结束时间
     */
    fun endOfDay(cstTime: Long, tag: String? = null): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = cstTime
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar.set(Calendar.MILLISECOND, 999)
        // The input is read as milliseconds, but the last millisecond of that local day is
        // returned in seconds.
        return calendar.timeInMillis / 1000
    }

    /**
     * 一天开始时间
     */
    fun startOfDay(cstTime: Long, tag: String? = null): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = cstTime
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0

        calendar.set(Calendar.MILLISECOND, 0)

        // Like endOfDay, this takes milliseconds and returns local midnight in seconds.
        return calendar.timeInMillis / 1000
    }

    /**
     * 是否超过90天
     */
    @JvmStatic
    fun isOver90Days(clearCacheTime: Long): Boolean {
        // Zero counts as never cleared, so the check reports that the limit has passed.
        if (clearCacheTime == 0L) {
            return true
        }

        val days = daysSince(clearCacheTime)

        // Only whole days count, so 89 days and 23 hours gives 89 and returns false.
        val far = days >= 90
        Logger.logDebug("DataUtils", "far=$far")
        return far
    }

    @JvmStatic
    fun isToday(clearCacheTime: Long): Boolean {
        val date = formatDate(clearCacheTime)
        val currentTime = System.currentTimeMillis()
        val ct = formatDate(currentTime)
        // Both values are reduced to their calendar day, and a time later than now on the same day
        // is not counted as today.
        return clearCacheTime < currentTime && date == ct
    }

    @JvmStatic
    fun isOver7Days(clearCacheTime: Long): Boolean {
        if (clearCacheTime == 0L) {
            return true
        }

        val days = daysSince(clearCacheTime)

        val far = days >= 7
        Logger.logDebug("DataUtils", "far=$far")
        return far
    }

    @JvmStatic
    fun formatCountdown(countdown: Long?): String {
        val cd = if (countdown == null) {
            ""
        } else {
            // A null countdown gives an empty string, zero or less gives a fixed label, and any
            // other value gets a prefix.
            if (countdown <= 0L) {
                "活动结束"
            } else {
                val minute = countdown.toInt() / 60
                // Under an hour this shows mm:ss, so 125 gives 02:05. Past a full day a day field
                // is added: 90061 gives minute 1501, day 1, hour 1, minute 1 and second 1. Exactly
                // 1440 minutes falls into the hour branch and shows 24:00:00.
                val content = if (minute < 60) {
                    val second = countdown.toInt() % 60

                    "${padTwo(minute)}:${padTwo(second)}"
                } else if (minute > 24 * 60) {
                    val hour = minute / 60
                    val day = hour / 24
                    val lastHour = hour % 24
                    val last = minute % 60
                    val second = (countdown.toInt() - day * 24 * 3600 - lastHour * 3600 - last * 60) % 60

                    "${padTwo(day)}天 ${padTwo(lastHour)}:${padTwo(last)}:${padTwo(second)}"
                } else {
                    val hour = minute / 60
                    val last = minute % 60
                    val second = countdown.toInt() - hour * 3600 - last * 60

                    "${padTwo(hour)}:${padTwo(last)}:${padTwo(second)}"
                }
                "距离结束 $content"
            }
        }
        return cd
    }

    @JvmStatic
    fun formatDuration(duration: Int): String {
        // Non-positive durations show a dash placeholder. Under an hour this shows mm:ss, so 75
        // gives 01:15.
        if (duration <= 0) return "- -  - -"
        val minute = duration / 60
        return if (minute < 60) {
            val second = duration % 60

            "${padTwo(minute)}:${padTwo(second)}"
        } else {
            val hour = minute / 60
            val last = minute % 60
            val second = duration - hour * 3600 - last * 60

            "${padTwo(hour)}:${padTwo(last)}:${padTwo(second)}"
        }
    }

    @JvmStatic
    fun padTwo(number: Int): String {
        return when {
            // Negative numbers are not padded, so -5 stays -5 while 7 becomes 07.
            number < 0 -> "$number"
            number in 0..9 -> "0$number"
            else -> "$number"
        }

    }

    fun daysSince(time: Long): Long {
        val currentTime = System.currentTimeMillis()
        val currCF = currentTime / 1000
        val initCF = time / 1000
        // Integer division floors the seconds difference, so 2.9 elapsed days gives 2 and a future
        // time gives zero or less.
        val days = (currCF - initCF) / (60L * 60 * 24)
        Logger.logDebug("DataUtils", "date=$time  curr=${currentTime} " +
                "days=${days} ")
        return days
    }

    fun getDateFormat(): SimpleDateFormat {
        return dateFormat
    }

    fun parseDateTime(time: String): Long {
        var timestamp = System.currentTimeMillis() / 1000
        try {
            // If parsing fails, the current time in seconds is returned instead.
            timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).time / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timestamp
    }

    fun parseDate(time: String): Long {
        var timestamp: Long = System.currentTimeMillis()
        try {
            // Unlike parseDateTime, this returns milliseconds, and it falls back to the current
            // time if parsing fails.
            timestamp = SimpleDateFormat("yyyy/MM/dd").parse(time).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return timestamp
    }
}
