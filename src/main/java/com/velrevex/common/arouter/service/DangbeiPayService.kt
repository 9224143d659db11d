package com.velrevex.common.arouter.service

/**
 * 当贝
 */
interface DangbeiPayService : BasePayableService
