/*
 * Stand-in for HMS's AuthAccount (com.huawei.hms.support.account.result, not served by any
 * registry): the signed-in HUAWEI ID, of which the app reads only the authorization code.
 */
package com.huawei.hms.support.account.result;

public class AuthAccount {

    private final String authorizationCode;

    public AuthAccount(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
