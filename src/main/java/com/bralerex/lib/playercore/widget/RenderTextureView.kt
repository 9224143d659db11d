/*
 * A TextureView that creates one Surface from the first SurfaceTexture it receives and passes it
 * to the callback. It keeps that texture when the view leaves the window and reattaches it later,
 * so the consumer keeps the same Surface. Its measured size is fitted to 16:9.
 */
package com.bralerex.lib.playercore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

@SuppressLint("ViewConstructor")
class RenderTextureView(
    context: Context,
    private val callback: ((surface: Surface) -> Unit)
) : TextureView(context) {

    var mSurfaceTexture: SurfaceTexture? = null
    var mSurface: Surface? = null

    init {
        surfaceTextureListener = object : SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
                // On a later availability, for example after reattaching, the kept texture is put
                // back and the callback is not called again.
                if (mSurfaceTexture != null) {
                    setSurfaceTexture(mSurfaceTexture!!)
                } else {
                    mSurfaceTexture = surface
                    mSurface = Surface(surface)
                    callback(mSurface!!)
                }
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
            }

            // Because this returns false, the view does not release the texture itself, so
            // releaseResources must be called to free it.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return false //返回的结果是代表是否需要释放该SurfaceTexture。
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
    }

    /**
     * Frees the Surface and the SurfaceTexture kept across detach and reattach.
     */
    fun releaseResources() {
        mSurface?.release()
        mSurfaceTexture?.release()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    // Fits the view into the measured space with a 16:9 aspect ratio
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Integer division rounds down. For a 1080 x 1920 space, 1080 / 16 = 67 and 67 * 9 = 603,
        // so the height becomes 603. Otherwise the width is derived from the height.
        if (height > width / 16 * 9) {
            height = width / 16 * 9
        } else {
            width = height / 9 * 16
        }
        setMeasuredDimension(width, height)
    }
}
