/*
 * Builds the personal-centre tab of the home screen. It shows entry points that depend on the
 * channel, a watch-history row and the login state, and routes taps to other pages. A lazily
 * created view model drives loading, toast and failure dialogs through its uiState codes, supplies
 * play records and the logged-in flag, and is bound into the layout in initViews. loadData
 * registers the observers and starts the first record load; onResume reloads records and checks
 * the bind-phone reminder while the page is visible. Entries that need a session first run the
 * privacy gate and the login flow when no user is logged in.
 */
package com.velrevex.mod.user.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ads.getDimenPixelSize
import app.channel.ChannelConfig
import app.dialog.GradeSelectDialog
import app.route.Router
import app.util.DataUtils
import app.util.FastClickUtil
import app.util.Logger
import app.util.PrivacyFlow
import app.util.PrefsUtil
import app.util.ToastUtils
import app.ui.focus.search.FocusSearcher
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.widget.XNestedScrollView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.home.ui.page.BaseHomeFragment
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserFragmentMine2Binding
import com.velrevex.mod.user.dialog.BindPhoneRemindDialog
import com.velrevex.mod.user.dialog.TvFeedbackDialog
import com.velrevex.mod.user.ui.eyeprotect.EyeProtectActivity
import com.velrevex.mod.user.ui.mine.adapter.MineWatchHistoryAdapter
import kotlinx.android.synthetic.main.user_fragment_mine2.rv_history

class MineFragment :
    BaseHomeFragment<UserFragmentMine2Binding>(R.layout.user_fragment_mine2) {

    /**
     * Last user value recorded by the shared user-info observer. It starts as null and is also
     * read when initViews decides whether to show the message entry.
     */
    private var userInfo: UserInfo? = null

    private val binding get() = mBinding

    /**
     * Built on first access, which must happen while the fragment is attached because
     * requireActivity throws otherwise. The uiState observer is registered once here, with the
     * fragment as lifecycle owner.
     */
    private val viewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val application = requireActivity().application
        ViewModelProvider(this, factory).get(MineFragmentViewModel::class.java).also { vm ->
            vm.setApplication(application)
            // 1 显示加载，2 关闭加载，3 提示，4 失败弹窗，5 登录确认
            vm.uiState.observe(this) { dialogState ->
                when (dialogState.state) {
                    1 -> {
                        showLoadingDialog()
                    }

                    2 -> {
                        dismissLoadingDialog()
                    }

                    3 -> {
                        ToastUtils.show(context, dialogState.message)
                    }

                    // Failure and login-confirm dialogs live on BaseActivity, so states 4 and 5
                    // are ignored under any other host activity. Any code outside 1 to 5 is
                    // ignored as well.
                    4 -> {
                        if (requireActivity() is BaseActivity) {
                            (requireActivity() as BaseActivity).showFailureDialog(
                                dialogState.message,
                                dialogState.failure
                            )
                        }
                    }

                    5 -> {
                        if (requireActivity() is BaseActivity) {
                            (requireActivity() as BaseActivity).showLoginConfirm(dialogState.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Created on first use and bound to rv_history once. The layout manager has orientation 0
     * (horizontal) but refuses horizontal scrolling, so it never scrolls the row itself. context!!
     * throws if the fragment is detached.
     */
    private val watchHistoryAdapter by lazy {
        MineWatchHistoryAdapter(context!!).apply {
            bindRecyclerView(rv_history, object : FocusLinearLayoutManager(this@MineFragment.context, 0, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * One grade dialog is created lazily and reused for every tap on the grade entry.
     */
    private val pageHelper by lazy {
        GradeSelectDialog(context!!)
    }

    /**
     * Shows the bind-phone reminder only when the stored timestamp is not today, the user's phone
     * is an empty string, the channel has users and it is not the library-auth channel.
     */
    private fun checkBindPhoneRemind() {
        val timeStamp = PrefsUtil.getByExample("bind_phone_remind_dialog", 0L) as Long
        val userBlock = AppViewModel.instance.userInfoLiveData.value
        // A null user or a null phone makes this comparison false, so only a known, empty phone
        // number counts as missing.
        val isPhoneEmpty = userBlock?.phone?.length == 0
        Logger.logDebug(
                "MineFragment",
                "hasShowTimeStamp=$timeStamp" +
                        "DateUtils.isToday=${DataUtils.isToday(timeStamp)}"
        )
        if (!DataUtils.isToday(timeStamp) && isPhoneEmpty == true && ChannelConfig.hasUser() &&
            !ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH)) {
            BindPhoneRemindDialog(activity!!, object : BindPhoneRemindDialog.ConfirmListener {
                override fun onConfirm() {
                    // The phone is read again at confirm time, so it reflects the user info
                    // current when the button is pressed.
                    Router.create().openPhone(
                        AppViewModel.instance.userInfoLiveData.value?.phone
                    )
                }
            }).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Work is skipped while the tab is hidden, so records are refreshed each time the page is
        // resumed while visible.
        if (isPageVisible()) {
            viewModel.loadPlayRecords()
            // 刷新后检查是否需要弹出绑定手机号
            checkBindPhoneRemind()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        binding.viewModel = viewModel

        // Points mode "1" enables the points area, except on the YOUXUEPAI channel.
        val isDePaySmall = ChannelConfig.getPointsMode() == "1"

        binding.showPoints = isDePaySmall && !ChannelConfig.matchesChannel(ChannelConfig.Channel.YOUXUEPAI)
        binding.showHistory = !ChannelConfig.isDebug()

        val isCustomCommon = ChannelConfig.isCustomCommonFlag()
        // Custom-common builds relabel the exchange entry and resize the collections block. The
        // assignments below also hide the coupon, badge, order, wallet and settings entries on
        // these builds.
        if (isCustomCommon) {
            binding.tvExchange.text = "兑换记录"
            binding.llCollections.layoutParams.height = getDimenPixelSize(R.dimen.qb_px_244)
        }

        val showCommon = !isCustomCommon
        binding.showCoupon = showCommon
        binding.showBadge = showCommon
        binding.showVip = !isCustomCommon && !ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH)
        binding.showOrder = showCommon
        binding.showWallet = showCommon
        binding.showSettings = showCommon
        binding.showService = !ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH) &&
                !ChannelConfig.isAutoAuthFlag
        // On library-auth or auto-auth builds, the message entry is shown only when the user field
        // holds a non-empty exchange code; a null user hides it.
        binding.showMessage = if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH) ||
            ChannelConfig.isAutoAuthFlag) {
            !userInfo?.newestExchangeCode.isNullOrEmpty()
        } else {
            true
        }
        // On those same builds, favorites copy whatever showLevel already holds in the binding at
        // this point.
        binding.showFavorite = if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH) ||
            ChannelConfig.isAutoAuthFlag) {
            binding.showLevel
        } else {
            true
        }

        // FastClickUtil drops rapid repeat taps before any route is opened.
        binding.onUserClick = View.OnClickListener { v ->
            FastClickUtil.runIfNotFast {
                when (v.id) {
                    R.id.tv_gzh -> {
                        Router.create().openService()
                    }

                    R.id.tv_grade -> {
                        pageHelper.show()
                    }

                    R.id.tv_privacy, R.id.tv_privacy2 -> {
                        Router.create().openProtocolDefault()
                    }

                    R.id.ll_vip -> {
                        //跳转到会员页
                        // 判断渠道要不要直接进入vip页面
                        val currentContext = context!!
                        // Without privacy consent, the VIP page opens only after the gate reports
                        // agreement; a refusal does nothing.
                        if (ChannelConfig.isPrivacyAgreed()) {
                            Router.create().openVipPage()
                        } else {
                            val gate = PrivacyFlow(currentContext, true) { agreed ->
                                if (agreed) {
                                    Router.create().openVipPage()
                                }
                            }
                            // Errors raised while showing the gate are printed instead of crashing
                            // the click.
                            try {
                                gate.checkUserPrivacy()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
        binding.onLoginClick = View.OnClickListener { v ->
            // 已登录时处理各入口点击，未登录时先走授权再登录
            if (viewModel.loggedInLive.value == true) {
                // Only the logged-in dispatch passes through FastClickUtil; the login branch below
                // is not throttled.
                FastClickUtil.runIfNotFast {
                    when (v.id) {
                        R.id.tv_setting, R.id.v_profile_bg -> {
                            Router.create().openSetting(null)
                        }

                        R.id.tv_eye -> {
                            startActivity(Intent(context, EyeProtectActivity::class.java))
                        }

                        R.id.tv_more_history -> {
                            Router.create().openStudyZero()
                        }

                        R.id.ll_purchased -> {
                            Router.create().openStudyThird()
                        }

                        R.id.ll_buy_record ->
                            Router.create().openPage("/mod_user/ordering_records")

                        R.id.ll_exchange -> {
                            Router.create().openPage("/mod_user/exchange")
                        }

                        R.id.ll_collections -> {
                            //打开收藏
                            Router.create().openStudyMain()
                        }

                        R.id.tv_feedback -> {
                            // Debug builds show the TV feedback dialog with the customer phone
                            // from the services info, which may be null.
                            if (ChannelConfig.isDebug()) {
                                TvFeedbackDialog(context!!, viewModel.servicesInfoLive.value?.customerPhone).show()
                            } else {
                                Router.create().openFeedback()
                            }
                        }
                    }
                }
            } else {
                val currentContext = context!!
                // The login path is the same with or without the gate. Library-auth channels
                // refresh the shared user info; other channels open the default channel login for
                // a result with request code 1011.
                if (ChannelConfig.isPrivacyAgreed()) {
                    if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH)) {
                        AppViewModel.instance.fetchUserInfo(show = false)
                    } else {
                        Router.create().also {
                            it.withActivity(activity, 1011)
                        }.openDefaultChannel()
                    }
                } else {
                    // Runs that same login path, but only after consent is given.
                    val gate = PrivacyFlow(currentContext, true) { agreed ->
                        if (agreed) {
                            if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH)) {
                                AppViewModel.instance.fetchUserInfo(show = false)
                            } else {
                                Router.create().also {
                                    it.withActivity(activity, 1011)
                                }.openDefaultChannel()
                            }
                        }
                    }
                    try {
                        gate.checkUserPrivacy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Forwards each vertical delta to scrollBy and keeps a running sum. For example, scrolling
        // from y 120 to 200 passes 80 and adds 80 to scrolledTotal; scrolling back gives negative
        // deltas.
        binding.scrollView.setOnScrollChangedListener(object : XNestedScrollView.ScrollChangedListener {
            var scrolledTotal = 0
            override fun onScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val yDiff = scrollY - oldScrollY
                scrollBy(yDiff)
                scrolledTotal += yDiff
            }
        })
        binding.scrollView.setFocusSearchListener(object : FocusSearcher {
            override fun findFocus(sv: View?, direction: Int): View? {
                // Moving focus up out of the scroll view lands on headerView; every other
                // direction keeps the scroll view itself as the target.
                return if (direction == View.FOCUS_UP) {
                    // 向上查找焦点时交给头部视图
                    headerView
                } else {
                    sv
                }
            }

            // Focus searches that start from a child always keep the currently focused view.
            override fun findFocusFrom(focused: View, direction: Int): View = focused
        })
    }

    override fun reloadData() {
        try {
            // Scrolling back to the top is guarded, so a failure during the scroll is only
            // printed.
            binding.scrollView.smoothScrollTo(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun loadData() {
        viewModel.apply {
            // Every observer uses the fragment as lifecycle owner. New play records replace the
            // adapter's whole list.
            playRecordsLive.observe(this@MineFragment) {
                watchHistoryAdapter.replaceData(it)
            }
            // loggedInLive is derived here: any non-null user counts as logged in, and the login
            // click handler reads this flag.
            userInfoLive.observe(this@MineFragment) { userInfo ->
                loggedInLive.value = userInfo != null
            }
            AppViewModel.instance.userInfoLiveData.observe(this@MineFragment) {
                // Each non-null user is recorded. Acts only when the shared user becomes null while
                // the field holds a user. It then records the null, scrolls to the top and, once
                // the view is laid out, focuses the points text.
                if (it != null) {
                    this@MineFragment.userInfo = it
                }
                if (it != this@MineFragment.userInfo && it == null) {
                    this@MineFragment.userInfo = it
                    reloadData()
                    val pointsText = binding.pointsText
                    pointsText.post {
                        pointsText.requestFocus()
                    }
                }
            }
            // Starts the first play-record load after the observers are in place, so the result
            // reaches the adapter.
            loadPlayRecords()
        }
    }

    override fun shouldLazyLoad(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
