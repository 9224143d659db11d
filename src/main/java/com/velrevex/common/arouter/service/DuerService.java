/*
 * Extends BasePayableService and declares no methods of its own.
 */
package com.velrevex.common.arouter.service;

public interface DuerService extends BasePayableService {
}
