/*
 * Shows the privacy-agreement dialog. initViews fills the content text with the agreement body,
 * then appends three clickable protocol links built by createLinkSpan that open pages through
 * Router, and enables link handling. Tapping ensure saves the first_user_private preference,
 * notifies the optional ConfirmListener and dismisses. Tapping cancel notifies and dismisses
 * without saving. The dimEnabled flag passed to the constructor only changes dimming, since
 * isCancelable always returns false.
 */
package com.velrevex.common.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.R;
import com.velrevex.common.R2;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;
import app.dialog.ui.ConfirmListener;
import app.route.Router;
import app.util.PrefsUtil;

/**
 * 确认隐私协议弹窗
 */
public class UserPrivateDialog2 extends BaseDialog {
    @BindView(R2.id.tv_content)
    public TextView tvContent;
    @BindView(R2.id.tv_ensure)
    public TextView tvEnsure;
    @BindView(R2.id.tv_cancel)
    public TextView tvCancel;

    /**
     * May be null; both click handlers check for that before calling it.
     */
    public ConfirmListener listener;
    public boolean dimEnabled;

    public UserPrivateDialog2(@NonNull Context context, boolean dimEnabled, ConfirmListener listener) {
        super(context);
        this.dimEnabled = dimEnabled;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_dialog_user_private_new;
    }

    @Override
    public int getWidth() {
        return getDimensionSize(R.dimen.qb_px_600);
    }

    @Override
    public int getHeight() {
        return getDimensionSize(R.dimen.qb_px_540);
    }

    @Override
    public float getDimAmount() {
        // no dimming behind the dialog unless the flag was passed in
        if (!dimEnabled)
            return 0.0f;
        return super.getDimAmount();
    }

    /**
     * Returns false for every instance; the constructor's dimEnabled argument is not consulted
     * here.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void initViews(View window) {
        // The app name is spliced into the first two link labels, so an app_name of X yields
        // 《X用户协议》 and 《X隐私政策》.
        String title = getString2(R.string.app_name);

        tvContent = findViewById(R.id.tv_content);
        tvContent.setText("1. 协议确认\n请您在使用本产品前，务必仔细阅读并充分理解相关协议及政策。当您点击“同意”并继续使用，即表示您已充分理解并同意相关条款的全部内容。\n如您公开发布、上传的信息中涉及儿童个人信息，请务必在发布或上传前征得儿童监护人的同意。\n");
        // The network and data-charge notice is left out when ChannelConfig.isDebug() is true.
        if (!ChannelConfig.isDebug()) {
            tvContent.append("提示：本产品在使用过程中需要联网，可能会产生流量费用，具体资费标准请咨询您的网络运营商。\n");
        }
        tvContent.append("2. 系统权限申请与使用目的\n在您使用相关业务功能时，应用可能会向您申请以下系统权限：\n");
        tvContent.append("●        存储权限\n");
        tvContent.append("用于存储应用的图片、音频、视频文件，节省您的流量；以及读取图片，用于错题反馈的图片上传。\n");
        tvContent.append("●        系统设备权限\n");
        tvContent.append("用于收集设备信息、日志信息，以实现信息推送和安全风控。\n");
        tvContent.append("         若您拒绝授权上述权限，可能会导致相关业务功能无法正常提供。除上述权限外，您可自主选择是否授予其他系统权限。\n");
        tvContent.append("3. 信息收集范围与目的\n");
        tvContent.append("3.1 您主动提供的信息（账号注册与登录）\n");
        tvContent.append("为完成账号注册与登录功能，我们需收集以下信息：\n");
        tvContent.append("账户昵称（非敏感个人信息）\n");
        tvContent.append("登录密码（敏感个人信息）\n");
        tvContent.append("手机号码（敏感个人信息，必需）\n");
        tvContent.append("短信验证码（敏感个人信息，必需）\n");
        tvContent.append("收集目的：\n");
        tvContent.append("创建您的用户身份完成登录验证\n");
        tvContent.append("保障账户安全\n");
        tvContent.append("遵守国家法律法规\n");
        tvContent.append("说明：\n");
        tvContent.append("手机号码为账号唯一绑定信息，必须提供并绑定。拒绝提供将导致无法注册或登录，无法使用产品与服务。\n");
        tvContent.append("如您不再使用本服务，可选择注销账号。\n");
        tvContent.append("您可选择绑定微信账号（包括微信身份信息）作为辅助登录方式，以提升便捷性。但微信账号绑定不能替代手机号的唯一绑定角色，且手机号不能解绑，仅可在身份验证后更换。\n");
        tvContent.append("4. 信息展示说明\n");
        tvContent.append("为方便您在应用内管理账号信息，我们会在“我的”页面展示您的完整手机号，该信息仅供本人查看，不会对外公开。\n");
        tvContent.append("5. 信息共享声明\n");
        tvContent.append("我们不会与本公司以外的任何公司、组织或个人分享您的个人信息，除非获得您的明确同意。\n");
        tvContent.append("相关协议文件：");

        // Each tap creates a fresh Router and opens the matching protocol page. The user agreement
        // uses openProtocolFirst, the privacy policy uses openProtocolHome and the children's
        // statement uses openProtocolThird.
        SpannableString spanUserProtocol = createLinkSpan("《" + title + "用户协议》", view -> {
            Router router = Router.create();
            router.openProtocolFirst();
        });
        tvContent.append(spanUserProtocol);

        tvContent.append("、");

        SpannableString spanPrivateProtocol = createLinkSpan("《" + title + "隐私政策》", view -> {
            Router router = Router.create();
            router.openProtocolHome();
        });
        tvContent.append(spanPrivateProtocol);

        tvContent.append("、");

        SpannableString spanChildrenProtocol = createLinkSpan("《儿童隐私保护声明》", view -> {
            Router router = Router.create();
            router.openProtocolThird();
        });
        tvContent.append(spanChildrenProtocol);

        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans,
        // so the three links would do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        if (ChannelConfig.isDebug()) {
            // In debug mode the ensure button gets focus through a posted call 100 ms later,
            // rather than during initViews itself.
            tvEnsure.postDelayed(() -> {
                focusEnsure();
            }, 100);
        }
    }

    /**
     * Wraps the whole label, from index 0 to its length, in one ClickableSpan that forwards taps
     * to the given listener. The returned span is appended to tvContent as it is.
     */
    public final SpannableString createLinkSpan(String contentText, View.OnClickListener onClickListener) {
        SpannableString span = new SpannableString(contentText);

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClickListener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#14C8FF"));
            }
        }, 0, contentText.length(), 33);
        return span;
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
        // Dismisses whether or not a listener was supplied.
        dismiss();
    }

    private void focusEnsure() {
        tvEnsure.requestFocus();
    }

    @OnClick(R2.id.tv_ensure)
    public void onEnsure() {
        // Saved before the listener runs, so agreement is recorded even when no listener was
        // supplied.
        PrefsUtil.put("first_user_private", true);
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }
}
