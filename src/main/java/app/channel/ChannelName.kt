/*
 * The app-store channel names that getRegistrationCode branches on, and getChannel, which reads the
 * name from the channel info Walle writes into the APK (its channel field, e.g. "huawei") and
 * matches it case-insensitively. No channel info, or a name not listed here, gives NONE, which the
 * lookup lists nowhere, so the registration code stays empty.
 */
@file:JvmName("ChannelNames")
package app.channel

import app.util.AppContext
import com.meituan.android.walle.WalleChannelReader

enum class ChannelName {
    DEBUG, HUAWEI, OPPO, PLAY_STORE, SAMSUNG, VIVO, XIAOMI, YINGYONGBAO, NONE
}

fun getChannel(): ChannelName {
    val name = WalleChannelReader.getChannelInfo(AppContext.getContext())?.channel
    return ChannelName.values().find { it.name.equals(name, ignoreCase = true) } ?: ChannelName.NONE
}
