/*
 * Shows a QR-code login that fills the whole window; tapping the content view closes it. After a
 * successful QR login, redirect decides the path: when true, the base class login continues;
 * otherwise the uid is returned to the caller and the screen closes. On resume the screen closes
 * at once if a user is already present. The bind-phone dialog works as on TV but with the phone
 * number filled in.
 */
package com.velrevex.mod.user.ui.login.window;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.Uid;
import app.channel.ChannelConfig;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;
import com.velrevex.mod.user.dialog.BindPhoneDialog;
import com.velrevex.mod.user.ui.login.base.BaseLoginActivity;
import com.velrevex.mod.user.ui.login.base.qrcode.BaseQrCodeLoginActivity;
import com.velrevex.mod.user.widget.QRCodeView;
import app.account.bind.model.UidPresenterImpl;

public class WindowLoginActivity extends BaseQrCodeLoginActivity<UidPresenterImpl>
	implements BindPhoneDialog.LoginListener {

	@BindView(R2.id.view_qrcode)
	public QRCodeView qrCodeView;

	/**
	 * Defaults to false. The Autowired injector overwrites it from the "redirect" intent extra.
	 */
	public boolean redirect = false;

	public WindowLoginActivity() {
		super(R.layout.user_activity_login_window_qrcode);
	}

	@Override
	public QRCodeView getQrCodeView() {
		return qrCodeView;
	}

	@Override
	public UidPresenterImpl createPresenter() {
		return new UidPresenterImpl();
	}

	@OnClick(R2.id.content)
	public void onClose() {
		finish();
	}

	@Override
	public void onLogin(String phone, String smsCode, String verifycodeId, int entryId) {

		SMSCode smsCodeBean = new SMSCode();
		smsCodeBean.setPhone(phone);
		smsCodeBean.setVerifycode(smsCode);
		smsCodeBean.setVerifycodeId(verifycodeId);

		if (entryId == 6) {
			setSmsCode(smsCodeBean);
			showErrorToast(getString(R.string.string_scan_qrcode_agagin_to_bind_phone));
		}
	}

	@Override
	public BaseLoginActivity.LastLoginAnchor createLastLoginAnchor(int lastPlatform) {
		// Returning null means no last-login marker is shown on this screen.
		return null;
	}

	@Override
	public boolean shouldAddBackButton() {
		return false;
	}

	@Override
	public int getLoginBackgroundRes() {
		// Zero means no background drawable is given to the base class.
		return 0;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window is resized after super.onCreate, so it fills both width and height.
		setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public void showWarning(String phone) {
		BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(this, this,
			6, phone);

		bindPhoneDialog.setAutoDismiss(true);
		bindPhoneDialog.setOnDismissListener(this::onBindDialogDismissed);

		bindPhoneDialog.show();
	}

	private void onBindDialogDismissed(DialogInterface dialog) {
		getQrCodeView().refreshTicket();
	}

	@Override
	public void loginWithUid(Uid uid, int platform) {
		if (redirect) {
			super.loginWithUid(uid, platform);
		} else {
			// Without redirect, hand the uid back to the caller instead of logging in here.
			Intent intent = getIntent();
			// The launching intent is reused as the result, so the caller gets its own extras back
			// along with "uid".
			intent.putExtra("uid", uid);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onResume() {
		// The check runs before super.onResume, and super is still called after finish so the
		// lifecycle chain stays complete.
		if (ChannelConfig.hasUser()) {
			finish();
		}
		super.onResume();
	}

}
