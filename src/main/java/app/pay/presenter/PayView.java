/*
 * Payment view contract adding a success signal to loading and message callbacks.
 */
package app.pay.presenter;

import app.ui.mvp.BaseView;

import app.ui.mvp.MessageCallback;

public interface PayView extends BaseView, MessageCallback {

    void onPaySuccess();
}
