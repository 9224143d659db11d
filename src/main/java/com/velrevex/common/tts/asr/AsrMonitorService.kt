/*
 * Accessibility service that turns a hardware key into push-to-talk speech recognition. On key
 * down it opens a dialog over the top activity and starts recording. On key up it stops recording
 * and hands the recorder's output file to the ASR service after a short delay. asrDialog is
 * reused across presses while the top activity stays the same. asrJob holds the pending recognition launch so
 * onInterrupt can cancel it, and the service itself is passed as the AsrCallback.
 */
package com.velrevex.common.tts.asr

import android.accessibilityservice.AccessibilityService
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import app.channel.ChannelConfig
import app.service.ServiceLocator
import app.asr.AsrCallback
import app.asr.AsrDialog
import app.asr.AsrState
import app.asr.AudioRecorder
import app.util.AppManager
import app.util.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AsrMonitorService : AccessibilityService(), AsrCallback {
    private var asrJob: Job? = null
    private var asrDialog: AsrDialog? = null

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
        Logger.logDebug("AsrMonitorService", "onInterrupt")
        asrJob?.cancel()
    }

    /**
     * The dialog is bound to the activity currently on top; it is created again when that activity
     * changes, otherwise later presses only show it again if it was hidden.
     */
    fun startRecording() {
        val activity = AppManager.getInstance().topActivity
        if (asrDialog == null || asrDialog!!.ownerActivity !== activity) {
            asrDialog = AsrDialog(activity)
            asrDialog!!.setOwnerActivity(activity)
        }
        if (asrDialog != null && !asrDialog!!.isShowing) {
            asrDialog!!.show()
        }
        AudioRecorder.start()
    }

    fun stopAudioRecordAndDoAsr() {
        AudioRecorder.stop()
        asrDialog?.setState(AsrState.ASR)
        // The 500 ms delay runs before startAsr is called; cancelling asrJob during that window
        // means recognition never starts.
        asrJob = GlobalScope.launch {
            delay(500)
            ServiceLocator.getAsrService().startAsr(
                AudioRecorder.outputFile,
                this@AsrMonitorService
            )
        }
    }

    override fun onKeyEvent(event: KeyEvent?): Boolean {
        val keyCode = event?.keyCode
        val action = event?.action
        // Keys that ChannelConfig.canPurchase rejects get default handling; keyCode!! throws when
        // event is null.
        if (!ChannelConfig.canPurchase(keyCode!!)) {
            return super.onKeyEvent(event)
        }
        when (action) {
            KeyEvent.ACTION_UP -> {
                Logger.logDebug("AsrMonitorService", "onKeyUp=$keyCode")
                stopAudioRecordAndDoAsr()
                return true
            }
            // Only the first ACTION_DOWN starts recording; auto-repeat events have repeatCount
            // above 0 and fall through to super, so holding the key does not restart it.
            KeyEvent.ACTION_DOWN -> if (event?.repeatCount == 0) {
                event.startTracking()
                startRecording()
                Logger.logDebug("AsrMonitorService", "onKeyDown=$keyCode")
                return true
            }
        }
        return super.onKeyEvent(event)
    }
}
