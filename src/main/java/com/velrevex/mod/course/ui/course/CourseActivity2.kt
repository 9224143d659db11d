/*
 * Runs the course playback screen. It loads one course through CourseViewModel2 and lists its
 * sections and resources. The chosen resource plays in a video view that moves between the inline
 * player and a fullscreen layer. Data comes from CourseViewModel2's LiveData (playList,
 * sectionPage, playInfo, courseDetail, recommendList) into the adapters and the player. Player
 * events come back through a PlayerEventListener into PlayerViewModel's LiveData, whose observers
 * drive the loading animation, fullscreen switching, seeking, speed, clarity and the controller.
 * initData must run after courseId is set, because the lazy courseVm dereferences it. Login, pay,
 * VIP and settings screens open with request codes that onActivityResult turns into a refresh, a
 * collect toggle or a restart.
 */
package com.velrevex.mod.course.ui.course

import android.app.Activity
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
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.arouter.service.CastScreenService
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.bean.CoursePay
import com.velrevex.common.bean.PlaySpeed
import com.velrevex.common.bean.Teacher
import com.velrevex.common.bean.event.ClearData
import com.velrevex.common.bean.event.NextPlay
import com.velrevex.common.bean.event.NextPlayData
import com.velrevex.common.dialog.AccountMergeSuccessDialog
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusGridLayoutManager
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.course.R
import com.velrevex.mod.course.databinding.CourseActivityPlayerNewBinding
import com.velrevex.mod.course.databinding.CourseLayoutSingleTeacherBinding
import com.velrevex.mod.course.ui.course.adapter.BaseResourceAdapter
import com.velrevex.mod.course.ui.course.adapter.RecommendSubjectAdapter
import com.velrevex.mod.course.ui.course.adapter.TeachersAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.catalog.BaseDialogCatalogAdapter2
import com.velrevex.mod.course.ui.course.dialog.adapter.clarity.BaseDialogClarityAdapter
import com.velrevex.mod.course.ui.course.dialog.adapter.speed.BaseDialogSpeedAdapter
import com.velrevex.mod.course.ui.course.factory.CourseViewModelFactory2
import com.velrevex.mod.course.ui.widget.TeacherCourseView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.widget.LevelAnimator
import app.channel.AppConfig
import app.channel.ChannelConfig
import app.mine.config.SettingConfigs
import app.dialog.AdDialog
import app.dialog.VipDialog
import app.dialog.TipDialog
import app.common.api.Marker
import app.player.PlayerProvider
import app.ads.getColorCompat
import app.ads.getDimenPixelSize
import app.ads.getDimension2
import app.ads.getStringRes
import app.route.Router
import app.util.DialogFactory
import base.lib.core.util.GridColumnConfig
import app.util.Logger
import app.util.PrefsUtil
import app.glide.SmallHeadOptions
import app.dialog.ui.BaseDialog
import paging.model.ResourcePage2
import course.controller.ControllerViews
import course.controller.HdControllerViews
import course.controller.TvControllerViews
import course.dialog.BaseCatalogDialog
import course.dialog.intro.CourseIntroDialog
import player.callback.ResourceSelectListener
import course.toast.ContinueTipToast
import course.text.TextEllipsizer
import app.focus.FocusHandlerManager
import focus.info.FocusInfo
import app.image.glide.GlideImageLoader
import app.player.event.PlayerEventListener

/**
 * The screen binds course_activity_player_new. courseId and sourceType are public JVM fields that
 * get assigned from outside, and initData closes the screen when courseId is null or empty.
 */
class CourseActivity2 :
    BaseViewBindingActivity<CourseActivityPlayerNewBinding>(R.layout.course_activity_player_new) {

    /**
     * 资源列表适配器
     */
    internal var resourceAdapter: BaseResourceAdapter? = null

    /**
     * The dialog is built on the first tap with the course's vertical intro images and then
     * reused. Its close callback resumes the video view.
     */
    private var introImageDialog: CourseIntroDialog? = null

    /**
     * 是否正在投屏
     */
    internal var isCasting = false

    /**
     * When set, this receives every activity result and follows this screen's pause, resume and
     * destroy calls.
     */
    internal var castService: CastScreenService? = null

    /**
     * This is installed at most once, on TV for a payable course. A non-null value is the marker
     * that keeps later courseDetail emissions from adding a second listener.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    /**
     * Built lazily by togglePlay the first time an ad needs showing.
     */
    private var adDialog: AdDialog? = null

    /**
     * Wall-clock time of the last saveProgress call. Because it starts at 0, the first progress
     * event always saves.
     */
    private var lastSaveTime: Long = 0L
    /**
     * Wall-clock time of the last 60-second study-time report, throttled the same way as
     * lastSaveTime.
     */
    private var lastMinuteTime: Long = 0L

    /**
     * 当前的课程详情是否已经加载
     */
    private var detailLoaded: Boolean = false

    /**
     * Guards addResourceScrollListener so the resource list gets only one scroll listener, however
     * many section pages arrive.
     */
    private var scrollListenerAdded = false

    /**
     * 课程id
     */
    @JvmField
    var courseId: String? = null

    /**
     * Handed to CourseViewModelFactory2 together with courseId.
     */
    @JvmField
    var sourceType: String? = null

    /**
     * While true, dispatchKeyEvent consumes every key event without handling it.
     */
    var keyBlocked = false

    /**
     * True from a fullscreen left or right key press until its release. Meanwhile, progress events
     * from the player do not overwrite the position that seekStep is building.
     */
    internal var isSeeking = false

    /**
     * Created on first access. courseId!! throws if courseId is still null then, which is why
     * initData checks courseId before calling anything that reaches this. Toasts from the model
     * are observed for this activity's lifecycle.
     */
    internal val courseVm: CourseViewModel2 by lazy {
        val factory = CourseViewModelFactory2(courseId!!, sourceType)
        val model = ViewModelProvider(this, factory).get(CourseViewModel2::class.java)
        model.setApplication(application)
        model.uiState.observe(this) { if (it.state == 3) showToast(it.message) }
        model
    }

    /**
     * Uses the plain NewInstanceFactory because PlayerViewModel needs no arguments, and wires
     * toasts the same way as courseVm.
     */
    internal val playVm: PlayerViewModel by lazy {
        val factory = ViewModelProvider.NewInstanceFactory()
        val model = ViewModelProvider(this, factory).get(PlayerViewModel::class.java)
        model.setApplication(application)
        model.uiState.observe(this) { if (it.state == 3) showToast(it.message) }
        model
    }

    /**
     * Picked once from ChannelConfig.isDebug(). Both variants wrap the header and footer views of the
     * fullscreen layout, and the rest of the class reaches them only through header(), footer(),
     * seekBar() and menuView().
     */
    internal val controller: ControllerViews by lazy {
        if (ChannelConfig.isDebug()) TvControllerViews(
            mBinding.fullscreenBinding.headerTv, mBinding.fullscreenBinding.footerTv
        )
        else HdControllerViews(
            mBinding.fullscreenBinding.headerHd, mBinding.fullscreenBinding.footerHd
        )
    }

    /**
     * Section number list. It keeps a selected position, a focus position and a playing position
     * separately.
     */
    internal val serialNumberAdapter by lazy(SerialNumberAdapterInitializer(this))

    /**
     * 课程老师
     */
    private val teachersAdapter: TeachersAdapter by lazy {
        // The single-teacher flag is true only for exactly one teacher. This is read on first
        // access, which happens inside the courseDetail observer, so the detail is already
        // present.
        val teacherList = courseVm.getCourseDetailLiveData().value?.teacherList
        TeachersAdapter(context, teacherList != null && teacherList.size == 1).apply {
            bindRecyclerView(mBinding.rvTeachers, FocusLinearLayoutManager(context, 0, false))
            // Tapping a teacher opens that teacher's course list by id.
            setOnItemClickListener { teacher, _ ->
                Router.create().openTeacherDetail(teacher.id)
            }
        }
    }

    /**
     * 目录
     */
    internal val catalogDialog: BaseCatalogDialog<BaseDialogCatalogAdapter2> by lazy(CatalogDialogInitializer(this))

    /**
     * 清晰度选择
     */
    internal val clarityDialog: BaseCatalogDialog<BaseDialogClarityAdapter> by lazy(ClarityDialogInitializer(this))

    /**
     * 倍数
     */
    internal val speedDialog: BaseCatalogDialog<BaseDialogSpeedAdapter> by lazy(SpeedDialogInitializer(this))

    /**
     * 投屏状态回调
     */
    private val castListener: CastScreenService.CastMedia? =
        if (SettingConfigs.privacyConfig.showCastScreen == true) object : CastScreenService.CastMedia {
            override fun onStart() {
                isCasting = true
            }

            override fun onStop() {
                isCasting = false
            }

            override fun getVideoUrl(): String = mBinding.videoView.getDataSource() ?: ""

            override fun getDuration(): Long = mBinding.videoView.duration
        } else null

    /**
     * 当前播放器不支持倍数播放时的提示
     */
    internal val speedTipDialog: TipDialog by lazy {
        // Confirm needs a login. It then opens settings at "player_core" with request code 1004,
        // and a successful return restarts this player at the current resource.
        TipDialog(
            context,
            "温馨提示",
            "当前播放器暂不支持倍数功能。\n如需使用倍速功能，请在【我的—设置-播放设置】中更换播放器。",
            "立即设置",
            "取消",
            true
        ).apply {
            setOnItemClickListener(object : TipDialog.ButtonListener {
                override fun onEnsure(dialog: TipDialog?) {
                    if (checkLogin()) {
                        val router = Router.create()
                        router.withActivity(this@CourseActivity2, 1004)
                        router.openSetting("player_core")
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
     * 全屏加载动画
     */
    private val loadingAnimator by lazy {
        // Started and stopped by the observer of playVm.loading.
        LevelAnimator(mBinding.fullscreenBinding.ivLoading, 0, 1, 20, 200L)
    }

    /**
     * Shared by the resource list and playNext. It asks the view model to play the item and then
     * selects that section in the number list, which also scrolls the resource list there.
     */
    internal val resourceClickListener by lazy {
        object : ResourceSelectListener {
            override fun onResourceSelected(item: CourseDetail.Resource, section: Int, position: Int) {
                courseVm.onResourceClick(item, section, position)
                selectSection(section)
            }
        }
    }

    /**
     * 开通会员
     */
    private val buyVipDialog: BaseDialog by lazy {
        // The exchange dialog is used only when exchange is supported, payment is off and the
        // custom type is not CUSTOM_JPZQ. Every other setup gets BuyVipDialog. Both paths open
        // their next screen with request code 1003, which triggers a full refresh on RESULT_OK.
        if (courseVm.getUiConfig().vipOpenText == "VIP兑换" && !ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_JPZQ)) {
            DialogFactory.createExchangeDialog(this, true, object : TipDialog.ButtonListener {
                override fun onEnsure(dialog: TipDialog?) {
                    dialog?.dismiss()
                    val router = Router.create()
                    router.withActivity(this@CourseActivity2, 1003)
                    router.openPage<Any>("/mod_user/exchange")
                }

                override fun onCancel(dialog: TipDialog?) {
                    dialog?.dismiss()
                }
            })
        } else {
            // This lambda's `this` is still the activity, so the request is tied to this screen.
            VipDialog(this) {
                val router = Router.create()
                router.withActivity(this, 1003)
                router.openVipPage()
            }
        }
    }

    /**
     * Shown in fullscreen when a resource ends and no cast is running, and told whether a next
     * class exists.
     */
    private val nextClassTip by lazy { ContinueTipToast(this) }

    /**
     * Index 0 is the slide-in animation and index 1 the slide-out one. The controllerVisible
     * observer picks between them.
     */
    private val headerAnimations: Array<Animation> by lazy {
        arrayOf(
            AnimationUtils.loadAnimation(this, R.anim.course_anim_header_in),
            AnimationUtils.loadAnimation(this, R.anim.course_anim_header_out)
        )
    }

    /**
     * Same layout as headerAnimations: index 0 shows the footer and index 1 hides it.
     */
    private val footerAnimations: Array<Animation> by lazy {
        arrayOf(
            AnimationUtils.loadAnimation(this, R.anim.course_anim_footer_in),
            AnimationUtils.loadAnimation(this, R.anim.course_anim_footer_out)
        )
    }

    /**
     * Built from the list's measured width on first access. requestRecommend posts to rvRecommend
     * before touching it, so layout has usually already given the list a width. It exposes
     * itemWidth, spanCount and spacing.
     */
    private val recommendHelper: GridColumnConfig by lazy {
        val width = mBinding.rvRecommend.width.toFloat()
        mBinding.rvRecommend.paddingStart
        mBinding.rvRecommend.paddingEnd
        GridColumnConfig(width, 1200, getDimension2(R.dimen.qb_px_180), 180, 204, 24)
    }

    /**
     * Falls back to 6 columns when the helper reports a span count of 0 or less. Example: a span
     * count of 0 gives FocusGridLayoutManager 6 columns.
     */
    private val recommendAdapter: RecommendSubjectAdapter by lazy {
        val adapter = RecommendSubjectAdapter(this, recommendHelper.itemWidth)
        val recyclerView = mBinding.rvRecommend
        adapter.bindRecyclerView(
            recyclerView,
            FocusGridLayoutManager(this, if (recommendHelper.columnCount > 0) recommendHelper.columnCount else 6)
        )
        recyclerView.addItemDecoration(GridItemDecoration(recommendHelper.spacingPx, recommendHelper.spacingPx))
        adapter
    }

    /**
     * A listener with no overrides, registered with StateMonitor in initData.
     */
    private val stateListener by lazy {
        object : Marker {
        }
    }

    /**
     * Detaches the recommend title, list and close button from clContent. With clearData it also
     * empties the adapter, which the close button asks for; an empty result from the view model
     * only detaches the views.
     */
    private fun removeRecommend(clearData: Boolean) {
        if (clearData) {
            recommendAdapter.data.clear()
            recommendAdapter.notifyDataSetChanged()
        }
        val content = mBinding.clContent
        content.removeView(mBinding.tvRecommend)
        content.removeView(mBinding.rvRecommend)
        content.removeView(mBinding.ivClearRecommend)
    }

    private fun showSingleTeacher(teacher: Teacher) {
        // The ViewStubProxy drops its stub once it has inflated, so this returns early on every
        // later call. It also returns unless pageConfig.showTeacher is exactly true.
        if (mBinding.vsSingleTeacher.viewStub == null || courseVm.getUiConfig().showTeacherLayout != true) {
            return
        }
        val view = mBinding.vsSingleTeacher.viewStub!!.inflate()
        val binding = DataBindingUtil.getBinding<CourseLayoutSingleTeacherBinding>(view) ?: return

        binding.clSingleTeacher.visibility = View.VISIBLE
        // 课程超过 5 个时显示更多
        binding.tvCourseMore.visibility = if ((teacher.courseList?.size ?: 0) > 5) View.VISIBLE else View.GONE
        GlideImageLoader.getInstance().loadWithOptions(binding.ivTeacherProtrait, teacher.bigimg, SmallHeadOptions())
        binding.tvTeacherName.text = teacher.name
        binding.tvTeacherTitle.text = teacher.zhicheng
        binding.tvTeacherIntro.text = teacher.content
        binding.onClick = View.OnClickListener {
            if (it.id == R.id.tv_course_more) {
                Router.create().openTeacherDetail(teacher.id)
            }
        }
        // At most five course cards are built. The last one sends right focus to the "more"
        // button. Example: 7 courses give 5 cards plus a visible "more".
        val courses = teacher.courseList?.take(5).orEmpty()
        val size = courses.size
        for (index in 0 until size) {
            val teacherCourseView = TeacherCourseView(context)
            teacherCourseView.setTeacherCourse(courses[index])
            if (index == size - 1) {
                teacherCourseView.setRootViewNextRightFocus(R.id.tv_course_more)
            }
            binding.llTeacherCourse.addView(teacherCourseView)
            // LinearLayout only assigns layout params during addView, so the margins are set after
            // the view is added.
            val lp = teacherCourseView.layoutParams as LinearLayout.LayoutParams
            lp.marginEnd = getDimenPixelSize(R.dimen.qb_px_6)
            lp.marginStart = getDimenPixelSize(R.dimen.qb_px_6)
        }
    }

    /**
     * Hands both view models to the layout, styles the price texts, shows the cover and turns the
     * player's numeric events into LiveData updates.
     */
    private fun initBinding() {
        val binding = mBinding
        binding.setCourseViewModel(courseVm)
        binding.setPlayerViewModel(playVm)
        with(binding.rvRecommend) {
            // The recommend container itself takes no focus, so D-pad focus lands on its items.
            isFocusable = false
            isFocusableInTouchMode = false
        }
        // Only non-TV layouts color the price and VIP price texts brown.
        if (!ChannelConfig.isDebug()) {
            val color = R.color.common_color_brown.getColorCompat()
            binding.tvPriceUnit.setTextColor(color)
            binding.tvPrice.setTextColor(color)
            binding.tvVipPriceUnit.setTextColor(color)
            binding.tvVipPrice.setTextColor(color)
        }
        // The cover stays up until the player's prepared event (1000) hides it.
        binding.coverLoadingView.show()
        binding.videoView.setOnPlayerEventListener(object : PlayerEventListener {
            override fun onReceiveEvent(event: Int, data: Any?) {
                when (event) {
                    // 准备完成
                    1000 -> {
                        if (mBinding.coverLoadingView.isLoading) {
                            mBinding.coverLoadingView.hide()
                        }
                        // The duration is stored for seekStep and the seek bar. onResume is then
                        // called directly when not casting, which resumes the video view and cast
                        // service again.
                        playVm.duration.postValue(mBinding.videoView.duration)
                        if (!isCasting) {
                            onResume()
                        }
                    }
                    // 播放完成
                    1001 -> {
                        if (AppConfig.isStudyTimeReport()) {
                            // Only resources shorter than a minute are reported here, as one
                            // chunk. Longer ones are reported minute by minute in the progress
                            // branch. Example: a 45 000 ms resource reports 45 seconds.
                            val seconds = (mBinding.videoView.duration / 1000f).toInt()
                            if (seconds < 60 && courseVm.isLoggedIn()) {
                                courseVm.reportParentStudyRecord(resourceAdapter?.getCurrentResource()?.getName().orEmpty(), seconds)
                            }
                        }
                        // The player is reset before playNext picks and starts the following
                        // resource.
                        mBinding.videoView.pause()
                        playNext()
                    }
                    1002 -> {
                        // When a cast is running, event 1002 pauses this screen's local playback
                        // through onPause.
                        if (isCasting) {
                            onPause()
                        }
                    }
                    // 播放进度
                    1003 -> {
                        // Progress reaches the seek bar only when no key seek, no touch drag and
                        // no player seek is running, so a seek in progress is not overwritten.
                        if (!isSeeking && playVm.isSeeking.value != true && !mBinding.videoView.isSeeking()) {
                            playVm.currentPosition.postValue(data as? Long)
                        }
                        val totalMs = mBinding.videoView.duration
                        // Event data is read as a Long position in milliseconds, and null counts
                        // as 0.
                        val progressMs = if (data != null) data as Long else 0L
                        val now = System.currentTimeMillis()
                        // With progress events about every second, saveProgress runs at most once
                        // per 10 s and only for a logged-in user.
                        if (now - lastSaveTime >= 10000L && courseVm.isLoggedIn()) {
                            lastSaveTime = now
                            courseVm.logPlayBack(progressMs, totalMs, resourceAdapter?.getCurrentResource()?.id)
                        }
                        // After playback passes one minute, 60 s is reported once per wall-clock
                        // minute. Example: a position of 30 000 ms reports nothing, while one of
                        // 65 000 ms with 61 s since the last report sends 60.
                        if (AppConfig.isStudyTimeReport() && now - lastMinuteTime >= 60000L
                            && progressMs >= 60000L && courseVm.isLoggedIn()
                        ) {
                            lastMinuteTime = now
                            courseVm.reportParentStudyRecord(resourceAdapter?.getCurrentResource()?.getName().orEmpty(), 60)
                        }
                    }
                    // Events 1005 through 1009 only toggle the loading and playing flags. The
                    // observers in initPlayerViewModel react to those flags.
                    1005 -> playVm.loading.value = true
                    1006 -> playVm.loading.value = false
                    1007 -> playVm.playing.value = true
                    1008 -> playVm.playing.value = false
                    1009 -> playVm.loading.value = false
                }
            }
        })
    }

    /**
     * 设置目录、清晰度与倍数弹窗之间的左右切换关系
     */
    private fun initMenuDialogs() {
        // Left and right move between dialogs: catalog right goes to clarity and clarity left back
        // to catalog, and catalog left goes to speed and speed right back to catalog. Speed
        // support is checked once here. An unsupported player gets the tip dialog on the left
        // instead.
        catalogDialog.downDialog = clarityDialog
        catalogDialog.upDialog = if (mBinding.videoView.isSpeedSupported()) speedDialog else speedTipDialog
        clarityDialog.upDialog = catalogDialog
        speedDialog.downDialog = catalogDialog
    }

    /**
     * 设置点击
     */
    private fun initClick() {
        // One handler serves every clickable view in the layout and branches on the view id.
        val listener = View.OnClickListener { v ->
            when (v.id) {
                R.id.vg_player -> {
                    if (ChannelConfig.isDebug()) {
                        // On TV the player goes fullscreen only after the playing flag has been
                        // set once. Before that, clicks are ignored.
                        if (playVm.playing.value == null) return@OnClickListener
                        playVm.fullscreen.value = true
                    } else {
                        togglePlay()
                    }
                }
                R.id.ll_full -> {
                    playVm.fullscreen.value = true
                }
                R.id.layout_fullscreen,
                R.id.fl_full -> {
                    val visible = playVm.isControllerShowing
                    visible.value = visible.value != true
                    // On TV with casting enabled, toggling the controller also opens the catalog
                    // through the menu view.
                    if (ChannelConfig.isDebug() && SettingConfigs.privacyConfig.showCastScreen == true) {
                        controller.catalogView.performClick()
                    }
                }
                R.id.fl_pay -> {
                    openPay()
                }
                R.id.ll_vip -> {
                    onVipClick()
                }
                R.id.ll_collect -> {
                    // Request code 1002 makes a successful login return toggle the collect state
                    // in onActivityResult.
                    if (checkLogin(1002)) {
                        courseVm.toggleCollect()
                    }
                }
                R.id.ll_practice -> {
                    if (checkLogin()) {
                        val router = Router.create()
                        router.openCoursePractice(courseId, courseVm.getCourseDetailLiveData().value?.formatName)
                    }
                }
                R.id.tv_all,
                R.id.tv_remark -> {
                    // The intro opens horizontal images first, then the vertical image dialog, and
                    // otherwise the text intro with the teacher list. Only the vertical dialog
                    // pauses playback here, and its close callback resumes it.
                    val courseDetail = courseVm.getCourseDetailLiveData().value
                    if (courseDetail != null) {
                        if (courseDetail.hasHorIntroImg()) {
                            Router.create().openIntroList(courseDetail.horIntroImgList)
                        } else if (courseDetail.hasVerIntroImg()) {
                            if (introImageDialog == null) {
                                introImageDialog = CourseIntroDialog(this, courseDetail.verIntroImgList) {
                                    mBinding.videoView.resume()
                                }
                            }
                            introImageDialog?.show()
                            onPause()
                        } else {
                            Router.create().openRemarkWithTeachers(courseDetail.remark, courseDetail.teacherList, true)
                        }
                    }
                }
                R.id.btn_course -> {
                    val courseDetail = courseVm.getCourseDetailLiveData().value
                    if (courseDetail != null) {
                        Router.create().openCoursePackage(courseDetail.coursePackageId)
                    }
                }
                R.id.iv_pause_full -> {
                    togglePlay()
                    // While the controller is shown, true is posted again after the toggle.
                    if (playVm.isControllerShowing.value == true) {
                        playVm.isControllerShowing.postValue(true)
                    }
                }
                R.id.iv_clear_recommend -> {
                    removeRecommend(true)
                    // Records that the user closed recommendations. On TV it then scrolls back to
                    // the top and refocuses the player, since the focused item was just removed.
                    PrefsUtil.put("closeHotRecommendRecord", true)
                    if (ChannelConfig.isDebug()) {
                        mBinding.scrollView.scrollTo(0, 0)
                        mBinding.vgPlayer.requestFocus()
                    }
                }
            }
        }
        // The fullscreen controller's buttons go to PlayerControlClickListener.
        mBinding.run {
            setOnClick(listener)
            setOnControllerClick(PlayerControlClickListener(this@CourseActivity2))
        }
    }

    /**
     * Wires the course data streams to the adapters, dialogs, player and focus order.
     */
    private fun initCourseViewModel() {
        val model = courseVm
        model.getPageInfoLiveData().observe(this, CourseResourceObserver(this))
        model.getResourceGroupLiveData().observe(this) { page ->
            if (page != null) {
                // page.page is the section position, and it is used for both the resource list
                // and the number list.
                val position = page.page
                resourceAdapter?.setPageItems(page.page, page.resourceList as List<CourseDetail.Resource>?)
                // Selection, scrolling and preloading are skipped in fullscreen. TV only marks the
                // number as selected, while handheld also scrolls and installs the scroll sync
                // listener.
                if (playVm.fullscreen.value != true) {
                    if (ChannelConfig.isDebug()) {
                        serialNumberAdapter.selectedPosition = position
                    } else {
                        selectSection(position)
                        addResourceScrollListener()
                    }
                    preloadSection(position)
                }
                val catalogAdapter = catalogDialog.adapter
                if (catalogAdapter != null) {
                    catalogAdapter.clearFlag(position)
                    val list = page.resourceList
                    if (list != null) {
                        // 每个章节在目录中占 8 个位置
                        val first = position * 8
                        // Example: section 2 with 5 resources fills catalog slots 16 to 20, and
                        // then notifies 5 items starting at slot 16.
                        val end = list.size + first - 1
                        var index = 0
                        for (i in first..end) {
                            catalogAdapter.resources.put(i, list[index])
                            index++
                        }
                        catalogAdapter.notifyItemRangeChanged(first, list.size)
                    }
                }
            }
        }
        model.getResourceDetailLiveData().observe(this) {
            // The record is saved before the adapters move to the new playing position.
            saveRecord()
            serialNumberAdapter.playingPosition = it.page
            resourceAdapter?.setPosition(it.page, it.child)
            // Uses the URL for the current clarity. An empty URL shows a message and leaves the
            // player untouched.
            play(it.resourceDetail.getUrlByClarity(playVm.qualityLabel.value))
            if (isCasting) {
                // While casting, a NextPlayData carrying the same URL is built for the EventBus
                // call.
                EventBus.getDefault().postSticky(NextPlayData(playPath = it.resourceDetail.getUrlByClarity(playVm.qualityLabel.value)))
            }
            // 更新清晰度和目录样式
            clarityDialog.adapter?.replaceData(it.resourceDetail.enableClarityNames)
            // SectionPage.calcPosition turns the section and resource indexes into the catalog
            // slot to highlight.
            catalogDialog.adapter?.selectedPosition = ResourcePage2.indexOf(it.page, it.child)
        }

        // 购买状态
        model.getPayStateLiveData().observe(this) {
            // A buy state of 1 goes to the VIP flow and 2 to the pay flow. Any other value does
            // nothing.
            when (it) {
                1 -> onVipClick()
                2 -> openPay()
            }
        }
        model.getCourseDetailLiveData().observe(this) { courseDetail ->
            if (ChannelConfig.isDebug()) {
                // On TV, a payable course focuses the pay button after its next layout pass. The
                // listener removes itself and refreshes focus 100 ms later. VIP or free courses
                // focus the fullscreen button instead.
                if (courseDetail.isPayable() && layoutChangeListener == null) {
                    layoutChangeListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                        view.requestFocus()
                        mBinding.flPay.removeOnLayoutChangeListener(layoutChangeListener)
                        view.postDelayed({ FocusHandlerManager.getDefault().releaseActivity(this@CourseActivity2) }, 100L)
                    }
                    mBinding.flPay.addOnLayoutChangeListener(layoutChangeListener)
                } else if (courseDetail.isVip() || courseDetail.isFree()) {
                    mBinding.llFull.requestFocus()
                }
            }
            val remarkView = mBinding.tvRemark
            // Characters per line are approximated as content width divided by text size. Example:
            // a width of 600 with 20+20 padding and a 28 px text size gives 20 characters, and the
            // remark is limited to 2 lines.
            val pair = TextEllipsizer.ellipsize(
                courseDetail.remark,
                2,
                ((remarkView.width - remarkView.paddingStart - remarkView.paddingEnd) / remarkView.textSize).toInt(),
                6
            )
            remarkView.text = pair.first
            mBinding.tvAll.visibility = if (pair.second) View.VISIBLE else View.GONE
            // When the remark was not cut, the remark itself becomes clickable and opens the intro
            // through the tv_remark branch.
            if (!pair.second) {
                mBinding.tvRemark.setOnClickListener(mBinding.onClick)
            }

            // 老师
            if (courseDetail.teacherList.isNotEmpty() && !detailLoaded) {
                // On TV a single teacher gets the inflated detail layout instead of the list.
                // multiTeacher is true only on TV with more than one teacher.
                if (ChannelConfig.isDebug() && courseDetail.teacherList.size <= 1) {
                    mBinding.rvTeachers.visibility = View.GONE
                    showSingleTeacher(courseDetail.teacherList[0])
                } else {
                    teachersAdapter.replaceData(courseDetail.teacherList)
                }
                mBinding.setMultiTeacher(ChannelConfig.isDebug() && courseDetail.teacherList.size > 1)
            }
            // On the first detail load for channel "75", a ClearData event is built for the
            // EventBus call.
            if (!detailLoaded && ChannelConfig.getChannelId() == "75") {
                EventBus.getDefault().post(ClearData())
            }
            detailLoaded = true
            // The focus order is recomputed on every emission, because payable and package flags
            // can change after a refresh.
            updateFocusOrder(courseDetail)
        }
        model.getSubjectLiveData().observe(this) {
            // A null or empty list detaches the recommend views and keeps whatever the adapter
            // holds.
            if (it.isNullOrEmpty()) {
                removeRecommend(false)
                return@observe
            }
            recommendAdapter.replaceData(it)
        }
    }

    /**
     * 播放状态与控制栏
     */
    private fun initPlayerViewModel() {
        // Wires the playback flags to the adapters, loading animation, fullscreen switch, seeking,
        // speed, clarity and controller animations.
        val model = playVm
        model.playing.observe(this) {
            serialNumberAdapter.setPlaying(it)
            resourceAdapter?.setPlaying(it)
        }
        controller.seekBar.setOnSeekBarChangeListener(model.seekBarListener)

        model.loading.observe(this) {
            if (it) loadingAnimator.advance()
            else loadingAnimator.stop()
        }

        // Both dimensions are MATCH_PARENT, and the same params object is reused for either
        // parent.
        val params = FrameLayout.LayoutParams(-1, -1)
        model.fullscreen.observe(this) { fullscreen ->
            val videoView = mBinding.videoView
            (videoView.parent as? ViewGroup)?.removeView(videoView)
            val fullscreenRoot = mBinding.fullscreenBinding.root
            if (fullscreen == true) {
                (fullscreenRoot as ViewGroup).addView(videoView, 0, params)
                fullscreenRoot.visibility = View.VISIBLE
                fullscreenRoot.requestFocus()
            } else {
                mBinding.vgPlayer.addView(videoView, 0, params)
                fullscreenRoot.visibility = View.GONE
                // Leaving fullscreen also hides the controller, so it does not show up on the next
                // entry.
                model.isControllerShowing.value = false
            }
        }

        model.isSeeking.observe(this) { touching ->
            if (!touching) {
                // When the drag ends, playback seeks to the seek bar's progress.
                mBinding.videoView.seekTo(controller.seekBar.progress.toLong())
            }
        }
        model.playSpeed.observe(this) {
            mBinding.videoView.setSpeed(it.speed)
            speedDialog.adapter?.selectBySpeed(it.speed)
        }
        // The default speed is applied once at start. applySpeed swaps in the default again if the
        // player cannot change speed.
        val speed = PlaySpeed.newDefSpeed()
        applySpeed(speed)
        model.qualityLabel.observe(this) {
            // Saves the choice under "key_clarity", then replays the current resource at the new
            // clarity from the current position.
            PrefsUtil.put("key_clarity", it)
            clarityDialog.adapter?.selected = it
            courseVm.getResourceDetailLiveData().value?.run {
                val playUrl = resourceDetail.getUrlByClarity(it)
                play(playUrl, mBinding.videoView.currentPosition)
            }
        }
        model.isControllerShowing.observe(this) { show ->
            // 显示或隐藏全屏控制栏的 header 与 footer
            val header = controller.headerRoot
            // An animation starts only when visibility has to change, and any running one is
            // cancelled first. Repeated values therefore do not restart animations.
            if (show && header.visibility != View.VISIBLE || !show && header.visibility == View.VISIBLE) {
                header.animation?.cancel()
                header.startAnimation(if (show) headerAnimations[0] else headerAnimations[1])
            }
            val footer = controller.footerRoot
            if (show && footer.visibility != View.VISIBLE || !show && footer.visibility == View.VISIBLE) {
                footer.animation?.cancel()
                footer.startAnimation(if (show) footerAnimations[0] else footerAnimations[1])
            }
        }
    }

    /**
     * 快进或快退总时长的 1/100
     */
    private fun seekStep(forward: Boolean) {
        // Each key press moves the pending position by 1/100 of the duration, clamped to the range
        // from 0 to the duration. Example: a duration of 600 000 ms gives a 6000 ms step, so
        // forward from 597 000 gives 600 000. Backward from 3000 would go below 0, so the position
        // stays at its initial 0.
        isSeeking = true
        val step = (playVm.duration.value ?: 0L) / 100L
        val requiredPosition = (playVm.currentPosition.value ?: 0L) + step * if (!forward) -1 else 1
        var position = 0L
        if (forward) {
            val duration = playVm.duration.value ?: 0L
            position = if (requiredPosition <= duration) requiredPosition else duration
        } else if (requiredPosition >= 0L) {
            position = requiredPosition
        }
        playVm.currentPosition.value = position
        playVm.isControllerShowing.value = true
    }

    /**
     * Requires a login and a loaded course detail, and uses request code 1003 so a completed
     * payment refreshes the screen.
     */
    private fun openPay() {
        if (checkLogin()) {
            val course = courseVm.getCourseDetailLiveData().value ?: return
            val router = Router.create()
            router.withActivity(this, 1003)
            router.openCoursePay(CoursePay.newInstance(course))
        }
    }

    /**
     * 播放下一节
     */
    internal fun playNext() {
        // Returns quietly when the adapter has no playing position. playMode defaults to 0 when
        // the play list is not loaded.
        val sectionIndex = resourceAdapter?.getPageIndex()
        val resourceIndex = resourceAdapter?.getItemIndex()
        if (sectionIndex == null || resourceIndex == null) {
            return
        }
        val playMode = courseVm.getPageInfoLiveData().value?.size ?: 0
        val next = ResourcePage2.nextPosition(sectionIndex, resourceIndex, playMode)
        val hasNext = next != null
        // In fullscreen a toast (casting) or the next-class tip reports whether a next class
        // exists. Outside fullscreen only the end of the list is reported, and the cover comes
        // back after 1 s.
        if (playVm.fullscreen.value == true) {
            if (isCasting) {
                showToast(
                    if (hasNext) getStringRes(R.string.course_string_play_next_class)
                    else getStringRes(R.string.course_string_no_more_class)
                )
            } else {
                nextClassTip.showTip(hasNext)
            }
        } else if (!hasNext) {
            showToast(getStringRes(R.string.course_string_no_more_class))
            if (isCasting) {
                EventBus.getDefault().postSticky(NextPlayData(noMore = true))
            }
            lifecycleScope.launch {
                delay(1000L)
                mBinding.coverLoadingView.show()
            }
        }
        if (next != null) {
            // If the target section is not loaded yet, the target is stored and the section is
            // requested. Otherwise the resource is played through the same listener a click would
            // use.
            val page = courseVm.getResourceCache()[next.first]
            if (page == null) {
                courseVm.setPageCursor(next)
                courseVm.loadPage(page = next.first)
            } else {
                val list = page.resourceList
                if (list != null) {
                    val resource = list[next.second]
                    if (resource != null) {
                        resourceClickListener.onResourceSelected(resource, next.first, next.second)
                    }
                }
            }
        }
    }

    /**
     * TV only. Right focus skips buttons that are absent for this course: the package button
     * appears only when the course is payable and has a package, and the practice button only when
     * needPractice is true.
     */
    private fun updateFocusOrder(courseDetail: CourseDetail) {
        if (ChannelConfig.isDebug()) {
            if (courseDetail.isPayable() && courseDetail.hasCoursePackageId()) {
                mBinding.llCollect.nextFocusRightId = R.id.btn_course
                mBinding.btnCourse.nextFocusRightId = R.id.tv_all
            } else {
                mBinding.llCollect.nextFocusRightId =
                    if (courseDetail.needPractice()) R.id.ll_practice else R.id.tv_all
            }
            mBinding.vgPlayer.nextFocusRightId = if (courseDetail.isPayable()) R.id.fl_pay else R.id.ll_full
        }
    }

    /**
     * 资源列表滚动时同步章节序号
     */
    private fun addResourceScrollListener() {
        // The listener keeps the number list in step with manual scrolling of the resource list.
        if (scrollListenerAdded) return
        mBinding.rvResource.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                syncSerialWithResourceList()
            }
        })
        scrollListenerAdded = true
    }

    /**
     * 根据资源列表第一个可见位置选中章节，未加载的章节先加载
     */
    private fun syncSerialWithResourceList() {
        // The first visible position is used directly as a section index. Operator precedence
        // makes the test (adapter exists and has that section's data) or (every section is
        // loaded).
        val top = (mBinding.rvResource.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val adapter = resourceAdapter
        if (adapter != null && adapter.getPageItems(top) != null || courseVm.getResourceCache().size() == courseVm.getPageInfoLiveData().value?.pages) {
            // The selection is made without scrolling, so the scroll listener does not trigger
            // another scroll.
            selectSection(top, false)
        } else {
            courseVm.loadPage(page = top)
        }
    }

    private fun scrollResourceTo(position: Int) {
        mBinding.rvResource.scrollToPosition(position)
    }

    /**
     * Opens a fresh player for the course, optionally at one resource, and closes this one.
     */
    private fun restartPlayer(courseId: String?, resourceId: String? = null) {
        Router.create().openPlayer(courseId, resourceId)
        finish()
    }

    /**
     * @param position 章节位置
     * @param scroll 是否滑动资源列表至该位置
     */
    internal fun selectSection(position: Int, scroll: Boolean = true) {
        // The selected position and the focus position are both moved to the section.
        serialNumberAdapter.selectedPosition = position
        serialNumberAdapter.focusPosition(position)
        if (scroll) {
            scrollResourceTo(position)
        }
    }

    /**
     * @param path 播放链接
     * @param startPosition 播放的开始进度
     */
    private fun play(path: String?, startPosition: Long? = null) {
        // A null or empty path only shows a message and leaves current playback as it is.
        if (path.isNullOrEmpty()) {
            showToast(getStringRes(R.string.course_string_empty_play_url))
            return
        }
        mBinding.videoView.setDataSource(path, startPosition)
    }

    /**
     * Focus moving from the top row or a resource item onto ll_tags reselects and scrolls to the
     * number list's selected section. The OK hint shows only while the player has focus. Scroll
     * position then follows the newly focused area.
     */
    override fun onFocusChanged(oldFocus: View?, newFocus: View?, direction: FocusInfo?, byKey: Boolean) {
        super.onFocusChanged(oldFocus, newFocus, direction, byKey)
        if (oldFocus != null) {
            val id = oldFocus.id
            if ((id == R.id.vg_player || id == R.id.fl_pay || id == R.id.ll_vip || id == R.id.ll_full
                        || id == R.id.ll_practice || id == R.id.ll_collect || id == R.id.btn_course
                        || id == R.id.cl_resource_item) && newFocus != null && newFocus.id == R.id.ll_tags
                && serialNumberAdapter.selectedPosition != null
            ) {
                selectSection(serialNumberAdapter.selectedPosition!!)
            }
        }
        if (newFocus != null) {
            mBinding.groupOk.visibility = if (newFocus.id == R.id.vg_player) View.VISIBLE else View.GONE
            val id = newFocus.id
            if (id == R.id.vg_player || id == R.id.fl_pay || id == R.id.ll_vip || id == R.id.ll_full
                || id == R.id.ll_collect || id == R.id.btn_course
            ) {
                // Top-row buttons reset the page to the top. Resource items do the same unless
                // keepScrollOnResource is set, and a recommend item scrolls down by one viewport
                // height.
                if (mBinding.scrollView.scrollY > 0) mBinding.scrollView.scrollTo(0, 0)
            } else if (id == R.id.cl_resource_item) {
                if (mBinding.scrollView.scrollY > 0 && !AppConfig.keepScrollOnResource()) {
                    mBinding.scrollView.scrollTo(0, 0)
                }
            } else if (id == R.id.fl_recommend_course) {
                mBinding.scrollView.smoothScrollBy(0, mBinding.scrollView.height)
            }
        }
    }

    /**
     * 播放器不支持倍数时使用默认速度
     */
    internal fun applySpeed(speed: PlaySpeed) {
        // postValue delivers the speed later on the main thread, where the speed observer applies
        // it to the player and the dialog.
        playVm.playSpeed.postValue(if (!mBinding.videoView.isSpeedSupported()) PlaySpeed.newDefSpeed() else speed)
    }

    private fun onVipClick() {
        // Restricted mode only shows the restriction dialog. Activation setups without payment
        // open activation after a login, with request code 1003, and everything else shows the buy
        // dialog.
        if (AppConfig.isRestricted()) {
            DialogFactory.createWarningDialog(this).show()
            return
        }
        if (courseVm.getUiConfig().vipOpenText == "VIP激活") {
            if (checkLogin()) {
                val router = Router.create()
                router.withActivity(this, 1003)
                router.openPage<Any>("/mod_user/activation")
            }
        } else {
            showBuyVipDialog()
        }
    }

    private fun showBuyVipDialog() {
        // The NextPlayData is built for the EventBus call before the login check, so it goes out
        // even when the login screen opens instead.
        EventBus.getDefault().postSticky(NextPlayData(needVip = true))
        if (checkLogin()) {
            if (!buyVipDialog.isShowing) {
                buyVipDialog.show()
            }
        }
    }

    /**
     * 暂停时在全屏下展示广告
     */
    internal fun togglePlay() {
        // Pausing may also show the course ad, but only in fullscreen, only when the ad says it
        // needs showing and only if the dialog is not already up.
        val videoView = mBinding.videoView
        if (videoView.isPlaying) {
            videoView.pause(false)
            val ad = courseVm.getAd()
            if (ad != null && ad.isNeedShow) {
                if (adDialog == null) {
                    adDialog = AdDialog(this)
                }
                if (adDialog?.isShowing != true && playVm.fullscreen.value == true) {
                    adDialog?.setAd(courseVm.getAd())
                    adDialog?.show()
                }
            }
        } else {
            videoView.start()
        }
    }

    /**
     * Only fullscreen key presses are handled here. Inline-mode keys fall through to the base
     * dispatch at the end.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (keyBlocked) {
            return true
        }
        when (event?.action) {
            KeyEvent.ACTION_DOWN -> {
                if (playVm.fullscreen.value == true) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            // Back leaves fullscreen instead of closing the screen.
                            playVm.fullscreen.value = false
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            seekStep(false)
                            return true
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            seekStep(true)
                            return true
                        }
                        KeyEvent.KEYCODE_ENTER,
                        KeyEvent.KEYCODE_NUMPAD_ENTER,
                        KeyEvent.KEYCODE_DPAD_CENTER -> {
                            // The first OK press only shows the controller, and a press while it
                            // is visible toggles playback.
                            if (playVm.isControllerShowing.value == true) {
                                togglePlay()
                            }
                            playVm.isControllerShowing.value = true
                            return true
                        }
                        KeyEvent.KEYCODE_MENU,
                        KeyEvent.KEYCODE_DPAD_UP,
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            // Menu, up and down show the controller if needed and open the
                            // catalog.
                            if (playVm.isControllerShowing.value != true) {
                                playVm.isControllerShowing.value = true
                            }
                            controller.catalogView.performClick()
                            return true
                        }
                        else -> return super.dispatchKeyEvent(event)
                    }
                }
            }
            KeyEvent.ACTION_UP -> {
                val keyCode = event.keyCode
                // Releasing left or right applies the pending seek with a minimum jump of 20 s.
                // Example: a current position of 100 000 with pending 106 000 seeks to 120 000,
                // and pending 94 000 seeks to 80 000.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    && playVm.fullscreen.value == true
                ) {
                    isSeeking = false
                    val currentSeek = mBinding.videoView.currentPosition
                    var resultSeek = playVm.currentPosition.value ?: 0L
                    // 单次快进或快退至少 20 秒
                    if (resultSeek > currentSeek && resultSeek - currentSeek < 20000L) {
                        resultSeek = currentSeek + 20000L
                        mBinding.videoView.seekTo(resultSeek)
                        return true
                    }
                    if (resultSeek < currentSeek && currentSeek - resultSeek < 20000L) {
                        resultSeek = currentSeek - 20000L
                    }
                    mBinding.videoView.seekTo(resultSeek)
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun getSystemService(name: String): Any? {
        // The audio service comes from the application context, so the AudioManager is bound to
        // the application instead of this activity.
        return if ("audio" == name) {
            applicationContext.getSystemService(name)
        } else super.getSystemService(name)
    }

    /**
     * 保存当前资源的观看记录
     */
    private fun saveRecord() {
        // Only for a logged-in user with a current resource. It records the history entry and the
        // player's availableDuration for that resource id.
        if (courseVm.isLoggedIn()) {
            val resource = resourceAdapter?.getCurrentResource()
            if (resource != null) {
                courseVm.addResourceRecord(resource.id)
                courseVm.reportProgress(resource.id, mBinding.videoView.availableDuration)
            }
        }
    }

    private fun preloadSection(position: Int) {
        // Only when pageConfig.preloadResource is exactly true and the section's data is loaded.
        // After 50 ms it re-notifies items from 0 up to that section's size.
        if (courseVm.getUiConfig().preloadResource == true) {
            val list = resourceAdapter?.getPageItems(position)
            if (list != null) {
                lifecycleScope.launch {
                    delay(50L)
                    resourceAdapter?.notifyItemRangeChanged(0, list.size)
                }
                Logger.logDebug("afafaf", "item count" + list.size)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without a course id nothing is initialized. The screen shows a toast and closes before
        // the lazy view model could throw.
        if (courseId.isNullOrEmpty()) {
            showToast(getStringRes(R.string.course_string_empty_course))
            finish()
            return
        }
        // Order matters here: the binding and click handlers come before the observers that read
        // them, and the dialog links come last, after the player setup.
        initBinding()
        initClick()
        initCourseViewModel()
        initPlayerViewModel()
        initMenuDialogs()
        PlayerProvider.impl.attach(this, stateListener)
        requestRecommend()
        // registerEventBus is called only on non-TV builds.
        if (!ChannelConfig.isDebug()) {
            registerEventBus()
        }
    }

    /**
     * 未登录时跳转登录页
     */
    private fun checkLogin(requestCode: Int = 1001): Boolean {
        // Returns true when already logged in. Otherwise it opens login with the given request
        // code and returns false, so callers stop. The default 1001 refreshes the screen on
        // success.
        if (courseVm.isLoggedIn()) {
            return true
        }
        val router = Router.create()
        router.withActivity(this, requestCode)
        router.openDefaultChannel()
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 9000 closes the screen, whatever the request code.
        if (resultCode == 9000) {
            finish()
        }
        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK, codes 1001 and 1003 refresh. Code 1002 toggles collect and then
            // refreshes. Code 1004 reopens the player at the current resource without a refresh.
            // Other codes do nothing.
            val refresh: Boolean? = when (requestCode) {
                1001, 1003 -> true
                1002 -> {
                    courseVm.toggleCollect()
                    true
                }
                1004 -> {
                    restartPlayer(courseId, resourceAdapter?.getCurrentResource()?.id)
                    false
                }
                else -> null
            }
            if (refresh == true) {
                // A refresh clears the resource and catalog data before reloading, so stale
                // entries do not mix with the new load.
                resourceAdapter?.clearPageItems()
                catalogDialog.adapter?.replaceData(null)
                courseVm.reload()
                requestRecommend()
            }
        }
        // The cast service gets every result, including ones already handled above.
        castService?.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is set before super.onCreate, so the window has it before any
        // content is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The record is saved while the video view is still alive, and the release comes after
        // super.onDestroy.
        if (!courseId.isNullOrEmpty()) saveRecord()
        playVm.loading.value = false
        super.onDestroy()
        mBinding.run {
            videoView.release()
            coverLoadingView.hide()
        }
        catalogDialog.dismiss()
        clarityDialog.dismiss()
        speedDialog.dismiss()
        adDialog?.releaseAd()
        adDialog?.dismiss()
        // The cast listener is cleared before the service is destroyed.
        castService?.setCastListener(null)
        castService?.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDlnaPlayNext(nextPlay: NextPlay) {
        if (isCasting) {
            mBinding.fullscreenBinding.footerHd.nextButton.performClick()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent restarts the player for its "course_id" extra, with no resource id.
        restartPlayer(intent?.getStringExtra("course_id"))
    }

    public override fun onPause() {
        super.onPause()
        mBinding.videoView.onPause()
        castService?.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
        castService?.resume()
        if (ChannelConfig.isPending()) {
            AccountMergeSuccessDialog(this).show()
            ChannelConfig.setPending(false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the screen stops the video view, and onResume resumes it again.
        mBinding.videoView.detachView()
    }

    private fun requestRecommend() {
        // Skipped unless pageConfig.showRecommend is exactly true. Posting to the list waits for a
        // layout pass, so recommendHelper measures a real width before the span count is sent.
        if (courseVm.getUiConfig().showRecommend != true) {
            return
        }
        mBinding.rvRecommend.post {
            courseVm.loadSubjects(recommendHelper.columnCount)
        }
    }

    /**
     * Base-class hook: this screen runs fullscreen.
     */
    fun isFullScreen() = true

    /**
     * Base-class hook: the navigation bar is hidden.
     */
    fun isHideNavigation() = true

    override fun useFocusHandler() = true

    /**
     * Route path under which this screen is registered: "/mod_course/player".
     */
    override fun getPageName(): String {
        return "/mod_course/player"
    }
}
