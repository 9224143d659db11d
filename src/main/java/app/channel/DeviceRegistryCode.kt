/*
 * Picks a registration string with a two-level lookup. The outer when matches the product code
 * from getProductCode(), and each inner when matches the ChannelName from getChannel(). Both
 * functions are called fresh on every call and nothing is cached, so the result tracks whatever
 * they return at that moment. Any product and channel pairing that is not listed falls through,
 * and the initial empty string is returned.
 */
@file:JvmName("DeviceRegistryCode")
package app.channel

import app.channel.ChannelConfig.getProductCode

/**
 * Each product branch has a DEBUG entry, one entry for a single channel, and one group of channels
 * that share a string. For every product, the group's string equals what getAudioDeviceNumber
 * returns for that product, so a change here must be mirrored there. For example, product "1"
 * gives the B4117 string in both places, and product "13" gives B4123.
 */
fun getRegistrationCode(): String {
    // Stays empty unless a branch assigns it. At most one assignment happens, because each when
    // takes only its first matching branch.
    var code = ""
    // Product codes are compared as exact strings, so values such as "01" or " 1" match nothing.
    // "17" is handled here but has no branch in getAppFilingNumber, getIcpNumber or
    // getAudioDeviceNumber.
    when (getProductCode()) {
        // products "17" and "13" share the same numbers
        "17", "13" -> {
            // Any channel missing from the lists below hits the empty else and leaves code empty.
            // A channel listed in two branches would only ever reach the first one.
            when (getChannel()) {
                // Every product has its own DEBUG entry. Products "3" through "8" share one DEBUG
                // string, so that value alone does not tell those products apart.
                ChannelName.DEBUG -> { code = "视听备【2023】B2662" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B4476" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO,
                ChannelName.YINGYONGBAO -> { code = "视听备【2023】B4123" }
                else -> {}
            }
        }
        "1" -> {
            // This branch breaks the pattern used by the other products. Its single-channel entry
            // and its grouped list both differ, so a channel that resolves for other products may
            // return empty here, and the reverse.
            when (getChannel()) {
                ChannelName.DEBUG -> { code = "视听备【2023】B2729" }
                ChannelName.PLAY_STORE -> { code = "视听备【2023】B4420" }
                ChannelName.YINGYONGBAO,
                ChannelName.HUAWEI,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4117" }
                else -> {}
            }
        }
        "2" -> {
            // Products "2" through "14" repeat the same shape. Adding a channel to the shared
            // group means editing each product's list separately.
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2846" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B4419" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4115" }
                else -> {}
            }
        }
        "3" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2817" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B3441" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4000" }
                else -> {}
            }
        }
        "4" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2817" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B3463" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4112" }
                else -> {}
            }
        }
        "5" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2817" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B3445" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4005" }
                else -> {}
            }
        }
        "6" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2817" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B3448" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4004" }
                else -> {}
            }
        }
        "7" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2817" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B3443" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4002" }
                else -> {}
            }
        }
        "8" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2817" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B3446" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4111" }
                else -> {}
            }
        }
        "9" -> {
            // One extra channel appears only in the groups for "17"/"13", "1" and "9". That
            // channel resolves to a code for those products and to the empty string for all the
            // others.
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2728" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B3317" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO,
                ChannelName.YINGYONGBAO -> { code = "视听备【2023】B3997" }
                else -> {}
            }
        }
        "10" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2819" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B3368" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B3999" }
                else -> {}
            }
        }
        "11" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2821" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B4474" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4120" }
                else -> {}
            }
        }
        "12" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2847" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B4479" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4122" }
                else -> {}
            }
        }
        "14" -> {
            when(getChannel()){
                ChannelName.DEBUG -> { code = "视听备【2023】B2820" }
                ChannelName.HUAWEI -> { code = "视听备【2023】B3228" }
                ChannelName.SAMSUNG,
                ChannelName.XIAOMI,
                ChannelName.OPPO,
                ChannelName.VIVO -> { code = "视听备【2023】B4114" }
                else -> {}
            }
        }
    }
    // Callers get the empty string, not null or an exception, for any product or channel not
    // covered above. They must check for it themselves.
    return code
}
