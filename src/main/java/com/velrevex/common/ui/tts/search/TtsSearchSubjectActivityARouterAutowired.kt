/*
 * Copies the "keyword" string extra from the activity's launching intent into its keyword field
 * when ARouter injects it (ARouter's generated injector for TtsSearchSubjectActivity's @Autowired
 * field, which the first commit does not hold).
 */
package com.velrevex.common.ui.tts.search

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TtsSearchSubjectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: TtsSearchSubjectActivity = target as TtsSearchSubjectActivity
        substitute.keyword = substitute.intent.getStringExtra("keyword")
    }
}
