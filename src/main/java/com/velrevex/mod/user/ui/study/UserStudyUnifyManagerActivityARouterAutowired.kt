/*
 * Injects route extras into UserStudyUnifyManagerActivity: inject reads the int extra "position",
 * falling back to the field's current value, 0 by default.
 */
package com.velrevex.mod.user.ui.study

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class UserStudyUnifyManagerActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as UserStudyUnifyManagerActivity).apply { position = intent.getIntExtra("position", position) }
    }
}
