/*
 * Adds paging to the base view model: its scroll listener asks loadMoreAction for the page after
 * page, and dismissWithTips shows a state-3 tip at most once each time tipsEnabled is set to true.
 */
package com.velrevex.common.ui.base.mvvm

import com.velrevex.common.widget.EndlessRecyclerOnScrollListener
import io.reactivex.disposables.Disposable

/**
 * ViewModel基类-分页加载
 */
open class BasePageViewModel : BaseViewModel() {
    // 页码，初始值为1
    var page = 1
    // 数据加载动作
    var loadMoreAction:((Int)->Unit)? = null
    // 判断是否是第一页
    val isFirstPage:Boolean
        get() = (page == 1)

    /**
     * 自动加载数据监听
     */
    private val scrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore() {
            loadNextPage()
        }
    }

    /**
     * 提供外部获取获取滑动监听器
     */
    fun getScrollListener() = scrollListener

    /**
     * 加载下一个分页数据
     */
    private fun loadNextPage() {
        // The page property is not advanced here, so with page at 1 the action receives 2; unless
        // the handler updates page, later scrolls request 2 again.
        loadMoreAction?.invoke(page + 1)
    }

    // 订阅对象
    var disposable: Disposable? = null

    // 消息提示仅显示一次标识
    var tipsEnabled:Boolean? = null

    /**
     * 提示之后不再显示
     */
    fun dismissWithTips(tips:String) {
        // Only an explicit true shows the tip, because null and false are skipped; the flag is
        // reset to false on every call.
        if(tipsEnabled == true) {
            uiState.updateState(3,tips)
        }
        tipsEnabled = false
    }
}
