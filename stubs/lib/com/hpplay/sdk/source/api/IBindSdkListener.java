/* Stand-in for the hpplay (Lebo) cast source SDK, which no registry serves: only the members the app calls. */
package com.hpplay.sdk.source.api;

public interface IBindSdkListener {
    void onBindCallback(boolean isSucceed);
}
