/*
 * Runs the TV login screen, where the user signs in by scanning a QR code or by opening a separate
 * phone-login page. The layout, presenter, background and QR view are handed to the base class
 * through overrides. Phone login is opened with request code 1111, so its result returns to
 * onActivityResult, which passes it on as this screen's result. When a phone number must be bound,
 * showWarning opens a BindPhoneDialog: its login callback stores the SMS code, and closing it
 * refreshes the QR code.
 */
package com.velrevex.mod.user.ui.login.tv;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.bean.SMSCode;
import app.channel.ChannelConfig;
import app.login.phone.PhoneSmsPresenter;
import app.route.Router;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.R2;
import com.velrevex.mod.user.dialog.BindPhoneDialog;
import com.velrevex.mod.user.ui.login.base.BaseLoginActivity;
import com.velrevex.mod.user.ui.login.base.qrcode.BaseQrCodeLoginActivity;
import com.velrevex.mod.user.widget.QRCodeView;

public class TvLoginActivity extends BaseQrCodeLoginActivity<PhoneSmsPresenter>
	implements BindPhoneDialog.LoginListener {

	/**
	 * Public so TvLoginActivity_ViewBinding can assign it; it is set in that class's constructor
	 * and reset to null by unbind.
	 */
	@BindView(R2.id.view_qrcode)
	public QRCodeView qrCodeView;

	@BindView(R2.id.iv_copywriting)
	public ImageView ivCopywriting;

	@BindView(R2.id.ib_phone_login)
	public ImageButton ibPhoneLogin;

	@BindView(R2.id.cl_protocol)
	public ConstraintLayout clProtocol;

	public TvLoginActivity() {
		// The layout must contain view_qrcode, iv_copywriting, ib_phone_login, cl_protocol and the
		// clickable ids in onClicked, because the binding class looks each one up as required and
		// fails if any is missing.
		super(R.layout.user_activity_login_tv);
	}

	@Override
	public QRCodeView getQrCodeView() {
		return qrCodeView;
	}

	@Override
	public PhoneSmsPresenter createPresenter() {
		return new PhoneSmsPresenter();
	}

	@Override
	public int getLoginBackgroundRes() {
		return R.drawable.user_login_bg1;
	}

	@Override
	public void initViews(@Nullable Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setTitleImage(ivCopywriting);

		if (ChannelConfig.isDebug()) {
			// Posting queues the focus request on the button's message queue, so it runs after
			// this initialization pass has finished.
			ibPhoneLogin.post(this::focusPhoneLogin);
		}

		// GONE removes the protocol row from layout entirely, so it takes no space when the
		// channel hides it.
		clProtocol.setVisibility(ChannelConfig.isCustomCommonFlag() ? View.GONE : View.VISIBLE);
	}

	private void focusPhoneLogin() {
		ibPhoneLogin.requestFocus();
	}

	@Override
	public void showWarning(String phone) {
		// Entry id 6 matches the only case onLogin acts on. Unlike the window variant, no phone
		// number is passed here.
		BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(this, this,
			6, null);

		bindPhoneDialog.setAutoDismiss(true);
		// The QR code is refreshed however the dialog closes, whether by login, auto-dismiss or
		// back.
		bindPhoneDialog.setOnDismissListener(this::onBindDialogDismissed);

		bindPhoneDialog.show();
	}

	private void onBindDialogDismissed(DialogInterface dialog) {
		getQrCodeView().refreshTicket();
	}

	@Override
	public void onLogin(String phone, String smsCode, String verifycodeId, int entryId) {

		// The bean is built for every call but is used only when entryId is 6. Any other id is
		// ignored silently.
		SMSCode smsCodeBean = new SMSCode();
		smsCodeBean.setPhone(phone);
		smsCodeBean.setVerifycode(smsCode);
		smsCodeBean.setVerifycodeId(verifycodeId);

		if (entryId == 6) {
			// The SMS code is stored for the base class, and the toast asks the user to scan the
			// QR code again to finish binding.
			setSmsCode(smsCodeBean);
			showErrorToast(getString(R.string.string_scan_qrcode_agagin_to_bind_phone));
		}
	}

	/**
	 * Each offset helper turns a dimension resource id into pixels through getDimensionPx. The
	 * anchors below negate the result.
	 */
	public static int qrCodeOffsetX(TvLoginActivity app, int id) {
		return app.getPxDimen(id);
	}

	public static int qrCodeOffsetY(TvLoginActivity app, int id) {
		return app.getPxDimen(id);
	}

	public static int phoneLoginOffsetX(TvLoginActivity app, int id) {
		return app.getPxDimen(id);
	}

	public static int phoneLoginOffsetY(TvLoginActivity app, int id) {
		return app.getPxDimen(id);
	}

	@Override
	public BaseLoginActivity.LastLoginAnchor createLastLoginAnchor(int lastPlatform) {

		// lastPlatform 1 marks the phone-login button and 2 marks the QR view. Any other value
		// returns null, meaning no anchor. Negated offsets move the marker left and up from the
		// anchor view.
		switch (lastPlatform) {
			case 1:
				return new BaseLoginActivity.LastLoginAnchor() {
					@NonNull
					@Override
					public View getAnchorView() {
						return ibPhoneLogin;
					}

					@Override
					public int getOffsetX() {
						return -phoneLoginOffsetX(TvLoginActivity.this, R.dimen.qb_px_87);
					}

					@Override
					public int getOffsetY() {
						return -phoneLoginOffsetY(TvLoginActivity.this, R.dimen.qb_px_53);
					}
				};

			case 2:
				return new BaseLoginActivity.LastLoginAnchor() {
					@NonNull
					@Override
					public View getAnchorView() {
						return qrCodeView;
					}

					@Override
					public int getOffsetX() {
						return -qrCodeOffsetX(TvLoginActivity.this, R.dimen.qb_px_60);
					}

					@Override
					public int getOffsetY() {
						return -qrCodeOffsetY(TvLoginActivity.this, R.dimen.qb_px_50);
					}
				};

			default:
				return null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Forward the phone login result, then close this screen in any case.
		if (requestCode == 1111) {
			if (data != null) {
				// If the phone page returns no data, no result is set here, so the caller gets the
				// default result.
				setResult(Activity.RESULT_OK, data);
			}
		}

		finish();
	}

	@OnClick({
		R2.id.tv_protocol_right, R2.id.tv_private,
		R2.id.ib_phone_login, R2.id.layout_qrcode, R2.id.tv_child_private
	})
	public void onClicked(View view) {
		int id = view.getId();

		if (id == R.id.tv_protocol_right) {
			openUserAgreement();
		} else if (id == R.id.tv_private) {
			openPrivacyPolicy();
		} else if (id == R.id.ib_phone_login) {
			//do phone login
			Router router = Router.create();
			// Request code 1111 must match the check in onActivityResult, or the phone login
			// result is not forwarded.
			router.withActivity(this, 1111);
			router.openPage("/mod_user/login/phone");
		} else if (id == R.id.layout_qrcode) {
			// A tap on the surrounding layout is passed on to the QR view's own click handling.
			qrCodeView.performClick();
		} else if (id == R.id.tv_child_private) {
			// The child-privacy link opens a third protocol page through the router, not through a
			// base-class helper like the other two links.
			Router.create().openProtocolThird();
		}
	}

}
