/*
 * Gson-mapped model of a page layout made of lines, each of which can hold clickable elements. A
 * PageArea carries a layout config and its lines. Each line's type is one of the Line constants,
 * and its elements carry a nested content block with format, pay and bj_id fields. An Element
 * works out whether it counts as paid, either from its content's pay flag or from the current
 * user's VIP status. When clicked, it sends the user to a router destination chosen by its type.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import app.route.Router
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BasePayable
import com.velrevex.common.viewmodel.AppViewModel

@Keep
data class PageArea(
    val config: Config?,
    @SerializedName("list") val lines: List<Line>?
) {
    @Keep
    data class Config(
        val margin: Int,
        val spacing: Int,
        val width: Int
    )

    /**
     * Elements come from the content_area key, and type is compared against the constants in the
     * companion below.
     */
    @Keep
    data class Line(
        val content: String?,
        @SerializedName("content_area") val elements: List<Element>?,
        val height: Int,
        val num: Int,
        val type: Int
    ) {
        companion object {
            const val TYPE_TITLE = 1
            const val TYPE_PADDING = 2
            const val TYPE_ELEMENT = 3
            const val TYPE_MODULE = 4
        }

        @Keep
        data class Element(
            val type: Int,
            @SerializedName("content_id") val contentId: String?,
            @SerializedName("cover_img1") val coverImg1: String?,
            @SerializedName("cover_img2") val coverImg2: String?,
            @SerializedName("img_remark") val imgRemark: String?,
            @SerializedName("left_ico") val leftIco: String?,
            @SerializedName("right_ico") val rightIco: String?,
            @SerializedName("element_content") val content: ElementContent?,
            @SerializedName("link_url") val linkUrl: String?
        ) : BasePayable() {

            // Format id 2 marks audio content
            private fun isAudio(): Boolean {
                // Because content is a val, the null check lets Kotlin smart-cast it, so formatId
                // is read without a safe call.
                return content != null && content.formatId == 2
            }

            override val courseType: Int? get() {
                return content?.type
            }

            /**
             * If isPayable is true, the element counts as paid only when is_pay is 1. Otherwise it
             * counts as paid only for a VIP user; a null user or VIP result compares unequal to
             * true and gives false.
             */
            override val isPaid get() = if (isPayable()) {
                content?.isPay == 1
            } else {
                AppViewModel.instance.userInfoLiveData.value?.isVip() == true
            }

            fun onClick() {
                // Element types with no branch here, such as TYPE_PAGE and TYPE_IMG, do nothing on
                // click.
                when (type) {
                    TYPE_COURSE -> {
                        // A course opens only when contentId is non-null, and inside run the id is
                        // this. The flag is false when content is null.
                        contentId?.run {
                            if (isAudio()) {
                                Router.create()
                                    .openRadioOrCourse(
                                        this,
                                        content?.isZclResource() == true
                                    )
                            } else {
                                Router.create()
                                    .openPlayerMode(this, content?.isZclResource() == true)
                            }
                        }
                    }
                    TYPE_SUBJECT -> {
                        // Unlike the course branch, these branches pass contentId or linkUrl to
                        // the router even when it is null.
                        Router.create().openSubject(contentId)
                    }
                    TYPE_URL -> {
                        Router.create().openWeb(linkUrl)
                    }
                    TYPE_COURSE_PACKAGE -> {
                        Router.create().openCoursePackage(contentId)
                    }
                    TYPE_TEACHER -> {
                        Router.create().openTeacherDetail(contentId)
                    }
                }
            }

            @Keep
            data class ElementContent(
                val bgimg: String?,
                val bigimg: String?,
                val type: Int,
                @SerializedName("link_url") val linkUrl: String?,
                @SerializedName("page_code") val pageCode: String?,
                @SerializedName("content") val args: List<Arg>?,
                @SerializedName("format_id") val formatId: Int,
                @SerializedName("is_pay") val isPay: Int,
                @SerializedName("bj_id") val bjId: Long
            ) {

                /**
                 * Any positive bj_id counts; for example, 5 gives true and 0 gives false.
                 */
                fun isZclResource() = bjId > 0L

                @Keep
                data class Arg(
                    val key: String?,
                    val value: String?
                )
            }

            /**
             * These are the element type codes that onClick switches on.
             */
            companion object {
                const val TYPE_COURSE = 1
                const val TYPE_SUBJECT = 2
                const val TYPE_URL = 3
                const val TYPE_PAGE = 4
                const val TYPE_COURSE_PACKAGE = 5
                const val TYPE_IMG = 6
                const val TYPE_TEACHER = 7
            }
        }
    }
}
