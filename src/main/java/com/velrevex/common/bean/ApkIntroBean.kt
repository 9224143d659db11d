/*
 * Mutable holder for an app's name, Int icon, slogan and optional images.
 */
package com.velrevex.common.bean

data class ApkIntroBean(
    var appName: String,
    var appIcon: Int,
    var appSlogan: String,
    var hideTextDesc: Boolean = false,
    var appImgList: List<Int>? = null
)
