/*
 * Copies the "keyword" string extra from the activity's launching intent into its keyword field
 * when ARouter injects it. The target must be a TtsSearchActivity, or the cast throws.
 */
package com.velrevex.common.ui.tts.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TtsSearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TtsSearchActivity = target as TtsSearchActivity
        substitute.keyword = substitute.intent.getStringExtra("keyword")
    }
}
