/*
 * Stand-in for HMS's AccountAuthManager (com.huawei.hms.support.account, not served by any
 * registry). There is no HMS Core here: the sign-in screen's result intent carries the chosen
 * HUAWEI ID's authorization code in the extra "authorizationCode" (a result with none, as on a device
 * with no HUAWEI ID signed in, fails with status 2001, "not signed in"; a cancelled one with 2012).
 */
package com.huawei.hms.support.account;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

public final class AccountAuthManager {

    private AccountAuthManager() {
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        if (data == null) {
            return new Task<>(null, new ApiException(2012, "sign-in cancelled"));
        }
        String code = data.getStringExtra("authorizationCode");
        if (TextUtils.isEmpty(code)) {
            return new Task<>(null, new ApiException(2001, "no HUAWEI ID signed in"));
        }
        return new Task<>(new AuthAccount(code), null);
    }
}
