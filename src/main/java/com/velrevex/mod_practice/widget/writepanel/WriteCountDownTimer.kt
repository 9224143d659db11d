/*
 * The pause the write panel waits after the last pen stroke before it recognises the writing:
 * start() (re)starts the wait, cancel() drops it, and when the wait ends the task set with task { }
 * runs on the main thread.
 */
package com.velrevex.mod_practice.widget.writepanel

import android.os.CountDownTimer

class WriteCountDownTimer(init: WriteCountDownTimer.() -> Unit) : CountDownTimer(WAIT_MS, WAIT_MS) {
    private var task: (() -> Unit)? = null

    init {
        init()
    }

    fun task(block: () -> Unit) {
        task = block
    }

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        task?.invoke()
    }

    companion object {
        const val WAIT_MS = 1000L
    }
}
