/*
 * Creates a DefaultPayableViewModel with the portraitMode flag (false unless given) for any
 * requested class, and casts it to T without a check.
 */
package com.velrevex.mod.pay.ui.course.factory

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velrevex.mod.pay.viewmodel.DefaultPayableViewModel

@Keep
class DefaultPayableViewModelFactory(private val portraitMode: Boolean = false) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DefaultPayableViewModel(portraitMode) as T
    }
}
