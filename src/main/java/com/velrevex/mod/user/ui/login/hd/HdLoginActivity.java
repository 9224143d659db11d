/*
 * HD login screen built on the phone login. It chooses a layout based on DeviceUtils2.isAvailable
 * and maps the agreement checkbox to setAgreed. On the Gc channel it hides the logo, the WeChat
 * button and the protocol row. A second presenter, bindPhoneHolder, drives the WeChat path: the
 * button starts it through clearBindPhone, a bind error opens BindPhoneDialog, and the dialog's
 * onLogin with type 2 sends the verified code back. onNeedLogin routes to the window channel with
 * request code 1, and a returned uid completes the login. The screen finishes itself on resume if
 * a user already exists.
 */
package com.velrevex.mod.user.ui.login.hd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrevex.common.bean.SMSCode;
import com.velrevex.common.bean.Uid;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.dialog.BindPhoneDialog;
import com.velrevex.mod.user.ui.login.base.BaseLoginActivity;
import com.velrevex.mod.user.ui.login.phone.PhoneLoginActivity;

import app.channel.ChannelConfig;
import app.login.wechat.SmsLoginPresenter;
import app.login.wechat.SmsNeedLoginView;
import app.route.Channel;
import app.route.Router;
import app.util.AppContext;
import app.util.DeviceUtils2;
import app.util.DensityUtil;
import app.util.Logger;

/**
 * Hd版本登录页面样式
 */
public class HdLoginActivity extends PhoneLoginActivity implements SmsNeedLoginView, BindPhoneDialog.LoginListener
{
    /**
     * Kept apart from the inherited presenter: attached in initViews, detached in onDestroy.
     */
    public final SmsLoginPresenter<SmsNeedLoginView> bindPhoneHolder = new SmsLoginPresenter<>();
    @BindView(7016)
    public ImageView ivLogo;
    @BindView(7050)
    public ConstraintLayout layoutLogin;
    @BindView(7324)
    public TextView tvOther;
    @BindView(6981)
    public ImageButton ibLoginWeChat;
    @BindView(6831)
    public CheckBox cbAgree;
    @BindView(7007)
    public ImageView ivCopywriting;
    /**
     * Created on first use in onLogin and reused afterwards; each call overwrites its phone, code
     * and id.
     */
    public SMSCode smsCode2;
    @BindView(7017)
    public ImageView ivLogoBig;
    @BindView(6850)
    public ConstraintLayout clProtocol;

    private void onAgreeChanged(CompoundButton button, boolean checked)
    {
        this.setAgreed(checked);
    }

    private void clearBindPhone()
    {
        // Calls onSmsVerified with no code, unlike onLogin, which passes the code entered in the
        // bind-phone dialog.
        bindPhoneHolder.onSmsVerified(null);
    }

    @Override
    public void onNeedLogin()
    {
        Router router = Router.create();
        // Request code 1 matches the check in onActivityResult that completes the login with the
        // returned uid.
        router.withActivity(this, 1);
        router.openChannel(Channel.WINDOW, false);
    }

    @Override
    public int getLoginBackgroundRes()
    {
        return R.drawable.user_login_bg1;
    }

    public HdLoginActivity()
    {
        // The layout is chosen once, at construction, from the device check.
        this(!DeviceUtils2.isAvailable(AppContext.get()) ? R.layout.user_activity_login_hd_by_phone :
                R.layout.user_activity_login_hd);
    }

    public HdLoginActivity(int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState)
    {
        // super wires the send-code and login buttons; this class's own setup follows.
        super.initViews(savedInstanceState);

        this.bindPhoneHolder.attachView(this);

        this.setTitleImage(this.ivCopywriting);
        // On the Gc channel agreement counts as given without the checkbox, which matches
        // updateLoginLayout hiding the protocol row there.
        this.setAgreed(ChannelConfig.isGc() || cbAgree.isChecked());
        this.cbAgree.setOnCheckedChangeListener(this::onAgreeChanged);
        this.updateLoginLayout();
    }

    @Override
    public BaseLoginActivity.LastLoginAnchor createLastLoginAnchor(int type)
    {
        // Type 1 anchors the tip to the login form and type 2 to the WeChat button; any other type
        // returns null and shows no tip. Example: for type 2 the tip's left margin is the button's
        // x + width − qb_px_82 in pixels.
        return type == 1 ? new BaseLoginActivity.LastLoginAnchor()
        {
            @Override
            @NonNull
            public View getAnchorView()
            {
                return layoutLogin;
            }

            @Override
            public int getOffsetX()
            {
                return -HdLoginActivity.this.getPxDimen(R.dimen.qb_px_90);
            }

            @Override
            public int getOffsetY()
            {
                return -HdLoginActivity.this.getPxDimen(R.dimen.qb_px_10);
            }
        } : (type == 2 ? new BaseLoginActivity.LastLoginAnchor()
        {
            @Override
            @NonNull
            public View getAnchorView()
            {
                return HdLoginActivity.this.ibLoginWeChat;
            }

            @Override
            public int getOffsetX()
            {
                return -HdLoginActivity.this.getPxDimen(R.dimen.qb_px_82);
            }

            @Override
            public int getOffsetY()
            {
                return -HdLoginActivity.this.getPxDimen(R.dimen.qb_px_55);
            }
        } : null);
    }

    @Override
    public void showWarning(String error)
    {
        // The dialog is created with type 2, the same value onLogin checks before passing the code
        // to bindPhoneHolder.
        (new BindPhoneDialog(this, this, 2, error)).show();
    }

    public final void updateLoginLayout()
    {
        boolean isGc = ChannelConfig.isGc();
        // Gc shows only the big logo, and other channels show the small logo and the
        // alternatives.
        this.ivLogo.setVisibility(isGc ? View.GONE : View.VISIBLE);
        this.ivLogoBig.setVisibility(isGc ? View.VISIBLE : View.GONE);
        this.tvOther.setVisibility(isGc ? View.GONE : View.VISIBLE);
        // The WeChat button and the protocol row copy tvOther's visibility, so all three toggle
        // together.
        this.ibLoginWeChat.setVisibility(this.tvOther.getVisibility());
        this.clProtocol.setVisibility(this.tvOther.getVisibility());

        // Only Gc moves the form down, by 120 dp. The params are changed here, during initViews,
        // before the first layout.
        if (isGc)
        {
            ((ConstraintLayout.LayoutParams) this.layoutLogin.getLayoutParams()).topMargin = (int) DensityUtil.dpToPx(this, 120.0F);
        }
    }

    @Override
    public void onLoginSuccess(Uid uid)
    {
        // Same type 2 as the QR login, so the tip later anchors to the WeChat button.
        this.loginWithUid(uid, 2);
    }

    @Override
    public void showError(String error)
    {
        Logger.logChunked("阿斯顿萨达萨达萨达撒", error);
        this.onMessage(error);
    }

    @Override
    public void onLogin(String phone, String smsCode, String verifyCodeId, int type)
    {
        if (this.smsCode2 == null)
        {
            this.smsCode2 = new SMSCode();
        }

        this.smsCode2.setPhone(phone);
        this.smsCode2.setVerifycode(smsCode);
        this.smsCode2.setVerifycodeId(verifyCodeId);
        // Only type 2 forwards the code to the bind flow; other types just update smsCode2.
        if (type == 2)
        {
            bindPhoneHolder.onSmsVerified(this.smsCode2);
            Logger.logChunked("阿斯顿萨达萨达萨达撒", "wx onBindPhone");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. A missing "uid" extra reaches loginWithUid as null and shows the
        // failure toast.
        if (requestCode == 1 && resultCode == -1 && data != null)
        {
            this.onLoginSuccess((Uid) data.getParcelableExtra("uid"));
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (this.bindPhoneHolder != null)
        {
            this.bindPhoneHolder.detachView();
        }

    }

    @OnClick(6981)
    public void onLoginWechat()
    {
        // Like the phone buttons, WeChat login is blocked until agreement is given.
        if (!isAgreed())
        {
            showAgreementTip();
        }
        else
        {
            runAfterAgreement(this::clearBindPhone);
        }
    }

    @OnClick({7338, 7334, 7264})
    public void onPrivateClicked(View view)
    {
        // Opens the same three protocol pages as openUserAgreement, openPrivacyPolicy and
        // openChildPrivacyPolicy.
        if (view.getId() == R.id.tv_protocol_right)
        {
            Router.create().openProtocolFirst();
        }
        else if (view.getId() == R.id.tv_private)
        {
            Router.create().openProtocolHome();
        }
        else if (view.getId() == R.id.tv_child_private)
        {
            Router.create().openProtocolThird();
        }
    }

    @OnClick({7337, 7258})
    public void onProtocolClick()
    {
        // Toggling the checkbox fires onAgreeChanged, which updates the agreed flag.
        this.cbAgree.setChecked(!this.cbAgree.isChecked());
    }

    @Override
    public void onResume()
    {
        // finish only queues the close, so super.onResume is still called as the framework
        // requires.
        if (ChannelConfig.hasUser())
        {
            finish();
        }

        super.onResume();
    }
}
