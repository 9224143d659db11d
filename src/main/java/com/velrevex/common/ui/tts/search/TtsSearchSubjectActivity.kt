/*
 * Shows search results for a keyword as a horizontal, focus-driven list. The keyword comes from
 * the routed "keyword" extra at launch, or from a later intent. search() records the keyword and
 * requests one page of subjects. On success it feeds the adapter, treating page 1 as a refresh.
 * The lazily created adapter attaches an endless-scroll listener that asks for currentPage + 1
 * while hasMore is true. currentPage and hasMore change only on success, so a failed request can
 * be retried with the same page.
 */
package com.velrevex.common.ui.tts.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.velrevex.common.R
import com.velrevex.common.bean.SearchSubject
import com.velrevex.common.dialog.FailureDialog
import com.velrevex.common.network.base.BaseEntity
import com.velrevex.common.network.base.BaseList
import com.velrevex.common.network.base.EntityObserver
import com.velrevex.common.network.params.Params
import com.velrevex.common.ui.base.BaseActivity
import com.velrevex.common.widget.EndlessRecyclerOnScrollListener
import com.velrevex.lib_focushandler.widget.recyclerview.layoutmanager.FocusLinearLayoutManager
import app.channel.ChannelConfig
import app.net.error.ApiException2
import app.network.ApiFactory
import app.rx.util.RxSchedulers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TtsSearchSubjectActivity : BaseActivity(R.layout.common_activity_tts_search) {

    @Autowired(name = "keyword")
    @JvmField
    var keyword: String? = null
    private val tvKeyword: TextView by lazy { findViewById(R.id.tv_keyword) }
    private val resultRecycler: RecyclerView by lazy { findViewById(R.id.rv_result) }
    private val ibBack: ImageButton by lazy { findViewById(R.id.ib_back) }

    private val groupNone: Group by lazy { findViewById(R.id.group_none) }

    override fun initViews(savedInstanceState: Bundle?) {
        // The back button is shown only when the channel is not a debug build.
        ibBack.isVisible = ChannelConfig.isDebug().not()
        ibBack.setOnClickListener { finish() }
        // Copies the mutable property into a local so the null check smart-casts it.
        val keyword = keyword
        if (keyword != null) {
            search(keyword)
        } else {
            // Without a keyword no request is made, and only the empty-state group is shown.
            showNoneGroup(true)
        }
    }

    override fun useFocusHandler(): Boolean {
        return false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The property takes the extra's value even when it is null, but search runs only for a
        // non-null keyword, always starting at page 1.
        keyword = intent?.getStringExtra("keyword")?.apply {
            search(this)
        }
    }

    private var currentPage = 1
    /**
     * Stays null until the first page succeeds, so load-more does nothing before then.
     */
    private var hasMore: Boolean? = null
    private fun search(keyword: String, page: Int = 1) {
        this.keyword = keyword
        tvKeyword.text = keyword
        // Only special-auth channels have a search request. Other channels get an error toast and
        // a null observable, so nothing is subscribed.
        val observable = when {
            ChannelConfig.isSpecialAuth() -> {
                ApiFactory.getCommonService().searchSubjects(Params().apply {
                    this.keyword = keyword
                    // Requests up to 50 results per page, and sends the page number as a string.
                    limits = "50"
                    curr = "$page"
                })
            }
            else -> {
                showErrorToast("未配置当前渠道的搜索功能")
                null
            }
        }
        observable?.compose(RxSchedulers.ioToMainTransformer())?.`as`(bindLifecycle())
            ?.subscribe(object : EntityObserver<BaseEntity<BaseList<SearchSubject?>>>(
                this,
                true,
                object : FailureDialog.OnReloadListener {
                    override fun onReload() {
                        // A reload retries the same keyword and page that failed.
                        search(keyword, page)
                    }
                }) {
                override fun onServerError(ex: ApiException2?) {
                    super.onServerError(ex)
                    showErrorToast(ex?.message)
                    showNoneGroup(true)
                }

                override fun onSuccess(entity: BaseEntity<BaseList<SearchSubject?>>) {
                    // Missing data counts as "more available": a null data gives !(false) = true.
                    hasMore = !(entity.data?.isNoMore ?: false)
                    currentPage = page

                    // Only page 1 is passed to updateData as a refresh.
                    val isRefresh = currentPage == 1

                    val isNullList = (entity.data?.list.isNullOrEmpty())
                    // An empty page still reaches the adapter, with the empty-state group shown
                    // over it.
                    showNoneGroup(isNullList)
                    subjectAdapter.updateData(entity.data?.list, isRefresh)
                    // The short delay gives the list time to lay out the new items before focus
                    // moves to the first one.
                    lifecycleScope.launch {
                        delay(100)
                        subjectAdapter.focusPosition(0)
                    }
                }
            })
    }

    private fun showNoneGroup(isNoneShow: Boolean) {
        groupNone.visibility = when {
            isNoneShow -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
    }

    private val layoutManager by lazy { FocusLinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }

    /**
     * First accessed in onSuccess, which binds the recycler and adds the scroll listener. Paging
     * therefore starts only after a first result.
     */
    private val subjectAdapter by lazy {
        TtsSearchSubjectAdapter(this).apply {
            bindRecyclerView(resultRecycler, this@TtsSearchSubjectActivity.layoutManager)
            resultRecycler.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                override fun onLoadMore() {
                    // For example, if page 2 succeeded with isNoMore false, the next scroll to the
                    // end requests page 3. Once hasMore is false, it only shows a toast.
                    hasMore?.apply {
                        if (this) keyword?.apply {
                            search(this, currentPage + 1)
                        }
                        else
                            showErrorToast("已加载全部内容")
                    }
                }
            })
        }
    }

    override fun shouldCheckSecurity(): Boolean {
        return true
    }
}
