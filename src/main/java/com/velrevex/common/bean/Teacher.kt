/*
 * Teacher profile deserialized by Gson from snake_case JSON keys and flattened into a Parcel so it
 * can pass between Android components. writeToParcel and createFromParcel must visit the fields in
 * the same order, because a Parcel is read back by position. The nested course list is written
 * inline through each Course's own writeToParcel and rebuilt through Course.CREATOR.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Teacher(
    val id: String?,
    var name: String?,
    var bigimg: String?,
    val content: String?,
    @SerializedName("course_id")
    val courseId: String?,
    @SerializedName("course_name")
    val courseName: String?,
    @SerializedName("course_list")
    var courseList: List<Course>?,
    val zhicheng: String?,
    @SerializedName("personality_label")
    var personalityLabel: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(bigimg)
        parcel.writeString(content)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        // Copied to a local so the smart cast to non-null holds, since courseList is a var.
        val list = courseList
        if (list != null) {
            // The presence flag tells null apart from empty: two courses write 1, then 2, then
            // both payloads, while null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(zhicheng)
        parcel.writeString(personalityLabel)
    }

    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            val id = parcel.readString()
            val name = parcel.readString()
            val bigimg = parcel.readString()
            val content = parcel.readString()
            val courseId = parcel.readString()
            val courseName = parcel.readString()
            // Any non-zero flag means a size and that many Course payloads follow; the ArrayList
            // is presized to that count.
            val courseList = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Course>(size).apply {
                    repeat(size) {
                        add(Course.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            val zhicheng = parcel.readString()
            val label = parcel.readString()
            return Teacher(
                id,
                name,
                bigimg,
                content,
                courseId,
                courseName,
                courseList,
                zhicheng,
                label
            )
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}
