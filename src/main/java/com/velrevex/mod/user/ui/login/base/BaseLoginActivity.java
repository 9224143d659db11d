/*
 * Shared base for the login screens. On creation it loads an optional window background, reports
 * the agreement state, shows a "last login" tip beside the view for the stored login type, and
 * closes the settings and binding screens. Subclasses pass a Uid to loginWithUid. That method
 * stores the tokens in AppViewModel and fetches the user info. finishLogin then saves the login
 * type, tags crash reports, returns RESULT_OK with optional VIP extras and finishes. The
 * "lastLoginType" preference links finishLogin in one session to showLastLoginTip in the next,
 * through getLastLoginType and createLastLoginAnchor.
 */
package com.velrevex.mod.user.ui.login.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;
import com.velrevex.common.bean.Uid;
import com.velrevex.common.bean.UserInfo;
import com.velrevex.common.ui.base.mvp.BaseMvpActivity;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.bindphone.UserPhoneActivity;
import com.velrevex.mod.user.ui.bindwechat.BindWechatActivity;
import com.velrevex.mod.user.ui.password.AlterPasswordActivity;
import com.velrevex.mod.user.ui.setting.SettingsActivity;

import app.channel.ChannelConfig;
import app.image.glide.GlideImageLoader;
import app.image.glide.OptionsProvider;
import app.image.glide.target.ImageTarget;
import app.route.Router;
import app.ui.mvp.BasePresenter;
import app.util.AppManager;
import app.util.Logger;
import app.util.PrefsUtil;
import wechat.login.support.WxApiHelper;

import kotlin.Unit;

/**
 * 登录页面基类
 */
public abstract class BaseLoginActivity<P extends BasePresenter> extends BaseMvpActivity<P>
{

    public BaseLoginActivity(@LayoutRes int layoutId)
    {
        super(layoutId);
    }

    /**
     * Bridges fetchUserInfo's success callback, which must return a Kotlin Unit, to finishLogin;
     * returning null satisfies the Java signature.
     */
    private Unit onLoginUserInfo(int type, Uid uid, UserInfo info)
    {
        this.finishLogin(info, type, uid);
        return null;
    }

    public void loginWithUid(Uid uid, final int type)
    {
        // A null uid or an empty uid string is rejected before any token is written, and only the
        // fixed failure toast is shown.
        if (uid != null && !TextUtils.isEmpty(uid.getUid()))
        {
            // Tokens are stored before the fetch. If the fetch then fails, they stay set and
            // onLoginError only shows the message.
            AppViewModel.requireInstance().setOldToken(uid.getOldToken());
            AppViewModel.requireInstance().setToken(uid.getToken());
            Logger.logDebug("app", "Login updateUserInfo");
            AppViewModel.requireInstance().fetchUserInfo(uid.getUid(), false, result -> onLoginUserInfo(type, uid, result), this::
                    onLoginError);
        }
        else
        {
            showToast("登录失败");
        }
    }

    private Unit onLoginError(String error)
    {
        showToast(error);

        return null;
    }

    private void loadBackgroundImage(View view, @DrawableRes int resId)
    {
        OptionsProvider options = GlideImageLoader.getInstance().getOptions();
        // The scale falls back to 1.0 when the loader has no options configured.
        GlideImageLoader.getInstance().loadIntoDefault(view, resId, new ImageTarget<Drawable>(view, options == null ? 1.0 : options.getScale())
        {
            @Override
            public void onLoaded(View resource, @Nullable Drawable drawable)
            {
                // The load finishes asynchronously, so the activity may already be destroyed. The
                // drawable replaces the window background rather than being set on the view.
                if (!BaseLoginActivity.this.isDestroyed())
                {
                    BaseLoginActivity.this.getWindow().setBackgroundDrawable(drawable);
                }
            }
        });
    }

    /**
     * The tip goes to the right of the anchor, nudged by the anchor's offsets: left = x + width +
     * offsetX, top = y + offsetY. Example: an anchor at (100, 400) with width 300 and offsets
     * (-90, -10) gives margins 310 and 390.
     */
    private void showLastLoginTipAt(View lastView, FrameLayout content, LastLoginAnchor callback)
    {
        int[] location = new int[2];

        lastView.getLocationInWindow(location);

        // Inflating against content with attachToRoot false yields FrameLayout.LayoutParams for
        // the cast below. The view is then added explicitly with the computed margins.
        View tip = LayoutInflater.from(getContext()).inflate(R.layout.user_layout_last_login_type, content, false);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tip.getLayoutParams();

        // Tapping the tip only hides it; it stays in the view hierarchy.
        tip.setOnClickListener(v -> tip.setVisibility(View.GONE));
        layoutParams.leftMargin = location[0] + lastView.getWidth() + callback.getOffsetX();
        layoutParams.topMargin = location[1] + callback.getOffsetY();


        content.addView(tip, layoutParams);
    }

    /**
     * Reached from loginWithUid once the user info arrives. The stored type and the result intent
     * decide what the caller and the next login screen see.
     */
    public final void finishLogin(UserInfo info, int type, Uid uid)
    {
        showSuccessToast(getString(R.string.string_welcome_back));

        // info may be null. The crash-report user id is then left unchanged, but the login still
        // completes.
        if (info != null)
        {
            CrashReport.setUserId(info.getUid());
        }
        // Read back by getLastLoginType the next time a login screen opens, to place the tip.
        PrefsUtil.put("lastLoginType", type);
        Intent data = null;

        // uid must be non-null here; loginWithUid guarantees this, and direct callers must too.
        // Without a VIP grant the result is RESULT_OK with null data.
        if (uid.isGiveVip())
        {
            data = new Intent();
            data.putExtra("give_vip_day", uid.getGiveVipDay());
            data.putExtra("give_vip_img", uid.getVipImg());
        }
        setResult(RESULT_OK, data);
        finish();
    }

    public final void notifyAgreeState()
    {
        // The login-state LiveData is set to true only when the WeChat API is not registered.
        // postValue delivers the value on the main thread.
        if (!WxApiHelper.getInstance().isRegistered())
        {
            AppViewModel.requireInstance().getLoginStateLiveData().postValue(true);
        }
    }

    /**
     * Hook that runs the action at once. Phone and WeChat logins both pass through it, so an
     * override can gate every login path.
     */
    public void runAfterAgreement(final PostAction postAction)
    {
        postAction.run();
    }

    public final void checkPermissionCache()
    {
        Long old = (Long) PrefsUtil.getByExample("last_phone_state_permission", 0L);

        if (old != null)
        {
            old.longValue();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        @DrawableRes int loginBackGroundId = getLoginBackgroundRes();

        // 0 means the subclass has no background and nothing is loaded.
        if (loginBackGroundId != 0)
        {
            // The first child of android.R.id.content is the activity's own layout. The load is
            // posted so it starts after that view has been laid out.
            View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

            contentView.post(() -> loadBackgroundImage(contentView, loginBackGroundId));
        }

        // 检查权限保存的最后申请时间

        checkPermissionCache();

        notifyAgreeState();

        // Runs after notifyAgreeState and before the other screens are closed. It depends on
        // createLastLoginAnchor finding its views already available.
        showLastLoginTip();

        // 进入登录页面时关闭设置、绑定微信和绑定手机页面

        finishOtherActivities();
    }

    public final void finishOtherActivities()
    {

        AppManager.getInstance().finishActivity(SettingsActivity.class);
        AppManager.getInstance().finishActivity(BindWechatActivity.class);
        AppManager.getInstance().finishActivity(UserPhoneActivity.class);
    }


    /**
     * Returns 0 when nothing was stored or when the stored value cannot be cast to int; the
     * exception is caught and printed.
     */
    public int getLastLoginType()
    {
        try
        {
            return (int) PrefsUtil.getByExample("lastLoginType", 0);
        }
        catch (Exception e)
        {
            e.printStackTrace();

            return 0;
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        checkSafeWarningAsync();
    }

    /**
     * Leading and trailing whitespace is removed, so an input of only spaces yields "".
     */
    public String getTrimmedText(TextView view)
    {
        return view.getText().toString().trim();
    }

    @Override
    public boolean shouldCheckSecurity()
    {
        return true;
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    @Override
    public boolean shouldAddBackButton()
    {
        return true;
    }

    @Override
    public boolean useFocusHandler()
    {
        return true;
    }

    /**
     * Returning 0 skips background loading in onCreate.
     */
    @DrawableRes
    public abstract int getLoginBackgroundRes();

    /**
     * Return null for types that have no anchor; no tip is shown then.
     */
    public abstract LastLoginAnchor createLastLoginAnchor(int lastLoginType);

    /**
     * 根据产品id设置标题
     */
    public void setTitleImage(ImageView view)
    {
        int resId;

        // Any product not listed falls back to the default title image.
        switch (ChannelConfig.getProduct())
        {
            case GX:
                resId = R.mipmap.user_login_title_guoxue;
                break;
            case GSW:
                resId = R.mipmap.user_login_title_gushi;
                break;
            case ZJG:
                resId = R.mipmap.user_login_title_youer;
                break;
            case XXKXAS:
                resId = R.mipmap.user_login_title_kexueaoshu;
                break;
            case XXWKT:
                resId = R.mipmap.user_login_title_weike;
                break;
            default:
                resId = R.mipmap.user_login_title_xxtb;
                break;
        }

        view.setImageResource(resId);
    }

    /**
     * 显示最近登录提示
     */
    public final void showLastLoginTip()
    {
        int lastLoginType = getLastLoginType();

        // 0 means no login type is recorded, so no tip is shown.
        if (lastLoginType != 0)
        {
            LastLoginAnchor callback = createLastLoginAnchor(lastLoginType);

            if (callback != null)
            {
                FrameLayout content = findViewById(android.R.id.content);

                View lastView = callback.getAnchorView();

                // Posted so the anchor has been laid out. Otherwise getLocationInWindow and
                // getWidth could still report zeros and place the tip at the corner.
                lastView.post(() -> showLastLoginTipAt(lastView, content, callback));
            }
        }
    }

    public void openAlterPassword()
    {
        startActivity(new Intent(this, AlterPasswordActivity.class));
    }

    public void openUserAgreement()
    {
        Router.create().openProtocolFirst();
    }

    public void openPrivacyPolicy()
    {
        Router.create().openProtocolHome();
    }

    public void openChildPrivacyPolicy()
    {
        Router.create().openProtocolThird();
    }

    /**
     * Supplies the view the tip sits beside and pixel offsets added to the tip's margins; negative
     * values shift it left or up.
     */
    public interface LastLoginAnchor
    {
        @NonNull
        View getAnchorView();

        int getOffsetX();

        int getOffsetY();
    }

    public interface PostAction
    {
        void run();
    }
}
