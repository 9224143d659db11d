/*
 * Adapts the player held in exoPlayer to BasePlayer, mapping BasePlayer's engine hooks onto calls
 * on it. Its callbacks flow back through playerListener and surfaceListener into BasePlayer's
 * notifications for preparation, buffering, seek restart, completion and first frame. Speed is
 * cached in playbackParameters because getPlayerSpeed reads that cache instead of querying the
 * player. Media sources come from MediaSourceBuilder, which picks the source type from the URL.
 */
package app.player.exo

import android.content.Context
import android.view.Surface
import app.player.core.BasePlayer
import app.player.exo.source.MediaSourceBuilder
import h.e.a.a.n0
import h.e.a.a.q0
import h.e.a.a.s1.q
import h.e.a.a.z0

class ExoPlayerImpl(context: Context) : BasePlayer(context) {

    private val exoPlayer: z0 by lazy { z0.b(context).a() }
    private val sourceBuilder by lazy { MediaSourceBuilder(context) }
    /**
     * Null until applyPlayerSpeed runs, so getPlayerSpeed reports 1f before any speed is set.
     */
    private var playbackParameters: n0? = null

    private val playerListener by lazy {
        object : q0.a {
            override fun z(push: Boolean, playbackState: Int) {
                super.z(push, playbackState)
                // State 3 reports preparation and ends buffering, 2 starts buffering and restarts
                // after a seek, 4 reports completion; other states are ignored.
                when (playbackState) {
                    3 -> {
                        onPrepared2()
                        setBuffering(false)
                    }
                    2 -> {
                        setBuffering(true)
                        restartAfterSeek()
                    }
                    4 -> {
                        onCompletion2()
                    }
                }
            }

            override fun e(loading: Boolean) {
                super.e(loading)
                // Only the start of loading is reported, with the value from S(); the end of
                // loading sends nothing.
                if (loading) {
                    notifyBufferingUpdate(exoPlayer.S())
                }
            }
        }
    }
    private val surfaceListener by lazy {
        object : q {
            override fun D() {
                super.D()
                onRenderedFirstFrame2()
            }
        }
    }
    /**
     * Passing both listeners at construction lets callbacks from the first prepare reach
     * BasePlayer; releaseEngine passes these same instances to u and Q.
     */
    init {
        exoPlayer.p(playerListener)
        exoPlayer.w(surfaceListener)
    }

    override fun getPlayerPosition(): Long = exoPlayer.currentPosition
    override fun getPlayerDuration(): Long = exoPlayer.duration
    override fun getPlayerSpeed(): Float = playbackParameters?.a ?: 1f
    override fun applyPlayerSpeed(speed: Float) {
        playbackParameters = n0(speed)
        exoPlayer.C0(playbackParameters)
    }

    override fun isLooping2(): Boolean = exoPlayer.repeatMode == 2
    override fun setSurface2(surface: Surface?) {
        if (surface == null) {
            exoPlayer.i(surface)
        } else {
            exoPlayer.a(surface)
        }
    }
    override fun setVolume2(leftVolume: Float, rightVolume: Float) {
        // A single value is passed on, the mean of both channels: left 1.0 and right 0.0 give 0.5.
        exoPlayer.G0((leftVolume + rightVolume) / 2)
    }

    override fun isPlaying(): Boolean = exoPlayer.isPlaying
    override fun pauseEngine() {
        exoPlayer.x(false)
    }
    override fun resetEngine() {
        exoPlayer.H0(true)
    }
    override fun seekEngine(position: Long) {
        exoPlayer.V(position)
    }

    override fun setLooping(isLooping: Boolean) {
        // Repeat mode 2 is the value isLooping2 compares against, so setLooping(true) makes it
        // return true.
        exoPlayer.setRepeatMode(if (isLooping) 2 else 0)
    }
    override fun prepareEngine(uri: String?) {
        val source = sourceBuilder.buildMediaSource(uri)
        if (source != null) {
            exoPlayer.x0(source)
        } else {
            resetEngine()
        }
    }
    override fun onEngineStarted() {
        exoPlayer.x(true)
    }
    override fun releaseEngine() {
        exoPlayer.u(playerListener)
        exoPlayer.Q(surfaceListener)
        // The final call runs on a new thread, so releaseEngine returns without waiting; the
        // listener calls above still run on the calling thread.
        Thread { exoPlayer.z0() }.start()
    }
}
