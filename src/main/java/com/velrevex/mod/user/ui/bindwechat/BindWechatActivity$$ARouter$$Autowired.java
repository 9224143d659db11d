/*
 * Reads the "bind_wechat" boolean extra into BindWechatActivity.bindMode; when the extra is
 * absent, the field's current value, true from its initializer, serves as the default.
 */
package com.velrevex.mod.user.ui.bindwechat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindWechatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindWechatActivity substitute = (BindWechatActivity) target;
    substitute.bindMode = substitute.getIntent().getBooleanExtra("bind_wechat", substitute.bindMode);
  }
}
