/*
 * ARouter calls inject with the activity to copy the "url", "referer" and "title" string extras
 * from its launching intent into the matching @Autowired fields.
 */
package com.velrevex.common.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebMultifunctionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebMultifunctionActivity substitute = (WebMultifunctionActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.referer = substitute.getIntent().getStringExtra("referer");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
