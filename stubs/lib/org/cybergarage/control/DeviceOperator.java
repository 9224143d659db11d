/* Stand-in for the DLNA control helper's device operator (org.cybergarage.control), which no registry serves. */
package org.cybergarage.control;

import org.cybergarage.upnp.Device;

/** Holds the renderer the user chose. */
public class DeviceOperator {
    private Device selected;

    public Device getDMSSelectedDevice() {
        return selected;
    }

    public void setDMSSelectedDevice(Device device) {
        selected = device;
    }
}
