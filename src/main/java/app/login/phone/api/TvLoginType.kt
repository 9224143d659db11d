package app.login.phone.api

/**
 * Desc:TV登陆方式
 */
data class TvLoginType(val type: LoginType, val iconRes: Int,
                       val title: String?, val tips: String?)
