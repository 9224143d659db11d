/*
 * Plays a course's videos full screen, with a paged resource list, teacher and recommendation
 * panels, and catalog, clarity and speed dialogs, all driven by remote-control keys or clicks.
 * CourseViewModel2 owns course data and paging, and its LiveData (page info, page data, playing
 * resource, course detail, pay action, recommendations) feeds the adapters and the video view.
 * PlayerViewModel holds player UI state such as fullscreen, isControllerShowing, currentPosition,
 * playSpeed and qualityLabel, and observers turn that state into view changes. Every resource pick
 * ends in courseViewModel.selectResource, and the playingResource observer then saves the old
 * record and starts playback. Most members are lazy, so initView checks courseId before either
 * view model is first touched, and login-gated actions come back through onActivityResult by
 * request code.
 */
package com.velrevex.mod.course.ui.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gcssloop.widget.RCImageView
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.arouter.service.CastScreenService
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.common.bean.Teacher
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.databinding.CourseActivityPlayerTestBinding
import com.velrevex.mod.course.ui.course.adapter.BaseResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.RecommendSubjectAdapter
import com.velrevex.mod.course.ui.course.adapter.SerialNumberAdapter2
import com.velrevex.mod.course.ui.course.adapter.TeachersAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.BaseDialogCatalogAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.HdDialogCatalogAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.TvDialogCatalogAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.BaseDialogClarityAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.BaseDialogSpeedAdapter
import com.velrevex.mod.course.ui.course.factory.CourseViewModelFactory2
import com.velrevex.mod.course.ui.widget.TeacherCourseView
import app.channel.ChannelConfig
import app.dialog.AdDialog
import app.dialog.TipDialog
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.ads.ifElse
import app.player.PlayerProvider
import app.common.api.Marker
import app.route.Router
import base.lib.core.util.GridColumnConfig
import app.util.DialogFactory
import app.util.PrefsUtil
import app.glide.SmallHeadOptions
import app.widget.LevelAnimator
import player.callback.PositionListener
import player.callback.ResourceSelectListener
import paging.model.OrdinalResourceDetail
import paging.model.ResourcePage2
import course.text.TextEllipsizer
import course.toast.ContinueTipToast
import course.controller.ControllerViews
import course.controller.HdControllerViews
import course.controller.TvControllerViews
import course.dialog.BaseCatalogDialog
import course.dialog.CourseRvDialog
import course.dialog.GridCatalogDialog
import app.focus.FocusHandlerManager
import focus.info.FocusInfo
import app.image.glide.GlideImageLoader
import app.player.event.PlayerEventListener

/**
 * Extra key that ARouter injects into courseId; onNewIntent reads the same key to reopen another
 * course.
 */
private const val KEY_COURSE_ID = "course_id"
/**
 * Request codes passed to routed activities; onActivityResult matches them to decide whether to
 * refresh, repeat the collect toggle or reopen the course.
 */
private const val REQUEST_CODE_LOGIN = 1001
private const val REQUEST_CODE_COLLECT = 1002
private const val REQUEST_CODE_OPEN_VIP = 1003
private const val REQUEST_CODE_SETTING = 1004

class CourseTestActivity : BaseViewBindingActivity<CourseActivityPlayerTestBinding>
    (R.layout.course_activity_player_test) {
    /**
     * Created at most once, in the courseDetail observer, and removed after its first layout
     * callback, so the payable-course focus step runs only once.
     */
    private var layoutChangeListener :View.OnLayoutChangeListener?=null

    @JvmField
    @Autowired(name = KEY_COURSE_ID)
    var courseId: String? = null

    /**
     * Injected by field name rather than an explicit key, and handed to CourseViewModel2 together
     * with courseId.
     */
    @JvmField
    @Autowired
    var entryId: String? = null

    internal var castScreenService: CastScreenService? = null

    /**
     * Created lazily in togglePlayPause the first time an ad needs showing while paused; released
     * and dismissed in onDestroy.
     */
    private var controllerDialog: AdDialog?=null
    /**
     * Wall-clock time of the last progress report. Starting at 0 makes the first position event
     * report at once.
     */
    private var lastRecordTime = 0L

    /**
     * Built on first use with courseId!!, so the first access must come after initView has
     * confirmed courseId is non-empty. Creating it also calls init and starts observing uiState,
     * so these side effects happen exactly once.
     */
    private val courseViewModel: CourseViewModel2 by lazy {
        val model = ViewModelProvider(this, CourseViewModelFactory2(courseId!!, entryId))
            .get(CourseViewModel2::class.java)
        model.application = application
        model.uiState.observe(this, CourseVmObserver(this))
        model
    }
    /**
     * Picks one of two controller view sets from the binding by ChannelConfig.isDebug(). The
     * catalog anchor, seek bar and header and footer animation targets all come from the chosen
     * set.
     */
    internal val controllerView: ControllerViews by lazy {
        if (ChannelConfig.isDebug()) {
            TvControllerViews(binding.headerTvController, binding.footerTvController)
        } else {
            HdControllerViews(binding.headerHdController, binding.footerHdController)
        }
    }
    /**
     * Page-number strip. Picking a page asks the view model to load it only when resourceAdapter
     * has no items cached for that page. It then switches the resource list to that page either
     * way, so a cached page shows at once and a missing one fills in through the pageData
     * observer.
     */
    internal val serialNumberAdapter: SerialNumberAdapter2 by lazy {
        SerialNumberAdapter2(context) { page ->
            if (resourceAdapter?.getPageItems(page) == null) {
                courseViewModel.loadPage(page = page)
            }
            resourceAdapter?.setCurrentPage(page)
        }.apply {
            bindRecyclerView(binding.speedList, FocusLinearLayoutManager(this@CourseTestActivity.context, 0, false))
            setOnItemClickListener(SerialNumberItemClickListener(this))
        }
    }
    /**
     * The single-teacher flag is read from courseDetail only once, on first access. First access
     * happens inside the courseDetail observer, so by then the detail is already set.
     */
    private val teachersAdapter: TeachersAdapter by lazy {
        val teacherList = courseViewModel.getCourseDetailLiveData().value?.teacherList
        TeachersAdapter(context, (teacherList?.size == 1)).apply {
            bindRecyclerView(binding.rvTeachers, FocusLinearLayoutManager(this@CourseTestActivity.context, 0, false))
            setOnItemClickListener(TeacherItemClickListener)
        }
    }

    /**
     * Public and nullable; every use is null-safe. Its currentResource, pageIndex and childIndex
     * are what the watch record, progress reports and next-resource logic read.
     */
    var resourceAdapter: BaseResourceAdapter? = null

    /**
     * Player UI state holder made with the default factory. As with courseViewModel, first access
     * runs init and attaches PlayerVmObserver.
     */
    internal val playerViewModel: PlayerViewModel by lazy {
        val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(PlayerViewModel::class.java)
        model.application = application
        model.uiState.observe(this, PlayVmObserver(this))
        model
    }

    /**
     * Shown in place of the speed dialog below the catalog when speed change is not offered.
     * Confirming first requires login, then opens the player-core settings for result. On
     * RESULT_OK, onActivityResult reopens this course at the current resource.
     */
    internal val speedUnsupportedDialog: TipDialog by lazy {
        TipDialog(context, "温馨提示", "当前播放器暂不支持倍数功能。\n如需使用倍速功能，请在【我的—设置-播放设置】中更换播放器。", "立即设置","取消", true).apply {
            setOnItemClickListener(object : TipDialog.ButtonListener {
                override fun onEnsure(dialog: TipDialog?) {
                    if (checkLoginOrRedirect()) {
                        Router.create().apply {
                            withActivity(this@CourseTestActivity, REQUEST_CODE_SETTING)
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
     * Animates ivLoading; the loading observer calls inc() when true and stop() when
     * false.
     */
    private val loadingHelper: LevelAnimator by lazy {
        LevelAnimator(binding.ivLoading,0,1,20,200)
    }
    internal val clarityDialog: BaseCatalogDialog<BaseDialogClarityAdapter> by lazy(ClarityDialogFactory(this))
    /**
     * Shared entry point for picking a resource from the catalog dialog or from playNextResource;
     * it only forwards the item and its page/child indices to the view model.
     */
    internal val itemClickListener: ResourceSelectListener by lazy {
        object : ResourceSelectListener {
            override fun onResourceSelected(item: CourseDetail.Resource, groupIndex: Int, itemIndex: Int) {
                courseViewModel.onResourceClick(item, groupIndex, itemIndex)
            }
        }
    }
    internal val speedDialog: BaseCatalogDialog<BaseDialogSpeedAdapter> by lazy(SpeedDialogFactory(this))
    /**
     * Confirming opens the VIP page for result with REQUEST_CODE_OPEN_VIP, and a successful return
     * clears the cached pages and refreshes the course.
     */
    private val buyVipDialog: TipDialog by lazy {
        DialogFactory.createVipDialog(this, object : TipDialog.ButtonListener {
            override fun onEnsure(dialog: TipDialog?) {
                dialog?.dismiss()
                Router.create().apply {
                    withActivity(this@CourseTestActivity, REQUEST_CODE_OPEN_VIP)
                    openVipPage()
                }
            }

            override fun onCancel(dialog: TipDialog?) {
                dialog?.dismiss()
            }
        })
    }
    /**
     * Shows the continue tip when one resource finishes while fullscreen is true; see
     * playNextResource.
     */
    private val playerHelper: ContinueTipToast by lazy {
        ContinueTipToast(this)
    }
    /**
     * Index 0 is the slide-in and index 1 the slide-out animation. The isControllerShowing
     * observer picks between them by the new value.
     */
    private val headerAnimations: Array<Animation> by lazy {
        arrayOf(
            AnimationUtils.loadAnimation(this, R.anim.course_anim_header_in),
            AnimationUtils.loadAnimation(this, R.anim.course_anim_header_out)
        )
    }
    private val footerAnimations: Array<Animation> by lazy {
        arrayOf(
            AnimationUtils.loadAnimation(this, R.anim.course_anim_footer_in),
            AnimationUtils.loadAnimation(this, R.anim.course_anim_footer_out)
        )
    }
    /**
     * Layout helper for the recommendation grid, giving itemWidth, columnCount and spacingPx. The
     * width is read from rvRecommend once, on first use. refreshRecommend reaches it only inside
     * rvRecommend.post, not synchronously during initView.
     */
    private val recommendHelper: GridColumnConfig by lazy {
        val width = binding.rvRecommend.width.toFloat()
        binding.rvRecommend.paddingStart
        binding.rvRecommend.paddingEnd
        GridColumnConfig(
            width,
            1200,
            getDimension2(R.dimen.qb_px_180),
            180,
            204,
            24
        )
    }
    /**
     * Grid adapter whose column count and spacing come from recommendHelper, so the item width,
     * column count and spacing stay consistent with each other.
     */
    private val subjectAdapter: RecommendSubjectAdapter by lazy {
        RecommendSubjectAdapter(this, recommendHelper.itemWidth).apply {
            bindRecyclerView(binding.rvRecommend, FocusGridLayoutManager(this@CourseTestActivity, recommendHelper.columnCount))
            binding.rvRecommend.addItemDecoration(GridItemDecoration(recommendHelper.spacingPx, recommendHelper.spacingPx))
        }
    }
    private val playerEventListener : Marker by lazy {
        object : Marker {

        }
    }
    /**
     * Debug builds get the list-style dialog with the TV adapter, others the grid dialog with the
     * HD adapter. A clicked flat position is split by ResourcePage2 into page and child before
     * selection. The load-page callback fetches pages the dialog needs but has not received; their
     * items arrive through the pageData observer.
     */
    internal val catalogDialog: BaseCatalogDialog<BaseDialogCatalogAdapter2> by lazy {
        (ifElse(ChannelConfig.isDebug(), CourseRvDialog(this), GridCatalogDialog(this)) as
                BaseCatalogDialog<BaseDialogCatalogAdapter2>).apply {
            anchorView = controllerView.catalogView
            setLifecycleListener(playerViewModel.dialogListener)
            adapter = ifElse(ChannelConfig.isDebug(), TvDialogCatalogAdapter2(this@CourseTestActivity),  HdDialogCatalogAdapter2(this@CourseTestActivity))
            adapter?.setOnItemClickListener { item, position ->
                if (item != null) {
                    val page = ResourcePage2.pageOf(position)
                    val child = ResourcePage2.indexInPage(position)
                    itemClickListener.onResourceSelected(item, page, child)
                }
            }
            adapter?.onLoadPageListener = (object : PositionListener {
                override fun onPosition(position: Int) {
                    courseViewModel.loadPage(page = position)
                }
            })
        }
    }

    override fun onFocusChanged(oldFocus: View?, newFocus: View?, focusInfo: FocusInfo?,
                                hasFocus: Boolean) {
        super.onFocusChanged(oldFocus, newFocus, focusInfo, hasFocus)
        newFocus?.let {
            // The OK hint group appears only while the player container holds focus. A null new
            // focus leaves the hint unchanged.
            binding.groupOk.visibility = if(it.id == R.id.vg_player) View.VISIBLE else View.GONE
        }
    }
    /**
     * While true, every key event is consumed before any handling below.
     */
    private var isBlocked=false
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (isBlocked) return true
        when(event?.action){
            KeyEvent.ACTION_DOWN->{
                // Keys are intercepted only while fullscreen is true; otherwise they fall through to
                // the default dispatch.
                if (playerViewModel.fullscreen.value==true){
                    when(event.keyCode){
                        KeyEvent.KEYCODE_ENTER,KeyEvent.KEYCODE_NUMPAD_ENTER,KeyEvent.KEYCODE_DPAD_CENTER ->{
                            // The first OK press only shows the controller; a press while it is
                            // already showing toggles play and pause.
                            if (playerViewModel.isControllerShowing.value==true) {
                                togglePlayPause()
                            }
                            playerViewModel.isControllerShowing.value = true
                            return true
                        }
                        KeyEvent.KEYCODE_BACK->{
                            // Back leaves the fullscreen state instead of closing the activity.
                            playerViewModel.fullscreen.value=false
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT->{
                            // Left and right on key-down only move the previewed position by 1% of
                            // duration; the real seek waits for key-up.
                            seekByStep(false)
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            seekByStep(true)
                            return true
                        }
                        KeyEvent.KEYCODE_MENU,KeyEvent.KEYCODE_DPAD_UP,KeyEvent.KEYCODE_DPAD_DOWN->{
                            if (playerViewModel.isControllerShowing.value!=true){
                                playerViewModel.isControllerShowing.value=true
                            }
                            // Up, down and menu make sure the controller is visible, then open the
                            // catalog through its anchor view's click handler.
                            controllerView.catalogView.performClick()
                            return true
                        }
                    }
                }
            }
            KeyEvent.ACTION_UP->{
                if (playerViewModel.fullscreen.value==true) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            // Key-up ends the step seek. The target is
                            // playerViewModel.currentPosition, stretched to at least 20 s from the
                            // video's real position. Example: real 60000 ms, target 65000 ms, gap
                            // 5000 < 20000, so it seeks to 80000 ms. A target of 100000 ms stays
                            // as it is. An equal target seeks to the same spot.
                            isSeeking=false
                            val currentPosition = binding.videoView.currentPosition
                            var targetPosition =
                                playerViewModel.currentPosition.value?:0L
                            // 与实际进度相差不足20秒时，至少跳转20秒
                            if (targetPosition>currentPosition){
                                if (targetPosition-currentPosition<20000)
                                    targetPosition=currentPosition+20000
                            }else if (targetPosition<currentPosition){
                                if (currentPosition-targetPosition<20000)
                                    targetPosition=currentPosition-20000
                            }
                            binding.videoView.seekTo(targetPosition)
                            return true
                        }
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
    override fun getSystemService(name: String): Any? {
        // Audio service requests go to the application context, so the AudioManager is tied to the
        // application rather than to this activity.
        return if (Context.AUDIO_SERVICE == name) {
            applicationContext.getSystemService(name)
        } else super.getSystemService(name)
    }

    private fun refreshRecommend() {
        // Only loads recommendations when autoPlay was set true in initView, and posts the load so
        // recommendHelper first measures rvRecommend outside initView's synchronous path.
        if (binding.autoPlay==true){
            binding.rvRecommend.post{
                courseViewModel.loadSubjects(recommendHelper.columnCount)
            }
        }
    }

    fun isFullScreen(): Boolean {
        return true
    }

    override fun useFocusHandler(): Boolean {
        return true
    }

    override fun getPageName(): String {
        // Route path under which this screen is registered.
        return "/mod_course/player"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Guards every lazy view-model access below: with no courseId the screen shows an error
        // and finishes without touching courseViewModel.
        if (courseId.isNullOrEmpty()) {
            showErrorToast("课程ID不存在")
            finish()
        } else {
            binding.setViewModel(courseViewModel)
            binding.setPlayerViewModel(playerViewModel)
            // autoPlay is false for the two channels matched here and true for all others; it
            // gates refreshRecommend.
            binding.setAutoPlay(!ChannelConfig.matchesChannel(ChannelConfig.Channel.DUER,ChannelConfig.Channel.YOUXUEPAI))
            binding.rvRecommend.isFocusable=false
            binding.rvRecommend.isFocusableInTouchMode=false
            binding.setOnClick(object : View.OnClickListener {
                override fun onClick(v: View) {
                    when (v.id) {
                        R.id.vg_player->{
                            // Debug builds use the player click to enter the fullscreen state, and
                            // other builds to toggle play and pause.
                            if (ChannelConfig.isDebug())
                                playerViewModel.fullscreen.value=true
                            else
                                togglePlayPause()
                        }
                        R.id.ll_full->{
                            playerViewModel.fullscreen.value=true
                        }
                        R.id.fl_full->{
                            // A null controller state counts as hidden, so the first click shows
                            // it.
                            playerViewModel.isControllerShowing.value=!(playerViewModel.isControllerShowing.value?:false)
                        }
                        R.id.ll_pay -> {
                            openPayPage()
                        }
                        R.id.ll_vip -> {
                            showBuyVipDialog()
                        }
                        R.id.ll_collect -> {
                            // Without login this opens the login page with REQUEST_CODE_COLLECT,
                            // and onActivityResult repeats the toggle once login succeeds.
                            if (checkLoginOrRedirect(REQUEST_CODE_COLLECT)) {
                                courseViewModel.toggleCollect()
                            }
                        }
                        R.id.tv_all, R.id.tv_teacher -> {
                            courseViewModel.getCourseDetailLiveData().value?.apply {
                                Router.create().openRemarkWithTeachers(remark, teacherList, true)
                            }
                        }
                        R.id.btn_course -> {
                            courseViewModel.getCourseDetailLiveData().value?.apply {
                                Router.create().openCoursePackage(coursePackageId)
                            }
                        }
                        R.id.iv_pause_full ->{
                            togglePlayPause()
                            // postValue(true) re-notifies isControllerShowing observers even
                            // though the value does not change.
                            if (playerViewModel.isControllerShowing.value==true)
                                playerViewModel.isControllerShowing.postValue(true)
                        }
                        R.id.tv_course_more ->{
                            // Only reached from the single-teacher card, which bindSingleTeacher
                            // fills from the first teacher.
                            val teacher = courseViewModel.getCourseDetailLiveData().value?.teacherList?.get(0)!!
                            Router.create().openTeacherDetail(teacher.id)
                        }
                    }
                }
            })
            binding.setOnControllerClick(ControlClickListener(this))
            binding.coverLoadingView.show()
            // Player events are dispatched by numeric code and mostly become PlayerViewModel
            // updates for the observers set up below.
            binding.videoView.setOnPlayerEventListener(object : PlayerEventListener {
                override fun onReceiveEvent(code: Int, extra: Any?) {
                    when (code) {
                        1000 -> {
                            // Code 1000 hides the cover if it is still loading and publishes the
                            // duration used by seekByStep.
                            if (binding.coverLoadingView.isLoading)
                                binding.coverLoadingView.hide()
                            playerViewModel.duration.postValue(binding.videoView.duration)
                        }
                        1001 -> {
                            // Code 1001 stops playback and moves on through playNextResource.
                            binding.videoView.pause()
                            playNextResource()
                        }
                        1003->{
                            // Code 1003 carries the position in extra. The position LiveData is
                            // updated only when neither the activity nor the view model is in a
                            // seek, so a user's preview position is not overwritten mid-seek.
                            if (!isSeeking && playerViewModel.isSeeking.value!=true && !binding.videoView.isSeeking())
                                playerViewModel.currentPosition.postValue(extra as? Long)
                            val duration = binding.videoView.duration
                            // A missing or non-Long extra reports position 0.
                            val position = extra as Long? ?: 0L
                            val currentTimeMillis = System.currentTimeMillis()
                            // 每10秒上报一次播放进度
                            if (currentTimeMillis - lastRecordTime >= 10_000) {
                                lastRecordTime = currentTimeMillis
                                val resourceId = resourceAdapter?.getCurrentResource()?.id
                                courseViewModel.logPlayBack(position, duration, resourceId)
                            }
                        }
                        1005->{
                            // Codes 1005, 1006 and 1009 set loading, which runs or
                            // stops loadingHelper; 1007 and 1008 set playing, which marks the
                            // playing item in both adapters.
                            playerViewModel.loading.value = true
                        }
                        1006->{
                            playerViewModel.loading.value = false
                        }
                        1007->{
                            playerViewModel.playing.value = true
                        }
                        1008->{
                            playerViewModel.playing.value = false
                        }
                        1009->{
                            playerViewModel.loading.value = false
                        }
                    }
                }
            })
            courseViewModel.getPageInfoLiveData().observe(this, ResourceObserver(this))
            courseViewModel.getResourceGroupLiveData().observe(this,object : Observer<ResourcePage2?> {
                override fun onChanged(page: ResourcePage2?) {
                    // A null page is ignored. Otherwise the page strip, the resource list and the
                    // catalog dialog all receive the same page.
                    if (page!=null){
                        val pageIndex: Int = page.page
                        serialNumberAdapter.selectedPosition = pageIndex
                        resourceAdapter?.setPageItems(page.page,page.resourceList as List<CourseDetail.Resource>?)
                        (catalogDialog.adapter as BaseDialogCatalogAdapter2?)?.apply {
                            // Clears the page's flag before its items are written into the sparse
                            // resourceArray.
                            clearFlag(pageIndex)
                            page.resourceList?.let {
                                // 每页8条，按全局位置写入目录
                                val startPosition = pageIndex * 8
                                val endPosition = startPosition + it.size - 1
                                var index=0
                                (startPosition..endPosition).forEach { position ->
                                    resources.put(position, it[index])
                                    index++
                                }
                                notifyItemRangeChanged(startPosition, it.size)
                            }
                        }
                    }
                }
            })
            courseViewModel.getResourceDetailLiveData().observe(this,object : Observer<OrdinalResourceDetail> {
                override fun onChanged(state: OrdinalResourceDetail) {
                    // Must run before setPosition moves resourceAdapter, so the record saved
                    // belongs to the resource that was playing.
                    saveWatchRecord()//保存上个视频播放记录
                    serialNumberAdapter.playingPosition = state.page
                    resourceAdapter?.setPosition(state.page, state.child)
                    // Starts from the start of the resource, using the URL for the currently
                    // chosen clarity. The clarity list and the catalog selection then follow the
                    // new resource.
                    playVideo(
                        state.resourceDetail.getUrlByClarity(playerViewModel.qualityLabel.value)
                    )
                    (clarityDialog.adapter as BaseDialogClarityAdapter?)?.replaceData(state.resourceDetail.enableClarityNames)
                    (catalogDialog.adapter as BaseDialogCatalogAdapter2?)?.selectedPosition = ResourcePage2.indexOf(state.page, state.child)
                }
            })
            courseViewModel.getPayStateLiveData().observe(this, Observer {
                // Code 1 shows the VIP dialog and 2 opens the pay page; other values are ignored.
                when (it) {
                    1 -> showBuyVipDialog()
                    2 -> openPayPage()
                }
            })
            courseViewModel.getCourseDetailLiveData().observe(this,object : Observer<CourseDetail> {
                override fun onChanged(it: CourseDetail) {
                    if (ChannelConfig.isDebug()){
                        // Payable courses in debug builds move focus to bottomPanel's first
                        // laid-out view, then detach the listener. After 100 ms they release this
                        // activity from FocusHandlerManager. VIP or free courses focus rightPanel
                        // instead.
                        if (it.isPayable()&&layoutChangeListener==null){
                            layoutChangeListener=object :View.OnLayoutChangeListener{
                                override fun onLayoutChange(v: View,
                                                            left: Int, top: Int, right: Int,
                                                            bottom: Int, oldLeft: Int,
                                                            oldTop: Int, oldRight: Int,
                                                            oldBottom: Int) {
                                    v.requestFocus()
                                    binding.bottomPanel.removeOnLayoutChangeListener(layoutChangeListener)
                                    v.postDelayed({
                                        FocusHandlerManager.getDefault().releaseActivity(this@CourseTestActivity)
                                    },100)
                                }

                            }
                            binding.bottomPanel.addOnLayoutChangeListener(layoutChangeListener)
                        }else if (it.isVip()||it.isFree())
                            binding.rightPanel.requestFocus()
                    }
                    val textView = binding.tvRemark
                    // Characters per line are estimated as usable width divided by text size.
                    // Example: 600 px width, no padding and 30 px text give 20. The second result
                    // decides whether the "all" link is shown. It relies on tvRemark already being
                    // laid out, because an unmeasured width yields 0.
                    val (content, showTitle) = TextEllipsizer.ellipsize(
                        it.remark,
                        2,
                        ((textView.width - textView.paddingStart - textView.paddingEnd) / textView.textSize).toInt(),
                        6
                    )
                    textView.text = content
                    binding.tvAll.visibility = if (showTitle) View.VISIBLE else View.GONE
                    if (it.teacherList.isNotEmpty()) {
                        // Debug builds show a single teacher as a card instead of the list.
                        // Otherwise, and for several teachers, the list adapter is filled. An
                        // empty list changes neither.
                        if (ChannelConfig.isDebug() && it.teacherList.size <= 1) {
                            binding.rvTeachers.visibility = View.GONE
                            bindSingleTeacher(it.teacherList[0])
                        } else {
                            teachersAdapter.replaceData(it.teacherList)
                        }
                    }
                }
            })
            courseViewModel.getSubjectLiveData().observe(this, Observer {
                subjectAdapter.replaceData(it)
            })
            playerViewModel.apply {
                playing.observe(this@CourseTestActivity, Observer {
                    serialNumberAdapter.setPlaying(it)
                    resourceAdapter?.setPlaying(it)
                })
                // The seek bar reports to the view model's listener; when isSeeking turns false,
                // the observer below seeks the video to the bar's progress.
                controllerView.seekBar.setOnSeekBarChangeListener(seekBarListener)
                loading.observe(this@CourseTestActivity, Observer {
                    loadingHelper.apply {
                        if (it) {
                            advance()
                        } else stop()
                    }
                })
                // One match-parent params object is shared with FullscreenObserver, which reacts
                // to fullscreen.
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                fullscreen.observe(this@CourseTestActivity, FullscreenObserver(layoutParams,this@CourseTestActivity))
                isSeeking.observe(this@CourseTestActivity, Observer {
                    if (!it) binding.videoView.seekTo(controllerView.seekBar.progress.toLong())
                })
                playSpeed.observe(this@CourseTestActivity, Observer {
                    // Every speed change is applied to the player, saved to preferences and
                    // reflected in the speed dialog selection.
                    binding.videoView.setSpeed(it.speed)
                    PrefsUtil.put("KEY_PLAY_SPEED",it)
                    (speedDialog.adapter as BaseDialogSpeedAdapter?)?.selectBySpeed(it.speed)
                })
                updatePlaySpeed(getCurrentSpeed())
                qualityLabel.observe(this@CourseTestActivity, Observer {
                    // A clarity change is saved and reselected in the dialog. The current resource
                    // then restarts at the new clarity from the current position, and nothing
                    // happens if no resource is playing yet.
                    PrefsUtil.put("key_clarity",it)
                    (clarityDialog.adapter as BaseDialogClarityAdapter?)?.apply {
                        selected = it
                    }
                    courseViewModel.getResourceDetailLiveData().value?.let { state ->
                        val url = state.resourceDetail.getUrlByClarity(it)
                        playVideo(url,binding.videoView.currentPosition)
                    }
                })
                isControllerShowing.observe(this@CourseTestActivity, Observer {
                    controllerView.headerRoot.let { header ->
                        if (it&&header.visibility!=View.VISIBLE||!it&&header.visibility==View.VISIBLE){
                            header.animation?.cancel()
                            header.startAnimation(headerAnimations[if (it) 0 else 1])
                        }
                    }
                    controllerView.footerRoot.let { footer ->
                        if (it&&footer.visibility!=View.VISIBLE||!it&&footer.visibility==View.VISIBLE){
                            footer.animation?.cancel()
                            footer.startAnimation(footerAnimations[if (it) 0 else 1])
                        }
                    }
                })
            }
            // Links the dialogs by their up and down neighbours: clarity above catalog, and below
            // catalog either the speed dialog or speedUnsupportedDialog. That choice is made once
            // here from isSpeedSupported().
            catalogDialog.upDialog = clarityDialog
            catalogDialog.downDialog = (
                if (binding.videoView.isSpeedSupported()) speedDialog else speedUnsupportedDialog
            )
            clarityDialog.downDialog = catalogDialog
            speedDialog.upDialog = catalogDialog
            // Registers this activity's marker with the shared player provider.
            PlayerProvider.impl.attach(this,playerEventListener)
            refreshRecommend()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // true means clear cached pages and refresh, false means this result already acted,
            // and null means the code is not ours. Cast-screen handling still runs for every
            // result.
            val needUpdate = when (requestCode) {
                // 登录或开通会员后刷新数据
                REQUEST_CODE_LOGIN, REQUEST_CODE_OPEN_VIP -> true
                // 登录后继续收藏并刷新数据
                REQUEST_CODE_COLLECT -> {
                    courseViewModel.toggleCollect()
                    true
                }
                // 更换播放器后重新打开当前课程
                REQUEST_CODE_SETTING -> {
                    // After a player-core change the course is reopened at the current resource
                    // and this instance finishes, so no refresh is needed.
                    redirectToCourse(courseId, resourceAdapter?.getCurrentResource()?.id)
                    false
                }
                else -> null
            }
            if (true == needUpdate) {
                resourceAdapter?.clearPageItems()
                (catalogDialog.adapter as BaseDialogCatalogAdapter2?)?.replaceData(null)
                courseViewModel.reload()
                refreshRecommend()
            }
        }
        castScreenService?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keep-screen-on is set before super.onCreate, so it is in place when the base activity
        // builds the layout.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
    }

    private var isSeeking = false
    override fun onDestroy() {
        // Saved first, while the video view still holds the current resource and duration. The
        // loading flag is also cleared so the loading animation stops.
        saveWatchRecord()
        playerViewModel.loading.value=false
        super.onDestroy()
        binding.videoView.release()
        binding.coverLoadingView.hide()
        // The dialogs and any ad are closed so none outlives the activity; the cast listener is
        // cleared and the service re-initialised.
        catalogDialog.dismiss()
        clarityDialog.dismiss()
        speedDialog.dismiss()
        controllerDialog?.releaseAd()
        controllerDialog?.dismiss()
        castScreenService?.setCastListener(null)
        castScreenService?.init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new course reopens through the router, and this instance finishes instead of reloading
        // in place.
        redirectToCourse(intent?.getStringExtra(KEY_COURSE_ID))
    }

    public override fun onPause() {
        super.onPause()
        binding.videoView.onPause()
        castScreenService?.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoView.resume()
        castScreenService?.resume()
    }

    override fun onStop() {
        super.onStop()
    }

    private fun seekByStep(isUp: Boolean) {
        // The step is 1% of duration with integer division. Example: 600000 ms gives 6000 ms, and
        // from 3000 ms a left step gives -3000, clamped to 0. A duration under 100 ms or still
        // unknown gives a zero step.
        isSeeking=true
        // 每次按键移动总时长的1%
        var newPosition = (playerViewModel.currentPosition.value?:0L)+((playerViewModel.duration.value?:0L) / 100) * if (isUp) 1 else -1
        if (isUp && newPosition > playerViewModel.duration.value?:0L) {
            newPosition = playerViewModel.duration.value?:0L
        } else if (!isUp && newPosition < 0) {
            newPosition = 0
        }
        // Only the previewed position changes here. Key-up in dispatchKeyEvent performs the actual
        // seek.
        playerViewModel.currentPosition.value=newPosition
        playerViewModel.isControllerShowing.value = true
    }
    private fun openPayPage() {
        // Pay uses REQUEST_CODE_OPEN_VIP too, so a successful purchase refreshes the same way as
        // opening VIP.
        if (checkLoginOrRedirect()) {
            courseViewModel.getCourseDetailLiveData().value?.apply {
                Router.create().run {
                    withActivity(this@CourseTestActivity, REQUEST_CODE_OPEN_VIP)
                    openCoursePay(CoursePay.newInstance(this@apply))
                }
            }
        }
    }

    internal fun playNextResource() {
        val page = resourceAdapter?.getPageIndex()
        val child = resourceAdapter?.getItemIndex()
        if (null != page && null != child) {
            // len is the number of pages known from pageInfo. When nextPosition returns null there
            // is no next resource.
            val len = courseViewModel.getPageInfoLiveData().value?.size ?: 0
            val next = ResourcePage2.nextPosition(page, child, len)
            // While fullscreen is true the continue tip shows whether anything follows. Otherwise
            // only the end of the list is announced.
            if (playerViewModel.fullscreen.value==true) {
                playerHelper.showTip(next != null)
            } else if (next == null) {
                showErrorToast("没有更多了")
            }
            next?.let {
                val pageData = courseViewModel.getResourceCache()[it.first]
                // If the next page is not loaded yet, the target is stored as pending and the page
                // requested. Selecting the pending item is left to the view model once the page
                // arrives.
                if (pageData == null) {
                    courseViewModel.setPageCursor(it)
                    courseViewModel.loadPage(page = it.first)
                } else {
                    pageData.resourceList?.let {  resourceList ->
                        resourceList[it.second]?.let { resource ->
                            itemClickListener.onResourceSelected(resource, it.first, it.second)
                        }
                    }
                }
            }
        }
    }

    private fun redirectToCourse(id: String?, resId: String? = null) {
        // Opens the player route for the given course and optional resource, then finishes this
        // instance so only the new screen remains.
        Router.create().openPlayer(id, resId)
        finish()
    }

    /**
     * 播放视频url
     */
    private fun playVideo(url: String, continueFrom: Long? = null) {
        binding.videoView.setDataSource(url,continueFrom)
    }

    /**
     * Posts the default speed when isSpeedSupported() is false and the requested speed otherwise, so
     * the playSpeed observer sets the player and preferences either way.
     */
    internal fun updatePlaySpeed(playSpeed: PlaySpeed) = playerViewModel.playSpeed.postValue(
        if (!binding.videoView.isSpeedSupported()) PlaySpeed.newDefSpeed() else playSpeed
    )

    private fun bindSingleTeacher(teacher: Teacher) {
        binding.clSingleTeacher.visibility=View.VISIBLE
        // The "more" link appears only for more than five courses, and at most five course views
        // are added. A null courseList counts as empty.
        binding.tvCourseMore.visibility=if ((teacher.courseList?.size ?: 0)>5) View.VISIBLE else View.GONE
        GlideImageLoader.lazyInstance.loadWithOptions(findViewById<RCImageView>(R.id.iv_teacher_protrait),
            teacher.bigimg, SmallHeadOptions())
        findViewById<TextView>(R.id.tv_teacher_name).text=teacher.name
        findViewById<TextView>(R.id.tv_teacher_title).text=teacher.zhicheng
        findViewById<TextView>(R.id.tv_teacher_intro).text=teacher.content
        teacher.courseList?.take(5).orEmpty().indices.forEach{
            val course=teacher.courseList!![it]
            val teacherCourseView=TeacherCourseView(context)
            teacherCourseView.setTeacherCourse(course)
            // Margins are set after addView, because LinearLayout supplies the
            // LinearLayout.LayoutParams that are cast and edited here.
            findViewById<LinearLayout>(R.id.ll_teacher_course).addView(
                teacherCourseView
            )
            (teacherCourseView.layoutParams as LinearLayout.LayoutParams).apply {
                val dimenPixelSize = getDimenPixelSize(R.dimen.qb_px_6)
                marginStart=dimenPixelSize
                marginEnd=dimenPixelSize
            }
        }
    }

    private fun showBuyVipDialog() {
        // Login comes first, and an already showing dialog is not shown again.
        if (checkLoginOrRedirect() && !buyVipDialog.isShowing) buyVipDialog.show()
    }

    internal fun togglePlayPause() {
        binding.videoView.apply {
            if (isPlaying) {
                // Pausing shows the current ad only if it needs showing and fullscreen is true. The
                // dialog is created on first need and reused after that.
                pause(false)
                val ad = courseViewModel.getAd()
                if (ad != null && ad.isNeedShow){
                    if (controllerDialog==null)
                        controllerDialog= AdDialog(this@CourseTestActivity)
                    if ((controllerDialog==null||controllerDialog?.isShowing==false)&&playerViewModel.fullscreen.value==true){
                        controllerDialog?.setAd(courseViewModel.getAd())
                        controllerDialog?.show()
                    }
                }
            } else {
                start()
            }
        }
    }

    private fun saveWatchRecord() {
        // Records are saved only for a logged-in user with a current resource: the watch entry
        // plus the video view's availableDuration as progress.
        if (courseId.isNullOrEmpty()) return
        courseViewModel.getUserInfo()?.apply {
            if (isLogin) {
                resourceAdapter?.getCurrentResource()?.let {
                    courseViewModel.addResourceRecord(it.id)
                    courseViewModel.reportProgress(it.id, binding.videoView.availableDuration)
                }
            }
        }
    }

    private fun checkLoginOrRedirect(reqCode: Int = REQUEST_CODE_LOGIN): Boolean {
        // A missing user counts as logged out. In that case login opens for result under reqCode,
        // and false tells the caller to stop.
        val isLogin = courseViewModel.getUserInfo()?.isLogin ?: false
        if (!isLogin) Router.create().apply {
            withActivity(this@CourseTestActivity, reqCode)
            openLogin()
        }
        return isLogin
    }
}
