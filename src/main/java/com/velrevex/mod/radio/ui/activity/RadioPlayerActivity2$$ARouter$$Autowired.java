/*
 * When inject is called, copies the launch intent's "course_id", "resource_id" and "percent"
 * extras into the activity's public fields.
 */
package com.velrevex.mod.radio.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RadioPlayerActivity2$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RadioPlayerActivity2 substitute = (RadioPlayerActivity2)target;
        substitute.courseId = substitute.getIntent().getStringExtra("course_id");
        substitute.resourceId = substitute.getIntent().getStringExtra("resource_id");
        // If there is no "percent" extra, the field keeps its current value, which is 0 by
        // default.
        substitute.percent = substitute.getIntent().getFloatExtra("percent", substitute.percent);
    }
}
