/*
 * Counts how long the current source has actually played, for the watch-time reports that read
 * BasePlayer.availableDuration. BasePlayer resets it for each new source, calls release when
 * playback starts and pause when it pauses; the stopwatch uses the elapsed-realtime clock.
 */
package app.media.video.player.stats

import android.os.SystemClock

class PlaybackStats {

    /** Played time of the finished stretches, in milliseconds. */
    private var playedMillis: Long = 0

    /** Clock value when the running stretch began, or -1 while stopped. */
    private var startedAt: Long = -1

    /** Forgets all played time, for a new source. */
    fun reset() {
        playedMillis = 0
        startedAt = -1
    }

    /** Releases the stopwatch: a played stretch runs from now until pause. */
    fun release() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime()
        }
    }

    /** Stops the running stretch and adds it to the played time. */
    fun pause() {
        if (startedAt >= 0) {
            playedMillis += SystemClock.elapsedRealtime() - startedAt
            startedAt = -1
        }
    }

    /** Played time so far, including the running stretch. */
    fun availableDuration(): Long {
        return playedMillis + if (startedAt >= 0) SystemClock.elapsedRealtime() - startedAt else 0
    }
}
