/*
 * Stand-in for the Qiniu Pili player SDK's com.pili.pldroid.player.PLOnSeekCompleteListener
 * (PLDroidPlayer), which no registry serves: called by PLMediaPlayer when a seek has finished.
 */
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
