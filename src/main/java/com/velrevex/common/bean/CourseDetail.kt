/*
 * Holds one course's detail as parsed from JSON, using the Gson field names, and carries it
 * between Android components as a Parcelable. Getters turn the raw fields into display values: the
 * image to show, the price unit, promotion titles, a fallback teacher name and flags for payment,
 * collection and validity. The nested ResourceList, PromotionData, Resource and IntroImg types
 * each write their own parcel layout. The outer parcel constructor must read fields in exactly the
 * order writeToParcel writes them. Each nullable nested object is preceded by a 1/0 presence int.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.channel.ChannelConfig
import app.util.DataUtils
import app.util.StringUtils
import com.google.gson.annotations.SerializedName
import com.velrevex.common.bean.base.BaseCourse
import com.velrevex.common.bean.base.BasePayable
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 课程
 */
@Keep
class CourseDetail(
    private val id: String?,
    override val name: String?,
    private val bigimg: String?,
    private val bgimg: String?,
    /**
     * 课程简介
     */
    var remark: String?,
    /**
     * 学段
     */
    val xueduan: String?,
    /**
     * 学科
     */
    val xueke: String?,
    /**
     * 年级
     */
    val nianji: String,
    val hits: Int,
    val status: Int,
    val type: Int,
    val price: Float,
    @SerializedName("vip_price")
    val vipPrice: Float,
    /**
     * 原价
     */
    @SerializedName("original_price")
    val originalPrice: Float,
    /**
     * VIP原价
     */
    @SerializedName("original_vip_price")
    val originalVipPrice: Float,
    @SerializedName("year_price")
    val yearPrice: Float,
    /**
     * 折扣
     */
    val discount: Float?,
    val validity: String?,
    @SerializedName("month_num")
    private val months: Int,
    /**
     * 是否有优惠活动
     */
    @SerializedName("is_activity")
    val isActive: Boolean,
    @SerializedName("is_collection")
    private var isCollection: Int,
    @SerializedName("is_pay")
    val isPay: Int,
    @SerializedName("teacher_name")
    private val teacherName: String?,
    /**
     * VIP时间
     */
    @SerializedName("vip_end_time")
    val vipEndTime: Long,
    @SerializedName("module_id")
    override val moduleId: String?,
    @SerializedName("resource_list")
    var resourceList: ResourceList?,
    @SerializedName("activity_data")
    var promotionData: PromotionData?,
    /**
     * 课程包
     */
    @SerializedName("course_package_id")
    var coursePackageId: String?,
    @SerializedName("past_time")
    private val pastTime: String?,
    @SerializedName("format_id")
    override val formatId: Int,
    @SerializedName("teacher_list")
    var teacherList: List<Teacher>,
    @SerializedName("bj_id")
    val bjId: Long,
    @SerializedName("wh_id")
    val whId: Long,
    val questionNum: Int,
    @SerializedName("show_question")
    val showQuestion: Int,
    @SerializedName("across_img")
    val horIntroImgList: List<IntroImg>,
    @SerializedName("vertical_img")
    val verIntroImgList: List<IntroImg>
) : BaseCourse(),
    Parcelable {

    // Exposes the private id through the BaseCourse contract, so callers reach it only through
    // courseId.
    override val courseId: String?
        get() = id

    override val courseType: Int
        get() = type

    override val horImg: String?
        get() {
            // Audio courses, and any course with whId > 0 or bjId > 0, use bigimg for the
            // horizontal slot; all others use bgimg. verImg always returns bgimg regardless of
            // type.
            return if (isAudioType || isYgResource || isZclResource) bigimg else bgimg
        }

    override val verImg: String?
        get() {
            return bgimg
        }

    // Passes vipEndTime unchanged to the same formatter that getPastTime feeds with seconds.
    val formatEndTime: String
        get() = getFormatData(vipEndTime)

    private fun getFormatData(time: Long): String {
        return DataUtils.formatDate(time)
    }

    // Returns null when pastTime is null. It returns the formatted date when pastTime parses as
    // yyyy-MM-dd. On any parse exception it returns the raw pastTime string, so callers can get
    // either form.
    fun getPastTime(): String? {
        var past = pastTime ?: return null
        return try {
            // A new SimpleDateFormat is built on each call because that class is not thread-safe
            // and must not be shared.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val date = format.parse(pastTime)
            // Date.time is in milliseconds; dividing by 1000 hands getFormatData seconds. If parse
            // yields null, the method returns null.
            date?.let { getFormatData(date.time / 1000) }
        } catch (e: Exception) {
            past
        }
    }

    val priceUnit: String
        get() {
            // Maps the subscription length in months to a suffix. For example, 12 gives "/ 年", 6
            // falls through to "/ 6月", and 0 gives an empty string.
            return when (months) {
                0 -> ""
                1 -> "/ 月"
                12 -> "/ 年"
                24 -> "/ 2年"
                36 -> "/ 3年"
                120 -> "/ 永久"
                else -> "/ " + months.toString() + "月"
            }
        }

    /**
     * 是否有营销活动
     */
    val isPromotionCourse: Boolean
        get() {
            // At most one of the two checks can hold: concessional requires discount to be null or
            // 0, and discount requires it to be above 0. A negative discount satisfies neither.
            return hasConcessionalPromotion() || hasDiscountPromotion()
        }

    // A discount promotion takes precedence. Otherwise the title shows the reduction amount: with
    // originalPrice 99 and price 79 it is "限时立减" plus fxPrice(20). SVIP users see the VIP price
    // difference instead.
    fun getPromotionTitle(isSVIP: Boolean): String? {
        return if (hasDiscountPromotion()) {
            getDiscountTitle()
        } else if (hasConcessionalPromotion()) {
            "限时立减" + if (isSVIP) vipReducedPrice() else reducedPrice()
        } else {
            null
        }
    }

    /**
     * 模块ID为98时是同步课程
     */
    val isSyncCourse: Boolean
        get() = moduleId == 98.toString()

    /**
     * 资源数量
     */
    val resourcesCount: Int
        get() = resourceList?.total ?: 0

    /**
     * 是否有有效期
     */
    fun hasValidity(): Boolean {
        // True only for type 3 courses that are already paid (isPay == 1).
        return type == 3 && isPaid
    }

    /**
     * 是否需要课堂练习
     */
    fun needPractice(): Boolean {
        // Any value other than 1, including 0, hides the practice section.
        return showQuestion == 1
    }

    /**
     * 是否添加过收藏
     * @return true:已添加; false:未添加
     */
    fun isCollection(): Boolean {
        // setCollection stores 1 or 2, so anything other than 1 reads as not collected.
        return isCollection == 1
    }

    override val isPaid: Boolean
        get() = isPay == 1

    fun getTeacherName(): String {
        // When the channel flag is set, the placeholder academy name inside the teacher name is
        // swapped for the generic label. A name without that substring falls through to the normal
        // check below.
        if (ChannelConfig.isCustomCommonFlag()) {
            teacherName?.let {
                if (it.contains("示例书院")) {
                    return it.replace("示例书院", "优秀教师", false)
                }
            }
        }
        // Null, empty, or the literal text "null" all fall back to "优秀教师".
        return if (this.teacherName.isNullOrEmpty() || teacherName == "null") "优秀教师" else teacherName
    }

    val formatHits: String
        get() = StringUtils.formatThousandNum(hits)

    /**
     * 是否有折扣活动
     */
    fun hasDiscountPromotion(): Boolean {
        // Requires a positive discount, the active flag and non-null promotionData; concessional
        // promotions need none of the promotionData.
        return discount != null && discount > 0 && isActive && promotionData != null
    }

    fun reducedPrice(): String {
        // Float difference of the two prices, formatted by fxPrice. For example, 99f - 79f passes
        // 20f.
        return StringUtils.fxPrice(originalPrice - price)
    }

    fun vipReducedPrice(): String {
        return StringUtils.fxPrice(originalVipPrice - vipPrice)
    }

    /**
     * 课程是否有优惠
     */
    fun hasConcessionalPromotion(): Boolean {
        // An active course with no discount (null or 0) counts as a price-reduction promotion.
        return (discount == null || discount == 0f) && isActive
    }

    fun hasCoursePackageId(): Boolean {
        // "0" is treated the same as a missing or empty package id.
        return !coursePackageId.isNullOrEmpty() && coursePackageId != "0"
    }

    fun setCollection(isCollection: Boolean) {
        // Stores 1 for collected and 2 for not collected; this value is also what gets parceled.
        this.isCollection = if (isCollection) 1 else 2
    }

    /**
     * 是否有上下内容
     * @return true:有上下内容简介
     */
    fun hasVerIntroImg(): Boolean {
        // Only the first image entry is examined; later entries do not affect the result.
        if (verIntroImgList.isNotEmpty()) {
            val introImg = verIntroImgList[0].introImg
            if (!introImg.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * 是否有左右内容
     * @return true:有左右内容简介
     */
    fun hasHorIntroImg(): Boolean {
        // Same rule as hasVerIntroImg, applied to the horizontal list.
        if (horIntroImgList.isNotEmpty()) {
            val introImg = horIntroImgList[0].introImg
            if (!introImg.isNullOrEmpty()) {
                return true
            }
        }
        return false
    }

    fun getDiscountTitle(): String? {
        // Returns null unless hasDiscountPromotion holds. With discount 8.5 the title is "限时" +
        // fxPrice(8.5) + "折优惠".
        discount?.takeIf { hasDiscountPromotion() }?.apply {
            return "限时${StringUtils.fxPrice(this)}折优惠"
        }
        return null
    }

    override val isYgResource: Boolean get() {
        // A positive whId marks the resource; the same flag changes horImg to bigimg.
        return whId > 0
    }

    override val isZclResource: Boolean get() {
        // A positive bjId marks the resource; it also switches horImg to bigimg.
        return bjId > 0
    }

    // The parcel layout is total, then a presence int for the list, then its size, then for each
    // element a 1/0 flag followed by the Resource when present.
    @Keep
    data class ResourceList(
        val total: Int,
        @SerializedName("data")
        val resources: List<Resource?>?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(total)
            // The null list and the empty list stay distinct: null writes 0, empty writes 1
            // followed by size 0.
            if (resources != null) {
                parcel.writeInt(1)
                parcel.writeInt(resources.size)
                for (resource in resources) {
                    if (resource != null) {
                        parcel.writeInt(1)
                        resource.writeToParcel(parcel, 0)
                    } else {
                        parcel.writeInt(0)
                    }
                }
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ResourceList> {
            override fun createFromParcel(parcel: Parcel): ResourceList {
                val total = parcel.readInt()
                val resources = if (parcel.readInt() != 0) { // 如果列表不为空
                    val size = parcel.readInt()
                    ArrayList<Resource?>(size).apply {
                        repeat(size) {
                            // A 0 flag restores a null element in its original position, so
                            // indices survive the round trip.
                            if (parcel.readInt() == 0) {
                                add(null)
                            } else {
                                add(Resource.createFromParcel(parcel))
                            }
                        }
                    }
                } else null
                return ResourceList(total, resources)
            }

            override fun newArray(size: Int): Array<ResourceList?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each nullable Long is preceded by a 1/0 int, so null start or end times survive parceling.
    @Keep
    data class PromotionData(
        @SerializedName("start_time")
        var startTime: Long?,
        @SerializedName("end_time")
        var endTime: Long?
    ) : Parcelable {
        /**
         * Reads start then end, matching the write order; each value's flag is read before its
         * long.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (startTime != null) {
                parcel.writeInt(1)
                parcel.writeLong(startTime!!)
            } else {
                parcel.writeInt(0)
            }
            if (endTime != null) {
                parcel.writeInt(1)
                parcel.writeLong(endTime!!)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PromotionData> {
            override fun createFromParcel(parcel: Parcel): PromotionData {
                return PromotionData(parcel)
            }

            override fun newArray(size: Int): Array<PromotionData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A single resource item; isPaid and courseType feed the BasePayable contract.
    @Keep
    data class Resource(
        val id: String,
        private val name: String?,
        val bigimg: String?,
        private val type: Int,
        @SerializedName("is_pay")
        private val isPay: Int,
        @SerializedName("is_free")
        private val isFree: Int
    ) : BasePayable(),
        Parcelable {
        /**
         * id is read with !! because writeToParcel always writes the non-null id first. A parcel
         * written any other way would throw here.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        ) {
        }

        override val courseType: Int
            get() = type
        /**
         * colonName returns the raw name, while getName passes it through StringUtils.formatName.
         */
        val colonName: String?
            get() = name

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(bigimg)
            parcel.writeInt(type)
            parcel.writeInt(isPay)
            parcel.writeInt(isFree)
        }

        override fun describeContents(): Int {
            return 0
        }

        fun getName(): String {
            return StringUtils.formatName(name)
        }

        /**
         * True when isFree equals 2 or isPay equals 1; either condition alone is enough.
         */
        override val isPaid: Boolean
            get() = isFree == 2 || isPay == 1

        companion object CREATOR : Parcelable.Creator<Resource> {
            override fun createFromParcel(parcel: Parcel): Resource {
                return Resource(parcel)
            }

            override fun newArray(size: Int): Array<Resource?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Wraps the image string found under the JSON key "show".
    @Keep
    data class IntroImg(
        @SerializedName("show")
        val introImg: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(introImg)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IntroImg> {
            override fun createFromParcel(parcel: Parcel): IntroImg {
                return IntroImg(parcel)
            }

            override fun newArray(size: Int): Array<IntroImg?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Rebuilds the course by reading values in exactly the order writeToParcel writes them; any
    // added field must be inserted at the same position on both sides. nianji is read with !!
    // because it is non-null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ResourceList.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PromotionData.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        ArrayList<Teacher>().apply {
            // The teacher count comes first, then each Teacher with no per-item presence flag,
            // matching the write loop.
            repeat(parcel.readInt()) { add(Teacher.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        ArrayList<IntroImg>().apply {
            // Horizontal intro images are read before vertical ones, in the same order they are
            // written.
            repeat(parcel.readInt()) { add(IntroImg.createFromParcel(parcel)) }
        },
        ArrayList<IntroImg>().apply {
            repeat(parcel.readInt()) { add(IntroImg.createFromParcel(parcel)) }
        }
    ) {
    }

    // Writes every constructor field, including private and derived-source fields, so getters give
    // the same results after a round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(bigimg)
        parcel.writeString(bgimg)
        parcel.writeString(remark)
        parcel.writeString(xueduan)
        parcel.writeString(xueke)
        parcel.writeString(nianji)
        parcel.writeInt(hits)
        parcel.writeInt(status)
        parcel.writeInt(type)
        parcel.writeFloat(price)
        parcel.writeFloat(vipPrice)
        parcel.writeFloat(originalPrice)
        parcel.writeFloat(originalVipPrice)
        parcel.writeFloat(yearPrice)
        // The presence int lets a null discount come back as null, not 0, which keeps
        // hasConcessionalPromotion and hasDiscountPromotion unchanged.
        if (discount != null) {
            parcel.writeInt(1)
            parcel.writeFloat(discount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(validity)
        parcel.writeInt(months)
        // The Boolean is stored as an int, and the reader maps any non-zero value back to true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeInt(isCollection)
        parcel.writeInt(isPay)
        parcel.writeString(teacherName)
        parcel.writeLong(vipEndTime)
        parcel.writeString(moduleId)
        if (resourceList != null) {
            parcel.writeInt(1)
            resourceList!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (promotionData != null) {
            parcel.writeInt(1)
            promotionData!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(coursePackageId)
        parcel.writeString(pastTime)
        parcel.writeInt(formatId)
        // The lists are non-null types, so only their size is written before the elements; an
        // empty list writes 0.
        parcel.writeInt(teacherList.size)
        for (t in teacherList) {
            t.writeToParcel(parcel, 0)
        }
        parcel.writeLong(bjId)
        parcel.writeLong(whId)
        parcel.writeInt(questionNum)
        parcel.writeInt(showQuestion)
        parcel.writeInt(horIntroImgList.size)
        for (img in horIntroImgList) {
            img.writeToParcel(parcel, 0)
        }
        parcel.writeInt(verIntroImgList.size)
        for (img in verIntroImgList) {
            img.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Android uses this creator to rebuild instances and arrays from a parcel; it delegates to the
    // parcel constructor.
    companion object CREATOR : Parcelable.Creator<CourseDetail> {
        override fun createFromParcel(parcel: Parcel): CourseDetail {
            return CourseDetail(parcel)
        }

        override fun newArray(size: Int): Array<CourseDetail?> {
            return arrayOfNulls(size)
        }
    }
}
