/*
 * Stand-in for the Qiniu Pili player SDK's com.pili.pldroid.player.PLOnCompletionListener
 * (PLDroidPlayer), which no registry serves: called by PLMediaPlayer when playback has reached the
 * end of the source.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
