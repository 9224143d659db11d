/*
 * Shows one promotion as a poster image or a video, switches the shared player to id 2 while it is
 * displayed, and restores the saved player id in pause(). Setting `adPromotion` chooses image or
 * video and whether the cover is shown. Cover-less promotions are reported as soon as they are
 * set. AdPromotionViewConfig flags reach the layout through data binding, with volume applied
 * directly to the video. Clicks, keys and a player event close the view, and the close, click and
 * show reports go to OpAppViewModel.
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
import app.util.PrefsUtil
import app.image.glide.GlideImageLoader
import app.player2.PlayerCore
import com.velrevex.common.R
import com.velrevex.common.bean.AdPromotion
import com.velrevex.common.databinding.CommonLayoutAdPromotionBinding
import com.velrevex.common.viewmodel.operation.OpAppViewModel
import io.reactivex.disposables.Disposable

class AdPromotionView(context: Context, attrs: AttributeSet?) :
        ConstraintLayout(context, attrs) {

    private val disposables: MutableList<Disposable> by lazy {
        mutableListOf<Disposable>()
    }

    /**
     * The player id stored under "playerId" is read once on first use and is -1 if none is stored;
     * pause() writes it back.
     */
    private val defaultPlayerId: Int by lazy {
        PrefsUtil.getByExample("playerId", -1) as Int
    }

    private var binding: CommonLayoutAdPromotionBinding? = null
    var onCloseListener: (() -> Unit)? = null

    /**
     * elementType 5 means video, and both 3 and 5 hide the cover; everything else, including null,
     * shows the cover. Any type except 5 loads the poster into bottomImage. For example, type 3
     * gives showCover false and isVideo false, still loads the poster, and reports the id right
     * away because showCover is false.
     */
    var adPromotion: AdPromotion? = null
        set(value) {
            field = value

            val elementType = value?.element?.elementType
            val isVideo = elementType == 5
            config.showCover = elementType != 5 && elementType != 3
            config.isVideo = isVideo
            if (elementType != 5) {
                binding?.bottomImage?.let {
                    GlideImageLoader.getInstance().load2(it, adPromotion?.element?.poster)
                }
            } else {
                if (binding?.videoView != null) {
                    val normal = adPromotion?.element?.videoUrl
                    if (normal != null && normal.isNotEmpty()) {
                        playVideo(normal.toString())
                    }
                }
            }
            if(!config.showCover){
                OpAppViewModel.getInstance().reportAdPromotion(adPromotion?.id)
            }
        }

    /**
     * Runs after every config assignment: it rebinds the flags as adInfo and sets the video volume
     * to 1.0 or 0.0. It has no effect before init assigns binding.
     */
    val config: AdPromotionViewConfig = AdPromotionViewConfig {
        binding?.adInfo = it

        val volume = if (it.volume) 1.0f else 0.0f
        binding?.videoView?.setVolume(volume, volume)
    }

    init {
        val view = ViewGroup.inflate(context, R.layout.common_layout_ad_promotion, this)
        // DataBindingUtil.bind looks up the layout by this tag
        view.tag = "layout/common_layout_ad_promotion_0"
        binding = DataBindingUtil.bind(view)
        binding?.let { b ->
            b.adInfo = config
            // enabled is true only on debug channels.
            b.enabled = ChannelConfig.isDebug()

            b.onClick = object : View.OnClickListener {
                override fun onClick(view: View) {
                    when (view.id) {
                        R.id.v_vol -> config.volume = !config.volume
                        // The close button sends the close report before notifying the listener.
                        R.id.ib_close -> {
                            reportClose()
                            onCloseListener?.invoke()
                        }
                        else -> handleKeyCode(KeyEvent.KEYCODE_ENTER)
                    }
                }
            }
            // Promotion videos play with player 2; pause() restores the saved player
            if(defaultPlayerId!=2){
                PlayerCore.getInstance().setPlayerId(2)
            }
            // Event code 1001 from the video view closes the promotion.
            b.videoView.setOnPlayerEventListener{eventCode,bundle ->
                if(eventCode==1001) {
                    onCloseListener?.invoke()
                }
            }
        }

        // Flips volume from its default true, so the video starts muted.
        config.volume = false
    }

    /**
     * Sends the whole promotion, which may be null, to reportPromotionShown; both the close button
     * and Back call it.
     */
    fun reportClose(){
        OpAppViewModel.getInstance().reportPromotionShown(adPromotion)
    }
    fun release() {
        binding?.videoView?.release()
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Enter keys act only while the cover is shown, closing the view and forwarding the click; for
     * video and type 3 they do nothing. Back closes and then reports the close.
     */
    fun handleKeyCode(keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if(config.showCover) {
                onCloseListener?.invoke()
                OpAppViewModel.getInstance().onPromotionClicked(adPromotion)
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCloseListener?.invoke()
            reportClose()
        }
    }

    /**
     * Restores the saved id, or -1 if none was stored, whether or not init switched to player 2.
     */
    fun pause() {
        binding?.videoView?.pause(true)
        PlayerCore.getInstance().setPlayerId(defaultPlayerId)
    }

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
     * Same change-notifying holder as ADView's config, plus showCover, which gates the Enter
     * action and the immediate report.
     */
    class AdPromotionViewConfig(
            private val fieldChangeListener: (AdPromotionViewConfig) -> Unit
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

        @get:JvmName("getIsVideo")
        var isVideo: Boolean = false
            set(value) {
                field = value
                fieldChangeListener(this)
            }

        var active: Boolean = true
            set(value) {
                field = value
                fieldChangeListener(this)
            }

        var showCover: Boolean = true
            set(value) {
                field = value
                fieldChangeListener(this)
            }

    }
}
