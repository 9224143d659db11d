/*
 * Turns an OAuth status code and an auth code from the QR-code login into a result. Success keeps
 * the code, and every other status maps to a fixed user-facing message.
 */
package wechat.login;

import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

public class AuthResult {

    public String code;
    public String errorMessage;

    public AuthResult(OAuthErrCode errCode, String code) {
        // Only the OK status stores the code; every other status leaves code null.
        if (errCode == OAuthErrCode.WechatAuth_Err_OK) {
            this.code = code;
        } else if (errCode == OAuthErrCode.WechatAuth_Err_Cancel) {
            this.errorMessage= "取消登录";
        } else if (errCode == OAuthErrCode.WechatAuth_Err_Timeout) {
            this.errorMessage="授权超时";
        } else if (errCode == OAuthErrCode.WechatAuth_Err_NetworkErr) {
            this.errorMessage="网络错误" ;
        } else if (errCode == OAuthErrCode.WechatAuth_Err_JsonDecodeErr) {
            this.errorMessage="JSON解析错误" ;
        } else if (errCode == OAuthErrCode.WechatAuth_Err_Auth_Stopped) {
            this.errorMessage="用户停止授权" ;
        } else {
            // Any status not listed above falls back to a generic message.
            this.errorMessage="常规错误";
        }

    }

    public String getCode() {
        return code;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public boolean isSuccess() {
        // Success needs both no message and a non-null code, so an OK status with a null code
        // still counts as a failure.
        return this.errorMessage == null && this.code != null;
    }
}
