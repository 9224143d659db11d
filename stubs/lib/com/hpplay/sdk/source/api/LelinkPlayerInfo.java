/* Stand-in for the hpplay (Lebo) cast source SDK, which no registry serves: only the members the app calls. */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/** What to play (url, media type) and on which receiver. */
public class LelinkPlayerInfo {
    private String url;
    private int type;
    private LelinkServiceInfo zenlerenServiceInfo;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public LelinkServiceInfo getZenlerenServiceInfo() { return zenlerenServiceInfo; }

    public void setZenlerenServiceInfo(LelinkServiceInfo info) { this.zenlerenServiceInfo = info; }
}
