/*
 * Holds the course detail and a user-info snapshot for the course web player screens.
 * loadCourseDetail fetches through CourseRepository and publishes a non-null detail to
 * courseDetailLiveData, which the courseDetail getter reads back. refreshUserInfo asks AccountApi
 * for fresh user data and replaces the snapshot that isVip reads. The snapshot is copied from
 * AppViewModel once, when this model is built, and setUserInfo only replaces this model's own
 * field.
 */
package com.velrevex.mod.course.ui.course.web

import androidx.lifecycle.MutableLiveData
import com.velrevex.common.bean.CourseDetail
import com.velrevex.common.bean.UserInfo
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.ui.base.mvvm.BaseViewModel
import com.velrevex.common.viewmodel.AppViewModel
import app.account.AccountApi
import app.rx.util.RxSchedulers
import app.util.AppManager
import app.util.AppUtil
import course.data.CourseRepository

class CourseWebViewModel : BaseViewModel() {
    val service by lazy { AccountApi() }

    val repository by lazy { CourseRepository() }

    val courseDetailLiveData by lazy { MutableLiveData<CourseDetail>() }

    private var loading: Boolean = false

    /**
     * Read once at construction; while it is null, refreshUserInfo sends nothing until setUserInfo
     * supplies a value.
     */
    private var userInfo: UserInfo? = AppViewModel.getInstance().userInfoLiveData.value
    val courseDetail: CourseDetail? get() = courseDetailLiveData.value

    fun loadCourseDetail(courseId: String?) {
        if (courseId.isNullOrEmpty()) return
        // Passes the current flag as the loading option, so calls before any detail has arrived
        // use false, and later calls use true.
        subscribeEntity(repository.getCourseDetail(courseId), showLoading = loading, onSuccess = {
            val detail = it?.data
            if (detail != null) {
                courseDetailLiveData.value = detail
                setLoading(true)
            }
        })
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun refreshUserInfo(onSuccess: (() -> Unit)? = null) {
        val exist = userInfo
        if (exist != null) {
            // Without a uid no request is sent and onSuccess is never called.
            val uid = exist.uid ?: return
            val version = AppUtil.getVersionName(application)
            service.fetchUserInfo(uid, version)
                .compose(RxSchedulers.ioToMainTransformer())
                .subscribe(object : EntityObserver<BaseEntity<UserInfo>>() {
                    override fun onSuccess(entity: BaseEntity<UserInfo>?) {
                        val info = entity?.data
                        if (info != null) {
                            setUserInfo(info)
                            // The callback runs only when the response carries user data, after
                            // the snapshot has been replaced.
                            if (onSuccess != null) {
                                onSuccess()
                            }
                        }
                    }

                    override fun onLogout(entity: BaseEntity<*>?) {
                        super.onLogout(entity)
                        val top = AppManager.getInstance().topActivity
                        if (top is BaseActivity) {
                            top.showLoginConfirm(entity?.msg)
                        }
                    }
                })
        }
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun setUserInfo(value: UserInfo?) {
        userInfo = value
    }

    val isVip: Boolean?
        get() = userInfo?.isVip
}
