/*
 * Payable service contract that adds one launchOtt() entry point.
 */
package com.velrevex.common.arouter.service;

public interface AliOttService extends BasePayableService {
    void launchOtt();
}
