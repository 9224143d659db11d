/*
 * Builds an empty LiveData for the question list; its value stays unset until a load succeeds.
 */
package com.velrevex.mod_practice.practice

import androidx.lifecycle.MutableLiveData
import com.velrevex.common.bean.qeustion.Question

internal object QuestionListLiveDataFactory : () -> MutableLiveData<List<Question>> {
    override fun invoke(): MutableLiveData<List<Question>> = MutableLiveData()
}
