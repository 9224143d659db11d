/*
 * When ARouter injects a WrongFeedbackActivity, copies the intent's "id" string extra into
 * questionId, leaving it null if the extra is missing, and looks up the serialization service.
 */
package com.velrevex.mod_practice.practice.feedback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `WrongFeedbackActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService:SerializationService? = null

  override fun inject(target: Any) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

    // Any target other than WrongFeedbackActivity makes this cast throw.
    val substitute = target as WrongFeedbackActivity
    substitute.questionId = substitute.intent.getStringExtra("id")
  }
}
