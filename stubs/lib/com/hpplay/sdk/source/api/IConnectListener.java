/* Stand-in for the hpplay (Lebo) cast source SDK, which no registry serves: only the members the app calls. */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo device, int what);

    void onDisconnect(LelinkServiceInfo device, int what, int extra);
}
