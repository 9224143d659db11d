/*
 * Binds WindowLoginActivity's QR view field and sends clicks on the content view to onClose
 * through a debouncing listener. unbind resets the field and removes the listener, and a second
 * call throws IllegalStateException.
 */
package com.velrevex.mod.user.ui.login.window;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;
import com.velrevex.mod.user.widget.QRCodeView;

public class WindowLoginActivity_ViewBinding implements Unbinder {
	public WindowLoginActivity target;

	public View viewContent;

	@UiThread
	public WindowLoginActivity_ViewBinding(final WindowLoginActivity target, View source) {
		this.target = target;

		View view;
		target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.view_qrcode, "field 'qrCodeView'", QRCodeView.class);
		// The content view is bound only for its click and is kept solely so unbind can remove the
		// listener.
		view = Utils.findRequiredView(source, R.id.content, "method 'onClose'");
		viewContent = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClose();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		WindowLoginActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.qrCodeView = null;

		viewContent.setOnClickListener(null);
		viewContent = null;
	}
}
