package com.velrevex.common.arouter.service

/**
 * 荣耀
 */
interface HonorService : BasePayableService
