/*
 * Full-screen dialog that collects a phone number and an SMS code, requests the code through a
 * SmsCodePresenter and hands both to a LoginListener. The presenter is attached in the constructor
 * and calls back through the SmsCodeView methods. onCodeSent stores the SMSCode whose id login
 * later passes on. The countdown callbacks disable and relabel the get-code button. onSendError
 * either shows a toast or, for one error code, opens a merge notice that routes to a merge screen.
 * Dismissal stops the presenter's timer and detaches it, and when ChannelConfig.isDebug() is true,
 * focus listeners scale the inputs and buttons.
 */
package com.velrevex.mod.user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.dialog.AccountMergeNoticeDialog;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;
import app.route.Router;
import app.util.AppContext;
import app.util.DeviceUtils2;
import app.util.Logger;
import app.util.ToastUtils;
import app.login.presenter.SmsCodePresenter;
import app.login.presenter.SmsCodeView;

public class BindPhoneDialog extends BaseDialog implements SmsCodeView {

    /**
     * When true, login dismisses the dialog after calling the listener; it is set through
     * setAutoDismiss and is false by default.
     */
    public boolean autoDismiss;
    /**
     * Passed unchanged to onLogin; the values 2 and 6 also make onGetCode send "check_phone" as
     * the check type.
     */
    public int type;
    public LoginListener loginListener;
    @BindView(R2.id.edt_phone) public EditText etPhone;
    @BindView(R2.id.edt_code) public EditText etCode;
    @BindView(R2.id.btn_get_code) public Button btGetCode;
    @BindView(R2.id.btn_login) public Button btLogin;

    public SmsCodePresenter<SmsCodeView> presenter;
    /**
     * Null until the first onCodeSent, and login refuses to proceed while it is null.
     */
    public SMSCode smsCode;
    /**
     * Only used to forward to Router.openMerge after the merge notice is accepted.
     */
    public String fromSource;
    public FocusListener focusListener;

    public BindPhoneDialog(@NonNull Context context, LoginListener loginListener, int type, @Nullable String fromSource) {
        super(context);
        autoDismiss = false;
        this.type = 0;
        this.loginListener = loginListener;
        this.type = type;
        this.fromSource = fromSource;
        presenter = new SmsCodePresenter<>();
        presenter.attachView(this);
        // Runs on every dismissal, so the countdown stops and the presenter drops its reference to
        // this dialog.
        setOnDismissListener(dialogInterface -> this.onDismissed(dialogInterface));
    }

    private void onDismissed(DialogInterface dialogInterface) {
        if (presenter != null) {
            presenter.stopTimer();
            presenter.detachView();
        }
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getLayoutId() {
        // Picks the layout by device class: pads get user_dialog_bind_phone and other devices get
        // the _by_phone variant.
        return DeviceUtils2.isPad(AppContext.get()) ? R.layout.user_dialog_bind_phone : R.layout.user_dialog_bind_phone_by_phone;
    }

    @Override
    public void initViews(View view) {
        // Focus effects are wired only when this flag holds. The inputs and the login button only
        // scale, while the get-code button also swaps its background and text colour.
        if (ChannelConfig.isDebug()) {
            focusListener = new FocusListener();
            etPhone.setOnFocusChangeListener(focusListener);
            etCode.setOnFocusChangeListener(focusListener);
            btLogin.setOnFocusChangeListener(focusListener);
            btGetCode.setOnFocusChangeListener((v1, hasFocus) -> {
                applyFocusStyle(v1, hasFocus);
            });
        }
    }

    @OnClick({R2.id.btn_login})
    public void login() {
        // A code must have been received first; the phone and code text are not validated here,
        // only trimmed.
        if ((smsCode != null)) {
            if (loginListener != null) {
                // The id comes from the most recent onCodeSent, not from the number now typed in
                // etPhone.
                loginListener.onLogin(getTrimmedText(etPhone), getTrimmedText(etCode), smsCode.getVerifycodeId(), type);
                // With no listener set nothing happens at all, not even the dismiss.
                if (autoDismiss) {
                    dismiss();
                }
            }
        } else {
            ToastUtils.show(getContext(),
                    getString2(R.string.user_string_please_get_code));
        }


    }

    @OnClick({R2.id.btn_get_code})
    public void onGetCode() {
        String checkType = null;
        // Any other type value leaves checkType null.
        if (type == 2 || type == 6) {
            checkType = "check_phone";
        }
        if (presenter != null) {
            presenter.sendSmsCode(getTrimmedText(etPhone), checkType);
        }
    }

    @Override
    public void onCountdownTick(int remainingTime) {
        // The guard means setEnabled is called once per countdown rather than on every tick.
        if (btGetCode.isEnabled()) {
            btGetCode.setEnabled(false);
        }
        String tip =getString2( R.string.user_string_countdown_tip);
        // remainingTime is the only format argument, so the tip resource must take exactly one
        // int.
        btGetCode.setText(String.format(tip, remainingTime));
    }

    @Override
    public void onCodeSent(SMSCode smsCode) {
        // Replaces any earlier code, so login always uses the latest verify-code id.
        this.smsCode = smsCode;
        ToastUtils.showSuccess(getContext(), getString2(R.string.string_get_sms_code_success));
    }

    @Override
    public void onSendError(String msg, int code) {
        // 10016: offer an account merge instead of showing the error text
        if (code == 10016) {
            AccountMergeNoticeDialog accountMergeNoticeDialog = new AccountMergeNoticeDialog(getContext(), () -> {
                bindPhoneAfterMerge();
            });
            accountMergeNoticeDialog.show();
        } else {
            ToastUtils.show(getContext(), msg);
        }
        // Re-enabled on both branches so the user can request a code again.
        btGetCode.setEnabled(true);

    }

    private void bindPhoneAfterMerge() {
        Logger.logDebug("sssssssssss", "phone=" + getTrimmedText(etPhone));
        // Opens the merge screen with the current phone text and the source given to the
        // constructor, then closes this dialog.
        Router.create().openMerge(getTrimmedText(etPhone), fromSource);
        dismiss();
    }

    @Override
    public void onCountdownFinished() {
        // Restores the button after the countdown; this method and onCountdownTick are the only
        // places its label changes.
        btGetCode.setEnabled(true);
        btGetCode.setText(getString2(R.string.string_get_sms_code));
    }

    // The dialog has no loading state of its own: the code button's countdown shows the request.
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * An empty field yields "" rather than null.
     */
    public final String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Implemented by whoever builds the dialog; it receives the trimmed phone and code, the
     * verify-code id and the dialog's type.
     */
    public interface LoginListener {
        void onLogin(String phone, String verifyCode, String verifyCodeId, int type);
    }



    /**
     * Only attached to btGetCode. It casts the view to Button, so it must not be attached to other
     * view types.
     */
    private void applyFocusStyle(View view, boolean isFocused) {
        Button button = (Button) view;
        int bgResId = isFocused ? R.drawable.user_shape_bg_login : R.drawable.user_shape_bg_get_code;
        int textColorId = isFocused ? R.color.colorWhite : R.color.common_colorGray;
        button.setTextColor(getContext().getResources().getColor(textColorId));
        button.setBackground(getContext().getResources().getDrawable(bgResId));
        animateFocusScale(button, isFocused);
    }

    public final void animateFocusScale(View view, boolean isFocused) {
        // Focused views grow to 110% over 300 ms and shrink back to normal size when focus leaves.
        float scale = isFocused ? 1.1f : 1.0f;
        ViewCompat.animate(view)
                .scaleX(scale)
                .scaleY(scale)
                .setDuration(300)
                .start();
    }

    /**
     * Static bridge that FocusListener uses to reach the dialog's scaling animation.
     */
    public static void forwardFocusChange(BindPhoneDialog dialog, View view, boolean isFocused) {
        dialog.animateFocusScale(view, isFocused);
    }

    /**
     * Declared as an inner class so it can reach the enclosing dialog; one instance is shared by
     * etPhone, etCode and btLogin.
     */
    public class FocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
             forwardFocusChange(BindPhoneDialog.this, v, hasFocus);
        }
    }
}
