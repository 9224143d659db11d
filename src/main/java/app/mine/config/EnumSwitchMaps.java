/*
 * Four int tables, each sized to its enum's values().length and indexed by ordinal, translate
 * selected ChannelConfig.Channel and Product constants into small case numbers starting at
 * 1. Every constant not written here keeps the default 0. All tables are filled once in the static
 * initializer, so any reader sees them complete.
 */
package app.mine.config;

import app.channel.ChannelConfig;

// Ordinal lookup tables used by switches over the ChannelConfig enums.
public final class EnumSwitchMaps {
    public static final int[] channelSwitch = new int[ChannelConfig.Channel.values().length];
    public static final int[] channelSwitchB;
    public static final int[] channelSwitchC;
    public static final int[] productSwitch;

    static {
        // Example: MI_SOUND maps to 1 and CUSTOM_LANMEI to 2 in this table, while any other
        // Channel, such as CUSTOM_JPZQ, reads 0.
        channelSwitch[ChannelConfig.Channel.MI_SOUND.ordinal()] = 1;
        // The same CUSTOM_LANMEI local is reused below, where the second table gives it 4 instead
        // of 2.
        ChannelConfig.Channel sharedCustom = ChannelConfig.Channel.CUSTOM_LANMEI;
        channelSwitch[sharedCustom.ordinal()] = 2;
        channelSwitchB = new int[ChannelConfig.Channel.values().length];
        ChannelConfig.Channel libAuth = ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH;
        channelSwitchB[libAuth.ordinal()] = 1;
        channelSwitchB[ChannelConfig.Channel.CUSTOM_WYT_AUTO_AUTH.ordinal()] = 2;
        channelSwitchB[ChannelConfig.Channel.CUSTOM_JPZQ.ordinal()] = 3;
        channelSwitchB[sharedCustom.ordinal()] = 4;
        channelSwitchB[ChannelConfig.Channel.CUSTOM_YIBAIFEN.ordinal()] = 5;
        channelSwitchC = new int[ChannelConfig.Channel.values().length];
        // Only CUSTOM_WYT_LIB_AUTH is set here, so this table separates that one constant from all
        // others.
        channelSwitchC[libAuth.ordinal()] = 1;
        productSwitch = new int[ChannelConfig.Product.values().length];
        productSwitch[ChannelConfig.Product.CUSTOM_COMMON.ordinal()] = 1;
        productSwitch[ChannelConfig.Product.CUSTOM_JPKT.ordinal()] = 2;
    }
}
