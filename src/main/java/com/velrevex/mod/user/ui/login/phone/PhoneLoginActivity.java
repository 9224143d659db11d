/*
 * Phone login screen with SMS-code and password sign-in as two tabs. The getters hand trimmed
 * input and the relevant buttons to BasePhoneLoginActivity. isSmsLogin reads which tab is active
 * from the first tab button's selection state. onClickLoginType keeps that state, the sliding
 * indicator and the visible input group in step. A Uid delivered through onSmsSent completes login
 * as type 1.
 */
package com.velrevex.mod.user.ui.login.phone;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.velrevex.common.bean.Uid;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;
import com.velrevex.mod.user.ui.login.base.BaseLoginActivity;
import com.velrevex.mod.user.ui.login.base.phone.BasePhoneLoginActivity;

import app.channel.ChannelConfig;
import app.login.sms.contract.SmsSendView;
import app.login.account.impl.AccountPresenterImpl;

import java.util.List;

public class PhoneLoginActivity extends BasePhoneLoginActivity<AccountPresenterImpl> implements SmsSendView {
    @BindView(R2.id.edt_phone)
    public EditText edtPhone;
    // 密码
    @BindView(R2.id.edt_password)
    public EditText edtPwd;
    // 验证码
    @BindView(R2.id.edt_code)
    public EditText edtCode;

    @BindView(R2.id.btn_get_code)
    public Button btnGetCode;

    @BindView(R2.id.btn_login)
    public Button btnLogin;

    @BindViews({R2.id.btn_sms, R2.id.btn_password})
    public List<Button> btnTypes;

    @BindViews({R2.id.group_code, R2.id.group_password})
    public List<Group> groupLoginTypes;

    @BindView(R2.id.view_indicator)
    public View vIndicator;
    
    public PhoneLoginActivity() {
        this(R.layout.user_activity_login_phone);
    }

    /**
     * Lets a subclass supply another layout; the default constructor passes
     * user_activity_login_phone.
     */
    public PhoneLoginActivity(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public Button getSendCodeButton() {
        return btnGetCode;
    }

    @Override
    public String getVerifyCode() {
        return getTrimmedText(edtCode);
    }

    @Override
    public View getLoginButton() {
        return btnLogin;
    }

    @Override
    public String getPassword() {
        return getTrimmedText(edtPwd);
    }

    @Override
    public String getPhone() {
        return getTrimmedText(edtPhone);
    }

    @Override
    public boolean isCodeLogin() {
        return btnTypes.get(0).isSelected();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Clicking the SMS tab sets the initial selection, text sizes and visible group through
        // onClickLoginType.
        btnTypes.get(0).performClick();
        // Debug builds preset the agreement and focus the phone field once the posted call runs.
        if (ChannelConfig.isDebug()) {
            setAgreed(true);
            edtPhone.post(this::focusPhoneInput);
        }
    }

    @Override
    public AccountPresenterImpl createPresenter() {
        return new AccountPresenterImpl();
    }

    private void focusPhoneInput() {
        edtPhone.requestFocus();
    }

    @Override
    public int getLoginBackgroundRes() {
        return R.drawable.user_login_bg2;
    }

    @Override
    public void onSmsSent(Uid uid) {
        loginWithUid(uid, 1);
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public BaseLoginActivity.LastLoginAnchor createLastLoginAnchor(int loginType) {
        return null;
    }

    @OnClick({R2.id.btn_sms, R2.id.btn_password})
    public void onClickLoginType(Button view) {
        if (!view.isSelected()) {
            int offsetX = vIndicator.getWidth() * (view == btnTypes.get(0) ? -1 : 1);
            ViewCompat.animate(vIndicator).translationXBy(offsetX).setDuration(150).start();
            for (int i = 0; i < btnTypes.size(); i++) {
                Button button = btnTypes.get(i);
                boolean selected = button == view;
                button.setSelected(selected);
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPxDimen(selected ? R.dimen.qb_px_24 : R.dimen.qb_px_22));
                groupLoginTypes.get(i).setVisibility(selected ? View.VISIBLE : View.GONE);
            }
        }
    }

    @OnClick({R2.id.tv_forget})
    public void onViewClicked(View view) {
        // Only tv_forget is bound to this handler, and opening the password change still waits for
        // the agreement.
        if (view.getId() == R.id.tv_forget) {// 修改密码
            if (!isAgreed()) {
                showAgreementTip();
            } else {
                openAlterPassword();
            }
        }
    }
}
