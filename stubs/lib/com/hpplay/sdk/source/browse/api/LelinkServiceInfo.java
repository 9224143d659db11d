/* Stand-in for the hpplay (Lebo) cast source SDK, which no registry serves: only the members the app calls. */
package com.hpplay.sdk.source.browse.api;

/** A receiver: its name, address, the code its QR code carries, and whether it is connected. */
public class LelinkServiceInfo {
    private String name;
    private String ip;
    private String uid;
    private boolean connect;

    public LelinkServiceInfo() {
    }

    public LelinkServiceInfo(String name, String ip, String uid) {
        this.name = name;
        this.ip = ip;
        this.uid = uid;
    }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getIp() { return ip; }

    public String getUid() { return uid; }

    public boolean isConnect() { return connect; }

    public void setConnect(boolean connect) { this.connect = connect; }
}
