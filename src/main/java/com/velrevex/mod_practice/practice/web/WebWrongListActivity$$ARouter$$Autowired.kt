/*
 * Fills the xueduanId, nianjiId and type fields of WebWrongListActivity from the intent extras
 * xueduan_id, nianji_id and type.
 */
package com.velrevex.mod_practice.practice.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebWrongListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService : SerializationService? = null

    /**
     * The cast throws if the target is another class. A missing extra sets its field to null, with
     * no fallback to ValueConfig.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebWrongListActivity
        substitute.xueduanId = substitute.intent.getStringExtra("xueduan_id")
        substitute.nianjiId = substitute.intent.getStringExtra("nianji_id")
        substitute.type = substitute.intent.getStringExtra("type")
    }
}
