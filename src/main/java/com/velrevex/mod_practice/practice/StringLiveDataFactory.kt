/*
 * Builds a new, empty String LiveData each time it is called.
 */
package com.velrevex.mod_practice.practice

import androidx.lifecycle.MutableLiveData

internal object StringLiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
