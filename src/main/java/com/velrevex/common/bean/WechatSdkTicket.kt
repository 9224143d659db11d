/*
 * The WeChat SDK ticket that user/api/getSdkTicket returns; the scan-login QR code is requested
 * with it.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

@Keep
data class WechatSdkTicket(
    val ticket: String?
)
