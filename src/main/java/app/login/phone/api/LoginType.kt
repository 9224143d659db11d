/*
 * Lists the three login methods: WeChat QR code, phone QR code and phone.
 */
package app.login.phone.api

/**
 * Desc:登陆方式
 */
enum class LoginType {
    WECHAT_QRCODE,PHONE_QRCODE,PHONE
}
