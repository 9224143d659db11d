/*
 * Copies the "phone" intent extra into UserPhoneActivity.phone; when the extra is missing, phone
 * stays null, so initViews starts at BIND_PHONE.
 */
package com.velrevex.mod.user.ui.bindphone;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserPhoneActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserPhoneActivity substitute = (UserPhoneActivity) target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
