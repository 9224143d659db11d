/*
 * Adapts PLMediaPlayer to the BaseSurfacePlayer contract, mirroring the platform-backed adapter
 * but calling the player directly, with no exception handling. The constructor applies AVOptions
 * first and then routes prepare, seek, completion, buffering and info callbacks into the base
 * class. Speed is kept in a local field, because the getter returns that field rather than reading
 * it from the player.
 */
package h.p.b.a.e.pili

import android.content.Context
import android.view.Surface
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLMediaPlayer
import app.player.core.BaseSurfacePlayer

class PiliMediaPlayer(context: Context) : BaseSurfacePlayer(context, false) {

    private val player by lazy { PLMediaPlayer(context) }
    /**
     * Cached speed returned by engineSpeed. It starts at normal speed 1.0f and changes only
     * through applyPlayerSpeed.
     */
    private var speed = 1.0f

    init {
        val options = AVOptions()
        options.setInteger(AVOptions.KEY_MEDIACODEC, 0)
        options.setInteger(AVOptions.KEY_ACCURATE_SEEK, 1)
        // Options are set in init, so they are in place before prepare supplies any data source.
        player.setAVOptions(options)

        player.setOnPreparedListener { onPrepared() }
        player.setOnSeekCompleteListener { restartAfterSeek() }
        player.setOnCompletionListener { onCompletion() }
        player.setOnBufferingUpdateListener { percent -> notifyBufferingUpdate(percent) }
        // Besides render start and buffering state, this listener forwards per-frame values to
        // notifyTimeChanged; unlisted codes are ignored.
        player.setOnInfoListener { what, extra ->
            when (what) {
                // video or audio rendering start
                3, 10002 -> refreshSpeed()
                // frame rendering, extra carries the frame value
                10004 -> notifyTimeChanged(extra.toLong())
                701 -> setBuffering(true)
                702 -> setBuffering(false)
            }
        }
    }

    override val playerPosition: Long
        get() = player.currentPosition
    override val playerDuration: Long
        get() = player.duration
    override val engineSpeed: Float
        get() = speed
    override fun applyPlayerSpeed(value: Float) {
        speed = value
        player.setPlaySpeed(speed)
    }
    override fun isLooping(): Boolean
        = player.isLooping
    override val isPlaying: Boolean
        get() = player.isPlaying

    override fun pauseEngine() {
        player.pause()
    }

    override fun resetEngine() {
        // The base reset maps to stop here, so the player stays allocated until release.
        player.stop()
    }

    override fun seekEngine(time: Long) {
        // Takes the Long position directly, without narrowing it to Int.
        player.seekTo(time)
    }

    override fun setSurface(surface: Surface?) {
        player.setSurface(surface)
    }

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        player.setVolume(leftVolume, rightVolume)
    }

    override fun setLooping(looping: Boolean) {
        player.isLooping = looping
    }

    override fun prepareEngine(url: String?) {
        player.setDataSource(url)
        player.prepareAsync()
    }

    override fun play() {
        player.start()
    }

    override fun releaseEngine() {
        // Releases synchronously on the calling thread, without detaching listeners first.
        player.release()
    }
}
