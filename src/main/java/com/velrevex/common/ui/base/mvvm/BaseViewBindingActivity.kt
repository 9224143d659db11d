/*
 * Base activity that inflates its layout through data binding and passes 0 as the layout to
 * BaseActivity. onCreate sets the content view and ties the binding to this activity's lifecycle.
 * In debug builds it can start focus handling, and it then calls the subclass's initView.
 * onDestroy unbinds the binding. mBinding is lateinit, so it can only be read once onCreate has
 * assigned it.
 */
package com.velrevex.common.ui.base.mvvm

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.channel.ChannelConfig
import com.velrevex.common.ui.base.BaseActivity

/**
 * Activity基类-ViewBinding风格
 */
abstract class BaseViewBindingActivity<VB : ViewDataBinding>(
    // 布局资源文件
    private val layoutResId: Int,
    // 启动登录验证
    private val loginCheckEnabled: Boolean = false
) : BaseActivity(0) {
    // ViewBinding属性
    lateinit var mBinding: VB
    val binding: VB get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 绑定布局
        mBinding = DataBindingUtil.setContentView(this,layoutResId)
        // 声明ViewBinding生命周期一致
        mBinding.lifecycleOwner = this
        // 调试状态下初始化焦点处理
        if(ChannelConfig.isDebug() && useFocusHandler()) {
            initFocusHandler()
        }
        // 初始化控件
        initView(savedInstanceState)
    }

    /**
     * Left empty, since subclasses set up their views in initView, which onCreate calls.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // 先实现本函数，不做实际操作
    }

    /**
     * 初始化控件方法，在onCreate()中调用
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 销毁解绑
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.unbind()
    }

    /**
     * Returns true only when the login check was turned on and ChannelConfig reports no user.
     */
    override fun shouldFinishOnResume(): Boolean {
        // 用户信息不存在无法继续使用
        return loginCheckEnabled && !ChannelConfig.hasUser()
    }

    override fun shouldCheckSecurity(): Boolean {
        return true
    }
}
