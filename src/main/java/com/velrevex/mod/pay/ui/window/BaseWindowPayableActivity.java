/*
 * Base for payment pop-up activities. putPayable packs a Payable into the launching Intent, and
 * initViews unpacks it into the payable field. When payment ends, closeAndSetResult refreshes user
 * info and returns RESULT_OK.
 */
package com.velrevex.mod.pay.ui.window;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.velrevex.common.bean.Payable;
import com.velrevex.common.ui.base.mvp.BaseMvpActivity;
import com.velrevex.common.viewmodel.AppViewModel;

import app.ui.mvp.BasePresenter;

/**
 * @Description描述: 包含支付的 Activity 弹窗 使用 payable 传入支付参数
 **/

public abstract class BaseWindowPayableActivity<T extends BasePresenter> extends BaseMvpActivity<T> {
    public Payable payable;

    public BaseWindowPayableActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public static Intent putPayable(Intent intent,Payable payable){
        // The "payable" key must match the one loadPayable reads.
        intent.putExtra("payable",payable);
        return intent;
    }

    @Override public void initViews(@Nullable Bundle savedInstanceState) {
        loadPayable();
    }

    public final void loadPayable(){
        Intent intent = getIntent();
        if(intent!=null){
            // payable stays null when the intent or the extra is missing, and subclasses pass it
            // on unchanged.
            payable = intent.getParcelableExtra("payable");
        }
    }

    public void closeAndSetResult(){
        AppViewModel.requireInstance().fetchUserInfo(null,false,null,null);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override public void onStop() {
        super.onStop();
        // Runs on every stop, including the one that follows finish.
        checkSafeWarningAsync();
    }
}
