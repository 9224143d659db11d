/*
 * Shows one advertisement, either a cover image or a looping video, and turns clicks or
 * remote-control keys into closing the view, opening the ad link and reporting the click. Setting
 * `ad` picks the content. ADViewConfig holds the display flags, and every flag change calls back
 * into the view, which rebinds the flags to the layout and applies the volume to the video. Report
 * requests run off the main thread and their subscriptions are kept so that release() can cancel
 * them. Callers set `ad`, listen through onCloseListener, and call pause/replay/release as the
 * screen's lifecycle requires.
 */
package com.velrevex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.rx.util.RxSchedulers
import app.route.Router
import app.util.Logger
import app.util.ToastUtils
import app.image.glide.GlideImageLoader
import com.velrevex.common.R
import com.velrevex.common.bean.AD
import com.velrevex.common.databinding.CommonLayoutAdBinding
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import io.reactivex.disposables.Disposable

class ADView(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs) {

    /**
     * Holds the subscriptions of click and open reports so release() can dispose any still
     * running; the list is created on first access.
     */
    private val disposables: MutableList<Disposable> by lazy {
        mutableListOf<Disposable>()
    }

    /**
     * Stays null if binding fails; every use goes through safe calls, so the view methods then do
     * nothing.
     */
    private var binding: CommonLayoutAdBinding? = null
    var onCloseListener: (() -> Unit)? = null

    /**
     * Setting a value first updates config.isVideo, which rebinds the layout, then loads content:
     * type 1 loads img into the cover and type 2 plays a non-empty video URL. Any other type, or
     * null, only sets isVideo to false and leaves earlier content in place.
     */
    var ad: AD? = null
        set(value) {
            field = value
            config.isVideo = ad != null && ad?.type == 2

            when (ad?.type) {
                1 -> {
                    // 图片
                    binding?.ivCover?.let {
                        GlideImageLoader.getInstance().load2(it, ad?.img)
                    }
                }
                2 -> {
                    // 视频
                    if (binding?.videoView != null) {
                        val videoUrl = ad?.video
                        if (videoUrl != null && videoUrl.isNotEmpty()) {
                            playVideo(videoUrl.toString())
                        }
                    }
                }
            }
        }

    /**
     * Runs after every config field assignment. Reassigning adListener makes data binding re-read
     * the flags, and the volume flag becomes 1.0 or 0.0 on both channels. It runs before init,
     * when binding is still null, and then has no effect.
     */
    val config: ADViewConfig = ADViewConfig {
        binding?.adListener = it

        val volume = if (it.volume) 1.0f else 0.0f
        binding?.videoView?.setVolume(volume, volume)
    }

    init {
        val view = ViewGroup.inflate(context, R.layout.common_layout_ad, this)
        // DataBindingUtil.bind looks up the layout by this tag
        view.tag = "layout/common_layout_ad_0"
        binding = DataBindingUtil.bind(view)
        binding?.let { b ->
            b.adListener = config
            // Debug channels get adVisible true; others get false.
            b.adVisible = ChannelConfig.isDebug()

            // The volume control flips config.volume, which rebinds through the listener. The
            // close button only closes and sends no report. Any other view acts like Enter: it
            // closes, opens the link and reports.
            b.onClick = object : View.OnClickListener {
                override fun onClick(view: View) {
                    when (view.id) {
                        R.id.v_vol -> config.volume = !config.volume
                        R.id.ib_close -> onCloseListener?.invoke()
                        else -> handleKeyCode(KeyEvent.KEYCODE_ENTER)
                    }
                }
            }
            // Looping keeps the ad playing until pause() or release().
            b.videoView.setLooping(true)
        }

        // Changes volume from its default true to false, so the listener mutes the video and the
        // view starts silent.
        config.volume = false
    }

    /**
     * Stops the video and disposes any pending reports; the list is not cleared, so disposed
     * entries remain.
     */
    fun release() {
        binding?.videoView?.release()
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Enter, D-pad center and numpad Enter close the view first, so it closes even with no link.
     * Then a non-null link is opened through the router and reported, and a null link shows a
     * toast. Back only closes, and other keys are ignored.
     */
    fun handleKeyCode(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            onCloseListener?.invoke()

            ad?.link?.let {
                Router.create().openWeb(it)
                reportClick()
            } ?: kotlin.run {
                ToastUtils.show(context, "跳转地址不存在")
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCloseListener?.invoke()
        }
    }

    fun pause() {
        binding?.videoView?.pause(true)
    }

    /**
     * Restarts from position 0 rather than resuming.
     */
    fun replay() {
        binding?.videoView?.apply {
            seekTo(0)
            start()
        }
    }

    fun playVideo(dataSource: String?) {
        binding?.videoView?.setDataSource(dataSource, null)
    }

    /**
     * Sends a report only when an ad is set and a user exists. The result is delivered on the main
     * thread, and a success is only logged.
     */
    fun reportClick() {
        ad?.also {
            if (ChannelConfig.hasUser()) {
                val api = ApiFactory.getMainService()
                api.reportAdClick(
                        ChannelConfig.getUid(), it.id, it.adSpaceId, it.selfProductId,
                        it.channelId, it.terminalId, it.exhId, it.customerId, it.selfProductId, it.otherId
                )
                        .compose(RxSchedulers.ioToMainTransformer())
                        .subscribe(object : EntityObserver<BaseEntity<Any>>() {
                            // The base observer's onSubscribe runs first, and the subscription is
                            // then kept for release().
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                disposables.add(d)
                            }

                            override fun onSuccess(data: BaseEntity<Any>?) {
                                Logger.logChunked("statisticsClickUrlTimes", "success")
                            }
                        })
            }
        }
    }

    /**
     * Same flow as reportClick, sent to the open-report endpoint and logged under its own tag.
     */
    fun reportOpen() {
        ad?.also {
            if (ChannelConfig.hasUser()) {
                val api = ApiFactory.getMainService()
                api.reportAdOpen(
                        ChannelConfig.getUid(), it.id, it.adSpaceId, it.selfProductId,
                        it.channelId, it.terminalId, it.exhId, it.customerId, it.selfProductId, it.otherId
                )
                        .compose(RxSchedulers.ioToMainTransformer())
                        .subscribe(object : EntityObserver<BaseEntity<Any>>() {
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                disposables.add(d)
                            }

                            override fun onSuccess(data: BaseEntity<Any>?) {
                                Logger.logChunked("statisticsOpenTimes", "success")
                            }
                        })
            }
        }
    }

    /**
     * Each setter stores the value and then calls fieldChangeListener with this object, even when
     * the value is unchanged, so any assignment rebinds the layout. count, shown and active are
     * never written here and only reach the layout through binding.
     */
    class ADViewConfig(
            private val fieldChangeListener: (ADViewConfig) -> Unit
    ) {

        var count: Int? = null
            set(value) {
                field = value
                fieldChangeListener(this)
            }

        var shown: Boolean = true
            set(value) {
                field = value
                fieldChangeListener(this)
            }

        var volume: Boolean = true
            set(value) {
                field = value
                fieldChangeListener(this)
            }

        var active: Boolean = true
            set(value) {
                field = value
                fieldChangeListener(this)
            }

        var debug: Boolean = false
            set(value) {
                field = value
                fieldChangeListener(this)
            }

        @get:JvmName("getIsVideo")
        var isVideo: Boolean = false
            set(value) {
                field = value
                fieldChangeListener(this)
            }

    }
}
