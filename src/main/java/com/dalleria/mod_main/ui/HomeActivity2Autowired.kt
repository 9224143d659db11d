/*
 * Sets HomeActivity2.selectedIndex from the intent's "index" extra, keeping the current value when
 * the extra is absent; the !! requires that value be non-null.
 */
package com.dalleria.mod_main.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import h.a.a.a.d.e.g_2
import h.a.a.a.e.a

class `HomeActivity2$$ARouter$$Autowired` : g_2 {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = a.e().i(SerializationService::class.java)
        val substitute = target as com.dalleria.mod_main.ui.HomeActivity2
        substitute.selectedIndex = substitute.intent.getIntExtra("index", substitute.selectedIndex!!)

    }
}
