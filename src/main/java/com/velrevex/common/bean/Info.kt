/*
 * Carries the login image string that Gson reads from login_img.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Info(@SerializedName("login_img") val loginImg: String?)
