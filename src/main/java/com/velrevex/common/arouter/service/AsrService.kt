/*
 * Provider that takes a File and reports recognition through an AsrCallback.
 */
package com.velrevex.common.arouter.service

import app.asr.AsrCallback
import java.io.File

interface AsrService : BaseIProvider {
    fun startAsr(file: File?, callback: AsrCallback)
}
