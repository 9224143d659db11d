/*
 * Provider contract: loadAd takes a Context and an AdListener declaring no methods.
 */
package com.velrevex.common.arouter.service;

import android.content.Context;

public interface DangbeiAdService extends BaseIProvider {
    interface AdListener {
    }

    void loadAd(Context context, AdListener adListener);
}
