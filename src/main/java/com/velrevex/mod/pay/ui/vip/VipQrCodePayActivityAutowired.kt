/*
 * Copies the "redirect" string extra from the launching intent into VipQrCodePayActivity.redirect.
 * inject throws if target is not that activity.
 */
package com.velrevex.mod.pay.ui.vip

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VipQrCodePayActivity$$ARouter$$Autowired` : ISyringe {

	private var serializationService: SerializationService? = null

	override fun inject(target: Any?) {
		serializationService = ARouter.getInstance()
			.navigation(SerializationService::class.java)
		val substitute = target as VipQrCodePayActivity
		substitute.redirect = substitute.getIntent().getStringExtra("redirect")
	}
}
