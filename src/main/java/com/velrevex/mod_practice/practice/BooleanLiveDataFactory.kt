/*
 * Builds a new, empty Boolean LiveData each time it is called.
 */
package com.velrevex.mod_practice.practice

import androidx.lifecycle.MutableLiveData

internal object BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
