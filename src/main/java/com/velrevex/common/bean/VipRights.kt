/*
 * Gson model carrying the optional list of image strings read from long_explain_img.
 */
package com.velrevex.common.bean

import com.google.gson.annotations.SerializedName

data class VipRights(
        @SerializedName("long_explain_img")
        val imgs: List<String>?
)
