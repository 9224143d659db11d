/*
 * Models a paged course-list response that Gson builds from the JSON keys named in the
 * annotations. SubjectList bundles one page of courses, the layout settings for showing them, and
 * a tag list. Each Subject hides its raw fields and exposes them through BaseCourse overrides, so
 * code that works with BaseCourse can read any course the same way. LayoutContent and Subject turn
 * numeric codes into booleans.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse

/**
 * Keep stops code shrinking from removing or renaming these classes and fields, which
 * reflection-based Gson parsing needs.
 */
@Keep
data class SubjectList(
    @SerializedName("course_list")
    val courseList: CourseList?,
    @SerializedName("layout_content")
    val layoutContent: LayoutContent?,
    @SerializedName("tag_list")
    val tagList: List<Tag>?
) {

    /**
     * isLastPage uses >= rather than ==, so currentPage 3 with lastPage 3 ends paging, and so does
     * currentPage 1 with lastPage 0.
     */
    @Keep
    data class CourseList(
        /** 当前页 */
        @SerializedName("current_page")
        val currentPage: Int,
        /** 最后一页页码 */
        @SerializedName("last_page")
        val lastPage: Int,
        /** 每页显示的条数 */
        @SerializedName("per_page")
        val perPage: Int,
        /** 数据总条数 */
        val total: Int,
        /** 列表数据 */
        @SerializedName("data")
        val subjectList: MutableList<Subject>?
    ) {
        /** 是否是最后一页 */
        val isLastPage get() = currentPage >= lastPage

        /**
         * Every constructor parameter has a default, so Kotlin also generates a no-argument
         * constructor. The -1 defaults on the flags mean the value was absent, which is different
         * from 0.
         */
        @Keep
        data class Subject constructor(
            private val bgimg: String? = null,
            private val bigimg: String? = null,
            private val icon: String? = null,
            private val id: String? = null,
            @SerializedName("is_collection")
            val isCollection: Int = -1,
            /** 是否免费 */
            @SerializedName("is_free")
            private val isFree: Int = -1,
            @SerializedName("is_pay")
            private val isPay: Int = -1,
            @SerializedName("module_id")
            override val moduleId: String? = null,
            override val name: String? = null,
            @SerializedName("press_id")
            val pressId: Int = 0,
            @SerializedName("press_name")
            val pressName: String? = null,
            val remark: String? = null,
            @SerializedName("xueqi_id")
            val xueqiId: Int = 0,
            @SerializedName("xueqi_name")
            val xueqiName: String? = null,
            /** 课程类型格式 */
            @SerializedName("format_id")
            override val formatId: Int = 0,
            @SerializedName("bj_id")
            val bjId: Long = 0L,
            @SerializedName("wh_id")
            val whId: Long = 0L,
            var isTag: Boolean = false,
            var tagStr: String? = null
        ) : BaseCourse() {
            override val courseId: String? get() {
                return id
            }

            /** 是否免费 */
            override val courseType: Int? get() {
                // Returns the raw is_free code unchanged, so callers see -1 when the key was
                // missing.
                return isFree
            }

            /** 横板图片 */
            override val horImg: String? get() {
                // The horizontal image comes from bigimg, while the vertical one below comes from
                // bgimg.
                return bigimg
            }

            /** 竖版图片 */
            override val verImg: String? get() {
                return bgimg
            }

            override val isZclResource: Boolean get() {
                // Only a positive bj_id counts, so the default 0 gives false.
                return bjId > 0L
            }

            override val isYgResource: Boolean get() {
                return whId > 0L
            }

            override val isPaid: Boolean get() {
                // Only exactly 1 means paid; 0 and the default -1 both give false.
                return isPay == 1
            }
        }
    }

    /**
     * Cover orientation is vertical only when cover_img is 2, and any other value means
     * horizontal. The course name shows only when course_name_show is 1.
     */
    @Keep
    data class LayoutContent(
        /** 课程名称是否显示 */
        @SerializedName("course_name_show")
        private val courseNameShow: Int,
        /** 封面图横板还是竖版 */
        @SerializedName("cover_img")
        private val coverImg: Int,
        val filtrate: Int
    ) {
        /** 封面图是否竖版 */
        val isCoverVertical get() = coverImg == 2

        /** 课程名称是否显示 */
        val isShowCourseName get() = courseNameShow == 1
    }
}
