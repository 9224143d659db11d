/*
 * Practice activity routed at /mod_practice/web_practice. It gives the base web activity its page
 * path, route name and parameters, and uses the launching intent's extras to choose between an
 * answer session and a report.
 */
package com.velrevex.mod_practice.practice.web

import app.ads.ifElse
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 做题Activity
 */
@Route(path = "/mod_practice/web_practice")
class WebPracticeActivity : BaseWebPracticeActivity() {

    @JvmField var title: String? = null     // 标题

    @JvmField var courseId: String? = null  // 课程id

    @JvmField var catalogId: String? =null  // 目录id

    @JvmField var typeId: String? = null    // 题型id

    @JvmField var quantity: String? = null  // 题目总数

    @JvmField var reportId: String? = null  // 报告id

    override fun getUrlPath(): String = "answer_h5/#/home/home"

    override fun getPageName(): String = "/mod_practice/web_practice"

    /**
     * Returns null when there is no intent. Both factories run before ifElse receives their
     * results, because they are plain arguments, so the token is read twice. A null or empty
     * report_id decides between the answer and report objects.
     */
    override fun getPracticeParams(): PracticeParams? = intent?.run {

        val reportId = getStringExtra("report_id")

        return@run ifElse(
            reportId.isNullOrEmpty(),
            PracticeParams.createAnswer(
                title = getStringExtra("title"),
                courseId = getStringExtra("course_id"),
                typeId = getStringExtra("type_id"),
                quantity = getStringExtra("quantity"),
                catalogId = getStringExtra("catalog_id"),
                resourcesId = getStringExtra("catalog_id")
            ),
            PracticeParams.createReport(reportId,getStringExtra("title"))
        )
    }
}
