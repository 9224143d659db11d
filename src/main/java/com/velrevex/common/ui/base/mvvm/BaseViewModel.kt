/*
 * Base view model that runs Rx requests and reports their progress as numeric state codes on a
 * lazily created UIStateLiveData. The sub extension switches threads and subscribes a
 * SubscribeObserver. That observer records each Disposable in disposables, posts codes on
 * subscribe, completion, errors and logout, and passes results to the caller's callbacks. A failed
 * request can be retried by subscribing the same Observable again with the same settings.
 * onCleared calls disposeAll, which disposes the shared list and empties it.
 */
package com.velrevex.common.ui.base.mvvm

import android.app.Application
import androidx.lifecycle.ViewModel
import app.net.error.ApiException2 as ApiException
import com.velrevex.common.dialog.FailureDialog
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.ui.base.mvvm.livedata.UIStateLiveData
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel基类
 */
abstract class BaseViewModel : ViewModel() {

    @set:JvmName("assignApplication") @get:JvmName("application")
    var application:Application? = null
    fun setApplication(app: Application?) { application = app }
    @Suppress("UNCHECKED_CAST") fun <T : Application?> getApplication(): T? = application as T?

    /**
     * UI状态，例如加载中、错误、空布局等
     */
    val uiState by lazy(UiStateFactory)
    /**
     * 请求订阅对象
     */
    val disposables by lazy(DisposableListFactory)
    /**
     * 请求订阅管理器
     */
    private object DisposableListFactory : () -> MutableList<Disposable> {
        // Runs on the first read of disposables, so a model that never subscribes never creates
        // the list.
        override fun invoke() = ArrayList<Disposable>()
    }
    /**
     * UI状态管理器
     */
    private object UiStateFactory : () -> UIStateLiveData {
        override fun invoke() = UIStateLiveData()
    }

    /**
     * 订阅数据请求，封住请求动作
     * @param subscribeOn 请求时工作线程，默认io线程
     * @param observeOn 结果观察线程，默认主线程
     * @param showLoading 加载中状态
     * @param onSubscribe 生命周期订阅回调
     * @param onSuccess 请求成功回调
     * @param onServerError 请求成功，但服务器接口错误
     */
    fun<T : BaseEntity<*>> subscribeEntity(
        observable: Observable<T>,
        subscribeOn: Scheduler = Schedulers.io(),
        observeOn: Scheduler = AndroidSchedulers.mainThread(),
        showLoading: Boolean = false,
        onSubscribe: ((Disposable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
        onServerError: ((ApiException?) -> Boolean)? = null,
        skipComplete: (() -> Boolean)? = null,
        ignoreError: Boolean = false,
        reloadListener: FailureDialog.OnReloadListener? = null,
        skipLogout: (() -> Boolean)? = null,
        onException: ((Throwable) -> Boolean)? = null
    ) {
        // 生成追加错误弹层的观察者
        val dialogObserver = SubscribeObserver<T>(observable,subscribeOn, observeOn,showLoading,
            onSubscribe, onSuccess, onServerError, skipComplete, ignoreError, reloadListener, skipLogout, onException)
        // 切换线程并订阅
        observable.subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe(dialogObserver)
    }

    /**
     * The same subscription called on the request itself; onError gets the server error.
     */
    fun <T : BaseEntity<*>> Observable<T>.subscribeEntity(
        showLoading: Boolean = false,
        onSubscribe: ((Disposable) -> Unit)? = null,
        onSuccess: ((T) -> Unit)? = null,
        onError: ((ApiException?) -> Boolean)? = null,
        onException: ((Throwable) -> Boolean)? = null
    ) = subscribeEntity(this, showLoading = showLoading, onSubscribe = onSubscribe, onSuccess = onSuccess, onServerError = onError, onException = onException)

    /**
     * 实体订阅者
     */
    private inner class SubscribeObserver<T : BaseEntity<*>>(
        private val observable: Observable<T>,
        private val subscribeOn: Scheduler,
        private val observeOn: Scheduler,
        private val showLoading: Boolean,
        private val subscribeCallback: ((Disposable) -> Unit)?,
        private val successCallback: ((T) -> Unit)?,
        private val serverErrorCallback: ((ApiException?) -> Boolean)?,
        private val skipComplete: (() -> Boolean)?,
        private val ignoreError: Boolean,
        private val reloadListener: FailureDialog.OnReloadListener?,
        private val skipLogout: (() -> Boolean)?,
        private val exceptionCallback: ((Throwable) -> Boolean)?
    ) : EntityObserver<T>() {

        /**
         * 请求出错回调，不包含服务器错误
         */
        override fun onError(e: Throwable) {
            // The base handling always runs first; after that, ignoreError stops this request from
            // changing uiState.
            super.onError(e)
            // 不处理异常的无需显示在界面里
            if(ignoreError) {
                return
            }
            // 抛出异常处理类：但只是javaThrowable的时候
            val apiException = ApiException(e)
            // Only errors that ApiException marks as coming from a throwable post state 4,
            // together with reloadListener or, if none was given, a RetryCallback. onComplete is
            // then called directly, so state 2 follows when showLoading is set.
            if(apiException.isFromThrowable() && exceptionCallback?.invoke(e) != true) {
                uiState.updateState(4,apiException.message,reloadListener?:RetryCallback())
                onComplete()
            }
        }

        /**
         * 完成，不包含无数据
         */
        override fun onComplete() {
            super.onComplete()
            // If skipComplete returns true, uiState stays as it is; if it is null or returns
            // false, state 2 is posted to pair with the state 1 posted on subscribe.
            if(skipComplete?.invoke() == true) {
                return
            }
            if(showLoading) {
                uiState.updateState(2)
            }
        }

        /**
         * 订阅
         */
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            disposables.add(d)         // 暂存订阅对象，ViewModel销毁时统一取消订阅
            if(showLoading) {
                uiState.updateState(1)
            }
            // Runs after the Disposable is stored, so disposeAll still reaches it even if the
            // caller keeps its own reference.
            subscribeCallback?.invoke(d)
        }

        /**
         * 订阅成功
         */
        override fun onSuccess(entity: T) {
            successCallback?.invoke(entity as T)
        }

        /**
         * 请求成功，但服务器返回错误
         * @param error 错误信息
         */
        override fun onServerError(error: ApiException?) {
            super.onServerError(error)
            // 不处理异常的无需显示在界面里
            if(ignoreError) {
                return
            }
            // If the caller's callback returns true, the default state 3 is not posted; if it
            // returns false or there is no callback, state 3 is posted with the error message.
            if(serverErrorCallback?.invoke(error) == true) {
                return
            }
            uiState.updateState(3,error?.message)
        }

        /**
         * 服务器返回用户退出错误，有默认处理
         */
        override fun onLogout(entity: BaseEntity<*>?) {
            super.onLogout(entity)
            // If skipLogout returns true, state 5 is not posted; otherwise state 5 carries the
            // entity's msg, or null when there is no entity.
            if(skipLogout?.invoke() == true) {
                return
            }
            uiState.updateState(5,entity?.msg)
        }

        /**
         * 重新加载，点击FailureDialog的手动加载
         */
        inner class RetryCallback : FailureDialog.OnReloadListener{
            override fun onReload() {
                // Subscribes the stored Observable again with the stored settings, so the retry
                // gets a new observer and a new Disposable in the list.
                subscribeEntity(observable,subscribeOn,observeOn,showLoading,subscribeCallback,
                    successCallback,serverErrorCallback, skipComplete,ignoreError,reloadListener, skipLogout, exceptionCallback)
            }
        }
    }

    /**
     * 关闭所有列表订阅事件
     */
    fun disposeAll() {
        // Entries that are already disposed are skipped, and clearing afterwards stops the list
        // from growing across repeated requests.
        disposables.forEach {
            if(!it.isDisposed) {
                it.dispose()
            }
        }
        disposables.clear()
    }

    /**
     * ViewModel销毁
     */
    override fun onCleared() {
        // Runs when the ViewModel is discarded, so requests still in flight stop sending callbacks
        // into it.
        super.onCleared()
        disposeAll()
    }
}
