/*
 * Base fragment that inflates layoutId with data binding in onCreateView, ties the binding to the
 * fragment's lifecycle and unbinds it in onDestroyView. It returns false from shouldBindViews and
 * 0 from getLayoutId, because the view comes from the binding instead.
 */
package com.velrevex.common.ui.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.velrevex.common.ui.base.BaseFragment

/**
 * Fragment基类-ViewBinding风格
 */
abstract class BaseViewBindingFragment<VB : ViewDataBinding>(
    // 布局资源
    private val layoutId: Int
) : BaseFragment() {
    // ViewBinding的属性
    lateinit var mBinding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // 获取绑定对象
        mBinding = DataBindingUtil.inflate(inflater,layoutId,container,false)
        // 声明ViewBinding生命周期一致
        mBinding.lifecycleOwner = this
        // 返回布局根view
        return mBinding.root
    }

    /**
     * 销毁解绑
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.unbind()
    }

    override fun shouldBindViews(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return 0
    }
}
