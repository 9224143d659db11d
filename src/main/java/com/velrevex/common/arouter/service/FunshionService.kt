package com.velrevex.common.arouter.service

/**
 * 风行支付
 */
interface FunshionService : BasePayableService
