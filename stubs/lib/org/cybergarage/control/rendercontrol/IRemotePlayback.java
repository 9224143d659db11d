/* Stand-in for the DLNA control helper's playback interface (org.cybergarage.control), which no registry serves. */
package org.cybergarage.control.rendercontrol;

public interface IRemotePlayback {
    interface Callback {
        /** The answer of a renderer to a command; for NOTIFY, notify holds the state the renderer reported. */
        void onPlayComplete(DlnaControllState state, boolean isSuccess, int playProgress, int duration,
                            String url, int index, DlnaControllState notify);
    }
}
