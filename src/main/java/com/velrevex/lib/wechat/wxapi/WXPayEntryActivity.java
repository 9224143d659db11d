/*
 * Receives WeChat SDK responses through WxApiHelper.handleIntent and broadcasts only the error
 * code, with a null auth code, on "com.velrevex.wx.app.pay" to an ErrCodeReciver registered for that
 * action. It then finishes.
 */
package com.velrevex.lib.wechat.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velrevex.lib.wechat.ErrCodeReciver;

import wechat.login.support.WxApiHelper;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WxApiHelper.getInstance().handleIntent(getIntent(),this);
	}
    
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		ErrCodeReciver.sendResult(this,resp.errCode,null, "com.velrevex.wx.app.pay");

		finish();
	}
}
