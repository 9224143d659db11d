/*
 * Runs account deletion by SMS code. The dialog shows the user's masked phone and requests a code
 * for it. It then counts 60 seconds down on the get-code button and passes the code object, filled
 * with the typed code and the phone, to the confirm callback. The server-returned SMSCode gates
 * confirming: without it only a toast appears. Dismissing resets the button, clears the code and
 * the input, and cancels the countdown and any pending request, so the dialog reopens clean.
 */
package app.user.profile.logout

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.ads.getDimenPixelSize
import app.ads.getStringRes
import app.channel.ChannelConfig
import app.dialog.ui.BaseDialog
import app.focus.FocusHandlerManager
import app.login.presenter.SmsCodeModel
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.util.AnimationUtil
import app.util.ToastUtils
import com.velrevex.common.bean.SMSCode
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.viewmodel.AppViewModel
import com.velrevex.mod.user.R
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Desc:手机注销弹窗
 *
 */
class LogoutByPhoneDialog(
    private val activity: Activity, private val onConfirmBlock: ((SMSCode?) -> Unit)?
) : BaseDialog(activity) {

    /**
     * Holds only the latest one-second tick; cancelling it ends the countdown, because each tick
     * launches the next.
     */
    private var countDownJob: Job? = null//协程
    private val smsRepository: SmsCodeModel by lazy { SmsCodeModel() }
    /**
     * Set from a successful code response; null means no code has arrived yet.
     */
    private var smsCode: SMSCode? = null
    /**
     * Kept so that dismissing can dispose an in-flight code request.
     */
    private var disposable: Disposable? = null//验证码请求

    override fun getLayoutId(): Int = R.layout.user_dialog_logout_by_phone
    override fun getWidth(): Int = getDimenPixelSize(R.dimen.qb_px_576)
    override fun getHeight(): Int = getDimenPixelSize(R.dimen.qb_px_394)

    override fun initViews(contentView: View) {
        findViewById<TextView>(R.id.tv_phone).text =
            String.format(getStringRes(R.string.user_string_phone_s), getMaskedPhone())
        findViewById<ImageView>(R.id.iv_close).visibility =
            if (ChannelConfig.isDebug()) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_logout).setOnClickListener {
            if (smsCode == null) {
                ToastUtils.show(context, "请先获取验证码")
                return@setOnClickListener
            }
            // The trimmed input and the current user's phone are written into the server-supplied
            // object, so the callback receives one object with both; the dialog stays open here.
            smsCode?.verifycode = findViewById<EditText>(R.id.edt_code).text.toString().trim()
            smsCode?.phone =
                (AppViewModel.getInstance().userInfoLiveData.value as UserInfo?)?.phone
            onConfirmBlock?.invoke(smsCode)
        }
        findViewById<TextView>(R.id.tv_get).setOnClickListener { sendSmsCode() }
        // Starts the get-code button in its enabled idle state, with countTime 0.
        updateGetCodeButton()

        findViewById<EditText>(R.id.edt_code)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The delete button is enabled and selected only while the input holds at
                    // least one character.
                    findViewById<TextView>(R.id.tv_logout).isEnabled = s.toString().isNotEmpty()
                    findViewById<TextView>(R.id.tv_logout).isSelected = s.toString().isNotEmpty()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        setOnDismissListener {
            updateGetCodeButton()//重置发送按钮
            smsCode = null
            findViewById<EditText>(R.id.edt_code).setText(null)//清空输入框
            countDownJob?.cancel()//取消计时
            disposable?.dispose()//取消验证码请求
        }
        // Debug mode steers initial focus to the get-code button; otherwise the input is made
        // focusable for touch.
        if (ChannelConfig.isDebug()) {
            initFocus()
        } else {
            findViewById<EditText>(R.id.edt_code).isFocusable = true
            findViewById<EditText>(R.id.edt_code).isFocusableInTouchMode = true
        }
    }

    /**获取手机号码*/
    private fun getMaskedPhone(): String? {
        val phone = (AppViewModel.getInstance().userInfoLiveData.value as UserInfo?)?.phone
        phone?.let {
            // For phones of 8 or more characters, indices 4 to 7 are masked, e.g. 13812345678
            // gives substring 2345 and yields 1381****678; shorter phones are returned unmasked.
            if (phone.isNotEmpty() && phone.length >= 8) {
                val replacement = phone.substring(4, 8)
                return phone.replaceRange(4, 4 + replacement.length, "****")
            }
        }
        return phone
    }

    /**获取验证码*/
    private fun sendSmsCode() {
        // The phone is read fresh from user info at request time, and the second argument is
        // passed as null.
        val phone = (AppViewModel.getInstance().userInfoLiveData.value as UserInfo?)?.phone
        smsRepository.requestSmsCode(
            phone, null
        ).compose(RxSchedulers.ioToMainTransformer()).subscribe(object : EntityObserver<BaseEntity<SMSCode>>(
            activity, true, { sendSmsCode() }) {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                disposable = d
            }

            override fun onServerError(e: ApiException2) {
                super.onServerError(e)
                ToastUtils.show(activity, e.message)
            }

            override fun onSuccess(entity: BaseEntity<SMSCode>) {
                // A successful response both stores the code object and starts the countdown at
                // 60.
                smsCode = entity.data
                startCountDown()
            }
        })
    }

    // 进行倒计时操作
    private fun startCountDown(countTime: Int = 60) {
        updateGetCodeButton(countTime)
        if (ChannelConfig.isDebug()) {
            // In debug mode each tick moves focus to the input 50 ms later.
            findViewById<EditText>(R.id.edt_code).postDelayed({
                findViewById<EditText>(R.id.edt_code).requestFocus()
            }, 50)
        }
        // Each call shows the remaining seconds and then schedules itself one second later with
        // one less: 60, 59 and so on down to 0. At 0 no job is launched and the button shows its
        // idle label again.
        if (countTime - 1 >= 0) {
            // Launched on the main dispatcher, so the next call's view updates run on the UI
            // thread.
            countDownJob = GlobalScope.launch(Dispatchers.Main) {
                delay(1000)
                startCountDown(countTime - 1)
            }
        }
    }

    private fun updateGetCodeButton(countTime: Int = 0) {
        findViewById<TextView>(R.id.tv_get).apply {
            // Only 0 counts as idle; any positive count disables the button and shows a label such
            // as "42s".
            val isEnable = countTime == 0
            text = if (!isEnable) {
                "${countTime}s"
            } else {
                getStringRes(R.string.user_string_get_sms_code)
            }
            isEnabled = isEnable
            isSelected = isEnable
        }
    }

    /**获取焦点*/
    private fun initFocus() {
        // After 150 ms, focus moves to the get-code button and the activity is released from
        // FocusHandlerManager.
        findViewById<TextView>(R.id.tv_get).postDelayed({
            findViewById<TextView>(R.id.tv_get).requestFocus()
            FocusHandlerManager.getDefault().releaseActivity(activity)//置空焦点管理器
        }, 150)
        // Both buttons are scaled through AnimationUtil as focus enters or leaves.
        findViewById<TextView>(R.id.tv_get).onFocusChangeListener = View.OnFocusChangeListener {
            v, hasFocus: Boolean ->
            AnimationUtil.scaleView(v, hasFocus)
        }
        findViewById<TextView>(R.id.tv_logout).onFocusChangeListener = View.OnFocusChangeListener {
            v, hasFocus: Boolean ->
            AnimationUtil.scaleView(v, hasFocus)
        }
    }

}
