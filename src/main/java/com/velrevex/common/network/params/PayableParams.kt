/*
 * Builds payment request parameters: three own fields serialized under snake_case names, plus
 * inherited Params fields filled in init.
 */
package com.velrevex.common.network.params

import app.channel.ChannelConfig
import com.google.gson.annotations.SerializedName

class PayableParams(
    @SerializedName("version_info")
    var versionInfo: String = 2.toString(),
    @SerializedName("course_package_id")
    var coursePackageId: String? = null,
    @SerializedName("order_type")
    var orderType: String? = null,
    type: String? = null,
    type_id: String? = null,
    course_id: String? = null
) : Params() {
    /**
     * type, type_id and course_id come from the constructor; the ids are read from ChannelConfig,
     * so each instance reflects the config at construction time.
     */
    init {
        uid = ChannelConfig.uid
        this.type = type
        this.course_id = course_id
        this.type_id = type_id
        channel_id = ChannelConfig.channelId2
        terminal_id = ChannelConfig.platformCode
        product_id = ChannelConfig.productCode
    }
}
