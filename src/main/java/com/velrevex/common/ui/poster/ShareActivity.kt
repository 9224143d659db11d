/*
 * Shows a poster and shares a downloaded image to WeChat, then claims a share reward. initViews
 * registers a broadcast receiver for WeChat result codes and wires the share button; tapping it
 * loads imgUrl as a bitmap through Glide and hands its bytes to WxApiHelper. A success broadcast,
 * for a logged-in user, starts a delayed reward request whose ShareStatusObserver calls back into
 * checkShareStatus, which refreshes user info and shows a PromotionDialog that finishes the
 * activity on close. The receiver is unregistered in onDestroy.
 */
package com.velrevex.common.ui.poster

import android.content.BroadcastReceiver
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.velrevex.common.R
import com.velrevex.common.R2
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.lib.wechat.ErrCodeReciver
import app.channel.ChannelConfig
import app.dialog.PromotionDialog
import app.network.ApiFactory
import app.rx.util.RxSchedulers
import wechat.login.support.WxApiHelper
import app.image.glide.GlideImageLoader
import app.media.image.util.ImageUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * description : 分享页面
 */
class ShareActivity : BasePosterActivity(R.layout.common_activity_share) {

    @JvmField
    @Autowired(name = "img_url")
    var imgUrl: String?=null
    /**
     * Set from the "remark_url" extra and handed to the poster base class through getUrl.
     */
    @JvmField
    @Autowired(name = "remark_url")
    var remarkUrl: String?=null

    @BindView(R2.id.iv_poster)
    @JvmField
    var ivPoster: SubsamplingScaleImageView?=null
    @BindView(R2.id.iv_share)
    @JvmField
    var ivShare: ImageView?=null
    private var receiver: BroadcastReceiver? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Kept so onDestroy can unregister it; errCodeListener receives the result codes sent for
        // this action.
        receiver = ErrCodeReciver.register(this, "com.velrevex.wx.app.login", errCodeListener)

        ivShare?.setOnClickListener {
            // TextUtils.isEmpty covers both null and empty, which is what makes the imgUrl!! in
            // loadAndShareImage hold.
            if (TextUtils.isEmpty(imgUrl)) {
                showErrorToast("暂无分享链接")
                return@setOnClickListener
            }
            loadAndShareImage()
        }
    }

    override fun getPosterView(): SubsamplingScaleImageView? {
        return ivPoster
    }

    override fun getUrl(): String? {
        return remarkUrl
    }

    override fun onDestroy() {
        super.onDestroy()
        receiver?.let { unregisterReceiver(it) }
    }

    private fun loadAndShareImage() {
        // Every Glide callback below dismisses this dialog, so the loading state ends whether the
        // load succeeds, fails or is cleared.
        showLoadingDialog()
        GlideImageLoader.Companion.getLazyInstance()
            .loadBitmap(this, imgUrl!!, object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    dismissLoadingDialog()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    dismissLoadingDialog()
                    showErrorToast("图片加载失败，请重试")
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    dismissLoadingDialog()
                    try {
                        // A failed conversion or share call toasts and closes the activity, unlike
                        // a failed load, which leaves the page open for another try.
                        val byteArrayShare = ImageUtils.toByteArray(resource, false)
                        WxApiHelper.getInstance().shareImage(byteArrayShare)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showErrorToast("分享出现异常，请重试")
                        finish()
                    }
                }
            })
    }

    private val errCodeListener: ErrCodeReciver.AuthCallback =
        object : ErrCodeReciver.AuthCallback {
            override fun onSuccess(errCode: Int, errMsg: String?) {
                // The success text goes through showErrorToast as well.
                showErrorToast("分享成功")
                //分享成功，判断用户是否已登录，如果登录，延迟1秒后领取
                if (ChannelConfig.hasUser()) {
                    fetchShareInfoDelayed()
                }
            }

            override fun onCancel() {
                showErrorToast("分享取消")
            }

            override fun onError() {
                showErrorToast("分享出错")
            }
        }


    /**
     * 延迟 1000毫秒
     */
    private fun fetchShareInfoDelayed() {
        // lifecycleScope cancels the wait if the activity is destroyed within the second, so no
        // request is sent.
        lifecycleScope.launch {
            delay(1000)
            // Runs on IO, delivers on the main thread and is tied to the activity lifecycle; the
            // observer shows loading and forwards a returned image to checkShareStatus.
            ApiFactory.getMainService().shareRewardVip()
                .compose(RxSchedulers.ioToMainTransformer())
                .`as`(bindLifecycle())
                .subscribe(
                        ShareStatusObserver(
                            this@ShareActivity,
                            true,
                            this@ShareActivity
                        )
                )
        }
    }

    /**
     * 拉取用户信息后展示分享结果弹窗
     */
    fun checkShareStatus(imageUrl: String) {
        // Both dialog callbacks finish the activity; a failed fetch only toasts its message and
        // keeps the page open.
        AppViewModel.getInstance().fetchUserInfo(ChannelConfig.getUid(), false,
            { _  ->
                PromotionDialog(this@ShareActivity, imageUrl, { finish() }, { finish() }).show()
            }) { s: String? -> showToast(s) }
    }
}
