/*
 * Hosts the home screen: a navigation bar whose items map to pager pages, plus prompts driven by
 * view models. The constructor picks a navigation-UI contract by channel, the base class receives
 * it, and setupUiHelper wires its buttons to NavClickListener. initView reads the requested tab
 * index, then observes HomeViewModel for navs and the exit-dialog ad, and OpAppViewModel for login
 * images, promotion posters and an upgrade notice. showNavs fills the adapter and pager, then
 * selects the nav type found at selectedIndex. Back presses either start a pay flow or show a
 * lazily built exit dialog.
 */
package com.dalleria.mod_main.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.channel.ChannelConfig
import app.dialog.PromotionDialog
import app.dialog.TipDialog
import app.ads.ifElse
import app.route.Router
import app.service.ServiceLocator
import app.dialog.ui.BaseDialog
import app.util.AppManager
import app.util.DialogFactory
import app.util.Logger
import app.util.MarketUtil
import app.util.PrivacyFlow
import app.util.PrefsUtil
import app.util.ToastUtils
import app.device.RomDetector
import app.home.navui.HomeNavContract
import app.home.navui.NavViews
import app.home.delegate.HomeHdSimpleDelegate
import app.home.delegate.TvHomeDelegate
import com.dalleria.mod_main.ui.uihelper.HdHomeUIPatchHelper2
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.bean.Nav
import com.velrevex.common.dialog.ExitDialog
import com.velrevex.common.ui.dialog.UpgradeNoticeDialog
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import com.velrevex.mod.home.ui.home.BaseHomeActivity
import com.velrevex.mod.home.ui.page.BaseHomeFragment
import com.velrevex.mod.home.ui.page.PageFragment2

/**
 * 首页
 */
class HomeActivity2 @JvmOverloads constructor(
    private val uiHelper: HomeNavContract =
        if (ChannelConfig.isDebug()) {
            /**
             * The debug check is tested first, so a debug build whose channel is "75" still gets
             * TvHomeDelegate.
             */
            TvHomeDelegate()
        } else if (ChannelConfig.channelId2 == "75") {
            HomeHdSimpleDelegate()
        } else {
            HdHomeUIPatchHelper2()
        }
) : BaseHomeActivity<ViewDataBinding>(uiHelper) {

    // @JvmField exposes a plain field so HomeActivity2$$ARouter$$Autowired can assign it; 1 is the
    // index used when no extra is given, and null becomes -1 in showNavs.
    @JvmField
    var selectedIndex: Int? = 1

    // Created on first access, so the uiState observer is registered only then; NewInstanceFactory
    // calls a no-argument constructor, so the application is supplied afterwards through
    // setApplication.
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(HomeViewModel::class.java).apply {
            setApplication(this@HomeActivity2.application)
            uiState.observe(this@HomeActivity2, { dialogState ->
                when (dialogState.state) {
                    1 -> this@HomeActivity2.showLoadingDialog()
                    2 -> this@HomeActivity2.dismissLoadingDialog()
                    3 -> ToastUtils.show(this@HomeActivity2, dialogState.message)
                    4 -> this@HomeActivity2.showFailureDialog(
                          dialogState.message,
                          dialogState.failure
                    )
                    5 -> this@HomeActivity2.showLoginConfirm(dialogState.message)
                }
            })
        }
    }
    // Built on first use; set-top-box channels get a TipDialog whose DialogCallback exits the app
    // on cancel, others an ExitDialog that can also show an ad and a QR code. Both arguments are
    // evaluated before ifElse picks one.
    private val exitDialog: BaseDialog by lazy {
        ifElse(
              ChannelConfig.isSettopBoxFlag(),
              DialogFactory.createTipDialog(this, DialogCallback()),
              ExitDialog(this)
        )
    }

    // Position 0 is always the mine page opened by route; any other position wraps the Nav at that
    // adapter position in a PageFragment2.
    override fun createPageFragment(i: Int): BaseHomeFragment<*> {
        val fragment: BaseHomeFragment<*>
        if (i != 0) {
            val item = navAdapter.getItem(i) as Nav
            fragment = PageFragment2.newInstance(item)
            // Passing a lambda rather than a value means the first-launch check is re-evaluated
            // whenever the page calls it.
            fragment.refreshCondition = { ChannelConfig.isPrivacyAgreed() }

            fragment.scrollListener = uiHelper.createScrollListener()
        } else {
            fragment = Router
                  .create()
                  .openPage("/mod_user/fragment/mine") as BaseHomeFragment<*>

        }
        return fragment
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike initView, which leaves selection to showNavs once navs arrive, this selects the
        // new position right away if it exists.
        selectedIndex = getIndexExtra(intent)
        selectPositionIfPresent(selectedIndex)
    }

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        // Read before the observers are registered, so the first nav delivery in showNavs already
        // sees the requested index.
        selectedIndex = getIndexExtra(intent)
        setupUiHelper()
        observeViewModels()
        clearHotRecommendRecord()
    }

    private fun clearHotRecommendRecord() {
        // Writes false under this key on every initView, so a true value stored earlier does not
        // outlast a new launch.
        PrefsUtil.put("closeHotRecommendRecord", false)
    }

    private fun observeViewModels() {
        // Only an ExitDialog can show the ad; reading exitDialog here also forces its lazy
        // creation.
        homeViewModel.getAdLiveData().observe(this, Observer { ad ->
            if (exitDialog is ExitDialog) {
                (exitDialog as ExitDialog).setAd(ad)
            }
        })
        homeViewModel.getNavLiveData().observe(this, Observer { navs ->
            showNavs(navs)
        })
        val opAppViewModel = OpAppViewModel.getInstance()
        // The protocol is loaded only after the grade check passes, while the protocol observer
        // below is registered in every case.
        if (ChannelConfig.isGradeCheckPassed()) {
            opAppViewModel.loadProtocol()
        }
        opAppViewModel.apply {
            // Each login image shows a promotion dialog whose click opens the default channel page
            // for this activity with request code 1001.
            loginImage.observe(this@HomeActivity2, Observer {
                PromotionDialog(this@HomeActivity2, it, {
                    val router = Router.create()
                    router.withActivity(this@HomeActivity2, 1001)
                    router.openDefaultChannel()
                }).show()
            })
            adPromotions.observe(this@HomeActivity2, PosterObserver(this, this@HomeActivity2))
            protocol.observe(this@HomeActivity2, Observer { protocol ->
                Logger.logDebug("AppViewModel", "是否需要提示: " + protocol?.switch)
                // A null protocol gives a null switch, which is not 1, so only switch equal to 1
                // shows the upgrade notice.
                if (protocol?.switch != 1) {
                    return@Observer
                }
                UpgradeNoticeDialog(this@HomeActivity2, protocol, object : UpgradeNoticeDialog.OnConfirmListener {
                    override fun onConfirm(dialog: Dialog?) {
                        handleUpgrade(dialog)
                    }
                }).show()
            })
        }
    }

    private fun showNavs(navs: List<Nav>?) {
        // A null list is ignored; otherwise the adapter and pager are replaced before the lookup,
        // so selectedIndex refers to the new list.
        navs?.let {
            navAdapter.replaceData(navs)
            setupPager(navs)
            var type: Nav.Type? = null
            // If getItem throws for an index outside the list, for example 7 with five navs or the
            // -1 used for null, the exception is printed and finally still selects RECOMMEND.
            try {
                val nav = navAdapter.getItem(selectedIndex?:-1) as Nav?
                type = nav?.type
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                selectNav(type?:Nav.Type.RECOMMEND)
            }
        }
    }

    override fun onBackKeyPressed() {
        // On this channel, unless the ROM is detected as OPPO's, back starts the pay flow and
        // returns without the exit dialog; a null service makes back do nothing.
        if (ChannelConfig.matchesChannel(ChannelConfig.Channel.OPPO_GAME) && !RomDetector.isOnePlus()) {
            val service = ServiceLocator.getOppoService()
            service?.launchPay(this)
            return
        }
        // The guard avoids re-showing an open dialog, yet the QR step below runs on every press.
        if (!exitDialog.isShowing) {
            exitDialog.show()
        }
        if (exitDialog is ExitDialog) {
            // When fetchServices(false) returns null, showQrContent is not called for this press.
            val info = AppViewModel.getInstance().fetchServices(false)
            info?.let {
                (exitDialog as ExitDialog).showQrContent(info.wxCode)
            }
        }
    }

    override fun getPageName(): String {
        return "/mod_home/main"
    }

    // All nav buttons share one NavClickListener, which dispatches on the clicked view.
    override fun onUiReady() {
        val navViews = uiHelper.navViews
        navViews.setOnClick(NavClickListener(navViews, this))
    }

    private fun handleUpgrade(dialog: Dialog?) {
        // Debug builds or product code "1" migrate inside the app; all others open the market page
        // for a fixed package.
        if (ChannelConfig.isDebug() || ChannelConfig.getProductCode() == "1") {
            migrateApp(dialog)
        } else {
            MarketUtil.openAppMarket(this, "com.velrevex.iexuetang.hd.xxtb")
        }
    }

    // When the user is not logged in nothing happens and the notice dialog stays open.
    private fun migrateApp(dialog: Dialog?) {
        val isLoggedIn = AppViewModel.getInstance().isLoggedIn()
        if (isLoggedIn) {
            Router.create().openPage<Any>("/mod_user/app_migration")
            dialog?.dismiss()
        }
    }

    class PosterObserver(val model: OpAppViewModel, val activity: HomeActivity2):
          Observer<List<AdPromotion>> {
        override fun onChanged(t: List<AdPromotion>) {
            // Only promotions with showType 2 become dialogs, one per matching item, so two such
            // items show two dialogs; null lists and null entries are skipped.
            t?.forEach { adPromotion ->
                adPromotion?.let {
                    if (adPromotion.showType == 2) {
                        PromotionDialog(activity, adPromotion.element?.poster, {
                            model.onPromotionClicked(adPromotion)
                        }, {
                            model.reportPromotionShown(adPromotion)
                        }).show()

                    }
                }
            }
        }
    }

    /**
     * 导航按钮点击
     */
    class NavClickListener(private val navViews: NavViews,
            private val activity: HomeActivity2) : View.OnClickListener {
        /**
         * tabTwo opens the service page with no gate. Other views route the same way, directly
         * when isPrivacyAgreed is true, or only after PermissionGate reports granted: tabOne
         * opens search, tabFour and tabThree need a user, and without a user any of them opens the
         * default channel with request code 1001.
         */
        override fun onClick(view: View?) {
            when (view) {
                navViews.tabTwo -> {
                    Router
                        .create()
                        .openService()
                }
                else -> {
                    if (ChannelConfig.isPrivacyAgreed()) {
                        if (view == navViews.tabOne) {
                            Router.create().openSearch()
                        } else if (ChannelConfig.hasUser()) {
                            when (view) {
                                navViews.tabFour -> {
                                    Router.create().openStudyZero()
                                }

                                navViews.tabThree -> {
                                    // Products whose code contains "49" get the exchange page
                                    // instead of the VIP page.
                                    if (ChannelConfig.getProduct()?.matchesProductId("49") == true) {
                                        Router.create().openPage("/mod_user/exchange")
                                    } else {
                                        Router.create().openVipPage()
                                    }
                                }
                            }
                        } else {
                            val router = Router.create()
                            router.withActivity(activity, 1001)
                            router.openDefaultChannel()
                        }
                    } else {
                        // A denied permission leaves the callback doing nothing, so the click has
                        // no effect.
                        val permissionGate = PrivacyFlow(activity, true) { granted ->
                            if (granted) {
                                if (view == navViews.tabOne) {
                                    Router.create().openSearch()
                                } else if (ChannelConfig.hasUser()) {
                                    when (view) {
                                        navViews.tabFour -> {
                                            Router.create().openStudyZero()
                                        }

                                        navViews.tabThree -> {
                                            if (ChannelConfig.getProduct()?.matchesProductId("49") == true) {
                                                Router.create().openPage("/mod_user/exchange")
                                            } else {
                                                Router.create().openVipPage()
                                            }
                                        }
                                    }
                                } else {
                                    val router = Router.create()
                                    router.withActivity(activity, 1001)
                                    router.openDefaultChannel()
                                }
                            }
                        }
                        // An exception from the request is printed and swallowed, so the click has
                        // no effect.
                        try {
                            permissionGate.checkUserPrivacy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     *
     * 返回键提示弹框的按钮回调
     */
    class DialogCallback : TipDialog.ButtonListener {
        /**
         * Ensure only closes the dialog and keeps the user in the app; cancel closes it and exits
         * the whole app.
         */
        override fun onEnsure(dialog: TipDialog?) {
            dialog?.dismiss()
        }

        override fun onCancel(dialog: TipDialog?) {
            dialog?.dismiss()
            AppManager.getInstance().exitApp()
        }
    }

}
