/*
 * Injector that copies the position intent extra into a ProtocolDescListActivity, keeping its
 * current position when the extra is absent.
 */
package com.velrevex.mod.user.ui.protocol

import com.alibaba.android.arouter.facade.template.ISyringe

class `ProtocolDescListActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as ProtocolDescListActivity
        substitute.position = substitute.intent.getIntExtra("position", substitute.position)
    }
}
