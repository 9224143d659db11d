/*
 * Holds one app entry, either parsed by Gson from JSON keys such as app_class and name or built
 * locally with a Drawable icon, and tells whether it belongs to the TV library.
 */
package com.velrevex.common.bean

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppInfo(
    @SerializedName("mark_apply_id") val applyId: Int? = null,
    @SerializedName("app_class") val packageName: String? = null,
    @SerializedName("name") val label: String? = null,
    val icon: String? = null,
    @SerializedName("rec_id") val recId: String? = null,
    @SerializedName("rec_name") var recName: String? = null,
    @SerializedName("rec_key_id") val recKeyId: String? = null,
    @SerializedName("lib_key") var libKey: String? = null, // 该app属于哪个库
    val iconDrawable: Drawable? = null,
    val groupItem: Boolean = false, // 这是一个app分组类别Item
) {
    /**
     * Returns true when libKey is null; otherwise libKey is a comma-separated list that must hold
     * TV_LIB_KEY as an exact item, so "x,gl_app_tv" gives true but "x, gl_app_tv" gives false
     * because items are not trimmed.
     */
    fun isTvApp(): Boolean {
        libKey?.let {
            return if (it.contains(",")) {
                val libKeyList = it.split(",")
                var contains = false
                for (s in libKeyList) {
                    if (s == TV_LIB_KEY) {
                        contains = true
                        break
                    }
                }
                contains
            } else it == TV_LIB_KEY
        } ?: return true
    }

    companion object {
        const val TV_LIB_KEY = "gl_app_tv"
    }
}
