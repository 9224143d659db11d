/*
 * Builds a new ExoPlayerImpl on the given context for each createPlayer call.
 */
package app.player.exo

import android.content.Context
import app.player.factory.PlayerFactory

/**
 * des: 创建ExoPlayer
 */
class ExoPlayerImplFactory : PlayerFactory<ExoPlayerImpl> {
    override fun createPlayer(context: Context): ExoPlayerImpl {
        return ExoPlayerImpl(context)
    }
}
