/*
 * Help screen filled from the services info currently held by the app view model: a contact phone
 * number and two images loaded from that info. Tapping the layout_help area closes the screen.
 */
package com.velrevex.common.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;
import com.velrevex.common.bean.ServicesInfo;
import com.velrevex.common.ui.base.BaseActivity;
import com.velrevex.common.utils.PhotoUtil;
import com.velrevex.common.viewmodel.AppViewModel;

/**
 * 帮助页面
 */
public final class HelpActivity extends BaseActivity {

    @BindView(R2.id.tv_phone)
    public TextView tvPhone;
    @BindView(R2.id.iv_gzh)
    public ImageView ivGzh;
    @BindView(R2.id.iv_wx_service)
    public ImageView ivWxService;

    public HelpActivity() {
        super(R.layout.common_activity_help);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        AppViewModel appViewModel = AppViewModel.requireInstance();
        // Reads the LiveData value once instead of observing it, so info that arrives after this
        // point is not shown.
        final ServicesInfo servicesInfo = appViewModel.getServicesLiveData().getValue();

        // With no info yet, the phone text and both images keep their layout defaults.
        if (servicesInfo != null) {
            showPhone(servicesInfo.getCustomerPhone());
            // ivGzh gets getWxCode, while ivWxService below gets getCustomerCode.
            PhotoUtil.loadImageSafe(ivGzh, servicesInfo.getWxCode());
            PhotoUtil.loadImageSafe(ivWxService, servicesInfo.getCustomerCode());
        }
    }

    public final void showPhone(String contactNumber) {
        tvPhone.setText(contactNumber);
    }

    @Override
    public boolean useFocusHandler() {
        return false;
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }

    @OnClick(R2.id.layout_help)
    public void onClick() {
        finish();
    }
}
