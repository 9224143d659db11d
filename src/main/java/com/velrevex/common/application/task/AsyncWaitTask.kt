/*
 * Startup task that sets up shared infrastructure and then installs screen-adaptation hooks for
 * AutoSize. The infrastructure covers AppContext, the channel enabled flag, ApiFactory, the Glide
 * loader and view tag, and activity callbacks. onAdaptBefore sets the real screen size and an
 * orientation-based design size before each activity is adapted, while a lifecycle callback tracks
 * the latest activity. A ComponentCallbacks listener debounces configuration changes on a
 * main-thread handler and reapplies the sizes globally against that tracked activity. needWait
 * returns true, unlike the other tasks shown.
 */
package com.velrevex.common.application.task

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.request.target.ViewTarget
import com.velrevex.common.R
import com.velrevex.common.ui.base.BaseActivity
import app.channel.ChannelConfig
import app.startup.task.Task
import com.base.core.util.ActivityHelper
import app.util.AppContext
import app.util.AppManager
import app.util.DeviceUtils2
import app.util.Logger
import app.network.ApiFactory
import app.glide.BaseGlideOptions
import app.image.glide.GlideImageLoader
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class AsyncWaitTask(val app: Application) : Task() {


    /**
     * Bound to the main looper, so the delayed re-adaptation always runs on the UI thread,
     * whichever thread run() executes on.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Holds the pending re-adaptation so the next configuration change can cancel it before
     * posting its own.
     */
    private var autoSizeRunnable: Runnable? = null

    /**
     * Set by every lifecycle callback except onActivityDestroyed, which clears it when it points
     * at the destroyed activity. When it is null, the configuration listener fills it from
     * AppManager's top activity.
     */
    private var currentActivity: Activity? = null

    override fun run() {
        AppContext.init(app)

        // Enabled only on a TV device in a non-debug build; for example, a TV running a debug
        // build yields false.
        ChannelConfig.setEnabled(DeviceUtils2.isTvDevice(app) && !ChannelConfig.isDebug())

        ApiFactory.init(app)

        GlideImageLoader.getInstance().registerMemoryCallbacks(app)
        GlideImageLoader.getInstance().setOptions(BaseGlideOptions())

        // Makes Glide store its request on views under this resource id instead of the plain view
        // tag, leaving setTag free for app code.
        ViewTarget.setTagId(R.id.glide_custom_view_target_tag)

        ActivityHelper.registerCallbacks(app, BaseActivity::class.java)

        handleAutoSizeAbnormalDisplay()
        Logger.logDebug("TaskTask", " initAsyncWaitTask")
    }


    override fun needWait(): Boolean {
        return true
    }



    private fun handleAutoSizeAbnormalDisplay() {
        try {
            // Chooses the design size from the activity's current orientation: landscape uses
            // 1280x720 dp and anything else uses 720x1280. A portrait phone is therefore scaled
            // against a 720 dp design width.
            AutoSizeConfig.getInstance().setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any?, activity: Activity?) {
                    // With no activity, AutoSizeConfig keeps whatever sizes were last set.
                    if (activity == null) {
                        return
                    }
                    AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0])
                    AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1])
                    val orientation = activity.resources.configuration.orientation

                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
                        AutoSizeConfig.getInstance().setDesignWidthInDp(1280).setDesignHeightInDp(720)
                    } else { //竖屏
                        AutoSizeConfig.getInstance().setDesignWidthInDp(720).setDesignHeightInDp(1280)
                    }
                }

                override fun onAdaptAfter(target: Any?, activity: Activity?) {
                    // nothing to do
                }
            })

            // Every event except destroy overwrites currentActivity, so it tracks the activity
            // touched most recently, not necessarily the visible one.
            val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    currentActivity = activity
                }

                override fun onActivityStarted(activity: Activity) {
                    currentActivity = activity
                }

                override fun onActivityResumed(activity: Activity) {
                    currentActivity = activity
                }

                override fun onActivityPaused(activity: Activity) {
                    currentActivity = activity
                }

                override fun onActivityStopped(activity: Activity) {
                    currentActivity = activity
                }

                override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
                    currentActivity = activity
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (currentActivity === activity) {
                        currentActivity = null
                    }
                }
            }
            app.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)


            val componentCallbacks = object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    Logger.logDebug("ssssssssssssssssss", "currentActivity=$currentActivity")

                    if (null == currentActivity) {
                        currentActivity = AppManager.getInstance().topActivity
                    }
                    Logger.logDebug("ssssssssssssssssss", "currentActivity2=$currentActivity")

                    // 取消尚未执行的适配, 延时 500ms 后按新配置重新适配
                    if (null != autoSizeRunnable) {
                        handler.removeCallbacks(autoSizeRunnable!!)
                    }
                    // Each change replaces the pending runnable and captures its own newConfig.
                    // Changes at 0 ms and 200 ms therefore produce a single adaptation at 700 ms
                    // using the second configuration.
                    autoSizeRunnable = Runnable {
                        try {
                            // currentActivity can still be null at this point. Any exception, from
                            // this call or later, is caught and printed so a failed adaptation
                            // never propagates out of the handler.
                            val screenSize = ScreenUtils.getScreenSize(currentActivity)
                            AutoSizeConfig.getInstance().setScreenWidth(screenSize[0])
                            AutoSizeConfig.getInstance().setScreenHeight(screenSize[1])
                            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
                                AutoSizeConfig.getInstance().setDesignWidthInDp(1280).setDesignHeightInDp(720)
                            } else {// 竖屏
                                AutoSizeConfig.getInstance().setDesignWidthInDp(720).setDesignHeightInDp(1280)
                            }

                            if (null != currentActivity) {
                                // Applies the updated screen and design sizes to the global
                                // density; this is skipped when there is no activity to measure
                                // against.
                                AutoSize.autoConvertDensityOfGlobal(currentActivity)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    handler.postDelayed(autoSizeRunnable!!, 500)
                }

                override fun onLowMemory() {
                    // ignore
                }
            }
            app.registerComponentCallbacks(componentCallbacks)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
