/*
 * Enumerates the stages and outcomes of a recording-and-recognition session that the dialogs base
 * their display on.
 */
package app.asr

enum class AsrState {
    /**
     * 录音中
     */
    RECORDING,

    /**
     * asr进行中
     */
    ASR,

    /**
     * asr成功
     */
    COMPLETE,

    /**
     * asr失败
     */
    FAIL,

    /**
     * 无效录音
     */
    INVALID,

    /**
     * 网络异常
     */
    NETWORK_ERROR,

    /**
     * 其他错误
     */
    ERROR,
}
