/*
 * Stand-in for the Qiniu Pili player SDK's com.pili.pldroid.player.PLOnBufferingUpdateListener
 * (PLDroidPlayer), which no registry serves: called by PLMediaPlayer with the share of the source
 * that is buffered, 0 to 100.
 */
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
