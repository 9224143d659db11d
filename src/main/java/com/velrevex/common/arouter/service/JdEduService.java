/*
 * Payable service whose PayCallback is either stored by setCallback or passed to startPayment.
 */
package com.velrevex.common.arouter.service;

public interface JdEduService extends BasePayableService {
    void setCallback(PayCallback callback);
    void startPayment(PayCallback callback);
    interface PayCallback{

    }
}
