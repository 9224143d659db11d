/*
 * Hosts the course video player screen. The activity reads courseId and resourceId, builds
 * CourseViewModel for course data, resource pages, pay state and ads, and builds PlayerViewModel
 * for position, speed, clarity and the controller flags, then wires their LiveData to the video
 * view, list adapters and dialogs in initView. Every resource pick goes through
 * courseVm.selectResource: the page list, the catalog dialog, the next button and event 1001 all
 * end there. The resulting resourceDetailLiveData value reports watch time and plays the URL for
 * the chosen clarity. While playVm.fullscreen is true the video sits in flFull and dispatchKeyEvent
 * takes over the D-pad. Login, VIP, pay, collect and settings screens are opened with request
 * codes that onActivityResult uses to refresh or reopen the screen.
 */
package com.velrevex.mod.course.ui.course

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.common.adapter.binding.callback.ItemClickListener
import app.channel.ChannelConfig
import app.dialog.AdDialog
import app.dialog.TipDialog
import app.ads.getDimension2
import app.ads.ifElse
import app.player.PlayerProvider
import app.common.api.Marker
import app.route.Router
import base.lib.core.util.GridColumnConfig
import app.util.DialogFactory
import app.util.PrefsUtil
import app.util.ToastUtils as ToastUtil
import app.widget.LevelAnimator
import player.callback.PositionListener
import player.callback.ResourceSelectListener
import paging.model.OrdinalResourceDetail
import paging.model.PageInfo
import paging.model.ResourcePage
import course.text.TextEllipsizer
import course.toast.ContinueTipToast
import course.controller.ControllerViews
import course.controller.HdControllerViews
import course.controller.TvControllerViews
import course.dialog.BaseCatalogDialog
import course.dialog.CourseRvDialog
import course.dialog.LinearCatalogDialog
import app.focus.FocusHandlerManager
import focus.info.FocusInfo
import app.ui.focus.search.FocusSearcher
import app.player.event.PlayerEventListener
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.arouter.service.CastScreenService
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.common.bean.SubjectList
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.databinding.CourseActivityPlayerBinding
import com.velrevex.mod.course.ui.course.adapter.BaseResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.LinearResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.RecommendSubjectAdapter
import com.velrevex.mod.course.ui.course.adapter.SerialNumberAdapter
import com.velrevex.mod.course.ui.course.adapter.TvGridResourceAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.BaseDialogCatalogAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.HdDialogCatalogAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.TvDialogCatalogAdapter
import com.velrevex.mod.course.ui.course.factory.CourseViewModelFactory

class CourseActivity : BaseViewBindingActivity<CourseActivityPlayerBinding>(R.layout.course_activity_player) {
    /**
     * Filled from the "course_id" extra by the injector. courseVm dereferences it with !!, so
     * initView finishes the activity when it is null or empty, before courseVm is first touched.
     */
    @JvmField var courseId: String? = null
    /**
     * Read from the "resource_id" extra and handed unchanged to CourseViewModelFactory; it may be
     * null.
     */
    @JvmField var resourceId: String? = null
    /**
     * When true, dispatchKeyEvent swallows every key event before any other handling.
     */
    private var keyBlocked = false
    /**
     * Set by seekBy on key-down and cleared on the matching key-up. While it is set, player event
     * 1003 does not overwrite the position being built up by repeated D-pad presses.
     */
    private var keySeeking = false
    /**
     * Created once, on the first pageStateLiveData value, with a concrete type that depends on the
     * page count at that moment. It stays null until then, so every use is null-safe.
     */
    private var resourceAdapter: BaseResourceAdapter? = null
    internal var castScreenService: CastScreenService? = null
    /**
     * Kept so the one-shot listener can remove itself from ratioLayout after its first layout
     * pass. Once set it stays non-null, so the listener is never added twice.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    /**
     * Created on the first pause that has an ad to show and reused after that; it is released and
     * dismissed in onDestroy.
     */
    private var adDialog: AdDialog? = null

    internal val playerBinding: CourseActivityPlayerBinding
        get() = mBinding

    /**
     * Built lazily; the first access also registers the uiState observer. That observer maps codes
     * 1 to 5 to showing the loading dialog, hiding it, a toast, the failure dialog and the login
     * prompt. It must not be touched before initView has checked courseId.
     */
    private val courseVm by lazy {
        ViewModelProvider(this, CourseViewModelFactory(courseId!!, resourceId))
            .get(CourseViewModel::class.java)
            .also { it.application = application }
            .also { vm ->
                vm.uiState.observe(this) { state ->
                    when (state.state) {
                        1 -> showLoadingDialog()
                        2 -> dismissLoadingDialog()
                        3 -> ToastUtil.show(this, state.message)
                        4 -> showFailureDialog(state.message, state.failure)
                        5 -> showLoginConfirm(state.message)
                    }
                }
            }
    }

    /**
     * Same uiState mapping as courseVm, for the player model created with the default factory.
     */
    internal val playVm by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(PlayerViewModel::class.java)
            .also { it.application = application }
            .also { vm ->
                vm.uiState.observe(this) { state ->
                    when (state.state) {
                        1 -> showLoadingDialog()
                        2 -> dismissLoadingDialog()
                        3 -> ToastUtil.show(this, state.message)
                        4 -> showFailureDialog(state.message, state.failure)
                        5 -> showLoginConfirm(state.message)
                    }
                }
            }
    }

    /**
     * Uses TvControllerViews over the Tv header and footer when ChannelConfig.isDebug() is true,
     * otherwise HdControllerViews. The dialogs anchor on its views and the key handler clicks its
     * catalogView.
     */
    internal val controllerViews: ControllerViews by lazy {
        if (ChannelConfig.isDebug()) TvControllerViews(mBinding.headerTvBinding, mBinding.footerTvBinding)
        else HdControllerViews(mBinding.headerHdBinding, mBinding.footerHdBinding)
    }

    /**
     * Page tab strip. A tab callback loads that page only when resourceAdapter has no items cached
     * for it, then switches resourceAdapter's current page either way.
     */
    private val serialNumberAdapter by lazy {
        SerialNumberAdapter(context) { page: Int ->
            if (resourceAdapter?.getPageItems(page) == null) {
                courseVm.loadPage(rowIndex = page)
            }
            resourceAdapter?.setCurrentPage(page)
        }.also { adapter ->
            adapter.bindRecyclerView(mBinding.ratioList, FocusLinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            adapter.setOnItemClickListener(SerialItemClickListener(adapter))
        }
    }

    /**
     * Catalog dialog that lists every resource as one flat list; the concrete dialog and adapter
     * follow the same isDebug choice as controllerViews.
     */
    internal val catalogDialog by lazy {
        ifElse<BaseCatalogDialog<BaseDialogCatalogAdapter>>(
            ChannelConfig.isDebug(),
            CourseRvDialog<BaseDialogCatalogAdapter>(this),
            LinearCatalogDialog(this)
        ).also { d ->
            d.anchorView = controllerViews.catalogView
            d.setLifecycleListener(playVm.dialogListener)
            d.adapter = (
                ifElse<BaseDialogCatalogAdapter>(
                    ChannelConfig.isDebug(), TvDialogCatalogAdapter(this), HdDialogCatalogAdapter(this)
                )
            )
            d.adapter?.let { adapter ->
                adapter.setOnItemClickListener(object : ItemClickListener<CourseDetail.Resource> {
                    override fun onItemClick(item: CourseDetail.Resource?, position: Int) {
                        item?.let {
                            // ResourcePage splits the flat catalog position into a page and an
                            // index within it, so the pick uses the same (page, position) pair as
                            // the page list.
                            val page = ResourcePage.pageOf(position)
                            val i = ResourcePage.indexInPage(position)
                            resourceSelectListener.onResourceSelected(it, page, i)
                        }
                    }
                })
                // The catalog asks for pages on demand; the reply arrives through
                // resourceListLiveData, whose observer fills the catalog's slots.
                adapter.onLoadPageListener = (object : PositionListener {
                    override fun onPosition(page: Int) {
                        courseVm.loadPage(rowIndex = page)
                    }
                })
            }
        }
    }

    /**
     * ClarityDialogProvider and SpeedDialogProvider are functions passed to lazy, so each dialog
     * is built once, on first use.
     */
    internal val clarityDialog by lazy(ClarityDialogProvider(this))
    internal val speedDialog by lazy(SpeedDialogProvider(this))

    /**
     * Shown instead of speedDialog when the video view reports that it is not buffering. Its
     * confirm button opens the player settings with request 1004, and a RESULT_OK for that request
     * reopens this player.
     */
    internal val speedTipDialog by lazy {
        TipDialog(
            context, "温馨提示", """当前播放器暂不支持倍数功能。
如需使用倍速功能，请在【我的—设置-播放设置】中更换播放器。""",
            "立即设置", "取消", true
        ).apply {
            setOnItemClickListener(object : TipDialog.ButtonListener {
                override fun onEnsure(dialog: TipDialog?) {
                    // If the user is not logged in, requireLogin opens the login route with
                    // request 1001 and this dialog stays open.
                    if (requireLogin()) {
                        Router.create().apply {
                            withActivity(this@CourseActivity, 1004)
                            openSetting("player_core")
                        }
                        dialog?.dismiss()
                    }
                }

                override fun onCancel(dialog: TipDialog?) {
                    dialog?.dismiss()
                }
            })
        }
    }

    /**
     * Advanced while loading is true and stopped when it turns false.
     */
    private val loadingAnimator by lazy {
        LevelAnimator(mBinding.ivLoading, 0, 1, 20, 200L)
    }

    /**
     * Single entry point for picks from the page list and the catalog dialog; it only forwards to
     * courseVm.selectResource.
     */
    private val resourceSelectListener by lazy {
        object : ResourceSelectListener {
            override fun onResourceSelected(item: CourseDetail.Resource, page: Int, position: Int) {
                courseVm.selectResource(item, page, position)
            }
        }
    }

    /**
     * Confirm opens the VIP page with request 1003, and a RESULT_OK for it reloads the course in
     * onActivityResult.
     */
    private val vipDialog by lazy {
        DialogFactory.createVipDialog(this, object : TipDialog.ButtonListener {
            override fun onEnsure(dialog: TipDialog?) {
                dialog?.dismiss()
                Router.create().apply {
                    withActivity(this@CourseActivity, 1003)
                    openVipPage()
                }
            }

            override fun onCancel(dialog: TipDialog?) {
                dialog?.dismiss()
            }
        })
    }
    private val continueTipToast by lazy {
        ContinueTipToast(this)
    }
    /**
     * Index 0 is the in animation and index 1 the out animation; the isControllerShowing observer
     * chooses between them.
     */
    private val headerAnims by lazy {
        arrayOf(
            AnimationUtils.loadAnimation(this, R.anim.course_anim_header_in),
            AnimationUtils.loadAnimation(this, R.anim.course_anim_header_out)
        )
    }

    /**
     * Same layout as headerAnims: index 0 is in and index 1 is out, applied to the footer bar.
     */
    private val footerAnims by lazy {
        arrayOf(
            AnimationUtils.loadAnimation(this, R.anim.course_anim_footer_in),
            AnimationUtils.loadAnimation(this, R.anim.course_anim_footer_out)
        )
    }
    /**
     * Reads rvRecommend's inner width (width minus start and end padding) on first access, so the
     * first use must come after the list has been laid out. refreshSubjects reaches it from inside
     * a post on the list.
     */
    private val recommendGrid by lazy {
        GridColumnConfig(
            mBinding.rvRecommend.width.toFloat() - mBinding.rvRecommend.paddingStart - mBinding.rvRecommend.paddingEnd,
            1200, getDimension2(R.dimen.qb_px_180), 180, 204, 24
        )
    }

    /**
     * Item width and column count come from recommendGrid. The grid decoration uses the same
     * spacing horizontally and vertically.
     */
    private val recommendAdapter by lazy {
        RecommendSubjectAdapter(this, recommendGrid.itemWidth).also {
            val list = mBinding.rvRecommend
            it.bindRecyclerView(list, FocusGridLayoutManager(this, recommendGrid.columnCount))
            list.addItemDecoration(GridItemDecoration(recommendGrid.spacingPx, recommendGrid.spacingPx))
        }
    }

    /**
     * An empty Marker held for the activity's lifetime and passed to
     * PlayerProvider.instance.attach.
     */
    private val hookMarker by lazy {
        object : Marker {}
    }

    override fun getPageName(): String = "/mod_course/player"
    override fun shouldAddBackButton(): Boolean = true
    override fun useFocusHandler(): Boolean = true

    override fun onFocusChanged(
        oldView: View?, newView: View?, focusInfo: FocusInfo?, reset: Boolean
    ) {
        super.onFocusChanged(oldView, newView, focusInfo, reset)
        // The groupOk view is visible only while the newly focused view is vg_player.
        newView?.let { mBinding.groupOk.visibility = if (it.id == R.id.vg_player) View.VISIBLE else View.GONE }
    }

    /**
     * Reports a view and the watch time for the adapter's current resource, only for a logged-in
     * user. It runs before a newly picked resource plays, and in onDestroy before the video view
     * is released.
     */
    private fun reportWatch() {
        courseVm.currentUser?.takeIf { it.isLogin }?.let {
            resourceAdapter?.getCurrentResource()?.let {
                courseVm.reportResourceView(it.id)
                courseVm.reportWatchTime(it.id, mBinding.videoView.availableDuration)
            }
        }
    }

    /**
     * Returns true at once for a logged-in user. Otherwise it opens the VIP-or-login route with
     * requestCode and returns false, so callers stop and onActivityResult continues after the
     * result.
     */
    private fun requireLogin(requestCode: Int = 1001): Boolean {
        courseVm.currentUser?.takeIf { it.isLogin }?.let { return true }
        Router.create().apply {
            withActivity(this@CourseActivity, requestCode)
            openLogin()
        }
        return false
    }

    /**
     * Moves the pending position by 1% of the duration per key-down without seeking; the real seek
     * happens on key-up in dispatchKeyEvent. Example: a duration of 600000 ms gives an offset of
     * 6000, so going back from 3000 gives -3000, which is clamped to 0. A null duration gives an
     * offset of 0.
     */
    private fun seekBy(forward: Boolean) {
        keySeeking = true
        val offset = (playVm.duration.value ?: 0L) / 100
        var position = (playVm.currentPosition.value ?: 0L) + if (forward) offset else -offset
        if (forward && position > (playVm.duration.value ?: 0L)) position = playVm.duration.value ?: 0L
        if (!forward && position < 0) position = 0L
        playVm.currentPosition.value = position
        // Keeps the controller showing so the seek bar shows the pending position.
        playVm.isControllerShowing.value = true
    }

    /**
     * Requires login, then opens the pay page built from the loaded course detail. Nothing happens
     * if the detail has not loaded yet.
     */
    private fun openPayPage() {
        if (!requireLogin()) return
        courseVm.courseDetailLiveData.value?.let {
            Router.create().apply {
                withActivity(this@CourseActivity, 1003)
                openCoursePay(CoursePay.newInstance(it))
            }
        }
    }

    /**
     * Advances from the adapter's current (page, item); it returns early when the adapter or
     * either index is missing.
     */
    internal fun openNextResource() {
        val page = resourceAdapter?.getPageIndex() ?: return
        val position = resourceAdapter?.getItemIndex() ?: return
        val pageInfo = courseVm.pageStateLiveData.value
        // Returns the following (page, index) pair, or null when nothing follows within the total
        // count; an unknown page info counts as 0.
        val pair = ResourcePage.nextPosition(page, position, pageInfo?.size ?: 0)
        val showTip = pair != null
        // In the fullscreen state the tip toast is told whether a next item exists; outside it, only
        // the no-more case shows an error toast.
        if (playVm.fullscreen.value == true) {
            continueTipToast.showTip(showTip)
        } else if (!showTip) {
            showErrorToast("没有更多了")
        }
        if (pair == null) return
        val resourcePage = courseVm.resourceListMap.get(pair.first)
        // If the target page has not been loaded, courseVm gets the target pair first and is then
        // asked to load that page. A cached page is picked from directly, and an index beyond its
        // list picks nothing.
        if (resourcePage == null) {
            courseVm.currentPosition = pair
            courseVm.loadPage(rowIndex = pair.first)
        } else {
            resourcePage.resourceList?.get(pair.second)?.let {
                resourceSelectListener.onResourceSelected(it, pair.first, pair.second)
            }
        }
    }

    /**
     * Starts a fresh player for the course and finishes this one, so all state is rebuilt from the
     * new extras.
     */
    private fun reopenPlayer(courseId: String?, resourceId: String? = null) {
        Router.create().openPlayer(courseId, resourceId)
        finish()
    }

    private fun playUrl(url: String, position: Long? = null) {
        mBinding.videoView.setDataSource(url, position)
    }

    /**
     * Posts the requested speed only when the video view reports buffering; otherwise it posts the
     * default speed. The playSpeed observer then applies the value and stores it.
     */
    internal fun applySpeed(speed: PlaySpeed) {
        playVm.playSpeed.postValue(if (!mBinding.videoView.isSpeedSupported()) PlaySpeed.newDefSpeed() else speed)
    }

    /**
     * Requires login first, then shows the VIP dialog only if it is not already showing.
     */
    private fun showVipDialog() {
        if (!requireLogin()) return
        if (!vipDialog.isShowing) vipDialog.show()
    }

    /**
     * Pauses a playing video or starts one that is not playing.
     */
    internal fun togglePlayback() {
        mBinding.videoView.run {
            if (isPlaying) {
                pause(false)
                //广告弹窗
                val ad = courseVm.ad
                // The ad dialog appears only when an ad is due, no ad dialog is already showing
                // and playVm.fullscreen is true. The ad is fetched again when it is assigned.
                if (ad != null && ad.isNeedShow) {
                    if (adDialog == null) {
                        adDialog = AdDialog(this@CourseActivity)
                    }
                    if (adDialog?.isShowing != true && playVm.fullscreen.value == true) {
                        adDialog?.setAd(courseVm.ad)
                        adDialog?.show()
                    }
                }
            } else {
                start()
            }
        }
    }

    /**
     * Loads recommended subjects only in the fullscreen layout, with the grid's column count.
     */
    private fun refreshSubjects() {
        if (mBinding.fullscreen == true) mBinding.rvRecommend.post {
            courseVm.loadSubjects(recommendGrid.columnCount)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // courseVm dereferences courseId with !!, so this check must run before anything reads
        // courseVm.
        if (courseId.isNullOrEmpty()) {
            showErrorToast("课程ID不存在")
            finish()
            return
        }
        mBinding.courseViewModel = courseVm
        mBinding.playerViewModel = playVm
        // The fullscreen layout is used for every channel except DUER and YOUXUEPAI.
        mBinding.fullscreen = !ChannelConfig.matchesChannel(ChannelConfig.Channel.DUER, ChannelConfig.Channel.YOUXUEPAI)
        // The recommend list itself takes no focus, leaving focus to its items.
        mBinding.rvRecommend.apply {
            isFocusable = false
            isFocusableInTouchMode = false
        }
        mBinding.onClick = object : View.OnClickListener {
            override fun onClick(view: View?) {
                when (view!!.id) {
                    // On vg_player, isDebug channels enter the fullscreen state; other channels
                    // toggle playback in place.
                    R.id.vg_player -> if (ChannelConfig.isDebug()) playVm.fullscreen.value = true else togglePlayback()
                    R.id.ll_full -> playVm.fullscreen.value = true
                    // Tapping the full container flips controller visibility; a null value counts
                    // as hidden.
                    R.id.fl_full -> playVm.isControllerShowing.value = playVm.isControllerShowing.value != true
                    R.id.ll_pay -> openPayPage()
                    R.id.ll_vip -> showVipDialog()
                    R.id.ll_collect -> {
                        // When not logged in, the login route opens with request 1002, and
                        // onActivityResult collects the course after success.
                        if (!requireLogin(1002)) return
                        courseVm.collectCourse()
                    }
                    R.id.tv_all, R.id.tv_teacher -> {
                        val detail = courseVm.courseDetailLiveData.value ?: return
                        Router.create()
                            .openRemarkWithTeachers(detail.remark, detail.teacherList, true)
                    }
                    R.id.btn_course -> {
                        val detail = courseVm.courseDetailLiveData.value ?: return
                        Router.create().openCoursePackage(detail.coursePackageId)
                    }
                    R.id.iv_pause_full -> {
                        togglePlayback()
                        // Posts true again so observers run once more while the controller is
                        // already showing.
                        if (playVm.isControllerShowing.value == true) playVm.isControllerShowing.postValue(true)
                    }
                }
            }
        }
        mBinding.onControllerClick = ControllerClickListener(this)
        mBinding.coverLoadingView.show()
        mBinding.videoView.setOnPlayerEventListener(object : PlayerEventListener {
            override fun onReceiveEvent(event: Int, data: Any?) {
                // Event 1000 hides the loading cover and publishes the duration. Event 1001 pauses
                // and advances to the next resource. Event 1003 publishes a Long position. Events
                // 1005 to 1009 set the loading and playing flags.
                when (event) {
                    1000 -> {
                        if (mBinding.coverLoadingView.isLoading) mBinding.coverLoadingView.hide()
                        playVm.duration.postValue(mBinding.videoView.duration)
                    }
                    1001 -> {
                        mBinding.videoView.pause()
                        openNextResource()
                    }
                    1003 -> {
                        // The position update is skipped while a key seek or seek-bar drag is in
                        // progress, so the pending target is not overwritten; it is also skipped
                        // while the view reports isSeeking.
                        if (!keySeeking && playVm.isSeeking.value != true && !mBinding.videoView.isSeeking()) {
                            playVm.currentPosition.postValue(data as? Long)
                        }
                    }
                    1005 -> playVm.loading.value = true
                    1006 -> playVm.loading.value = false
                    1007 -> playVm.playing.value = true
                    1008 -> playVm.playing.value = false
                    1009 -> playVm.loading.value = false
                }
            }
        })
        courseVm.pageStateLiveData.observe(this) { pageInfo: PageInfo ->
            if (resourceAdapter == null) {
                // The adapter type is fixed by the first page info: TvGridResourceAdapter for more
                // than one page, LinearResourceAdapter otherwise. Later values only update the
                // tabs and the catalog total.
                resourceAdapter = if (pageInfo.pages > 1) {
                    TvGridResourceAdapter(context)
                } else {
                    LinearResourceAdapter(context)
                }
                resourceAdapter?.run {
                    val resourceList = mBinding.rvResource
                    initLayoutManager(resourceList)
                    resourceList.setFocusSearchListener(object : FocusSearcher {
                        // Only the UP direction is redirected, to the selected tab in the
                        // serial-number strip; every other direction keeps focus where it is.
                        override fun findFocusFrom(focused: View, direction: Int): View = focused
                        override fun findFocus(focused: View?, direction: Int): View? {
                            if (direction == View.FOCUS_UP) {
                                val recyclerView = serialNumberAdapter.recyclerView
                                return recyclerView.layoutManager?.findViewByPosition(serialNumberAdapter.selectedPosition)
                            }
                            return focused
                        }
                    })
                    setOnPageItemClickListener(resourceSelectListener)
                }
            }
            serialNumberAdapter.pageInfo = pageInfo
            // The catalog adapter receives the total resource count across all pages.
            catalogDialog.adapter?.setItemCount(pageInfo.size)
        }
        courseVm.resourceListLiveData.observe(this) { resourcePage: ResourcePage? ->
            resourcePage?.let {
                // A loaded page selects its tab, is cached in resourceAdapter and is copied into
                // the catalog's flat array.
                val page = it.page
                serialNumberAdapter.selectedPosition = page
                resourceAdapter?.setPageItems(page, it.resourceList as List<CourseDetail.Resource>?)
                catalogDialog.adapter?.apply {
                    clearFlag(page)
                    it.resourceList?.let {
                        // each page fills 12 consecutive catalog slots
                        val begin = page * 12
                        // Example: page 2 with 5 items writes slots 24 to 28 and refreshes the
                        // range (24, 5). An empty list makes the loop range empty, so nothing is
                        // written.
                        var mapIndex = 0
                        for (listIndex in begin..begin + it.size - 1) {
                            resources.put(listIndex, it[mapIndex])
                            mapIndex++
                        }
                        notifyItemRangeChanged(begin, it.size)
                    }
                }
            }
        }
        // Order matters: reportWatch reads the adapter's current resource before setPosition below
        // changes the page and child. Only then is the new URL played at the current clarity.
        courseVm.resourceDetailLiveData.observe(this) { detail: OrdinalResourceDetail ->
            reportWatch()
            serialNumberAdapter.playingPosition = detail.page
            resourceAdapter?.setPosition(detail.page, detail.child)
            playUrl(detail.resourceDetail.getUrlByClarity(playVm.qualityLabel.value))
            clarityDialog.adapter?.replaceData(detail.resourceDetail.enableClarityNames)
            // The catalog's flat selected index is derived from (page, child) by
            // ResourcePage.indexOf.
            catalogDialog.adapter?.selectedPosition = ResourcePage.indexOf(detail.page, detail.child)
        }
        // Pay state 1 opens the VIP dialog and 2 opens the pay page; any other value, including
        // null, does nothing.
        courseVm.payStateLiveData.observe(this) { p: Int? ->
            when (p) {
                1 -> showVipDialog()
                2 -> openPayPage()
                else -> {}
            }
        }
        courseVm.courseDetailLiveData.observe(this) { detail: CourseDetail ->
            if (ChannelConfig.isDebug()) {
                // On isDebug channels, a payable course gets one listener that focuses ratioLayout
                // after its next layout, removes itself and, 100 ms later, releases this activity
                // from FocusHandler. VIP or free courses focus definitionLayout instead.
                if (detail.isPayable() && layoutChangeListener == null) {
                    layoutChangeListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                        v.requestFocus()
                        mBinding.ratioLayout.removeOnLayoutChangeListener(layoutChangeListener)
                        v.postDelayed({
                            FocusHandlerManager.getDefault().releaseActivity(this@CourseActivity)
                        }, 100L)
                    }
                    mBinding.ratioLayout.addOnLayoutChangeListener(layoutChangeListener)
                } else if (detail.isVip() || detail.isFree()) {
                    mBinding.definitionLayout.requestFocus()
                }
            }
            with(mBinding.tvRemark) {
                // Characters per line are estimated as the inner width divided by the text size.
                // The "all" link is visible only when the remark was cut.
                val (content, ellipsized) = TextEllipsizer.ellipsize(
                    detail.remark, 2,
                    ((width - paddingStart - paddingEnd) / textSize).toInt(), 6)
                text = content
                mBinding.tvAll.visibility = if (ellipsized) View.VISIBLE else View.GONE
            }
        }
        courseVm.subjectListLiveData.observe(this) { subjects: MutableList<SubjectList.CourseList.Subject>? ->
            recommendAdapter.replaceData(subjects)
        }
        // The playing flag is passed to both the tab strip and the resource adapter through
        // setPlaying.
        playVm.playing.observe(this) { playing: Boolean ->
            serialNumberAdapter.playing = playing
            resourceAdapter?.setPlaying(playing)
        }
        controllerViews.seekBar.setOnSeekBarChangeListener(playVm.seekBarListener)
        playVm.loading.observe(this) { loading: Boolean ->
            val animator = loadingAnimator
            if (loading) animator.advance() else animator.stop()
        }
        //处理全屏切换时的布局改变
        playVm.fullscreen.observe(this, VideoLayoutObserver(FrameLayout.LayoutParams(-1, -1), this))

        // When a seek-bar drag ends, the video seeks to the bar's progress.
        playVm.isSeeking.observe(this) { isSeeking: Boolean ->
            if (!isSeeking) mBinding.videoView.seekTo(controllerViews.seekBar.progress.toLong())
        }
        // Every speed change is applied to the view, saved under KEY_PLAY_SPEED and marked in the
        // speed dialog.
        playVm.playSpeed.observe(this) { speed: PlaySpeed ->
            mBinding.videoView.setSpeed(speed.speed)
            PrefsUtil.put("KEY_PLAY_SPEED", speed)
            speedDialog.adapter?.selectBySpeed(speed.speed)
        }
        // The current speed is applied once at start, through the same isSpeedSupported check as dialog
        // picks.
        applySpeed(playVm.getCurrentSpeed())
        // A clarity change saves the name and, if a resource is loaded, plays that resource's URL
        // for the new clarity from the current position.
        playVm.qualityLabel.observe(this) { s: String? ->
            PrefsUtil.put("key_clarity", s)
            clarityDialog.adapter?.selected = s
            courseVm.resourceDetailLiveData.value?.let {
                playUrl(it.resourceDetail.getUrlByClarity(s), mBinding.videoView.currentPosition)
            }
        }
        // Each bar animates only when its visibility differs from the target. Any running
        // animation is cancelled first, so an in and an out animation never overlap.
        playVm.isControllerShowing.observe(this, Observer { isShow: Boolean ->
            with(controllerViews.run { headerRoot to footerRoot }) {
                if (isShow && first.visibility != View.VISIBLE
                    || !isShow && first.visibility == View.VISIBLE) {
                    first.animation?.cancel()
                    first.startAnimation(if (isShow) headerAnims[0] else headerAnims[1])
                }
                if (isShow && second.visibility != View.VISIBLE
                    || !isShow && second.visibility == View.VISIBLE) {
                    second.animation?.cancel()
                    second.startAnimation(if (isShow) footerAnims[0] else footerAnims[1])
                }
            }
        })
        // Links the dialogs: clarity sits above catalog, and below catalog goes speedDialog or
        // speedTipDialog depending on isSpeedSupported at this moment. This choice is never revisited,
        // unlike the speed button, which checks on every click.
        catalogDialog.upDialog = clarityDialog
        catalogDialog.downDialog = if (mBinding.videoView.isSpeedSupported()) speedDialog else speedTipDialog
        clarityDialog.downDialog = catalogDialog
        speedDialog.upDialog = catalogDialog
        // Attached only after every observer has been registered.
        PlayerProvider.impl.attach(this, hookMarker)
        refreshSubjects()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A blocked state swallows every key, including back.
        if (keyBlocked) return true
        when (event?.action) {
            KeyEvent.ACTION_DOWN -> {
                with(playVm) {
                    // Enter, menu, D-pad and back are taken over only while fullscreen is true;
                    // otherwise events reach the normal dispatch.
                    if (fullscreen.value == true) {
                        when (event?.keyCode) {
                            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                                // The first enter press only reveals the controller; a press while
                                // it is already showing toggles playback.
                                if (isControllerShowing.value == true) togglePlayback()
                                isControllerShowing.value = true
                                return true
                            }
                            KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                                if (playVm.isControllerShowing.value != true) playVm.isControllerShowing.value = true
                                controllerViews.catalogView.performClick()
                                return true
                            }
                            KeyEvent.KEYCODE_DPAD_LEFT -> {
                                seekBy(false)
                                return true
                            }
                            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                seekBy(true)
                                return true
                            }
                            KeyEvent.KEYCODE_BACK -> {
                                // Back leaves the fullscreen state instead of closing the activity.
                                playVm.fullscreen.value = false
                                return true
                            }
                        }
                    }
                }
            }
            KeyEvent.ACTION_UP -> {
                when (event?.keyCode) {
                    KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (playVm.fullscreen.value == true) {
                            keySeeking = false
                            // On key-up the pending position from seekBy is compared with the real
                            // one before seeking. Example: with a real position of 100000, a
                            // pending 106000 is stretched to 120000 and a pending 95000 becomes
                            // 80000; a move of 20000 or more is used as it is.
                            val localPosition = mBinding.videoView.currentPosition
                            var value = playVm.currentPosition.value ?: 0L
                            // a seek shorter than 20s is stretched to 20s
                            if (value > localPosition && value - localPosition < 20000) {
                                value = localPosition + 20000
                                mBinding.videoView.seekTo(value)
                                return true
                            }
                            if (value < localPosition && localPosition - value < 20000) value = localPosition - 20000
                            mBinding.videoView.seekTo(value)
                            return true
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * The audio service comes from the application context; every other service comes from the
     * activity.
     */
    override fun getSystemService(name: String): Any? {
        return if (Context.AUDIO_SERVICE == name) applicationContext.getSystemService(name) else super.getSystemService(name)
    }

    /**
     * Only RESULT_OK is handled: 1001 and 1003 reload, 1002 collects the course and reloads, and
     * 1004 reopens the player at the current resource. The cast service receives every result,
     * whatever the code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val refresh = when (requestCode) {
                1001, 1003 -> true
                1002 -> {
                    courseVm.collectCourse()
                    true
                }
                1004 -> {
                    reopenPlayer(courseId, resourceAdapter?.getCurrentResource()?.id)
                    false
                }
                else -> null
            }
            if (refresh == true) {
                // Cached pages and catalog items are cleared first, so pages from before the
                // result are not reused after the reload.
                resourceAdapter?.clearPageItems()
                catalogDialog.adapter?.replaceData(null)
                courseVm.reload()
                refreshSubjects()
            }
        }
        castScreenService?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the screen on for this window for the whole life of the activity.
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Watch time is reported first, while the video view still exists and before it is
        // released below.
        if (!courseId.isNullOrEmpty()) reportWatch()
        playVm.loading.value = false
        super.onDestroy()
        mBinding.videoView.release()
        mBinding.coverLoadingView.hide()
        catalogDialog.dismiss()
        clarityDialog.dismiss()
        speedDialog.dismiss()
        adDialog?.releaseAd()
        adDialog?.dismiss()
        // Drops the cast listener, which holds this activity, before calling init.
        castScreenService?.setCastListener(null)
        castScreenService?.init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent replaces this screen with a fresh player for the new course id, without a
        // resource id.
        reopenPlayer(intent?.getStringExtra("course_id"))
    }

    public override fun onPause() {
        super.onPause()
        mBinding.videoView.onPause()
        castScreenService?.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
        castScreenService?.resume()
        // The ad is reloaded on every resume, so togglePlayback reads a fresh one.
        courseVm.loadAd()
    }

    override fun onStop() {
        super.onStop()
    }
}
