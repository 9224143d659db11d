/*
 * Four int tables, each sized to its enum's values().length and indexed by ordinal, translate
 * selected ChannelConfig.ChannelType and CustomType constants into small case numbers starting at
 * 1. Every constant not written here keeps the default 0. All tables are filled once in the static
 * initializer, so any reader sees them complete.
 */
package app.mine.config;

import app.channel.ChannelConfig;

// Ordinal lookup tables used by switches over the ChannelConfig enums.
public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$channel$ChannelConfig$ChannelType = new int[ChannelConfig.ChannelType.values().length];
    public static final int[] $SwitchMap$app$channel$ChannelConfig$ChannelType$;
    public static final int[] $SwitchMap$app$channel$ChannelConfig$ChannelType$$;
    public static final int[] $SwitchMap$app$channel$ChannelConfig$CustomType;

    static {
        // Example: MI_SOUND maps to 1 and CUSTOM_LANMEI to 2 in this table, while any other
        // ChannelType, such as CUSTOM_JPZQ, reads 0.
        $SwitchMap$app$channel$ChannelConfig$ChannelType[ChannelConfig.ChannelType.MI_SOUND.ordinal()] = 1;
        // The same CUSTOM_LANMEI local is reused below, where the second table gives it 4 instead
        // of 2.
        ChannelConfig.ChannelType sharedCustom = ChannelConfig.ChannelType.CUSTOM_LANMEI;
        $SwitchMap$app$channel$ChannelConfig$ChannelType[sharedCustom.ordinal()] = 2;
        $SwitchMap$app$channel$ChannelConfig$ChannelType$ = new int[ChannelConfig.ChannelType.values().length];
        ChannelConfig.ChannelType libAuth = ChannelConfig.ChannelType.CUSTOM_WYT_LIB_AUTH;
        $SwitchMap$app$channel$ChannelConfig$ChannelType$[libAuth.ordinal()] = 1;
        $SwitchMap$app$channel$ChannelConfig$ChannelType$[ChannelConfig.ChannelType.CUSTOM_WYT_AUTO_AUTH.ordinal()] = 2;
        $SwitchMap$app$channel$ChannelConfig$ChannelType$[ChannelConfig.ChannelType.CUSTOM_JPZQ.ordinal()] = 3;
        $SwitchMap$app$channel$ChannelConfig$ChannelType$[sharedCustom.ordinal()] = 4;
        $SwitchMap$app$channel$ChannelConfig$ChannelType$[ChannelConfig.ChannelType.CUSTOM_YIBAIFEN.ordinal()] = 5;
        $SwitchMap$app$channel$ChannelConfig$ChannelType$$ = new int[ChannelConfig.ChannelType.values().length];
        // Only CUSTOM_WYT_LIB_AUTH is set here, so this table separates that one constant from all
        // others.
        $SwitchMap$app$channel$ChannelConfig$ChannelType$$[libAuth.ordinal()] = 1;
        $SwitchMap$app$channel$ChannelConfig$CustomType = new int[ChannelConfig.CustomType.values().length];
        $SwitchMap$app$channel$ChannelConfig$CustomType[ChannelConfig.CustomType.CUSTOM_COMMON.ordinal()] = 1;
        $SwitchMap$app$channel$ChannelConfig$CustomType[ChannelConfig.CustomType.CUSTOM_JPKT.ordinal()] = 2;
    }
}
