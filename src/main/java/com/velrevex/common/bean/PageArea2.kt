/*
 * A Gson-mapped description of a page layout: a page holds layout settings and typed lines, and
 * each line may hold clickable elements. An element decides whether it counts as paid by
 * overriding BasePayable hooks, using the current user's VIP flag from AppViewModel. It routes a
 * click through Router according to its type code. Its nested ElementContent has its own click
 * routing with a separate numeric type scheme, and it turns Arg pairs into a parameter map for
 * generic navigation.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BasePayable
import com.velrevex.common.viewmodel.AppViewModel

import app.base.core.api.exception.RouteException
import app.route.Router

import java.util.HashMap

@Keep
data class PageArea2(
    val config: Config?,
    @SerializedName("list")
    val lines: List<Line>?
) {
    /**
     * The three sizes are plain Ints, so a key missing from the JSON leaves its value at 0.
     */
    @Keep
    data class Config(
        val margin: Int,
        val spacing: Int,
        val width: Int
    )

    /**
     * height is a var, so it can be changed after parsing; type is one of the TYPE_ codes below.
     */
    @Keep
    data class Line(
        val content: String?,
        @SerializedName("content_area")
        val elements: List<Element>?,
        var height: Int,
        val num: Int,
        val type: Int
    ) {
        /**
         * These are the codes for Line.type only; Element and ElementContent use their own
         * numbering.
         */
        companion object {
            // 标题
            const val TYPE_TITLE = 1

            // 内边距
            const val TYPE_PADDING = 2

            // 显示元素
            const val TYPE_ELEMENT = 3

            // 新模块
            const val TYPE_MODULE = 4

            // 滚动块
            const val TYPE_SCROLL_BLOCK = 5
        }

        /**
         * type picks the onClick branch through the codes below; contentId is the identifier
         * passed to most routes.
         */
        @Keep
        data class Element(
            val type: Int,
            @SerializedName("content_id")
            val contentId: String?,
            @SerializedName("cover_img1")
            val coverImg1: String?,
            @SerializedName("cover_img2")
            val coverImg2: String?,
            @SerializedName("img_remark")
            val imgRemark: String?,
            @SerializedName("left_ico")
            val leftIco: String?,
            @SerializedName("right_ico")
            val rightIco: String?,
            @SerializedName("element_content")
            val content: ElementContent?,
            @SerializedName("banner")
            val banner: List<ElementContent>?,
            @SerializedName("link_url")
            val linkUrl: String?,
            val name: String?,
            @SerializedName("sort_name")
            val sortName: String?
        ) : BasePayable() {
            /**
             * TYPE_PAGE, TYPE_ALI_CLICK_READ and TYPE_PRACTICE have no branch in onClick, so a
             * click on such an element does nothing.
             */
            companion object {
                // 课程
                const val TYPE_COURSE = 1

                // 专题链接
                const val TYPE_SUBJECT = 2

                // 网页链接
                const val TYPE_URL = 3

                // 页面调转
                const val TYPE_PAGE = 4

                // 课程包
                const val TYPE_COURSE_PACKAGE = 5

                //图片跳转
                const val TYPE_IMG = 6

                //老师
                const val TYPE_TEACHER = 7

                //阿里点读
                const val TYPE_ALI_CLICK_READ = 11

                //习题
                const val TYPE_PRACTICE = 10
            }


            /**
             * A null content gives false, so such an element is always treated as video.
             */
            private val isAudio: Boolean get() = content?.formatId == 2

            /**
             * This returns null when content is missing.
             */
            override val courseType: Int? get() = content?.type

            /**
             * Payable elements count as paid only when content.isPay is 1. Free elements count as
             * paid only for a VIP user. For example, a payable element with isPay 0 gives false,
             * and a free element with no loaded user info gives false because isVip is null.
             */
            override val isPaid: Boolean get() {
                if (isPayable()) {
                    if (content == null || content.isPay != 1) {
                        return false
                    }
                } else {
                    // 会员才免单
                    val isVip =
                        AppViewModel.getInstance().userInfoLiveData.value?.isVip
                    // Comparing with true treats both null and false as not VIP.
                    if (isVip != true) {
                        return false
                    }
                }
                return true
            }

            fun onClick() {
                when (type) {
                    // 课程
                    TYPE_COURSE -> {
                        // A course click needs contentId; when it is null, nothing opens.
                        contentId?.let {
                            // isZclResource is read through content, so a null content sends false
                            // to the router.
                            if (isAudio) {
                                Router.create()
                                    .openRadioOrCourse(
                                        contentId,
                                        content?.isZclResource == true
                                    )
                            } else {
                                Router.create().openPlayerMode(
                                    contentId, content?.isZclResource == true
                                )
                            }
                        }
                    }
                    // 主题
                    TYPE_SUBJECT -> {
                        // contentId is passed as is, even when it is null.
                        Router.create().openSubject(contentId)
                    }
                    // web
                    TYPE_URL -> {
                        Router.create().openWeb(linkUrl)
                    }
                    // 图片
                    TYPE_IMG -> Router.create().openPoster(content?.jumpImg)
                    // 跳转老师详情
                    TYPE_TEACHER -> Router.create().openTeacherDetail(contentId)
                    // 课程包
                    TYPE_COURSE_PACKAGE -> {
                        Router.create().openCoursePackage(contentId)
                    }
                }
            }

            /**
             * The Int and Long fields default to 0 when they are missing from the JSON.
             */
            @Keep
            data class ElementContent(
                val bgimg: String?,
                val bigimg: String?,
                val type: Int,
                @SerializedName("link_url")
                val linkUrl: String?,
                @SerializedName("page_code")
                val pageCode: String?,
                @SerializedName("content")
                val args: List<Arg>?,
                @SerializedName("format_id")
                val formatId: Int,
                @SerializedName("is_pay")
                val isPay: Int,
                @SerializedName("bj_id")
                val bjId: Long,
                val img: String?,
                val value: String?,
                val name: String?,
                val title: String?,
                val params: List<Arg>?,
                @SerializedName("jump_img")
                val jumpImg: String
            ) {

                // 是否是音频
                val isAudio: Boolean get() = formatId == 2

                /**
                 * Only a positive bjId counts, so the default 0 gives false.
                 */
                val isZclResource: Boolean get() = bjId > 0


                /**
                 * The literal codes mirror Element's first four types. value holds the id for
                 * course and subject, and name holds the address for web.
                 */
                fun onClick() {
                    when (type) {
                        // 课程
                        1 -> {
                            // When value is null, a course click is ignored.
                            if (value != null) {
                                if (isAudio) {
                                    Router.create()
                                        .openRadioOrCourse(
                                            value, isZclResource
                                        )
                                } else {
                                    Router.create().openPlayerMode(
                                        value, isZclResource
                                    )
                                }
                            }
                        }
                        // 主题
                        2 -> if (value != null) {
                            Router.create().openSubject(value)
                        }
                        // web
                        3 -> Router.create().openWeb(name)
                        // 跳转页面
                        4 -> {
                            // This one page path goes straight to openPage. Any other value falls
                            // through to linkUrl navigation, which runs only when linkUrl is
                            // non-empty.
                            if(value == "/mod_photo_qns/main"){
                                Router.create().openPage(value)
                            }else if (!linkUrl.isNullOrEmpty()) {
                                // Each Arg becomes one map entry. If a key repeats, the later
                                // value overwrites the earlier one, and a null key is kept as its
                                // own entry.
                                val mutableMapOf = HashMap<String?, Any?>()
                                params?.forEach { arg ->
                                    mutableMapOf[arg?.key] = arg?.value
                                }
                                // Only RouteException is caught and printed, so a bad route does
                                // not crash the click; other exceptions still propagate.
                                try {
                                    Router.create().navigate<Any>(linkUrl, mutableMapOf)
                                } catch (e: RouteException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                /**
                 * This is a key/value pair, used for both args and params.
                 */
                @Keep
                data class Arg(
                    val key: String?,
                    val value: String?
                )
            }
        }
    }
}
