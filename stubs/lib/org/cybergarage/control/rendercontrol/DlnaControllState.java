/* Stand-in for the DLNA control helper's command states (org.cybergarage.control), which no registry serves. */
package org.cybergarage.control.rendercontrol;

public enum DlnaControllState {
    PLAY, REPALY, PAUSE, STOP, SEEK, GETPROGRESS, GETDURATION, NOTIFY
}
