/*
 * View callbacks for WeChat login, profile display, account binding and a logout signalled by a
 * response.
 */
package app.account.wechat;

import com.velrevex.common.bean.WechatInfo;

import app.ui.mvp.BaseView;
import app.ui.mvp.MessageCallback;

public interface WechatView extends BaseView, MessageCallback {
    void onLoginSuccess();
    void showWechatInfo(WechatInfo info);
    void onBindSuccess();
    void onLogout();
}
