/* Stand-in for the hpplay (Lebo) cast source SDK, which no registry serves: only the members the app calls. */
package com.hpplay.sdk.source.browse.api;

public interface IServiceInfoParseListener {
    void onParseResult(int what, LelinkServiceInfo info);
}
