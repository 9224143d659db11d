/*
 * Creates AndroidMediaPlayer instances for the player framework through the PlayerFactory
 * contract.
 */
package h.p.b.a.e.android

import android.content.Context
import app.player.factory.PlayerFactory

class AndroidPlayerFactory : PlayerFactory<AndroidMediaPlayer> {
    override fun createPlayer(context: Context): AndroidMediaPlayer {
        return AndroidMediaPlayer(context)
    }
}
