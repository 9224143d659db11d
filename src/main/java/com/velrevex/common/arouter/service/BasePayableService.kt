/*
 * Base for payment providers: each one builds the ViewModel for a view-binding activity.
 */
package com.velrevex.common.arouter.service

import androidx.lifecycle.ViewModel
import com.velrevex.common.ui.base.mvvm.BaseViewBindingActivity

/**
 * 支付
 */
interface BasePayableService : BaseIProvider {
    fun createViewModel(activity: BaseViewBindingActivity<*>): ViewModel
}
