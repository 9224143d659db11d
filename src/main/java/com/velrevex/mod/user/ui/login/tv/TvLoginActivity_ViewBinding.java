/*
 * Connects TvLoginActivity's view fields and click handlers to its inflated layout. The
 * constructor finds each required view in source, puts the typed ones into the activity's public
 * fields, and sends clicks on five views to onClicked through debouncing listeners. The clicked
 * views are kept in fields so unbind can remove their listeners later. unbind clears the target
 * reference first, so a second call throws IllegalStateException.
 */
package com.velrevex.mod.user.ui.login.tv;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;
import com.velrevex.mod.user.widget.QRCodeView;

public class TvLoginActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound. unbind uses a null value to detect a second call.
	 */
	public TvLoginActivity target;

	/**
	 * Clicked views are kept here only so unbind can remove their listeners.
	 */
	public View viewPhoneLogin;

	public View viewProtocolRight;

	public View viewPrivate;

	public View viewQrcodeLayout;

	public View viewChildPrivate;

	@UiThread
	public TvLoginActivity_ViewBinding(final TvLoginActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted
		// string names the field in that error.
		target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.view_qrcode, "field 'qrCodeView'", QRCodeView.class);
		target.ivCopywriting = Utils.findRequiredViewAsType(source, R.id.iv_copywriting, "field 'ivCopywriting'", ImageView.class);
		// This id serves as both a bound field and a click source, so it is found once, then cast
		// and given a listener.
		view = Utils.findRequiredView(source, R.id.ib_phone_login, "field 'ibPhoneLogin' and method 'onClicked'");
		target.ibPhoneLogin = Utils.castView(view, R.id.ib_phone_login, "field 'ibPhoneLogin'", ImageButton.class);
		viewPhoneLogin = view;
		// The debouncing listener drops rapid repeat clicks before forwarding to onClicked, so the
		// phone page is not opened twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicked(p0);
			}
		});
		// The protocol container is only bound as a field and gets no click listener.
		target.clProtocol = Utils.findRequiredViewAsType(source, R.id.cl_protocol, "field 'clProtocol'", ConstraintLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_protocol_right, "method 'onClicked'");
		viewProtocolRight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClicked'");
		viewPrivate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_qrcode, "method 'onClicked'");
		viewQrcodeLayout = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_child_private, "method 'onClicked'");
		viewChildPrivate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		TvLoginActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before fields are reset, so a failure partway through still leaves
		// this binding marked as cleared.
		this.target = null;

		target.qrCodeView = null;
		target.ivCopywriting = null;
		target.ibPhoneLogin = null;
		target.clProtocol = null;

		// Removing the listeners stops the views from keeping a reference to the activity after
		// unbind.
		viewPhoneLogin.setOnClickListener(null);
		viewPhoneLogin = null;
		viewProtocolRight.setOnClickListener(null);
		viewProtocolRight = null;
		viewPrivate.setOnClickListener(null);
		viewPrivate = null;
		viewQrcodeLayout.setOnClickListener(null);
		viewQrcodeLayout = null;
		viewChildPrivate.setOnClickListener(null);
		viewChildPrivate = null;
	}
}
