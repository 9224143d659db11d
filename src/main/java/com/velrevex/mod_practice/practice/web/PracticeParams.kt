/*
 * Holds the parameters handed to the practice web pages, using Gson names such as product_id where
 * the JSON key differs from the property. Three factories fill the shared session values: the
 * token from AppViewModel, and the uid and product code from ValueConfig. Each then adds the
 * fields for one page kind and sets type to "answer", "report" or a wrong-question type given by
 * the caller. Every field is nullable and defaults to null, so any field a factory skips stays
 * null.
 */
package com.velrevex.mod_practice.practice.web

import androidx.annotation.Keep
import app.channel.ChannelConfig as ValueConfig
import com.google.gson.annotations.SerializedName
import com.velrevex.common.viewmodel.AppViewModel

/**
 * 做题页面 参数模型
 */
@Keep
data class PracticeParams(
    val accessToken: String? = null,
    val uid: String? = null,
    val title: String? = null,
    @SerializedName("product_id") val productId: String? = null,
    @SerializedName("course_id") val courseId: String? = null,
    @SerializedName("type_id") val typeId: String? = null,
    val quantity: String? = null,
    @SerializedName("catalog_id") val catalogId: String? = null,
    @SerializedName("resources_id") val resourcesId: String? = null,
    @SerializedName("report_id") val reportId: String? = null,
    val subjectId: String? = null,
    val gradeId: String? = null,
    val type: String? = null // 页面类型 : answer/report，错题本为错题类型
) {
    companion object {
        /**
         * Wrong-question list: type is passed through as given rather than fixed, and the title,
         * course and report fields stay null.
         */
        fun createWrongList(
            subjectId: String?,
            gradeId: String?,
            type: String?
        ): PracticeParams = PracticeParams(
            accessToken = AppViewModel.instance.getToken(),
            uid = ValueConfig.uid,
            productId = ValueConfig.productCode,
            subjectId = subjectId,
            gradeId = gradeId,
            type = type
        )

        /**
         * Report page: only reportId and title vary, and type is always "report".
         */
        fun createReport(reportId: String?, title: String?): PracticeParams =
            PracticeParams(
                accessToken = AppViewModel.instance.getToken(),
                uid = ValueConfig.uid,
                title = title,
                productId = ValueConfig.productCode,
                reportId = reportId,
                type = "report"
            )

        /**
         * Answer page: type is always "answer" and reportId stays null.
         */
        fun createAnswer(
            title: String?,
            courseId: String?,
            typeId: String?,
            quantity: String?,
            catalogId: String?,
            resourcesId: String?
        ): PracticeParams = PracticeParams(
            accessToken = AppViewModel.instance.getToken(),
            uid = ValueConfig.uid,
            productId = ValueConfig.productCode,
            title = title,
            courseId = courseId,
            typeId = typeId,
            quantity = quantity,
            catalogId = catalogId,
            resourcesId = resourcesId,
            type = "answer"
        )
    }
}
