/*
 * Registers player factories on the PlayerCore singleton by OS level and channel, then applies the
 * stored player id and saves it back.
 */
package com.velrevex.common.application.task

import android.os.Build
import app.channel.ChannelConfig
import app.startup.task.Task
import app.util.Logger
import app.util.PrefsUtil
import app.player2.PlayerCore

class PlayerTask : Task() {
    override fun runOnMainThread(): Boolean {
        return true
    }

    override fun needWait(): Boolean {
        return true
    }

    override fun run() {
        val playerCore = PlayerCore.getInstance()
        // The default is 3 when nothing is stored; a stored value that is not an Int fails the
        // cast.
        val playerId = PrefsUtil.getByExample("playerId", Integer.parseInt("3")) as Int
        // For example, channel 75 on API 23 gets only factories 1 and 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ChannelConfig.getChannelId2() != "166" &&
                ChannelConfig.getChannelId2() != "186") {
            playerCore.addFactory(1)
        }
        if (ChannelConfig.getChannelId2() != "75") {
            playerCore.addFactory(3)
        }
        playerCore.addFactory(2)
        playerCore.setPlayerId(playerId)
        PrefsUtil.put("playerId", playerId)
        Logger.logDebug("TaskTask"," initPlayerCore")
    }
}
