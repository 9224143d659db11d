/*
 * Acts as the launch screen: on the first run it preloads a page for every navigation tab before
 * opening home, and on later runs it opens home at once. The "loading_first" preference marks
 * whether a preload run has completed, and progress counts finished preloads against the number of
 * non-MINE tabs.
 */
package com.dalleria.mod_main.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.route.Router
import app.util.PrefsUtil
import com.dalleria.mod_main.R
import com.dalleria.mod_main.databinding.MainActivityLoadingBinding
import com.velrevex.common.bean.Nav
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity

class LoadingActivity : BaseViewBindingActivity<MainActivityLoadingBinding>(R.layout.main_activity_loading) {

    /**
     * progress counts preloads that have finished or were skipped for lack of a pageCode; total is
     * the number of non-MINE tabs.
     */
    private var progress = 0
    private var total = 0

    /**
     * Created on first access, with the application set and page-state events routed to
     * PageEventObserver.
     */
    private val loadViewModel: LoadingViewModelV2 by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[LoadingViewModelV2::class.java].apply {
            setApplication(this@LoadingActivity.application)
            //观察异常
            uiState.observe(this@LoadingActivity, PageEventObserver(this@LoadingActivity))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadNavAndPreload()
    }

    /**
     * The welcome dialog shown in loadNavAndPreload is dismissed here, after home is opened and
     * this activity is finished.
     */
    private fun finishAndOpenHome() {
        Router.create().openHome()
        finish()
        dismissWelcomeDialog()
    }
    private fun loadNavAndPreload() {
        //首次进入App 开启预加载
        if(!(PrefsUtil.getByExample("loading_first",false) as Boolean)) {
            // 观察 navList
            loadViewModel.navLiveData.observe(this) { navList ->
                val validTabs = navList?.filter { it.type != Nav.Type.MINE } ?: emptyList()
                // With no tabs besides MINE there is nothing to preload, so the first-run flag is
                // set right away.
                if (validTabs.isEmpty()) {
                    finishAndOpenHome()
                    PrefsUtil.put("loading_first", true)
                }else {
                    total = validTabs.size
                    progress = 0
                    // Each page counts once, at its first emission (a cached page emits again
                    // for the network answer). With three tabs where one has no pageCode, the
                    // forEach below counts that tab at once, and two pages bring progress to 3.
                    val loadedPages = HashSet<String>()
                    loadViewModel.loadedLiveData.observe(this) { pageCode ->
                        if (loadedPages.add(pageCode) && ++progress >= total) {
                            finishAndOpenHome()
                            PrefsUtil.put("loading_first", true)
                        }
                    }
                    // This exit opens home without setting "loading_first", so the preload runs
                    // again on the next launch.
                    loadViewModel.errorLiveData.observe(this) {
                        finishAndOpenHome()
                    }
                    validTabs.forEach { it ->
                        it.pageCode?.let { preloadPage(it) } ?: run {
                            if (++progress >= total) {
                                finishAndOpenHome()
                                PrefsUtil.put("loading_first", true)
                            }
                        }
                    }
                }
            }
            showWelcomeDialog()
            // The navList observer is registered before this call, so the tab list it produces
            // drives the preload above.
            loadViewModel.initNavData()
        }else{
            finishAndOpenHome()
        }
    }

    private fun preloadPage(pageCode: String) {
        loadViewModel.initPageList(pageCode)
    }
    override fun useFocusHandler(): Boolean {
        return false
    }
}
