/*
 * Name and multiplier pair for playback speed, with factories for the 1.0X default and the fixed
 * speed menu.
 */
package com.velrevex.common.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PlaySpeed {
    private String name;
    private float speed;

    public PlaySpeed(String name, float speed) {
        this.name = name;
        this.speed = speed;
    }

    public static PlaySpeed newDefSpeed() {
        return new PlaySpeed("1.0X", 1.0f);
    }

    /**
     * Builds a new mutable list on every call, ascending from 0.5X to 2.0X. Its 1.0X entry sits at
     * index 2 and is a different object from newDefSpeed(), so match entries by speed, not
     * identity.
     */
    public static List<PlaySpeed> newSpeedList() {
        List<PlaySpeed> speeds = new ArrayList<>();
        speeds.add(new PlaySpeed("0.5X", 0.5f));
        speeds.add(new PlaySpeed("0.75X", 0.75f));
        speeds.add(new PlaySpeed("1.0X", 1.0f));
        speeds.add(new PlaySpeed("1.25X", 1.25f));
        speeds.add(new PlaySpeed("1.5X", 1.5f));
        speeds.add(new PlaySpeed("2.0X", 2.0f));
        return speeds;
    }

    public String getName() {
        return name;
    }

    public float getSpeed() {
        return speed;
    }
}
