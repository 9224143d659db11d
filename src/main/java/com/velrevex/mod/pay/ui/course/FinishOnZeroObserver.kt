/*
 * When the value becomes 0, it finishes the current foreground activity if that activity is a
 * BasePayableActivity; null and non-zero values do nothing.
 */
package com.velrevex.mod.pay.ui.course

import androidx.lifecycle.Observer
import app.util.AppManager
import com.velrevex.mod.pay.ui.base.BasePayableActivity

/**
 * 值为0时关闭当前的支付页面
 */
object FinishOnZeroObserver : Observer<Int> {
    override fun onChanged(t: Int) {
        t?.run {
            if (this == 0) {
                AppManager.getInstance().currentActivity?.let {
                    if (it is BasePayableActivity<*>) it.finish()
                }
            }
        }
    }

}
