/*
 * Callbacks for QR-code payment: one for the fetched code or its error, two for status-check
 * results.
 */
package app.qrcode.presenter;

import com.velrevex.common.bean.order.QrcodeOrder;

import app.ui.mvp.BaseView;

public interface QrcodeView extends BaseView {

    void onQrcodeResult(String payType, QrcodeOrder order, String errMsg);

    void onOrderStatusSuccess(String orderId);

    void onOrderStatusError(String orderId, String orderType);
}
