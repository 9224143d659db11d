/*
 * Fills in BaseAppPayActivity with the pay_activity_app layout and the qb_px_700 and qb_px_400
 * dimensions for width and height.
 */
package com.velrevex.mod.pay.ui.window.app;

import com.velrevex.mod.pay.R;

/**
 * @Description描述: 竖向的APP支付
 **/
public class AppPayPortraitActivity extends BaseAppPayActivity{
    public AppPayPortraitActivity() {
        super(R.layout.pay_activity_app);
    }

    @Override public int getWidthDimen() {
        return R.dimen.qb_px_700;
    }

    @Override public int getHeightDimen() {
        return R.dimen.qb_px_400;
    }
}
