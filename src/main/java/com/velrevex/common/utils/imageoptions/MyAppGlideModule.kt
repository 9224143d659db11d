/*
 * Configures Glide app-wide. For the TIANMAO_JL channel it sets the default request options from
 * GlideRgb565Options and turns off manifest module parsing. Every other channel delegates both
 * choices to AppGlideModule's own behaviour.
 */
package com.velrevex.common.utils.imageoptions

import android.content.Context
import androidx.annotation.Keep
import app.channel.ChannelConfig
import app.glide.GlideRgb565Options
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

/**
 * Glide全局配置类
 */
@Keep
class MyAppGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        if (ChannelConfig.matchesChannel(ChannelConfig.Channel.TIANMAO_JL)) {
            // 该渠道使用自定义的默认请求选项
            builder.setDefaultRequestOptions(GlideRgb565Options.createRgb565Options())
        } else {
            super.applyOptions(context, builder)
        }
    }

    /**
     * This checks the same channel as applyOptions, so the request options and the manifest
     * parsing choice always switch together.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return if (ChannelConfig.matchesChannel(ChannelConfig.Channel.TIANMAO_JL)) {
            // 禁用manifest的解析
            false
        } else {
            super.isManifestParsingEnabled()
        }
    }
}
