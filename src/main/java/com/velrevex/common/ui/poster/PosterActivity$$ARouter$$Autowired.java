/*
 * Copies the "url" string extra into PosterActivity.url when the activity is injected; the field
 * becomes null if the extra is missing.
 */
package com.velrevex.common.ui.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterActivity substitute = (PosterActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
