/*
 * Runs onEnsureEvent at once when the channel flag allows, otherwise runs the privacy flow and
 * maps its result onto the two callbacks.
 */
package app.util

import android.content.Context
import app.channel.ChannelConfig

/**
 * 权限申请
 */
object PermissionGate {
    fun requestPermission(context: Context, onEnsureEvent: () -> Unit, onRefuseEvent: () -> Unit) {
        if (ChannelConfig.isPrivacyAgreed()) onEnsureEvent()
        else {
            // Runs the flow with dimEnabled set to true.
            PrivacyFlow(context, true) {
                if (it) onEnsureEvent()
                else onRefuseEvent()
            }.also {
                // An exception from the flow is printed and swallowed, so neither callback runs.
                try {
                    it.checkUserPrivacy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
