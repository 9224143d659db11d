package com.velrevex.common.arouter.service

/**
 * 酷开
 */
interface KukaiPayService : BasePayableService
