/*
 * ARouter calls inject with the activity to copy the "url" and "referer" string extras from its
 * launching intent into the matching fields. An absent extra leaves that field null.
 */
package com.velrevex.common.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.referer = substitute.getIntent().getStringExtra("referer");
  }
}
