package com.velrevex.common.arouter.service

/**
 * 联想
 */
interface LenovoService : BasePayableService
