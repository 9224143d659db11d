/*
 * Stand-in for the Qiniu Pili player SDK's com.pili.pldroid.player.PLOnInfoListener
 * (PLDroidPlayer), which no registry serves: called by PLMediaPlayer with an info code (3 video
 * rendering start, 10002 audio rendering start, 10004 video frame rendered with its position in
 * extra, 701/702 buffering start/end).
 */
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
