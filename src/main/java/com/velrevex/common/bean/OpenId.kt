/*
 * The WeChat token that user/api/getOpenid returns for a login code: the access token and the
 * openid that the WeChat user-info request takes next. Gson fills the fields by their JSON names.
 */
package com.velrevex.common.bean

import androidx.annotation.Keep

@Keep
data class OpenId(
    val access_token: String?,
    val openid: String?
)
