/*
 * Casting provider: a caller attaches an activity, forwards its resume, pause and results, and
 * supplies a CastMedia that gives the URL and duration and receives start and stop.
 */
package com.velrevex.common.arouter.service

import android.app.Activity
import android.content.Intent

interface CastScreenService : BaseIProvider {
    //设置抛屏监听
    fun setCastListener(castMedia: CastMedia?)

    fun attach(activity: Activity)

    fun resume()

    fun pause()

    fun release()

    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )


    interface CastMedia {
        fun onStart()

        fun onStop()

        //获取播放URL
        fun getVideoUrl(): String

        fun getDuration(): Long


    }
}
