/*
 * Fills WrongDetailActivity's route fields for ARouter by copying the intent's "id" string extra
 * into questionId, which stays null when the extra is absent.
 */
package com.velrevex.mod_practice.wrong

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WrongDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type makes this cast throw ClassCastException.
        val substitute = target as WrongDetailActivity
        substitute.questionId = substitute.intent.getStringExtra("id")
    }
}
