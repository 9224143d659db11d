/*
 * Builds the app's standard TipDialogs: the exit confirmation, the login-expired prompt, the
 * go-to-settings prompt and a plain warning.
 */
package app.util;

import android.content.Context;

import app.dialog.TipDialog;

public final class DialogFactory {
    private DialogFactory() {
    }

    /**
     * Exit confirmation: ensure keeps the user in the app, cancel exits.
     */
    public static TipDialog createTipDialog(Context context, TipDialog.ButtonListener listener) {
        TipDialog dialog = new TipDialog(context, null, "确定要退出应用吗？", "继续学习", "退出", true);
        dialog.setOnItemClickListener(listener);
        return dialog;
    }

    /**
     * A one-button notice: content with the ensure button only (no cancel button).
     */
    public static TipDialog createTipDialog(Context context, String content, String ensureText, TipDialog.ButtonListener listener) {
        TipDialog dialog = new TipDialog(context, "提示", content, ensureText, null, true);
        dialog.setOnItemClickListener(listener);
        return dialog;
    }

    /**
     * Shown when the login has expired or the account is abnormal; msg explains why.
     */
    public static TipDialog createLoginDialog(Context context, String msg, TipDialog.ButtonListener listener) {
        TipDialog dialog = new TipDialog(context, "提示", msg, "重新登录", "取消", true, false, false);
        dialog.setOnItemClickListener(listener);
        return dialog;
    }

    /**
     * Asks a logged-out user to log in first; ensure goes to the login screen.
     */
    public static TipDialog createLoginTipDialog(Context context, TipDialog.ButtonListener listener) {
        TipDialog dialog = new TipDialog(context, "提示", "您还未登录，请先登录", "去登录", "取消", true);
        dialog.setOnItemClickListener(listener);
        return dialog;
    }

    /**
     * Offers VIP for a resource that only members may play; ensure goes on to the VIP page.
     */
    public static TipDialog createVipDialog(Context context, TipDialog.ButtonListener listener) {
        TipDialog dialog = new TipDialog(context, "提示", "该课程为会员专享，开通会员即可观看", "开通会员", "取消", true);
        dialog.setOnItemClickListener(listener);
        return dialog;
    }

    /**
     * Asks the user to grant a permission in the system settings.
     */
    public static TipDialog createSettingsDialog(Context context, TipDialog.ButtonListener listener) {
        TipDialog dialog = new TipDialog(context, "提示", "所需权限已被拒绝，请到设置中开启", "去设置", "取消", true);
        dialog.setOnItemClickListener(listener);
        return dialog;
    }

    /**
     * Offers a non-VIP user the exchange-code route in place of a purchase; ensure goes to the exchange page.
     */
    public static TipDialog createExchangeDialog(Context context, boolean autoFocus, TipDialog.ButtonListener listener) {
        TipDialog dialog = new TipDialog(context, "提示", "开通会员请使用兑换码兑换", "去兑换", "取消", autoFocus);
        dialog.setOnItemClickListener(listener);
        return dialog;
    }

    /**
     * A notice with one button that closes it: this product offers no membership purchase.
     */
    public static TipDialog createWarningDialog(Context context) {
        TipDialog dialog = new TipDialog(context, "提示", "当前版本暂不支持开通会员", "我知道了", null, true);
        dialog.setOnItemClickListener(new TipDialog.ButtonListener() {
            @Override
            public void onEnsure(TipDialog tipDialog) {
                tipDialog.dismiss();
            }

            @Override
            public void onCancel(TipDialog tipDialog) {
                tipDialog.dismiss();
            }
        });
        return dialog;
    }
}
