/*
 * Sets HomeActivity2.selectedIndex from the intent's "index" extra, keeping the current value when
 * the extra is absent; the !! requires that value be non-null.
 */
package com.dalleria.mod_main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `HomeActivity2$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as com.dalleria.mod_main.ui.HomeActivity2
        substitute.selectedIndex = substitute.intent.getIntExtra("index", substitute.selectedIndex!!)

    }
}
