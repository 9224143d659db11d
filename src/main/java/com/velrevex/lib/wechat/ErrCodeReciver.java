/*
 * Passes an error code and an optional auth code between components as a broadcast that stays
 * inside the app. sendResult packs both into an intent for a given action, limited to this
 * package. The receiver that register creates for the same action unpacks them and calls the
 * matching AuthCallback method. register hands the receiver back to the caller, and nothing here
 * unregisters it.
 */
package com.velrevex.lib.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class ErrCodeReciver extends BroadcastReceiver {
    
    public String action;
    
    public AuthCallback callback;
    

    public ErrCodeReciver(@NonNull String action,AuthCallback callback) {
        this.action = action;
        this.callback = callback;
    }

    /**
     * @param action 注册广播名称
     */
    public static BroadcastReceiver register(Context context, String action, AuthCallback callback) {
        ErrCodeReciver receiver = new ErrCodeReciver(action,callback);
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        return receiver;
    }
    
    public static void sendResult (Context context,int errCode,String authCode,String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra("errCode",errCode);
        intent.putExtra("authCode",authCode);
        context.sendBroadcast(intent);
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver checks the intent action against its own action before reading any extras.
        if(action.equals(intent.getAction())) {
            int result = intent.getIntExtra("errCode",-2);
            String code = intent.getStringExtra("authCode");
            // Codes other than the three cases below fall to the default case and are reported
            // through onError.
            switch (result) {
                // 成功或授权成功
                case BaseResp.ErrCode.ERR_OK:
                    // result is always ERR_OK on this path; code may be null, as it is for pay
                    // responses.
                    callback.onSuccess(result,code);
                    break;
                // 用户取消
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    callback.onCancel();
                    break;
                // 一般错误
                case BaseResp.ErrCode.ERR_COMM:
                default:
                    callback.onError();
                    break;

            }
        }
    }
    
    public interface AuthCallback {
        void onSuccess(int errCode,String authCode);
        void onCancel();
        void onError();
    }
}
