/*
 * Application entry point that runs startup in a fixed order. attachBaseContext installs MultiDex
 * and starts ARouter initialization on a TaskExecutor thread. onCreate registers four startup
 * tasks, starts them and calls the manager's await. It then blocks on countDownLatch until ARouter
 * is ready. After that it does one of two things: if ChannelConfig.isPrivacyAgreed() is true,
 * it initializes third-party SDKs and channel services at once; otherwise it waits for a true
 * value on the AppViewModel login-state LiveData. The service fields and buglyTask set in that
 * step are read again in onTerminate.
 */
package com.velrevex.common.application

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import androidx.multidex.MultiDex
import com.velrevex.common.application.task.AsyncNotWaitTask
import com.velrevex.common.application.task.AsyncWaitTask
import com.velrevex.common.application.task.BuglyTask
import com.velrevex.common.application.task.CrashHandlerTask
import com.velrevex.common.application.task.MainTask
import com.velrevex.common.application.task.PlayerTask
import com.velrevex.common.application.task.UMengTask
import com.velrevex.common.arouter.service.AliOttService
import com.velrevex.common.arouter.service.HmsNewService
import com.velrevex.common.arouter.service.JdEduService
import com.velrevex.common.arouter.service.UnicomService
import com.velrevex.common.viewmodel.AppViewModel
import app.service.ServiceLocator
import app.channel.ChannelConfig
import app.util.Logger
import app.util.MacAddressUtil
import app.startup.StartupManager
import com.base.core.startup.executor.TaskExecutor
import com.alibaba.android.arouter.launcher.ARouter
import app.route.RouteRegister
import java.util.concurrent.CountDownLatch

class GetLearnApplication : Application() {

    private var hmsService: HmsNewService? = null

    private var jdEduService: JdEduService? = null

    private var aliOttService: AliOttService? = null

    private var unicomService: UnicomService? = null

    /**
     * Single-count latch shared by two threads: the TaskExecutor job in attachBaseContext counts
     * it down after ARouter.init returns, and onCreate waits on it. Kotlin's default synchronized
     * lazy ensures both threads see the same instance.
     */
    private val countDownLatch by lazy {
        CountDownLatch(1)
    }

    private var buglyTask: BuglyTask? = null

    /**
     * Fetches the service for the current channel from ServiceLocator. Only four channels keep the
     * result in a field for onTerminate; the others call the getter and discard its result.
     * Channels not listed do nothing.
     */
    private fun initRouteService() {
        when (ChannelConfig.getChannel()) {
            ChannelConfig.Channel.HUAWEI -> hmsService = ServiceLocator.getHmsNewService()
            ChannelConfig.Channel.JD_EDU -> jdEduService = ServiceLocator.getJdEduService()
            ChannelConfig.Channel.UNICOM -> unicomService = ServiceLocator.getUnicomService()
            ChannelConfig.Channel.ALI_TV -> aliOttService = ServiceLocator.getAliOttService()
            ChannelConfig.Channel.DUER -> ServiceLocator.getDuerService()
            ChannelConfig.Channel.LENOVO -> ServiceLocator.getLenovoService()
            ChannelConfig.Channel.DANGBEI -> ServiceLocator.getDangbeiAdService()
            ChannelConfig.Channel.FUNSHION -> ServiceLocator.getFunshionService()
            ChannelConfig.Channel.MI_SOUND -> ServiceLocator.getMiSoundService()
            ChannelConfig.Channel.HONOR -> ServiceLocator.getHonorService()
            ChannelConfig.Channel.MI -> {
                if (ChannelConfig.isDebug()) {   //只有测试打包
                    ServiceLocator.getMiService()
                }
            }
            ChannelConfig.Channel.SETTOPBOX -> ServiceLocator.getPeasunService()
            else -> {
            }
        }
        Logger.logDebug("TaskTask", " initRouteService")
    }


    /**
     * Runs once consent is known. Bugly is skipped on the PEASUN channel, and the other tasks run
     * directly on the calling thread rather than through StartupManager. The observer is removed
     * last, so later login-state emissions cannot initialize everything a second time; on the
     * direct path the removal has nothing to remove.
     */
    fun initThirdPartySdkOrService() {
        if (!ChannelConfig.matchesChannel(ChannelConfig.Channel.PEASUN)) {
            buglyTask = BuglyTask(this)
            buglyTask!!.run()
        }

        AsyncNotWaitTask(this).run()

        // The id silent device login registers with; it can be read only after consent.
        AppViewModel.getInstance().deviceIdLiveData.value = MacAddressUtil.getDeviceId(this)

        //友盟
        UMengTask(this).run()

        initRouteService()

        //取消监听
        AppViewModel.getInstance().loginStateLiveData
            .removeObserver(protocolConfirmObserver)
    }

    /**
     * Lazy, so the instance registered with observeForever is the same one removed in
     * initThirdPartySdkOrService. Only a true value triggers initialization; a false value leaves
     * the observer registered and waiting.
     */
    private val protocolConfirmObserver: Observer<Boolean> by lazy {
        Observer { aBoolean ->
            if (aBoolean!!) {
                initThirdPartySdkOrService()
            }
        }

    }


    /**
     * A true isPrivacyAgreed() initializes immediately. Otherwise initialization is deferred
     * until the login-state LiveData emits true, observed forever and independent of any lifecycle
     * owner.
     */
    private fun protocolCheekOrObserve() {
        if (ChannelConfig.isPrivacyAgreed()) {
            initThirdPartySdkOrService()
        } else {
            AppViewModel.getInstance()
                .loginStateLiveData
                .observeForever(protocolConfirmObserver)
        }
    }


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)

        // ARouter 在后台线程初始化, onCreate 通过 countDownLatch 等待其完成
        TaskExecutor.getInstance().execute {
            RouteRegister.register()
            ARouter.init(this)
            // countDown is reached only after ARouter.init returns. If init throws, the latch is
            // never released and onCreate's countDownLatch.await() keeps waiting.
            countDownLatch.countDown()
        }
    }


    override fun onCreate() {
        super.onCreate()

        val startupManager = StartupManager.getOrCreate(this)


        // Tasks are added in this order, but each declares its own behaviour through overrides:
        // CrashHandlerTask sets runOnMainThread and AsyncWaitTask sets needWait. BuglyTask, which
        // lists CrashHandlerTask as a dependency, is not added here.
        val task4 = CrashHandlerTask(this)
        startupManager.addTask(task4)
        val task2 = MainTask(this)
        startupManager.addTask(task2)
        val task3 = PlayerTask()
        startupManager.addTask(task3)
        val task1 = AsyncWaitTask(this)
        startupManager.addTask(task1)

        startupManager.start()
        startupManager.await()

        // Second wait, on ARouter only, so initRouteService and any route lookup afterwards run
        // against an initialized router.
        countDownLatch.await()

        protocolCheekOrObserve()
    }

    /**
     * The channel-service calls are null-safe, so only the channels whose service was stored in
     * initRouteService receive a call. buglyTask stays null on PEASUN or before consent, so unInit
     * is skipped in those cases.
     */
    override fun onTerminate() {
        super.onTerminate()
        buglyTask?.unInit()

        hmsService?.checkPayReady()

        aliOttService?.launchOtt()

        jdEduService?.init()

        unicomService?.init()

        ARouter.getInstance().destroy()
    }


}
