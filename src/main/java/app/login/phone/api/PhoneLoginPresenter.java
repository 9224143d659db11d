/*
 * Drives phone login in three flows: a QR code flow, a code-based bind flow and a WeChat login
 * flow, all through PhoneApi. loadQrCode fetches a code for the view. checkLogin asks for the Uid
 * tied to a wytKey and keeps that request's Disposable in subscription, so each new check or
 * cancelLoginCheck disposes the previous one. disableKey is fire-and-forget. login uses the
 * same validation as SmsSendPresenter and gives a bound Uid to onBindUid. checkWechatLogin gives its Uid
 * to onRegisterUid.
 */
package app.login.phone.api;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.Uid;
import com.velrevex.common.bean.geling.WytLoginQrCode;
import com.velrevex.common.network.base.BaseEntity;
import com.velrevex.common.network.base.EntityObserver;

import app.login.presenter.SmsCodePresenter;
import app.login.view.LoginView;
import app.net.error.ApiException2;
import app.rx.util.RxSchedulers;
import app.util.AppUtil;
import app.util.Logger;
import app.util.MacAddressUtil;
import app.util.NetworkUtil;
import app.util.PrefsUtil;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.disposables.Disposable;

public class PhoneLoginPresenter<V extends LoginView> extends SmsCodePresenter<V> {

	public final PhoneApi api;
	/**
	 * This holds the Disposable of the latest checkLogin request. onSubscribe stores it, and
	 * onSuccess, onServerError and onError reset it to null, so a non-null value means a check is
	 * still pending.
	 */
	public Disposable subscription = null;

	public PhoneLoginPresenter() {
		api = new PhoneApi();
	}

	/**
	 * The observer gets loadQrCode itself as its callback, so a rerun fetches a fresh code.
	 */
	public void loadQrCode() {
		((ObservableSubscribeProxy) api.requestLoginQrCode(
				NetworkUtil.getConnectionType(getContext()),
				MacAddressUtil.getDeviceId(getContext()),
				AppUtil.getDeviceModel(),
				"v" + AppUtil.getVersionName(getContext()))
				.compose(RxSchedulers.ioToMainTransformer())
				.as(bindToLifecycle()))
				.subscribe(new EntityObserver<BaseEntity<WytLoginQrCode>>(getContext(), true, this::loadQrCode) {
					@Override
					public void onSuccess(BaseEntity<WytLoginQrCode> t) {
						PhoneLoginPresenter.this.view.showQrCode(t.data);
					}

					@Override
					public void onServerError(ApiException2 e) {
						super.onServerError(e);
						PhoneLoginPresenter.this.view.showPhoneError(e.getMessage());
					}
				});
	}

	/**
	 * The Disposable is disposed but the field is not set to null here. The next onSubscribe
	 * overwrites it.
	 */
	public void cancelLoginCheck() {
		if (subscription != null) {
			Logger.logDebug("LoginPresenter", "checkLoginSub dispose");
			subscription.dispose();
		}
	}

	public void checkLogin(String wytKey) {
		// Cancelling first makes sure that only the newest check's callbacks reach the view.
		cancelLoginCheck();
		((ObservableSubscribeProxy) api.requestUidByPhone(
				wytKey,
				NetworkUtil.getConnectionType(getContext()),
				MacAddressUtil.getDeviceId(getContext()),
				AppUtil.getDeviceModel(),
				"v" + AppUtil.getVersionName(getContext())).compose(RxSchedulers.ioToMainTransformer())
				.as(bindToLifecycle()))
				.subscribe(new EntityObserver<BaseEntity<Uid>>(getContext(), false) {

					@Override
					public void onSuccess(BaseEntity<Uid> entity) {
						PhoneLoginPresenter.this.view.onLoginUid(entity.data);
						subscription = null;
					}

					@Override
					public void onServerError(ApiException2 e) {
						super.onServerError(e);
						PhoneLoginPresenter.this.view.showQrError(e.getMessage());
						subscription = null;
					}

					// A non-server failure is also shown through showQrError, using the
					// throwable's own message.
					@Override
					public void onError(Throwable e) {
						super.onError(e);
						PhoneLoginPresenter.this.view.showQrError(e.getMessage());
						subscription = null;
					}

					@Override
					public void onSubscribe(Disposable d) {
						// super runs first, and the Disposable is stored after it so
						// cancelLoginCheck can dispose it.
						super.onSubscribe(d);
						subscription = d;
					}
				});
	}

	public void disableKey(String wytKey) {
		// Unlike the other requests, this one is not bound through bindToLifecycle. Both error
		// handlers are empty, so a failure never reaches the view.
		api.disableWytKey(wytKey).compose(RxSchedulers.ioToMainTransformer())
				.subscribe(new EntityObserver<BaseEntity<Object>>(getContext(), false) {
					@Override
					public void onServerError(ApiException2 e) {
					}

					@Override
					public void onSuccess(BaseEntity<Object> o) {
						Logger.logDebug("MultiLoginPresenter", "disableWytKey success");
					}

					@Override
					public void onError(Throwable e) {
					}
				});
	}

	/**
	 * This follows the SmsSendPresenter logic but goes through requestLoginByCode, so the serial
	 * is always sent as null. A success calls onBindUid instead of onSmsSent.
	 */
	public void login(String phone, String verifyImageCode, String password, String verifyPhoneCode) {
		if (!isValidPhone(phone)) {
			return;
		}
		// Without an image code the password is validated instead
		if (verifyImageCode == null) {
			if (!isValidPassword(password)) {
				return;
			}
		} else {
			if (!isValidImageCode(verifyImageCode)) {
				return;
			}
		}
		((ObservableSubscribeProxy) api.requestLoginByCode(
				phone,
				verifyImageCode,
				password,
				verifyPhoneCode,
				NetworkUtil.getConnectionType(getContext()),
				MacAddressUtil.getDeviceId(getContext()),
				AppUtil.getDeviceModel(),
				"v" + AppUtil.getVersionName(getContext()),
				AppUtil.getVersionCode(getContext()))
				.compose(RxSchedulers.ioToMainTransformer())
				.as(bindToLifecycle()))
				.subscribe(new EntityObserver<BaseEntity<Uid>>(getContext(), true, () -> retryLogin(phone, verifyImageCode, password, verifyPhoneCode)) {

					@Override
					public void onSuccess(BaseEntity<Uid> entity) {
						PhoneLoginPresenter.this.view.onBindUid(entity.data);
						// The stored SMS code id is cleared only after a successful bind.
						PrefsUtil.put("tempSmsCodeId", null);
					}

					@Override
					public void onServerError(ApiException2 e) {
						super.onServerError(e);
						PhoneLoginPresenter.this.view.onMessage(e.getMessage());
					}
				});
	}

	/**
	 * Calls back into login, so each retry validates the phone and codes again.
	 */
	private void retryLogin(String phone, String verifyImageCode, String password, String verifyPhoneCode) {
		login(phone, verifyImageCode, password, verifyPhoneCode);
	}

	/**
	 * The wytkey is sent in the phone position and newPhone is false, so 2 is sent.
	 */
	public void checkWechatLogin(String wytkey, SMSCode smsCode) {
		((ObservableSubscribeProxy) api.requestWechatLogin(
				wytkey,
				NetworkUtil.getConnectionType(getContext()),
				MacAddressUtil.getDeviceId(getContext()),
				AppUtil.getDeviceModel(),
				"v" + AppUtil.getVersionName(getContext())
				,false, smsCode, AppUtil.getVersionCode(getContext()))
				.compose(RxSchedulers.ioToMainTransformer())
				.as(bindToLifecycle()))
				.subscribe(new EntityObserver<BaseEntity<Uid>>(getContext(), true) {

					@Override
					public void onSuccess(BaseEntity<Uid> entity) {
						PhoneLoginPresenter.this.view.onRegisterUid(entity.data);
					}

					@Override
					public void onServerError(ApiException2 e) {
						super.onServerError(e);
						// Code 10026 goes to showLoginError. Every other server code is shown
						// through showToast2.
						if (e.getCode() == 10026) {
							PhoneLoginPresenter.this.view.showLoginError(e.getMessage());
						} else {
							PhoneLoginPresenter.this.view.showToast2(e.getMessage());
						}
					}
				});
	}
}
