/*
 * Wrong-question list activity routed at /mod_practice/web_practice_wrong_list. It gives the base
 * web activity the wrongbook page path and the list parameters.
 */
package com.velrevex.mod_practice.practice.web

import app.channel.ChannelConfig as ValueConfig
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 错题本Activity
 */
@Route(path = "/mod_practice/web_practice_wrong_list")
class WebWrongListActivity : BaseWebPracticeActivity() {
    @JvmField var xueduanId: String? = null                  // 学段id

    @JvmField var nianjiId: String? = null                   // 年级id

    @JvmField var type: String? = null                       // 错题类型

    override fun getUrlPath(): String = "answer_h5/#/wrongbook/list"

    override fun getPageName(): String = "/mod_practice/web_practice_wrong_list"

    /**
     * Missing extras fall back to defaults: xueduan_id (then subject_id) to ValueConfig.xueduanId, nianji_id to
     * ValueConfig.nianjiId, and type to "1". An extra that is present but empty is kept, because
     * ?: replaces only null.
     */
    override fun getPracticeParams(): PracticeParams? =
        intent?.run params@{
            val subjectId = this.getStringExtra("xueduan_id")?:this.getStringExtra("subject_id")?:ValueConfig.xueduanId
            val gradeId = this.getStringExtra("nianji_id")?:ValueConfig.nianjiId
            val type = this.getStringExtra("type")?: "1"
            return@params PracticeParams.createWrongList(
                subjectId, gradeId, type
            )
        }
}
