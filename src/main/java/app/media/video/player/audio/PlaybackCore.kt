/*
 * The Android-level side of a player: it holds the audio focus listener that BasePlayer hands it
 * and asks the system for audio focus before playback starts. prepare reports ready only when
 * focus is granted; release gives the focus back.
 */
package app.media.video.player.audio

import android.content.Context
import android.media.AudioManager

class PlaybackCore(context: Context) {

    /** Told whether playback may start. */
    interface ReadyListener {
        fun onReady(ready: Boolean)
    }

    private val audioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /** Null while focus tracking is off. */
    private var focusListener: AudioManager.OnAudioFocusChangeListener? = null

    /**
     * Sets the listener that receives focus changes; null turns tracking off and gives back the
     * focus held for the previous listener.
     */
    fun setOnAudioFocusChangeListener(listener: AudioManager.OnAudioFocusChangeListener?) {
        if (listener === focusListener) {
            return
        }
        focusListener?.let { audioManager?.abandonAudioFocus(it) }
        focusListener = listener
    }

    /**
     * Requests music-stream focus for the current listener and reports ready when it is granted.
     * Without an AudioManager there is nothing to ask, so playback is allowed.
     */
    fun prepare(listener: ReadyListener) {
        val result = audioManager?.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            ?: AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        listener.onReady(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
    }

    /** Gives back the audio focus and forgets the listener. */
    fun release() {
        audioManager?.abandonAudioFocus(focusListener)
        focusListener = null
    }
}
