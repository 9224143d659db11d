/*
 * Order record that holds the trade and pay numbers plus either a payment URL or a QR code image
 * that is already rendered.
 */
package com.velrevex.common.bean.order;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public class QrcodeOrder {

    private String out_trade_no;

    /**
     * This field has no setter, so it is filled only when the record is created from data.
     */
    private String out_pay_no;

    private String pay_url;

    private transient Bitmap qrCodeBitmap;

    public String getOutPayNo() {
        return out_pay_no;
    }

    public String getOutTradeNo() {
        return out_trade_no;
    }

    public String getPayUrl() {
        return pay_url;
    }

    public Bitmap getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    /**
     * True only once setQrCodeBitmap has received a non-null image; passing null turns it back to
     * false.
     */
    public boolean isBitmapQrCode() {
        return qrCodeBitmap != null;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.out_trade_no = outTradeNo;
    }

    public void setPayUrl(String payUrl) {
        this.pay_url = payUrl;
    }

    public void setQrCodeBitmap(Bitmap qrCodeBitmap) {
        this.qrCodeBitmap = qrCodeBitmap;
    }
}
