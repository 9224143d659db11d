/*
 * Copies the launch Intent's "course_id", "resource_id" and "percent" extras into the matching
 * RadioPlayerActivity fields; a missing percent keeps the field's current value. inject must run
 * before initViews, whose pager and service binding read courseId.
 */
package com.velrevex.mod.radio.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RadioPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RadioPlayerActivity substitute = (RadioPlayerActivity)target;
    substitute.courseId = substitute.getIntent().getStringExtra("course_id");
    substitute.resourceId = substitute.getIntent().getStringExtra("resource_id");
    substitute.percent = substitute.getIntent().getFloatExtra("percent", substitute.percent);
  }
}
