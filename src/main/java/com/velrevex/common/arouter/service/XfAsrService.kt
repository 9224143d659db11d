/*
 * Speech-recognition provider with initEngine, startListening, stopListening and cancel calls
 * that take no arguments.
 */
package com.velrevex.common.arouter.service

/**
 * @desc 讯飞语音识别接口
 */
interface XfAsrService : BaseIProvider {
    fun initEngine()
    fun startListening()
    fun stopListening()
    fun cancel()
}
