/*
 * Drives a code-redemption screen: the code is typed or tapped in, sent through ExchangeViewModel,
 * and past redemption records are listed. Input flows one way, into vm.codeLiveData and back into
 * the EditText through an observer, so the view model holds the only copy of the code. The view
 * model's uiState codes 1 to 5 become loading, toast, failure and login dialogs here. In debug
 * builds an on-screen keypad is inflated from a ViewStub and shown or hidden as focus moves.
 */
package com.velrevex.mod.user.ui.exchange

import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channel.ChannelConfig
import app.ads.getDimension2
import app.ads.getStringRes
import app.util.KeyboardUtils
import app.util.ToastUtils
import app.focus.FocusHandlerManager
import focus.info.FocusInfo
import com.velrevex.common.adapter.KeybordAdapter
import com.velrevex.common.adapter.quickadapter.itemdecoration.GridItemDecoration
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import com.velrevex.mod.user.R
import com.velrevex.mod.user.databinding.UserActivityExchangeBinding
import com.velrevex.mod.user.databinding.UserLayoutExchangeKeyboardBinding
import com.velrevex.mod.user.ui.exchange.adapter.ExchangeAdapter

class ExchangeActivity :
    BaseViewBindingActivity<UserActivityExchangeBinding>(R.layout.user_activity_exchange) {
    /**
     * Created on first access, so the uiState observer is attached exactly once; LiveData delivers
     * the latest state to it once the activity is active.
     */
    val vm: ExchangeViewModel by lazy {
        val viewModel = ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(ExchangeViewModel::class.java)
        viewModel.setApplication(application)
        //按界面状态码分发处理
        viewModel.uiState.observe(this) { state ->
            when (state.state) {
                1 -> showLoadingDialog()
                2 -> dismissLoadingDialog()
                3 -> ToastUtils.showToast(this, state.message)
                4 -> showFailureDialog(state.message, state.failure)
                5 -> showLoginConfirm(state.message)
            }
        }
        viewModel
    }
    /**
     * Binds itself to the records RecyclerView on first use, which happens inside the records
     * observer in initView.
     */
    val adapter: ExchangeAdapter by lazy {
        ExchangeAdapter(context).apply {
            bindRecyclerView(
                mBinding.recyclerView,
                FocusLinearLayoutManager(this@ExchangeActivity.context, RecyclerView.VERTICAL, false)
            )
        }
    }

    /**
     * Stays null until initKeyboard inflates the keypad, so setKeyboardVisible does nothing on the
     * non-debug path.
     */
    var keyboardBinding: UserLayoutExchangeKeyboardBinding? = null

    override fun onFocusChanged(
        oldFocus: View?,
        newFocus: View?,
        focusInfo: FocusInfo?,
        isFocused: Boolean
    ) {
        super.onFocusChanged(oldFocus, newFocus, focusInfo, isFocused)
        // Moving to the submit area hides the keypad and moving to the code field shows it; other
        // targets leave it as it is.
        when (newFocus?.id) {
            R.id.ll_exchange, R.id.bt -> setKeyboardVisible(false)
            R.id.et_code -> setKeyboardVisible(true)
        }
    }

    /**
     * Back is always consumed on both down and up, so the default back handling never runs. For
     * the code "AB", one back press gives "A", the next gives null, and a third finishes.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (vm.codeLiveData.value == null) finish()
                else vm.deleteCharacter(false)
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initView(savedInstanceState: Bundle?) {
        vm.recordsLiveData.observe(this) {
            adapter.replaceData(it)
            // Shows the loading placeholder while the list is null, as after a failed load, or
            // empty.
            mBinding.loading = it.isNullOrEmpty()
            if (ChannelConfig.isDebug) {
                setKeyboardVisible(false)
            }
        }
        vm.codeLiveData.observe(this) { code ->
            if (code.isNullOrEmpty()) mBinding.inputEdit.setText(null)
            else mBinding.inputEdit.setText(code)
        }
        // RESULT_OK is set as soon as a redemption succeeds, before the user-info refresh returns.
        vm.successLiveData.observe(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
            }
        }
        mBinding.title =
            if (ChannelConfig.isCustomCommonFlag) getStringRes(R.string.user_string_exchange_record)
            else getStringRes(R.string.user_string_exchange_title)
        mBinding.empty =
            !ChannelConfig.isCustomCommonFlag && ChannelConfig.getProductCode() != "58"
        // Trimming means a code of only spaces reaches exchange as empty and gets the hint toast
        // instead of a request.
        mBinding.clickListener = View.OnClickListener {
            val value = mBinding.inputEdit.text.toString()
            vm.exchange(value.trim())
        }
        // actionId 0 equals IME_ACTION_UNSPECIFIED, which covers a plain Enter; both cases reuse
        // the submit button's listener.
        mBinding.inputEdit.setOnEditorActionListener { _, actionId, _ ->
            //回车或完成键提交兑换码
            if (actionId == 0 || actionId == EditorInfo.IME_ACTION_DONE) {
                mBinding.submitButton.performClick()
                true
            } else {
                false
            }
        }
        if (ChannelConfig.isDebug) {
            initKeyboard()
        } else {
            mBinding.inputEdit.isFocusable = true
            mBinding.inputEdit.isFocusableInTouchMode = true
        }
    }

    /**
     * With the system keyboard off, key taps reach the field only through vm.appendCode.
     */
    fun initKeyboard() {
        //禁用输入框的软键盘
        KeyboardUtils.setKeyboardEnabled(mBinding.inputEdit, false)
        //要初始化完成后再显示焦点
        mBinding.submitButton.postDelayed({
            mBinding.submitButton.requestFocus()
            // The button takes focus before the focus handler is released and its current focus
            // view is made visible.
            FocusHandlerManager.getDefault().releaseActivity(this)
            val focusInfo = FocusHandlerManager.getDefault().getFocusState(this)
            focusInfo?.getView()?.visibility = View.VISIBLE
        }, 100L)
        // On touch devices taps drive visibility: the field opens the keypad and the root layout
        // closes it.
        if (ChannelConfig.isTouchDevice) {
            mBinding.inputEdit.setOnClickListener {
                setKeyboardVisible(true)
            }
            mBinding.rootLayout.setOnClickListener {
                setKeyboardVisible(false)
            }
        }

        //初始化键盘
        val inflatedView = mBinding.keyboardStub.viewStub?.inflate()
        // The stub proxy returns null once inflated, so a second call skips keypad setup.
        if (inflatedView != null) {
            val bindingCompat = DataBindingUtil.getBinding<UserLayoutExchangeKeyboardBinding>(
                inflatedView
            )
            keyboardBinding = bindingCompat
            if (bindingCompat != null) {
                val adapter = KeybordAdapter(this)
                bindingCompat.keyList.addItemDecoration(
                    GridItemDecoration(
                        getDimension2(R.dimen.qb_px_6),
                        0f
                    )
                )
                adapter.bindRecyclerView(
                    bindingCompat.keyList,
                    GridLayoutManager(context, 6)
                )
                adapter.setOnItemClickListener { item, _ ->
                    vm.appendCode(item)
                }
                bindingCompat.setViewModel(vm)
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so a closed keypad takes no layout space.
     */
    fun setKeyboardVisible(visible: Boolean) {
        keyboardBinding?.rootLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getPageName(): String = "/mod_user/exchange"
    override fun shouldAddBackButton(): Boolean = true
    override fun useFocusHandler(): Boolean = true
}
