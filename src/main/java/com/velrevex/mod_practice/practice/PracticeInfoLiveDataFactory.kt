/*
 * Builds a new PracticeInfo LiveData with no value set; observers see nothing until the first
 * successful submit.
 */
package com.velrevex.mod_practice.practice

import androidx.lifecycle.MutableLiveData
import com.velrevex.common.bean.PracticeInfo

/** PracticeInfo live data factory */
internal object PracticeInfoLiveDataFactory : () -> MutableLiveData<PracticeInfo> {
    override fun invoke(): MutableLiveData<PracticeInfo> = MutableLiveData()
}
