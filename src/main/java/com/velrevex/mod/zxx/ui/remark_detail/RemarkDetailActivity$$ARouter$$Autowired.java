/*
 * Copies the remark detail screen's intent extras into the activity's public fields when injected.
 * The key "remark" goes to remarkText, "teachers" to teachers and "allow_open_detail" to
 * allowOpenDetail.
 */
package com.velrevex.mod.zxx.ui.remark_detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class RemarkDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RemarkDetailActivity substitute = (RemarkDetailActivity)target;
    substitute.remarkText = substitute.getIntent().getStringExtra("remark");
    // This is an unchecked cast. An extra stored as some other Serializable type throws
    // ClassCastException here.
    substitute.teachers = (ArrayList<com.velrevex.common.bean.TeacherSimple>)substitute.getIntent().getSerializableExtra("teachers");
    // The field's own value is the default. With no earlier assignment, a missing extra yields
    // false.
    substitute.allowOpenDetail = substitute.getIntent().getBooleanExtra("allow_open_detail", substitute.allowOpenDetail);
  }
}
