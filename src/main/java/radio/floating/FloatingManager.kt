/*
 * Keeps one floating window per page and makes it look continuous across Activities. When a
 * BaseActivity whose pageName is not excluded resumes, it reuses or builds that Activity's
 * FloatingView, attaches the shared callback and applies the saved FloatingState. On pause it
 * hides the view, stops the spin and copies position, rotation and gravity back into that state.
 */
package radio.floating

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import app.ads.getDimension2
import app.util.ScreenUtils2
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.mod.radio.R
import com.velrevex.mod.radio.floating.FloatingView

/**
 * 悬浮窗管理类
 */
class FloatingManager private constructor() {

    /**
     * 悬浮窗状态
     */
    private var state: FloatingState? = null

    /**
     * 当前显示的悬浮窗
     */
    private var floatingView: FloatingView? = null

    /**
     * 悬浮窗事件回调
     */
    private var callback: FloatingCallback? = null

    /**
     * Activity与悬浮窗的映射
     */
    private val activityViewMap by lazy(ActivityViewMapFactory)

    private val lifecycleCallbacks by lazy {
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                if (activity is BaseActivity && activity.pageName !in excludedPaths) {
                    // Views are cached per Activity, so a page that resumes again reuses its
                    // window instead of building a new one.
                    var view = activityViewMap[activity]
                    if (view == null) {
                        // With no saved position, the window starts near the bottom-right corner,
                        // set back from the screen width and height by two dimension values.
                        val x = state?.locationX
                            ?: (ScreenUtils2.getScreenWidth(activity) - getDimension2(R.dimen.qb_px_130))
                        val y = state?.locationY
                            ?: (ScreenUtils2.getScreenHeight(activity) - getDimension2(R.dimen.qb_px_118))
                        view = FloatingView(activity, x, y)
                        activityViewMap[activity] = view
                    }
                    // The listener is attached again on every resume because pause clears it.
                    view.viewHolder.listener = callback
                    view.show()
                    floatingView = view

                    // This must follow the floatingView assignment, because applyState and the
                    // setters it calls act on floatingView.
                    applyState()
                }
            }

            override fun onActivityPaused(activity: Activity) {
                activityViewMap[activity]?.also {
                    it.hide()
                    it.viewHolder.setRotating(false)
                    // Nothing is saved when state is null. The current rotation is kept, so the
                    // next page's cover continues from the same angle.
                    state?.also { previous ->
                        previous.locationX = it.locationX
                        previous.locationY = it.locationY
                        previous.rotation = it.viewHolder.coverView.rotation
                        previous.gravity = it.viewHolder.layoutParams.gravity
                    }
                    it.viewHolder.listener = null
                }

                // This is cleared on every pause, even for pages without a window. Setters called
                // between pages therefore update only state.
                floatingView = null
            }

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                activityViewMap[activity]?.also {
                    it.viewHolder.release()
                    activityViewMap.remove(activity)
                }
            }
        }
    }

    /**
     * 更新悬浮窗封面图片
     */
    fun setCoverBitmap(bitmap: Bitmap?) {
        // The bitmap is stored even when no window is shown, so the next applyState loads it
        // again.
        state?.also { it.coverBitmap = bitmap }
        floatingView?.viewHolder?.loadCover(bitmap)
    }

    /**
     * 更新播放状态
     */
    fun setPlaying(playing: Boolean) {
        state?.also { it.isPlaying = playing }
        floatingView?.viewHolder?.isPlaying = playing
    }

    /**
     * 初始化：监听页面显示悬浮窗
     */
    fun init(context: Context, callback: FloatingCallback) {
        this.callback = callback
        state = FloatingState()
        (context.applicationContext as Application)
            .registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * 释放
     */
    fun release(context: Context) {
        (context.applicationContext as Application)
            .unregisterActivityLifecycleCallbacks(lifecycleCallbacks)

        callback = null
        activityViewMap.values.forEach { it.viewHolder.release() }
        activityViewMap.clear()

        state = null
        floatingView = null
    }

    private fun applyState() {
        floatingView?.also {
            it.bringToFront()

            val cover = it.viewHolder.coverView
            val rotation = state?.rotation ?: 0f
            cover.rotation = rotation

            val params = it.viewHolder.layoutParams
            val gravity = state?.gravity ?: Gravity.START
            params.gravity = gravity

            // This reuses the public setters, which write the same values back into state and push
            // them to the view holder.
            setPlaying(state?.isPlaying ?: false)
            setCoverBitmap(state?.coverBitmap)
            it.setPosition(state?.locationX, state?.locationY)
        }
    }

    companion object {

        /**
         * 禁用的页面路径
         */
        val excludedPaths by lazy(ExcludedPathsFactory)

        /**
         * 静态内部类的单例模式
         */
        val instance: FloatingManager = InstanceHolder.HOLDER_INSTANCE.manager
    }

    /**
     * 静态内部类
     */
    private class InstanceHolder {
        companion object {
            val HOLDER_INSTANCE = InstanceHolder()
            /**
             * The JVM initializes the holder's companion once, so exactly one FloatingManager is
             * created no matter how many threads reach instance.
             */
            val MANAGER = FloatingManager()
        }

        val manager get() = MANAGER
    }
}
