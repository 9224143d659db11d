/*
 * Carries an event name plus optional Params, serialized to JSON under the Gson field names and
 * passed between Android components as a Parcelable. Companion factories build the common events,
 * most with no params, while the two page-data factories fill course and price fields. Parceling
 * writes the event, then a presence flag, then the Params fields in a fixed order. Both CREATORs
 * read the fields back in that same order, so any new field must be written and read at the same
 * position.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.channel.ChannelConfig
import com.google.gson.annotations.SerializedName

@Keep
data class JsEventData(var event: String?, var params: Params? = null)
    : Parcelable {

    /**
     * The private names can only be sent through the factories below, so callers never pair them
     * with custom params.
     */
    companion object {
        const val DATA_ERROR = "error"
        const val GET_USER_STATUS = "getUserStatus"

        const val BACK = "back"
        private const val EXIT_FULL_SCREEN = "exitFullScreen"
        private const val PLAYER_PLAY = "play"
        private const val PLAYER_PAUSE = "pause"
        private const val PLAYER_RESUME = "resume"
        private const val PAGE_DATA = "pageData"

        const val NEED_LOGIN = "needLogin"
        const val SHOW_MORE = "showMore"
        const val COURSE_ACTIVITY_END = "activeEnd"
        const val CLICK_TEACHER = "teacher" // 老师
        const val CLICK_COURSE = "toCourse"
        const val CLICK_TEACHER_COURSE = "teacherCourse"

        const val USER_NO_CHANGE = "userNoChange" // 登录后用户没有发生变化

        const val CHANGE_FULL_SCREEN = "changeFullScreen"

        const val PLAYER_PLAYING = "update" // 播放中
        const val PLAYER_CREATE = "created" // 创建播放成功
        const val BUY = "pay"

        @JvmStatic
        fun exitFullScreen() = JsEventData(EXIT_FULL_SCREEN)

        @JvmStatic
        fun playStart() = JsEventData(PLAYER_PLAY)

        @JvmStatic
        fun playPause() = JsEventData(PLAYER_PAUSE)

        @JvmStatic
        fun playResume() = JsEventData(PLAYER_RESUME)

        @JvmStatic
        fun radioPageData(courseId: String?) =
                JsEventData(PAGE_DATA, Params(courseId = courseId))

        /**
         * The vip flag picks either vipPrice and originalVipPrice or price and originalPrice.
         * Calling toString on the nullable result turns a missing detail or price into the text
         * "null" rather than a null field.
         */
        @JvmStatic
        fun videoPageData(detail: CourseDetail?, gradeId: String, vip: Boolean) =
                JsEventData(PAGE_DATA, Params(
                        price = (if (vip) detail?.vipPrice else detail?.price).toString(),
                        priceUnit = detail?.priceUnit,
                        oldPrice = (if (vip) detail?.originalVipPrice else detail?.originalPrice).toString(),
                        courseId = detail?.courseId,
                        pastTime = detail?.getPastTime(),
                        gradeId = gradeId
                ))

        @JvmStatic
        fun userNoChange() = JsEventData(USER_NO_CHANGE)

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<JsEventData> {
            override fun createFromParcel(parcel: Parcel): JsEventData {
                // Reads the event first, then the flag written by writeToParcel. A nonzero flag
                // means the Params fields follow in the same parcel; a zero flag leaves params
                // null.
                return JsEventData(parcel.readString(), parcel.readInt()?.let {
                    if (it != 0) Params.createFromParcel(parcel) else null
                })
            }

            override fun newArray(size: Int): Array<JsEventData?> = arrayOfNulls(size)
        }
    }

    /**
     * The id fields default to ChannelConfig calls, evaluated on each construction that omits
     * them, so factory-built Params pick up those values at creation time.
     */
    @Keep
    data class Params(val msg: String? = null,
                      val code: Int? = null,
                      @SerializedName("product_id") var productId: String? = ChannelConfig.getProductCode(),
                      @SerializedName("channel_id") var channelId: String? = ChannelConfig.getChannelId2(),
                      @SerializedName("terminal_id") var terminalId: String? = ChannelConfig.getPlatformCode(),
                      var uid: String? = ChannelConfig.getUid(),
                      var price: String? = null,
                      var priceUnit: String? = null,
                      @SerializedName("old_price") var oldPrice: String? = null,
                      var pastTime: String? = null,
                      var value: Boolean = false,
                      @SerializedName("nianji_id") var gradeId: String? = null,
                      @SerializedName("teacher_id") var teacherId: String? = null,
                      @SerializedName("course_id") var courseId: String? = null,
                      @SerializedName("bj_id") var bjId: Long = 0L,
                      @SerializedName("extra_params") var extraParams: String? = null) : Parcelable {

        /**
         * True only for a positive bjId, so the default 0 and any negative value give false.
         */
        fun isZclResource() = bjId > 0
        /**
         * Returns 0 because neither class writes file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here is a contract with createFromParcel below; reordering either side
         * shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(msg)
            // A presence flag precedes the code; a null code writes only the flag
            if (code != null) {
                parcel.writeInt(1)
                parcel.writeInt(code)
            } else {
                parcel.writeInt(0)
            }
            parcel.writeString(productId)
            parcel.writeString(channelId)
            parcel.writeString(terminalId)
            parcel.writeString(uid)
            parcel.writeString(price)
            parcel.writeString(priceUnit)
            parcel.writeString(oldPrice)
            parcel.writeString(pastTime)
            // The Boolean travels as 1 or 0 and is read back as a nonzero test.
            parcel.writeInt(if (value) 1 else 0)
            parcel.writeString(gradeId)
            parcel.writeString(teacherId)
            parcel.writeString(courseId)
            parcel.writeLong(bjId)
            parcel.writeString(extraParams)
        }

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                // All arguments are passed by position, so the ChannelConfig defaults are not
                // evaluated here and the parcelled values, nulls included, are kept as written.
                // The second argument reads the flag and then the code only when the flag is
                // nonzero.
                return Params(parcel.readString(),
                        parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readInt() != 0, parcel.readString(),
                        parcel.readString(), parcel.readString(),
                        parcel.readLong(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(event)
        // A null params writes only the 0 flag, which keeps the parcel aligned with the
        // JsEventData CREATOR.
        dest.writeInt(params?.let { 1 } ?: 0)
        params?.writeToParcel(dest, 0)
    }
}
