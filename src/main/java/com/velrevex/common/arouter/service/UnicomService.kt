package com.velrevex.common.arouter.service

/**
 * 联通
 */
interface UnicomService : BasePayableService
