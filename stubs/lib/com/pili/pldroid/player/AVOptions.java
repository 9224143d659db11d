/*
 * Stand-in for the Qiniu Pili player SDK's com.pili.pldroid.player.AVOptions (PLDroidPlayer), which
 * no registry serves: a plain key/value set of player options. The stand-in player decodes
 * nothing, so it only keeps the values.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    /** Decoder choice: 0 software, 1 hardware, 2 automatic. */
    public static final String KEY_MEDIACODEC = "mediacodec";
    /** 1 makes seeks land on the exact position instead of the nearest key frame. */
    public static final String KEY_ACCURATE_SEEK = "accurate-seek";

    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String name, int value) {
        integers.put(name, value);
    }
}
