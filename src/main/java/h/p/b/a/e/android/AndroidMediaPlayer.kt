/*
 * Adapts the platform MediaPlayer to the BaseSurfacePlayer contract. The base class drives
 * playback through the overridden properties and methods, and MediaPlayer callbacks are forwarded
 * back into it. Preparation is asynchronous: prepare sets the source and returns, onPrepared
 * arrives later through a listener, and play is only expected to succeed after that. Most wrappers
 * swallow IllegalStateException and return a neutral value, because MediaPlayer throws it when a
 * call does not fit its current state. Release detaches every listener and frees the native player
 * on a background thread.
 */
package h.p.b.a.e.android

import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.view.Surface
import app.player.core.BaseSurfacePlayer

class AndroidMediaPlayer(context: Context) : BaseSurfacePlayer(context) {
    /**
     * Created on first access, which happens in the init block below, so the instance exists from
     * construction on. Every member reaches it through the mediaPlayer getter.
     */
    private val player by lazy { MediaPlayer() }

    init {
        mediaPlayer.setOnPreparedListener { onPrepared() }
        // A finished seek resumes playback through restartAfterSeek in the base class.
        mediaPlayer.setOnSeekCompleteListener { restartAfterSeek() }
        mediaPlayer.setOnCompletionListener { onCompletion() }
        mediaPlayer.setOnBufferingUpdateListener { _, percent -> notifyBufferingUpdate(percent) }
        // Returning true from this listener marks every error as handled, so MediaPlayer does not
        // follow an error with an OnCompletionListener call.
        mediaPlayer.setOnErrorListener(ErrorIgnoringListener)
        mediaPlayer.setOnInfoListener { _, what, _ ->
            "onInfo what:$what"
            // Only rendering start and buffering start/end are forwarded, yet the listener returns
            // true for every info code.
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> refreshSpeed()
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> setBuffering(true)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> setBuffering(false)
            }
            true
        }
    }

    override val playerPosition: Long
        get() = try {
            // Reading the position before prepare or after release raises IllegalStateException,
            // and 0 is reported instead.
            mediaPlayer.currentPosition.toLong()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            0
        }
    override val playerDuration: Long
        get() = try {
            mediaPlayer.duration.toLong()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            0
        }
    override val engineSpeed: Float
        get() = try {
            // Below API 23 MediaPlayer has no playbackParams, so normal speed 1f is reported. Any
            // exception while reading also falls back to 1f.
            if (isSpeedSupported()) {
                val playbackParams = mediaPlayer.playbackParams
                playbackParams.speed
            } else 1f
        } catch (e: Exception) {
            e.printStackTrace()
            1f
        }
    override fun applyPlayerSpeed(value: Float) {
        if (isSpeedSupported()) {
            try {
                val playbackParams = mediaPlayer.playbackParams
                // Writing only on change avoids a redundant playbackParams call. Below API 23
                // the setter does nothing, so the speed stays at 1f.
                if (value != playbackParams.speed) {
                    mediaPlayer.playbackParams = playbackParams.setSpeed(value)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
    override fun isLooping(): Boolean
        = try {
            mediaPlayer.isLooping
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            false
        }
    override val isPlaying: Boolean
        get() = try {
            mediaPlayer.isPlaying
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            false
        }

    override fun pauseEngine() {
        try {
            mediaPlayer.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun resetEngine() {
        try {
            mediaPlayer.reset()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun seekEngine(time: Long) {
        try {
            // MediaPlayer.seekTo takes an Int of milliseconds, so the Long is narrowed. When the
            // seek finishes, the callback set in init calls restartAfterSeek.
            mediaPlayer.seekTo(time.toInt())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Not part of the base contract; release uses it to stop playback before freeing the player.
     */
    fun stop() {
        try {
            mediaPlayer.stop()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun setSurface(surface: Surface?) {
        try {
            mediaPlayer.setSurface(surface)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        try {
            mediaPlayer.setVolume(leftVolume, rightVolume)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun setLooping(looping: Boolean) {
        try {
            mediaPlayer.isLooping = looping
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * 异步
     */
    override fun prepareEngine(url: String?) {
        try {
            // Only IllegalStateException is caught here, so other exceptions from setDataSource
            // reach the caller. On success the player prepares in the background, and onPrepared
            // fires through the listener set in init.
            mediaPlayer.setDataSource(url)
            mediaPlayer.prepareAsync()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun play() {
        try {
            // Calling start before onPrepared, while the player is still preparing, throws
            // IllegalStateException. That exception is swallowed, and playback stays not started.
            mediaPlayer.start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun releaseEngine() {
        pauseEngine()
        stop()
        // Listeners are cleared first so that no late callback reaches the base class once
        // teardown has begun.
        mediaPlayer.setOnPreparedListener(null)
        mediaPlayer.setOnSeekCompleteListener(null)
        mediaPlayer.setOnCompletionListener(null)
        mediaPlayer.setOnBufferingUpdateListener(null)
        mediaPlayer.setOnErrorListener(null)
        mediaPlayer.setOnInfoListener(null)
        // Release on a separate thread
        object : Thread() {
            override fun run() {
                try {
                    mediaPlayer.release()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * API23
     */
    override fun isSpeedSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private val mediaPlayer: MediaPlayer
        get() {
            return player
        }

    private object ErrorIgnoringListener : MediaPlayer.OnErrorListener {
        override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            return true
        }
    }
}
