package com.velrevex.common.arouter.service

/**
 * 小米音箱
 */
interface MiSoundService : BasePayableService
