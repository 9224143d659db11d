/*
 * Runs the user's "mine" page: a profile header, a watch-history row, shortcut cards and an
 * optional floating promotion. It is all driven by a lazily built MineFragmentViewModel2.
 * onExtraSetup and onResume call refreshData, which picks either a user-info load or an offline
 * refresh. loadData attaches LiveData observers that fill the history adapter and, through
 * LoginStateObserver, keep loginStateLiveData in sync. Clicks go to routed pages when logged in;
 * otherwise they start a login flow that first requires privacy consent. A focus searcher on the
 * scroll view decides where D-pad focus may leave it.
 */
package com.velrevex.mod.user.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import app.ads.addFloatAdView
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import app.route.Router
import app.util.FastClickUtil
import app.util.PrivacyFlow
import app.util.ToastUtils
import app.ui.focus.search.FocusSearcher
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import com.velrevex.common.widget.XNestedScrollView
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.home.ui.page.BaseHomeFragment
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserFragmentMineLongyiBinding
import com.velrevex.mod.user.ui.mine.adapter.MineWatchHistoryAdapter
import kotlinx.android.synthetic.main.user_fragment_mine_longyi.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineFragment4 : BaseHomeFragment<UserFragmentMineLongyiBinding>(R.layout.user_fragment_mine_longyi) {


    /**
     * Last non-null user seen by LoginStateObserver, kept so that a change from logged in to
     * logged out can be detected.
     */
    private var userInfo: UserInfo? = null
    /**
     * Built on first access; setApplication runs before anything else uses the model. uiState is
     * observed with the fragment itself as owner, not the view lifecycle, so it stays active for
     * the fragment's whole life.
     */
    private val viewModel: MineFragmentViewModel2 by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val app = requireActivity().application
        val target = ViewModelProvider(this, factory).get(MineFragmentViewModel2::class.java)
        target.setApplication(app)
        // UI events posted by the view model, dispatched by their numeric code
        target.uiState.observe(this) { state ->
            when (state.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.show(context, state.message)
                // Codes 4 and 5 act only when the host activity is a BaseActivity, and any code
                // other than 1 to 5 is ignored.
                4 -> {
                    if (requireActivity() is BaseActivity) {
                        val activity = requireActivity() as BaseActivity
                        activity.showFailureDialog(state.message, state.failure)
                    }
                }

                5 -> {
                    if (requireActivity() is BaseActivity) {
                        val activity = requireActivity() as BaseActivity
                        activity.showLoginConfirm(state.message)
                    }
                }
            }
        }
        target
    }


    /**
     * Created the first time a history list arrives for each view of the fragment, so rv_history
     * must already exist by then. The layout manager reports no horizontal scrolling, so the row
     * never scrolls its items sideways.
     */
    private var historyAdapter: MineWatchHistoryAdapter? = null
    private var boundHistoryView: View? = null
    private val watchHistoryAdapter: MineWatchHistoryAdapter
        get() {
            val current = historyAdapter
            if (current != null && boundHistoryView === rv_history) {
                return current
            }
            val adapter = MineWatchHistoryAdapter(context!!)
            adapter.bindRecyclerView(
                rv_history,
                object : FocusLinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                })
            historyAdapter = adapter
            boundHistoryView = rv_history
            return adapter
        }

    override fun shouldLazyLoad(): Boolean {
        return false
    }

    /**
     * Only this first load asks for the loading dialog; refreshes from onResume use the default
     * false.
     */
    override fun onExtraSetup() {
        refreshData(true)
    }

    fun refreshData(isOpenLoading: Boolean = false) {
        // A network user load happens only when the channel is not CUSTOM_WYT_LIB_AUTH, a user
        // exists and their info is not loaded yet. For example, a resume after the info has loaded
        // takes refreshOffline instead.
        if (!ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_WYT_LIB_AUTH) && ChannelConfig.hasUser() && !viewModel.isLoadingUser) {
            viewModel.fetchUserInfo(isOpenLoading)
        } else {
            viewModel.refreshPlayRecords()
        }
        // Runs after either branch, so the refreshing flag is always cleared.
        viewModel.setRefreshing(false)
    }


    /**
     * Resets the page to the top, ignoring any exception from the scroll.
     */
    override fun reloadData() {
        try {
            mBinding.scrollView.smoothScrollTo(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun disableFrameFocus() {
        mBinding.scrollView.isFocusable = false
        mBinding.scrollView.isFocusableInTouchMode = false
    }

    /**
     * In debug builds the root stays hidden for 1800 ms before it is shown, and disableFrameFocus
     * runs only after that delay. Both paths run before super.onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (ChannelConfig.isDebug()) {
            val rootLayout = mBinding.rootLayout
            rootLayout.visibility = View.GONE
            // Tied to lifecycleScope, so the delayed show is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                delay(1800)
                rootLayout.visibility = View.VISIBLE
                disableFrameFocus()
            }
        } else {
            disableFrameFocus()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (isPageVisible()) {
            refreshData()
        }
    }


    override fun initViews() {
        mBinding.viewModel = viewModel
        // Sizes come from the view model and are written into the layout params before the first
        // layout.
        mBinding.llCollections.layoutParams.height = viewModel.mineUiConfig.layoutCollectionsHeight
        mBinding.tvMoreHistory.layoutParams.width = viewModel.mineUiConfig.moreHistoryWidth
        mBinding.setOnLoginClick(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (viewModel.loginStatusLiveData.value == true) {
                    // The logged-in branch drops taps that come too close together.
                    FastClickUtil.runIfNotFast {
                        when (v.id) {
                            R.id.tv_setting,
                            R.id.v_profile_bg -> {
                                // v_profile_bg shares this case, so the settings page opens only
                                // while tv_setting is visible.
                                if (mBinding.tvSetting.visibility == View.VISIBLE) {
                                    Router.create().openSetting(null)
                                }
                            }

                            R.id.ll_collections -> {
                                Router.create().openStudyMain()
                            }

                            R.id.ll_tz -> {
                                Router.create().openPage("/mod_custom/lock_main")
                            }
                        }
                    }
                } else {
                    // When not logged in with privacy accepted, the app either silently re-logs in
                    // with a toast or opens the default channel page for result with request code
                    // 1001.
                    val ctx = context!!
                    if (ChannelConfig.isPrivacyAgreed()) {
                        if (ChannelConfig.isCustomCommonFlag()) {
                            showToast(getStringRes(R.string.common_relogin_ing))
                            AppViewModel.getInstance().silentLogin(!ChannelConfig.isCustomCommonFlag(), false)
                        } else {
                            Router.create().apply {
                                withActivity(this@MineFragment4.activity, 1001)
                                openDefaultChannel()
                            }
                        }
                    } else {
                        // Ask for agreement first, then continue with the login
                        val dialog = PrivacyFlow(ctx, true) { agreed ->
                            if (agreed) {
                                if (ChannelConfig.isCustomCommonFlag()) {
                                    showToast(getStringRes(R.string.common_relogin_ing))
                                    AppViewModel.getInstance().silentLogin(!ChannelConfig.isCustomCommonFlag(), false)
                                } else {
                                    Router.create().apply {
                                        withActivity(this@MineFragment4.activity, 1001)
                                        openDefaultChannel()
                                    }
                                }
                            }
                        }
                        // Any exception from show is printed and the click ends there.
                        try {
                            dialog.checkUserPrivacy()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
        mBinding.scrollView.setOnScrollChangedListener(object : XNestedScrollView.ScrollChangedListener {
            private var totalDy: Int = 0

            override fun onScrolled(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The vertical delta of each scroll is passed on to the base fragment's scrollBy.
                val dy = scrollY - oldScrollY
                this@MineFragment4.scrollBy(dy)
                totalDy += dy
            }
        })
        mBinding.scrollView.setFocusSearchListener(object : FocusSearcher {
            override fun findFocus(focused: View?, direction: Int): View? {
                // Up is resolved by resolveFocusTarget, left returns null, and every other
                // direction keeps the current view. findFocusFrom always keeps it too.
                if (direction == View.FOCUS_UP) {
                    return resolveFocusTarget(focused)
                } else if (direction == View.FOCUS_LEFT) {
                    return null
                } else {
                    return focused
                }
            }

            override fun findFocusFrom(focused: View, direction: Int): View? {
                return focused
            }
        })
    }


    /**
     * Reads the activity's current focus rather than the focused argument. From the purchased,
     * collections and buy-record cards, focus moves up to the header only when isCustomCommonFlag
     * is set; otherwise it stays put. From any other view it always goes to the header.
     */
    private fun resolveFocusTarget(focused: View?): View? {
        val currentFocus = requireActivity().currentFocus
        val focusId = currentFocus?.id
        when (focusId) {
            R.id.ll_purchased,
            R.id.ll_collections,
            R.id.ll_buy_record -> {
                return if (ChannelConfig.isCustomCommonFlag()) {
                    headerView
                } else {
                    focused
                }
            }

            else -> {
                return headerView
            }
        }
    }

    override fun loadData() {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        viewModel.playRecordsLiveData.observe(viewLifecycleOwner) { list->
            watchHistoryAdapter.replaceData(list)
        }
        viewModel.userInfoLiveData.observe(viewLifecycleOwner, LoginStateObserver(viewModel, this))
        // The promotion observer and loadPromotion(2) run only when OpAppViewModel has not marked
        // this class name.
        if (!OpAppViewModel.getInstance().isClassMarked(MineFragment4::class.java.getName())) {
            viewModel.promotionLiveData.observe(viewLifecycleOwner) { promotion ->
                addFloatAdView(this, mBinding.rootLayout, promotion, getDimenPixelSize(R.dimen.qb_px_320))
            }
            viewModel.loadPromotion(2)
        }
    }

    /**
     * Keeps a direct reference to the fragment so it can read and reset its userInfo and binding.
     */
    class LoginStateObserver(
        private val viewModel: MineFragmentViewModel2,
        private val fragment: MineFragment4
    ) :
        Observer<UserInfo?> {
        override fun onChanged(user: UserInfo?) {
            // Updated first on every change, so the click handler sees the new login state.
            viewModel.loginStatusLiveData.value = user != null

            if (user != null) {
                fragment.userInfo = user!!
            }

            // Logout is detected when a user was stored and null now arrives. On that change the
            // page scrolls to the top, the stored user is cleared and focus is queued for
            // levelText. Repeated nulls after that do nothing.
            if (fragment.userInfo != null && user == null) {
                fragment.reloadData()
                fragment.userInfo = null
                // post defers requestFocus until the current message finishes, after the reset
                // above.
                fragment.mBinding.levelText.post(FocusRunnable(fragment.mBinding.levelText))
            }
        }

        class FocusRunnable(private val view: TextView) : Runnable {
            override fun run() {
                view.requestFocus()
            }
        }
    }
}
