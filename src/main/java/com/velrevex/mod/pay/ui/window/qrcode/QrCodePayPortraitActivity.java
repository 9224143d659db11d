/*
 * Portrait variant of the QR-code payment window, supplying its own layout and the dimension
 * resources for window width and height.
 */
package com.velrevex.mod.pay.ui.window.qrcode;

import com.velrevex.mod.pay.R;

/**
 * desc   : 竖屏的窗口
 */
public class QrCodePayPortraitActivity extends BaseQrCodePayActivity {

  public QrCodePayPortraitActivity() {
    super(R.layout.pay_activity_qrcode_portrait);
  }

  @Override
  public int getWidthResId() {
    return R.dimen.qb_px_570;
  }

  @Override
  public int getHeightResId() {
    return R.dimen.qb_px_700;
  }

}
