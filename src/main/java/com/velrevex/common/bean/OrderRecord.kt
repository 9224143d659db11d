/*
 * Holds one order record parsed from JSON by Gson, with SerializedName mapping the JSON keys onto
 * the properties.
 */
package com.velrevex.common.bean

import com.google.gson.annotations.SerializedName

data class OrderRecord(
    val id: String,
    @SerializedName("remake") val remark: String,
    @SerializedName("out_trade_no") val outTradeNo: String,
    val status: Int,
    val type: Int,
    val price: Float,
    @SerializedName("update_time") val updateTime: Long,
    @SerializedName("end_time") val endTime: Long,
    @SerializedName("course_arr") val courseArray: Array<String>?
){

    /**
     * Both equals and hashCode defer to Any, so two records are equal only when they are the same
     * instance, whatever their field values.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * contentToString prints the array elements, or "null", instead of the array reference.
     */
    override fun toString(): String {
        return "OrderRecord(id=$id, remark=$remark, outTradeNo=$outTradeNo, status=$status, type=$type, price=$price, updateTime=$updateTime, endTime=$endTime, courseArray=${courseArray.contentToString()})"
    }
}
