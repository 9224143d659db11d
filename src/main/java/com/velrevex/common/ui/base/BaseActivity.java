/*
 * Shared base for the app's screens. onCreate runs a fixed setup sequence (orientation fix, route
 * injection, AppManager registration, optional focus handler, ButterKnife binding, secure window,
 * channel service, back button, window sizing, channel background) and ends by calling the
 * subclass's initViews, while onDestroy releases the registrations and subscriptions. Subclasses
 * steer that sequence through the should* and use* hooks. Dialogs are created lazily, kept in
 * fields and reused, and they go through showDialogSafely, which does nothing once the activity is
 * finishing, and dismissDialog. Key, permission and activity-result callbacks add D-pad throttling,
 * channel-dependent voice input and promotion popups.
 */
package com.velrevex.common.ui.base;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velrevex.common.R;
import com.velrevex.common.arouter.service.JdEduService;
import com.velrevex.common.dialog.FailureDialog;
import com.velrevex.common.utils.PhotoUtil;
import com.velrevex.common.viewmodel.AppViewModel;
import com.velrevex.lib_focushandler.widget.LightningView;

import com.uber.autodispose.AutoDisposeConverter;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

import app.channel.ChannelConfig;
import app.mine.config.SettingConfigs;
import app.dialog.FirstLoadingDialog;
import app.dialog.LoadingDialog;
import app.dialog.PromotionDialog;
import app.dialog.TipDialog;
import app.route.Router;
import app.service.ServiceLocator;
import app.asr.XfAsrDialog;
import app.util.AppManager;
import app.util.AppUtil;
import app.util.DialogFactory;
import app.util.Logger;
import app.util.PermissionUtil;
import app.util.RxLifecycleUtil;
import app.util.ScreenUtils2;
import app.util.ToastUtils;
import app.dialog.ui.BaseDialog;
import app.dialog.ui.TextDialog;
import app.focus.FocusHandlerManager;
import focus.anim.AnimType;
import focus.anim.AnimatorProvider;
import app.focus.animation.AbstractFocusAnimator;
import focus.info.FocusInfo;
import focus.manager.AnimListener;
import app.ui.focus.search.BorderAnimatorListener;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AdapterScreenActivity implements AnimListener, JdEduService.PayCallback {

    public Context context;
    /**
     * Simple name of the runtime subclass, so log lines show which screen wrote them.
     */
    public final String logTag = this.getClass().getSimpleName();
    /**
     * Time in ms of the last D-pad press that dispatchKeyEvent let through; it is 0 until the
     * first one.
     */
    public long lastKeyTime;
    /**
     * Created on the first addDisposable and set back to null by disposeAll.
     */
    public List<Disposable> disposables;
    public LoadingDialog loadingDialog;
    public TextDialog textDialog;
    public FirstLoadingDialog welcomeDialog;
    public FailureDialog failureDialog;
    public TipDialog logoutDialog;
    public TipDialog confirmDialog;
    /**
     * Reload listeners gathered by showFailureDialog since the failure dialog last fired; the list
     * is created together with failureDialog.
     */
    public List<FailureDialog.OnReloadListener> failureCallbacks;
    public XfAsrDialog asrDialog;
    /**
     * Set in onCreate only for the JD_EDU channel and null for every other channel.
     */
    public JdEduService jdEduService;

    /**
     * The layout id goes up to AppCompatActivity, which inflates it during super.onCreate, so the
     * views exist before ButterKnife binding and initViews.
     */
    public BaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        context = this;
    }

    /**
     * 是否使用焦点处理
     *
     * @return true：使用自动焦点处理工具
     */
    public abstract boolean useFocusHandler();

    /**
     * @return 是否需要实现高度和宽度的复制
     */
    public boolean shouldAdjustWindowSize() {
        // When true, onCreate resizes the window to the measured size of the first content view.
        return false;
    }

    /**
     * @return 是否使用ButterKnife绑定
     */
    public boolean shouldBindButterKnife() {
        // Returning false skips ButterKnife.bind in onCreate, for subclasses that have no
        // annotated views.
        return true;
    }

    /**
     * 页面名称,默认返回null
     *
     * @return 字符串
     */
    @Nullable
    public String getPageName(){
        return null;
    }

    /**
     * 子类处理初始化
     *
     * @param savedInstanceState 避免因系统重置引起的数据丢失
     */
    public abstract void initViews(@Nullable Bundle savedInstanceState);

    /**
     * 子类可以设置焦点效果
     *
     * @param focusInfo 焦点状态
     * @return 修改后焦点状态
     */
    public FocusInfo applyFocusStyle(@NonNull FocusInfo focusInfo) {
        // The focus animator built in initFocusHandler calls this with the default style; return a
        // changed FocusInfo to restyle focus for this screen.
        return focusInfo;
    }

    /**
     * 是否添加返回按钮,默认不添加
     *
     * @return 是否添加返回按钮
     */
    public boolean shouldAddBackButton() {
        // Takes effect only when ChannelConfig.isDebug() is false, and the button is then added 50
        // ms after onCreate.
        return false;
    }

    public boolean shouldCheckSecurity() {
        // When true, onCreate marks the window secure through ScreenUtils2, unless the security
        // setting is disabled.
        return true;
    }

    public int getBackMargin() {
        // Top margin of the back button in px. It comes from a dimension resource, so the density
        // set in getResources scales it.
        return getPxDimen(R.dimen.qb_px_20);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Adds the back button layout as an extra child of android.R.id.content, laid over the page,
     * and only when the page's root view is a ViewGroup. The cast assumes ib_back sits in a
     * LinearLayout inside common_layout_back.
     */
    private void addBackButton(ViewGroup contentView) {
        if (contentView.getChildAt(0) instanceof ViewGroup) {
            View view = View.inflate(this, R.layout.common_layout_back, null);
            View ibBack = view.findViewById(R.id.ib_back);
            ibBack.setOnClickListener(this::onBackClicked);
            contentView.addView(view);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ibBack.getLayoutParams();
            params.topMargin = getBackMargin();
            ibBack.setLayoutParams(params);
        }
    }

    /**
     * 是否应该在onResume()中关闭当前Activity
     *
     * @return 是否关闭Activity
     */
    public boolean shouldFinishOnResume() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets a subclass close itself whenever it comes back to the front, for example after the
        // user returns from a screen it opened.
        if (shouldFinishOnResume()) {
            finish();
        }
    }

    private void showSafeWarning() {

        // Runs on a worker thread, and only when the first-launch privacy flag is set and the app
        // is in the background. The toast is shown on the UI thread, whose Looper serves it, so
        // this thread ends once the check is done.
        if (ChannelConfig.isPrivacyAgreed() &&
                !AppUtil.isAppInForeground(this.getApplicationContext())) {

            String text = getString(R.string.app_name) +
                    getString(R.string.common_string_activity_safe_warning);

            runOnUiThread(() -> Toast.makeText(this.getApplicationContext(), text, Toast.LENGTH_LONG).show());
        }

    }

    public void checkSafeWarningAsync() {
        try {
            // The catch covers only creating or starting the thread. Anything thrown inside
            // showSafeWarning happens on the new thread.
            new Thread(this::showSafeWarning).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Applied only on API 26, and before super.onCreate, ahead of the rest of the setup.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            //适配安卓8.0版本
            if (ScreenUtils2.needsOrientationFix(this)) {
                ScreenUtils2.fixOrientation(this);
            }
        }
        super.onCreate(savedInstanceState);
        // Fills the subclass's ARouter-injected fields from the launching intent. This happens
        // before initViews, so those fields are ready when initViews reads them.
        ARouter.getInstance().inject(this);

        // Registered here and removed in onDestroy, so AppManager's list follows the activity's
        // lifetime.
        AppManager.getInstance().addActivity(this);
        // The focus handler is set up only when ChannelConfig.isDebug() is true and the subclass
        // opts in.
        if (ChannelConfig.isDebug() && useFocusHandler()) {
            initFocusHandler();
        }
        if (shouldBindButterKnife()) {
            //绑定初始化
            ButterKnife.bind(this);
        }
        if (shouldCheckSecurity()) {
            if (!SettingConfigs.Companion.getEnvironment().getNoNeedHideVirtualKey()) {
                ScreenUtils2.applySecureWindow(this);
            }
        }

        // For the JD_EDU channel this activity becomes the service's PayCallback. Other channels
        // leave jdEduService null, which is why onDestroy checks it.
        switch (ChannelConfig.getChannel()) {
            case JD_EDU:
                jdEduService = ServiceLocator.getJdEduService();
                jdEduService.setCallback(this);
                break;
            default:
                break;
        }

        if (!ChannelConfig.isDebug() && shouldAddBackButton()) {
            addBackButtonDelayed();
        }

        // The first content child has not been measured yet, so the resize is posted to run after
        // layout, when getWidth and getHeight hold real values. A page with no content child keeps
        // its window size.
        if (shouldAdjustWindowSize()) {
            ViewGroup contentView = findViewById(android.R.id.content);
            View view = contentView.getChildAt(0);
            if (view != null) {
                view.post(() -> setWindowSizeToView(view));
            }
        }

        // A custom background for the Lanmei channel, or when the second channel id is "226". It
        // is set on the decor view, behind the page layout.
        if (ChannelConfig.matchesChannel(ChannelConfig.Channel.CUSTOM_LANMEI) || ChannelConfig.getChannelId2().equals("226")) {
            getWindow().getDecorView()
                    .setBackground(ContextCompat.getDrawable(this, R.mipmap.common_custom_main_bg_lanmei));
        }


        // Called last, so subclasses find bound views, injected fields and the channel service
        // already in place.
        initViews(savedInstanceState);

    }

    public final void addBackButtonDelayed() {
        ViewGroup contentView = findViewById(android.R.id.content);
        // Posted 50 ms later, so it runs after onCreate and initViews return; the button is then
        // added after the page's own views and drawn over them.
        contentView.postDelayed(() -> addBackButton(contentView), 50);
    }

    /**
     * 设置窗口大小
     *
     * @param view 数据
     */
    private void setWindowSizeToView(@NonNull View view) {
        // Sizes the window to the view's laid-out width and height in px. It is called from the
        // post in onCreate.
        getWindow().setLayout(view.getWidth(), view.getHeight());
    }

    /**
     * Takes WindowManager.LayoutParams sizes, so px values or MATCH_PARENT/WRAP_CONTENT;
     * setAttributes applies them at once.
     */
    public void setWindowSize(int width, int height) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        // Releases what onCreate and the helpers registered: the focus binding, the AppManager
        // entry, Rx subscriptions and the EventBus subscription.
        FocusHandlerManager.getDefault().unbindActivity(this);
        AppManager.getInstance().removeActivity(this);
        disposeAll();
        // Guarded because an activity is registered only if it called registerEventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        dismissDialog(failureDialog);
        dismissDialog(logoutDialog);
        dismissDialog(textDialog);
        dismissDialog(asrDialog);

        // failureCallbacks stays null until the first call to showFailureDialog.
        if (failureCallbacks != null) {
            failureCallbacks.clear();
        }

        if (jdEduService != null) {
            jdEduService.startPayment(this);
        }

    }


    /**
     * Builds this activity's focus style and binds it through FocusHandlerManager. The animator
     * belongs to this instance, and onDestroy releases it with unbindActivity.
     */
    public void initFocusHandler() {

        FocusHandlerManager focusHandlerManager = FocusHandlerManager.getDefault();
        AbstractFocusAnimator focusAnimator = new AbstractFocusAnimator() {
            // The last focus frame built by createFocusState; the border listener starts its
            // lightning effect.
            private LightningView lightningView;

            @Override
            public FocusInfo createFocusState(Context context) {
                LightningView.Builder builder = new LightningView.Builder();
                // The lightning effect does not start on its own; it starts only when a border
                // animation ends.
                builder.setAutoRun(false);
                builder.setRadius(getPxDimen(R.dimen.qb_px_10));
                lightningView = builder.build(context);
                // Channel "148" gets a white border drawn flush with the view, with no padding.
                // Other channels get common_click_all, padded by the qb_px_12 dimension.
                boolean useWhiteBorder = ChannelConfig.getChannelId2().equals("148");
                lightningView.setBackgroundResource(useWhiteBorder ? R.drawable.common_shape_white_border : R.drawable.common_click_all);
                FocusInfo.Builder focusInfoBuilder = new FocusInfo.Builder();
                focusInfoBuilder.setView(lightningView);
                // Focused views grow by 11% over 200 ms, so an item 200 px wide becomes 222 px.
                focusInfoBuilder.setScale(1.11f);
                focusInfoBuilder.setScaleDuration(200L);
                focusInfoBuilder.setDuration(250L);
                focusInfoBuilder.setRestoreDuration(200L);
                focusInfoBuilder.setOffsets(useWhiteBorder ? 0 : getPxDimen(R.dimen.qb_px_12));
                focusInfoBuilder.setIgnoreTag(context.getString(R.string.focus_ignore));
                focusInfoBuilder.setScaleTag(context.getString(R.string.focus_scale));
                focusInfoBuilder.setNoScaleTag(context.getString(R.string.focus_no_scale));
                // The default style passes through applyFocusStyle, so a subclass override can
                // change any value before it is used.
                return applyFocusStyle(focusInfoBuilder.build());
            }

            @Override
            public Animator createAnimator(AnimType type, AnimatorProvider.AnimInfo animInfo) {
                // Only BORDER animators get the listener. Other animators are returned unchanged,
                // and a null animator is passed through.
                Animator animator = super.createAnimator(type, animInfo);
                if (animator != null && type == AnimType.BORDER) {
                    animator.addListener(borderListener);
                }
                return animator;
            }

            // One listener is shared by every border animator this focus animator creates, so each
            // finished border move restarts the lightning on the current focus frame.
            private final BorderAnimatorListener borderListener = new BorderAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (lightningView != null) {
                        lightningView.startLightning();
                    }
                }
            };
        };
        // Binding gives the manager this activity's animator. Passing this as the AnimListener
        // then routes focus changes to onFocusChanged.
        focusHandlerManager.bindActivity(this, focusAnimator);
        focusHandlerManager.notifyActivityFocus(this, this);
    }

    @Override
    public void onFocusChanged(View lastFocusChild, View newFocusChild, FocusInfo focusInfo, boolean isGain) {
        Logger.logDebug(logTag, "oldFocus=" + lastFocusChild + " newFocus=" + newFocusChild);
    }

    public boolean isActivityAlive() {
        // False once finish() has been called or the activity is destroyed. The show helper
        // checks it, so no dialog is shown on a dying window.
        return !isFinishing() && !isDestroyed();
    }

    public void dismissDialog(BaseDialog baseDialog) {
        // Accepts null and dialogs that are not showing, and does nothing in either case.
        if (baseDialog != null && baseDialog.isShowing()) {
            baseDialog.dismiss();
        }
    }

    public int getPxDimen(int dimenResId) {
        // getDimension returns px for this screen's adjusted density, and the cast truncates, so
        // 20.7 px becomes 20.
        return (int) getResources().getDimension(dimenResId);

    }

    public void showLoadingDialog() {

        // One LoadingDialog per activity, created on first use; calls made while it is showing do
        // nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        showDialogSafely(loadingDialog);
    }

    public void dismissLoadingDialog() {
        dismissDialog(loadingDialog);
    }

    /**
     * 显示欢迎页
     */
    public void showWelcomeDialog() {
        if (welcomeDialog == null) {
            welcomeDialog = new FirstLoadingDialog(this);
        }
        showDialogSafely(welcomeDialog);
    }


    /**
     * 销毁欢迎页
     */
    public void dismissWelcomeDialog() {
        dismissDialog(welcomeDialog);
    }

    public void showTextDialog(String text) {
        if (textDialog == null) {
            // The text is used only when the dialog is first built. Later calls show the existing
            // dialog with its first text.
            textDialog = new TextDialog(this, text);
        }
        showDialogSafely(textDialog);
    }

    public void showToast(String msg) {
        // All three toast helpers use the activity itself as the context.
        ToastUtils.showNormal(context, msg);
    }

    public void showSuccessToast(String msg) {
        ToastUtils.showSuccess(context, msg);
    }

    public void showErrorToast(String msg) {
        ToastUtils.showError(context, msg);
    }

    /**
     * 显示失败处理对话框,带重试事件 一次只能弹出一个
     */
    public void showFailureDialog(String m, FailureDialog.OnReloadListener reloadListener) {
        // All failures share one dialog. Each call appends its message and its reload listener, so
        // three failed requests give one dialog with three messages, and one press of reload calls
        // all three listeners.
        if (failureDialog == null) {
            failureCallbacks = new ArrayList<>();
            failureDialog = new FailureDialog(this);
            failureDialog.setReloadListener(() -> runFailureCallbacks());
        }
        failureCallbacks.add(reloadListener);
        failureDialog.appendMessage(m);
        showDialogSafely(failureDialog);
    }

    private void runFailureCallbacks() {
        // The loop iterates a copy taken before clearing, so a listener can call showFailureDialog
        // again while it runs. The new listener lands in the cleared list, waiting for the next
        // reload, and the list being iterated does not change.
        List<FailureDialog.OnReloadListener> copyCallbacks = new ArrayList<>(failureCallbacks);
        failureCallbacks.clear();
        // Dismissed before the listeners run, because showDialogSafely skips a dialog that is
        // already showing. A listener whose retry fails can therefore show it again.
        failureDialog.dismiss();
        for (FailureDialog.OnReloadListener onReloadListener : copyCallbacks) {

            onReloadListener.onReload();
        }
    }

    public void setViewTag(@NonNull View view, Object object) {
        // The view's own id serves as the tag key, so getViewTag reads back the same slot.
        // setTag(int, Object) requires an id from the app's resources, such as a layout id.
        view.setTag(view.getId(), object);
    }

    public Object getViewTag(@NonNull View view) {
        return view.getTag(view.getId());
    }

    public void loadImage(ImageView imageView, Object objUrl) {
        PhotoUtil.loadImage(context, imageView, objUrl);
    }

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Ties an Rx stream to this activity through RxLifecycleUtil, with the activity as the
        // lifecycle owner.
        return RxLifecycleUtil.bindLifecycle(this);
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new ArrayList<>();
        }
        // Everything added here is disposed together by disposeAll, which onDestroy calls.
        disposables.add(disposable);
    }

    public void disposeAll() {
        if (disposables != null) {
            for (Disposable disposable : disposables) {
                disposable.dispose();
            }
            // The list is dropped rather than cleared, so a later addDisposable starts a new one.
            disposables = null;
        }
    }

    public void showDialogSafely(BaseDialog dialog) {
        // Skips a dialog that is already showing, so repeated calls never stack show() calls.
        if (dialog != null && !dialog.isShowing() && isActivityAlive()) {
            dialog.show();
        }
    }

    public void registerEventBus() {
        // No isRegistered check is made here, and EventBus throws when the same subscriber
        // registers twice, so call this once per activity.
        EventBus.getDefault().register(this);
    }


    /**
     * 登录过期和用户账号异常
     *
     * @param msg 提示信息
     */
    public void showLoginConfirm(String msg) {
        // With silent relogin, no dialog appears: user info is cleared, an error toast is shown
        // and AppViewModel logs in again. Its first flag is true unless this is a custom build.
        if (ChannelConfig.isCustomCommonFlag()) {
            clearUserInfo();
            showErrorToast(getString(R.string.common_token_invalid2));

            boolean notCustomBuild = !ChannelConfig.isCustomCommonFlag();
            AppViewModel.requireInstance().silentLogin(notCustomBuild, false);
            return;
        }
        // Only one confirm dialog shows at a time. While it is showing, further calls return
        // before clearing user info again.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        clearUserInfo();
        // Built once, with the first msg; later calls reuse it with that message.
        if (confirmDialog == null) {
            confirmDialog = DialogFactory.createLoginDialog(context, msg, new TipDialog.ButtonListener() {
                @Override
                public void onEnsure(TipDialog dialog) {
                    dialog.dismiss();
                    // Confirm opens the default channel through Router. Cancel goes through
                    // exitFromDialog and clearSession, which open home.
                    Router.create().openDefaultChannel();
                }

                @Override
                public void onCancel(TipDialog dialog) {
                    dialog.dismiss();
                    exitFromDialog(BaseActivity.this);
                }
            });
        }
        showDialogSafely(confirmDialog);

    }

    public void showLogoutDialog() {
        if (logoutDialog == null) {
            logoutDialog = DialogFactory.createSettingsDialog(BaseActivity.this, new TipDialog.ButtonListener() {
                @Override
                public void onEnsure(TipDialog dialog) {
                    AppUtil.openSettings(BaseActivity.this);
                    // Both buttons dismiss through getLogoutDialog, which returns this same
                    // logoutDialog field.
                    getLogoutDialog(BaseActivity.this).dismiss();
                }

                @Override
                public void onCancel(TipDialog dialog) {
                    getLogoutDialog(BaseActivity.this).dismiss();
                }
            });
        }
        showDialogSafely(logoutDialog);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In debug channel builds only, a D-pad press less than 100 ms after the last accepted one
        // is consumed. With lastKeyTime at 1000, a press at 1080 is dropped and lastKeyTime stays
        // 1000; a press at 1100 then passes and becomes the new reference.
        if (event.getAction() == KeyEvent.ACTION_DOWN && ChannelConfig.isDebug()) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    long curTime = System.currentTimeMillis();
                    //按键间隔过短时消费事件
                    if (curTime - lastKeyTime < 100) {
                        return true;
                    }
                    lastKeyTime = curTime;
                    break;
                default:
                    break;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying a non-empty give_vip_img extra shows a promotion dialog for that
        // image, whatever the request or result code.
        if (data != null) {
            String img = data.getStringExtra("give_vip_img");
            if (!TextUtils.isEmpty(img)) {
                new PromotionDialog(this, img).show();
            }
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        Logger.logDebug("gggggggggggggggggggggg", "isInPictureInPictureMode=" + isInPictureInPictureMode);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //横屏还是竖屏
        int orientation = newConfig.orientation;
        Logger.logChunked("initScaledDensity", orientation + " ");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        String msg = "keyCode=" + keyCode + " KeyEvent=" + event;
        Logger.logDebug("onKeyDown", msg);
        // For keys that ChannelConfig.canPurchase accepts, only the first down event (repeat count
        // 0) opens voice input. startTracking marks that press for long-press tracking, and the
        // repeats of a held key fall through to super.
        if (ChannelConfig.canPurchase(keyCode) && event.getRepeatCount() == 0) {
            event.startTracking();
            showAsrDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showAsrDialog() {

        if (PermissionUtil.lacksPermission(this,
                "android.permission.RECORD_AUDIO")) {

            PermissionUtil.requestAudioPermissions(this);
        } else {
            try {
                // The dialog is created once per activity and only while the activity is alive.
                // Any exception from creating or showing it is logged and swallowed.
                if (asrDialog == null && isActivityAlive()) {
                    asrDialog = new XfAsrDialog(this);
                    Logger.logDebug(logTag, "new XfAsrDialog");
                }
                showDialogSafely(asrDialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0x01:
                // For request code 0x01, the success toast appears only when the first permission
                // was granted. An empty result, as from a cancelled request, shows nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showSuccessToast(getString(R.string.common_authorization_success));
                }
                break;
            default:
                break;

        }
        // The text dialog is dismissed after every permission result, whatever the request code.
        dismissDialog(textDialog);
    }


    public void clearUserInfo() {
        // Clears the stored user by passing null to updateUserInfo; showLoginConfirm calls this
        // before re-login or before showing its dialog.
        AppViewModel.requireInstance().updateUserInfo(null);
    }

    public static void exitFromDialog(BaseActivity activity) {
        activity.clearSession();
    }

    public final void clearSession() {
        Router.create().openHome();
    }

    public static TipDialog getLogoutDialog(BaseActivity activity) {
        return activity.logoutDialog;
    }


}
