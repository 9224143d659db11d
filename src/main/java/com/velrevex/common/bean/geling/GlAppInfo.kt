/*
 * Gson maps snake_case JSON keys onto this app record; the raw status and isEdit codes stay
 * private and are read only through isAvailable and isForceUpdate.
 */
package com.velrevex.common.bean.geling

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 应用信息
 */
@Keep
data class GlAppInfo(
    val name: String,
    val icon: String,//应用图标
    private val status: Int,//应用状态 1:启用 2：禁用
    @SerializedName("is_edit")//是否强制升级 1:非强制升级 2:强制升级’即：必须升级版本后才能使用
    private val isEdit: Int,
    @SerializedName("pack_name")
    val packName: String,//应用包名
    @SerializedName("version_list")
    val versionList: List<ApkVersionInfo>//apk版本列表
) {
    /**
     * Only status 1 counts as available; 2 and any other code return false.
     */
    fun isAvailable() = status == 1
    /**
     * Any isEdit other than 2, including 1, means the update is not forced.
     */
    fun isForceUpdate() = isEdit == 2

    data class ApkVersionInfo(
        val name: String,//版本名
        @SerializedName("down_url")
        val downUrl: String,//下载地址
        val version: Int,//版本号
        @SerializedName("version_size")
        val versionSize: String,//软件包大小
        val remark: String,//更新说明
        @SerializedName("fw_start")
        val fwStart: Int,//最小固件依赖版本号
        @SerializedName("fw_end")
        val fwEnd: Int,//最大固件依赖版本号
        @SerializedName("sn_code")
        val snCode: String?,
        @SerializedName("update_time")
        val updateTime: String?,
    )
}
