/*
 * Copies the "redirect" boolean extra from WindowLoginActivity's launching intent into its
 * redirect field. The field's current value is the default, so it stays false when the extra is
 * absent.
 */
package com.velrevex.mod.user.ui.login.window;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WindowLoginActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		WindowLoginActivity substitute = (WindowLoginActivity)target;
		// Reading the activity's intent needs it to be attached, so inject must run after the
		// activity has been created.
		substitute.redirect = substitute.getIntent().getBooleanExtra("redirect", substitute.redirect);
	}
}
