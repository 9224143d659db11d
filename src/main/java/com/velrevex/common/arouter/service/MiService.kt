/*
 * Payable provider adding queryOrder, which takes nothing and returns nothing.
 */
package com.velrevex.common.arouter.service

/**
 * 小米
 */
interface MiService : BasePayableService {
    fun queryOrder()
}
