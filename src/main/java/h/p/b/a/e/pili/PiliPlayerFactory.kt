/*
 * Supplies PiliMediaPlayer instances to the player framework through PlayerFactory.
 */
package h.p.b.a.e.pili

import android.content.Context
import app.player.factory.PlayerFactory

class PiliPlayerFactory : PlayerFactory<PiliMediaPlayer> {
    override fun createPlayer(context: Context): PiliMediaPlayer {
        return PiliMediaPlayer(context)
    }
}
