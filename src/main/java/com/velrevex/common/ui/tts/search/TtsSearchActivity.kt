/*
 * Shows course search results for a keyword in a horizontal, focus-driven list and loads further
 * pages as the list scrolls to its end. The keyword comes from ARouter injection or from a later
 * intent. search() picks a backend call by channel. Its success handler stores the page number and
 * whether more data exists, and the scroll listener reads both to request the next page. A failed
 * request, or a first page with no results, shows the empty-state group.
 */
package com.velrevex.common.ui.tts.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.channel.ChannelConfig
import app.network.ApiFactory
import app.net.error.ApiException2
import app.rx.util.RxSchedulers
import app.player.PlayerProvider
import app.common.api.Marker
import com.velrevex.common.R
import com.velrevex.common.bean.SearchCourse
import com.velrevex.common.dialog.FailureDialog
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TtsSearchActivity : BaseActivity(R.layout.common_activity_tts_search) {
    @Autowired(name = "keyword")
    @JvmField
    var keyword: String? = null

    /**是否还有更多数据*/
    private var hasMore: Boolean? = null
    /**
     * Last page that loaded successfully. It changes only in onSuccess, so if a request for page 3
     * fails, it stays at 2 and the next scroll asks for page 3 again.
     */
    private var currentPage = 1

    private val keywordView by lazy { findViewById<TextView>(R.id.tv_keyword) }
    private val resultView by lazy { findViewById<RecyclerView>(R.id.rv_result) }
    private val backButton by lazy { findViewById<ImageButton>(R.id.ib_back) }
    private val noneGroup by lazy { findViewById<Group>(R.id.group_none) }
    private val layoutManager: FocusLinearLayoutManager by lazy {
        FocusLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }
    /**
     * This lazy block binds the RecyclerView and adds the scroll listener on first access. That
     * access happens in onSuccess, so no load-more listener exists before a request succeeds.
     */
    private val courseAdapter: TtsSearchCourseAdapter by lazy {
        TtsSearchCourseAdapter(this).apply {
            bindRecyclerView(resultView, this@TtsSearchActivity.layoutManager)
            resultView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                override fun onLoadMore() {
                    // hasMore stays null until a request succeeds, so neither branch runs before
                    // then.
                    if (hasMore == true) {
                        keyword?.let { search(it, currentPage + 1) }
                    } else if (hasMore == false) {
                        showErrorToast("已加载全部内容")
                    }
                }
            })
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        backButton.visibility = if (ChannelConfig.isDebug()) View.GONE else View.VISIBLE
        backButton.setOnClickListener { finish() }
        // With no keyword, no request is made and only the empty state is shown.
        keyword?.let(::search) ?: showNone(true)
        PlayerProvider.impl.attach(this, object : Marker {})
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent replaces the keyword. If the extra is absent, keyword becomes null, no
        // search runs and the current results stay on screen.
        keyword = intent?.getStringExtra("keyword")?.also(::search)
    }

    override fun shouldCheckSecurity(): Boolean = true

    override fun useFocusHandler(): Boolean = false

    private fun search(keyword: String, page: Int = 1) {
        this.keyword = keyword
        keywordView.text = keyword
        val params = Params().also {
            it.keyword = keyword
            // Each request asks for 50 items, and the page number is sent as a string.
            it.limits = "50"
            it.curr = page.toString()
        }
        val observable = when (ChannelConfig.getChannel()) {
            ChannelConfig.Channel.DUER -> {
                // Only the DUER channel adds the user id and product code to the request.
                params.uid = ChannelConfig.getUid()
                params.product_id = ChannelConfig.getProductCode()
                ApiFactory.getCommonService().getXiaoduCourses(params)
            }
            ChannelConfig.Channel.PEASUN -> ApiFactory.getCommonService().xjSearch(params)
            ChannelConfig.Channel.SETTOPBOX -> ApiFactory.getCommonService().xbwSearch(params)
            else -> {
                // Any other channel falls back to a check on its channel id. An unlisted id
                // produces a null observable, so nothing is subscribed.
                when (ChannelConfig.getChannelId2()) {
                    "166", "178", "214" -> ApiFactory.getCommonService().searchCourses(params)
                    else -> {
                        // The toast is shown, and let turns the branch's value into null so the
                        // optional chain below stops.
                        showErrorToast("未配置当前渠道的搜索功能").let { null }
                    }
                }
            }
        }
        observable?.compose(RxSchedulers.ioToMainTransformer())?.`as`(bindLifecycle())
            ?.subscribe(object : EntityObserver<BaseEntity<BaseList<SearchCourse>>>(
                this, true,
                object : FailureDialog.OnReloadListener {
                    override fun onReload() {
                        // Reload repeats the same keyword and page, so a retry of page 2 does not
                        // restart at page 1.
                        search(keyword, page)
                    }
                }) {
                override fun onServerError(exception: ApiException2?) {
                    super.onServerError(exception)
                    showErrorToast(exception?.message)
                    showNone(true)
                }

                override fun onSuccess(entity: BaseEntity<BaseList<SearchCourse>>) {
                    // A missing data object or flag counts as more data available. For example,
                    // data == null gives hasMore = true.
                    hasMore = !(entity.data?.isNoMore ?: false)
                    currentPage = page
                    // Page 1 is passed with refresh true. Every later page is passed with refresh
                    // false.
                    val refresh = page == 1
                    showNone(entity.data?.list.isNullOrEmpty())
                    courseAdapter.updateData(entity.data?.list, refresh)
                    // Move focus to the first result after a short delay
                    lifecycleScope.launch {
                        delay(100)
                        courseAdapter.focusPosition(0)
                    }
                }
            })
    }

    private fun showNone(none: Boolean) {
        noneGroup.visibility = if (none) View.VISIBLE else View.GONE
    }
}
