/*
 * Minimal teacher reference holding an id, an image and a name, made parcelable so it can be
 * passed between Android components.
 */
package com.velrevex.common.bean

import android.os.Parcel
import android.os.Parcelable

data class TeacherSimple(val id: String?, val bigimg: String?, val name: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(bigimg)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TeacherSimple> {
        /**
         * Arguments are evaluated left to right, so the three reads fill id, bigimg and name in
         * the order they were written.
         */
        override fun createFromParcel(dest: Parcel): TeacherSimple {
            return TeacherSimple(dest.readString(), dest.readString(), dest.readString())
        }

        override fun newArray(size: Int): Array<TeacherSimple?> {
            return arrayOfNulls(size)
        }
    }
}
