/*
 * Copies launch intent extras into TvPracticeActivity's autowired fields when ARouter injects the
 * activity. Each string field takes its extra directly, so a missing key sets it to null. redoMode
 * instead falls back to its current value.
 */
package com.velrevex.mod_practice.practice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `TvPracticeActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than a TvPracticeActivity makes this cast throw.
        val substitute = target as TvPracticeActivity

        substitute.courseId = substitute.getIntent().getStringExtra("course_id")

        substitute.catalogId = substitute.getIntent().getStringExtra("catalog_id")

        substitute.title = substitute.getIntent().getStringExtra("title")

        substitute.redoMode = substitute.getIntent().getBooleanExtra("redo_mode", substitute.redoMode)

        substitute.nianjiId = substitute.getIntent().getStringExtra("nianji_id")

        substitute.xuekeId = substitute.getIntent().getStringExtra("xueke_id")
    }
}
