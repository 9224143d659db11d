/*
 * Drives the screen that binds or changes the account's phone number through SMS codes, as the
 * view side of PhoneBindPresenter. initViews picks the first Step from the routed phone value, and
 * setStep relabels the title, the buttons and the fields for that step. Clicks go through
 * onBtnClick to presenter calls, and the presenter's callbacks (onCodeSent, onVerified,
 * onPhoneBound and the countdown ticks) write back into the shared fields step, checkSmsCode,
 * bindSmsCode and oldPhone. A change runs CHECK_PHONE and then CHANGE_PHONE; with no phone given,
 * BIND_PHONE is used alone, and success refreshes user info before finishing with RESULT_OK.
 */
package com.velrevex.mod.user.ui.bindphone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.ui.base.mvp.BaseMvpActivity;
import com.velrevex.common.ui.dialog.PhoneUsedRemindDialog;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;

import kotlin.Unit;

import app.util.AppContext;
import app.util.DeviceUtils2;
import app.account.phone.PhoneBindPresenter;
import app.account.phone.PhoneBindView;

/**
 * 修改绑定手机号
 */
public class UserPhoneActivity extends BaseMvpActivity<PhoneBindPresenter> implements PhoneBindView {
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.btn_get_code)
    public Button btnGetCode;
    @BindView(R2.id.edt_phone)
    public EditText edtPhone;
    @BindView(R2.id.edt_code)
    public EditText edtCode;
    @BindView(R2.id.btn_ensure)
    public Button btnEnsure;
    @BindView(R2.id.btn_last)
    public Button btnLast;

    /**
     * 原绑定手机号（选填，为空时直接绑定新手机号）
     */
    @Autowired(name = "phone")
    public String phone;

    /**
     * Holds the code text accepted in CHECK_PHONE; setStep puts it back in the code field when
     * returning to that step, and changePhone receives it as its first argument.
     */
    public String oldPhone;
    /**
     * Current step; onCodeSent and onBtnClick both branch on it, so setStep must have run before
     * any click or callback arrives.
     */
    public Step step;
    /**
     * Last SMS responses, checkSmsCode for the locked original number and bindSmsCode for the
     * typed one; each stays null until a code is sent in a matching step.
     */
    public SMSCode bindSmsCode, checkSmsCode;

    public UserPhoneActivity() {
        // The layout is fixed per instance: the pad layout when DeviceUtils2.isPad is true,
        // otherwise the phone layout.
        super(DeviceUtils2.isPad(AppContext.getInstance()) ? R.layout.user_activity_bind_phone : R.layout.user_activity_bind_phone_by_phone);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // phone comes from the "phone" intent extra; a null or empty value, for example when no
        // extra was passed, starts directly at BIND_PHONE.
        Step step = TextUtils.isEmpty(phone) ? Step.BIND_PHONE : Step.CHECK_PHONE;
        setStep(step);
    }

    @Override
    public PhoneBindPresenter createPresenter() {
        return new PhoneBindPresenter();
    }

    @Override
    public boolean shouldCheckSecurity() {
        return true;
    }

    @Override
    public void onCountdownTick(int tick) {
        btnGetCode.setEnabled(false);
        String format = getString(R.string.user_string_countdown_tip);
        btnGetCode.setText(String.format(format, tick));
    }

    @Override
    public void onCountdownFinished() {
        btnGetCode.setEnabled(true);
        btnGetCode.setText(getString(R.string.string_get_sms_code));
    }

    @Override
    public void onCodeSent(SMSCode smsCode) {
        // The response is filed under the step that is current when it arrives, so a code sent
        // while checking goes to verifyCode and one sent later goes to the bind calls.
        switch (step) {
            case CHECK_PHONE:
                checkSmsCode = smsCode;
                break;
            case CHANGE_PHONE:
            case BIND_PHONE:
                bindSmsCode = smsCode;
                break;
        }
        showSuccessToast(getString(R.string.string_get_sms_code_success));
    }

    @Override
    public void onVerified() {
        // Read before setStep, because entering CHANGE_PHONE clears the code field.
        oldPhone = getCodeInput();
        presenter.finishTimerNow();
        setStep(Step.CHANGE_PHONE);
    }

    @Override
    public void onPhoneBound(String phone) {
        // The activity finishes only after user info has been fetched, with finishWithSuccess as
        // the success callback.
        AppViewModel.getInstance().fetchUserInfo(null, false, this::finishWithSuccess, null);
    }

    @Override
    public void onSendError(String message, int errorCode) {
        showToast(message);
    }

    @Override
    public void showServerError(String error, int errorCode) {
        // Error code 10014 opens PhoneUsedRemindDialog instead of a toast; every other code shows
        // the message text.
        if (errorCode == 10014) {
            new PhoneUsedRemindDialog(this).show();
        } else {
            showToast(error);
        }
    }

    public final void setStep(Step step) {
        this.step = step;

        String title = null;
        String ensureText = null;

        String phoneText = "";
        String codeText = "";

        boolean editPhone = true;
        int visibility = View.GONE;
        switch (step) {
            case CHECK_PHONE:
                title = getString(R.string.user_string_check_old_phone);
                ensureText = getString(R.string.user_string_next);

                phoneText = this.phone;
                codeText = oldPhone == null ? "" : oldPhone;
                // Focus is requested through post, so it runs after this method has finished
                // changing the fields' focusability and text.
                edtCode.post(this::focusCode);

                editPhone = false;
                break;
            case CHANGE_PHONE:
                title = getString(R.string.user_string_bind_new_phone);
                ensureText = getString(R.string.user_string_submit);
                edtPhone.post(this::focusPhoneForChange);
                // Only CHANGE_PHONE shows btnLast, which leads back to CHECK_PHONE; the other
                // steps keep the GONE default.
                visibility = View.VISIBLE;
                break;
            case BIND_PHONE:
                title = getString(R.string.user_string_bind_phone);
                ensureText = getString(R.string.user_string_submit);
                edtPhone.post(this::focusPhoneForBind);
                break;
        }

        edtPhone.setFocusable(editPhone);
        edtPhone.setFocusableInTouchMode(editPhone);
        edtPhone.setEnabled(editPhone);

        edtPhone.setText(phoneText);
        edtCode.setText(codeText);

        tvTitle.setText(title);
        btnEnsure.setText(ensureText);
        btnLast.setVisibility(visibility);
    }

    private Unit finishWithSuccess(UserInfo userInfo) {
        setResult(Activity.RESULT_OK);
        showSuccessToast(getString(R.string.user_string_bing_success));
        finish();
        // Returns Unit because it is passed to fetchUserInfo as a Kotlin function.
        return Unit.INSTANCE;
    }

    public final String getPhoneInput() {
        return edtPhone.getText().toString().trim();
    }

    /**
     * 获取验证码输入框的String
     *
     */
    public final String getCodeInput() {
        return edtCode.getText().toString().trim();
    }

    /**
     * 按钮点击：获取验证码、确认、上一步
     */
    @OnClick({R2.id.btn_get_code, R2.id.btn_ensure, R2.id.btn_last})
    public void onBtnClick(Button button) {
        final int i = button.getId();
        if (i == R.id.btn_get_code) {
            // In CHECK_PHONE this field holds the locked original number, so the code goes there;
            // in the other steps it goes to the number the user typed.
            String phoneInput = edtPhone.getText().toString().trim();
            presenter.sendSmsCode(phoneInput, null);
        } else if (i == R.id.btn_ensure) {
            switch (step) {
                case CHECK_PHONE:
                    // Without a stored response there is no verifycodeId to send, so the user is
                    // told to request a code first.
                    if (checkSmsCode == null) {
                        showGetCodeTip();
                        return;
                    }

                    // verifyCode runs only when presenter.isValidPassword accepts the trimmed code
                    // input.
                    if (presenter.isValidPassword(getCodeInput())) {
                        presenter.verifyCode(getCodeInput(), checkSmsCode.getVerifycodeId());
                    }
                    break;
                case CHANGE_PHONE:
                    if (bindSmsCode == null) {
                        showGetCodeTip();
                        return;
                    }
                    // When checkSmsCode is null, this click sends nothing and shows no message.
                    if (checkSmsCode != null) {
                        presenter.changePhone(oldPhone, checkSmsCode.getVerifycodeId(), getCodeInput(), bindSmsCode.getVerifycodeId(), getPhoneInput());
                    }
                    break;
                case BIND_PHONE:
                    if (bindSmsCode == null) {
                        showGetCodeTip();
                        return;
                    }
                    presenter.bindPhone(getPhoneInput(), getCodeInput(), bindSmsCode.getVerifycodeId());
                    break;
            }
        } else if (i == R.id.btn_last) {
            // Going back keeps checkSmsCode and oldPhone, so the earlier code is refilled and can
            // be submitted again without requesting a new SMS.
            setStep(Step.CHECK_PHONE);
        }
    }

    private void focusCode() {
        edtCode.requestFocus();
    }

    private void focusPhoneForBind() {
        edtPhone.requestFocus();
    }

    private void focusPhoneForChange() {
        edtPhone.requestFocus();
    }

    public final void showGetCodeTip() {
        showErrorToast(getString(R.string.user_string_please_get_code));
    }

    @Override
    public void onMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean shouldAddBackButton() {
        return true;
    }

    @Override
    public boolean useFocusHandler() {
        return true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.stopTimer();
    }

    /**
     * CHECK_PHONE confirms the current number, CHANGE_PHONE takes the new one, and BIND_PHONE
     * binds a number when none was given.
     */
    public enum Step {
        CHECK_PHONE, CHANGE_PHONE, BIND_PHONE;
    }
}
