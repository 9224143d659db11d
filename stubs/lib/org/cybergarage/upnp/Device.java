/* Stand-in for CyberLink's UPnP device (org.cybergarage.upnp.Device), which no registry serves: only the members the app calls. */
package org.cybergarage.upnp;

/** A UPnP renderer on the network, known by its friendly name and its location (description URL). */
public class Device {
    private final String friendlyName;
    private final String location;

    public Device(String friendlyName, String location) {
        this.friendlyName = friendlyName;
        this.location = location;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getLocation() {
        return location;
    }
}
