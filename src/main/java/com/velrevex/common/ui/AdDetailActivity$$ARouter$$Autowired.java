/*
 * ARouter calls inject with the target activity to copy the "url" string extra from its launching
 * intent into the url field. A missing extra leaves url null, which initViews handles like an
 * empty string.
 */
package com.velrevex.common.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AdDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AdDetailActivity substitute = (AdDetailActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
