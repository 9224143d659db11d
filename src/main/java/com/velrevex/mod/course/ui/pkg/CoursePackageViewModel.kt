/*
 * Loads one course package's detail for the current channel user and exposes it through
 * packageLiveData, alongside the app-wide user-info LiveData.
 */
package com.velrevex.mod.course.ui.pkg

import androidx.lifecycle.MutableLiveData
import app.channel.ChannelConfig
import app.network.ApiFactory
import com.velrevex.common.bean.CoursePackage
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel

class CoursePackageViewModel : BaseViewModel() {

    val userInfoLiveData: MutableLiveData<UserInfo?> by lazy { AppViewModel.getInstance().userInfoLiveData }
    val packageLiveData by lazy { MutableLiveData<CoursePackage>() }

    fun loadPackage(packageId: String) {
        val params = Params().also {
            it.uid = ChannelConfig.uid
            it.id = packageId
            it.terminal_id = ChannelConfig.platformCode
            it.channel_id = ChannelConfig.channelId2
            it.product_id = ChannelConfig.productCode
            // Fixed to curr 1 and limits 50; this model never requests any other value.
            it.curr = 1.toString()
            it.limits = "50"
            it.channel_type = "2"
        }
        val observable = ApiFactory.getInstance().getCoursePackageDetails(params)
        // A response without data sets packageLiveData to null, which the activity passes on to
        // its adapter.
        subscribeEntity(observable, showLoading = true, onSuccess = { packageLiveData.value = it?.data })
    }

    // The names the package layout binds.
    fun getUserInfoLd() = userInfoLiveData
    fun getPackageLd() = packageLiveData
}
