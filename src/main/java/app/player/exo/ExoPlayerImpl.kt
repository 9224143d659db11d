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
import app.player.core.BaseSurfacePlayer
import app.player.exo.source.MediaSourceBuilder
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.video.VideoListener

class ExoPlayerImpl(context: Context) : BaseSurfacePlayer(context) {

    private val exoPlayer: SimpleExoPlayer by lazy { SimpleExoPlayer.Builder(context).build() }
    private val sourceBuilder by lazy { MediaSourceBuilder(context) }
    /**
     * Null until applyPlayerSpeed runs, so getPlayerSpeed reports 1f before any speed is set.
     */
    private var playbackParameters: PlaybackParameters? = null

    private val playerListener by lazy {
        object : Player.EventListener {
            override fun onPlayerStateChanged(push: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(push, playbackState)
                // State 3 reports preparation and ends buffering, 2 starts buffering and restarts
                // after a seek, 4 reports completion; other states are ignored.
                when (playbackState) {
                    3 -> {
                        onPrepared()
                        setBuffering(false)
                    }
                    2 -> {
                        setBuffering(true)
                        restartAfterSeek()
                    }
                    4 -> {
                        onCompletion()
                    }
                }
            }

            override fun onLoadingChanged(loading: Boolean) {
                super.onLoadingChanged(loading)
                // Only the start of loading is reported, with the buffered percentage; the end of
                // loading sends nothing.
                if (loading) {
                    notifyBufferingUpdate(exoPlayer.bufferedPercentage)
                }
            }
        }
    }
    private val surfaceListener by lazy {
        object : VideoListener {
            override fun onRenderedFirstFrame() {
                super.onRenderedFirstFrame()
                refreshSpeed()
            }
        }
    }
    /**
     * Passing both listeners at construction lets callbacks from the first prepare reach
     * BasePlayer; releaseEngine passes these same instances to removeListener and removeVideoListener.
     */
    init {
        exoPlayer.addListener(playerListener)
        exoPlayer.addVideoListener(surfaceListener)
    }

    override val playerPosition: Long get() = exoPlayer.currentPosition
    override val playerDuration: Long get() = exoPlayer.duration
    override val engineSpeed: Float get() = playbackParameters?.speed ?: 1f
    override fun applyPlayerSpeed(speed: Float) {
        playbackParameters = PlaybackParameters(speed)
        exoPlayer.setPlaybackParameters(playbackParameters!!)
    }

    override fun isLooping(): Boolean = exoPlayer.repeatMode == 2
    override fun setSurface(surface: Surface?) {
        if (surface == null) {
            exoPlayer.clearVideoSurface()
        } else {
            exoPlayer.setVideoSurface(surface)
        }
    }
    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        // A single value is passed on, the mean of both channels: left 1.0 and right 0.0 give 0.5.
        exoPlayer.setVolume((leftVolume + rightVolume) / 2)
    }

    override val isPlaying: Boolean get() = exoPlayer.isPlaying
    override fun pauseEngine() {
        exoPlayer.setPlayWhenReady(false)
    }
    override fun resetEngine() {
        exoPlayer.stop(true)
    }
    override fun seekEngine(position: Long) {
        exoPlayer.seekTo(position)
    }

    override fun setLooping(isLooping: Boolean) {
        // Repeat mode 2 is the value isLooping compares against, so setLooping(true) makes it
        // return true.
        exoPlayer.setRepeatMode(if (isLooping) 2 else 0)
    }
    override fun prepareEngine(uri: String?) {
        val source = sourceBuilder.buildMediaSource(uri)
        if (source != null) {
            exoPlayer.prepare(source)
        } else {
            resetEngine()
        }
    }
    override fun play() {
        exoPlayer.setPlayWhenReady(true)
    }
    override fun releaseEngine() {
        exoPlayer.removeListener(playerListener)
        exoPlayer.removeVideoListener(surfaceListener)
        // The final call runs on a new thread, so releaseEngine returns without waiting; the
        // listener calls above still run on the calling thread.
        Thread { exoPlayer.release() }.start()
    }
}
