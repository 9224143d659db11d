/*
 * Supplies the default Glide RequestOptions and the image scale that subclasses refine.
 * Placeholder, scale and cache settings are read from ValueConfig once per instance through lazy
 * properties, so an instance keeps the values it read first. requestOptions uses placeholder, so
 * placeholder is resolved when the options are first built.
 */
package app.glide

import app.channel.ChannelConfig as ValueConfig
import app.image.glide.OptionsProvider
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.velrevex.common.R

/**
 * Default Glide options; placeholder and scale depend on the product code and channel.
 */
open class BaseGlideOptions : OptionsProvider {

    /**
     * The product code picks the drawable used for both loading and error, and code "52" branches
     * further on the channel id.
     */
    private val placeholder: Int by lazy {
        // 请不要修改这里的规则
        when (ValueConfig.getProductCode()) {
            "62" -> R.drawable.common_custom_placholder_online
            "58" -> R.drawable.common_custom_placholder_ayxt
            "60" -> R.drawable.common_custom_placholder_jpkt
            "49" -> R.drawable.common_custom_placholder_jtb
            "59" -> R.drawable.common_custom_placholder_online
            "52" -> {
                when(ValueConfig.getChannelId()){
                    "133" -> R.drawable.common_custom_placholder_zhihui
                    "167" -> R.drawable.common_custom_placholder_jpkt
                    "136" -> R.drawable.common_custom_placholder_lanmei
                    "139" -> R.drawable.common_custom_placholder_lanmei
                    "137" -> R.drawable.common_custom_placholder_lanmei
                    "140" -> R.drawable.common_custom_placholder_lanmei
                    "138" -> R.drawable.common_custom_placholder_lanmei
                    "152" -> R.drawable.common_custom_placholder_qxb
                    "174" -> R.drawable.common_custom_placholder_hzy
                    "182" -> R.drawable.common_custom_placholder_hzy
                    else -> if (ValueConfig.getChannelId().toInt() >= "234".toInt()) {
                        R.drawable.common_placholder_glkt
                    } else {
                        R.drawable.common_custom_placholder_online
                    }

                }
            }
            "51" -> R.drawable.common_custom_placholder_yzd
            "53" -> R.drawable.common_custom_placholder_yhzh
            else -> R.drawable.common_placholder_glkt
        }
    }

    /**
     * The sound-device check takes precedence over the XF_XHF channel check.
     */
    private val defaultScale: Double by lazy {
         when {
             ValueConfig.isSoundDeviceFlag() -> 0.7
             ValueConfig.matchesChannel(ValueConfig.Channel.XF_XHF) -> 0.9
             else -> 1.0
         }
    }

    /**
     * Sound devices skip the memory cache, keep only the transformed resource on disk and decode
     * to RGB_565, which uses half the bytes per pixel of ARGB_8888.
     */
    private val requestOptions: RequestOptions by lazy {
        //声动机统一设置
        val isSoundDevice = ValueConfig.isSoundDeviceFlag()

        RequestOptions()
            .error(placeholder)
            .placeholder(placeholder)
            .skipMemoryCache(isSoundDevice)
            .diskCacheStrategy(if (isSoundDevice) DiskCacheStrategy.RESOURCE else DiskCacheStrategy.ALL)
            .format(if (isSoundDevice) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888)
    }

    override fun getScale() = defaultScale

    /**
     * The options are built once per instance on the first call and returned as they are
     * afterwards.
     */
    override fun buildOptions(): RequestOptions {
        return requestOptions
    }
}
