/* Stand-in for the DLNA control helper's device-search listener (org.cybergarage.control), which no registry serves. */
package org.cybergarage.control.base;

import org.cybergarage.upnp.Device;

import java.util.List;

public interface GetDeviceListener {
    /** 2: searching. */
    void getDeviceState(int state);

    void getDeviceList(List<Device> deviceList);
}
