/*
 * Builds a new Int LiveData, holding no value until set.
 */
package com.velrevex.mod_practice.practice

import androidx.lifecycle.MutableLiveData

internal object CountLiveDataFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
