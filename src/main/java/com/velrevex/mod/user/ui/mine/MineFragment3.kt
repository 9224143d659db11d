/*
 * Builds the "mine" page of the home screen: a data-bound layout whose click handlers route to
 * other pages, plus a horizontal watch-history row, login state and an optional floating
 * promotion. A lazily created view model supplies LiveData for user info, login state, watch
 * history, services and promotion, and its uiState drives loading dialogs, toasts and failure or
 * login prompts. Clicks split on login state: logged-in users are routed by view id, while
 * logged-out users pass a privacy check and then either a silent login or the default login
 * channel. onResume refreshes the user and may prompt phone binding, and a custom focus searcher
 * steers key focus inside the scroll container.
 */
package com.velrevex.mod.user.ui.mine

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import app.dialog.GradeSelectDialog
import app.ads.addFloatAdView
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import app.route.Router
import app.util.AppContext
import app.util.FastClickUtil
import app.util.PrivacyFlow
import app.util.ToastUtils
import app.ui.focus.search.FocusSearcher
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.dialog.AccountMergeSuccessDialog
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import com.velrevex.common.widget.XNestedScrollView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.home.ui.page.BaseHomeFragment
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserFragmentMineV3Binding
import com.velrevex.mod.user.dialog.BindPhoneRemindDialog
import com.velrevex.mod.user.dialog.TvFeedbackDialog
import com.velrevex.mod.user.ui.mine.adapter.MineWatchHistoryAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 我的页面 Fragment
 *
 * (Mine page Fragment)
 *
 */
class MineFragment3 : BaseHomeFragment<UserFragmentMineV3Binding>(R.layout.user_fragment_mine_v3) {

    /**
     * The view model comes from NewInstanceFactory, so it receives the application only through
     * setApplication, and the uiState observer is registered once, on first access of viewModel,
     * with the fragment itself rather than the view lifecycle as owner.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(MineFragmentViewModel2::class.java)
            .apply {
                setApplication(requireActivity().application)
                // 根据状态码处理加载框、提示及弹窗
                uiState.observe(this@MineFragment3, Observer {
                    // Code 1 shows and 2 dismisses the loading dialog, and 3 toasts the message.
                    // Codes 4 and 5 show a failure dialog or login confirmation, but only when the
                    // host activity is a BaseActivity. Any other code is ignored.
                    when (it.state) {
                        1 -> showLoadingDialog()
                        2 -> dismissLoadingDialog()
                        3 -> ToastUtils.show(context, it.message)
                        4 -> if (requireActivity() is BaseActivity) (requireActivity() as BaseActivity).showFailureDialog(
                            it.message,
                            it.failure
                        )

                        5 -> if (requireActivity() is BaseActivity) (requireActivity() as BaseActivity).showLoginConfirm(
                            it.message
                        )
                    }
                })
            }
    }

    private val watchHistoryAdapter by lazy {
        // Built on first use of watchHistoryAdapter, which must come after the view exists because
        // it binds rv_history. The layout manager reports that it cannot scroll horizontally, so
        // the row never scrolls sideways.
        MineWatchHistoryAdapter(context!!).apply {
            bindRecyclerView(
                requireView().findViewById(R.id.rv_history),
                object : FocusLinearLayoutManager(this@MineFragment3.context, RecyclerView.HORIZONTAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                })
        }
    }

    /**
     * Last non-null user seen by the userInfoLiveData observer, kept so that a change from a user
     * to null is acted on once.
     */
    private var userInfo: UserInfo? = null

    /**
     * Does nothing on silent-login channels. Otherwise the callback given to checkLogin shows the
     * bind-phone dialog, whose action clears the user and WeChat info and reopens the default
     * login channel so binding is finished through a fresh login.
     */
    private fun checkBindPhone() {
        if (ChannelConfig.isCustomCommonFlag())
            return
        viewModel.checkBindPhoneRemind {
            BindPhoneRemindDialog(activity!!) {
                showToast("重新登录以完成绑定流程")
                AppViewModel.getInstance().updateUserInfo(null)
                AppViewModel.getInstance().wechatLiveData.value = null
                Router.create().openDefaultChannel()
            }.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When isDebug is true, the root layout is hidden and restored after 1800 ms by a
        // coroutine in the fragment's lifecycleScope, and the scroll container's focus is cleared
        // at that moment. Otherwise it is cleared at once. Either way this starts before
        // super.onViewCreated.
        if (ChannelConfig.isDebug()) {
            val rootLayout = mBinding.rootLayout
            rootLayout.visibility = View.GONE
            lifecycleScope.launch {
                delay(1800)
                rootLayout.visibility = View.VISIBLE
                setFocus()
            }
        } else {
            setFocus()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        val binding = mBinding
        binding.viewModel = viewModel
        // This handler runs whatever the login state is, and FastClickUtil drops repeated fast
        // clicks.
        binding.setOnUserClick { view ->
            FastClickUtil.runIfNotFast {
                when (view.id) {
                    R.id.tv_gzh -> {
                        Router.create().openService()
                    }

                    R.id.tv_grade -> {
                        // binding.loggedIn here is the value set from ChannelConfig further down,
                        // not the user's actual login. When it is true, the migration description
                        // page opens; otherwise the grade picker is shown.
                        if (binding.loggedIn == true) {
                            Router.create()
                                .openPage("/mod_user/app_migration_download_desc")
                        } else {
                            GradeSelectDialog(context!!).show()
                        }
                    }

                    R.id.tv_privacy, R.id.tv_privacy2 -> {
                        Router.create().openProtocolDefault()
                    }
                }
            }
        }
        binding.onLoginClick = View.OnClickListener { view ->
            if (viewModel.loginStatusLiveData.value == true) {
                FastClickUtil.runIfNotFast {
                    when (view.id) {
                        R.id.ll_vip -> {
                            val safeContext = context!!
                            // When isPrivacyAgreed is true the route opens directly.
                            // Otherwise the same route runs only after PrivacyFlow reports
                            // agreement, and an exception from the check is only printed, so the
                            // click then does nothing.
                            if (ChannelConfig.isPrivacyAgreed()) {
                                // With the custom common flag on the CUSTOM_WYT_AUTO_AUTH channel,
                                // activation replaces the VIP page.
                                if (ChannelConfig.isCustomCommonFlag() && ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_AUTO_AUTH)) {
                                    Router.create().openPage("/mod_user/activation")
                                } else {
                                    //会员开通
                                    Router.create().openVipPage()
                                }
                            } else {
                                val privacyFlow = PrivacyFlow(
                                    safeContext,
                                    true
                                ) { agreed ->
                                    if (agreed) {
                                        if (ChannelConfig.isCustomCommonFlag() && ChannelConfig.matchesChannel(
                                                ChannelConfig.Channel.CUSTOM_WYT_AUTO_AUTH
                                            )
                                        ) {
                                            Router.create().openPage("/mod_user/activation")
                                        } else {
                                            //会员开通
                                            Router.create().openVipPage()
                                        }
                                    }
                                }
                                try {
                                    privacyFlow.checkUserPrivacy()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        R.id.tv_setting, R.id.v_profile_bg -> {
                            // The profile background shares this route but acts only while the
                            // setting entry is visible.
                            if (mBinding.tvSetting.visibility == View.VISIBLE) {
                                Router.create().openSetting(null)
                            }
                        }

                        R.id.tv_eye -> {
                            Router.create().openPage("/mod_user/eye_protect")
                        }

                        R.id.tv_more_history -> {
                            // 更多观看历史
                            Router.create().openStudyZero()
                        }

                        R.id.ll_purchased -> {
                            // 已购
                            Router.create().openStudyThird()
                        }

                        R.id.ll_buy_record -> {
                            // 购买记录
                            Router.create().openPage("/mod_user/ordering_records")
                        }

                        R.id.ll_exchange -> {
                            // 兑换中心
                            Router.create().openPage("/mod_user/exchange")
                        }

                        R.id.ll_collections -> {
                            // 收藏
                            Router.create().openStudyMain()
                        }

                        R.id.tv_feedback -> {
                            // 意见反馈
                            if (ChannelConfig.isDebug()) {
                                // The customer phone comes from servicesLiveData and is null until
                                // services have loaded.
                                TvFeedbackDialog(
                                    context!!,
                                    viewModel.servicesInfoLiveData.value?.customerPhone
                                ).show()
                            } else {
                                Router.create().openFeedback()
                            }
                        }

                        R.id.tv_practice -> {
                            Router.create().openActivation()
                        }

                        R.id.tv_photo_question -> {
                            Router.create().openPhotoQns()
                        }

                        R.id.tv_click_to_read -> {
                            Router.create().openClickReadList()
                        }

                        R.id.tv_upgrade -> {
                            Router.create().openMigration()
                        }
                    }
                }
            } else {
                // Same privacy gate as the VIP entry. Silent-login channels toast and call
                // silentLogin with the inverse of isCustomCommonFlag. Other channels open the
                // default login channel with this activity and request code 1001 set on the
                // router.
                val safeContext = context!!
                if (ChannelConfig.isPrivacyAgreed()) {
                    if (ChannelConfig.isCustomCommonFlag()) {
                        showToast(getStringRes(R.string.common_relogin_ing))
                        AppViewModel.getInstance().silentLogin(!ChannelConfig.isCustomCommonFlag(), false)
                    } else {
                        val router = Router.create()
                        router.withActivity(activity, 1001)
                        router.openDefaultChannel()
                    }
                } else {
                    val privacyFlow = PrivacyFlow(
                        safeContext,
                        true
                    ) { agreed ->
                        if (agreed) {
                            if (ChannelConfig.isCustomCommonFlag()) {
                                showToast(getStringRes(R.string.common_relogin_ing))
                                AppViewModel.getInstance().silentLogin(!ChannelConfig.isCustomCommonFlag(), false)
                            } else {
                                val router = Router.create()
                                router.withActivity(activity, 1001)
                                router.openDefaultChannel()
                            }
                        }
                    }
                    try {
                        privacyFlow.checkUserPrivacy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // If the grade check has not passed, loggedIn is false. Otherwise it is the inverse of
        // isDebug, and the course button gets a top drawable.
        if (!ChannelConfig.isGradeCheckPassed()) {
            binding.loggedIn = false
        } else {
            binding.loggedIn = !ChannelConfig.isDebug()
            val imgs = ContextCompat.getDrawable(AppContext.get(), R.drawable.user_ico_xyyxz)
            binding.tvGradeSelect.setCompoundDrawablesWithIntrinsicBounds(null, imgs, null, null)
        }
        binding.llCollections.layoutParams.height = viewModel.mineUiConfig.layoutCollectionsHeight
        binding.tvMoreHistory.layoutParams.width = viewModel.mineUiConfig.moreHistoryWidth
        binding.scrollContainer.setOnScrollChangedListener(object: XNestedScrollView.ScrollChangedListener {
            private var  scrollTotal = 0
            override fun onScrolled(l: Int, t: Int, oldL: Int, oldT: Int) {
                // 竖直方向的滑动
                val dy = t - oldT
                scrollBy(dy)
                scrollTotal += dy
            }

        })
        binding.scrollContainer.setFocusSearchListener(object: FocusSearcher {
            override fun findFocus(focused: View?, direction: Int): View? {
                var v: View? = focused
                // Up may be redirected to the header view by resolveFocus, left yields null, and
                // every other direction keeps the focused view.
                when(direction) {
                    View.FOCUS_UP -> {
                        v = resolveFocus(focused)
                    }
                    View.FOCUS_LEFT -> {
                        v = null
                    }
                }
                return v
            }

            override fun findFocusFrom(focused: View, direction: Int): View {
                // Always hands back the focused view itself, whatever the direction.
                return focused
            }
        })
    }

    override fun loadData() {
        with(viewModel) {
            // Both observers use viewLifecycleOwner, so they are dropped when the view is
            // destroyed.
            playRecordsLiveData.observe(viewLifecycleOwner, Observer {
                watchHistoryAdapter.replaceData(it)
            })
            userInfoLiveData.observe(viewLifecycleOwner, Observer {
                // loggedInLiveData mirrors whether user info is non-null.
                loginStatusLiveData.value = it != null
                if (it != null) {
                    this@MineFragment3.userInfo = it
                }
                // Fires only on a change from a stored user to null. For example, user A followed
                // by null scrolls to the top, forgets the user and posts a focus request to
                // tvLogin after the current layout. A second null then does nothing, because
                // userInfo is already null.
                if (this@MineFragment3.userInfo != null && it == null) {
                    reloadData()
                    this@MineFragment3.userInfo = null
                    val tvLogin = mBinding.tvLogin
                    tvLogin.post { tvLogin.requestFocus() }
                }
            })
        }

        // The promotion is observed and loaded only while OpAppViewModel has not marked this
        // class. Each AdPromotion is added as a floating view in the root layout, sized with the
        // qb_px_320 dimension in pixels.
        if (!OpAppViewModel.getInstance().isClassMarked(MineFragment3::class.java.name)) {
            with(viewModel) {
                promotionLiveData.observe(viewLifecycleOwner, Observer<AdPromotion> {
                    addFloatAdView(
                        this@MineFragment3,
                        mBinding.rootLayout,
                        it,
                        getDimenPixelSize(R.dimen.qb_px_320)
                    )
                })
                loadPromotion(2)
            }
        }
    }

    override fun reloadData() {
        // Scrolls the container back to the top. Exceptions are printed and swallowed.
        try {
            mBinding.scrollContainer.smoothScrollTo(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onExtraSetup() {
        // Unlike onResume, this forces the user refresh.
        refreshUserState(true)
    }

    override fun shouldLazyLoad(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // Runs only while the page is visible. The pending flag is cleared after the merge dialog
        // is shown, so later resumes do not show it again.
        if (isPageVisible()) {
            refreshUserState()
            checkBindPhone()
            if (ChannelConfig.isPending()) {
                activity?.let { AccountMergeSuccessDialog(it).show() }
                ChannelConfig.setPending(false)
            }
        }
    }

    private fun refreshUserState(force: Boolean = false) {
        // fetchUserInfo(force) is used only off the CUSTOM_WYT_LIB_AUTH channel, when a user exists
        // and no user load is in progress. Otherwise refreshPlayRecords runs. In both cases the refreshing
        // flag is then cleared.
        if (!ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH) && ChannelConfig.hasUser() && !viewModel.isLoadingUser) {
            viewModel.fetchUserInfo(force)
        } else {
            viewModel.refreshPlayRecords()
        }
        viewModel.setRefreshing(false)
    }

    /**
     * 取消滚动容器自身的焦点
     */
    private fun setFocus() {
        // With the container itself unable to take focus, focus lands on its focusable children
        // instead.
        mBinding.scrollContainer.isFocusable = false
        mBinding.scrollContainer.isFocusableInTouchMode = false
    }

    /**
     * 向上查找焦点时的处理
     */
    private fun resolveFocus(focused: View?): View? {
        var v = focused
        // Reads the activity's current focus rather than the argument. From purchased, collections
        // or buy record, the header view is chosen only under the custom common flag, and
        // otherwise the focused view is kept. Any other focus, or none, goes to the header view;
        // for example, pressing up from ll_exchange returns getHeaderView().
        when (requireActivity().currentFocus?.id) {
            R.id.ll_purchased, R.id.ll_collections, R.id.ll_buy_record ->
                if (ChannelConfig.isCustomCommonFlag()) {
                    v = headerView
                }
            else -> {
                v = headerView
            }
        }
        return v
    }

}
