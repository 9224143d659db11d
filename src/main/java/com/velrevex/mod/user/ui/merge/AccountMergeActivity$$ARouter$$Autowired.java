/*
 * Copies the "phone" and "key" string extras of the activity's launching intent into its public
 * fields; a missing extra leaves the field null.
 */
package com.velrevex.mod.user.ui.merge;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountMergeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if any other object is passed in.
    AccountMergeActivity substitute = (AccountMergeActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    substitute.key = substitute.getIntent().getStringExtra("key");
  }
}
