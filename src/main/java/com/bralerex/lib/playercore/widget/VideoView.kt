/*
 * A FrameLayout that implements Player by forwarding each call to a player created lazily through
 * PlayerCore. It hosts a RenderTextureView whose Surface is handed to that player once it becomes
 * available. detachView removes the render view and clears the player's surface. resume then
 * builds a new render view, which supplies a fresh surface, before bringing the player to the
 * foreground.
 */
package com.bralerex.lib.playercore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import app.player2.PlayerCore
import app.player.event.PlayerEventListener
import app.player.core.BaseSurfacePlayer
import app.player.core.Player

class VideoView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), Player {

    /**
     * The player is only built on first use of mediaPlayer, through PlayerFactory.
     */
    private val playerLazy: Lazy<BaseSurfacePlayer> = lazy(PlayerFactory(context))
    private val mediaPlayer: BaseSurfacePlayer get() = playerLazy.value

    override fun onPause() {
        mediaPlayer.onPause()
    }

    override fun release() {
        mediaPlayer.release()
        // Frees the render view's Surface and SurfaceTexture after the player is released.
        renderView?.releaseResources()
    }

    override fun pause(pause: Boolean) {
        mediaPlayer.pause(pause)
        // Lets the screen turn off again while paused. start turns this back on.
        keepScreenOn = false
    }

    override fun seekTo(position: Long) =
        mediaPlayer.seekTo(position)

    override fun setAudioFocusChangeListener(listener: Boolean) {
    }

    override fun setSpeed(speed: Float) =
        mediaPlayer.setSpeed(speed)

    override fun setLooping(looping: Boolean) =
        mediaPlayer.setLooping(looping)

    override fun setVolume(leftVolume: Float, rightVolume: Float) {
        mediaPlayer.setVolume(leftVolume, rightVolume)
    }

    override fun setDataSource(dataSource: String?, startPos: Long?) =
        mediaPlayer.setDataSource(dataSource, startPos)

    fun getDataSource(): String? =
        mediaPlayer.getDataSource()

    override val availableDuration get() =
        mediaPlayer.availableDuration

    override val currentPosition get() =
        mediaPlayer.currentPosition

    override val duration get() =
        mediaPlayer.duration

    override fun setOnPlayerEventListener(listener: PlayerEventListener?) {
        mediaPlayer.setOnPlayerEventListener(listener)
    }

    fun getSpeed() =
        mediaPlayer.getPlayerSpeed()

    private var renderView: RenderTextureView? = null
    private var viewDetached = false

    // Creates the render view and hands its surface to the player once available
    private fun initView() {
        renderView = RenderTextureView(context) {
            // Runs only when a texture first becomes available, and that is usually the first
            // moment the player is created.
            mediaPlayer.setSurface(it)
        }
        addView(renderView, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply { gravity = Gravity.CENTER })
        viewDetached = false
    }

    fun isSeeking() = mediaPlayer.isSeeking()
    override val isPlaying get() = mediaPlayer.isPlaying
    override fun isLooping() = mediaPlayer.isLooping()
    fun isSpeedSupported() = mediaPlayer.isSpeedSupported()

    override fun start() {
        mediaPlayer.start()
        keepScreenOn = true
    }

    // Recreates the render view if it was detached before
    fun resume() {
        // A new render view starts without a texture, so it reports a new Surface to the player.
        if (viewDetached) initView()
        mediaPlayer.onForeground()
    }

    fun detachView() {
        removeView(renderView)
        // The player's surface is cleared because the removed view's surface can no longer be
        // rendered to.
        mediaPlayer.setSurface(null)
        renderView?.releaseResources()
        viewDetached = true
    }

    /**
     * This block comes after the renderView and viewDetached initializers, so their null and false
     * defaults do not overwrite what initView sets.
     */
    init {
        initView()
    }

    private class PlayerFactory(private val context: Context) :
        (() -> BaseSurfacePlayer) {

        /**
         * Each VideoView gets its own new player from the shared PlayerCore instance, attached to
         * this view's context.
         */
        override fun invoke(): BaseSurfacePlayer = PlayerCore.getInstance()
            .newPlayer()
            .createPlayer(context) as BaseSurfacePlayer
    }
}
