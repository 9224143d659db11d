package com.velrevex.common.arouter.service

/**
 * huawei
 */
interface HmsService : BasePayableService
