/*
 * Activity that WeChat SDK responses are routed to through WxApiHelper.handleIntent. It broadcasts
 * the response's error code on the "com.velrevex.wx.app.login" action through ErrCodeReciver, adding
 * the auth code when the response is a SendAuth.Resp. It then finishes.
 */
package com.velrevex.lib.wechat.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velrevex.lib.wechat.ErrCodeReciver;

import wechat.login.support.WxApiHelper;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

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
		String code = null;
		// Responses that are not SendAuth.Resp are forwarded with a null auth code.
		if(resp instanceof SendAuth.Resp) {
			code = ((SendAuth.Resp) resp).code;
		}
		String message = "baseResp="+resp.errCode;
		ErrCodeReciver.sendResult(this,resp.errCode,code, "com.velrevex.wx.app.login");

		// Finishing right after broadcasting keeps the activity off the back stack.
		finish();
	}

}
