/*
 * Stand-in for the Qiniu Pili player SDK's com.pili.pldroid.player.PLOnPreparedListener
 * (PLDroidPlayer), which no registry serves: called by PLMediaPlayer when asynchronous preparation
 * has finished; preparedTime is how long it took, in milliseconds.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
