/*
 * Records microphone audio as AMR-WB into one fixed file in the app's files directory, reusing a
 * single MediaRecorder. Callers call start, then stop. The recording flag is true only after a
 * successful start, so stop calls MediaRecorder.stop only then.
 */
package app.asr

import android.media.MediaRecorder
import app.util.AppContext as ContextUtil
import app.util.Logger
import java.io.File

/**
 * 音频文件录制器
 */
object AudioRecorder {
    private var recorder: MediaRecorder? = null

    /**
     * 输出文件路径
     */
    val outputFile: File?

    /**
     * 是否处于录音状态
     */
    var recording = false
        private set

    /**
     * Runs on first access of the object, so ContextUtil must already have a context. The file is
     * created empty if missing, and every recording goes to this same path.
     */
    init {
        outputFile = File(ContextUtil.getContext().filesDir.path, "audio_recd.amr")
        if (outputFile != null && !outputFile.exists()) {
            Logger.logChunked("AudioRecorderUtil", "file not exists,create new")
            outputFile.createNewFile()
        }
        Logger.logChunked("AudioRecorderUtil", "file exists,filePath =" + outputFile?.absolutePath)
    }

    /**
     * 开始录音
     */
    fun start() {
        if (recorder == null) {
            recorder = MediaRecorder()
            Logger.logChunked("AudioRecorderUtil", "new MediaRecorder")
        }
        try {
            recorder!!.apply {
                // reset returns a reused recorder to its initial state. The setters below follow
                // MediaRecorder's required order: source, format, encoder, file, then prepare
                // before start.
                reset()
                // 音频输入源
                setAudioSource(MediaRecorder.AudioSource.MIC)
                // 设置输出格式
                setOutputFormat(MediaRecorder.OutputFormat.AMR_WB)
                // 设置编码格式
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB)
                // 设置输出文件
                setOutputFile(outputFile?.absolutePath)
                prepare()
                // Resolves to MediaRecorder.start, because the apply receiver is the innermost
                // implicit receiver; it is not a recursive call.
                start()
            }
            recording = true
            Logger.logChunked("AudioRecorderUtil", "record start")
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            recording = false
        } catch (e: RuntimeException) {
            e.printStackTrace()
            recording = false
        } catch (e: Exception) {
            e.printStackTrace()
            recording = false
        }
    }

    /**
     * 停止录音
     */
    fun stop() {
        try {
            recorder?.apply {
                setOnErrorListener(null)
                setOnInfoListener(null)
                setPreviewDisplay(null)
                // MediaRecorder.stop throws when no capture is running, hence the guard. Any
                // exception is caught, and finally still clears recording.
                if (recording) {
                    stop()
                    Logger.logChunked("AudioRecorderUtil", "record stop. recordFile.length =" + outputFile?.length() + " ")
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            recording = false
        }
    }
}
