/*
 * Runs a TV login screen with three methods, picked from a RecyclerView of tabs: a WeChat QR scan
 * handled by QRCodeView, a phone-app QR scan that the presenter polls, and a phone number login
 * with either an SMS code or a password. Picking a tab stores loginType and shows the matching
 * layout from indicatorGroups. onResume, onPause and the error callbacks then read loginType to
 * decide which listener runs and which toasts appear. The presenter reports back through the
 * LoginView overrides. The phone QR code is cached in loginQrCode and its key is disabled in
 * onDestroy, while smsCode carries the verification data into both login and checkWechatLogin.
 */
package com.velrevex.mod.user.ui.login.tv.multiple

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import base.lib.core.ext.setVisible
import app.util.FastClickUtil
import app.util.Logger
import app.login.view.LoginView
import app.login.phone.api.LoginType
import app.login.phone.api.PhoneLoginPresenter
import wechat.login.AuthResult
import app.image.glide.GlideImageLoader
import com.velrevex.common.bean.SMSCode
import com.velrevex.common.bean.Uid
import com.velrevex.common.bean.geling.WytLoginQrCode
import com.velrevex.mod.user.R
import com.velrevex.mod.user.dialog.BindPhoneDialog
import com.velrevex.mod.user.ui.login.base.BaseLoginActivity
import com.velrevex.mod.user.widget.NotCtrlCursorEditText
import com.velrevex.mod.user.widget.QRCodeView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * des：多登陆界面
 * 1.微信扫码登录
 * 2.手机扫码登录
 * 3.手机号登陆
 */
class TvMultiLoginActivity : BaseLoginActivity<PhoneLoginPresenter<LoginView>>(
    R.layout.user_activity_login_multi_tv
), LoginView, View.OnClickListener, BindPhoneDialog.LoginListener {

    // 切换的类型
    private val typeAdapter by lazy {
        // loginType is stored before the layout switch, so the lifecycle callbacks and toasts
        // always follow the newest tab.
        LoginTypeAdapter(this).apply {
            selectListener = { position, loginType ->
                this@TvMultiLoginActivity.loginType = loginType
                selectTypeTab(position)
                if (loginType == LoginType.PHONE_QRCODE) {
                    // The phone QR code is requested only once. showQrCode caches it and starts
                    // polling, so later visits to this tab restart checkLogin with the cached key
                    // instead of loading a new code.
                    if (loginQrCode == null) {
                        presenter?.loadQrCode()
                    } else {
                        presenter?.checkLogin(loginQrCode?.key)
                    }

                }
            }
        }
    }
    // 登录方式切换布局集合
    private val indicatorGroups by lazy {
        // The order must match the positions passed to selectListener: position 0 shows
        // layout_wx_qrcode, and position 2 shows layout_phone and hides both QR layouts.
        listOf<ViewGroup>(
            findViewById<LinearLayout>(R.id.layout_wx_qrcode),
            findViewById<LinearLayout>(R.id.layout_phone_qrcode),
            findViewById<ConstraintLayout>(R.id.layout_phone)
        )
    }

    /**
     * Set by showQrCode, and null until the first load. Its key drives polling, the retries in
     * showQrError, and disableKey in onDestroy.
     */
    private var loginQrCode: WytLoginQrCode? = null

    /**
     * A non-null value lets submitLogin use SMS mode. It is filled by onCodeSent or built in
     * onLogin, and its verifycodeId goes with the phone login and with checkWechatLogin.
     */
    private var smsCode: SMSCode? = null


    /**
     * Stays WeChat QR until a tab is selected. onPause and onResume use it to choose between the
     * QRCodeView listener and presenter polling.
     */
    private var loginType: LoginType? = LoginType.WECHAT_QRCODE  // 默认登录方式
    /**
     * The three Uid callbacks all end in loginWithUid and differ only in the integer code they
     * pass.
     */
    override fun onBindUid(uid: Uid?) {
        loginWithUid(uid, 1)
    }

    override fun onRegisterUid(uid: Uid?) {
        loginWithUid(uid, 2)
    }

    override fun onLoginUid(uid: Uid?) {
        loginWithUid(uid, 6)
    }

    override fun createPresenter(): PhoneLoginPresenter<LoginView> {
        return PhoneLoginPresenter()
    }

    /**
     * The button stays disabled while the countdown runs. onCountdownFinished enables it again and
     * restores its label.
     */
    override fun onCountdownTick(currentSecond: Int) {
        findViewById<Button>(R.id.btn_get_code).isEnabled = false
        findViewById<Button>(R.id.btn_get_code).text = String.format(
            getString(R.string.user_string_countdown_tip), currentSecond
        )
    }

    override fun onCodeSent(code: SMSCode?) {
        smsCode = code
        showSuccessToast(getStringRes(R.string.string_get_sms_code_success))
    }

    override fun onCountdownFinished() {
        findViewById<Button>(R.id.btn_get_code).isEnabled = true
        findViewById<Button>(R.id.btn_get_code).text = getString(R.string.string_get_sms_code)
    }

    override fun initViews(bundle: Bundle?) {
    }


    override fun onMessage(message: String?) {
        showErrorToast(message)
    }

    /**
     * The toast shows only on the WeChat tab, but the ticket is always refreshed, so the WeChat
     * code stays current behind the other tabs.
     */
    override fun showToast2(message: String?) {
        if (loginType == LoginType.WECHAT_QRCODE) {
            showToast(message)
        }
        findViewById<QRCodeView>(R.id.wx_qrcode)?.refreshTicket()
    }

    /**
     * Copies phone, code and verifycodeId into smsCode, creating one if none exists. A later
     * successful WeChat scan then passes them to checkWechatLogin. For loginCode 6 the ticket is
     * refreshed and the user is asked to scan again.
     */
    override fun onLogin(phone: String?, code: String?, verifycodeId: String?, loginCode: Int) {
        if (smsCode == null) {
            smsCode = SMSCode()
        }
        smsCode?.phone = phone
        smsCode?.verifycode = code
        smsCode?.verifycodeId = verifycodeId

        if (loginCode == 6) {
            findViewById<QRCodeView>(R.id.wx_qrcode)?.refreshTicket()
            showErrorToast(getStringRes(R.string.string_scan_qrcode_agagin_to_bind_phone))
        }
    }

    override fun showPhoneError(error: String?) {
        showErrorToast(error)
    }

    override fun onSendError(errorMessage: String?, errorCode: Int) {
        showToast(errorMessage)
    }

    override fun showQrCode(qrCode: WytLoginQrCode?) {
        // Polling starts only when a loginUrl is present. The value is stored even when it is
        // null, and a null value makes the next phone QR tab selection request a new code.
        qrCode?.loginUrl?.let {
            Logger.logDebug(logTag, "loginUrl=$it")
            GlideImageLoader.getLazyInstance().load2(findViewById(R.id.iv_phone_qrcode), it)
            presenter?.checkLogin(qrCode.key)
        }
        loginQrCode = qrCode
    }

    override fun showLoginError(redisKey: String) {
        // 需要绑定手机号
        val dialog = BindPhoneDialog(this, this, 6, redisKey)
        dialog.setAutoDismiss(true)
        dialog.setOnDismissListener { findViewById<QRCodeView>(R.id.wx_qrcode)?.refreshTicket() }
        dialog.show()
    }

    override fun showQrError(error: String?) {
        // Errors are retried only while the phone QR tab is active: after 2 s, checkLogin restarts
        // with the cached key. On other tabs the error is dropped. lifecycleScope cancels a
        // pending retry when the activity is destroyed.
        if (loginType == LoginType.PHONE_QRCODE) {
            // 切换到手机扫码出错，重试
            lifecycleScope.launch {
                delay(2000)
                presenter?.checkLogin(loginQrCode?.key)
            }
        }
    }

    override fun createLastLoginAnchor(loginAdapterSize: Int): BaseLoginActivity.LastLoginAnchor? {
        // Returning null gives this screen no last-login anchor.
        return null
    }

    // 获取登录页面的背景
    override fun getLoginBackgroundRes(): Int {
        return R.mipmap.user_login_bg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 界面文案图片
        applyTitleImage()
        val protocolView = findViewById<Flow>(R.id.fl_protocol)
        // The protocol links are hidden when ChannelConfig.isCustomCommonFlag() returns true.
        protocolView.setVisible(!ChannelConfig.isCustomCommonFlag())
        val rvType = findViewById<RecyclerView>(R.id.rv_type)
        rvType.layoutManager = object : LinearLayoutManager(this) {}
        rvType.adapter = typeAdapter
        // 延迟指定默认选中第一项
        lifecycleScope.launch {
            // The delay lets the RecyclerView lay out its first child. If position 0 still has no
            // view, findViewByPosition returns null and no focus is requested.
            delay(500)
            (rvType.layoutManager as LinearLayoutManager).findViewByPosition(0)?.requestFocus()
        }

        // 设置回调监听
        findViewById<QRCodeView>(R.id.wx_qrcode).authListener = object : QRCodeView.AuthListener {
            override fun onAuthChanged(authResult: AuthResult) {
                // On success the WeChat auth code is sent with the cached smsCode. On failure the
                // ticket is refreshed, and the toast appears only on the WeChat tab.
                if (authResult.isSuccess) {
                    presenter?.checkWechatLogin(authResult.code, smsCode)
                } else {
                    if (loginType == LoginType.WECHAT_QRCODE) {
                        showToast(authResult.errorMessage + getStringRes(R.string.user_string_try_again))
                    }
                    findViewById<QRCodeView>(R.id.wx_qrcode)?.refreshTicket()
                }
            }
        }

        // Every button and link below is dispatched by onClick.
        findViewById<Button>(R.id.btn_sms).setOnClickListener(this)
        findViewById<Button>(R.id.btn_password).setOnClickListener(this)
        findViewById<Button>(R.id.btn_get_code).setOnClickListener(this)
        findViewById<Button>(R.id.btn_login).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_forget).setOnClickListener(this)
        // 协议
        findViewById<TextView>(R.id.tv_protocol_right).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_private).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_child_private).setOnClickListener(this)

        // Marks SMS as the starting mode. animateIndicator keeps the selection of the two buttons
        // opposite.
        findViewById<Button>(R.id.btn_sms).isSelected = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disables the cached QR key. If no code was ever loaded, the key passed is null.
        presenter?.disableKey(loginQrCode?.key)
    }

    override fun onPause() {
        // Only the active tab's listener is stopped. onResume restarts the same one.
        super.onPause()
        if (loginType == LoginType.WECHAT_QRCODE) {
            findViewById<QRCodeView>(R.id.wx_qrcode)?.stopListening()
        } else if (loginType == LoginType.PHONE_QRCODE) {
            presenter?.cancelLoginCheck()
        }
    }

    override fun onResume() {
        super.onResume()
        // If a user is already present, the screen finishes.
        if (ChannelConfig.hasUser()) {
            finish()
        }
        if (loginType == LoginType.WECHAT_QRCODE) {
            findViewById<QRCodeView>(R.id.wx_qrcode)?.startListening()
        } else if (loginType == LoginType.PHONE_QRCODE) {
            // 检查登录状态
            presenter?.checkLogin(loginQrCode?.key)
        }
    }

    /**
     * Runs from onCreate before the first layout pass, so writing layoutParams fields directly
     * takes effect without a requestLayout call.
     */
    private fun applyTitleImage() {
        val bgResId: Int
        val bgWidth: Int
        val bgHeight: Int
        // Each product gets its own title image and dimen pair. Any product not listed falls back
        // to the common image and size.
        when (ChannelConfig.getProduct()) {
            ChannelConfig.Product.GX -> {
                bgResId = R.mipmap.user_login_title_multi_guoxue
                bgWidth = R.dimen.qb_px_489
                bgHeight = R.dimen.qb_px_87
            }
            ChannelConfig.Product.ZJG -> {
                bgResId = R.mipmap.user_login_title_multi_youer
                bgWidth = R.dimen.qb_px_489
                bgHeight = R.dimen.qb_px_87
            }
            // 古诗文
            ChannelConfig.Product.GSW -> {
                bgResId = R.mipmap.user_login_title_multi_gushi
                bgWidth = R.dimen.qb_px_460
                bgHeight = R.dimen.qb_px_46
            }
            // 科学奥数
            ChannelConfig.Product.XXKXAS -> {
                bgResId = R.mipmap.user_login_title_multi_kexueaoshu
                bgWidth = R.dimen.qb_px_598
                bgHeight = R.dimen.qb_px_46
            }
            // 微课堂
            ChannelConfig.Product.XXWKT -> {
                bgResId = R.mipmap.user_login_title_multi_weike
                bgWidth = R.dimen.qb_px_928
                bgHeight = R.dimen.qb_px_46
            }
            else -> {
                bgResId = R.mipmap.user_login_title_multi_common
                bgWidth = R.dimen.qb_px_874
                bgHeight = R.dimen.qb_px_46
            }
        }
        val ivCopywriting = findViewById<ImageView>(R.id.iv_copywriting)
        ivCopywriting.layoutParams.width = getDimenPixelSize(bgWidth)
        ivCopywriting.layoutParams.height = getDimenPixelSize(bgHeight)
        ivCopywriting.setImageResource(bgResId)
    }


    override fun onClick(b: View?) {
        // Dispatch runs inside FastClickUtil.runIfNotFast. Ids without a branch do nothing.
        FastClickUtil.runIfNotFast {
            when (b?.id) {
                R.id.btn_sms -> {
                    animateIndicator(true)
                }
                R.id.btn_password -> {
                    animateIndicator(false)
                }
                R.id.btn_login -> submitLogin()
                R.id.btn_get_code -> {
                    // Requests a code for the trimmed phone text. The second argument is always
                    // null here.
                    presenter?.sendSmsCode(getTrimmedText(findViewById<EditText>(R.id.edt_phone)), null)
                }
                R.id.tv_forget -> openAlterPassword()
                R.id.tv_private -> openPrivacyPolicy()
                // 儿童隐私政策
                R.id.tv_child_private -> openChildPrivacyPolicy()
                R.id.tv_protocol_right -> openUserAgreement()
                else -> {
                }
            }
        }
    }

    /**
     * 密码和短信验证码切换
     * @param forSmsCode true 为短信验证码
     */
    private fun animateIndicator(forSmsCode: Boolean) {
        val viewWidth = findViewById<View>(R.id.view_indicator).width
        // The position is absolute. With a 120 px indicator, SMS puts it at 0 and password at
        // +120, so pressing an already selected button leaves it where it is.
        val startX = if (forSmsCode) {
            0
        } else {
            viewWidth
        }
        ViewCompat.animate(findViewById(R.id.view_indicator)).translationX(startX.toFloat())
            .setDuration(150).start()
        // 手机号输入框
        val accountView = findViewById<EditText>(R.id.edt_phone)
        // Pressing up from the phone field goes to whichever mode button is currently selected.
        accountView.nextFocusUpId = if (forSmsCode) {
            R.id.btn_sms
        } else {
            R.id.btn_password
        }
        // 密码和验证码
        findViewById<Button>(R.id.btn_sms).isSelected = forSmsCode
        findViewById<Button>(R.id.btn_password).isSelected = !forSmsCode
        // The visibility of group_code also serves as the mode flag that submitLogin reads.
        findViewById<Group>(R.id.group_code).setVisible(forSmsCode)
        findViewById<Group>(R.id.group_password).setVisible(!forSmsCode)
    }


    private fun submitLogin() {
        // SMS mode needs smsCode to be non-null, which means a code was sent or onLogin filled it.
        // Otherwise the user is told to get a code first.
        val useSmsCode = findViewById<Group>(R.id.group_code).visibility == View.VISIBLE
        if (useSmsCode && smsCode == null) {
            showToast(getString(R.string.user_string_please_get_code))
            return
        }

        // Exactly one of password and the code text is non-null, depending on the mode.
        val password = if (useSmsCode) null else {
            getTrimmedText(findViewById<NotCtrlCursorEditText>(R.id.edt_password))
        }
        // This local smsCode is the typed code and shadows the field. this.smsCode still supplies
        // verifycodeId.
        val smsCode = if (useSmsCode) getTrimmedText(findViewById<EditText>(R.id.edt_code)) else null
        // 发起登录
        presenter?.login(
            getTrimmedText(findViewById<EditText>(R.id.edt_phone)),
            password, smsCode, this.smsCode?.verifycodeId
        )
    }

    private fun selectTypeTab(tabIndex: Int) {
        // Shows only the group at tabIndex. An index outside 0..2 hides all three groups.
        indicatorGroups.forEachIndexed { index, viewGroup ->
            viewGroup.setVisible(index == tabIndex)
        }
    }
}
